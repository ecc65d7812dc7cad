/*
 * Holds one data row that Gson maps from JSON through the @SerializedName keys, with getter/setter
 * pairs so other code can read and change it. Compared with the plain leaderboard row, it adds the
 * joined_on, contest_id, is_dummy and won_amount keys. It also stores user_rank as an int rather
 * than text, so Gson parses that value while reading. All other values stay as raw strings,
 * including the is_dummy flag, which must be compared as text.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoLeaderBoardOwn {

    @SerializedName("user_name")
    private String userName;
    @SerializedName("team_value")
    private String teamValue;
    @SerializedName("contest_players")
    private String contestPlayers;
    @SerializedName("contest_points")
    private String contestPoints;
    @SerializedName("joined_on")
    private String joinedOn;
    @SerializedName("contest_id")
    private String contestId;
    @SerializedName("team_name")
    private String teamName;
    @SerializedName("contest_winning_amount_inr")
    private String contestWinningAmountInr;
    /**
     * This is a String, not a boolean, so any check must compare its text; null means the key was
     * missing from the JSON.
     */
    @SerializedName("is_dummy")
    private String isDummy;
    @SerializedName("contest_play_id")
    private String contestPlayId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("contest_winning_amount")
    private String contestWinningAmount;
    @SerializedName("won_amount")
    private String wonAmount;
    /**
     * Because this is a primitive int, a missing user_rank key leaves 0 rather than null. A value
     * Gson cannot read as a number makes the whole parse fail instead of being stored.
     */
    @SerializedName("user_rank")
    private int userRank;

    /**
     * The 14 arguments do not follow the field order: the int rank comes first and contestPoints
     * last. The thirteen String parameters can be swapped without a compile error; for example,
     * passing contestId and contestPlayId (8th and 9th) the wrong way round silently stores each
     * in the other's field. Gson bypasses this constructor when reading JSON.
     */
    public RepoLeaderBoardOwn(int userRank, String teamName, String userId, String userName, String isDummy,
                              String joinedOn,String wonAmount, String contestId, String contestPlayId, String teamValue,String
            contestPlayers,String contestWinningAmount,String
            contestWinningAmountInr, String contestPoints) {
        this.userRank = userRank;
        this.teamName = teamName;
        this.userId = userId;
        this.userName= userName;
        this.isDummy = isDummy;
        this.joinedOn= joinedOn;
        this.wonAmount= wonAmount;
        this.contestId = contestId;
        this.contestPlayId = contestPlayId;
        this.teamValue = teamValue;
        this.contestPlayers = contestPlayers;
        this.contestWinningAmount = contestWinningAmount;
        this.contestWinningAmountInr = contestWinningAmountInr;
        this.contestPoints = contestPoints;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setTeamValue(String teamValue) {
        this.teamValue = teamValue;
    }

    public String getTeamValue() {
        return teamValue;
    }

    public void setContestPlayers(String contestPlayers) {
        this.contestPlayers = contestPlayers;
    }

    public String getContestPlayers() {
        return contestPlayers;
    }

    public void setContestPoints(String contestPoints) {
        this.contestPoints = contestPoints;
    }

    public String getContestPoints() {
        return contestPoints;
    }

    public void setJoinedOn(String joinedOn) {
        this.joinedOn = joinedOn;
    }

    public String getJoinedOn() {
        return joinedOn;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getContestId() {
        return contestId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setContestWinningAmountInr(String contestWinningAmountInr) {
        this.contestWinningAmountInr = contestWinningAmountInr;
    }

    public String getContestWinningAmountInr() {
        return contestWinningAmountInr;
    }

    public void setIsDummy(String isDummy) {
        this.isDummy = isDummy;
    }

    public String getIsDummy() {
        return isDummy;
    }

    public void setContestPlayId(String contestPlayId) {
        this.contestPlayId = contestPlayId;
    }

    public String getContestPlayId() {
        return contestPlayId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setContestWinningAmount(String contestWinningAmount) {
        this.contestWinningAmount = contestWinningAmount;
    }

    public String getContestWinningAmount() {
        return contestWinningAmount;
    }

    /**
     * wonAmount is stored separately from contestWinningAmount and contestWinningAmountInr, and
     * nothing in this class derives any one of them from another.
     */
    public void setWonAmount(String wonAmount) {
        this.wonAmount = wonAmount;
    }

    public String getWonAmount() {
        return wonAmount;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }

    /**
     * Returns the primitive, so unlike the String getters it never yields null. A result of 0 can
     * mean either a real zero or a missing key.
     */
    public int getUserRank() {
        return userRank;
    }

}
