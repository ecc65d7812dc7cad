/*
 * Gson-mapped prize row with the same keys and accessors as PriceDetailsItem: rank bounds and an
 * amount in plain and _inr form, all strings. It is the element type of RepoActiveContest's
 * price_details list.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoACPriceDetailsItem{

	/**
	 * Rank bounds are text, so comparing them as strings misorders values such as "2" and "10".
	 */
	@SerializedName("from_rank")
	private String fromRank;

	@SerializedName("price_amount")
	private String priceAmount;

	@SerializedName("price_amount_inr")
	private String priceAmountInr;

	@SerializedName("to_rank")
	private String toRank;

	public void setPriceAmount(String priceAmount){
		this.priceAmount = priceAmount;
	}

	public String getPriceAmount(){
		return priceAmount;
	}

	public void setPriceAmountInr(String priceAmountInr){
		this.priceAmountInr = priceAmountInr;
	}

	public String getPriceAmountInr(){
		return priceAmountInr;
	}

	public void setToRank(String toRank){
		this.toRank = toRank;
	}

	public String getToRank(){
		return toRank;
	}

	public void setFromRank(String fromRank){
		this.fromRank = fromRank;
	}

	public String getFromRank(){
		return fromRank;
	}
}
