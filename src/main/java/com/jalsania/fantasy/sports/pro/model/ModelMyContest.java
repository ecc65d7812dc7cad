package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoMyContest;

import java.util.List;

/**
 * Gson response wrapper for a list of joined contest rows.
 */
public class ModelMyContest{

	@SerializedName("data")
	private List<RepoMyContest> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoMyContest> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
