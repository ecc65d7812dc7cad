/*
 * Holds one live-match record that is exchanged in JSON through Gson: fixture and tournament
 * identity, each team's names, pictures, score and overs, match status and dates, and counts and
 * texts shown beside them. Every field is a String bound by its @SerializedName key, and the
 * constructor and the getter and setter pairs only assign or return values, so scores, counts and
 * flags reach callers unparsed.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

/**
 * Mutable without synchronization; unlike the contest record it holds no nested lists, so every
 * value is a single String.
 */
public class RepoMyLiveMatch{

	@SerializedName("fixture_id")
	private String fixtureId;

	@SerializedName("tournament_name")
	private String tournamentName;

	@SerializedName("team1_name")
	private String team1Name;

	@SerializedName("team1_short_name")
	private String team1ShortName;

	/**
	 * Score and overs for each side are separate strings that no method combines, so a caller that
	 * needs numbers must parse this text and handle null.
	 */
	@SerializedName("team1_score")
	private String team1Score;

	@SerializedName("team1_overs")
	private String team1Overs;

	@SerializedName("team2_score")
	private String team2Score;

	@SerializedName("team2_overs")
	private String team2Overs;

	@SerializedName("description")
	private String description;

	@SerializedName("team1_picture")
	private String team1Picture;

	@SerializedName("team2_name")
	private String team2Name;

	@SerializedName("team2_short_name")
	private String team2ShortName;

	/**
	 * Status text is stored verbatim with no set of allowed values defined here, so comparisons
	 * must match the JSON spelling exactly.
	 */
	@SerializedName("match_status")
	private String matchStatus;

	@SerializedName("team2_picture")
	private String team2Picture;

	@SerializedName("match_date")
	private String matchDate;

	/**
	 * Both dates are unparsed text, so working out timing from matchDate and serverDate is left to
	 * the caller.
	 */
	@SerializedName("server_date")
	private String serverDate;

	@SerializedName("winning_user_percentage")
	private String winningUserPercentage;

	@SerializedName("per_user_teams")
	private String perUserTeams;

	@SerializedName("icon_image")
	private String iconImage;

	/**
	 * Kept as text rather than a boolean; this class leaves the meaning of its values to callers.
	 */
	@SerializedName("lineup_out")
	private String lineupOut;

	/**
	 * Counts stay strings, so "contest_count":"3" becomes "3"; arithmetic needs Integer.parseInt,
	 * which throws NumberFormatException on null or non-numeric text.
	 */
	@SerializedName("contest_count")
	private String contestCount;

	@SerializedName("team_count")
	private String teamCount;

	@SerializedName("points_updated_text")
	private String pointsUpdatedText;

	@SerializedName("announcement")
	private String announcement;

	/**
	 * Copies all 24 arguments, in field declaration order, into the fields of the same names
	 * without checks; since every parameter is a String, a wrong order still compiles, so match
	 * each call against these names.
	 */
	public RepoMyLiveMatch(String fixtureId,
						   String tournamentName,
						   String team1Name,
						   String team1ShortName,
						   String team1Score,
						   String team1Overs,
						   String team2Score,
						   String team2Overs,
						   String description,
						   String team1Picture,
						   String team2Name,
						   String team2ShortName,
						   String matchStatus,
						   String team2Picture,
						   String matchDate,
						   String serverDate,
						   String winningUserPercentage,
						   String perUserTeams,
						   String iconImage,
						   String lineupOut,
						   String contestCount,
						   String teamCount,
						   String pointsUpdatedText,
						   String announcement) {
		this.fixtureId = fixtureId;
		this.tournamentName = tournamentName;
		this.team1Name = team1Name;
		this.team1ShortName = team1ShortName;
		this.team1Score = team1Score;
		this.team1Overs = team1Overs;
		this.team2Score = team2Score;
		this.team2Overs = team2Overs;
		this.description = description;
		this.team1Picture = team1Picture;
		this.team2Name = team2Name;
		this.team2ShortName = team2ShortName;
		this.matchStatus = matchStatus;
		this.team2Picture = team2Picture;
		this.matchDate = matchDate;
		this.serverDate = serverDate;
		this.winningUserPercentage = winningUserPercentage;
		this.perUserTeams = perUserTeams;
		this.iconImage = iconImage;
		this.lineupOut = lineupOut;
		this.contestCount = contestCount;
		this.teamCount = teamCount;
		this.pointsUpdatedText = pointsUpdatedText;
		this.announcement = announcement;
	}

