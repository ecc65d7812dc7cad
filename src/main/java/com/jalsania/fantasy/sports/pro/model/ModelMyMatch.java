package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoMyMatch;

import java.util.List;

/**
 * Gson response wrapper for a list of the user's fixture rows.
 */
public class ModelMyMatch{

	@SerializedName("data")
	private List<RepoMyMatch> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoMyMatch> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
