/*
 * Holds one entry of a "price_details" array as twelve plain String fields that Gson fills by
 * their @SerializedName keys. The fields form two parallel sets of six, unprefixed and "actual_",
 * and each set pairs a rank range with amounts. Nothing here parses, checks or relates the values,
 * so any arithmetic or comparison is up to the reader of the getters.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoWinningPriceDetailsItem{

	/**
	 * Gson reads a JSON number into this String field as its text, so callers must parse it before
	 * comparing ranks numerically.
	 */
	@SerializedName("from_rank")
	private String fromRank;

	@SerializedName("to_rank")
	private String toRank;

	@SerializedName("price_amount")
	private String priceAmount;

	/**
	 * The _inr keys carry a second form of each amount next to the unsuffixed one; the two are
	 * stored independently and never converted here.
	 */
	@SerializedName("price_amount_inr")
	private String priceAmountInr;

	@SerializedName("each_price")
	private String eachPrice;

	@SerializedName("each_price_inr")
	private String eachPriceInr;

	/**
	 * The actual_ keys repeat the six keys above under a prefix; no code here derives one set from
	 * the other, so both must arrive in the JSON.
	 */
	@SerializedName("actual_from_rank")
	private String actualFromRank;

	@SerializedName("actual_to_rank")
	private String actualToRank;

	@SerializedName("actual_price_amount")
	private String actualPriceAmount;

	@SerializedName("actual_price_amount_inr")
	private String actualPriceAmountInr;

	@SerializedName("actual_each_price")
	private String actualEachPrice;

	@SerializedName("actual_each_price_inr")
	private String actualEachPriceInr;

	/**
	 * Gson sets fields directly by reflection rather than calling this constructor, so it serves
	 * code that builds items by hand. Its twelve String arguments follow field order, and because
	 * all of them share one type, a swapped argument still compiles.
	 */
	public RepoWinningPriceDetailsItem(String fromRank, String toRank, String priceAmount, String priceAmountInr, String eachPrice, String eachPriceInr, String actualFromRank, String actualToRank, String actualPriceAmount, String actualPriceAmountInr, String actualEachPrice, String actualEachPriceInr) {
		this.fromRank = fromRank;
		this.toRank = toRank;
		this.priceAmount = priceAmount;
		this.priceAmountInr = priceAmountInr;
		this.eachPrice = eachPrice;
		this.eachPriceInr = eachPriceInr;
		this.actualFromRank = actualFromRank;
		this.actualToRank = actualToRank;
		this.actualPriceAmount = actualPriceAmount;
		this.actualPriceAmountInr = actualPriceAmountInr;
		this.actualEachPrice = actualEachPrice;
		this.actualEachPriceInr = actualEachPriceInr;
	}

	/**
	 * The getters and setters do no validation: a setter stores null or malformed text as given,
	 * and a getter returns null for any key missing from the JSON.
	 */
	public String getToRank() {
		return toRank;
	}

	public void setToRank(String toRank) {
		this.toRank = toRank;
	}

	public String getFromRank(){
		return fromRank;
	}

	public void setFromRank(String fromRank){
		this.fromRank = fromRank;
	}

	public String getPriceAmount(){
		return priceAmount;
	}

	public void setPriceAmount(String priceAmount){
		this.priceAmount = priceAmount;
	}

	public String getPriceAmountInr(){
		return priceAmountInr;
	}

	public void setPriceAmountInr(String priceAmountInr){
		this.priceAmountInr = priceAmountInr;
	}

	public String getEachPrice(){
		return eachPrice;
	}

	public void setEachPrice(String eachPrice){
		this.eachPrice = eachPrice;
	}

	public String getEachPriceInr(){
		return eachPriceInr;
	}

	public void setEachPriceInr(String eachPriceInr){
		this.eachPriceInr = eachPriceInr;
	}

	public String getActualFromRank(){
		return actualFromRank;
	}

	public void setActualFromRank(String actualFromRank){
		this.actualFromRank = actualFromRank;
	}

	public String getActualToRank(){
		return actualToRank;
	}

	public void setActualToRank(String actualToRank){
		this.actualToRank = actualToRank;
	}

	public String getActualPriceAmount(){
		return actualPriceAmount;
	}

	public void setActualPriceAmount(String actualPriceAmount){
		this.actualPriceAmount = actualPriceAmount;
	}

	public String getActualPriceAmountInr(){
		return actualPriceAmountInr;
	}

	public void setActualPriceAmountInr(String actualPriceAmountInr){
		this.actualPriceAmountInr = actualPriceAmountInr;
	}

	public String getActualEachPrice(){
		return actualEachPrice;
	}

	public void setActualEachPrice(String actualEachPrice){
		this.actualEachPrice = actualEachPrice;
	}

	public String getActualEachPriceInr(){
		return actualEachPriceInr;
	}

	public void setActualEachPriceInr(String actualEachPriceInr){
		this.actualEachPriceInr = actualEachPriceInr;
	}


}
