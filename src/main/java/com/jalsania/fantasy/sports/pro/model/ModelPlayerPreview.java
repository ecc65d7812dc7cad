/*
 * Gson target for a response whose data key holds a list of RepoPlayerPreview entries beside a
 * message and an integer status; with only getters, deserialization is what fills it.
 */
package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerPreview;

import java.util.List;

public class ModelPlayerPreview{

	/**
	 * Null when the JSON has no data key.
	 */
	@SerializedName("data")
	private List<RepoPlayerPreview> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public List<RepoPlayerPreview> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public int getStatus(){
		return status;
	}
}
