package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoWinning;

import java.util.List;

/**
 * Gson response wrapper for a list of contest prize rows.
 */
public class ModelWinnings{

	@SerializedName("data")
	private List<RepoWinning> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoWinning> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
