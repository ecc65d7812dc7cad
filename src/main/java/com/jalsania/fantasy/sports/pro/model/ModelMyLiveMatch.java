package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoMyLiveMatch;

import java.util.List;

/**
 * Gson response wrapper for a list of live fixture rows.
 */
public class ModelMyLiveMatch{

	@SerializedName("data")
	private List<RepoMyLiveMatch> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoMyLiveMatch> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
