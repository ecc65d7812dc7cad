/*
 * Carries one row of data between JSON and Java. Gson fills the ten private String fields by the
 * key in each @SerializedName, and other code reads or replaces values through the getter/setter
 * pairs. Every value is held as unparsed text, including the rank, the points and both amounts, so
 * any arithmetic or ordering must parse it first.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoLeaderBoard {

    /**
     * Gson matches on the key in the annotation, not on the Java field name, when reading and when
     * writing. Renaming a field is harmless, but changing a key breaks the mapping.
     */
    @SerializedName("contest_play_id")
    private String contestPlayId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("user_rank")
    private String userRank;
    @SerializedName("contest_points")
    private String contestPoints;
    @SerializedName("team_value")
    private String teamValue;
    @SerializedName("team_name")
    private String teamName;
    @SerializedName("contest_players")
    private String contestPlayers;
    @SerializedName("contest_winning_amount")
    private String contestWinningAmount;
    @SerializedName("contest_winning_amount_inr")
    private String contestWinningAmountInr;

    /**
     * Arguments are positional and all are Strings, so a swapped pair still compiles; this order
     * matches the field declaration order. Gson does not call this constructor when deserializing,
     * since no no-argument constructor exists, so any key absent from the JSON leaves its field
     * null.
     */
    public RepoLeaderBoard(String contestPlayId, String userId, String userName, String userRank, String contestPoints, String teamValue, String teamName, String contestPlayers, String contestWinningAmount, String contestWinningAmountInr) {
        this.contestPlayId = contestPlayId;
        this.userId = userId;
        this.userName = userName;
        this.userRank = userRank;
        this.contestPoints = contestPoints;
        this.teamValue = teamValue;
        this.teamName = teamName;
        this.contestPlayers = contestPlayers;
        this.contestWinningAmount = contestWinningAmount;
        this.contestWinningAmountInr = contestWinningAmountInr;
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

    public void setContestWinningAmount(String contestWinningAmount) {
        this.contestWinningAmount = contestWinningAmount;
    }

    public String getContestWinningAmount() {
        return contestWinningAmount;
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

    /**
     * Rank is stored as text, so comparing ranks as strings puts "10" before "9"; parse to a
     * number before sorting.
     */
    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public String getUserRank() {
        return userRank;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName;
    }

    /**
     * Setting this amount does not touch contestWinningAmount; the two are stored independently
     * and nothing here converts between them.
     */
    public void setContestWinningAmountInr(String contestWinningAmountInr) {
        this.contestWinningAmountInr = contestWinningAmountInr;
    }

    public String getContestWinningAmountInr() {
        return contestWinningAmountInr;
    }
}
