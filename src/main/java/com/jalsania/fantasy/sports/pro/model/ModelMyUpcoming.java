package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoMyUpcoming;

import java.util.List;

/**
 * Gson response wrapper for a list of the user's upcoming fixture rows.
 */
public class ModelMyUpcoming{

	@SerializedName("data")
	private List<RepoMyUpcoming> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoMyUpcoming> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
