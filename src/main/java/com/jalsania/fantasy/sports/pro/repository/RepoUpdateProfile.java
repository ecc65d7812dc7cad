package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the update_profile reply. Only the team name is read.
 */
public class RepoUpdateProfile {

    @SerializedName("team_name")
    private String teamName;

    public RepoUpdateProfile(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamName() {
        return teamName;
    }
}
