/*
 * Records one completed coin sale with its seller and last buyer. It is bound to JSON keys by
 * Gson, or built through the six-argument constructor, whose order follows the field declarations.
 * Every field is a string with a getter and an unchecked setter, including the coin amount and the
 * request time.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoSoldList {
    @SerializedName("selling_coins")
    private String sellingCoin;
    public String getSellingCoin() {
        return sellingCoin;
    }
    public void setSellingCoin(String sellingCoin) {
        this.sellingCoin = sellingCoin;
    }

    @SerializedName("seller_name")
    private String sellerName;
    public String getSellerName() {
        return sellerName;
    }
    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    /**
     * The Java name buyserName maps to the JSON key last_buyer_name, so callers reach the buyer
     * through getBuyserName and setBuyserName, not through a name matching the key.
     */
    @SerializedName("last_buyer_name")
    private String buyserName;
    public String getBuyserName() {
        return buyserName;
    }
    public void setBuyserName(String buyserName) {
        this.buyserName = buyserName;
    }

    /**
     * Mapped from request_time and kept as a raw string, so no date format is enforced here.
     */
    @SerializedName("request_time")
    private String requesTime;
    public String getRequesTime() {
        return requesTime;
    }
    public void setRequesTime(String requesTime) {
        this.requesTime = requesTime;
    }

    @SerializedName("buyer_id")
    private String buyerID;
    public String getBuyerID() {
        return buyerID;
    }
    public void setBuyerID(String buyerID) {
        this.buyerID = buyerID;
    }

    @SerializedName("seller_id")
    private String sellerID;
    public String getSellerID() {
        return sellerID;
    }
    public void setSellerID(String sellerID) {
        this.sellerID = sellerID;
    }

    public RepoSoldList(String sellingCoin, String sellerName, String buyserName, String requesTime, String buyerID, String sellerID){
        this.sellingCoin = sellingCoin;
        this.sellerName = sellerName;
        this.buyserName = buyserName;
        this.requesTime = requesTime;
        this.buyerID = buyerID;
        this.sellerID = sellerID;
    }
}
