package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response body carrying a generated link.
 */
public class ModelGenerateUrl{

	@SerializedName("url")
	private String url;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no url key.
	 */
	public String getUrl(){
		return url;
	}

	public int getStatus(){
		return status;
	}
}
