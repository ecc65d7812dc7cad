/*
 * Holds one team's contest result as read from JSON by Gson, each field bound to its key by
 * @SerializedName and filled through the implicit no-argument constructor. Every field is a
 * String, rank, points and amounts included, and the accessors only store and return them.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoMyTeam {

@SerializedName("user_rank")
	private String userRank;

	@SerializedName("won_amount")
	private String wonAmount;

	@SerializedName("contest_play_id")
	private String contestPlayId;

	@SerializedName("contest_points")
	private String contestPoints;

	@SerializedName("team_name")
	private String teamName;

	@SerializedName("team_value")
	private String teamValue;

	/**
	 * Stored separately from wonAmount; nothing here converts between the two or keeps them equal.
	 */
	@SerializedName("won_amount_inr")
	private String wonAmountInr;

	public void setContestPlayId(String contestPlayId){
		this.contestPlayId = contestPlayId;
	}

	public String getContestPlayId(){
		return contestPlayId;
	}

	public void setTeamValue(String teamValue){
		this.teamValue = teamValue;
	}

	public String getTeamValue(){
		return teamValue;
	}

	public void setContestPoints(String contestPoints){
		this.contestPoints = contestPoints;
	}

	public String getContestPoints(){
		return contestPoints;
	}

	public void setWonAmount(String wonAmount){
		this.wonAmount = wonAmount;
	}

	public String getWonAmount(){
		return wonAmount;
	}

	public void setUserRank(String userRank){
		this.userRank = userRank;
	}

	public String getUserRank(){
		return userRank;
	}

	public void setWonAmountInr(String wonAmountInr){
		this.wonAmountInr = wonAmountInr;
	}

	public String getWonAmountInr(){
		return wonAmountInr;
	}

	public void setTeamName(String teamName){
		this.teamName = teamName;
	}

	public String getTeamName(){
		return teamName;
	}
}
