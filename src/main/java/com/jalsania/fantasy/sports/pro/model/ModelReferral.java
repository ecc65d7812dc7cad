package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoReferral;

import java.util.List;

/**
 * Gson response wrapper for a list of invited user rows.
 */
public class ModelReferral{

	@SerializedName("data")
	private List<RepoReferral> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoReferral> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
