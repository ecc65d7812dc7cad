/*
 * Declares the app's server endpoints for Retrofit, which generates the implementation at runtime.
 * Each method's relative path is resolved against the client's base URL, and the returned Call is
 * run synchronously with execute or asynchronously with enqueue. Gson turns the JSON reply into
 * the named model class. Most methods send their arguments as a form-url-encoded POST body. A Call
 * may run only once, so a retry needs clone. Several paths appear more than once with different
 * response models or extra fields, so the same reply can be read through different classes.
 */
package com.jalsania.fantasy.sports.pro.retrofit;

import com.jalsania.fantasy.sports.pro.model.ModelActiveContest;
import com.jalsania.fantasy.sports.pro.model.ModelCheckUser;
import com.jalsania.fantasy.sports.pro.model.ModelContestInviter;
import com.jalsania.fantasy.sports.pro.model.ModelContestJoinCount;
import com.jalsania.fantasy.sports.pro.model.ModelDeepLink;
import com.jalsania.fantasy.sports.pro.model.ModelFixtureInviter;
import com.jalsania.fantasy.sports.pro.model.ModelGeneratePdf;
import com.jalsania.fantasy.sports.pro.model.ModelGenerateUrl;
import com.jalsania.fantasy.sports.pro.model.ModelHomeBanner;
import com.jalsania.fantasy.sports.pro.model.ModelInviterEligibility;
import com.jalsania.fantasy.sports.pro.model.ModelLeaderBoard;
import com.jalsania.fantasy.sports.pro.model.ModelLeaderBoardOwn;
import com.jalsania.fantasy.sports.pro.model.ModelLeaderBoardOwn2;
import com.jalsania.fantasy.sports.pro.model.ModelMyCompleted;
import com.jalsania.fantasy.sports.pro.model.ModelMyContest;
import com.jalsania.fantasy.sports.pro.model.ModelMyLiveMatch;
import com.jalsania.fantasy.sports.pro.model.ModelMyMatch;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelMyUpcoming;
import com.jalsania.fantasy.sports.pro.model.ModelPlayerFixture;
import com.jalsania.fantasy.sports.pro.model.ModelPlayerPreview;
import com.jalsania.fantasy.sports.pro.model.ModelReferral;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.model.ModelSellerList;
import com.jalsania.fantasy.sports.pro.model.ModelShareLink;
import com.jalsania.fantasy.sports.pro.model.ModelSoldList;
import com.jalsania.fantasy.sports.pro.model.ModelTransaction;
import com.jalsania.fantasy.sports.pro.model.ModelUpcomingMatch;
import com.jalsania.fantasy.sports.pro.model.ModelUpcomingMatchSingle;
import com.jalsania.fantasy.sports.pro.model.ModelUpdateProfile;
import com.jalsania.fantasy.sports.pro.model.ModelWinnings;
import com.jalsania.fantasy.sports.pro.model.ModelWithdrawFee;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIInterface


