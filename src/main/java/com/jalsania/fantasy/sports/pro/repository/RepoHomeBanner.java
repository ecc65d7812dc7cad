/*
 * Holds one banner entry as Gson reads it: an id, text, image, link and type, each bound to the
 * JSON key in its annotation and kept as an unchecked String. Getters return the stored values
 * directly, so a key missing from the JSON comes back as null.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoHomeBanner {

    @SerializedName("banner_id")
    private String bannerId;

    @SerializedName("banner_text")
    private String bannerText;

    @SerializedName("banner_image")
    private String bannerImage;

    @SerializedName("banner_link")
    private String bannerLink;

    /**
     * Free text with no set of allowed values enforced here. Any string Gson reads is kept, so
     * callers must handle unknown types.
     */
    @SerializedName("banner_type")
    private String bannerType;

    public RepoHomeBanner(String bannerId, String bannerText, String bannerImage, String bannerLink, String bannerType) {
        this.bannerId = bannerId;
        this.bannerText = bannerText;
        this.bannerImage = bannerImage;
        this.bannerLink = bannerLink;
        this.bannerType = bannerType;
    }

    public void setBannerId(String bannerId){
        this.bannerId = bannerId;
    }

    public String getBannerId(){
        return bannerId;
    }

    public void setBannerType(String bannerType){
        this.bannerType = bannerType;
    }

    public String getBannerType(){
        return bannerType;
    }

    public void setBannerText(String bannerText){
        this.bannerText = bannerText;
    }

    public String getBannerText(){
        return bannerText;
    }

    public void setBannerLink(String bannerLink){
        this.bannerLink = bannerLink;
    }

    public String getBannerLink(){
        return bannerLink;
    }

    public void setBannerImage(String bannerImage){
        this.bannerImage = bannerImage;
    }

    public String getBannerImage(){
        return bannerImage;
    }

}
