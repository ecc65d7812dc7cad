/*
 * Holds one contest record that is exchanged in JSON through Gson, with every scalar stored as a
 * String alongside two nested lists, one of PriceDetailsItem and one of RepoMyTeam. Gson binds
 * each field to the key in its @SerializedName annotation, so renaming a Java field leaves the
 * JSON unchanged, while editing an annotation string changes which key is read or written. Code
 * can also build an instance through the constructor and adjust it through the getter and setter
 * pairs, which only read or assign fields. No method parses, validates or cross-checks values, so
 * amounts, counts, dates and flags reach callers exactly as supplied.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mutable and without synchronization: any field can be replaced after construction through its
 * setter, so an instance shared between threads needs outside coordination.
 */
public class RepoMyContest {

    /**
     * Only Gson or setPriceDetails fills this list, because the constructor takes no argument for
     * it, so an instance built with the constructor returns null from getPriceDetails until the
     * setter is called.
     */
    @SerializedName("price_details")
    private List<PriceDetailsItem> priceDetails;

    /**
     * The two identifiers are independent text; nothing links contestId to contestCode, so
     * changing one never updates the other.
     */
    @SerializedName("contest_id")
    private String contestId;

    @SerializedName("contest_code")
    private String contestCode;

    @SerializedName("contest_type")
    private String contestType;

    @SerializedName("entry_fee")
    private String entryFee;

    /**
     * Several amounts here have an _inr twin in a separate field; nothing converts between the
     * two, so setting one leaves the other at its old value, and a caller that needs them to agree
     * must update both.
     */
    @SerializedName("winning_amount")
    private String winningAmount;

    @SerializedName("winning_amount_inr")
    private String winningAmountInr;

    /**
     * Slot counts stay as text: "no_of_slots":"100" and "slots_filled":"37" are stored as "100"
     * and "37", so remaining slots need the caller to parse both, 100 - 37 = 63, and to handle
     * null or non-numeric values itself.
     */
    @SerializedName("no_of_slots")
    private String noOfSlots;

    @SerializedName("slots_filled")
    private String slotsFilled;

    @SerializedName("per_user_teams")
    private String perUserTeams;

    @SerializedName("tournament")
    private String tournament;

    @SerializedName("players_count_refundable")
    private String playersCountRefundable;

    /**
     * Stored verbatim, so "50" stays the string "50" and any percentage arithmetic is left to the
     * caller.
     */
    @SerializedName("winning_user_percentage")
    private String winningUserPercentage;

    @SerializedName("team1_name")
    private String team1Name;

    @SerializedName("team1_short_name")
    private String team1ShortName;

    @SerializedName("team1_picture")
    private String team1Picture;

    @SerializedName("team2_name")
    private String team2Name;

    @SerializedName("team2_short_name")
    private String team2ShortName;

    @SerializedName("team2_picture")
    private String team2Picture;

    @SerializedName("contest_winning_amount")
    private String contestWinningAmount;

    @SerializedName("contest_winning_amount_inr")
    private String contestWinningAmountInr;

    @SerializedName("contest_inviter_commission")
    private String contestInviterCommission;

    @SerializedName("contest_inviter_commission_inr")
    private String contestInviterCommissionInr;

    @SerializedName("min_slots")
    private String minSlots;

    /**
     * Dates in this class are unparsed strings, so a caller that compares them must parse them
     * first.
     */
    @SerializedName("prediction_date")
    private String predictionDate;

    /**
     * The flag stays a String and this class never interprets it, so callers decide which values
     * count as cancelled.
     */
    @SerializedName("is_cancelled")
    private String isCancelled;

    @SerializedName("prize_mini_contest")
    private String prizeMiniContest;

    @SerializedName("match_date")
    private String matchDate;

    /**
     * Held beside matchDate as plain text; any comparison between the two is done by the caller
     * after parsing.
     */
    @SerializedName("server_date")
    private String serverDate;

    @SerializedName("entry_fee_inr")
    private String entryFeeInr;

    @SerializedName("participation_type")
    private String participationType;

    @SerializedName("first_prize_amount")
    private String firstPrizeAmount;

    @SerializedName("first_prize_amount_inr")
    private String firstPrizeAmountInr;

    @SerializedName("price_details_text")
    private String priceDetailsText;

    @SerializedName("price_details_text_inr")
    private String priceDetailsTextInr;

    /**
     * Gson deserializes each element of this JSON array into a RepoMyTeam.
     */
    @SerializedName("teams")
    private List<RepoMyTeam> teams;


