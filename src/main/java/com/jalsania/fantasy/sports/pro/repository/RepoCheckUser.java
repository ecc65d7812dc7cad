/*
 * Holds a user record as Gson maps it from JSON: identity and contact fields, location, account
 * status, balances, invitation data and timestamps. Every field except invitedBy is a String, so
 * callers must parse or compare balances, coordinates and flags such as is_dummy as text.
 * invitedBy is typed Object, so Gson fills it with whatever JSON type arrives, for example a
 * String, a Double or null. With only the implicit no-argument constructor, Gson builds the object
 * and sets fields by reflection, so absent keys leave fields null.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoCheckUser {

	@SerializedName("country")
	private String country;

	/**
	 * depositAmount, primeCoins and winningAmount are strings; adding them without parsing
	 * concatenates, for example "10" + "5" gives "105".
	 */
	@SerializedName("deposit_amount")
	private String depositAmount;

	@SerializedName("user_status")
	private String userStatus;

	@SerializedName("invitation_code")
	private String invitationCode;

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("user_name")
	private String userName;

	/**
	 * Coordinates stay as text; Double.parseDouble is needed before any distance math, and it
	 * fails on null.
	 */
	@SerializedName("latitude")
	private String latitude;

	@SerializedName("mobile_no")
	private String mobileNo;

	@SerializedName("invited_by")
	private Object invitedBy;

	@SerializedName("dummy_char")
	private String dummyChar;

	@SerializedName("team_name")
	private String teamName;

	/**
	 * is_dummy and is_dummy_inviter arrive as strings, not booleans, so checks compare text
	 * values.
	 */
	@SerializedName("is_dummy")
	private String isDummy;

	@SerializedName("is_dummy_inviter")
	private String isDummyInviter;

	@SerializedName("prime_coins")
	private String primeCoins;

	/**
	 * A percentage held as text; parse it before applying it to an amount.
	 */
	@SerializedName("transfer_percentage")
	private String transferPercentage;

	@SerializedName("longitude")
	private String longitude;

	@SerializedName("state")
	private String state;

	/**
	 * createdDate and updatedDate are raw strings; no parsing or time-zone handling happens here.
	 */
	@SerializedName("created_date")
	private String createdDate;

	@SerializedName("email_id")
	private String emailId;

	@SerializedName("updated_date")
	private String updatedDate;

	@SerializedName("winning_amount")
	private String winningAmount;

	@SerializedName("profile_photo")
	private String profilePhoto;

    /**
     * Declared last but matched by its key, so its position among the fields does not affect Gson.
     */
    @SerializedName("kyc_status")
    private String kycStatus;

	public void setEmailId(String emailId){
		this.emailId = emailId;
	}

	public String getEmailId(){
		return emailId;
	}

	public void setKycStatus(String kycStatus){
		this.kycStatus = kycStatus;
	}

	public String getKycStatus(){
		return kycStatus;
	}

	public void setCountry(String country){
		this.country = country;
	}

	public String getCountry(){
		return country;
	}

	public void setDepositAmount(String depositAmount){
		this.depositAmount = depositAmount;
	}

	public String getDepositAmount(){
		return depositAmount;
	}

	public void setUserStatus(String userStatus){
		this.userStatus = userStatus;
	}

	public String getUserStatus(){
		return userStatus;
	}

	public void setInvitationCode(String invitationCode){
		this.invitationCode = invitationCode;
	}

	public String getInvitationCode(){
		return invitationCode;
	}

	public void setDeviceId(String deviceId){
		this.deviceId = deviceId;
	}

	public String getDeviceId(){
		return deviceId;
	}

	public void setProfilePhoto(String profilePhoto){
		this.profilePhoto = profilePhoto;
	}

	public String getProfilePhoto(){
		return profilePhoto;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setLatitude(String latitude){
		this.latitude = latitude;
	}

	public String getLatitude(){
		return latitude;
	}

	public void setMobileNo(String mobileNo){
		this.mobileNo = mobileNo;
	}

	public String getMobileNo(){
		return mobileNo;
	}

	/**
	 * Accepts any object; nothing checks it against the shapes Gson might produce.
	 */
	public void setInvitedBy(Object invitedBy){
		this.invitedBy = invitedBy;
	}

	/**
	 * Check the runtime type before casting, since the JSON value may be a string, a number or an
	 * object.
	 */
	public Object getInvitedBy(){
		return invitedBy;
	}

	public void setDummyChar(String dummyChar){
		this.dummyChar = dummyChar;
	}

	public String getDummyChar(){
		return dummyChar;
	}

	public void setTeamName(String teamName){
		this.teamName = teamName;
	}

	public String getTeamName(){
		return teamName;
	}

	public void setIsDummy(String isDummy){
		this.isDummy = isDummy;
	}

	public String getIsDummy(){
		return isDummy;
	}

	public void setIsDummyInviter(String isDummyInviter){
		this.isDummyInviter = isDummyInviter;
	}

	public String getIsDummyInviter(){
		return isDummyInviter;
	}

	public void setPrimeCoins(String primeCoins){
		this.primeCoins = primeCoins;
	}

	public String getPrimeCoins(){
		return primeCoins;
	}

	public void setTransferPercentage(String transferPercentage){
		this.transferPercentage = transferPercentage;
	}

	public String getTransferPercentage(){
		return transferPercentage;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	/**
	 * Returns the id text exactly as received, or null when the key was absent.
	 */
	public String getUserId(){
		return userId;
	}

	public void setState(String state){
		this.state = state;
	}

	public String getState(){
		return state;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public void setUpdatedDate(String updatedDate){
		this.updatedDate = updatedDate;
	}

	public String getUpdatedDate(){
		return updatedDate;
	}

	public void setWinningAmount(String winningAmount){
		this.winningAmount = winningAmount;
	}

	public String getWinningAmount(){
		return winningAmount;
	}

	/**
	 * Stored without validation; any text, including an empty string, is kept.
	 */
	public void setLongitude(String longitude){
		this.longitude = longitude;
	}

	public String getLongitude(){
		return longitude;
	}
}
