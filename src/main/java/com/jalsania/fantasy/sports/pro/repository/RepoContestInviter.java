/*
 * Holds one contest's inviter figures as Gson reads them, with each field bound to the JSON key in
 * its annotation. There are two commission strings, an invited count and a share limit. Every
 * value is kept as text, and nothing here parses, checks or relates the values.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoContestInviter {

    @SerializedName("invite_commision")
    private String inviteCommision;

    @SerializedName("invite_commision_inr")
    private String inviteCommisionInr;

    /**
     * Gson turns a JSON number 3 into the text "3", so a caller that compares this count with
     * inviterShareLimit must parse both values first.
     */
    @SerializedName("invited_count")
    private String invitedCount;

    @SerializedName("inviter_share_limit")
    private String inviterShareLimit;

    public RepoContestInviter(String inviteCommision, String inviteCommisionInr, String invitedCount, String inviterShareLimit) {
        this.inviteCommision = inviteCommision;
        this.inviteCommisionInr = inviteCommisionInr;
        this.invitedCount = invitedCount;
        this.inviterShareLimit = inviterShareLimit;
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

    public void setInvitedCount(String invitedCount){
        this.invitedCount = invitedCount;
    }

    public String getInvitedCount(){
        return invitedCount;
    }

    public void setInviterShareLimit(String inviterShareLimit){
        this.inviterShareLimit = inviterShareLimit;
    }

    public String getInviterShareLimit(){
        return inviterShareLimit;
    }

}
