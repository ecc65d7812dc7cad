/*
 * Describes one upcoming fixture between two teams as sent by the server: team names, short names,
 * pictures, dates, counts and scores. Each is bound to a snake_case JSON key through Gson. The
 * sixteen-argument constructor fills most fields for code that builds a match by hand. Seven
 * fields get values only through Gson or their setters: the two scores, the two overs,
 * fixtureImage, description and pointsUpdatedText. Every field is a string with a plain getter and
 * setter, and nothing here parses or checks dates, counts or seconds.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoUpcomingMatch {
    /**
     * The setter and getter for fixtureId come before the field itself, which Java allows; the
     * field is declared further down with the fixture_id key.
     */
    public void setFixtureId(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    public String getFixtureId() {
        return fixtureId;
    }

    @SerializedName("fixture_image")
    private String fixtureImage;

    public void setFixtureImage(String fixtureImage) {
        this.fixtureImage = fixtureImage;
    }

    public String getFixtureImage() {
        return fixtureImage;
    }

    @SerializedName("team2_overs")
    private String team2Overs;

    public void setTeam2Overs(String team2Overs) {
        this.team2Overs = team2Overs;
    }

    public String getTeam2Overs() {
        return team2Overs;
    }

    @SerializedName("team1_picture")
    private String team1Picture;

    public void setTeam1Picture(String team1Picture) {
        this.team1Picture = team1Picture;
    }

    public String getTeam1Picture() {
        return team1Picture;
    }

    @SerializedName("icon_image")
    private String iconImage;

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public String getIconImage() {
        return iconImage;
    }

    @SerializedName("description")
    private String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @SerializedName("team2_picture")
    private String team2Picture;

    public void setTeam2Picture(String team2Picture) {
        this.team2Picture = team2Picture;
    }

    public String getTeam2Picture() {
        return team2Picture;
    }

    /**
     * serverDate, matchDate and differenceSeconds arrive as separate strings, and the class
     * derives none of them from the others. Code that needs the gap as a number parses
     * differenceSeconds itself and must handle null when the key is absent.
     */
    @SerializedName("server_date")
    private String serverDate;

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public String getServerDate() {
        return serverDate;
    }



    @SerializedName("match_date")
    private String matchDate;

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchDate() {
        return matchDate;
    }

    /**
     * teamCount and contestCount are strings, so a missing key yields null rather than 0, and
     * callers must parse them before comparing numbers.
     */
    @SerializedName("team_count")
    private String teamCount;

    public void setTeamCount(String teamCount) {
        this.teamCount = teamCount;
    }

    public String getTeamCount() {
        return teamCount;
    }

    @SerializedName("points_updated_text")
    private String pointsUpdatedText;

    public void setPointsUpdatedText(String pointsUpdatedText) {
        this.pointsUpdatedText = pointsUpdatedText;
    }

    public String getPointsUpdatedText() {
        return pointsUpdatedText;
    }

    @SerializedName("tournament_name")
    private String tournamentName;

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    @SerializedName("team2_name")
    private String team2Name;

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    @SerializedName("team1_short_name")
    private String team1ShortName;

    public void setTeam1ShortName(String team1ShortName) {
        this.team1ShortName = team1ShortName;
    }

    public String getTeam1ShortName() {
        return team1ShortName;
    }

    @SerializedName("difference_seconds")
    private String differenceSeconds;

    public void setDifferenceSeconds(String differenceSeconds) {
        this.differenceSeconds = differenceSeconds;
    }

    public String getDifferenceSeconds() {
        return differenceSeconds;
    }

    @SerializedName("team2_score")
    private String team2Score;

    public void setTeam2Score(String team2Score) {
        this.team2Score = team2Score;
    }

    public String getTeam2Score() {
        return team2Score;
    }

    @SerializedName("team2_short_name")
    private String team2ShortName;

    public void setTeam2ShortName(String team2ShortName) {
        this.team2ShortName = team2ShortName;
    }

    public String getTeam2ShortName() {
        return team2ShortName;
    }

    /**
     * Kept as a string from lineup_out. Nothing here limits it to a flag value, so its meaning
     * rests on the strings the server sends.
     */
    @SerializedName("lineup_out")
    private String lineupOut;

    public void setLineupOut(String lineupOut) {
        this.lineupOut = lineupOut;
    }

    public String getLineupOut() {
        return lineupOut;
    }

    @SerializedName("team1_name")
    private String team1Name;

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    @SerializedName("team1_overs")
    private String team1Overs;

    public void setTeam1Overs(String team1Overs) {
        this.team1Overs = team1Overs;
    }

    public String getTeam1Overs() {
        return team1Overs;
    }

    /**
     * Like team2Score and both overs fields, this is not set by the constructor, so a hand-built
     * match leaves it null until setTeam1Score is called.
     */
    @SerializedName("team1_score")
    private String team1Score;

    public void setTeam1Score(String team1Score) {
        this.team1Score = team1Score;
    }

    public String getTeam1Score() {
        return team1Score;
    }

    @SerializedName("fixture_id")
    private String fixtureId;


    /**
     * Filled by the constructor's last argument, apicontestCount.
     */
    @SerializedName("contest_count")
            private String contestCount;



    public void setContestCount(String contestCount) {
        this.contestCount = contestCount;
    }

    public String getContestCount() {
        return contestCount;
    }


    @SerializedName("announcement")
            private String announcement;



    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getAnnouncement() {
        return announcement;
    }


    /**
     * Maps api-prefixed arguments to fields. Two differ by name: apiMatchSeconds fills
     * differenceSeconds and apiLineOut fills lineupOut. All sixteen are String and their order is
     * not the field order, so a shifted argument compiles and lands in the wrong field.
     */
    public RepoUpcomingMatch(String apiFixtureId, String apiTournamentName, String apiTeam1Name, String apiTeam2Name,
                             String apiTeam1ShortName, String apiTeam2ShortName, String apiTeam1Picture,String apiTeam2Picture,
                             String apiMatchDate, String apiServerDate, String apiMatchSeconds,String apiLineOut,
                             String apiAnnouncement, String apiIconImage, String apiteamCount, String apicontestCount) {

        this.fixtureId = apiFixtureId;
        this.tournamentName = apiTournamentName;
        this.team1Name = apiTeam1Name;
        this.team2Name = apiTeam2Name;
        this.team1ShortName = apiTeam1ShortName;
        this.team2ShortName = apiTeam2ShortName;
        this.team1Picture = apiTeam1Picture;
        this.team2Picture = apiTeam2Picture;
        this.matchDate = apiMatchDate;
        this.serverDate = apiServerDate;
        this.differenceSeconds = apiMatchSeconds;
        this.lineupOut = apiLineOut;
        this.announcement = apiAnnouncement;
        this.iconImage = apiIconImage;
        this.teamCount = apiteamCount;
        this.contestCount = apicontestCount;
    }
}
