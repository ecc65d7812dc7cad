package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoardOwn;

import java.util.List;

/**
 * Gson response wrapper for a list of the user's own leaderboard rows (long form).
 */
public class ModelLeaderBoardOwn2{

	@SerializedName("data")
	private List<RepoLeaderBoardOwn> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoLeaderBoardOwn> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
