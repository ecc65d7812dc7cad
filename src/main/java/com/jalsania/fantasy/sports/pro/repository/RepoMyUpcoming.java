/*
 * Holds one upcoming match record, either filled by Gson from the @SerializedName keys or built
 * through the 24-argument constructor. It carries the same team, score, date and count fields as
 * RepoMyMatch. It lacks the match status, completion date and winning amounts, and adds iconImage.
 * Every field is a String, so numbers and dates must be parsed by callers, and a key absent from
 * the JSON leaves its field null. The accessors only read and replace single fields.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoMyUpcoming {

	@SerializedName("fixture_id")
	private String fixtureId;

	@SerializedName("tournament_name")
	private String tournamentName;

	@SerializedName("team1_name")
	private String team1Name;

	@SerializedName("team2_name")
	private String team2Name;

	@SerializedName("team1_short_name")
	private String team1ShortName;

	@SerializedName("team2_short_name")
	private String team2ShortName;

	@SerializedName("team2_overs")
	private String team2Overs;

	@SerializedName("winning_user_percentage")
	private String winningUserPercentage;

	@SerializedName("description")
	private String description;

	@SerializedName("match_date")
	private String matchDate;

	@SerializedName("team_count")
	private String teamCount;

	@SerializedName("contest_count")
	private String contestCount;

	@SerializedName("announcement")
	private String announcement;

	@SerializedName("team1_picture")
	private String team1Picture;

	@SerializedName("server_date")
	private String serverDate;

	@SerializedName("team1_overs")
	private String team1Overs;

	@SerializedName("points_updated_text")
	private String pointsUpdatedText;

	@SerializedName("per_user_teams")
	private String perUserTeams;

	@SerializedName("team2_picture")
	private String team2Picture;

	/**
	 * Text, not a number. For example "3600" must be parsed, and Integer.parseInt would throw on
	 * the null that a missing difference_seconds key leaves here.
	 */
	@SerializedName("difference_seconds")
	private String differenceSeconds;

	@SerializedName("team1_score")
	private String team1Score;

	@SerializedName("team2_score")
	private String team2Score;

	@SerializedName("lineup_out")
	private String lineupOut;

	/**
	 * The one field here with no counterpart in RepoMyMatch; the constructor sets it from
	 * icon_image, its last argument.
	 */
	@SerializedName("icon_image")
	private String iconImage;

	/**
	 * Arguments 1 to 22 follow the same order as RepoMyMatch's constructor. After that, this
	 * constructor takes difference_seconds as argument 23 and icon_image as 24, whereas
	 * RepoMyMatch expects match_status at 23 and difference_seconds at 27. All arguments are
	 * String, so a misplaced one compiles and lands in the wrong field.
	 */
	public RepoMyUpcoming(String fixture_id, String tournament_name,
						  String team1_name, String team1_short_name,
						  String team1_score, String team1_overs,
						  String team2_score, String team2_overs,
						  String description, String team1_picture,
						  String team2_name, String team2_short_name,
						  String winning_user_percentage, String per_user_teams,
						  String team2_picture, String match_date,
						  String server_date, String lineup_out,
						  String contest_count, String team_count,
						  String points_updated_text, String announcement,
						  String difference_seconds, String icon_image) {
		// The assignments run in a different order from the parameter list, which has no effect
		// because each writes a distinct field from its own argument. Gson does not call this
		// constructor for parsed JSON, so none of this runs for those instances.
		this.fixtureId = fixture_id;
		this.tournamentName = tournament_name;
		this.team1Name = team1_name;
		this.team2Name = team2_name;
		this.team1ShortName = team1_short_name;
		this.team2ShortName = team2_short_name;
		this.team1Picture = team1_picture;
		this.team2Picture = team2_picture;
		this.team1Score = team1_score;
		this.team1Overs = team1_overs;
		this.team2Score = team2_score;
		this.team2Overs = team2_overs;
		this.description = description;
		this.winningUserPercentage = winning_user_percentage;
		this.perUserTeams = per_user_teams;
		this.matchDate = match_date;
		this.serverDate = server_date;
		this.lineupOut = lineup_out;
		this.contestCount = contest_count;
		this.teamCount = team_count;
		this.pointsUpdatedText = points_updated_text;
		this.announcement = announcement;
		this.differenceSeconds = difference_seconds;
		this.iconImage = icon_image;
	}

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

	/**
	 * Stores the argument as given, null included; no check is made on its content.
	 */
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

	/**
	 * matchDate and serverDate are separate texts. Neither setter updates the other, and nothing
	 * here compares them.
	 */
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

	public void setDifferenceSeconds(String differenceSeconds){
		this.differenceSeconds = differenceSeconds;
	}

	public String getDifferenceSeconds(){
		return differenceSeconds;
	}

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
	 * Returns the stored text unchanged, or null when announcement was absent from the JSON and
	 * never set.
	 */
	public String getAnnouncement(){
		return announcement;
	}

}
