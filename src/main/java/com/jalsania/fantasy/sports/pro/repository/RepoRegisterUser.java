/*
 * Holds a registered user's profile as exchanged with the server in JSON, with each private field
 * bound to a snake_case key by Gson's @SerializedName. There is no declared constructor, so the
 * implicit no-argument one is used and fields start as null or 0 until Gson or a setter fills
 * them. Every field has a plain setter and getter with no checks, so any value, including null, is
 * stored as given. Most fields are strings, even coordinates and dates. Only user_id and
 * prime_coins are int, and invited_by is an untyped Object.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoRegisterUser {

    @SerializedName("email_id")
    private String emailId;

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEmailId() {
        return emailId;
    }

    @SerializedName("kyc_status")
    private String kycStatus;

    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    @SerializedName("country")
    private String country;

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    @SerializedName("user_status")
    private String userStatus;

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getUserStatus() {
        return userStatus;
    }

    @SerializedName("invitation_code")
    private String invitationCode;

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    @SerializedName("device_id")
    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @SerializedName("profile_photo")
    private String profilePhoto;

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    @SerializedName("user_name")
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Latitude, like longitude, is a string, so no numeric range is checked here; callers parse it
     * and must handle values that are not numbers.
     */
    @SerializedName("latitude")
    private String latitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    @SerializedName("mobile_no")
    private String mobileNo;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Declared as Object, so Gson keeps whatever JSON type comes in: null, a string, a number as
     * Double, or an object as a map. Readers must test the type before casting.
     */
    @SerializedName("invited_by")
    private Object invitedBy;

    public void setInvitedBy(Object invitedBy) {
        this.invitedBy = invitedBy;
    }

    public Object getInvitedBy() {
        return invitedBy;
    }

    @SerializedName("team_name")
    private String teamName;

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName;
    }

    /**
     * Stored as an int, so a missing prime_coins key leaves 0, which cannot be told apart from a
     * real value of zero. A value that is not a number makes Gson fail the whole parse.
     */
    @SerializedName("prime_coins")
    private int primeCoins;

    public void setPrimeCoins(int primeCoins) {
        this.primeCoins = primeCoins;
    }

    public int getPrimeCoins() {
        return primeCoins;
    }

    /**
     * In RepoReferral user_id is a String, but here it is an int, so a missing key reads as 0
     * rather than null.
     */
    @SerializedName("user_id")
    private int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    @SerializedName("state")
    private String state;

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    /**
     * Kept as the raw string from the server with no parsing, so its format is whatever the server
     * sends.
     */
    @SerializedName("created_date")
    private String createdDate;

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    @SerializedName("longitude")
    private String longitude;

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

}
