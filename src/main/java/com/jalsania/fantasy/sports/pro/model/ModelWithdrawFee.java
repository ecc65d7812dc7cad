package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoWithdrawFee;

import java.util.List;

/**
 * Gson response wrapper for a list of withdrawal fee rows.
 */
public class ModelWithdrawFee{

	@SerializedName("data")
	private List<RepoWithdrawFee> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoWithdrawFee> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
