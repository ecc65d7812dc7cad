package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoHomeBanner;

import java.util.List;

/**
 * Gson response wrapper for a list of home banner rows.
 */
public class ModelHomeBanner{

	@SerializedName("data")
	private List<RepoHomeBanner> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoHomeBanner> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
