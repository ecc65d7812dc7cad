/*
 * Gson-mapped prize row: a from_rank to to_rank range with a prize amount and its price_amount_inr
 * counterpart, all strings. Gson matches by the SerializedName keys, so field order in the class
 * does not matter.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class PriceDetailsItem{

	/**
	 * Rank bounds are text; parse them before any numeric check, such as whether rank 5 falls
	 * between "1" and "10".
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
