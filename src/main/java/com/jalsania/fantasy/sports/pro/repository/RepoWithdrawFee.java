/*
 * Maps one withdrawal-fee option from JSON onto three String fields through their @SerializedName
 * keys; the id is the value later sent back as "withdrawl_fee_id".
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoWithdrawFee {

	@SerializedName("withdrawl_fee_id")
	private String withdrawlFeeId;

	@SerializedName("withdrawl_fee_value")
	private String withdrawlFeeValue;

	@SerializedName("withdrawl_fee_name")
	private String withdrawlFeeName;

	/**
	 * The arguments come as id, name, value, unlike the id, value, name order of the fields; all
	 * three are Strings, so a misordered call still compiles.
	 */
	public RepoWithdrawFee(String withdrawlFeeId, String withdrawlFeeName, String withdrawlFeeValue){
		this.withdrawlFeeId = withdrawlFeeId;
		this.withdrawlFeeName = withdrawlFeeName;
		this.withdrawlFeeValue = withdrawlFeeValue;
	}

	public void setWithdrawlFeeId(String withdrawlFeeId){
		this.withdrawlFeeId = withdrawlFeeId;
	}

	public String getWithdrawlFeeId(){
		return withdrawlFeeId;
	}

	public void setWithdrawlFeeValue(String withdrawlFeeValue){
		this.withdrawlFeeValue = withdrawlFeeValue;
	}

	public String getWithdrawlFeeValue(){
		return withdrawlFeeValue;
	}

	public void setWithdrawlFeeName(String withdrawlFeeName){
		this.withdrawlFeeName = withdrawlFeeName;
	}

	public String getWithdrawlFeeName(){
		return withdrawlFeeName;
	}


}
