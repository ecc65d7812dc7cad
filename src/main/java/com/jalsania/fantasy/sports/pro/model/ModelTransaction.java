/*
 * Gson fills both private fields from the reply's data and status keys, and the getters return
 * them unchanged.
 */
package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoTransaction;

import java.util.List;

/**
 * Gson response wrapper for a list of transaction rows.
 */
public class ModelTransaction{

	@SerializedName("data")
	private List<RepoTransaction> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the reply has no data key.
	 */
	public List<RepoTransaction> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
