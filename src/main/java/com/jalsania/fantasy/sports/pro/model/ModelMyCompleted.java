package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoMyCompleted;

import java.util.List;

/**
 * Gson response wrapper for a list of completed fixture rows.
 */
public class ModelMyCompleted{

	@SerializedName("data")
	private List<RepoMyCompleted> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoMyCompleted> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
