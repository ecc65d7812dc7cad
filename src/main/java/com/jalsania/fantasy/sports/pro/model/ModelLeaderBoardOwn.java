package com.jalsania.fantasy.sports.pro.model;

import com.google.gson.annotations.SerializedName;
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoard;

import java.util.List;

/**
 * Gson response wrapper for a list of the user's own leaderboard rows.
 */
public class ModelLeaderBoardOwn{

	@SerializedName("data")
	private List<RepoLeaderBoard> data;

	@SerializedName("status")
	private int status;

	/**
	 * Null when the response has no data key; check before iterating.
	 */
	public List<RepoLeaderBoard> getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
