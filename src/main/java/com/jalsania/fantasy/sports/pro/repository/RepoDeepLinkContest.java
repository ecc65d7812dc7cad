/*
 * Carries one contest's details as Gson reads them from a JSON object, with each field bound to
 * the key in its annotation. Fees, prizes, slot counts, dates and flags are all held as text. Most
 * money figures come with an _inr counterpart, and nothing here converts between the two,
 * validates them or keeps them in step. The two list fields are reachable only through their
 * setters or through Gson, because the constructor takes just the 36 string values.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unless an InstanceCreator is registered, Gson builds instances without calling the constructor
 * and fills the private fields by reflection. Any key missing from the JSON therefore leaves its
 * field null.
 */
public class RepoDeepLinkContest {

    @SerializedName("fixture_id")
    private String fixtureId;

    @SerializedName("prediction_date")
    private String predictionDate;

    /**
     * Gson builds each element as a RepoACPriceDetailsItem. A missing key leaves this null, while
     * an empty JSON array gives an empty list, so callers must handle both cases.
     */
    @SerializedName("price_details")
    private List<RepoACPriceDetailsItem> priceDetails;

    @SerializedName("price_details_text")
    private String priceDetailsText;

    @SerializedName("strike_out_value_inr")
    private String strikeOutValueInr;

    @SerializedName("price_details_text_inr")
    private String priceDetailsTextInr;

    /**
     * Held as text, so "50" and "50.0" are different strings. Parse the value before any
     * arithmetic or comparison.
     */
    @SerializedName("winning_user_percentage")
    private String winningUserPercentage;

    /**
     * A JSON number 10 arrives as "10", but a decimal such as 10.5 arrives as "10.5", and
     * Integer.parseInt on that text throws NumberFormatException.
     */
    @SerializedName("min_slots")
    private String minSlots;

    @SerializedName("players_count_refundable")
    private String playersCountRefundable;

    /**
     * Nothing here relates this value to slotsFilled or minSlots. Any comparison between them has
     * to parse all three first.
     */
    @SerializedName("no_of_slots")
    private String noOfSlots;

    @SerializedName("entry_fee")
    private String entryFee;

    @SerializedName("match_date")
    private String matchDate;

    @SerializedName("contest_type")
    private String contestType;

    @SerializedName("strike_out_value")
    private String strikeOutValue;

    @SerializedName("contest_inviter_commission_inr")
    private String contestInviterCommissionInr;

    @SerializedName("team2_short_name")
    private String team2ShortName;

    @SerializedName("team1_name")
    private String team1Name;

    @SerializedName("winning_amount")
    private String winningAmount;

    @SerializedName("per_user_teams")
    private String perUserTeams;

    @SerializedName("first_prize_amount")
    private String firstPrizeAmount;

    /**
     * Gson has no element type here, so it maps each element to generic values: JSON objects
     * become maps, arrays become lists, text becomes String, and numbers become Double. For
     * example, an element 2 comes back as 2.0.
     */
    @SerializedName("participation_details")
    private List<Object> participationDetails;

    @SerializedName("team2_picture")
    private String team2Picture;

    /**
     * Dates are plain strings with no format enforced here. Parsing them needs whatever format the
     * JSON carries.
     */
    @SerializedName("server_date")
    private String serverDate;

    /**
     * Stored exactly as received. No link to serverDate or predictionDate is computed here, so any
     * countdown is left to the caller.
     */
    @SerializedName("difference_prediction_seconds")
    private String differencePredictionSeconds;

    /**
     * contestId and contestCode are read from separate keys. Nothing here keeps the two
     * consistent.
     */
    @SerializedName("contest_id")
    private String contestId;

    @SerializedName("prize_mini_contest")
    private String prizeMiniContest;

    @SerializedName("slots_filled")
    private String slotsFilled;

    @SerializedName("winning_amount_inr")
    private String winningAmountInr;

    @SerializedName("participation_type")
    private String participationType;

    @SerializedName("entry_fee_inr")
    private String entryFeeInr;

    @SerializedName("contest_code")
    private String contestCode;

    @SerializedName("team2_name")
    private String team2Name;

    @SerializedName("team1_short_name")
    private String team1ShortName;

    @SerializedName("contest_inviter_commission")
    private String contestInviterCommission;

    /**
     * Gson matches this key letter for letter, and it is spelled differently from team2Picture's
     * key. Editing either key changes which JSON field is read, and a key the JSON lacks leaves
     * its field null.
     */
    @SerializedName("team1_pictire")
    private String team1Pictire;

    @SerializedName("ci_receive_commision")
    private String ciReceiveCommision;

    @SerializedName("first_prize_amount_inr")
    private String firstPrizeAmountInr;

    /**
     * This flag is a String, not a boolean. Gson stores a JSON true as "true" and a JSON 1 as "1",
     * so checks must match whichever form the JSON uses.
     */
    @SerializedName("is_cancelled")
    private String isCancelled;

