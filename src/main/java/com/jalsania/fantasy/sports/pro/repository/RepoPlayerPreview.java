/*
 * Describes one player for a preview list, with fields read from snake_case JSON keys through Gson
 * or set by the twelve-argument constructor. Score and prize values are all kept as strings:
 * points, points_obtained, total_points, multiplier and both winning amounts. Apart from the
 * constructor, the only writable state is the isChecked flag. A list can toggle it through
 * setChecked while the JSON-backed fields keep the values they were built with.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoPlayerPreview {

    @SerializedName("player_id")
    private String playerId;

    public String getPlayerId() {
        return playerId;
    }

    @SerializedName("player_name")
    private String playerName;

    @SerializedName("multiplier")
    private String multiplier;

    @SerializedName("points_obtained")
    private String pointsObtained;

    @SerializedName("total_points")
    private String totalPoints;

    @SerializedName("contest_winning_amount")
    private String contestWinningAmount;

    @SerializedName("contest_winning_amount_inr")
    private String contestWinningAmountInr;

    public String getContestWinningAmountInr() {
        return contestWinningAmountInr;
    }

    @SerializedName("nationality")
    private String nationality;

    public String getContestWinningAmount() {
        return contestWinningAmount;
    }

    @SerializedName("team_name")
    private String teamName;

    public String getNationality() {
        return nationality;
    }

    @SerializedName("points")
    private String points;

    public String getTeamName() {
        return teamName;
    }

    @SerializedName("player_picture")
    private String playerPicture;

    public String getPlayerPicture() {
        return playerPicture;
    }

    @SerializedName("player_type")
    private String playerType;

    public String getPointsObtained() {
        return pointsObtained;
    }

    public String getTotalPoints() {
        return totalPoints;
    }


    public String getMultiplier() {
        return multiplier;
    }

    /**
     * Arguments follow this parameter order, not the field declaration order. All twelve are
     * String, so passing points where playerName belongs, for example, compiles and silently
     * stores the wrong value.
     */
    public RepoPlayerPreview(String playerId, String playerName, String points, String playerPicture,String playerType,
                             String multiplier,String pointsObtained,String totalPoints, String contestWinningAmount,
                             String  contestWinningAmountInr, String nationality,String teamName){

        this.playerId = playerId;
        this.playerName = playerName;
        this.points = points;
        this.playerPicture = playerPicture;
        this.playerType = playerType;
        this.multiplier = multiplier;
        this.pointsObtained = pointsObtained;
        this.totalPoints = totalPoints;
        this.contestWinningAmount = contestWinningAmount;
        this.contestWinningAmountInr = contestWinningAmountInr;
        this.nationality = nationality;
        this.teamName = teamName;
    }


    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerType() {
        return playerType;
    }

    public String getPoints() {
        return points;
    }

    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
