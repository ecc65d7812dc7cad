/*
 * Holds one user profile as read from JSON by Gson, with each field tied to its wire key by
 * @SerializedName. The class declares no constructor, so Gson uses the implicit no-argument one,
 * and a key absent from the JSON leaves its field null. Every field except invitedBy is a String,
 * including amounts, coin counts, coordinates, percentages and the is_dummy style flags, so
 * callers parse or compare the text themselves. The accessor pairs only store and return single
 * fields, with no checks and no link between fields.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoMyProfile {

	@SerializedName("country")
	private String country;

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("email_id")
	private String emailId;

	@SerializedName("created_date")
	private String createdDate;

	@SerializedName("deposit_amount")
	private String depositAmount;

	@SerializedName("updated_date")
	private String updatedDate;

	/**
	 * A flag kept as text rather than boolean. Gson turns a JSON true into "true" and a JSON 1
	 * into "1", so callers comparing it must match the exact form the server sends.
	 */
	@SerializedName("is_dummy")
	private String isDummy;

	@SerializedName("dummy_char")
	private String dummyChar;

	@SerializedName("transfer_percentage")
	private String transferPercentage;

	@SerializedName("user_status")
	private String userStatus;

	@SerializedName("latitude")
	private String latitude;

	@SerializedName("team_name")
	private String teamName;

	@SerializedName("winning_amount")
	private String winningAmount;

	@SerializedName("user_name")
	private String userName;

	@SerializedName("is_dummy_inviter")
	private String isDummyInviter;

	/**
	 * Stored separately from primeCoins; neither setter updates the other.
	 */
	@SerializedName("prime_coins_inr")
	private String primeCoinsInr;

	@SerializedName("upi_id")
	private String upiID;

	@SerializedName("test_value")
	private String testValue;

	@SerializedName("prime_coins")
	private String primeCoins;

	@SerializedName("state")
	private String state;

	@SerializedName("kyc_status")
	private String kycStatus;

	@SerializedName("profile_photo")
	private String profilePhoto;

	@SerializedName("invitation_code")
	private String invitationCode;

	/**
	 * Declared as Object, so Gson picks the runtime type from the JSON. A string becomes String, a
	 * number becomes Double (7 arrives as 7.0), an object becomes a Map, and null stays null.
	 * Callers must check the type before casting.
	 */
	@SerializedName("invited_by")
	private Object invitedBy;

	@SerializedName("longitude")
	private String longitude;

	@SerializedName("user_id")
	private String userId;

	@SerializedName("mobile_no")
	private String mobileNo;

	/**
	 * The JSON key is upi_id. The capitalised ID in these accessor names has no effect on Gson,
	 * which reads and writes the field directly rather than through getters.
	 */
	public String getUpiID() {
		return upiID;
	}

	public void setUpiID(String upiID) {
		this.upiID = upiID;
	}

	public void setEmailId(String emailId){
		this.emailId = emailId;
	}

	public String getEmailId(){
		return emailId;
	}

	public void setCountry(String country){
		this.country = country;
	}

	public String getCountry(){
		return country;
	}

	public void setInvitationCode(String invitationCode){
		this.invitationCode = invitationCode;
	}

	public String getInvitationCode(){
		return invitationCode;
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

	public void setDummyChar(String dummyChar){
		this.dummyChar = dummyChar;
	}

	public String getDummyChar(){
		return dummyChar;
	}

	public void setTestValue(String testValue){
		this.testValue = testValue;
	}

	public String getTestValue(){
		return testValue;
	}

	public void setIsDummy(String isDummy){
		this.isDummy = isDummy;
	}

	public String getIsDummy(){
		return isDummy;
	}

	public void setPrimeCoins(String primeCoins){
		this.primeCoins = primeCoins;
	}

	public String getPrimeCoins(){
		return primeCoins;
	}

	public void setState(String state){
		this.state = state;
	}

	public String getState(){
		return state;
	}

	public void setWinningAmount(String winningAmount){
		this.winningAmount = winningAmount;
	}

	public String getWinningAmount(){
		return winningAmount;
	}

	public void setLongitude(String longitude){
		this.longitude = longitude;
	}

	public String getLongitude(){
		return longitude;
	}

	public void setKycStatus(String kycStatus){
		this.kycStatus = kycStatus;
	}

	public String getKycStatus(){
		return kycStatus;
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

	public void setInvitedBy(Object invitedBy){
		this.invitedBy = invitedBy;
	}

	/**
	 * Returns whatever Gson or setInvitedBy stored, with no conversion to a single type.
	 */
	public Object getInvitedBy(){
		return invitedBy;
	}

	public void setPrimeCoinsInr(String primeCoinsInr){
		this.primeCoinsInr = primeCoinsInr;
	}

	public String getPrimeCoinsInr(){
		return primeCoinsInr;
	}

	public void setTeamName(String teamName){
		this.teamName = teamName;
	}

	public String getTeamName(){
		return teamName;
	}

	public void setIsDummyInviter(String isDummyInviter){
		this.isDummyInviter = isDummyInviter;
	}

	public String getIsDummyInviter(){
		return isDummyInviter;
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

	public String getUserId(){
		return userId;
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

	/**
	 * Like createdDate, this is returned as the raw text from the JSON; no date parsing or time
	 * zone handling happens here.
	 */
	public String getUpdatedDate(){
		return updatedDate;
	}


}
