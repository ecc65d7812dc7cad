package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoContestInviter;

import java.util.List;

/**
 * Gson response wrapper for a list of contest inviter rows.
 */
public class ModelContestInviter{

	@SerializedName("data")
	private List<RepoContestInviter> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoContestInviter> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
