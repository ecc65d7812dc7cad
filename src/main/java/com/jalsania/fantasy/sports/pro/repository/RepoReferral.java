/*
 * Represents one referred user, mapped by Gson from the user_id, user_name, mobile_no, email_id
 * and profile_photo keys, or built through the five-argument constructor. Every field also has a
 * setter with no checks, so instances stay mutable after parsing and accept null.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoReferral {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("email_id")
    private String emailId;

    @SerializedName("profile_photo")
    private String profilePhoto;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEmailId() {
        return emailId;
    }


    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    /**
     * Takes mobileNo before userName, unlike the field order. Both are String, so swapping them
     * compiles and stores each value in the other field.
     */
    public RepoReferral(String userId,String mobileNo,String userName,String emailId,String profilePhoto) {

        this.userId = userId;
        this.mobileNo = mobileNo;
        this.userName = userName;
        this.emailId = emailId;
        this.profilePhoto = profilePhoto;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