    /**
     * Assigns every field except priceDetails from the parameter of the same name, with no checks,
     * so nulls are stored as given; the 34 String parameters follow the field declaration order,
     * and because they share one type, a swapped argument still compiles, so check each call
     * against these names.
     */
    public RepoMyContest(String contestId,
                         String contestCode,
                         String contestType,
                         String entryFee,
                         String winningAmount,
                         String winningAmountInr,
                         String noOfSlots,
                         String slotsFilled,
                         String perUserTeams,
                         String tournament,
                         String playersCountRefundable,
                         String winningUserPercentage,
                         String team1Name,
                         String team1ShortName,
                         String team1Picture,
                         String team2Name,
                         String team2ShortName,
                         String team2Picture,
                         String contestWinningAmount,
                         String contestWinningAmountInr,
                         String contestInviterCommission,
                         String contestInviterCommissionInr,
                         String minSlots,
                         String predictionDate,
                         String isCancelled,
                         String prizeMiniContest,
                         String matchDate,
                         String serverDate,
                         String entryFeeInr,
                         String participationType,
                         String firstPrizeAmount,
                         String firstPrizeAmountInr,
                         String priceDetailsText,
                         String priceDetailsTextInr,
                         List<RepoMyTeam> repoMyTeams) {
        this.contestId = contestId;
        this.contestCode = contestCode;
        this.contestType = contestType;
        this.entryFee  = entryFee;
        this.winningAmount  = winningAmount;
        this.winningAmountInr = winningAmountInr;
        this.noOfSlots = noOfSlots;
        this.slotsFilled = slotsFilled;
        this.perUserTeams = perUserTeams;
        this.tournament = tournament;
        this.playersCountRefundable = playersCountRefundable;
        this.winningUserPercentage = winningUserPercentage;
        this.team1Name = team1Name;
        this.team1ShortName = team1ShortName;
        this.team1Picture = team1Picture;
        this.team2Name = team2Name;
        this.team2ShortName = team2ShortName;
        this.team2Picture = team2Picture;
        this.contestWinningAmount = contestWinningAmount;
        this.contestWinningAmountInr = contestWinningAmountInr;
        this.contestInviterCommission = contestInviterCommission;
        this.contestInviterCommissionInr = contestInviterCommissionInr;
        this.minSlots = minSlots;
        this.predictionDate = predictionDate;
        this.isCancelled = isCancelled;
        this.prizeMiniContest = prizeMiniContest;
        this.matchDate = matchDate;
        this.serverDate = serverDate;
        this.entryFeeInr = entryFeeInr;
        this.participationType = participationType;
        this.firstPrizeAmount = firstPrizeAmount;
        this.firstPrizeAmountInr = firstPrizeAmountInr;
        this.priceDetailsText = priceDetailsText;
        this.priceDetailsTextInr = priceDetailsTextInr;
        // The final parameter goes into teams by reference, not as a copy, so later changes to the
        // caller's list show through getTeams.
        this.teams = repoMyTeams;
    }

    /**
     * Like every setter in this class, this is a plain assignment that accepts null or any text
     * without normalizing it.
     */
    public void setPredictionDate(String predictionDate) {
        this.predictionDate = predictionDate;
    }

    public String getPredictionDate() {
        return predictionDate;
    }

    public void setPriceDetailsText(String priceDetailsText) {
        this.priceDetailsText = priceDetailsText;
    }

    public String getPriceDetailsText() {
        return priceDetailsText;
    }

