/*
 * Holds one entered team's roster as Gson reads it: the entry's identifiers, team name and user,
 * plus eleven player slots, each a playerN field matched with a playerNId field. The slots are
 * separate fields rather than an array, so code that walks the roster must call all eleven getter
 * pairs. Nothing here checks that a playerN and its playerNId belong together, or that the ids are
 * distinct.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields by reflection. A key absent from the JSON leaves its field null; for
 * example, JSON with only player1 to player10 leaves player11 and player11Id null.
 */
public class RepoGeneratePdf {

    @SerializedName("contest_play_id")
    private String contestPlayId;

    /**
     * Tied to player1Id only by the shared number in the key. The same pairing runs from 1 up to
     * 11.
     */
    @SerializedName("player1")
    private String player1;

    /**
     * A single string. Nothing here splits it or checks it against the eleven slot fields.
     */
    @SerializedName("contest_players")
    private String contestPlayers;

    @SerializedName("player9")
    private String player9;

    @SerializedName("team_name")
    private String teamName;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("player2")
    private String player2;

    @SerializedName("player10")
    private String player10;

    @SerializedName("player4")
    private String player4;

    @SerializedName("player6")
    private String player6;

    @SerializedName("player8")
    private String player8;

    @SerializedName("player5")
    private String player5;

    @SerializedName("player11")
    private String player11;

    @SerializedName("player3")
    private String player3;

    @SerializedName("player7")
    private String player7;

    /**
     * Ids are held as text. Gson turns a JSON number 57 into "57", so compare ids as strings or
     * parse both sides.
     */
    @SerializedName("player1_id")
    private String player1Id;

    @SerializedName("player2_id")
    private String player2Id;

    @SerializedName("player3_id")
    private String player3Id;

    @SerializedName("player4_id")
    private String player4Id;

    @SerializedName("player5_id")
    private String player5Id;

    @SerializedName("player6_id")
    private String player6Id;

    @SerializedName("player7_id")
    private String player7Id;

    @SerializedName("player8_id")
    private String player8Id;

    @SerializedName("player9_id")
    private String player9Id;

    @SerializedName("player10_id")
    private String player10Id;

    @SerializedName("player11_id")
    private String player11Id;

    /**
     * Takes 26 Strings: the four entry values, then player1 to player11, then player1Id to
     * player11Id. This grouping differs from the field declarations. For example, the fifth
     * argument sets player1 and the sixteenth sets player1Id. Every parameter has the same type,
     * so a shifted argument still compiles and fills the wrong slot.
     */
    public RepoGeneratePdf(String contestPlayId, String contestPlayers, String teamName, String userId, String player1,
                           String player2, String player3, String player4, String player5, String player6, String player7,
                           String player8, String player9, String player10, String player11, String player1Id,
                           String player2Id, String player3Id, String player4Id, String player5Id, String player6Id,
                           String player7Id, String player8Id, String player9Id, String player10Id, String player11Id) {
        this.contestPlayId = contestPlayId;
        this.contestPlayers = contestPlayers;
        this.teamName = teamName;
        this.userId = userId;
        this.player1 = player1;
        this.player2 = player2;
        this.player3 = player3;
        this.player4 = player4;
        this.player5 = player5;
        this.player6 = player6;
        this.player7 = player7;
        this.player8 = player8;
        this.player9 = player9;
        this.player10 = player10;
        this.player11 = player11;
        this.player1Id = player1Id;
        this.player2Id = player2Id;
        this.player3Id = player3Id;
        this.player4Id = player4Id;
        this.player5Id = player5Id;
        this.player6Id = player6Id;
        this.player7Id = player7Id;
        this.player8Id = player8Id;
        this.player9Id = player9Id;
        this.player10Id = player10Id;
        this.player11Id = player11Id;
    }

