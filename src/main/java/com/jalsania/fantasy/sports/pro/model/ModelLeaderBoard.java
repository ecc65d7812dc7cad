package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoard;

import java.util.List;

/**
 * Gson response wrapper for a page of leaderboard rows.
 */
public class ModelLeaderBoard{

	@SerializedName("data")
	private List<RepoLeaderBoard> data;

	@SerializedName("total_pages")
	private int totalPages;

	@SerializedName("total_count")
	private String totalCount;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoLeaderBoard> getData(){
		return data;
	}

	/**
	 * Stays 0 when the response has no total_pages key.
	 */
	public int getTotalPages(){
		return totalPages;
	}

	/**
	 * Arrives as a string; null when the response has no total_count key.
	 */
	public String getTotalCount(){
		return totalCount;
	}

	public int getStatus(){
		return status;
	}
}