{
    @FormUrlEncoded
    @POST("registration")
    Call<ModelRegistration> registerApi(
            @Field("mobile_no") String mobile_no,
            @Field("user_name") String user_name,
            @Field("email_id") String email_id,
            @Field("device_id") String device_id,
            @Field("state") String state,
            @Field("country") String country,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("invited_by") String invited_by,
            @Field("team_name") String team_name);

    /**
     * Sends only payment_id. The reply is read as ModelRegistration, the type that many action
     * endpoints below also reuse for their result.
     */
    @FormUrlEncoded
    @POST("save_payment_id")
    Call<ModelRegistration> gpayCheck(
            @Field("payment_id") String payment_id
            );

    @POST("banner_list")
    Call<ModelHomeBanner> homebanner();

    @FormUrlEncoded
    @POST("update_profile")
    Call<ModelUpdateProfile> updateProfile(
            @Field("user_id") String user_id,
            @Field("user_name") String user_name,
            @Field("team_name") String team_name);

    @FormUrlEncoded
    @POST("myprofile")
    Call<ModelMyProfile> myprofileApi(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("check_user_email")
    Call<ModelCheckUser> checkuserApi(@Field("email_id") String email_id);

    @POST("upcoming_fixtures")
    Call<ModelUpcomingMatch> upcomingmatchApi();

    @FormUrlEncoded
    @POST("upcoming_fixtures_single")
    Call<ModelUpcomingMatchSingle> upcomingmatchsingle(@Field("fixture_id") String fixture_id);

    /**
     * The player list and multipliers each go out as one form value, so the caller must already
     * have joined many entries into a single string; Retrofit only URL-encodes it. This posts to
     * participate_contest, not to a preview path.
     */
    @FormUrlEncoded
    @POST("participate_contest")
    Call<ModelPlayerPreview> playerPreviewBooster(@Field("user_id") String user_id,
                                                  @Field("contest_id") String contest_id,
                                                  @Field("fixture_id") String fixture_id,
                                                  @Field("contest_players") String contest_players,
                                                  @Field("multipliers") String multipliers,
                                                  @Field("contest_inviter") String contest_inviter);

    /**
     * Sends the same team fields as participation, plus contest_play_id to select the existing
     * entry, but has no contest_inviter key.
     */
    @FormUrlEncoded
    @POST("update_team")
    Call<ModelPlayerPreview> playerPreviewUpdate(@Field("contest_play_id") String contest_play_id,
                                                 @Field("user_id") String user_id,
                                                  @Field("contest_id") String contest_id,
                                                  @Field("fixture_id") String fixture_id,
                                                  @Field("contest_players") String contest_players,
                                                  @Field("multipliers") String multipliers);

    /**
     * Reads its reply into ModelPlayerPreview, as do the participation, update and single-team
     * calls, so that class must hold the keys each of them returns.
     */
    @FormUrlEncoded
    @POST("contest_players")
    Call<ModelPlayerPreview> playerList(@Field("fixture_id") String fixture_id,
                                        @Field("contest_id") String contest_id);

    @FormUrlEncoded
    @POST("team_single_view")
    Call<ModelPlayerPreview> playerPreview(@Field("contest_play_id") String contest_play_id);

    @FormUrlEncoded
    @POST("active_contest_list")
    Call<ModelActiveContest> activecontest(@Field("fixture_id") String fixture_id);

    @FormUrlEncoded
    @POST("check_participation")
    Call<ModelRegistration> checkParticipant(@Field("user_id") String user_id,
                                             @Field("contest_id") String contest_id);

    @FormUrlEncoded
    @POST("all_user_fixtures")
    Call<ModelMyMatch> mymatch(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("live_user_fixtures")
    Call<ModelMyLiveMatch> mylivematch(@Field("user_id") String user_id);
     /**
      * The arguments are fixture_id then user_id, the reverse of several calls below; both are
      * Strings, so swapping them compiles and only changes which key gets which value.
      */
     @FormUrlEncoded
    @POST("user_joined_contest")
    Call<ModelMyContest> mycontest(@Field("fixture_id") String fixture_id,
                                   @Field("user_id") String user_id);

  /**
   * The page number goes out as a String, so the caller converts it, and the server decides which
   * page the first one is.
   */
  @FormUrlEncoded
    @POST("leader_board")
    Call<ModelLeaderBoard> leaderBoard(
                                       @Field("fixture_id") String fixture_id,
                                       @Field("contest_id") String contest_id,
                                       @Field("page") String page);


  /**
   * Differs from leaderBoard in path and in the extra user_id key, yet the reply still maps to
   * ModelLeaderBoard.
   */
  @FormUrlEncoded
    @POST("leader_board_live")
    Call<ModelLeaderBoard> leaderBoardLive(
            @Field("fixture_id") String fixture_id,
            @Field("contest_id") String contest_id,
            @Field("user_id") String user_id,
            @Field("page") String page);

    @FormUrlEncoded
    @POST("generateurl")
    Call<ModelGenerateUrl> generateUrl(
            @Field("code") String code);

    /**
     * The Java parameter is named code, but the form key is contest_code; the key is what the
     * server sees.
     */
    @FormUrlEncoded
    @POST("contest_by_code")
    Call<ModelDeepLink> contestCode(
            @Field("contest_code") String code);

    @FormUrlEncoded
    @POST("user_contest_teams")
    Call<ModelPlayerFixture> playerContest(@Field("fixture_id") String fixture_id,
                                           @Field("contest_id") String contest_id,
                                           @Field("user_id") String user_id);

 @FormUrlEncoded
    @POST("user_fixture_teams")
    Call<ModelPlayerFixture> playerFixture(@Field("fixture_id") String fixture_id,
                                           @Field("user_id") String user_id);

    /**
     * withdrawl_fee_id is expected to be one of the ids returned by withdrawFee, read from
     * RepoWithdrawFee.getWithdrawlFeeId.
     */
    @FormUrlEncoded
    @POST("withdrawl")
    Call<ModelRegistration> withdrawRequest(@Field("user_id") String user_id,
                                            @Field("amount") String amount,
                                            @Field("to_address") String to_address,
                                            @Field("withdrawl_fee_id") String withdrawl_fee_id);

    @POST("withdrawl_fees")
    Call<ModelWithdrawFee> withdrawFee();

    /**
     * Posts to contest_by_id and reads the reply as ModelWinnings; the "price_details" data parsed
     * by RepoWinning is presumably reached through it.
     */
    @FormUrlEncoded
    @POST("contest_by_id")
    Call<ModelWinnings> winnningList(@Field("contest_id") String contest_id);


    @FormUrlEncoded
    @POST("contest_inviters_list")
    Call<ModelFixtureInviter> fixtureInviter(
            @Field("contest_id") String contest_id,
            @Field("page") String page);




    @FormUrlEncoded
    @POST("user_share_details")
    Call<ModelShareLink> urlShareDetails(@Field("user_id") String user_id);

  /**
   * Both this method and transactionfilter post to transaction_history; this one sends no filter
   * key, since it has no such parameter.
   */
  @FormUrlEncoded
    @POST("transaction_history")
    Call<ModelTransaction> transactionhistory(@Field("user_id") String user_id);

  @FormUrlEncoded
    @POST("transaction_history")
    Call<ModelTransaction> transactionfilter(@Field("user_id") String user_id,
                                             @Field("filter") String filter);

    /**
     * Posts to the same leader_board path as leaderBoard and leaderBoardOwnAll but with user_id,
     * and reads the reply into ModelLeaderBoardOwn. Gson fills only the keys a model declares and
     * skips the rest, so each model sees its own part of the same reply.
     */
    @FormUrlEncoded
    @POST("leader_board")
    Call<ModelLeaderBoardOwn> leaderBoardOwn(@Field("fixture_id") String fixture_id,
                                             @Field("contest_id") String contest_id,
                                             @Field("user_id") String user_id,
                                             @Field("page") String page);

    @FormUrlEncoded
    @POST("leader_board")
    Call<ModelLeaderBoardOwn2> leaderBoardOwnAll(@Field("fixture_id") String fixture_id,
                                                 @Field("contest_id") String contest_id,
                                                 @Field("user_id") String user_id,
                                                 @Field("page") String page);

    /**
     * The live counterpart of leaderBoardOwnAll: the same four keys and the same
     * ModelLeaderBoardOwn2 reply, but sent to leader_board_live.
     */
    @FormUrlEncoded
    @POST("leader_board_live")
    Call<ModelLeaderBoardOwn2> leaderBoardOwnLive(@Field("fixture_id") String fixture_id,
                                                  @Field("contest_id") String contest_id,
                                                  @Field("user_id") String user_id,
                                                  @Field("page") String page);

   @FormUrlEncoded
    @POST("invited_list")
    Call<ModelReferral> myreferral(@Field("user_id") String user_id);


    @FormUrlEncoded
    @POST("upcoming_user_fixtures")
    Call<ModelMyUpcoming> myupcoming(@Field("user_id") String user_id);

   /**
    * Shares the ModelMyCompleted reply with allcompleted; this one is limited by user_id, while
    * allcompleted sends no fields.
    */
   @FormUrlEncoded
    @POST("completed_user_fixtures")
    Call<ModelMyCompleted> mycompleted(@Field("user_id") String user_id);

   @POST("completed_fixtures")
    Call<ModelMyCompleted> allcompleted();

   @FormUrlEncoded
    @POST("contest_player_details_new")
    Call<ModelGeneratePdf> generatePDF(@Field("contest_id") String contest_id);

   /**
    * Sends its inviter under the key inviter_id, while contestInviter below uses inviter_user_id;
    * the two keys are not interchangeable.
    */
   @FormUrlEncoded
    @POST("check_inviter_eligibility")
    Call<ModelInviterEligibility> inviterEligibility(
            @Field("contest_id") String contest_id,
            @Field("inviter_id") String inviter_id);

   @FormUrlEncoded
    @POST("check_contest_inviter")
    Call<ModelContestInviter> contestInviter(
            @Field("contest_id") String contest_id,
            @Field("inviter_user_id") String inviter_user_id);

    /**
     * Posts to sellers_list with an empty body; sellerListUser posts to the same path with a
     * user_id field.
     */
    @POST("sellers_list")
    Call<ModelSellerList> sellerList();

    @FormUrlEncoded
    @POST("sellers_list")
    Call<ModelSellerList> sellerListUser(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("sell_coins")
    Call<ModelRegistration> sellRequest(@Field("user_id") String user_id,
                                        @Field("upi_id") String upi_id,
                                        @Field("selling_coins") String selling_coins);

    /**
     * Sends buyer_id, seller_id, the coin amount as a String and the list_id of the listing, with
     * the result read as ModelRegistration.
     */
    @FormUrlEncoded
    @POST("buy_coins")
    Call<ModelRegistration> buyCoin(@Field("buyer_id") String buyer_id,
                                    @Field("seller_id") String seller_id,
                                    @Field("buying_coins") String buying_coins,
                                    @Field("list_id") String list_id);

    @FormUrlEncoded
    @POST("free_contest_join_count")
    Call<ModelContestJoinCount> contestJoinedCount(@Field("user_id") String user_id,
                                                   @Field("contest_id") String contest_id);

    /**
     * This method, checkrequestBuycoin and cancelRequest each send the same buyer_id and list_id
     * pair and differ only in path.
     */
    @FormUrlEncoded
    @POST("request_to_buy")
    Call<ModelRegistration> requestBuycoin(@Field("buyer_id") String buyer_id,
                                           @Field("list_id") String list_id);

    @FormUrlEncoded
    @POST("check_for_request")
    Call<ModelRegistration> checkrequestBuycoin(@Field("buyer_id") String buyer_id,
                                                @Field("list_id") String list_id);

    @FormUrlEncoded
    @POST("cancel_request")
    Call<ModelRegistration> cancelRequest(@Field("buyer_id") String buyer_id,
                                          @Field("list_id") String list_id);

    @GET("sold_seller_list")
    Call<ModelSoldList> soldList();


    /**
     * Sends list_id, seller_id and selling_coins, the same coin key that sellRequest uses.
     */
    @FormUrlEncoded
    @POST("restore_coins")
    Call<ModelRegistration> restoreCoin(@Field("list_id") String list_id,
                                        @Field("seller_id") String seller_id,
                                        @Field("selling_coins") String selling_coins);
}
