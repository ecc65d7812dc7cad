package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoUpcomingMatchSingle;

import java.util.List;

/**
 * Gson response wrapper for a list of single upcoming fixture rows.
 */
public class ModelUpcomingMatchSingle{

	@SerializedName("data")
	private List<RepoUpcomingMatchSingle> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoUpcomingMatchSingle> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
