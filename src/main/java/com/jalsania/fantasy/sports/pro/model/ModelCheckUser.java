package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoCheckUser;

/**
 * Gson response wrapper whose data is a single user object.
 */
public class ModelCheckUser{

	@SerializedName("data")
	private RepoCheckUser data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before reading it.
	 */
	public RepoCheckUser getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
