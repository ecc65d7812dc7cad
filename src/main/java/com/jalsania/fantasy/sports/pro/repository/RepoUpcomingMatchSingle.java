/*
 * Holds just the timing and short team names of a single match. It uses the same five JSON keys as
 * the matching fields of RepoUpcomingMatch, so Gson binds them the same way. Values come from Gson
 * or from the constructor, whose argument order matches the field order. Each field has a plain
 * getter and setter with no checks.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoUpcomingMatchSingle {

    @SerializedName("match_date")
    private String matchDate;

    @SerializedName("server_date")
    private String serverDate;

    /**
     * A string like the dates, so code that needs it as a number must parse it and handle null
     * when the key is absent.
     */
    @SerializedName("difference_seconds")
    private String differenceSeconds;

    @SerializedName("team1_short_name")
    private String team1ShortName;

    @SerializedName("team2_short_name")
    private String team2ShortName;

    public void setTeam1ShortName(String team1ShortName) {
        this.team1ShortName = team1ShortName;
    }

    public String getTeam1ShortName() {
        return team1ShortName;
    }

    public void setDifferenceSeconds(String differenceSeconds) {
        this.differenceSeconds = differenceSeconds;
    }

    public String getDifferenceSeconds() {
        return differenceSeconds;
    }

    public void setTeam2ShortName(String team2ShortName) {
        this.team2ShortName = team2ShortName;
    }

    public String getTeam2ShortName() {
        return team2ShortName;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchDate() {
        return matchDate;
    }

    /**
     * All five parameters are String, so swapping matchDate and serverDate, for example, compiles
     * and stores each in the other's field.
     */
    public RepoUpcomingMatchSingle(String matchDate, String serverDate, String differenceSeconds, String team1ShortName, String team2ShortName) {

        this.matchDate = matchDate;
        this.serverDate = serverDate;
        this.differenceSeconds = differenceSeconds;
        this.team1ShortName = team1ShortName;
        this.team2ShortName = team2ShortName;
    }

}