    /**
     * Each setter changes one field only. To replace a player, call both setPlayerN and
     * setPlayerNId, or that slot's name and id will refer to different entries.
     */
    public void setPlayer11(String player11){
        this.player11 = player11;
    }
    public String getPlayer11(){
        return player11;
    }
    public void setPlayer10(String player10){
        this.player10 = player10;
    }
    public String getPlayer10(){
        return player10;
    }
    /**
     * The accessors are in no numeric order, and each one reads or writes only its own field.
     */
    public void setPlayer1Id(String player1Id){
        this.player1Id = player1Id;
    }
    public String getPlayer1Id(){
        return player1Id;
    }
    public void setPlayer3Id(String player3Id){
        this.player3Id = player3Id;
    }
    public String getPlayer3Id(){
        return player3Id;
    }
    public void setPlayer11Id(String player11Id){
        this.player11Id = player11Id;
    }
    public String getPlayer11Id(){
        return player11Id;
    }
    public void setPlayer7Id(String player7Id){
        this.player7Id = player7Id;
    }
    public String getPlayer7Id(){
        return player7Id;
    }
    public void setPlayer5Id(String player5Id){
        this.player5Id = player5Id;
    }
    public String getPlayer5Id(){
        return player5Id;
    }
    public void setPlayer9Id(String player9Id){
        this.player9Id = player9Id;
    }
    public String getPlayer9Id(){
        return player9Id;
    }
    public void setPlayer5(String player5){
        this.player5 = player5;
    }
    public String getPlayer5(){
        return player5;
    }
    public void setPlayer6(String player6){
        this.player6 = player6;
    }
    public String getPlayer6(){
        return player6;
    }
    public void setPlayer7(String player7){
        this.player7 = player7;
    }
    public String getPlayer7(){
        return player7;
    }
    public void setPlayer8(String player8){
        this.player8 = player8;
    }
    public String getPlayer8(){
        return player8;
    }
    public void setPlayer1(String player1){
        this.player1 = player1;
    }
    public String getPlayer1(){
        return player1;
    }
    public void setPlayer2(String player2){
        this.player2 = player2;
    }
    public String getPlayer2(){
        return player2;
    }
    public void setPlayer3(String player3){
        this.player3 = player3;
    }
    public String getPlayer3(){
        return player3;
    }
    public void setPlayer4(String player4){
        this.player4 = player4;
    }
    public String getPlayer4(){
        return player4;
    }
    /**
     * Stores the text as given; the slot fields are left unchanged.
     */
    public void setContestPlayers(String contestPlayers){
        this.contestPlayers = contestPlayers;
    }
    public String getContestPlayers(){
        return contestPlayers;
    }
    public void setPlayer9(String player9){
        this.player9 = player9;
    }
    public String getPlayer9(){
        return player9;
    }
    public void setTeamName(String teamName){
        this.teamName = teamName;
    }
    public String getTeamName(){
        return teamName;
    }
    /**
     * Nothing here links contestPlayId to userId or checks that either is present.
     */
    public void setContestPlayId(String contestPlayId){
        this.contestPlayId = contestPlayId;
    }
    public String getContestPlayId(){
        return contestPlayId;
    }
    public void setUserId(String userId){
        this.userId = userId;
    }
    public String getUserId(){
        return userId;
    }
    public void setPlayer2Id(String player2Id){
        this.player2Id = player2Id;
    }
    public String getPlayer2Id(){
        return player2Id;
    }
    public void setPlayer10Id(String player10Id){
        this.player10Id = player10Id;
    }
    public String getPlayer10Id(){
        return player10Id;
    }
    public void setPlayer4Id(String player4Id){
        this.player4Id = player4Id;
    }
    public String getPlayer4Id(){
        return player4Id;
    }
    public void setPlayer6Id(String player6Id){
        this.player6Id = player6Id;
    }
    public String getPlayer6Id(){
        return player6Id;
    }
    public void setPlayer8Id(String player8Id){
        this.player8Id = player8Id;
    }
    public String getPlayer8Id(){
        // Returns null when the JSON lacked "player8_id", even if player8 is set.
        return player8Id;
    }
}