    /**
     * All 36 parameters are Strings, in an order that differs from the field declarations.
     * Swapping two of them, say team1Name and team2Name, still compiles and stores the wrong
     * values, so match each argument to its parameter name. priceDetails and participationDetails
     * are not parameters and start as null.
     */
    public RepoDeepLinkContest(String contestId, String contestCode, String fixtureId, String entryFee, String team1Name, String team2Name, String team1ShortName, String team2ShortName, String team1Pictire, String team2Picture, String matchDate, String predictionDate, String serverDate, String differencePredictionSeconds, String noOfSlots, String perUserTeams, String contestType, String playersCountRefundable, String winningAmount, String winningAmountInr, String slotsFilled, String winningUserPercentage, String participationType, String strikeOutValue, String minSlots, String contestInviterCommission, String contestInviterCommissionInr, String prizeMiniContest, String isCancelled, String ciReceiveCommision, String firstPrizeAmount, String firstPrizeAmountInr, String strikeOutValueInr, String entryFeeInr, String priceDetailsText, String priceDetailsTextInr) {
        this.contestId = contestId;
        this.contestCode = contestCode;
        this.fixtureId = fixtureId;
        this.entryFee = entryFee;
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.team1ShortName = team1ShortName;
        this.team2ShortName = team2ShortName;
        this.team1Pictire = team1Pictire;
        this.team2Picture = team2Picture;
        this.matchDate = matchDate;
        this.predictionDate = predictionDate;
        this.serverDate = serverDate;
        this.differencePredictionSeconds = differencePredictionSeconds;
        this.noOfSlots = noOfSlots;
        this.perUserTeams = perUserTeams;
        this.contestType = contestType;
        this.playersCountRefundable = playersCountRefundable;
        this.winningAmount = winningAmount;
        this.winningAmountInr = winningAmountInr;
        this.slotsFilled = slotsFilled;
        this.winningUserPercentage = winningUserPercentage;
        this.participationType = participationType;
        this.strikeOutValue = strikeOutValue;
        this.minSlots = minSlots;
        this.contestInviterCommission = contestInviterCommission;
        this.contestInviterCommissionInr = contestInviterCommissionInr;
        this.prizeMiniContest = prizeMiniContest;
        this.isCancelled = isCancelled;
        this.ciReceiveCommision = ciReceiveCommision;
        this.firstPrizeAmount = firstPrizeAmount;
        this.firstPrizeAmountInr = firstPrizeAmountInr;
        this.strikeOutValueInr = strikeOutValueInr;
        this.entryFeeInr = entryFeeInr;
        this.priceDetailsText = priceDetailsText;
        this.priceDetailsTextInr = priceDetailsTextInr;
    }

    public void setFixtureId(String fixtureId){
        this.fixtureId = fixtureId;
    }
    public String getFixtureId(){
        return fixtureId;
    }
    public void setPredictionDate(String predictionDate){
        this.predictionDate = predictionDate;
    }
    public String getPredictionDate(){
        return predictionDate;
    }
    public void setPriceDetailsText(String priceDetailsText){
        this.priceDetailsText = priceDetailsText;
    }
    public String getPriceDetailsText(){
        return priceDetailsText;
    }
    public void setStrikeOutValueInr(String strikeOutValueInr){
        this.strikeOutValueInr = strikeOutValueInr;
    }
    public String getStrikeOutValueInr(){
        return strikeOutValueInr;
    }
    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getPriceDetails. Passing null returns the field to its no-list state.
     */
    public void setPriceDetails(List<RepoACPriceDetailsItem> priceDetails){
        this.priceDetails = priceDetails;
    }
    /**
     * Returns the stored list, not a copy, so changes to it alter this object. The result may be
     * null.
     */
    public List<RepoACPriceDetailsItem> getPriceDetails(){
        return priceDetails;
    }
    public void setWinningUserPercentage(String winningUserPercentage){
        this.winningUserPercentage = winningUserPercentage;
    }
    public String getWinningUserPercentage(){
        return winningUserPercentage;
    }
    public void setMinSlots(String minSlots){
        this.minSlots = minSlots;
    }
    public String getMinSlots(){
        return minSlots;
    }
    public void setNoOfSlots(String noOfSlots){
        this.noOfSlots = noOfSlots;
    }
    public String getNoOfSlots(){
        return noOfSlots;
    }
    public void setEntryFee(String entryFee){
        this.entryFee = entryFee;
    }
    public String getEntryFee(){
        return entryFee;
    }
    public void setMatchDate(String matchDate){
        this.matchDate = matchDate;
    }
     public String getMatchDate(){
        return matchDate;
    }

