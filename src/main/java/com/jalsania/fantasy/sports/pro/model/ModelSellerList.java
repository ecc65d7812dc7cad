package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoSellerList;

import java.util.List;

/**
 * Gson response wrapper for a list of seller listing rows.
 */
public class ModelSellerList{

	@SerializedName("data")
	private List<RepoSellerList> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoSellerList> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
