package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoGeneratePdf;

import java.util.List;

/**
 * Gson response wrapper for a list of contest team rows used to build the PDF.
 */
public class ModelGeneratePdf{

	@SerializedName("data")
	private List<RepoGeneratePdf> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoGeneratePdf> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
