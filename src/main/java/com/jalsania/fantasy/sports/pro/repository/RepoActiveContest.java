/*
 * Holds one contest as Gson maps it from JSON: identifiers, the two teams, dates, slot counts,
 * fees, winnings, commissions and prize text, with several amounts in both a plain and an _inr
 * form. Every non-list field is a String, so callers parse numbers themselves. A constructor fills
 * each scalar field. The two lists, priceDetails of RepoACPriceDetailsItem rows and untyped
 * participationDetails, are filled only by their setters or by Gson. The rest is getters and
 * setters with no checks.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepoActiveContest {

	/**
	 * Like every scalar field here, this stays null when its key is missing from the JSON.
	 */
	@SerializedName("contest_id")
	private String contestId;

	@SerializedName("contest_code")
	private String contestCode;

	@SerializedName("fixture_id")
	private String fixtureId;

	@SerializedName("entry_fee")
	private String entryFee;

	/**
	 * Declared as List<Object>, so Gson turns each element into a generic form, such as a
	 * LinkedTreeMap for a JSON object or a Double for a number, and readers must cast.
	 */
	@SerializedName("participation_details")
	private List<Object> participationDetails;

	@SerializedName("team1_name")
	private String team1Name;

	@SerializedName("team2_name")
	private String team2Name;

	@SerializedName("team1_short_name")
	private String team1ShortName;

	@SerializedName("team2_short_name")
	private String team2ShortName;

	/**
	 * The key spelling differs from team2_picture; the annotation string, not the field name,
	 * decides which JSON value lands here.
	 */
	@SerializedName("team1_pictire")
	private String team1Pictire;

	@SerializedName("team2_picture")
	private String team2Picture;

	/**
	 * matchDate, predictionDate and serverDate are kept as raw text; nothing in this class parses
	 * or checks their format.
	 */
	@SerializedName("match_date")
	private String matchDate;

    @SerializedName("prediction_date")
    private String predictionDate;

	@SerializedName("server_date")
	private String serverDate;

	/**
	 * A count of seconds carried as text, so arithmetic needs Long.parseLong or similar first,
	 * which throws on null or non-numeric values.
	 */
	@SerializedName("difference_prediction_seconds")
	private String differencePredictionSeconds;

	/**
	 * noOfSlots, slotsFilled and minSlots are all strings; compared as text, "9" sorts after "10",
	 * so parse before checking whether slots are full.
	 */
	@SerializedName("no_of_slots")
	private String noOfSlots;

	@SerializedName("per_user_teams")
	private String perUserTeams;

	@SerializedName("contest_type")
	private String contestType;

	@SerializedName("players_count_refundable")
	private String playersCountRefundable;

	@SerializedName("winning_amount")
	private String winningAmount;

	@SerializedName("winning_amount_inr")
	private String winningAmountInr;

	@SerializedName("slots_filled")
	private String slotsFilled;

	@SerializedName("winning_user_percentage")
	private String winningUserPercentage;

	/**
	 * The constructor never sets this list, so a hand-built object holds null here until
	 * setPriceDetails is called.
	 */
	@SerializedName("price_details")
	private List<RepoACPriceDetailsItem> priceDetails;

	@SerializedName("participation_type")
	private String participationType;

	@SerializedName("strike_out_value")
	private String strikeOutValue;

	@SerializedName("min_slots")
	private String minSlots;

	@SerializedName("contest_inviter_commission")
	private String contestInviterCommission;

	@SerializedName("contest_inviter_commission_inr")
	private String contestInviterCommissionInr;

	@SerializedName("prize_mini_contest")
	private String prizeMiniContest;

	/**
	 * Arrives as text rather than a boolean, so callers must test its string value.
	 */
	@SerializedName("is_cancelled")
	private String isCancelled;

    /**
     * The field follows the JSON key's spelling; only the annotation string has to match the
     * server.
     */
    @SerializedName("ci_receive_commision")
    private String ciReceiveCommision;

    @SerializedName("first_prize_amount")
    private String firstPrizeAmount;

    @SerializedName("first_prize_amount_inr")
    private String firstPrizeAmountInr;

    @SerializedName("strike_out_value_inr")
    private String strikeOutValueInr;

    /**
     * Pairs with entryFee; both are independent strings and nothing here keeps them consistent.
     */
    @SerializedName("entry_fee_inr")
    private String entryFeeInr;

    @SerializedName("price_details_text")
    private String priceDetailsText;

    @SerializedName("price_details_text_inr")
    private String priceDetailsTextInr;

	/**
	 * Copies each argument into its matching field. All 36 are Strings, so the compiler cannot
	 * catch two swapped arguments, such as entryFee and entryFeeInr. participationDetails and
	 * priceDetails stay null. Because this constructor takes arguments and no no-argument one
	 * exists, Gson allocates instances without running it, so JSON-built objects get values only
	 * from matching keys.
	 */
	public RepoActiveContest(String strcontestId, String strcontestCode, String strfixtureId, String strentryFee, String strteam1Name, String strteam2Name, String strteam1ShortName, String strteam2ShortName, String strteam1Pictire, String strteam2Picture, String strmatchDate, String strpredictionDate, String strserverDate, String strdifferencePredictionSeconds, String strnoOfSlots, String strperUserTeams, String strcontestType, String strplayersCountRefundable, String strwinningAmount, String strwinningAmountInr, String strslotsFilled, String strwinningUserPercentage, String strparticipationType, String strstrikeOutValue, String strminSlots, String strcontestInviterCommission, String strcontestInviterCommissionInr, String strprizeMiniContest, String strisCancelled, String strciReceiveCommision, String strfirstPrizeAmount, String strfirstPrizeAmountInr, String strstrikeOutValueInr, String strentryFeeInr, String strpriceDetailsText, String strpriceDetailsTextInr) {

		this.contestId = strcontestId;
		this.contestCode = strcontestCode;
		this.fixtureId = strfixtureId;
		this.entryFee = strentryFee;
		this.team1Name = strteam1Name;
		this.team2Name = strteam2Name;
		this.team1ShortName = strteam1ShortName;
		this.team2ShortName = strteam2ShortName;
		this.team1Pictire = strteam1Pictire;
		this.team2Picture = strteam2Picture;
		this.matchDate = strmatchDate;
		this.predictionDate = strpredictionDate;
		this.serverDate = strserverDate;
		this.differencePredictionSeconds = strdifferencePredictionSeconds;
		this.noOfSlots = strnoOfSlots;
		this.perUserTeams = strperUserTeams;
		this.contestType = strcontestType;
		this.playersCountRefundable = strplayersCountRefundable;
		this.winningAmount = strwinningAmount;
		this.winningAmountInr = strwinningAmountInr;
		this.slotsFilled = strslotsFilled;
		this.winningUserPercentage = strwinningUserPercentage;
		this.participationType = strparticipationType;
		this.strikeOutValue = strstrikeOutValue;
		this.minSlots = strminSlots;
		this.contestInviterCommission = strcontestInviterCommission;
		this.contestInviterCommissionInr = strcontestInviterCommissionInr;
		this.prizeMiniContest = strprizeMiniContest;
		this.isCancelled = strisCancelled;
        this.ciReceiveCommision = strciReceiveCommision;
        this.firstPrizeAmount = strfirstPrizeAmount;
        this.firstPrizeAmountInr = strfirstPrizeAmountInr;
        this.strikeOutValueInr = strstrikeOutValueInr;
        this.entryFeeInr = strentryFeeInr;
        this.priceDetailsText = strpriceDetailsText;
        this.priceDetailsTextInr = strpriceDetailsTextInr;
	}

	public void setFixtureId(String fixtureId){
		this.fixtureId = fixtureId;
	}

	/**
	 * Returns the text as stored, or null if the key was absent.
	 */
	public String getFixtureId(){
		return fixtureId;
	}

    public void setPredictionDate(String predictionDate){
        this.predictionDate = predictionDate;
    }

    public String getPredictionDate(){
        return predictionDate;
    }

    public void setPriceDetailsText(String priceDetailsText) {
        this.priceDetailsText = priceDetailsText;
    }

    public String getPriceDetailsText() {
        return priceDetailsText;
    }

    public void setStrikeOutValueInr(String strikeOutValueInr){
        this.strikeOutValueInr = strikeOutValueInr;
    }

    public String getStrikeOutValueInr(){
        return strikeOutValueInr;
    }

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getPriceDetails.
	 */
	public void setPriceDetails(List<RepoACPriceDetailsItem> priceDetails){
		this.priceDetails = priceDetails;
	}

	/**
	 * Returns the held list directly, so changes made by the caller alter this object's list.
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

    public void setFirstPrizeAmount(String firstPrizeAmount) {
        this.firstPrizeAmount = firstPrizeAmount;
    }

    public String getFirstPrizeAmount() {
        return firstPrizeAmount;
    }

	/**
	 * Keeps the given list reference as is, without copying or checking element types.
	 */
	public void setParticipationDetails(List<Object> participationDetails){
		this.participationDetails = participationDetails;
	}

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

	/**
	 * Returns the raw text; parse it before doing any arithmetic.
	 */
	public String getDifferencePredictionSeconds(){
		return differencePredictionSeconds;
	}

	public void setContestId(String contestId){
		this.contestId = contestId;
	}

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

    public void setCiReceiveCommision(String ciReceiveCommision) {
        this.ciReceiveCommision = ciReceiveCommision;
    }

    public String getCiReceiveCommision() {
        return ciReceiveCommision;
    }

    public void setFirstPrizeAmountInr(String firstPrizeAmountInr) {
        this.firstPrizeAmountInr = firstPrizeAmountInr;
    }

    public String getFirstPrizeAmountInr() {
        return firstPrizeAmountInr;
    }

	/**
	 * Accepts any text, including null; no value is checked.
	 */
	public void setIsCancelled(String isCancelled){
		this.isCancelled = isCancelled;
	}

	/**
	 * Returns the flag as stored text, or null when the key was absent.
	 */
	public String getIsCancelled(){
		return isCancelled;
	}


}