    public void setContestType(String contestType){
        this.contestType = contestType;
    }
    public String getContestType(){
        return contestType;
    }
    public void setStrikeOutValue(String strikeOutValue){
        this.strikeOutValue = strikeOutValue;
    }
    public String getStrikeOutValue(){
        return strikeOutValue;
    }
    public void setPlayersCountRefundable(String playersCountRefundable){
        this.playersCountRefundable = playersCountRefundable;
    }
    public String getPlayersCountRefundable(){
        return playersCountRefundable;
    }
    public void setContestInviterCommissionInr(String contestInviterCommissionInr){
        this.contestInviterCommissionInr = contestInviterCommissionInr;
    }
    public String getContestInviterCommissionInr(){
        return contestInviterCommissionInr;
    }
    public void setTeam2ShortName(String team2ShortName){
        this.team2ShortName = team2ShortName;
    }
    public String getTeam2ShortName(){
        return team2ShortName;
    }
    public void setTeam1Name(String team1Name){
        this.team1Name = team1Name;
    }
    public String getTeam1Name(){
        return team1Name;
    }
    public void setWinningAmount(String winningAmount){
        this.winningAmount = winningAmount;
    }
    public String getWinningAmount(){
        return winningAmount;
    }
    public void setPerUserTeams(String perUserTeams){
        this.perUserTeams = perUserTeams;
    }
    public String getPerUserTeams(){
        return perUserTeams;
    }
    public void setFirstPrizeAmount(String firstPrizeAmount){
        this.firstPrizeAmount = firstPrizeAmount;
    }
    public String getFirstPrizeAmount(){
        return firstPrizeAmount;
    }
    public void setParticipationDetails(List<Object> participationDetails){
        this.participationDetails = participationDetails;
    }

    /**
     * Returns the stored list, which may be null. Elements are generic values, so check each one
     * with instanceof before casting it.
     */
    public List<Object> getParticipationDetails(){
        return participationDetails;
    }
    public void setTeam2Picture(String team2Picture){
        this.team2Picture = team2Picture;
    }
    public String getTeam2Picture(){
        return team2Picture;
    }
    public void setServerDate(String serverDate){
        this.serverDate = serverDate;
    }
    public String getServerDate(){
        return serverDate;
    }
    public void setDifferencePredictionSeconds(String differencePredictionSeconds){
        this.differencePredictionSeconds = differencePredictionSeconds;
    }
    public String getDifferencePredictionSeconds(){
        return differencePredictionSeconds;
    }
    public void setContestId(String contestId){
        this.contestId = contestId;
    }
    /**
     * Null when Gson built this object from JSON that lacked "contest_id".
     */
    public String getContestId(){
        return contestId;
    }

    public void setPrizeMiniContest(String prizeMiniContest){
        this.prizeMiniContest = prizeMiniContest;
    }
    public String getPrizeMiniContest(){
        return prizeMiniContest;
    }
    public void setSlotsFilled(String slotsFilled){
        this.slotsFilled = slotsFilled;
    }
    public String getSlotsFilled(){
        return slotsFilled;
    }
    public void setWinningAmountInr(String winningAmountInr){
        this.winningAmountInr = winningAmountInr;
    }
    public String getWinningAmountInr(){
        return winningAmountInr;
    }
    public void setParticipationType(String participationType){
        this.participationType = participationType;
    }
    public String getParticipationType(){
        return participationType;
    }

    public void setEntryFeeInr(String entryFeeInr){
        this.entryFeeInr = entryFeeInr;
    }
    public String getEntryFeeInr(){
        return entryFeeInr;
    }
    public void setContestCode(String contestCode){
        this.contestCode = contestCode;
    }
    public String getContestCode(){
        return contestCode;
    }
    public void setTeam2Name(String team2Name){
        this.team2Name = team2Name;
    }
    public String getTeam2Name(){
        return team2Name;
    }
    public void setTeam1ShortName(String team1ShortName){
        this.team1ShortName = team1ShortName;
    }
    public String getTeam1ShortName(){
        return team1ShortName;
    }
    /**
     * Setting this field does not update priceDetailsText, and setting that one does not update
     * this.
     */
    public void setPriceDetailsTextInr(String priceDetailsTextInr){
        this.priceDetailsTextInr = priceDetailsTextInr;
    }
    public String getPriceDetailsTextInr(){
        return priceDetailsTextInr;
    }
    public void setContestInviterCommission(String contestInviterCommission){
        this.contestInviterCommission = contestInviterCommission;
    }
    public String getContestInviterCommission(){
        return contestInviterCommission;
    }
    public void setTeam1Pictire(String team1Pictire){
        this.team1Pictire = team1Pictire;
    }
    public String getTeam1Pictire(){
        return team1Pictire;
    }
    public void setCiReceiveCommision(String ciReceiveCommision){
        this.ciReceiveCommision = ciReceiveCommision;
    }
    public String getCiReceiveCommision(){
        return ciReceiveCommision;
    }
    public void setFirstPrizeAmountInr(String firstPrizeAmountInr){
        this.firstPrizeAmountInr = firstPrizeAmountInr;
    }
    public String getFirstPrizeAmountInr(){
        return firstPrizeAmountInr;
    }

    /**
     * Accepts any string without normalising it, so "1" and "true" stay different values.
     */
    public void setIsCancelled(String isCancelled){
        this.isCancelled = isCancelled;
    }
    /**
     * Returns the raw text, which may be null. "1".equals(getIsCancelled()) avoids a
     * NullPointerException, while calling equals on the result throws one when the key was absent.
     */
    public String getIsCancelled(){
        return isCancelled;
    }
}
