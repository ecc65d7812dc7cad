package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoUpcomingMatch;

import java.util.List;

/**
 * Gson response wrapper for a list of upcoming fixture rows.
 */
public class ModelUpcomingMatch{

	@SerializedName("data")
	private List<RepoUpcomingMatch> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoUpcomingMatch> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