    /**
     * Apart from Gson, this is the only way to fill priceDetails.
     */
    public void setPriceDetails(List<PriceDetailsItem> priceDetails) {
        this.priceDetails = priceDetails;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this
     * contest's data; the result is null if neither Gson nor the setter supplied a list.
     */
    public List<PriceDetailsItem> getPriceDetails() {
        return priceDetails;
    }

    public void setWinningUserPercentage(String winningUserPercentage) {
        this.winningUserPercentage = winningUserPercentage;
    }

    public String getWinningUserPercentage() {
        return winningUserPercentage;
    }

    public void setMinSlots(String minSlots) {
        this.minSlots = minSlots;
    }

    public String getMinSlots() {
        return minSlots;
    }

    public void setNoOfSlots(String noOfSlots) {
        this.noOfSlots = noOfSlots;
    }

    public String getNoOfSlots() {
        return noOfSlots;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public void setTournament(String tournament) {
        this.tournament = tournament;
    }

    public String getTournament() {
        return tournament;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchDate() {
        return matchDate;
    }

    /**
     * The type is free text with no fixed set of values here, so comparisons must match the JSON
     * spelling exactly.
     */
    public void setContestType(String contestType) {
        this.contestType = contestType;
    }

    public String getContestType() {
        return contestType;
    }

    public void setPlayersCountRefundable(String playersCountRefundable) {
        this.playersCountRefundable = playersCountRefundable;
    }

    public String getPlayersCountRefundable() {
        return playersCountRefundable;
    }

    public void setContestWinningAmount(String contestWinningAmount) {
        this.contestWinningAmount = contestWinningAmount;
    }

    public String getContestWinningAmount() {
        return contestWinningAmount;
    }

    public void setContestInviterCommissionInr(String contestInviterCommissionInr) {
        this.contestInviterCommissionInr = contestInviterCommissionInr;
    }

    public String getContestInviterCommissionInr() {
        return contestInviterCommissionInr;
    }

    public void setTeam2ShortName(String team2ShortName) {
        this.team2ShortName = team2ShortName;
    }

    public String getTeam2ShortName() {
        return team2ShortName;
    }

    public void setWinningAmount(String winningAmount) {
        this.winningAmount = winningAmount;
    }

    public String getWinningAmount() {
        return winningAmount;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    /**
     * Replaces the list reference outright; the previous list is neither cleared nor merged.
     */
    public void setTeams(List<RepoMyTeam> teams) {
        this.teams = teams;
    }

    /**
     * Hands out the live list rather than a copy.
     */
    public List<RepoMyTeam> getTeams() {
        return teams;
    }

    public void setTeam1Picture(String team1Picture) {
        this.team1Picture = team1Picture;
    }

    public String getTeam1Picture() {
        return team1Picture;
    }

    public void setPerUserTeams(String perUserTeams) {
        this.perUserTeams = perUserTeams;
    }

    public String getPerUserTeams() {
        return perUserTeams;
    }

    public void setFirstPrizeAmount(String firstPrizeAmount) {
        this.firstPrizeAmount = firstPrizeAmount;
    }

    public String getFirstPrizeAmount() {
        return firstPrizeAmount;
    }

    public void setTeam2Picture(String team2Picture) {
        this.team2Picture = team2Picture;
    }

    public String getTeam2Picture() {
        return team2Picture;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public String getServerDate() {
        return serverDate;
    }

    /**
     * Changing the id leaves teams, priceDetails and every other field as they were.
     */
    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getContestId() {
        return contestId;
    }

    public void setPrizeMiniContest(String prizeMiniContest) {
        this.prizeMiniContest = prizeMiniContest;
    }

    public String getPrizeMiniContest() {
        return prizeMiniContest;
    }

    public void setSlotsFilled(String slotsFilled) {
        this.slotsFilled = slotsFilled;
    }

    public String getSlotsFilled() {
        return slotsFilled;
    }

    public void setContestWinningAmountInr(String contestWinningAmountInr) {
        this.contestWinningAmountInr = contestWinningAmountInr;
    }

    public String getContestWinningAmountInr() {
        return contestWinningAmountInr;
    }

    /**
     * Changes only the _inr figure; winningAmount keeps its earlier value.
     */
    public void setWinningAmountInr(String winningAmountInr) {
        this.winningAmountInr = winningAmountInr;
    }

    public String getWinningAmountInr() {
        return winningAmountInr;
    }

    /**
     * Updates only entryFeeInr; entryFee is separate and is not recalculated.
     */
    public void setEntryFeeInr(String entryFeeInr) {
        this.entryFeeInr = entryFeeInr;
    }

    public String getEntryFeeInr() {
        return entryFeeInr;
    }

    public void setParticipationType(String participationType) {
        this.participationType = participationType;
    }

    public String getParticipationType() {
        return participationType;
    }

    public void setContestCode(String contestCode) {
        this.contestCode = contestCode;
    }

    public String getContestCode() {
        return contestCode;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public void setTeam1ShortName(String team1ShortName) {
        this.team1ShortName = team1ShortName;
    }

    public String getTeam1ShortName() {
        return team1ShortName;
    }

    public void setPriceDetailsTextInr(String priceDetailsTextInr) {
        this.priceDetailsTextInr = priceDetailsTextInr;
    }

    public String getPriceDetailsTextInr() {
        return priceDetailsTextInr;
    }

    public void setContestInviterCommission(String contestInviterCommission) {
        this.contestInviterCommission = contestInviterCommission;
    }

    public String getContestInviterCommission() {
        return contestInviterCommission;
    }

    public void setFirstPrizeAmountInr(String firstPrizeAmountInr) {
        this.firstPrizeAmountInr = firstPrizeAmountInr;
    }

    public String getFirstPrizeAmountInr() {
        return firstPrizeAmountInr;
    }

    public void setIsCancelled(String isCancelled) {
        this.isCancelled = isCancelled;
    }

    /**
     * Returns the raw flag text, or null if it was never supplied, so callers must handle null
     * before comparing it.
     */
    public String getIsCancelled() {
        return isCancelled;
    }
}
