package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoFixtureInviter;

import java.util.List;

/**
 * Gson response wrapper for a page of contest inviter rows.
 */
public class ModelFixtureInviter{

	@SerializedName("data")
	private List<RepoFixtureInviter> data;

	@SerializedName("total_pages")
	private int totalPages;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoFixtureInviter> getData(){
		return data;
	}

	/**
	 * Stays 0 when the response has no total_pages key.
	 */
	public int getTotalPages(){
		return totalPages;
	}

	public int getStatus(){
		return status;
	}
}
