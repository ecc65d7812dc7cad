package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoRegisterUser;

/**
 * Gson response wrapper shared by many endpoints; data is a single user object, read only by the
 * registration caller.
 */
public class ModelRegistration{

	@SerializedName("data")
	private RepoRegisterUser data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before reading it.
	 */
	public RepoRegisterUser getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}
}
