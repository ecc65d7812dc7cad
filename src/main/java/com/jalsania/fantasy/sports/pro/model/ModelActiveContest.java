package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoActiveContest;

import java.util.List;

/**
 * Gson response wrapper for a list of active contest rows.
 */
public class ModelActiveContest{

	@SerializedName("data")
	private List<RepoActiveContest> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoActiveContest> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
