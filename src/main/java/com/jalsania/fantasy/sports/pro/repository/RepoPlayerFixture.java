/*
 * Holds one entry's contest result as read from JSON through Gson. Each @SerializedName binds a
 * snake_case key to a private field, and nested player rows land in a list of
 * RepoPlayerFixtureItem. The constructor sets all eleven fields at once for code that builds an
 * entry by hand. No setters are declared, so only that constructor or Gson's reflection writes the
 * fields. Points, rank and amounts are kept as strings for callers to parse.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepoPlayerFixture {

    @SerializedName("contest_play_id")
    private String contestPlayId;

    public String getContestPlayId() {
        return contestPlayId;
    }

    @SerializedName("contest_code")
    private String contestCode;

    public String getContestCode() {
        return contestCode;
    }

    @SerializedName("team_value")
    private String teamValue;

    public String getTeamValue() {
        return teamValue;
    }

    @SerializedName("contest_winning_amount")
    private String contestWinningAmount;

    public String getContestWinningAmount() {
        return contestWinningAmount;
    }

    /**
     * Stays null, not empty, when the JSON has no players key or when null is passed to the
     * constructor.
     */
    @SerializedName("players")
    private List<RepoPlayerFixtureItem> players;

    public List<RepoPlayerFixtureItem> getPlayers() {
        return players;
    }


    /**
     * Typed as Object, so Gson stores whatever JSON type arrives under points_updatedon, such as
     * null, a string or a number, and readers must check its type before casting.
     */
    @SerializedName("points_updatedon")
    private Object pointsUpdatedon;

    public Object getPointsUpdatedon() {
        return pointsUpdatedon;
    }

    @SerializedName("contest_points")
    private String contestPoints;

    public String getContestPoints() {
        return contestPoints;
    }

    @SerializedName("user_rank")
    private String userRank;

    public String getUserRank() {
        return userRank;
    }

    @SerializedName("contest_id")
    private String contestId;

    public String getContestId() {
        return contestId;
    }

    @SerializedName("team_name")
    private String teamName;

    public String getTeamName() {
        return teamName;
    }

    @SerializedName("contest_winning_amount_inr")
    private String contestWinningAmountInr;

    public String getContestWinningAmountInr() {
        return contestWinningAmountInr;
    }

    /**
     * Parameter order differs from field order: contestId comes second and teamName fourth. Most
     * parameters are String, so swapped arguments compile and silently land in the wrong fields.
     */
    public RepoPlayerFixture(String contestPlayId, String contestId, String contestCode, String teamName, String teamValue, String contestPoints, String userRank, Object pointsUpdatedon, String contestWinningAmount, String contestWinningAmountInr, List<RepoPlayerFixtureItem> players){

        this.contestPlayId = contestPlayId;
        this.contestId = contestId;
        this.contestCode = contestCode;
        this.teamName = teamName;
        this.teamValue = teamValue;
        this.contestPoints = contestPoints;
        this.userRank = userRank;
        this.pointsUpdatedon = pointsUpdatedon;
        this.contestWinningAmount = contestWinningAmount;
        this.contestWinningAmountInr = contestWinningAmountInr;
        this.players = players;
    }
}
