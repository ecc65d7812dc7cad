/*
 * Holds one player row inside a RepoPlayerFixture's players list, filled by Gson from snake_case
 * keys. With no constructor or setters declared, only Gson or other reflection gives its fields
 * values. Every value, including multiplier and points_obtained, stays a string for callers to
 * parse.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoPlayerFixtureItem {

    @SerializedName("multiplier")
    private String multiplier;

    public String getMultiplier() {
        return multiplier;
    }

    @SerializedName("player_id")
    private String playerId;

    public String getPlayerId() {
        return playerId;
    }

    @SerializedName("player_type")
    private String playerType;

    public String getPlayerType() {
        return playerType;
    }

    @SerializedName("points_obtained")
    private String pointsObtained;

    public String getPointsObtained() {
        return pointsObtained;
    }



    @SerializedName("player_picture")
    private String playerPicture;

    public String getPlayerPicture() {
        return playerPicture;
    }

    @SerializedName("player_name")
    private String playerName;

    public String getPlayerName() {
        return playerName;
    }

}
