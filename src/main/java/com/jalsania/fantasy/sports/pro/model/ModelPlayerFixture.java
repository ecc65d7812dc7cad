/*
 * Gson target for a response whose data key holds a list of RepoPlayerFixture entries beside a
 * message and an integer status; with only getters, deserialization is what fills it.
 */
package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerFixture;

import java.util.List;

public class ModelPlayerFixture{

	/**
	 * Null when the JSON has no data key.
	 */
	@SerializedName("data")
	private List<RepoPlayerFixture> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public List<RepoPlayerFixture> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}
}
