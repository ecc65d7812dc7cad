package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoSoldList;

import java.util.List;

/**
 * Gson response wrapper for a list of sold listing rows.
 */
public class ModelSoldList{

	@SerializedName("data")
	private List<RepoSoldList> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoSoldList> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
