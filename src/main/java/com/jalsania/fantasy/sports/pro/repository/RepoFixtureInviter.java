/*
 * Holds one inviter's record for a fixture as Gson reads it: user identity, team name, invite
 * count and commission figures, each bound to the JSON key in its annotation. All seven values are
 * Strings, stored and returned unchanged, with no parsing or cross-checks between them.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoFixtureInviter {

    @SerializedName("user_name")
    private String userName;

    @SerializedName("invite_commision")
    private String inviteCommision;

    @SerializedName("invite_commision_inr")
    private String inviteCommisionInr;

    @SerializedName("user_id")
    private String userId;

    /**
     * Gson turns a JSON number 4 into the text "4", so parse this value before doing arithmetic
     * with it.
     */
    @SerializedName("invite_count")
    private String inviteCount;


    @SerializedName("ci_commision")
    private String ciCommision;


    @SerializedName("team_name")
    private String teamName;

    /**
     * The parameter order (userName, teamName, userId, inviteCount and then the three commissions)
     * differs from the field order. All seven are Strings, so a swapped pair still compiles. Gson
     * does not call this constructor when it reads JSON.
     */
    public RepoFixtureInviter(String userName, String teamName, String userId, String inviteCount, String inviteCommision, String inviteCommisionInr, String ciCommision) {
        this.userName = userName;
        this.teamName = teamName;
        this.userId = userId;
        this.inviteCount = inviteCount;
        this.inviteCommision = inviteCommision;
        this.inviteCommisionInr = inviteCommisionInr;
        this.ciCommision = ciCommision;
    }

    public void setInviteCommision(String inviteCommision){
        this.inviteCommision = inviteCommision;
    }
    public String getInviteCommision(){
        return inviteCommision;
    }
    public void setInviteCommisionInr(String inviteCommisionInr){
        this.inviteCommisionInr = inviteCommisionInr;
    }
    public String getInviteCommisionInr(){
        return inviteCommisionInr;
    }

    public void setUserId(String userId){
        this.userId = userId;
    }
    public String getUserId(){
        return userId;
    }
    public void setUserName(String userName){
        this.userName = userName;
    }
    public String getUserName(){
        return userName;
    }
    public void setCiCommision(String ciCommision){
        this.ciCommision = ciCommision;
    }
    public String getCiCommision(){
        return ciCommision;
    }
    public void setInviteCount(String inviteCount){
        this.inviteCount = inviteCount;
    }
    public String getInviteCount(){
        return inviteCount;
    }
    public void setTeamName(String teamName){
        this.teamName = teamName;
    }
    public String getTeamName(){
        return teamName;
    }
}