	/**
	 * Setters here assign without validation and accept null; changing fixtureId leaves every
	 * other field as it was.
	 */
	public void setFixtureId(String fixtureId){
		this.fixtureId = fixtureId;
	}

	public String getFixtureId(){
		return fixtureId;
	}

	public void setTeam2Overs(String team2Overs){
		this.team2Overs = team2Overs;
	}

	public String getTeam2Overs(){
		return team2Overs;
	}

	public void setWinningUserPercentage(String winningUserPercentage){
		this.winningUserPercentage = winningUserPercentage;
	}

	public String getWinningUserPercentage(){
		return winningUserPercentage;
	}

	public void setTeam1Picture(String team1Picture){
		this.team1Picture = team1Picture;
	}

	public String getTeam1Picture(){
		return team1Picture;
	}

	public void setIconImage(String iconImage){
		this.iconImage = iconImage;
	}

	public String getIconImage(){
		return iconImage;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setPerUserTeams(String perUserTeams){
		this.perUserTeams = perUserTeams;
	}

	public String getPerUserTeams(){
		return perUserTeams;
	}

	public void setTeam2Picture(String team2Picture){
		this.team2Picture = team2Picture;
	}

	public String getTeam2Picture(){
		return team2Picture;
	}

	public void setServerDate(String serverDate){
		this.serverDate = serverDate;
	}

	public String getServerDate(){
		return serverDate;
	}

	public void setMatchStatus(String matchStatus){
		this.matchStatus = matchStatus;
	}

	public String getMatchStatus(){
		return matchStatus;
	}

	public void setMatchDate(String matchDate){
		this.matchDate = matchDate;
	}

	public String getMatchDate(){
		return matchDate;
	}

	public void setTeamCount(String teamCount){
		this.teamCount = teamCount;
	}

	public String getTeamCount(){
		return teamCount;
	}

	public void setPointsUpdatedText(String pointsUpdatedText){
		this.pointsUpdatedText = pointsUpdatedText;
	}

	public String getPointsUpdatedText(){
		return pointsUpdatedText;
	}

	public void setTournamentName(String tournamentName){
		this.tournamentName = tournamentName;
	}

	public String getTournamentName(){
		return tournamentName;
	}

	public void setTeam2Name(String team2Name){
		this.team2Name = team2Name;
	}

	public String getTeam2Name(){
		return team2Name;
	}

	public void setTeam1ShortName(String team1ShortName){
		this.team1ShortName = team1ShortName;
	}

	public String getTeam1ShortName(){
		return team1ShortName;
	}

	/**
	 * Updates only the score; team2Overs keeps its previous value unless it is set as well.
	 */
	public void setTeam2Score(String team2Score){
		this.team2Score = team2Score;
	}

	public String getTeam2Score(){
		return team2Score;
	}

	public void setTeam2ShortName(String team2ShortName){
		this.team2ShortName = team2ShortName;
	}

	public String getTeam2ShortName(){
		return team2ShortName;
	}

	public void setLineupOut(String lineupOut){
		this.lineupOut = lineupOut;
	}

	public String getLineupOut(){
		return lineupOut;
	}

	public void setTeam1Name(String team1Name){
		this.team1Name = team1Name;
	}

	public String getTeam1Name(){
		return team1Name;
	}

	public void setTeam1Overs(String team1Overs){
		this.team1Overs = team1Overs;
	}

	public String getTeam1Overs(){
		return team1Overs;
	}

	/**
	 * Same rule for team1: the score and team1Overs are updated independently.
	 */
	public void setTeam1Score(String team1Score){
		this.team1Score = team1Score;
	}

	public String getTeam1Score(){
		return team1Score;
	}

	public void setContestCount(String contestCount){
		this.contestCount = contestCount;
	}

	public String getContestCount(){
		return contestCount;
	}

	public void setAnnouncement(String announcement){
		this.announcement = announcement;
	}

	/**
	 * Returns the stored text, or null if none was supplied; nothing here trims or checks it.
	 */
	public String getAnnouncement(){
		return announcement;
	}
}
