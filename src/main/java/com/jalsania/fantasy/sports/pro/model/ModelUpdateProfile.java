package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoUpdateProfile;

import java.util.List;

/**
 * Gson response wrapper for a list of updated profile rows.
 */
public class ModelUpdateProfile{

	@SerializedName("data")
	private List<RepoUpdateProfile> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoUpdateProfile> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
