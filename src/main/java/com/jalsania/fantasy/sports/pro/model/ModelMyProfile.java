package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoMyProfile;

/**
 * Gson response wrapper whose data is a single profile object.
 */
public class ModelMyProfile{

	@SerializedName("data")
	private RepoMyProfile data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before reading it.
	 */
	public RepoMyProfile getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
