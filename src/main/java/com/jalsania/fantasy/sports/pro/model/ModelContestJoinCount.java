/*
 * Gson-mapped response with a joined count and a limit, both kept as strings, plus an integer
 * status, so callers must parse the strings before comparing them.
 */
package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;

public class ModelContestJoinCount{

	@SerializedName("joined_count")
	private String joinedcount;

	@SerializedName("limit")
	private String limit;

	/**
	 * Stays 0 when the status key is absent from the JSON.
	 */
	@SerializedName("status")
	private int status;

	public void setJoinedCount(String joinedcount){
		this.joinedcount = joinedcount;
	}

	public String getJoinedCount(){
		return joinedcount;
	}

	public void setLimit(String limit){
		this.limit = limit;
	}

	public String getLimit(){
		return limit;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

}
