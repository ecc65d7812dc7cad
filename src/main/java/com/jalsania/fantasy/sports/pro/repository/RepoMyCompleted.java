/*
 * Holds one record of 27 String values that Gson maps from JSON, one field per @SerializedName
 * key, with a getter/setter pair for each so other code can read or replace a value. Nothing is
 * parsed or validated: scores, overs, counts, percentages, dates and amounts all stay as the exact
 * text received. Any number or date work must convert them first. Gson writes the fields directly,
 * so the constructor and setters run only when code calls them.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoMyCompleted {

    @SerializedName("team1_name")
    private String team1Name;
    @SerializedName("team2_name")
    private String team2Name;
    /**
     * matchDate and serverDate are separate raw strings that this class never compares or parses,
     * so any ordering or difference between them needs both parsed first.
     */
    @SerializedName("match_date")
    private String matchDate;
    @SerializedName("server_date")
    private String serverDate;
    /**
     * Overs and scores are kept per team as separate strings with no combined value: team1Overs
     * pairs with team1Score, and team2Overs with team2Score.
     */
    @SerializedName("team1_overs")
    private String team1Overs;
    @SerializedName("completed_date")
    private String completedDate;
    @SerializedName("icon_image")
    private String iconImage;
    @SerializedName("description")
    private String description;
    @SerializedName("team2_score")
    private String team2Score;
    /**
     * per_user_teams, team_count and contest_count are numbers held as text, and null means the
     * key was absent. Comparing them as strings gives the wrong order past one digit; for example,
     * "12" sorts before "9".
     */
    @SerializedName("per_user_teams")
    private String perUserTeams;
    @SerializedName("fixture_id")
    private String fixtureId;
    @SerializedName("team1_score")
    private String team1Score;
    @SerializedName("team2_short_name")
    private String team2ShortName;
    @SerializedName("team_count")
    private String teamCount;
    @SerializedName("team1_short_name")
    private String team1ShortName;
    /**
     * The two fixture amounts are stored independently; setting one never updates the other.
     */
    @SerializedName("fixture_winning_amount_inr")
    private String fixtureWinningAmountInr;
    @SerializedName("match_status")
    private String matchStatus;
    /**
     * Held as text, so any calculation with it needs a parse that also handles null for an absent
     * key.
     */
    @SerializedName("winning_user_percentage")
    private String winningUserPercentage;
    /**
     * lineup_out is a String, not a boolean, so any test of it compares text; an absent key gives
     * null.
     */
    @SerializedName("lineup_out")
    private String lineupOut;
    @SerializedName("team1_picture")
    private String team1Picture;
    @SerializedName("points_updated_text")
    private String pointsUpdatedText;
    @SerializedName("contest_count")
    private String contestCount;
    @SerializedName("announcement")
    private String announcement;
    @SerializedName("team2_picture")
    private String team2Picture;
    @SerializedName("team2_overs")
    private String team2Overs;
    @SerializedName("fixture_winning_amount")
    private String fixtureWinningAmount;
    @SerializedName("tournament_name")
    private String tournamentName;

    /**
     * All 27 parameters are positional Strings, so a wrong order compiles and silently stores
     * values in the wrong fields. The order follows neither the field list nor the assignments
     * below. team1Score and team1Overs are 5th and 6th and team2Score and team2Overs are 7th and
     * 8th, yet team1Picture is 10th, team2Name 11th and team2Picture 15th. The last two arguments
     * are fixtureWinningAmountInr, then fixtureWinningAmount. Gson does not use this constructor
     * when reading JSON, since no no-argument constructor exists.
     */
    public RepoMyCompleted(String fixtureId, String tournamentName, String team1Name, String team1ShortName, String team1Score, String team1Overs, String team2Score, String team2Overs, String description, String team1Picture, String team2Name, String team2ShortName,String winningUserPercentage,String perUserTeams, String team2Picture, String matchDate, String serverDate, String lineupOut, String contestCount, String teamCount,String pointsUpdatedText,String announcement,String completedDate, String iconImage, String matchStatus, String fixtureWinningAmountInr,String fixtureWinningAmount){
        // Each parameter goes to the field of the same name, so the order of these assignments has
        // no effect; only the parameter list decides which argument lands where.
        this.fixtureId = fixtureId;
        this.tournamentName = tournamentName;
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.team1ShortName = team1ShortName;
        this.team2ShortName = team2ShortName;
        this.team1Picture = team1Picture;
        this.team2Picture = team2Picture;
        this.team1Score = team1Score;
        this.team1Overs = team1Overs;
        this.team2Score = team2Score;
        this.team2Overs = team2Overs;
        this.description = description;
        this.winningUserPercentage = winningUserPercentage;
        this.perUserTeams = perUserTeams;
        this.matchDate = matchDate;
        this.serverDate = serverDate;
        this.lineupOut = lineupOut;
        this.contestCount = contestCount;
        this.teamCount = teamCount;
        this.pointsUpdatedText = pointsUpdatedText;
        this.announcement = announcement;
        this.completedDate = completedDate;
        this.iconImage = iconImage;
        this.matchStatus = matchStatus;
        this.fixtureWinningAmountInr = fixtureWinningAmountInr;
        this.fixtureWinningAmount = fixtureWinningAmount;
    }

    public void setFixtureId(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    /**
     * Returns the stored text as is; it is null when the key was absent from the JSON or when null
     * was passed in.
     */
    public String getFixtureId() {
        return fixtureId;
    }

    public void setFixtureWinningAmountInr(String fixtureWinningAmountInr) {
        this.fixtureWinningAmountInr = fixtureWinningAmountInr;
    }

    public String getFixtureWinningAmountInr() {
        return fixtureWinningAmountInr;
    }

    public void setTeam2Overs(String team2Overs) {
        this.team2Overs = team2Overs;
    }

    public String getTeam2Overs() {
        return team2Overs;
    }

    public void setWinningUserPercentage(String winningUserPercentage) {
        this.winningUserPercentage = winningUserPercentage;
    }

    public String getWinningUserPercentage() {
        return winningUserPercentage;
    }

    public void setFixtureWinningAmount(String fixtureWinningAmount) {
        this.fixtureWinningAmount = fixtureWinningAmount;
    }

    public String getFixtureWinningAmount() {
        return fixtureWinningAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    /**
     * No date parsing happens here; the string comes back exactly as received, in whatever format
     * the JSON carried.
     */
    public String getMatchDate() {
        return matchDate;
    }

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    public String getTeamCount() {
        return teamCount;
    }

    public void setCompletedDate(String completedDate) {
        this.completedDate = completedDate;
    }

    public String getCompletedDate() {
        return completedDate;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTeam2ShortName(String team2ShortName) {
        this.team2ShortName = team2ShortName;
    }

    public String getTeam2ShortName() {
        return team2ShortName;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public void setTeam1Score(String team1Score) {
        this.team1Score = team1Score;
    }

    public String getTeam1Score() {
        return team1Score;
    }

    public void setContestCount(String contestCount) {
        this.contestCount = contestCount;
    }

    public String getContestCount() {
        return contestCount;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setTeam1Picture(String team1Picture) {
        this.team1Picture = team1Picture;
    }

    public String getTeam1Picture() {
        return team1Picture;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setPerUserTeams(String perUserTeams) {
        this.perUserTeams = perUserTeams;
    }

    public String getPerUserTeams() {
        return perUserTeams;
    }

    public void setTeam2Picture(String team2Picture) {
        this.team2Picture = team2Picture;
    }

    public String getTeam2Picture() {
        return team2Picture;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    /**
     * Any check against this status compares text with exact spelling and case, since nothing here
     * normalizes it or maps it to fixed values.
     */
    public String getMatchStatus() {
        return matchStatus;
    }

    public void setPointsUpdatedText(String pointsUpdatedText) {
        this.pointsUpdatedText = pointsUpdatedText;
    }

    /**
     * Returned unchanged, including null, so code that displays it has to handle the absent case.
     */
    public String getPointsUpdatedText() {
        return pointsUpdatedText;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public void setTeam1ShortName(String team1ShortName) {
        this.team1ShortName = team1ShortName;
    }

    public String getTeam1ShortName() {
        return team1ShortName;
    }

    public void setTeam2Score(String team2Score) {
        this.team2Score = team2Score;
    }

    public String getTeam2Score() {
        return team2Score;
    }

    public void setLineupOut(String lineupOut) {
        this.lineupOut = lineupOut;
    }

    public String getLineupOut() {
        return lineupOut;
    }

    public void setTeam1Overs(String team1Overs) {
        this.team1Overs = team1Overs;
    }

    /**
     * Like every getter here, it returns the field reference without copying or formatting.
     * Because Strings are immutable, a caller cannot change the stored value through it.
     */
    public String getTeam1Overs() {
        return team1Overs;
    }
}
