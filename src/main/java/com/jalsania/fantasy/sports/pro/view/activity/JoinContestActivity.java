/*
 * Drives a contest join screen from intent extras and stored user values. Amounts are formatted
 * with Indian or US digit grouping according to the stored country, and spots left and a match
 * countdown are derived from the extras. Joining runs checkParticipant, whose status-200 branch
 * chooses among a download prompt, a Facebook share, a balance check, a contest-code panel or
 * CallJoinSuccess, according to participant type and commission. Sharing checks eligibility, then
 * inviter counts, then turns an encrypted invite-plus-contest code into a server link. Both paths
 * share the isClickEnabled flag, and every failure shows one banner that is hidden after 4
 * seconds.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;
import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.xizzhu.simpletooltip.ToolTip;
import com.github.xizzhu.simpletooltip.ToolTipView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.AESHelper;
import com.jalsania.fantasy.sports.pro.helper.PaddingBackgroundColorSpan;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelContestInviter;
import com.jalsania.fantasy.sports.pro.model.ModelContestJoinCount;
import com.jalsania.fantasy.sports.pro.model.ModelGenerateUrl;
import com.jalsania.fantasy.sports.pro.model.ModelInviterEligibility;
import com.jalsania.fantasy.sports.pro.model.ModelLeaderBoardOwn;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.repository.RepoContestInviter;
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoard;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.ViewPageJoinContest;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity holding the views and state for joining a contest. Every widget field stays null until
 * it is assigned, so none may be touched before then.
 * Shows a single contest's prize, spots, timing and entry rules, and handles joining by fee, ad,
 * Facebook share or contest code. All contest values arrive as string extras.
 * Screen for joining a contest. The inviter lookup decides whether the user gets a contest share
 * link or is asked to share an app invitation first.
 * Shown here is the contest-sharing flow. A link is generated on the server, a share text is built
 * from the contest fields, and the share dialog is opened. Every failure shows the error banner
 * for 4 seconds instead.
 * Screen for joining a contest. Extra teams are gated on the user's referral count, a rewarded ad
 * is shown on success, and a countdown timer runs.
 */
public class JoinContestActivity extends AppCompatActivity {

    CardView contestcodeClick, fb_verify_button;
    /**
     * Panels and tappable rows. Visibility alone decides which overlay is on screen. Some of these
     * rows, such as adsWatch, alert_shareokay and alertfbShare, get their click listener assigned
     * again on each server response or call rather than once in onCreate, so the most recent
     * assignment is the one that runs.
     */
    RelativeLayout joinContest, joinContestFull, miniSlotstatus, contest_joinlimit, contest_joinlimit2, inviterEligibilityClick, walletClick, adsWatch, alertfbShare, alert_viewupcoming, alert_viewupcoming2, fixtureLimit_okay, alertCautionOkay, dwnpro_app, alert_updatebalance, alert_shareokay, alert_fixtureLimit, dwnpro_app_btn, adsCancel;
    /**
     * The invite code, contest code and country code must be set before CallContestInviterApi is
     * called. The callback reads them directly, and str_countryCode is compared with equals.
     * Amounts are kept as strings and parsed only when a share text is built. The Inr fields are
     * used when str_countryCode is "India", and the plain fields are used otherwise.
     */
    String str_userId, str_contestCode, str_noofSlots, str_entryFee, str_firstPrizeAmount, str_winningUserPercentage,
            str_contestID, str_contestType, str_slotFilled, str_matchDate, str_serverDate, str_countryCode, str_strikeout, str_strikeoutInr,
            str_contestCommission, str_contestCommissionInr, str_participantType, str_fixtureId, str_team1Name, str_team2Name,
            str_winningAmount, str_priceDetailsTextInr, str_primeCoin, str_primeCoinInr, str_priceDetailsText, str_miniSolts, str_winningAmountInr,
            shareMSGNEW, str_perUserteam, encryptedString, decryptedString, str_entryFeeInr, str_firstPrizeAmountInr, str_inviteCode;
    TabLayout tabLayout;
    ViewPager2 viewPager2;
    EditText contestCode_edit, fb_verify_link;
    /**
     * Labels filled in onCreate from the extras. The match countdown rewrites dateTimer every
     * second, and matchTime, matchTime2 and dateTimer2 hold pieces of the same relative start text
     * split at its comma.
     */
    TextView contestFirstPrize, contestPercentage, contestUpto, contestCommission, totalSpots, spotsLeft, strikeOut, entryFee, shareTxt,entryFee2, contestCommission2, matchTime2, dateTimer2, txt_errormessage, alert_fixtureTxt, alert_fixtureTxt2, user_joinedText2, fb_verifyTxt, user_joinedText3, user_joinedText, contest_joinalert, txtWalletBal, dateTimer, contesType, matchTime,  winningAmount, verifyFbPost, invalidfbPostTxt, alert_clickWhatsapp,alertTitles,alertSubtxt,adsTeam1Name,adsTeam2Name,fixtureTitle,minislotTxt,alertTitle,alertsubText;
    /**
     * One view per digit. Only startCountdown writes them, taking the tens and units characters of
     * each zero-padded two-digit field.
     */
    private TextView textViewHourTens,textViewHourUnits,textViewMinutesTens,textViewMinutesUnits,textViewSecondsTens,textViewSecondsUnits;

    TextView txtTeam2, txtTeam1;
    ImageView imgBackArrow, img_errorclose, tooltipMinislot;
    /**
     * Opened in onCreate on the ButtonClickPrefs file. checkButtonState reads the daily click
     * count and the last click day through it, and resets them.
     */
    SharedPreferences sharedPreferences;
    private SharedPreferences sharedPreferencesCounDown;
    ProgressBar progressBar;

    TextView click_data_more,alert_sharesubtext;

    /**
     * Name and keys of the daily click store. onCreate and checkButtonState write the same values
     * as literals, so a rename here also has to change those literals, or the stored count is no
     * longer found.
     */
    private static final String PREFS_NAME = "ButtonClickPrefs";
    private static final String KEY_CLICK_COUNT = "click_count";
    private static final String KEY_LAST_CLICK_DATE = "last_click_date";
    /**
     * Daily cap checked in checkButtonState, where the number 5 is written directly, so the two
     * values must agree.
     */
    private static final int MAX_CLICKS_PER_DAY = 5;

    /**
     * Shared error banner. Every failure path in this class sets its text and tint, makes it
     * visible with the slideDown animation, and posts a hide 4 seconds later. The posts are never
     * cancelled, so the earliest pending hide closes the banner whichever message it is showing at
     * that time.
     */
    RelativeLayout relay_errorMessage;
    LinearLayout contestShare, timer1, timer2, show_data_more,layoutUpto, tooltipFirstPrize,tooltipPercentage,tooltipUpto,tooltipType;
    /**
     * Holds only the match countdown created in onCreate, so that onDestroy can cancel it. The
     * timer built by startCountdown is started without being stored here.
     */
    CountDownTimer countDownTimer;
    WebView facebook_webView;
    ImageView imgCoinstrike, imgCoinIcon, imgCoinfee, imgCoinfee2;
    RelativeLayout relay_errorBackground;
    LinearLayout strikeoutLayout;
    /**
     * Created in onCreate for this activity. TriggerShareFunction shows link content through it,
     * after confirming that the dialog can show that content type.
     */
    ShareDialog shareDialog;
    /**
     * Overlay panels toggled by visibility. frame_contestCode is the fallback whenever a join has
     * no stored referral. deepLinkloading covers the fixed 3-second delay before an entered code
     * is decoded.
     */
    FrameLayout frmlay_walletOpen, frame_contestCode, deepLinkloading, facebookVerify, alert_lowbalance,inviterEligible,alert_share,alertFacebookparent,alertCaution;
    CallbackManager callbackManager;
    Long BLOCK_TIME;
    /**
     * pref_deepInviteCode and pref_deepContestCode come from the per-contest preferences file and
     * default to empty strings. The join paths treat them as a pending referral only when the
     * stored contest code equals str_contestCode and the stored invite code differs from the
     * user's own. pref_pricedetail and pref_pricedetailInr hold the prize breakdown with its
     * literal backslash-n pairs turned into line breaks; they are set only when both extras are
     * present.
     */
    String pref_deepInviteCode,pref_deepContestCode,pref_pricedetail,pref_pricedetailInr;
    /**
     * Overlay offering a rewarded ad. It is made visible before an ad is shown, and it is hidden
     * again when loading fails, when showing fails, or when the ad is dismissed.
     */
    FrameLayout adsWatchFrame;
    /**
     * Parsed once per activity instance. Uri.parse does not validate its input, so a malformed
     * string fails only when the Uri is used.
     * Every share uses this same content URL whatever the contest is. The generated contest link
     * reaches the reader only inside the share text.
     */
    private Uri shortsURI= Uri.parse("https://www.facebook.com/share/r/oFh3d4ucMxaCVDyx/?mibextid=oFDknk");
    LinearLayout alertClickYoutube,alertClickInsta;
    ImageButton dwnpro_app_close,alert_timerClose,alert_fbverifyClose,alert_walletClose,alert_timerClose2,alert_contestClose,user_joinedtimerClose;
    ImageView alertfbClose,shareImage,coinIcon;
    /**
     * Loaded once in onCreate and attached to the error banner every time a message is shown.
     */
    Animation slideDown;
    // Your rewarded ad variable.
    private RewardedAd rewardedAd;
    /**
     * Day-only pattern in the device locale, shared by getServerDate and checkButtonState so that
     * a stored day and the current day compare as equal strings. It is not the day-first pattern
     * with a time of day that onCreate uses to parse the server and match extras.
     */
    private SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    LinearLayout invalidfbPost;
    RelativeLayout user_joinedAlert,user_joinedShare;
    /**
     * Debounce flag shared by the share button, the join flow and the referral alert. The share
     * flow clears it and restores it only when it ends: on an error, on a not-eligible result, or
     * when the share chooser opens. checkParticipant and the referral alert restore it on a 500 ms
     * timer instead.
     */
    private boolean isClickEnabled = true;
    private long lastClickTime;
    private String lastClickedContestId;
    private String lastClickedType;

    /**
     * Runs in a fixed order. It reads user values from preferences, initializes the sharing SDK,
     * reads the contest extras, looks up the views and wires their click handlers, then fills the
     * displayed values, the match timer and the tab pager. The value-filling blocks call
     * Integer.parseInt and Double.parseDouble on the extras, so counts and amounts must arrive as
     * numeric strings, and str_countryCode is used directly in many equals calls.
     */
    @SuppressLint({"SetJavaScriptEnabled","ObsoleteSdkInt","SimpleDateFormat","NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below; otherwise every lookup returns
        // null.
        setContentView(R.layout.activity_join_contest);

        // SharedPreferencesHelper instance
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(this, "SaveUserPreferences");
        // All of these come from the user preferences file. CallCheckMyProfileApi later rewrites
        // userid, country and inviteCode in that file, but not the two balances. The balances read
        // here are what checkParticipant compares with the entry fee.
        str_userId = userPrefs.getStringPreference("userid");
        str_countryCode = userPrefs.getStringPreference("country");
        str_inviteCode = userPrefs.getStringPreference("inviteCode");
        str_primeCoin = userPrefs.getStringPreference("primeCoin");
        str_primeCoinInr = userPrefs.getStringPreference("primeCoinInr");

        // Initialize the CallbackManager
        callbackManager = CallbackManager.Factory.create();
        // Initializes the SDK with the application context before the ShareDialog on the next line
        // is created against this activity.
        FacebookSdk.sdkInitialize(getApplicationContext());
        shareDialog = new ShareDialog(this);

        // To initialize SharedPreferences
        sharedPreferences = getSharedPreferences("ButtonClickPrefs", MODE_PRIVATE);

        // Handle the back button press using OnBackPressedDispatcher
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // finish comes first and the pending transition right after it, so the
                // left-to-right slide pair applies to this exit. The on-screen back arrow uses the
                // opposite pair.
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        // Registered with this activity as the lifecycle owner, so the callback is detached
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);


        //Receiving data from the previous activity
        Intent intent = getIntent();
        // Only the intent itself is checked for null. Any individual missing key leaves its field
        // null, and numbers are parsed only where they are displayed or compared, so a missing
        // value shows up there.
        if (intent != null) {
            str_fixtureId = intent.getStringExtra("fixtureId");
            str_team1Name = intent.getStringExtra("team1shortName");
            str_team2Name = intent.getStringExtra("team2shortName");
            str_contestType = intent.getStringExtra("contestType");
            str_strikeoutInr = intent.getStringExtra("strikeOutInr");
            str_strikeout = intent.getStringExtra("strikeOut");
            str_winningAmountInr = intent.getStringExtra("winningAmountInr");
            str_winningAmount = intent.getStringExtra("winningAmount");
            str_slotFilled = intent.getStringExtra("slotFilled");
            str_noofSlots = intent.getStringExtra("noofSlots");
            str_entryFeeInr = intent.getStringExtra("entryFeeInr");
            str_entryFee = intent.getStringExtra("entryFee");
            str_participantType = intent.getStringExtra("participantType");
            str_firstPrizeAmountInr = intent.getStringExtra("firstPrizeAmountInr");
            str_firstPrizeAmount = intent.getStringExtra("firstPrizeAmount");
            str_winningUserPercentage = intent.getStringExtra("winningUserPercentage");
            str_perUserteam = intent.getStringExtra("perUserTeams");
            str_miniSolts = intent.getStringExtra("miniSlot");
            str_contestID = intent.getStringExtra("contestId");
            str_contestCode = intent.getStringExtra("contestCode");
            str_contestCommission = intent.getStringExtra("contestCommission");
            str_contestCommissionInr = intent.getStringExtra("contestCommissionInr");
            str_priceDetailsText = intent.getStringExtra("priceDetailsText");
            str_priceDetailsTextInr = intent.getStringExtra("priceDetailsTextInr");
            str_matchDate = intent.getStringExtra("matchDate");
            str_serverDate = intent.getStringExtra("serverDate");

            // The server sends the prize breakdown with a literal backslash followed by n. The
            // replacements turn each such pair into a real line break, so text sent as Rank 1,
            // backslash, n, Rank 2 becomes two lines in the share texts. Both fields are set only
            // when both extras exist.
            if (str_priceDetailsText != null){
                if (str_priceDetailsTextInr != null){
                    String textcorrect1 = str_priceDetailsTextInr.replace("\\n", "\n");
                    String textcorrect2 = str_priceDetailsText.replace("\\n", "\n");
                    pref_pricedetailInr = textcorrect1;
                    pref_pricedetail = textcorrect2;
                }
            }

            // The preferences file is named after the contest id, so each contest keeps its own
            // deep-link invite code and contest code. Missing keys return empty strings rather
            // than null, so the later equals calls on these fields need no null check.
            SharedPreferences sharedPreferences_Deep = getSharedPreferences(str_contestID, Context.MODE_PRIVATE);
            pref_deepInviteCode = sharedPreferences_Deep.getString("deepInviteCode", "");
            pref_deepContestCode = sharedPreferences_Deep.getString("deepContestCode", "");
        }

        //Join Contest
        txtTeam1 = findViewById(R.id.txt_teamname1);
        txtTeam2 = findViewById(R.id.txt_teamname2);
        dateTimer = findViewById(R.id.datetimer);
        matchTime = findViewById(R.id.matchTime);
        dateTimer2 = findViewById(R.id.datetimer2);
        matchTime2 = findViewById(R.id.matchTime2);
        timer1 = findViewById(R.id.timer1);
        timer2 = findViewById(R.id.timer2);
        fixtureTitle = findViewById(R.id.fixturetitle);
        strikeOut = findViewById(R.id.strike_txt);
        strikeoutLayout = findViewById(R.id.hide_strikeout);
        imgCoinstrike = findViewById(R.id.img_coin_entry);
        winningAmount = findViewById(R.id.winning_amount);
        imgCoinIcon = findViewById(R.id.img_coin_icon);
        imgCoinfee = findViewById(R.id.img_coin_fee);
        imgCoinfee2 = findViewById(R.id.img_coin_fee2);
        progressBar = findViewById(R.id.PB_EntryProgress);
        totalSpots = findViewById(R.id.total_spots);
        spotsLeft = findViewById(R.id.spots_left);
        contestFirstPrize = findViewById(R.id.contest_firstprize);
        contestPercentage = findViewById(R.id.contest_percentage);
        contestUpto = findViewById(R.id.contest_upto);
        layoutUpto = findViewById(R.id.layout_upto);
        contesType = findViewById(R.id.contest_type);
        joinContest = findViewById(R.id.joinContest);
        joinContestFull = findViewById(R.id.joinContest_full);
        entryFee = findViewById(R.id.entry_fee);
        entryFee2 = findViewById(R.id.entry_fee2);
        minislotTxt = findViewById(R.id.txt_minslots);
        miniSlotstatus = findViewById(R.id.layout_minslots);
        // Pulses the minimum-slots badge around its own centre. It grows to 1.5 times its size
        // over 1000 ms, then the single REVERSE repeat shrinks it back, so one pulse lasts 2
        // seconds and ends at normal size.
        ScaleAnimation zoomAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        zoomAnimation.setDuration(1000);
        zoomAnimation.setRepeatCount(1); // Repeat once
        zoomAnimation.setRepeatMode(ScaleAnimation.REVERSE); // Reverse the animation
        zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starts at once, before the slot rules further down decide whether the badge stays
        // visible.
        miniSlotstatus.startAnimation(zoomAnimation);
        tooltipFirstPrize = findViewById(R.id.layout_firstprize);
        tooltipPercentage = findViewById(R.id.layout_percentage);
        // tooltipUpto is looked up by the same id as layoutUpto, so both fields point at one view.
        // Hiding layoutUpto when there is no per-user limit also removes this tooltip anchor.
        tooltipUpto = findViewById(R.id.layout_upto);
        tooltipType = findViewById(R.id.data2_click);
        tooltipMinislot = findViewById(R.id.min_slots_error);
        contestCommission = findViewById(R.id.contest_comission);
        contestCommission2 = findViewById(R.id.contest_comission2);
        contestShare = findViewById(R.id.share_contest);
        inviterEligible = findViewById(R.id.frame_inviteeligible);
        inviterEligibilityClick = findViewById(R.id.eligibleokay);
        alertTitle = findViewById(R.id.alertTitle);
        alertSubtxt = findViewById(R.id.alertSubTxt);
        shareImage = findViewById(R.id.shareimage);
        shareTxt = findViewById(R.id.shareTxt);
        txtWalletBal = findViewById(R.id.txt_wallet_totalBalance);
        // coinIcon and imgCoinIcon are found by the same id and are one view. The wallet response
        // and the winnings block both set its image, and the last one to run decides which icon
        // shows.
        coinIcon = findViewById(R.id.img_coin_icon);
        frmlay_walletOpen = findViewById(R.id.frmlay_alertwalletOpen);
        alert_walletClose = findViewById(R.id.img_alert_walletClose);
        relay_errorMessage = findViewById(R.id.error_response_layout);
        // Loaded once here and reused as the entry animation for every error banner shown by this
        // class.
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        relay_errorBackground = findViewById(R.id.error_response_background);
        txt_errormessage = findViewById(R.id.error_message);
        img_errorclose = findViewById(R.id.error_close);
        walletClick = findViewById(R.id.img_wallet);
        adsWatchFrame = findViewById(R.id.adsWatchFrame);
        adsWatch = findViewById(R.id.adsWatch);
        adsCancel = findViewById(R.id.adsCancel);
        adsTeam1Name = findViewById(R.id.adsteamname1);
        adsTeam2Name = findViewById(R.id.adsteamname2);
        frame_contestCode = findViewById(R.id.frame_contest_code);
        alert_contestClose = findViewById(R.id.alert_contestClose);
        contestCode_edit = findViewById(R.id.alert_contestcode_edit);
        contestcodeClick = findViewById(R.id.alert_contestcode_click);
        deepLinkloading = findViewById(R.id.deeplink_loading);
        alertFacebookparent = findViewById(R.id.alert_facebook);
        alertfbClose = findViewById(R.id.alert_fb_close);
        alertfbShare = findViewById(R.id.alert_fb_share);
        alertClickInsta = findViewById(R.id.click_insta);
        alertClickYoutube = findViewById(R.id.click_facebook);
        verifyFbPost = findViewById(R.id.alert_fb_alreadyshared);
        facebookVerify = findViewById(R.id.facebook_verify);
        alert_fbverifyClose = findViewById(R.id.alert_fbverifyClose);
        fb_verify_link = findViewById(R.id.fb_verify_link);
        fb_verify_button = findViewById(R.id.fb_verify_button);
        alert_lowbalance = findViewById(R.id.alert_lowbalance);
        alert_updatebalance = findViewById(R.id.alert_updatebalance);
        dwnpro_app = findViewById(R.id.dwnpro_app);
        dwnpro_app_btn = findViewById(R.id.dwnpro_app_btn);
        dwnpro_app_close = findViewById(R.id.dwnpro_app_close);
        // Closing the download prompt only hides it; no other state changes.
        dwnpro_app_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dwnpro_app.setVisibility(View.GONE);
            }
        });
        // Opens the store listing for the other app. If opening it throws, the catch opens the
        // store web page for the same listing instead.
        dwnpro_app_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    dwnpro_app.setVisibility(View.GONE);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The market scheme opens the store app directly. startActivity throws
                    // ActivityNotFoundException when nothing handles the scheme, and the catch
                    // above turns that into the web address.
                    intent.setData(Uri.parse("market://details?id=com.jalsania.fantasy.sports.lite"));
                    startActivity(intent);
                }catch (Exception e){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.jalsania.fantasy.sports.lite"));
                    startActivity(intent);
                }

            }
        });
        fixtureLimit_okay = findViewById(R.id.fixtureLimit_okay);
        alert_fixtureLimit = findViewById(R.id.alert_fixtureLimit);
        alert_fixtureTxt = findViewById(R.id.alert_fixtureTxt);
        alert_fixtureTxt2 = findViewById(R.id.alert_fixtureTxt2);
        // Dismisses the alert that checkParticipant shows when the server answers with a non-200
        // status and a message.
        fixtureLimit_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert_fixtureLimit.setVisibility(View.GONE);
            }
        });
        // Hides the low-balance alert used in the commission branch of checkParticipant. The user
        // stays on this screen.
        alert_updatebalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert_lowbalance.setVisibility(View.GONE);
            }
        });
        alertCaution = findViewById(R.id.alert_caution);
        alertCautionOkay = findViewById(R.id.alert_cautionokay);
        alertTitles = findViewById(R.id.alert_title);
        alertsubText = findViewById(R.id.alert_subtext);
        // Ends the whole screen rather than only hiding the panel. When checkParticipant shows
        // this caution for a short balance without a commission, confirming it returns the user to
        // the previous screen.
        alertCautionOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        invalidfbPostTxt = findViewById(R.id.invalidfbPostTxt);
        invalidfbPost = findViewById(R.id.invalidfbPost);
        fb_verifyTxt = findViewById(R.id.fb_verifyTxt);
        user_joinedAlert = findViewById(R.id.user_joinedAlert);
        user_joinedShare = findViewById(R.id.user_joinedShare);
        user_joinedtimerClose = findViewById(R.id.user_joinedtimerClose);
        user_joinedText = findViewById(R.id.user_joinedText);
        user_joinedText2 = findViewById(R.id.user_joinedText2);
        user_joinedText3 = findViewById(R.id.user_joinedText3);
        contest_joinlimit = findViewById(R.id.contest_joinlimit);
        contest_joinlimit2 = findViewById(R.id.contest_joinlimit2);
        alert_viewupcoming = findViewById(R.id.alert_viewupcoming);
        alert_viewupcoming2 = findViewById(R.id.alert_viewupcoming2);
        alert_timerClose = findViewById(R.id.alert_timerClose);
        alert_timerClose2 = findViewById(R.id.alert_timerClose2);
        contest_joinalert = findViewById(R.id.contest_joinalert);
        textViewHourTens = findViewById(R.id.textViewHourTens);
        textViewHourUnits = findViewById(R.id.textViewHourUnits);
        textViewMinutesTens = findViewById(R.id.textViewMinutesTens);
        textViewMinutesUnits = findViewById(R.id.textViewMinutesUnits);
        textViewSecondsTens = findViewById(R.id.textViewSecondsTens);
        textViewSecondsUnits = findViewById(R.id.textViewSecondsUnits);
        click_data_more = findViewById(R.id.click_data_more);
        show_data_more = findViewById(R.id.show_data_more);
        imgBackArrow = findViewById(R.id.img_backarrow);
        alert_clickWhatsapp = findViewById(R.id.alert_clickWhatsapp);
        // ORs the underline into the existing paint flags, so flags already set, such as
        // anti-aliasing, are kept.
        alert_clickWhatsapp.setPaintFlags(alert_clickWhatsapp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Closes the contest-code panel first, then opens the channel link pinned to a single app
        // package.
        alert_clickWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame_contestCode.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "https://www.whatsapp.com/channel/EXAMPLE_CHANNEL";

                intent.setData(Uri.parse(url));
                // setPackage limits resolution to that one app. Without it, the system could offer
                // a browser or a chooser instead.
                intent.setPackage("com.whatsapp");

                startActivity(intent);
            }
        });
        alert_share = findViewById(R.id.alert_share);
        alert_sharesubtext = findViewById(R.id.alert_sharesubtext);
        alert_shareokay = findViewById(R.id.alert_shareokay);

        // Uses the same finish-then-animate pattern as the back callback, but with the
        // right-to-left slide pair.
        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Only reveals the extra data. Nothing in this class hides it again.
        click_data_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_data_more.setVisibility(View.VISIBLE);
            }
        });

        // Starts MainActivity without finishing this screen or clearing the back stack, so
        // pressing back returns here.
        alert_viewupcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JoinContestActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        alert_viewupcoming2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JoinContestActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Hides the join-limit panel. startCountdown hides the same panel when its timer finishes.
        alert_timerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contest_joinlimit.setVisibility(View.GONE);
            }
        });
        alert_timerClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contest_joinlimit.setVisibility(View.GONE);
            }
        });
        // Hides the referral alert that CallJoinError fills and shows.
        user_joinedtimerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_joinedAlert.setVisibility(View.GONE);
            }
        });
        // ORs in the underline flag, as on the channel link, so the other paint flags are kept.
        verifyFbPost.setPaintFlags(verifyFbPost.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The ad overlay repeats the team names so that the rewarded-ad prompt shows which match
        // it belongs to.
        adsTeam1Name.setText(str_team1Name);
        adsTeam2Name.setText(str_team2Name);
        txtTeam1.setText(str_team1Name);
        txtTeam2.setText(str_team2Name);
        // Swaps the share alert for the verify panel. Only one of the two is visible at a time.
        verifyFbPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertFacebookparent.setVisibility(View.GONE);
                facebookVerify.setVisibility(View.VISIBLE);
            }
        });
        // An empty field gets an inline error and nothing else happens. Otherwise the status text
        // changes and the keyboard is dismissed.
        fb_verify_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fb_verify_link.getText().length() == 0) {
                    fb_verify_link.setError("Enter FB Link");
                } else {
                    // Only the status text changes here. The entered link stays in the field for
                    // the panel's close handler to keep.
                    fb_verifyTxt.setText("Verifying...");
                    // Hide the keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // hideSoftInputFromWindow needs a window token. The tapped button's token
                    // works because the button shares a window with the edit field.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        // Resets the verify panel to its starting text, hides the invalid-post notice and clears
        // the field error, so reopening the panel starts clean. The typed link is kept, whereas
        // alertfbClose empties it.
        alert_fbverifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookVerify.setVisibility(View.GONE);
                invalidfbPostTxt.setText("Verify Your Post");
                invalidfbPost.setVisibility(View.GONE);
                fb_verify_link.setError(null);
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        // Closing the share alert also empties the verify field, so a later verify attempt starts
        // blank.
        alertfbClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fb_verify_link.setText("");
                alertFacebookparent.setVisibility(View.GONE);
            }
        });
        // Tries the app first by pinning the intent to its package. ActivityNotFoundException
        // means the app is not installed, and the same address is then opened without a package so
        // that any browser can take it.
        alertClickInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertFacebookparent.setVisibility(View.GONE);
                String instagramLink = "https://www.instagram.com/reel/EXAMPLE_REEL/";

                Intent instaIntent = new Intent(Intent.ACTION_VIEW);
                instaIntent.setData(Uri.parse(instagramLink));
                instaIntent.setPackage("com.instagram.android");

                try {
                    startActivity(instaIntent);
                } catch (ActivityNotFoundException e) {
                    // Instagram app not installed, open in browser
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(instagramLink));
                    startActivity(browserIntent);
                }
            }
        });
        // Same two-step open as the handler above: first the app named by setPackage, then any
        // handler for the plain address when that app is missing.
        alertClickYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertFacebookparent.setVisibility(View.GONE);
                String youtubeVideoUrl = "https://www.youtube.com/watch?v=EXAMPLE_VIDEO";

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(youtubeVideoUrl));
                intent.setPackage("com.google.android.youtube");

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // YouTube app not installed, open video in browser
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeVideoUrl));
                    startActivity(browserIntent);
                }
            }
        });
        // Accepts either a full invite link or a bare code. Both paths hide the keyboard, show the
        // loading overlay for a fixed 3 seconds, then decrypt. The decrypted text must end with
        // this contest's code and must not start with the user's own invite code. On success the
        // join continues with that inviter; otherwise the panel returns with the field cleared and
        // an error.
        contestcodeClick.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View view) {

                // Read once here for the link test. The delayed runnables read the field again
                // when they fire.
                String getdeepLink = contestCode_edit.getText().toString();

                // The empty check comes first, so a blank entry only gets the inline error and no
                // delay is started.
                if (contestCode_edit.getText().length() == 0) {
                    contestCode_edit.setError("Enter Contest Code");
                }
                else if(getdeepLink.contains("https:")){
                    // Hide the keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    // The loading overlay replaces the code panel for the whole delay, so the
                    // field is hidden until the result is known.
                    deepLinkloading.setVisibility(view.VISIBLE);
                    frame_contestCode.setVisibility(view.GONE);
                    // Created on the main thread inside a click handler, so the delayed runnable
                    // also runs on the main thread and can touch views directly.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Reads the field again when the delay ends. The panel was hidden in
                            // the meantime, so this is the text that was submitted.
                            String getdeepLink = contestCode_edit.getText().toString();
                            // Strips the app-link prefix, then maps underscore to slash and
                            // at-sign to plus, reversing the substitutions made in generated
                            // links. For example, a link ending in Ab_c@d becomes Ab/c+d before
                            // decryption.
                            String replacevalues1 = getdeepLink.replace("https://app-host.example/?code=","");
                            String replacevalues2 = replacevalues1.replace("_","/");
                            String replacevalues3 = replacevalues2.replace("@","+");

                            // decryption returns an empty string when AESHelper throws.
                            // TextUtils.isEmpty treats that result, and a null result, as an
                            // invalid code.
                            decryptedString = decryption(replacevalues3);
                            if (TextUtils.isEmpty(decryptedString)) {
                                contestCode_edit.setError("Invalid Contest Code");
                                contestCode_edit.setText("");
                                deepLinkloading.setVisibility(View.GONE);
                                frame_contestCode.setVisibility(View.VISIBLE);
                            } else {
                                // The plain text has the layout produced by
                                // encryption(str_inviteCode + str_contestCode). The first 7
                                // characters are taken as the inviter and the last 6 as the
                                // contest. For example, ABCDEFG followed by XYZ123 splits into
                                // ABCDEFG and XYZ123. Math.max keeps the start index at 0 for
                                // texts shorter than 6.
                                String lenghtReduceContest = decryptedString.substring(Math.max(decryptedString.length() - 6, 0));
                                String lenghtReduceInvite = decryptedString.substring(0, 7);
                                // A code for another contest is rejected. A code that carries the
                                // user's own invite code is rejected in the same way.
                                if (lenghtReduceContest.equals(str_contestCode) && !lenghtReduceInvite.equals(str_inviteCode)) {
                                    deepLinkloading.setVisibility(View.GONE);
                                  // In the link branch only, participant type 1 shows the download
                                  // prompt instead of joining.
                                  if (str_participantType.equals("1")){
                                      dwnpro_app.setVisibility(View.VISIBLE);
                                  }else {
                                      // The 7-character inviter becomes the contest_inviter extra
                                      // for the team screen.
                                      CallJoinSuccess(lenghtReduceInvite);
                                      contestCode_edit.setText("");
                                  }
                                } else {
                                    contestCode_edit.setError("Invalid Contest Code");
                                    contestCode_edit.setText("");
                                    deepLinkloading.setVisibility(View.GONE);
                                    frame_contestCode.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }, 3000);
                }else {
                    // Hide the keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    frame_contestCode.setVisibility(view.GONE);
                    deepLinkloading.setVisibility(view.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            String getdeepLink = contestCode_edit.getText().toString();
                            // A bare code is decrypted without any character mapping. The contest
                            // code printed in share texts already has underscore and at-sign
                            // mapped back to slash and plus, so it decrypts as typed.
                            decryptedString = decryption(getdeepLink);
                            if (TextUtils.isEmpty(decryptedString)) {
                                contestCode_edit.setError("Invalid Contest Code");
                                contestCode_edit.setText("");
                                deepLinkloading.setVisibility(View.GONE);
                                frame_contestCode.setVisibility(View.VISIBLE);
                            } else {
                                String lenghtReduceContest = decryptedString.substring(Math.max(decryptedString.length() - 6, 0));
                                String lenghtReduceInvite = decryptedString.substring(0, 7);
                                // Same contest and self-referral test as the link branch, but it
                                // joins without checking the participant type.
                                if (lenghtReduceContest.equals(str_contestCode) && !lenghtReduceInvite.equals(str_inviteCode)) {
                                    deepLinkloading.setVisibility(View.GONE);
                                    CallJoinSuccess(lenghtReduceInvite);
                                } else {
                                    contestCode_edit.setError("Invalid Contest Code");
                                    contestCode_edit.setText("");
                                    deepLinkloading.setVisibility(View.GONE);
                                    frame_contestCode.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }, 3000);
                }

            }
        });
        // Closing the panel also dismisses the keyboard that was opened by the code field.
        alert_contestClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frame_contestCode.setVisibility(View.GONE);
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        // Hides the ad overlay only. Any loaded rewardedAd stays in place for a later show.
        adsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adsWatchFrame.setVisibility(View.GONE);
            }
        });
        // Hides the wallet panel. The balance text fetched for it stays until the next request
        // replaces it.
        alert_walletClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frmlay_walletOpen.setVisibility(View.GONE);
            }
        });
        // Lets the user close the banner before the timed hide. The pending hide still runs later
        // and simply sets GONE again.
        img_errorclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relay_errorMessage.setVisibility(View.GONE);
            }
        });
        // Starts the profile request and opens the wallet panel at once. The panel first shows the
        // previous balance text until the response fills txtWalletBal. The circle background is a
        // tap highlight that lasts 1 second.
        walletClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CallCheckMyProfileApi(str_userId);
                view.setBackgroundResource(R.drawable.circle_background);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // view is the tapped wallet icon captured by the runnable. Setting it back
                        // to transparent ends the tap highlight.
                        view.setBackgroundResource(android.R.color.transparent);
                    }
                }, 1000); // after 1 second, make the background transparent
                frmlay_walletOpen.setVisibility(View.VISIBLE);
            }
        });

        //Value setting
        if(str_contestType != null && !str_contestType.isEmpty()){
            if (str_contestType.equals("Flexible")){
                fixtureTitle.setText("Max Prize Pool");
            }else {
                fixtureTitle.setText("Prize Pool");
            }

        }else {
            fixtureTitle.setText("Invalid Prize Pool");
        }

        // The strike-out row is shown only when both the rupee and the dollar values are non-null,
        // non-empty and not exactly 0. A value written as 0.00 passes this check and would display
        // as 0.
        if (str_strikeoutInr != null && !str_strikeoutInr.equals("0") && !str_strikeoutInr.isEmpty()){
            if(str_strikeout != null && !str_strikeout.equals("0") && !str_strikeout.isEmpty()){
                strikeoutLayout.setVisibility(View.VISIBLE);
                if (str_countryCode.equals("India")) {
                    String amountStr = str_strikeoutInr;
                    // Double.parseDouble accepts strings such as 1500 or 1500.50.
                    // formatNumberIndia then gives 1,500 and 1,500.50.
                    double amountValue = Double.parseDouble(amountStr);
                    String formattedAmount = formatNumberIndia(amountValue);
                    strikeOut.setText(formattedAmount);
                    // ORs the strike-through into the existing flags, so the amount is drawn
                    // crossed out while the other paint flags are kept.
                    strikeOut.setPaintFlags(strikeOut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // Glide loads the local drawable into the coin icon. Throughout onCreate,
                    // rupee icons go with the Inr amounts and dollar icons with the plain ones.
                    Glide.with(this)
                            .load(R.drawable.credit_rupee_coins)
                            .into(imgCoinstrike);
                }else {
                    String amountStr = str_strikeout;
                    double amountValue = Double.parseDouble(amountStr);
                    String formattedAmount = formatNumberUsa(amountValue);
                    strikeOut.setText(formattedAmount);
                    strikeOut.setPaintFlags(strikeOut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    Glide.with(this)
                            .load(R.drawable.credit_dollor_coins)
                            .into(imgCoinstrike);
                }
            }else {
                strikeoutLayout.setVisibility(View.GONE);
            }

        }else {
            strikeoutLayout.setVisibility(View.GONE);
        }

       // Winnings follow the same both-values-present rule as the strike-out amount. The stored
       // country picks which of the two values is formatted.
       if (str_winningAmountInr != null && !str_winningAmountInr.equals("0") && !str_winningAmountInr.isEmpty()){
           if(str_winningAmount != null && !str_winningAmount.equals("0") && !str_winningAmount.isEmpty()){
               if (str_countryCode.equals("India")) {
                   String amountStr = str_winningAmountInr;
                   double amountValue = Double.parseDouble(amountStr);
                   String formattedAmount = formatNumberIndia(amountValue);
                   winningAmount.setText(formattedAmount);
                   Glide.with(this)
                           .load(R.drawable.prime_rupee_coins)
                           .into(imgCoinIcon);
               }else {
                   String amountStr = str_winningAmount;
                   double amountValue = Double.parseDouble(amountStr);
                   String formattedAmount = formatNumberUsa(amountValue);
                   winningAmount.setText(formattedAmount);
                   Glide.with(this)
                           .load(R.drawable.prime_dollor_coins)
                           .into(imgCoinIcon);
               }
           }else {
               // Shown when either winnings string is missing, empty or 0. The coin icon keeps its
               // layout image in that case.
               winningAmount.setText("0 Prime");
           }

        }else {
           winningAmount.setText("0 Prime");
       }

        // Integer.parseInt needs both slot extras to be whole-number strings. For example, 37
        // filled out of 100 draws the progress bar at 37 of 100.
        int getslotsfillint = Integer.parseInt(str_slotFilled);
        progressBar.setMax(Integer.parseInt(str_noofSlots));
        progressBar.setProgress(getslotsfillint);
        // Parsed again into separate locals. The difference is the number of spots still open: 100
        // total and 37 filled gives 63.
        int contestSlots = Integer.parseInt(str_noofSlots);
        int contestSlotFilled = Integer.parseInt(str_slotFilled);
        int contestFilledslots = contestSlots - contestSlotFilled;
        String strcontestFilledslots = String.valueOf(contestFilledslots);
            // Zero open spots means full. The join button is swapped for joinContestFull, and its
            // label, entryFee2, is filled according to participant type.
            if (contestFilledslots == 0) {
                spotsLeft.setText("Contest Full");
                joinContestFull.setVisibility(View.VISIBLE);
                joinContest.setVisibility(View.GONE);
                // In the full state, entryFee2 shows the ad-join or share-join wording, or for
                // type 3 the formatted fee. A fee that is missing, empty or 0 shows Free.
                if (str_participantType.equals("1")){
                    imgCoinfee2.setVisibility(View.GONE);
                    entryFee2.setText("Watch AD to Join Free");
                }else if (str_participantType.equals("2")){
                    imgCoinfee2.setVisibility(View.GONE);
                    entryFee2.setText("Share on Facebook to Join");
                }else {
                    if (str_countryCode.equals("India")) {
                        if(str_entryFeeInr != null && !str_entryFeeInr.equals("0") && !str_entryFeeInr.isEmpty()){
                            String amountStr = str_entryFeeInr;
                            double amountValue = Double.parseDouble(amountStr);
                            String formattedAmount = formatNumberIndia(amountValue);
                            entryFee2.setText(formattedAmount);
                            imgCoinfee2.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(R.drawable.coin_rupee_filled)
                                    .into(imgCoinfee2);
                        }else {
                            imgCoinfee2.setVisibility(View.GONE);
                            entryFee2.setText("Free");
                        }

                    }else {
                        // Outside India the full-state block also fills entryFee and its coin. The
                        // participant-type block below sets them again for type 3.
                        if(str_entryFee != null && !str_entryFee.equals("0") && !str_entryFee.isEmpty()){
                            String amountStr = str_entryFee;
                            double amountValue = Double.parseDouble(amountStr);
                            String formattedAmount = formatNumberUsa(amountValue);
                            entryFee.setText(formattedAmount);
                            imgCoinfee.setVisibility(View.VISIBLE);
                            entryFee2.setText(formattedAmount);
                            imgCoinfee2.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(R.drawable.coin_dollor_filled)
                                    .into(imgCoinfee2);
                        }else {
                            imgCoinfee2.setVisibility(View.GONE);
                            entryFee2.setText("Free");
                        }

                    }
                }
            } else if (strcontestFilledslots.contains("-")) {
                joinContestFull.setVisibility(View.VISIBLE);
                joinContest.setVisibility(View.GONE);
                spotsLeft.setText("Contest Full");
                if (str_participantType.equals("1")){
                    imgCoinfee2.setVisibility(View.GONE);
                    entryFee2.setText("Watch AD to Join Free");
                }else if (str_participantType.equals("2")){
                    imgCoinfee2.setVisibility(View.GONE);
                    entryFee2.setText("Share on Facebook to Join");
                }else {
                    if (str_countryCode.equals("India")) {
                        if(str_entryFeeInr != null && !str_entryFeeInr.equals("0") && !str_entryFeeInr.isEmpty()){
                            String amountStr = str_entryFeeInr;
                            double amountValue = Double.parseDouble(amountStr);
                            String formattedAmount = formatNumberIndia(amountValue);
                            entryFee2.setText(formattedAmount);
                            imgCoinfee2.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(R.drawable.coin_rupee_filled)
                                    .into(imgCoinfee2);
                        }else {
                            imgCoinfee2.setVisibility(View.GONE);
                            entryFee2.setText("Free");
                        }

                    }else {
                        if(str_entryFee != null && !str_entryFee.equals("0") && !str_entryFee.isEmpty()){
                            String amountStr = str_entryFee;
                            double amountValue = Double.parseDouble(amountStr);
                            String formattedAmount = formatNumberUsa(amountValue);
                            entryFee.setText(formattedAmount);
                            imgCoinfee.setVisibility(View.VISIBLE);
                            entryFee2.setText(formattedAmount);
                            imgCoinfee2.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(R.drawable.coin_dollor_filled)
                                    .into(imgCoinfee2);
                        }else {
                            imgCoinfee2.setVisibility(View.GONE);
                            entryFee2.setText("Free");
                        }

                    }
                }
            } else {
                // Goes through a String and a double only to reuse the amount formatter, which
                // drops .00 for whole numbers. For example, 1500 open spots in India shows 1,500
                // spots left, and 150000 shows 1,50,000.
                if (str_countryCode.equals("India")) {
                    String amountStr = String.valueOf(contestFilledslots);
                    double amountValue = Double.parseDouble(amountStr);
                    String formattedAmount = formatNumberIndia(amountValue);
                    spotsLeft.setText(formattedAmount + " spots left");
                } else {
                    String amountStr = String.valueOf(contestFilledslots);
                    double amountValue = Double.parseDouble(amountStr);
                    String formattedAmount = formatNumberUsa(amountValue);
                    spotsLeft.setText(formattedAmount + " spots left");
                }
            }

            // Total spots are formatted the same way regardless of fill state: 100000 gives
            // 1,00,000 in India and 100,000 elsewhere.
            if (str_countryCode.equals("India")) {
                String amountStr = str_noofSlots;
                double amountValue = Double.parseDouble(amountStr);
                String formattedAmount = formatNumberIndia(amountValue);
                totalSpots.setText(formattedAmount + " spots");
            } else {
                String amountStr = str_noofSlots;
                double amountValue = Double.parseDouble(amountStr);
                String formattedAmount = formatNumberUsa(amountValue);
                totalSpots.setText(formattedAmount + " spots");
            }

        // Participant type 1 means ad join, 2 means share join, and 3 means fee or free entry. Any
        // other value, and a missing or empty type, hides the join button and shows Unable to join
        // now. This block runs after the slot block, so for type 3 it sets entryFee2 again with
        // the same fee.
        if(str_participantType != null && !str_participantType.isEmpty()){
            if (str_participantType.equals("1")){
                // Types 1 and 2 have no fee to show, so the coin icon beside the join label is
                // hidden.
                entryFee.setText("Watch AD to Join Free");
                imgCoinfee.setVisibility(View.GONE);
            }else if (str_participantType.equals("2")){
                entryFee.setText("Share on Facebook to Join");
                imgCoinfee.setVisibility(View.GONE);
            }else if (str_participantType.equals("3")){
                // The rupee fee is used only for the India country value. Every other stored
                // country gets the dollar fee and dollar icons.
                if (str_countryCode.equals("India")) {
                    if(str_entryFeeInr != null && !str_entryFeeInr.equals("0") && !str_entryFeeInr.isEmpty()){
                        String amountStr = str_entryFeeInr;
                        double amountValue = Double.parseDouble(amountStr);
                        String formattedAmount = formatNumberIndia(amountValue);
                        entryFee.setText(formattedAmount);
                        imgCoinfee.setVisibility(View.VISIBLE);
                        // The white coin goes on the join button and the filled coin on the
                        // full-state label, so the two buttons use different icon styles for the
                        // same fee.
                        Glide.with(this)
                                .load(R.drawable.white_rupee_coins)
                                .into(imgCoinfee);

                        entryFee2.setText(formattedAmount);
                        imgCoinfee2.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(R.drawable.coin_rupee_filled)
                                .into(imgCoinfee2);
                    }else {
                        // A missing, empty or 0 fee shows Free on both labels with both coins
                        // hidden.
                        entryFee.setText("Free");
                        imgCoinfee.setVisibility(View.GONE);

                        entryFee2.setText("Free");
                        imgCoinfee2.setVisibility(View.GONE);
                    }

                }else {
                    if(str_entryFee != null && !str_entryFee.equals("0") && !str_entryFee.isEmpty()){
                        String amountStr = str_entryFee;
                        double amountValue = Double.parseDouble(amountStr);
                        String formattedAmount = formatNumberUsa(amountValue);
                        entryFee.setText(formattedAmount);
                        imgCoinfee.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(R.drawable.white_dollor_coins)
                                .into(imgCoinfee);

                        entryFee2.setText(formattedAmount);
                        imgCoinfee2.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(R.drawable.coin_dollor_filled)
                                .into(imgCoinfee2);
                    }else {
                        entryFee.setText("Free");
                        imgCoinfee.setVisibility(View.GONE);

                        entryFee2.setText("Free");
                        imgCoinfee2.setVisibility(View.GONE);
                    }

                }
            }else {
                // An unrecognized type disables joining by showing the full-state button with an
                // explanatory label.
                joinContest.setVisibility(View.GONE);
                joinContestFull.setVisibility(View.VISIBLE);
                imgCoinfee2.setVisibility(View.GONE);
                entryFee2.setText("Unable to join now");
            }
        }else {
            joinContest.setVisibility(View.GONE);
            joinContestFull.setVisibility(View.VISIBLE);
            imgCoinfee2.setVisibility(View.GONE);
            entryFee2.setText("Unable to join now");
        }

        // The first prize needs both currency values present, non-empty and not 0, like the
        // winnings.
        if(str_firstPrizeAmountInr != null && !str_firstPrizeAmountInr.equals("0") && !str_firstPrizeAmountInr.isEmpty()){
            if(str_firstPrizeAmount != null && !str_firstPrizeAmount.equals("0") && !str_firstPrizeAmount.isEmpty()){
                if (str_countryCode.equals("India")) {
                    String amountStr = str_firstPrizeAmountInr;
                    double amountValue = Double.parseDouble(amountStr);
                    String formattedAmount = formatNumberIndia(amountValue);
                    contestFirstPrize.setText(formattedAmount);
                }else {
                    String amountStr = str_firstPrizeAmount;
                    double amountValue = Double.parseDouble(amountStr);
                    String formattedAmount = formatNumberUsa(amountValue);
                    contestFirstPrize.setText(formattedAmount);
                }
            }else {
                // If either first-prize string is missing, empty or 0, a plain 0 with no currency
                // is shown.
                contestFirstPrize.setText("0");
            }

        }else {
            contestFirstPrize.setText("0");
        }

        // A missing, empty or 0 percentage shows 0.01% instead.
        if (str_winningUserPercentage != null && !str_winningUserPercentage.equals("0") && !str_winningUserPercentage.isEmpty()){
            contestPercentage.setText(str_winningUserPercentage+"%");
        }else {
            contestPercentage.setText("0.01%");
        }

        // The row is hidden when the extra is absent or 0. Otherwise the raw value is shown, so 5
        // reads Upto 5.
        if(str_perUserteam != null && !str_perUserteam.equals("0")){
            contestUpto.setText("Upto "+str_perUserteam);
        }else {
            layoutUpto.setVisibility(View.GONE);
        }

        contesType.setText(str_contestType);

        // The badge shows only for a non-null value other than 0. The text embeds the raw extra,
        // so 10 reads Minimum 10 slots need to run this contest.
        if (str_miniSolts != null && !str_miniSolts.equals("0")){
            miniSlotstatus.setVisibility(View.VISIBLE);
            minislotTxt.setText("Minimum " + str_miniSolts + " slots need to run this contest");
        }else {
            miniSlotstatus.setVisibility(View.GONE);
        }

        // Both the server and match extras must follow this day-first, 24-hour pattern. A
        // ParseException skips the whole timing display, and the timer rows then keep their layout
        // state.
        SimpleDateFormat originalDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dateString1 = str_serverDate;
        String dateString2 = str_matchDate;

        try {
            Date date1 = originalDateFormat.parse(dateString1);
            Date date2 = originalDateFormat.parse(dateString2);

            // getTime gives epoch milliseconds. Both strings are parsed in the device time zone,
            // so the zone cancels out in the difference.
            long millis1 = date1.getTime();
            long millis2 = date2.getTime();

            // Calculate the difference in milliseconds
            long diffInMillis = millis2 - millis1;

            // Convert milliseconds to other time units
            long secondsDiff = TimeUnit.MILLISECONDS.toSeconds(diffInMillis);

            // The field is non-null only if this code runs a second time in the same instance. On
            // first creation it is still null.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Value setting with date time caluculation
            long minutesDiff1 = secondsDiff * 1000;
            // h:mm a gives a 12-hour clock with an AM/PM marker, for example 8:30 PM for a 20:30
            // start.
            DateFormat formatter2 = new SimpleDateFormat("h:mm a");
            // Rebases the start time on the device clock as now plus the server-to-match
            // difference. The countdown length depends only on the difference, while the displayed
            // clock time also depends on the device clock.
            long time_matchstart1 = minutesDiff1 + System.currentTimeMillis();
            // With DAY_IN_MILLIS as the smallest unit, the text is day-granular, such as "Today",
            // "Tomorrow" or "In 3 days".
            CharSequence relativeTime_matchstart2 = DateUtils.getRelativeTimeSpanString(time_matchstart1,
                    System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
            // Joined as the relative day, a comma, then the clock time, for example Tomorrow, 8:30
            // PM. The comma is what the split below relies on.
            String goodDateTime_matchstart3 = relativeTime_matchstart2 + ", " + formatter2.format(time_matchstart1);
            matchTime.setText(goodDateTime_matchstart3);
            dateTimer.setVisibility(View.VISIBLE);


            // Read back from the TextView, so the split works on exactly the text the user sees.
            String matchText = matchTime.getText().toString();
            // A start time on any other day shows the relative day and the clock time in separate
            // views. Today, the live countdown is shown instead.
            if (!DateUtils.isToday(time_matchstart1)){

                timer1.setVisibility(View.GONE);
                timer2.setVisibility(View.VISIBLE);
                // Text after the last comma, including its leading space, goes to matchTime2, and
                // text before the first comma goes to dateTimer2. Tomorrow, 8:30 PM becomes
                // Tomorrow and 8:30 PM. The comma added above guarantees that both indexes exist.
                String replacetextdate = matchText.substring(matchText.lastIndexOf(",") + 1);
                String text1 = matchText.substring(0, matchText.indexOf(","));
                dateTimer2.setText(text1);
                matchTime2.setText(replacetextdate);
            }else {

                // Today's matches get the ticking row. A start time earlier today still lands
                // here.
                timer1.setVisibility(View.VISIBLE);
                timer2.setVisibility(View.GONE);

                // Counts down the server-based difference in 1-second ticks. A difference of zero
                // or less makes CountDownTimer call onFinish straight from start, so a match that
                // has already begun shows Entry Over! at once.
                countDownTimer = new CountDownTimer(minutesDiff1, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Splits the remaining time into hours plus the leftover minutes and
                        // seconds. For example, 29,690,000 ms gives 8 hours, 494 − 480 = 14
                        // minutes, and 29,690 − 29,640 = 50 seconds.
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(hours);
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

                        // Determine the time unit to display based on the remaining time
                        if (hours > 0) {

                            // Display time in hours, minutes, and seconds format
                            String time = String.format("%02dh %02dm %02ds", hours, minutes, seconds);
                            dateTimer.setText(time);

                            /* Ex: 08h 14m 50s */

                        } else if (minutes > 0) {

                            // Display time in minutes and seconds format
                            String time = String.format("%02dm %02ds", minutes, seconds);
                            dateTimer.setText(time);

                            /* Ex: 14m 50s */

                        } else if (seconds > 0) {

                            // Display time in seconds format
                            String time = String.format("%02ds", seconds);
                            dateTimer.setText(time);

                            /* Ex: 50s */

                        } else {
                            // Time is zero
                            dateTimer.setText("Entry Over!");
                        }

                    }
                    @Override
                    public void onFinish() {

                        // Handle the finish event when the countdown timer completes
                        dateTimer.setText("Entry Over!");
                        // Once entry is over, the clock text is hidden in both rows and only Entry
                        // Over! remains.
                        matchTime.setVisibility(View.GONE);
                        matchTime2.setVisibility(View.GONE);
                    }
                }.start();


            }

        } catch (ParseException e) {
            // A parse failure only prints the stack trace. Nothing else in onCreate depends on
            // these values.
            e.printStackTrace();
        }

        // Each tap builds and shows a fresh tooltip below the tapped row. Text size, padding and
        // corner radius come from dimension resources in pixels.
        tooltipFirstPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the on-screen amount, the tooltip adds a currency symbol: 2500 in India
                // gives First Prize = ₹2,500. The fallback of 0 gets no symbol.
                String formattedAmount = null;
                if(str_firstPrizeAmountInr != null && !str_firstPrizeAmountInr.equals("0") && !str_firstPrizeAmountInr.isEmpty()){
                    if(str_firstPrizeAmount != null && !str_firstPrizeAmount.equals("0") && !str_firstPrizeAmount.isEmpty()){
                        if (str_countryCode.equals("India")) {
                            String amountStr = str_firstPrizeAmountInr;
                            double amountValue = Double.parseDouble(amountStr);
                            String formattedAmount2 = formatNumberIndia(amountValue);
                            formattedAmount = "₹" + formattedAmount2;
                        }else {
                            String amountStr = str_firstPrizeAmount;
                            double amountValue = Double.parseDouble(amountStr);
                            String formattedAmount2 = formatNumberUsa(amountValue);
                            formattedAmount = "$" + formattedAmount2;
                        }
                    }else {
                        formattedAmount = "0";
                    }

                }else {
                    formattedAmount = "0";
                }

                // getDimensionPixelSize converts each dimension resource to whole pixels for the
                // current screen density, rounding to the nearest pixel.
                Resources resources = getResources();
                int textSizeResId = R.dimen.text_size;
                int textSize = resources.getDimensionPixelSize(textSizeResId);
                int paddingResId = R.dimen.padding;
                int padding = resources.getDimensionPixelSize(paddingResId);
                int radiusResId = R.dimen.radius;
                int radius = resources.getDimensionPixelSize(radiusResId);
                ToolTip toolTip = new ToolTip.Builder()
                        .withText("First Prize = "+formattedAmount)
                        .withTextColor(Color.WHITE)
                        .withTextSize(textSize)
                        .withBackgroundColor(Color.parseColor("#3249BF"))
                        .withPadding(padding, padding, padding, padding)
                        .withCornerRadius(radius)
                        .build();

                // Show the tooltip
                ToolTipView toolTipView = new ToolTipView.Builder(JoinContestActivity.this)
                        .withAnchor(view)
                        .withToolTip(toolTip)
                        .withGravity(Gravity.BOTTOM)
                        .build();
                toolTipView.show();

            }
        });

        // Quotes the raw percentage extra, so the tooltip shows whatever string arrived, even
        // where the on-screen label fell back to 0.01%.
        tooltipPercentage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Resources resources = getResources();
                int textSizeResId = R.dimen.text_size;
                int textSize = resources.getDimensionPixelSize(textSizeResId);
                int paddingResId = R.dimen.padding;
                int padding = resources.getDimensionPixelSize(paddingResId);
                int radiusResId = R.dimen.radius;
                int radius = resources.getDimensionPixelSize(radiusResId);
                ToolTip toolTip = new ToolTip.Builder()
                        .withText(""+str_winningUserPercentage+"% Winning chance in this contest")
                        .withTextColor(Color.WHITE)
                        .withTextSize(textSize)
                        .withBackgroundColor(Color.parseColor("#3249BF"))
                        .withPadding(padding, padding, padding, padding)
                        .withCornerRadius(radius)
                        .build();

                // Show the tooltip
                ToolTipView toolTipView = new ToolTipView.Builder(JoinContestActivity.this)
                        .withAnchor(view)
                        .withToolTip(toolTip)
                        .withGravity(Gravity.BOTTOM)
                        .build();
                toolTipView.show();

            }
        });

        // Quotes the raw per-user entries extra, for example Max 5 entries per user in this
        // contest.
        tooltipUpto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Resources resources = getResources();
                int textSizeResId = R.dimen.text_size;
                int textSize = resources.getDimensionPixelSize(textSizeResId);
                int paddingResId = R.dimen.padding;
                int padding = resources.getDimensionPixelSize(paddingResId);
                int radiusResId = R.dimen.radius;
                int radius = resources.getDimensionPixelSize(radiusResId);
                ToolTip toolTip = new ToolTip.Builder()
                        .withText("Max "+str_perUserteam+" entries per user in this contest")
                        .withTextColor(Color.WHITE)
                        .withTextSize(textSize)
                        .withBackgroundColor(Color.parseColor("#3249BF"))
                        .withPadding(padding, padding, padding, padding)
                        .withCornerRadius(radius)
                        .build();

                // Show the tooltip
                ToolTipView toolTipView = new ToolTipView.Builder(JoinContestActivity.this)
                        .withAnchor(view)
                        .withToolTip(toolTip)
                        .withGravity(Gravity.BOTTOM)
                        .build();
                toolTipView.show();

            }
        });

        // The tooltip text is chosen by contest type when the row is tapped.
        tooltipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = null;
                // equals is called on the extra itself, so this tooltip needs str_contestType to
                // be set. Any type other than Flexible gets the guaranteed-run text.
                if(str_contestType.equals("Flexible")){
                    text = "Take place if minimum spots filled, and the Prize Pool will depends on how many spots are filled.";
                }else {
                    text = "Guaranteed to take place regardless of spots filled";
                }

                Resources resources = getResources();
                int textSizeResId = R.dimen.text_size;
                int textSize = resources.getDimensionPixelSize(textSizeResId);
                int paddingResId = R.dimen.padding;
                int padding = resources.getDimensionPixelSize(paddingResId);
                int radiusResId = R.dimen.radius;
                int radius = resources.getDimensionPixelSize(radiusResId);
                ToolTip toolTip = new ToolTip.Builder()
                        .withText(text)
                        .withTextColor(Color.WHITE)
                        .withTextSize(textSize)
                        .withBackgroundColor(Color.parseColor("#3249BF"))
                        .withPadding(padding, padding, padding, padding)
                        .withCornerRadius(radius)
                        .build();

                // Show the tooltip
                ToolTipView toolTipView = new ToolTipView.Builder(JoinContestActivity.this)
                        .withAnchor(view)
                        .withToolTip(toolTip)
                        .withGravity(Gravity.BOTTOM)
                        .build();
                toolTipView.show();

            }
        });

        // Quotes the raw minimum-slots extra inside the cancellation and refund explanation.
        tooltipMinislot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Resources resources = getResources();
                int textSizeResId = R.dimen.text_size;
                int textSize = resources.getDimensionPixelSize(textSizeResId);
                int paddingResId = R.dimen.padding;
                int padding = resources.getDimensionPixelSize(paddingResId);
                int radiusResId = R.dimen.radius;
                int radius = resources.getDimensionPixelSize(radiusResId);
                ToolTip toolTip = new ToolTip.Builder()
                        .withText("Minimum "+str_miniSolts+" slots to run this contest. Otherwise this contest will be cancelled and entry fee will be refunded")
                        .withTextColor(Color.WHITE)
                        .withTextSize(textSize)
                        .withBackgroundColor(Color.parseColor("#3249BF"))
                        .withPadding(padding, padding, padding, padding)
                        .withCornerRadius(radius)
                        .build();

                // Show the tooltip
                ToolTipView toolTipView = new ToolTipView.Builder(JoinContestActivity.this)
                        .withAnchor(view)
                        .withToolTip(toolTip)
                        .withGravity(Gravity.BOTTOM)
                        .build();
                toolTipView.show();

            }
        });

        // The earning line needs both commission values non-null, non-empty, not 0 and not 0.00.
        // Otherwise only the scrolling promotion line is set.
        if(str_contestCommissionInr != null && !str_contestCommissionInr.isEmpty() && !str_contestCommissionInr.equals("0") && !str_contestCommissionInr.equals("0.00")){
            if(str_contestCommission != null && !str_contestCommission.isEmpty() && !str_contestCommission.equals("0") && !str_contestCommission.equals("0.00")){
                if (str_countryCode.equals("India")) {
                    String amountStr = str_contestCommissionInr;
                    double amountValue = Double.parseDouble(amountStr);
                    String formattedAmount = formatNumberIndia(amountValue);
                    String fulltxt = "Earn ₹"+formattedAmount+" Per Invite.";
                    String txttoBold = "₹"+formattedAmount;
                    // indexOf finds the amount inside the sentence for the span range. For a
                    // commission of 2.5, Earn ₹2.50 Per Invite. puts ₹2.50 at indexes 5 to 10.
                    int startIndex = fulltxt.indexOf(txttoBold);
                    int endIndex = startIndex + txttoBold.length();
                    SpannableString spannableString = new SpannableString(fulltxt);
                    // Both spans cover only the amount. PaddingBackgroundColorSpan is given a
                    // background colour, the value 5 and white.
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new PaddingBackgroundColorSpan(Color.parseColor("#2C0045"), 5, Color.WHITE), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contestCommission.setText(spannableString);
                    contestCommission2.setText("Share Your Own Contest Link & Earn Unlimited Real Cash");
                    // setSelected(true) is what lets a TextView with marquee ellipsizing scroll
                    // without having focus.
                    contestCommission2.setSelected(true);
                }else {
                    String amountStr = str_contestCommission;
                    double amountValue = Double.parseDouble(amountStr);
                    String formattedAmount = formatNumberUsa(amountValue);
                    String fulltxt = "Earn $"+formattedAmount+" Per Invite";
                    String txttoBold = "$"+formattedAmount;
                    int startIndex = fulltxt.indexOf(txttoBold);
                    int endIndex = startIndex + txttoBold.length();
                    SpannableString spannableString = new SpannableString(fulltxt);
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new PaddingBackgroundColorSpan(Color.parseColor("#2C0045"), 5, Color.WHITE), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contestCommission.setText(spannableString);
                    contestCommission2.setText("Share Your Own Contest Link & Earn Unlimited Real Cash");
                    contestCommission2.setSelected(true);
                }
            }else {
                // Without a usable commission, only the scrolling line is set, and
                // contestCommission keeps its layout text.
                contestCommission2.setText("Share Your Own Contest Link & Earn Unlimited Real Cash");
                contestCommission2.setSelected(true);
            }
        }else {
            contestCommission2.setText("Share Your Own Contest Link & Earn Unlimited Real Cash");
            contestCommission2.setSelected(true);
        }

        // Starts the share flow with CallInviterEligibilityApi. Clearing isClickEnabled makes
        // repeated taps do nothing until that flow restores the flag. The label reads Loading...
        // until the flow sets it back to Share Contest.
        contestShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isClickEnabled) {

                    isClickEnabled = false;
                    CallInviterEligibilityApi(str_contestID,str_userId);
                    shareTxt.setText("Loading...");

                }

            }
        });

        // Hides the not-eligible panel that CallInviterEligibilityApi shows.
        inviterEligibilityClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviterEligible.setVisibility(View.GONE);
            }
        });

        // Participant type 1 only opens the download prompt and never reaches the server check
        // from here. Every other value goes through checkParticipant.
        joinContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (str_participantType.equals("1")){
                    dwnpro_app.setVisibility(View.VISIBLE);
                }else {
                    checkParticipant(str_userId,str_contestID);
                }
            }
        });

        // ViewPager Initialization
        tabLayout = findViewById(R.id.tabLayout);
        // Tabs are added by hand rather than through a mediator, so their order must match the
        // adapter's pages: Winnings, LeaderBoard, and the inviter page when there is one.
        viewPager2 = findViewById(R.id.viewPager);

        // Add tabs
        tabLayout.addTab(tabLayout.newTab().setText("Winnings"));
        tabLayout.addTab(tabLayout.newTab().setText("LeaderBoard"));
        // The third tab appears only when both commission strings are non-null, non-empty and not
        // 0. getTabAt returns null for a position with no tab, so the adapter's page count must
        // not exceed the tabs added here.
        if(str_contestCommission != null && !str_contestCommission.equals("0") && !str_contestCommission.isEmpty()){
            if(str_contestCommissionInr != null && !str_contestCommissionInr.equals("0") && !str_contestCommissionInr.isEmpty()){
                tabLayout.addTab(tabLayout.newTab().setText("Contest Inviter"));
            }
        }

        // Create the pager adapter
        ViewPageJoinContest viewPagerAdapter = new ViewPageJoinContest(this,str_fixtureId,str_contestID,str_contestCommissionInr,str_contestCommission);
        viewPager2.setAdapter(viewPagerAdapter);
        // Opens on the first page without animation, matching the first tab selected below.
        viewPager2.setCurrentItem(0, false); // Disable smooth scrolling

        // Automatically select the first tab
        tabLayout.getTabAt(0).select();

        // Register the OnPageChangeCallback to listen for ViewPager2 page changes
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // The page callback selects the matching tab, and the tab listener sets the matching
            // page. Selecting an already selected tab and setting the current page again both skip
            // their callbacks, so the two listeners do not call each other in a loop.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Select the corresponding tab when the ViewPager2 page changes
                tabLayout.getTabAt(position).select();
            }
        });

        // Set up the TabLayout tab selection listener
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // A tab tap moves the pager with smooth scrolling, unlike the first page set with
            // animation turned off above.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Change the ViewPager2 item when a tab is selected
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * Asks the server whether this user may join. On status 200 the route depends on whether a
     * commission exists and on participant type. Type 1 opens the download prompt, type 2 the
     * share alert, and type 3 checks the stored balance against the fee. It then joins, with or
     * without a referral, or opens the contest-code panel. Any other status shows the server's
     * message in the fixture-limit alert. Retrofit runs these callbacks on the main thread, so
     * views are touched directly.
     */
    private void checkParticipant(String userId, String contestID) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().checkParticipant(userId, contestID);
        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {
                    ModelRegistration modelMyProfile = response.body();
                    // Only status 200 continues to the join routing. The else branch further down
                    // shows the message carried by the response.
                    if (modelMyProfile.getStatus() == 200) {
                        // Ignore repeated taps until the short debounce below re-enables clicks
                        if (JoinContestActivity.this.isClickEnabled) {
                            JoinContestActivity.this.isClickEnabled = false;
                            // The referral branch needs both commission strings to be non-null,
                            // non-empty and not 0. Here a value such as 0.00 still counts as a
                            // commission.
                            if (JoinContestActivity.this.str_contestCommissionInr != null
                                    && !JoinContestActivity.this.str_contestCommissionInr.equals("0")
                                    && !JoinContestActivity.this.str_contestCommissionInr.isEmpty()
                                    && JoinContestActivity.this.str_contestCommission != null
                                    && !JoinContestActivity.this.str_contestCommission.equals("0")
                                    && !JoinContestActivity.this.str_contestCommission.isEmpty()) {
                                // Within the commission branch, participant type 1 gets the
                                // download prompt and type 2 the share alert.
                                if (JoinContestActivity.this.str_participantType.equals("1")) {
                                    JoinContestActivity.this.dwnpro_app.setVisibility(View.VISIBLE);
                                } else if (JoinContestActivity.this.str_participantType.equals("2")) {
                                    JoinContestActivity.this.CallFacebookShare();
                                } else if (JoinContestActivity.this.str_participantType.equals("3")) {
                                    // An entry is paid only if neither fee string is 0. If either
                                    // one is 0, the free branch with only the referral check runs.
                                    if (!JoinContestActivity.this.str_entryFee.equals("0")
                                            && !JoinContestActivity.this.str_entryFeeInr.equals("0")) {
                                        if (JoinContestActivity.this.str_countryCode.equals("India")) {
                                            // Both values come from preferences and extras as
                                            // strings. For example, a balance of 49.5 against a
                                            // fee of 50 fails the >= test and shows the
                                            // low-balance alert.
                                            double balanceInr = Double.parseDouble(JoinContestActivity.this.str_primeCoinInr);
                                            double entryFeeInr = Double.parseDouble(JoinContestActivity.this.str_entryFeeInr);
                                            if (balanceInr >= entryFeeInr) {
                                                // A stored referral for this contest from someone
                                                // else joins at once, and that invite code is passed
                                                // on as the inviter.
                                                if (JoinContestActivity.this.pref_deepContestCode.equals(JoinContestActivity.this.str_contestCode)
                                                        && !JoinContestActivity.this.pref_deepInviteCode.equals(JoinContestActivity.this.str_inviteCode)) {
                                                    JoinContestActivity activity = JoinContestActivity.this;
                                                    activity.CallJoinSuccess(activity.pref_deepInviteCode);
                                                } else {
                                                    // With no usable stored referral, the user has to
                                                    // enter a contest code or link in the panel.
                                                    JoinContestActivity.this.frame_contestCode.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                // In the commission branch a short balance shows
                                                // alert_lowbalance, whose button only hides it. The
                                                // branch without a commission uses the caution
                                                // panel, whose button closes the screen.
                                                JoinContestActivity.this.alert_lowbalance.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            double balance = Double.parseDouble(JoinContestActivity.this.str_primeCoin);
                                            double entryFee = Double.parseDouble(JoinContestActivity.this.str_entryFee);
                                            if (balance >= entryFee) {
                                                if (JoinContestActivity.this.pref_deepContestCode.equals(JoinContestActivity.this.str_contestCode)
                                                        && !JoinContestActivity.this.pref_deepInviteCode.equals(JoinContestActivity.this.str_inviteCode)) {
                                                    JoinContestActivity activity = JoinContestActivity.this;
                                                    activity.CallJoinSuccess(activity.pref_deepInviteCode);
                                                } else {
                                                    JoinContestActivity.this.frame_contestCode.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                JoinContestActivity.this.alert_lowbalance.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else if (JoinContestActivity.this.pref_deepContestCode.equals(JoinContestActivity.this.str_contestCode)
                                            && !JoinContestActivity.this.pref_deepInviteCode.equals(JoinContestActivity.this.str_inviteCode)) {
                                        JoinContestActivity activity = JoinContestActivity.this;
                                        activity.CallJoinSuccess(activity.pref_deepInviteCode);
                                    } else {
                                        JoinContestActivity.this.frame_contestCode.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // An unknown participant type in the commission branch shows
                                    // the generic error banner.
                                    JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                                    JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                                    JoinContestActivity.this.txt_errormessage.setText(R.string.alert_something);
                                    JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                                            R.color.alertcolor1));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                                        }
                                    }, 4000L);
                                }
                            } else if (JoinContestActivity.this.str_participantType.equals("2")) {
                                JoinContestActivity.this.CallFacebookShare();
                            } else if (JoinContestActivity.this.str_participantType.equals("3")) {
                                // Same paid test as above: a fee counts only if neither fee string
                                // is 0.
                                if (!JoinContestActivity.this.str_entryFee.equals("0")
                                        && !JoinContestActivity.this.str_entryFeeInr.equals("0")) {
                                    if (JoinContestActivity.this.str_countryCode.equals("India")) {
                                        double balanceInr = Double.parseDouble(JoinContestActivity.this.str_primeCoinInr);
                                        double entryFeeInr = Double.parseDouble(JoinContestActivity.this.str_entryFeeInr);
                                        if (balanceInr >= entryFeeInr) {
                                            // Without a commission, a paid join with enough
                                            // balance opens the team screen directly with an empty
                                            // inviter.
                                            JoinContestActivity.this.CallJoinSuccess("");
                                        } else {
                                            // A short balance without a commission shows the
                                            // caution panel. Its OK button finishes this activity.
                                            JoinContestActivity.this.alertCaution.setVisibility(View.VISIBLE);
                                            JoinContestActivity.this.alertTitles.setText("Low Balance");
                                            JoinContestActivity.this.alertsubText.setText("Update Your Wallet to Continue");
                                        }
                                    } else {
                                        double balance = Double.parseDouble(JoinContestActivity.this.str_primeCoin);
                                        double entryFee = Double.parseDouble(JoinContestActivity.this.str_entryFee);
                                        if (balance >= entryFee) {
                                            JoinContestActivity.this.CallJoinSuccess("");
                                        } else {
                                            JoinContestActivity.this.alertCaution.setVisibility(View.VISIBLE);
                                            JoinContestActivity.this.alertTitles.setText("Low Balance");
                                            JoinContestActivity.this.alertsubText.setText("Update Your Wallet to Continue");
                                        }
                                    }
                                } else {
                                    // A free entry without a commission joins directly through
                                    // CallFreeEntry, again with an empty inviter.
                                    JoinContestActivity.this.CallFreeEntry();
                                }
                            } else {
                                // An unknown participant type without a commission gets the same
                                // generic error as in the commission branch.
                                JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                                JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                                JoinContestActivity.this.txt_errormessage.setText(R.string.alert_something);
                                JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                                        R.color.alertcolor1));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                                    }
                                }, 4000L);
                            }
                            // Posted on the main looper, so taps are accepted again 500 ms after
                            // routing. The screens opened above do not wait for this.
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(() -> JoinContestActivity.this.isClickEnabled = true, 500L);
                        }
                    } else {
                        // The server message is shown in two lines, split at " But "
                        JoinContestActivity.this.alert_fixtureLimit.setVisibility(View.VISIBLE);
                        // The server message is split at the first occurrence of " But ". For
                        // example, "Limit reached But try another match" shows Limit reached, then
                        // But try another match. Without that separator, the whole message goes on
                        // the first line and the second line is empty.
                        String[] parts = modelMyProfile.getMessage().split(" But ", 2);
                        String part1 = parts[0];
                        String part2 = parts.length > 1 ? parts[1] : "";
                        JoinContestActivity.this.alert_fixtureTxt.setText(part1);
                        JoinContestActivity.this.alert_fixtureTxt2.setText(parts.length > 1 ? "But " + part2 : "");
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                // A network or conversion failure shows the no-server message and leaves
                // isClickEnabled as it was.
                JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                JoinContestActivity.this.txt_errormessage.setText(R.string.alert_noserver_response);
                JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                        R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000L);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fetches the profile, stores userid, emailid, country and inviteCode back into the user
     * preferences, and shows the balance for the returned country in the wallet panel. The
     * in-memory fields such as str_countryCode and str_inviteCode are not updated, so new values
     * take effect only in the next onCreate.
     */
    private void CallCheckMyProfileApi(String userID) {
        Call<ModelMyProfile> call = APIClient.getInstance().getApi().myprofileApi(str_userId);
        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {
                if (response.isSuccessful()) {
                    ModelMyProfile modelMyProfile = response.body();
                    if (modelMyProfile.getStatus() == 200) {
                        // setStringPreferences receives only these four keys, so the stored
                        // balances read in onCreate stay as they were.
                        Map<String, String> data = new HashMap<>();
                        data.put("userid", String.valueOf(modelMyProfile.getData().getUserId()));
                        data.put("emailid", modelMyProfile.getData().getEmailId());
                        data.put("country", modelMyProfile.getData().getCountry());
                        data.put("inviteCode", modelMyProfile.getData().getInvitationCode());
                        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(JoinContestActivity.this,
                                "SaveUserPreferences");
                        userPrefs.setStringPreferences(data);
                        // Show the wallet balance in the user's currency
                        if (modelMyProfile.getData().getCountry().equals("India")) {
                            if (modelMyProfile.getData().getPrimeCoinsInr() != null
                                    && !modelMyProfile.getData().getPrimeCoinsInr().equals("0")) {
                                // Formatted with Indian grouping, so 12500.75 shows 12,500.75 and
                                // 150000 shows 1,50,000. A missing or 0 value shows 0.
                                double getamountInr = Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr());
                                String valueInr = JoinContestActivity.formatNumberIndia(getamountInr);
                                JoinContestActivity.this.txtWalletBal.setText(valueInr);
                            } else {
                                JoinContestActivity.this.txtWalletBal.setText("0");
                            }
                            // coinIcon is the same view as imgCoinIcon, so this also replaces the
                            // icon beside the winnings amount.
                            JoinContestActivity.this.coinIcon.setImageResource(R.drawable.prime_rupee_coins);
                        } else {
                            if (modelMyProfile.getData().getPrimeCoins() != null
                                    && !modelMyProfile.getData().getPrimeCoins().equals("0")) {
                                double getamountUsd = Double.parseDouble(modelMyProfile.getData().getPrimeCoins());
                                String valueUsd = JoinContestActivity.formatNumberUsa(getamountUsd);
                                JoinContestActivity.this.txtWalletBal.setText(valueUsd);
                            } else {
                                JoinContestActivity.this.txtWalletBal.setText("0");
                            }
                            JoinContestActivity.this.coinIcon.setImageResource(R.drawable.prime_dollor_coins);
                        }
                    } else {
                        // A non-200 status shows the no-data message, and the stored preferences
                        // are left unchanged.
                        JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                        JoinContestActivity.this.txt_errormessage.setText(R.string.alert_nodata_inapi);
                        JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                                R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000L);
                    }
                } else {
                    JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                    JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                    JoinContestActivity.this.txt_errormessage.setText(R.string.alert_something);
                    JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                            R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000L);
                }
            }

            @Override
            public void onFailure(Call<ModelMyProfile> call, Throwable t) {
                JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                JoinContestActivity.this.txt_errormessage.setText(R.string.alert_noserver_response);
                JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                        R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000L);
            }
        });
    }

    /**
     * First step of the share flow. If the user is eligible it continues to CallContestInviterApi
     * with isClickEnabled still cleared. Any other outcome restores the Share Contest label and
     * the flag.
     */
    private void CallInviterEligibilityApi(String contestID, String userID) {
        Call<ModelInviterEligibility> call = APIClient.getInstance().getApi().inviterEligibility(contestID, userID);
        call.enqueue(new Callback<ModelInviterEligibility>() {
            @Override
            public void onResponse(Call<ModelInviterEligibility> call, Response<ModelInviterEligibility> response) {
                if (response.isSuccessful()) {
                    ModelInviterEligibility modelInviterEligibility = response.body();
                    if (modelInviterEligibility.getStatus() == 200) {
                        // Only the value 1 counts as eligible. Any other value shows the
                        // not-eligible panel.
                        if (modelInviterEligibility.getEligible() == 1) {
                            JoinContestActivity.this.inviterEligible.setVisibility(View.GONE);
                            JoinContestActivity activity = JoinContestActivity.this;
                            activity.CallContestInviterApi(activity.str_contestID, JoinContestActivity.this.str_userId);
                        } else {
                            // The panel's OK row, inviterEligibilityClick, only hides it. The user
                            // can tap Share again straight away because the flag is restored
                            // below.
                            JoinContestActivity.this.alertTitle.setText("Not Eligible");
                            JoinContestActivity.this.alertSubtxt.setText("You are not eligible to share this contest.");
                            JoinContestActivity.this.inviterEligible.setVisibility(View.VISIBLE);
                            JoinContestActivity.this.shareTxt.setText("Share Contest");
                            JoinContestActivity.this.isClickEnabled = true;
                        }
                    } else {
                        // Every error exit resets the label and the flag before showing the
                        // banner, so the button works again.
                        JoinContestActivity.this.shareTxt.setText("Share Contest");
                        JoinContestActivity.this.isClickEnabled = true;
                        JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                        JoinContestActivity.this.txt_errormessage.setText(R.string.alert_nodata_inapi);
                        JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                                R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000L);
                    }
                } else {
                    JoinContestActivity.this.shareTxt.setText("Share Contest");
                    JoinContestActivity.this.isClickEnabled = true;
                    JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                    JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                    JoinContestActivity.this.txt_errormessage.setText(R.string.alert_something);
                    JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                            R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000L);
                }
            }

            @Override
            public void onFailure(Call<ModelInviterEligibility> call, Throwable t) {
                JoinContestActivity.this.shareTxt.setText("Share Contest");
                JoinContestActivity.this.isClickEnabled = true;
                JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                JoinContestActivity.this.txt_errormessage.setText(R.string.alert_noserver_response);
                JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                        R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000L);
            }
        });
    }

    /**
     * Requests inviter data for the contest, decides whether the user may share it yet,
     * and wires up the share dialog and error feedback.
     */
    private void CallContestInviterApi(String contestId, String userId) {
        // The inviter list is flattened into two comma-separated strings of invited counts and
        // share limits. Both are parsed later as single integers, so the data is expected to hold
        // exactly one entry. With one entry of 4 invited and a limit of 3, the strings are 4 and
        // 3.
        Call<ModelContestInviter> API = APIClient.getInstance().getApi().contestInviter(contestId, userId);
        API.enqueue(new Callback<ModelContestInviter>() {
            @Override
            public void onResponse(Call<ModelContestInviter> call, Response<ModelContestInviter> response) {
                if (response.isSuccessful()) {
                    ModelContestInviter responseBody = response.body();
                    if (responseBody.getStatus() == 200) {
                        List<RepoContestInviter> list = response.body().getData();
                        StringBuilder invitedCountString = new StringBuilder();
                        StringBuilder inviterShareLimitString = new StringBuilder();
                        for (RepoContestInviter data : list) {
                            invitedCountString.append(data.getInvitedCount()).append(", ");
                            inviterShareLimitString.append(data.getInviterShareLimit()).append(", ");
                        }

                        // setLength drops the trailing comma and space appended after the last
                        // entry.
                        if (invitedCountString.length() > 0) {
                            invitedCountString.setLength(invitedCountString.length() - 2);
                        }

                        if (inviterShareLimitString.length() > 0) {
                            inviterShareLimitString.setLength(inviterShareLimitString.length() - 2);
                        }

                        String invite = invitedCountString.toString();
                        String share = inviterShareLimitString.toString();

                        // An empty limit string means the list had no entries. In that case the
                        // user is offered the app-invite share instead of a contest link.
                        if (share.equals("")) {
                            encryption(str_inviteCode);
                            if (str_countryCode.equals("India")) {
                                // The alert is shown straight away, while the share happens only
                                // when its OK row is tapped. isClickEnabled and the Loading...
                                // label stay as they are until that share opens.
                                alert_share.setVisibility(View.VISIBLE);
                                alert_sharesubtext.setText("You must have " + share + " referals to share to this contest");
                                // The OK listener is assigned again on every response, so only the
                                // latest text and image are used.
                                alert_shareokay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alert_share.setVisibility(View.GONE);
                                        // The app-invite text is stored in shareMSGNEW. The rupee
                                        // and dollar versions differ only in the prize-range line
                                        // and one blank line.
                                        shareMSGNEW = "Join absolutely *FREE* contests for real sports events on *Prime11lite* by watching an 30sec Ad.\n" +
                                                "\n" +
                                                "How to play?\n" +
                                                "\n" +
                                                "1. You can select the match of your choice.\n" +
                                                "2. You can create your fantasy team lineup with 11xboosters for all players x2.0 x1.9 x1.8 x1.7 x1.6 x1.5 x1.4 x1.3 x1.2 x1.1 x1.01\n" +
                                                "3. You can join the various contest that is happening every day.\n" +
                                                "4. If the players from your team perform well you can get fantasy sports points.\n" +
                                                "5. The higher you score you will be top on the leaderboard to *WIN CASH* 🏆 *PRIZE ₹1lakh - ₹5lakhs*\n" +
                                                "\n" +
                                                "_Prime11 FairPlay: you can download PDF of all other users team selection details once match started, then no one can change anything so anybody can crosscheck leaderboard, points & winner details for every contests_\n" +
                                                "\n" +
                                                "https://play.google.com/store/apps/details?id=com.jalsania.fantasy.sports.lite&hl=en_US";
                                        // shareImage must hold a bitmap-backed drawable, because
                                        // its pixels are what gets written to the PNG that is
                                        // shared.
                                        BitmapDrawable drawable = (BitmapDrawable) shareImage.getDrawable();
                                        Bitmap bitmap = drawable.getBitmap();
                                        shareImageandText(bitmap, shareMSGNEW);
                                    }
                                });

                            } else {
                                alert_share.setVisibility(View.VISIBLE);
                                alert_sharesubtext.setText("You must have " + share + " referals to share to this contest");
                                alert_shareokay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alert_share.setVisibility(View.GONE);
                                        shareMSGNEW = "Join absolutely *FREE* contests for real sports events on *Prime11lite* by watching an 30sec Ad.\n" +
                                                "\n" +
                                                "How to play?\n" +
                                                "1. You can select the match of your choice.\n" +
                                                "2. You can create your fantasy team lineup with 11xboosters for all players x2.0 x1.9 x1.8 x1.7 x1.6 x1.5 x1.4 x1.3 x1.2 x1.1 x1.01\n" +
                                                "3. You can join the various contest that is happening every day.\n" +
                                                "4. If the players from your team perform well you can get fantasy sports points.\n" +
                                                "5. The higher you score you will be top on the leaderboard to *WIN CASH* 🏆 *PRIZE $1,250 - $5,000*\n" +
                                                "\n" +
                                                "_Prime11 FairPlay: you can download PDF of all other users team selection details once match started, then no one can change anything so anybody can crosscheck leaderboard, points & winner details for every contests_\n" +
                                                "\n" +
                                                "https://play.google.com/store/apps/details?id=com.jalsania.fantasy.sports.lite&hl=en_US";
                                        BitmapDrawable drawable = (BitmapDrawable) shareImage.getDrawable();
                                        Bitmap bitmap = drawable.getBitmap();
                                        shareImageandText(bitmap, shareMSGNEW); // invitation link share
                                    }
                                });
                            }

                        } else {
                            // Invited count against share limit. For example, 4 invited with a
                            // limit of 3 passes and a link is generated. 2 invited with a limit of
                            // 3 shows You must have 3 referals.
                            int repovalue1 = Integer.valueOf(invite);
                            int repovalue2 = Integer.valueOf(share);

                            if (repovalue1 >= repovalue2) {
                                // If repovalue1 is greater than or equal to repovalue2, encrypt and call share API
                                String encryptedString = encryption(str_inviteCode + str_contestCode);
                                CallGenerateLinkApi(encryptedString); //URL code used to generate Link to share this contest
                            } else {
                                // If invited count is less than share limit, show alert for sharing after the target count
                                encryption(str_inviteCode);
                                // Below the limit, the same app-invite alert is shown as for an
                                // empty list, in the rupee or dollar form by country.
                                if (str_countryCode.equals("India")) {
                                    alert_share.setVisibility(View.VISIBLE);
                                    alert_sharesubtext.setText("You must have " + share + " referals to share to this contest");
                                    alert_shareokay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alert_share.setVisibility(View.GONE);
                                            shareMSGNEW = "Join absolutely *FREE* contests for real sports events on *Prime11lite* by watching an 30sec Ad.\n" +
                                                    "\n" +
                                                    "How to play?\n" +
                                                    "\n" +
                                                    "1. You can select the match of your choice.\n" +
                                                    "2. You can create your fantasy team lineup with 11xboosters for all players x2.0 x1.9 x1.8 x1.7 x1.6 x1.5 x1.4 x1.3 x1.2 x1.1 x1.01\n" +
                                                    "3. You can join the various contest that is happening every day.\n" +
                                                    "4. If the players from your team perform well you can get fantasy sports points.\n" +
                                                    "5. The higher you score you will be top on the leaderboard to *WIN CASH* 🏆 *PRIZE ₹1lakh - ₹5lakhs*\n" +
                                                    "\n" +
                                                    "_Prime11 FairPlay: you can download PDF of all other users team selection details once match started, then no one can change anything so anybody can crosscheck leaderboard, points & winner details for every contests_\n" +
                                                    "\n" +
                                                    "https://play.google.com/store/apps/details?id=com.jalsania.fantasy.sports.lite&hl=en_US";
                                            BitmapDrawable drawable = (BitmapDrawable) shareImage.getDrawable();
                                            Bitmap bitmap = drawable.getBitmap();
                                            shareImageandText(bitmap, shareMSGNEW);
                                        }
                                    });
                                } else {
                                    alert_share.setVisibility(View.VISIBLE);
                                    alert_sharesubtext.setText("You must have " + share + " referals to share to this contest");
                                    alert_shareokay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alert_share.setVisibility(View.GONE);
                                            shareMSGNEW = "Join absolutely *FREE* contests for real sports events on *Prime11lite* by watching an 30sec Ad.\n" +
                                                    "\n" +
                                                    "How to play?\n" +
                                                    "1. You can select the match of your choice.\n" +
                                                    "2. You can create your fantasy team lineup with 11xboosters for all players x2.0 x1.9 x1.8 x1.7 x1.6 x1.5 x1.4 x1.3 x1.2 x1.1 x1.01\n" +
                                                    "3. You can join the various contest that is happening every day.\n" +
                                                    "4. If the players from your team perform well you can get fantasy sports points.\n" +
                                                    "5. The higher you score you will be top on the leaderboard to *WIN CASH* 🏆 *PRIZE $1,250 - $5,000*\n" +
                                                    "\n" +
                                                    "_Prime11 FairPlay: you can download PDF of all other users team selection details once match started, then no one can change anything so anybody can crosscheck leaderboard, points & winner details for every contests_\n" +
                                                    "\n" +
                                                    "https://play.google.com/store/apps/details?id=com.jalsania.fantasy.sports.lite&hl=en_US";
                                            BitmapDrawable drawable = (BitmapDrawable) shareImage.getDrawable();
                                            Bitmap bitmap = drawable.getBitmap();
                                            shareImageandText(bitmap, shareMSGNEW);
                                        }
                                    });
                                }

                            }

                        }

                    } else {
                        // A non-200 status ends the share flow by restoring the label and the flag
                        // and then showing the no-data banner.
                        shareTxt.setText("Share Contest");
                        isClickEnabled = true;
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }

                } else {
                    // An HTTP error ends the flow the same way, with the generic message.
                    shareTxt.setText("Share Contest");
                    isClickEnabled = true;
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelContestInviter> call, Throwable t) {
                // A network failure also restores the label and flag, so the button can be tapped
                // again.
                shareTxt.setText("Share Contest");
                isClickEnabled = true;
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Sends the encrypted code to the server, which returns a share-page link. The shared text
     * holds two forms of that link: the app link, and the readable contest code taken from its
     * query value. The text is then chosen by country, by free versus paid entry, and by whether a
     * commission exists, and it is shared with the shop image through the system chooser.
     */
    private void CallGenerateLinkApi(String code) {
        Call<ModelGenerateUrl> call = APIClient.getInstance().getApi().generateUrl(code);
        call.enqueue(new Callback<ModelGenerateUrl>() {
            @Override
            public void onResponse(Call<ModelGenerateUrl> call, Response<ModelGenerateUrl> response) {
                if (response.isSuccessful()) {
                    ModelGenerateUrl modelGenerateUrl = response.body();
                    // Only status 200 builds a share text. Other statuses take the error path that
                    // restores the share button.
                    if (modelGenerateUrl.getStatus() == 200) {
                        String getLink = modelGenerateUrl.getUrl();
                        // Contest code is the link's query value with '_' and '@' mapped back to '/' and '+'
                        String getcode = getLink.replace("https://share-host.example/share/index.html?code=", "").replace("path://share-host.example/share/index.html?code=", "").replace("_", "/").replace("@", "+");
                        // Only the https form of the share-page prefix is replaced with the
                        // app-link prefix. A link in the other form passes through unchanged.
                        String getdeepLink2 = getLink.replace("https://share-host.example/share/index.html?code=", "https://app-host.example/?code=");

                        // The currency, the amounts and the prize breakdown used in the text all
                        // follow the stored country.
                        if (str_countryCode.equals("India")) {
                            // An entry fee of exactly 0 gets the free wording. Any other string,
                            // including 0.00, gets the paid wording.
                            if (str_entryFeeInr.equals("0")){
                                // Winnings are parsed from the rupee string, so it must be
                                // numeric. For example, 100000 prints as ₹1,00,000.
                                double getamountInr = Double.parseDouble(str_winningAmountInr);
                                String getamountcountInr = formatNumberIndia(getamountInr);
                                String sharecontestfreeDetails_txt;
                                // The commission lines and their extra bullets appear only when
                                // the commission is present and not 0 or 0.00.
                                if ((str_contestCommissionInr != null) && (!str_contestCommissionInr.equals("0")) && (!str_contestCommissionInr.equals("0.00"))) {
                                    double getcommissionamountInr = Double.parseDouble(str_contestCommissionInr);
                                    String getcommissionamountcountInr = formatNumberIndia(getcommissionamountInr);

                                    // The free text carries the formatted prize, the team names,
                                    // the spot count, the prize breakdown, the commission lines,
                                    // the deadline as received, the app link and the readable
                                    // code, in that order.
                                    sharecontestfreeDetails_txt = "Hi, I have an invitation for \u20B9" + getamountcountInr + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: Free" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetailInr +
                                            "\n* \u20B9" + getcommissionamountcountInr + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";

                                } else {

                                    sharecontestfreeDetails_txt = "Hi, I have an invitation for \u20B9" + getamountcountInr + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: Free" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetailInr +
                                            "\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";
                                }
                                // The same header image goes with every contest text, passed on as
                                // a PNG attachment.
                                BitmapDrawable bitmapDrawableEntry = (BitmapDrawable) shareImage.getDrawable();
                                Bitmap bitmapEntry = bitmapDrawableEntry.getBitmap();
                                shareImageandText(bitmapEntry, sharecontestfreeDetails_txt);
                            }
                            else{
                                // The paid rupee texts follow the same structure, with an entry
                                // fee line in place of Free.
                                double getamountInr = Double.parseDouble(str_winningAmountInr);
                                String getamountcountInr = formatNumberIndia(getamountInr);
                                String sharecontestDetails_txt;
                                if ((str_contestCommissionInr != null) && (!str_contestCommissionInr.equals("0")) && (!str_contestCommissionInr.equals("0.00"))) {
                                    double getcommissionamountInr = Double.parseDouble(str_contestCommissionInr);
                                    String getcommissionamountcountInr = formatNumberIndia(getcommissionamountInr);

                                    // The paid text prints str_entryFeeInr as received, without
                                    // formatNumberIndia, so 1500 appears as ₹1500/-.
                                    sharecontestDetails_txt = "Hi, I have an invitation for \u20B9" + getamountcountInr + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: \u20B9" + str_entryFeeInr + "/-" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetailInr +
                                            "\n* \u20B9" + getcommissionamountcountInr + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";

                                } else {
                                    sharecontestDetails_txt = "Hi, I have an invitation for \u20B9" + getamountcountInr + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: \u20B9" + str_entryFeeInr + "/-" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetailInr +
                                            "\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";
                                }
                                BitmapDrawable bitmapDrawableEntry = (BitmapDrawable) shareImage.getDrawable();
                                Bitmap bitmapEntry = bitmapDrawableEntry.getBitmap();
                                shareImageandText(bitmapEntry, sharecontestDetails_txt);
                            }
                        }
                        else{
                            // Outside India, the dollar fee, winnings, commission and prize
                            // breakdown are used in the same four-way choice.
                            if (str_entryFee.equals("0")){
                                // Formatted with US grouping, so 5000 prints as 5,000 and 12.5 as
                                // 12.50.
                                double getamount = Double.parseDouble(str_winningAmount);
                                String getamountcount = formatNumberUsa(getamount);
                                String sharecontestfreeDetails_txt;
                                if ((str_contestCommission != null) && (!str_contestCommission.equals("0")) && (!str_contestCommission.equals("0.00"))) {
                                    double getcommissionamount = Double.parseDouble(str_contestCommission);
                                    String getcommissionamountcount = formatNumberUsa(getcommissionamount);

                                    // The dollar free text with a commission mirrors the rupee one
                                    // field for field.
                                    sharecontestfreeDetails_txt = "Hi, I have an invitation for $" + getamountcount + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: Free" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\n* $" + getcommissionamountcount + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn $1.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";

                                } else {
                                    sharecontestfreeDetails_txt = "Hi, I have an invitation for $" + getamountcount + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                                "\n\nEntry Fee: Free" +
                                                "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                                "\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                                + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                                "\n\n" + "-------------------------------------------" +
                                                "\n\n" + "-> Genrate Promotion Link" +
                                                "\n" + "-> Share With Your Friends & Followers" +
                                                "\n" + "-> Earn \u20B91.50 Per Click" +
                                                "\n" + "Promoted by ClickPe";
                                }
                                // As in the rupee branches, the chooser receives the image
                                // together with the chosen text.
                                BitmapDrawable bitmapDrawableEntry = (BitmapDrawable) shareImage.getDrawable();
                                Bitmap bitmapEntry = bitmapDrawableEntry.getBitmap();

                                shareImageandText(bitmapEntry, sharecontestfreeDetails_txt);
                            }
                            else{
                                double getamount = Double.parseDouble(str_winningAmount);
                                String getamountcount = formatNumberUsa(getamount);
                                String sharecontestDetails_txt;
                                if ((str_contestCommission != null) && (!str_contestCommission.equals("0")) && (!str_contestCommission.equals("0.00"))) {
                                    double getcommissionamount = Double.parseDouble(str_contestCommission);
                                    String getcommissionamountcount = formatNumberUsa(getcommissionamount);

                                    // In the paid dollar text the fee is also printed raw, so 5
                                    // appears as $5/-.
                                    sharecontestDetails_txt = "Hi, I have an invitation for $" + getamountcount + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: $" + str_entryFee + "/-" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\n* $" + getcommissionamountcount + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";

                                } else {
                                    sharecontestDetails_txt = "Hi, I have an invitation for $" + getamountcount + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: $" + str_entryFee + "/-" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\n\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";
                                }
                                BitmapDrawable bitmapDrawableEntry = (BitmapDrawable) shareImage.getDrawable();
                                Bitmap bitmapEntry = bitmapDrawableEntry.getBitmap();

                                shareImageandText(bitmapEntry, sharecontestDetails_txt);
                            }
                        }
                    } else {
                        // A non-200 status from the link service restores the share button and
                        // shows the no-data banner.
                        shareTxt.setText("Share Contest");
                        isClickEnabled = true;
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                } else {
                    // An HTTP error restores the share button and shows the generic banner.
                    shareTxt.setText("Share Contest");
                    isClickEnabled = true;
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelGenerateUrl> call, Throwable t) {
                // A network failure restores the share button and shows the no-server banner.
                shareTxt.setText("Share Contest");
                isClickEnabled = true;
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Uses the same link request and code mapping as CallGenerateLinkApi, but each text starts
     * with a hashtag made of the invite code and contest code and is sent to TriggerShareFunction
     * for the share dialog. This flow is started from the share alert without holding
     * isClickEnabled, so its error paths only reset the label.
     */
    private void CallGenerateFBLinkApi(String urlCode) {
        Call<ModelGenerateUrl> call = APIClient.getInstance().getApi().generateUrl(urlCode);
        call.enqueue(new Callback<ModelGenerateUrl>() {
            @Override
            public void onResponse(@NonNull Call<ModelGenerateUrl> call, @NonNull Response<ModelGenerateUrl> response) {
                if (response.isSuccessful()) {
                    ModelGenerateUrl modelGenerateUrl = response.body();
                    if (modelGenerateUrl.getStatus() == 200) {
                        // The returned link feeds both the readable code and the app link below.
                        String getLink = modelGenerateUrl.getUrl();

                        // contest code is the link's code part with '_' and '@' mapped back to '/' and '+'
                        String decryptValue = getLink.replace("https://share-host.example/share/index.html?code=", "")
                                .replace("path://share-host.example/share/index.html?code=", "").replace("_", "/").replace("@", "+");

                        // Same prefix swap as in CallGenerateLinkApi; only the https form of the
                        // share-page prefix is replaced.
                        String getdeepLink2 =  getLink.replace("https://share-host.example/share/index.html?code=", "https://app-host.example/?code=");
                        // Rupee or dollar texts by stored country. Each branch ends with a single
                        // TriggerShareFunction call.
                        if(str_countryCode.equals("India")){
                            double getamountInr = Double.parseDouble(str_winningAmountInr);
                            String valueInr = formatNumberIndia(getamountInr);
                            String shareText;
                            // As in the chooser flow, only a fee of exactly 0 counts as free.
                            if (str_entryFeeInr.equals("0")) {
                                if (str_contestCommissionInr != null && !(str_contestCommissionInr.equals("0")) && !(str_contestCommissionInr.equals("0.00"))) {
                                    double getcommissionInr = Double.parseDouble(str_contestCommissionInr);
                                    String commissionInr = formatNumberIndia(getcommissionInr);
                                    // The text opens with #, the invite code and the contest code.
                                    // For example, ABCDEFG and XYZ123 give #ABCDEFGXYZ123 followed
                                    // by two fixed tags.
                                    shareText = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" +
                                            "\n\n" + "Hi, I have an invitation for ₹" + valueInr + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: Free" +
                                            "\nSpots: " + str_noofSlots +
                                            "\n\n" + pref_pricedetailInr +
                                            "\n* ₹" + commissionInr + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 +
                                            "\n\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe";
                                }else{
                                    // Without a commission the text drops the commission bullets
                                    // and puts the contest-code line directly under the app link.
                                    shareText = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" +
                                            "\n\n" + "Hi, I have an invitation for ₹" + valueInr + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: Free" +
                                            "\nSpots: " + str_noofSlots +
                                            "\n\n" + pref_pricedetailInr +
                                            "\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 +
                                            "\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe" + "https://youtu.be/example";

                                }

                            } else {
                                // Paid rupee text with a commission. The fee is printed as
                                // received.
                                if (str_contestCommissionInr != null && !(str_contestCommissionInr.equals("0")) && !(str_contestCommissionInr.equals("0.00"))) {
                                    double getcommissionInr = Double.parseDouble(str_contestCommissionInr);
                                    String commissionInr = formatNumberIndia(getcommissionInr);
                                    shareText = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" +
                                            "\n\n" + "Hi, I have an invitation for ₹" + valueInr + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: ₹" + str_entryFeeInr + "/-" +
                                            "\nSpots: " + str_noofSlots +
                                            "\n\n" + pref_pricedetailInr +
                                            "\n* ₹" + commissionInr + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 +
                                            "\n\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe";

                                }else{
                                    shareText = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" +
                                            "\n\n" + "Hi, I have an invitation for ₹" + valueInr + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: ₹" + str_entryFeeInr + "/-" +
                                            "\nSpots: " + str_noofSlots +
                                            "\n\n" + pref_pricedetailInr +
                                            "\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 +
                                            "\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe" + "https://youtu.be/example";
                                }


                            }
                            // The whole text goes to the dialog as the hashtag value.
                            TriggerShareFunction(shareText);
                        }else{
                            // Outside India the dollar winnings are parsed, so str_winningAmount
                            // must be numeric.
                            double getamountUsd = Double.parseDouble(str_winningAmount);
                            String valueUsd = formatNumberUsa(getamountUsd);
                            String s;
                            // The free test here uses the dollar fee only.
                            if (str_entryFee.equals("0")) {
                                if (str_contestCommission != null && !(str_contestCommission.equals("0")) && !(str_contestCommission.equals("0.00"))) {

                                    double getcommissionUsd = Double.parseDouble(str_contestCommission);
                                    String commissionUsd = formatNumberUsa(getcommissionUsd);
                                    s = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" + "\n\n" + "Hi, I have an invitation for $" + valueUsd + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: Free" + "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\n* $" + commissionUsd + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" + "\n\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe";
                                }else{
                                    s = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" + "\n\n" + "Hi, I have an invitation for $" + valueUsd + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: Free" + "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 + "\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe";
                                }

                            } else {
                                if (str_contestCommission != null && !(str_contestCommission.equals("0")) && !(str_contestCommission.equals("0.00"))) {

                                    double getcommissionUsd = Double.parseDouble(str_contestCommission);
                                    String commissionUsd = formatNumberUsa(getcommissionUsd);
                                    s = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" + "\n\n" + "Hi, I have an invitation for $" + valueUsd + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: $" + str_entryFee + "/-" + "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\n* $" + commissionUsd + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" + "\n\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn $1.50 Per Click\nPromoted by ClickPe";
                                }else{
                                    s = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" + "\n\n" + "Hi, I have an invitation for $" + valueUsd + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: $" + str_entryFee + "/-" + "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 + "\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe";
                                }

                            }
                            // Sent through the same dialog path as the rupee text.
                            TriggerShareFunction(s);
                        }

                    }else{
                        // A non-200 status only resets the label and shows the no-data banner.
                        shareTxt.setText("Share Contest");
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                        //after 4 seconds this layout hides
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                } else {
                    shareTxt.setText("Share Contest");
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    //after 4 seconds this layout hides
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelGenerateUrl> call, @NonNull Throwable t) {
                shareTxt.setText("Share Contest");
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                //after 4 seconds this layout hides
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }


    /**
     * Checks that the native app is installed, then that the dialog can show link content. The
     * whole text is passed as the hashtag, and the content URL is always shortsURI. A missing app,
     * a dialog that cannot show, and an exception while building or showing each produce their own
     * banner message.
     */
    private void TriggerShareFunction(String s) {
        if (isFacebookAppInstalled())
        {
            try {
                // canShow is a static check on whether link content can be shown on this device,
                // either in the app or through its fallback.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent.Builder builder = new
                            ShareLinkContent.Builder()
                            .setContentUrl(shortsURI).setShareHashtag(new ShareHashtag.Builder().setHashtag(s).build());
                    // The dialog opens on top of this activity, and no result callback is
                    // registered for it here.
                    shareDialog.show(builder.build());
                } else {
                    // If the dialog cannot show link content, the share-error message is shown and
                    // nothing else changes.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.share_error);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    //after 4 seconds this layout hides
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.share_error);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                //after 4 seconds this layout hides
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        } else {
            // Without the native app no share is attempted, and the user sees the not-installed
            // message.
            relay_errorMessage.setAnimation(slideDown);
            relay_errorMessage.setVisibility(View.VISIBLE);
            txt_errormessage.setText(R.string.fb_app_not_install);
            relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
            //after 4 seconds this layout hides
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    relay_errorMessage.setVisibility(View.GONE);
                }
            }, 4000);


        }
    }

    /**
     * Compares the user's joined count with the server limit. At or above the limit, the ad
     * overlay opens and its button plays a rewarded ad with no inviter. Below it, a stored
     * referral from someone else opens the ad with that inviter; otherwise the contest-code panel
     * opens.
     */
    private void CallContestJoinCountApi() {

        Call<ModelContestJoinCount> call = APIClient
                .getInstance()
                .getApi()
                .contestJoinedCount(str_userId,str_contestID);
        call.enqueue(new Callback<ModelContestJoinCount>() {
            @Override
            public void onResponse(Call<ModelContestJoinCount> call, Response<ModelContestJoinCount> response) {
                if (response.isSuccessful()) {
                    ModelContestJoinCount modelUpcomingMatchSingle = response.body();
                    String joinedCounts = modelUpcomingMatchSingle.getJoinedCount();
                    String contestLimits=modelUpcomingMatchSingle.getLimit();
                    // Missing or empty counts are read as 0. With both missing, 0 >= 0 takes the
                    // ad path with no inviter.
                    if (joinedCounts == null || joinedCounts.isEmpty())
                        joinedCounts ="0";
                    if (contestLimits == null || contestLimits.isEmpty())
                        contestLimits ="0";


                    // Integer.valueOf runs only on status 200, so both strings must be whole
                    // numbers by then.
                    if (modelUpcomingMatchSingle.getStatus()==200) {
                        int join=Integer.valueOf(joinedCounts);
                        int limit=Integer.valueOf(contestLimits);
                        // At or above the limit, the ad gives the join with no inviter. For
                        // example, 3 joined with a limit of 3 opens the overlay.
                        if (join>=limit){
                            adsWatchFrame.setVisibility(View.VISIBLE);
                            // The watch listener is replaced on each response, so the latest
                            // inviter choice is the one used.
                            adsWatch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Shows the ad loaded earlier, or the ad error if there is
                                    // none, and immediately starts loading the next one. The next
                                    // ad replaces rewardedAd when it arrives.
                                    showRewardAd("");
                                   loadRewardedAd();
                                }
                            });
                        } else {
                            // Below the limit, a stored referral for this contest from someone
                            // else still goes through the ad, now carrying that inviter.
                            if (pref_deepContestCode.equals(str_contestCode)&&!pref_deepInviteCode.equals(str_inviteCode)){
                                adsWatchFrame.setVisibility(View.VISIBLE);
                                adsWatch.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showRewardAd(pref_deepInviteCode);
                                        loadRewardedAd();
                                    }
                                });
                            }else {
                                // Below the limit with no usable referral, the user has to enter a
                                // contest code.
                                frame_contestCode.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    else
                    {
                        // A non-200 status shows the no-data banner, and no overlay or panel
                        // opens.
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                relay_errorMessage.setVisibility(View.GONE);

                            }
                        }, 4000);
                    }

                }
                else{
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            relay_errorMessage.setVisibility(View.GONE);

                        }
                    }, 4000);
                }

            }

            @Override
            public void onFailure(Call<ModelContestJoinCount> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        relay_errorMessage.setVisibility(View.GONE);

                    }
                }, 4000);

            }
        });

    }

    /**
     * Same count check, but it opens the team screen directly instead of the ad. At or over the
     * limit it joins with no inviter; below it, it uses a stored referral, or otherwise opens the
     * contest-code panel.
     */
    private void CallContestJoinCountApi2() {

        Call<ModelContestJoinCount> call = APIClient
                .getInstance()
                .getApi()
                .contestJoinedCount(str_userId,str_contestID);
        call.enqueue(new Callback<ModelContestJoinCount>() {
            @Override
            public void onResponse(Call<ModelContestJoinCount> call, Response<ModelContestJoinCount> response) {
                if (response.isSuccessful()) {
                    ModelContestJoinCount modelUpcomingMatchSingle = response.body();
                    String joinedCounts = modelUpcomingMatchSingle.getJoinedCount();
                    String contestLimits=modelUpcomingMatchSingle.getLimit();
                    // If either count is missing, only the limit is set to 0. A joined count that
                    // is present is then compared with 0 and always takes the no-inviter join.
                    if (joinedCounts == null || joinedCounts.isEmpty()||contestLimits == null || contestLimits.isEmpty())
                        contestLimits ="0";

                    if (modelUpcomingMatchSingle.getStatus()==200) {
                        int join=Integer.valueOf(joinedCounts);
                        int limit=Integer.valueOf(contestLimits);
                        // For example, 2 joined with a limit of 2 opens the team screen with an
                        // empty inviter.
                        if (join>=limit){
                            CallJoinSuccess("");
                        } else {
                            // Same referral rule as elsewhere: the stored contest code must match
                            // and the stored invite code must not be the user's own.
                            if (pref_deepContestCode.equals(str_contestCode)&&!pref_deepInviteCode.equals(str_inviteCode)){
                                CallJoinSuccess(pref_deepInviteCode);
                            }else {
                                frame_contestCode.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    else
                    {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                relay_errorMessage.setVisibility(View.GONE);

                            }
                        }, 4000);
                    }

                }
                else{
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            relay_errorMessage.setVisibility(View.GONE);

                        }
                    }, 4000);
                }

            }

            @Override
            public void onFailure(Call<ModelContestJoinCount> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        relay_errorMessage.setVisibility(View.GONE);

                    }
                }, 4000);

            }
        });

    }private void CallContestJoinCountApi3() {

        // Behaves exactly like CallContestJoinCountApi2: same request, same fallbacks and same
        // three outcomes.
        Call<ModelContestJoinCount> call = APIClient
                .getInstance()
                .getApi()
                .contestJoinedCount(str_userId,str_contestID);
        call.enqueue(new Callback<ModelContestJoinCount>() {
            @Override
            public void onResponse(Call<ModelContestJoinCount> call, Response<ModelContestJoinCount> response) {
                if (response.isSuccessful()) {
                    ModelContestJoinCount modelUpcomingMatchSingle = response.body();
                    String joinedCounts = modelUpcomingMatchSingle.getJoinedCount();
                    String contestLimits=modelUpcomingMatchSingle.getLimit();
                    if (joinedCounts == null || joinedCounts.isEmpty()||contestLimits == null || contestLimits.isEmpty())
                        contestLimits ="0";

                    if (modelUpcomingMatchSingle.getStatus()==200) {
                        int join=Integer.valueOf(joinedCounts);
                        int limit=Integer.valueOf(contestLimits);
                        if (join>=limit){
                            CallJoinSuccess("");
                        } else {
                            if (pref_deepContestCode.equals(str_contestCode)&&!pref_deepInviteCode.equals(str_inviteCode)){
                                CallJoinSuccess(pref_deepInviteCode);
                            }else {
                                frame_contestCode.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    else
                    {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                relay_errorMessage.setVisibility(View.GONE);

                            }
                        }, 4000);
                    }

                }
                else{
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            relay_errorMessage.setVisibility(View.GONE);

                        }
                    }, 4000);
                }

            }

            @Override
            public void onFailure(Call<ModelContestJoinCount> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        relay_errorMessage.setVisibility(View.GONE);

                    }
                }, 4000);

            }
        });

    }

    /**
     * Only forwards to CallJoinSuccess2, which opens the ad overlay.
     */
    private void CallADSDisplay() {
        CallJoinSuccess2();

    }

    /**
     * Shows the share alert and assigns its share row's listener again on each call.
     */
    private void CallFacebookShare() {
        alertFacebookparent.setVisibility(View.VISIBLE);
        // The tap hides the alert, encrypts the invite code followed by the contest code, and asks
        // for a link that CallGenerateFBLinkApi turns into the dialog share.
        alertfbShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertFacebookparent.setVisibility(View.GONE);
                // Concatenating with an empty string first turns a null invite code into the text
                // null rather than throwing.
                encryptedString= encryption(""+str_inviteCode +str_contestCode);
                CallGenerateFBLinkApi(encryptedString);

            }
        });

    }

    /**
     * A free join needs no balance or referral check, so it opens the team screen with an empty
     * inviter.
     */
    private void CallFreeEntry() {
        CallJoinSuccess("");

    }

    /**
     * Formats with en-IN grouping and always two decimals, then removes a .00 ending. For example,
     * 150000 gives 1,50,000, 2.5 gives 2.50 and 1234.567 gives 1,234.57.
     */
    public static String formatNumberIndia(double number) {

        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        // Setting both the minimum and maximum to 2 fixes the number of decimals. Extra digits are
        // rounded by NumberFormat's default half-even mode.
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);

        // Only an exact .00 ending is removed, so 2.50 keeps its trailing zero. The cut is made at
        // the first dot, which is the decimal point because this grouping uses commas.
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }
        return formattedValue;

    }

    /**
     * Same rules with US grouping in thousands. For example, 150000 gives 150,000 and 0.5 gives
     * 0.50.
     */
    public static String formatNumberUsa(double number) {

        Locale usaLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);

        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Wraps AESHelper.encrypt with a fixed seed string that decryption also uses, so codes made
     * here can be decrypted there. Any exception is printed and an empty string is returned, and
     * callers pass that on unchanged.
     */
    public String encryption(String strNormalText) {

        String seedValue = "AES_KEY_PLACEHOLDER";
        String normalTextEnc = "";
        try {
            // The seed is fixed in the code, so the same plain text always goes through encrypt
            // with the same seed.
            normalTextEnc = AESHelper.encrypt(strNormalText, seedValue);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return normalTextEnc;
    }


    /**
     * Writes the bitmap to images/shared_image.png under the cache directory, overwriting the
     * previous share. It returns a content Uri from the FileProvider authority, which must match a
     * provider declared in the manifest whose paths cover that folder. On any exception a toast
     * shows the message and null is returned.
     */
    private Uri getmageToShare(Bitmap bitmap){
        File imagefolder = new File(getCacheDir(), "images");
        Uri uri = null;
        try {
            // mkdirs returns false when the folder already exists. Its result is not needed,
            // because the write below fails on its own if the folder cannot be created.
            imagefolder.mkdirs();
            File file = new File(imagefolder, "shared_image.png");
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 is ignored by Bitmap.compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths. That exception is caught below like the others.
            uri = FileProvider.getUriForFile(this, "com.jalsania.fantasy.sports.pro.fileprovider", file);
        }catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_LONG).show();

        }

        return  uri;

    }

    /**
     * Builds an ACTION_SEND intent typed image/png that carries the image Uri, the text and a
     * subject, and opens the chooser. The share button is re-enabled whether starting the chooser
     * succeeds or throws.
     */
    private  void shareImageandText(Bitmap bitmap, String shareUrl){
        Uri uri = getmageToShare(bitmap);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Receives the Uri from getmageToShare, which is null if writing the image failed.
        intent.putExtra(Intent.EXTRA_STREAM,uri);
        intent.putExtra(Intent.EXTRA_TEXT , shareUrl);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        // The type is image/png even though text is attached, so the chooser lists apps that
        // accept images.
        intent.setType("image/png");
        try {
            // The chooser returns at once, so the label and flag are restored as soon as it opens,
            // not after sharing completes.
            startActivity(Intent.createChooser(intent, "Share Via"));
            shareTxt.setText("Share Contest");
            isClickEnabled = true;
        }catch (Exception e){
            shareTxt.setText("Share Contest");
            isClickEnabled = true;
        }

    }

    /**
     * Loads a rewarded ad asynchronously with the unit id from string resources. On success the ad
     * is stored in rewardedAd. On failure the ad reference is cleared, the ad overlay is hidden,
     * and the ad error shows for 4 seconds.
     */
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Uses the application context, so a load that finishes after this screen closes does not
        // hold on to the activity through the request.
        RewardedAd.load(getApplicationContext(), getResources().getString(R.string.rewarded_video_ad_unit_id),
                adRequest, new RewardedAdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        rewardedAd = null;
                        // Also hides the overlay, so the user is not left with a watch button that
                        // has no ad behind it.
                        adsWatchFrame.setVisibility(View.GONE);
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.ad_error);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                relay_errorMessage.setVisibility(View.GONE);

                            }
                        }, 4000);


                    }

                    @Override
                    public void onAdLoaded(RewardedAd ads) {
                        // Stored for the next showRewardAd call. A later load replaces whatever is
                        // held.
                        rewardedAd = ads;


                    } });



    }

    /**
     * With no loaded ad, the overlay closes and the ad error shows. Otherwise the full-screen
     * callback is attached before show: a failed show clears the ad and reports the error, and
     * dismissal opens the team screen with the given inviter. Navigation is tied to dismissal; the
     * earned-reward callback does nothing.
     */
    private void showRewardAd(final String contestInviter) {
        // Covers an ad that has not loaded yet, one that failed to load, and one already used and
        // cleared.
        if (rewardedAd == null) {
            adsWatchFrame.setVisibility(View.GONE);
            relay_errorMessage.setAnimation(slideDown);
            relay_errorMessage.setVisibility(View.VISIBLE);
            txt_errormessage.setText(R.string.ad_error);
            relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.alertcolor1));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    relay_errorMessage.setVisibility(View.GONE);
                }
            }, 4000);
            return;
        }
        // The callback must be set before show so that the dismissal and failure events reach this
        // activity.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show clears the reference, so the next tap shows the ad error unless a
                // newer load has stored another ad.
                rewardedAd = null;
                adsWatchFrame.setVisibility(View.GONE);
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.ad_error);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // A rewarded ad object can be shown only once, so the reference is dropped and a
                // new load starts below.
                rewardedAd = null;
                // Carries the same four extras as CallJoinSuccess, with the inviter passed to this
                // method.
                Intent intent = new Intent(getApplicationContext(), PlayerListBooster.class);
                intent.putExtra("fixture_id", str_fixtureId);
                intent.putExtra("contest_id", str_contestID);
                intent.putExtra("contest_inviter", contestInviter);
                intent.putExtra("server_date", str_serverDate);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                adsWatchFrame.setVisibility(View.GONE);
                // Starts the next load straight away, so a later join can show an ad without
                // waiting for one.
                loadRewardedAd();
            }
        });
        // show needs an activity, which is why this method passes this rather than the application
        // context.
        rewardedAd.show(this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

            }
        });
    }

    /**
     * Wraps AESHelper.decrypt with the same fixed seed as encryption. Any exception is printed and
     * an empty string returned, and the contest-code handler treats that as an invalid code.
     */
    public String decryption(String strEncryptedText) {
        String strDecryptedText = "";
        String key = "AES_KEY_PLACEHOLDER";
        try {
            strDecryptedText = AESHelper.decrypt(strEncryptedText, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDecryptedText;
    }

    /**
     * Looks up the main app's package; NameNotFoundException means the app is not installed. On
     * newer Android releases the package must also be listed in the manifest's queries, or this
     * lookup reports it as absent.
     */
    private boolean isFacebookAppInstalled() {
        PackageManager packageManager = getPackageManager();
        try {
            // GET_ACTIVITIES asks for more detail than the presence test needs; the result itself
            // is not used.
            packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    /**
     * Parses a year-month-day string with the shared day-only format. If parsing fails, the trace
     * is printed and the device's current date is used instead.
     */
    private Date getServerDate(String serverDate) {
        try {
            return serverDateFormat.parse(serverDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Daily cap using the preferences opened in onCreate. If the stored day equals today, 5 or
     * more recorded clicks show the limit panel and fewer go on to the leaderboard check. A new
     * day, or no stored day, resets the count to 0, stores today and goes on to the same check.
     */
    private void checkButtonState(Date currentDate) {
        int clickCount = sharedPreferences.getInt("click_count", 0);
        String lastClickDate = sharedPreferences.getString("last_click_date", null);
        String currentDateTime = serverDateFormat.format(currentDate);
        // Days are compared as formatted strings, so both sides use the same serverDateFormat
        // pattern.
        if (lastClickDate != null && lastClickDate.equals(currentDateTime)) {
            if (clickCount >= 5) {
                contest_joinlimit2.setVisibility(View.VISIBLE);
            } else {
                CallLeaderboardOwnApi();
            }
        } else {
            // apply writes asynchronously. The leaderboard request on the next line does not wait
            // for the write.
            sharedPreferences.edit()
                    .putInt("click_count", 0)
                    .putString("last_click_date", currentDateTime)
                    .apply();
            CallLeaderboardOwnApi();
        }
    }

    /**
     * Asks for the user's own leaderboard entries in this fixture and contest, passing 0 as the
     * last argument, and hands the number of entries to CallContestInviterApi2 as the team count.
     * A non-200 status or null data counts as 0 teams. An HTTP error or a failed request shows the
     * banner and stops.
     */
    private void CallLeaderboardOwnApi() {
        Call<ModelLeaderBoardOwn> call = APIClient.getInstance()
                .getApi()
                .leaderBoardOwn(str_fixtureId, str_contestID, str_userId, "0");
        call.enqueue(new Callback<ModelLeaderBoardOwn>() {
            @Override
            public void onResponse(Call<ModelLeaderBoardOwn> call, retrofit2.Response<ModelLeaderBoardOwn> response) {
                // A missing body is treated like an HTTP error, not like zero teams.
                if (response.isSuccessful() && response.body() != null) {
                    ModelLeaderBoardOwn modelWinnings = response.body();
                    if (modelWinnings.getStatus() == 200) {
                        List<RepoLeaderBoard> repoLeaderBoards;
                        // Null data becomes an empty list, which makes the team count 0.
                        if (modelWinnings.getData() != null) {
                            repoLeaderBoards = modelWinnings.getData();
                        } else {
                            repoLeaderBoards = new ArrayList<>();
                        }
                        if (repoLeaderBoards != null) {
                            int listCount = repoLeaderBoards.size();
                            CallContestInviterApi2(str_contestID, str_userId, String.valueOf(listCount));
                        } else {
                            CallContestInviterApi2(str_contestID, str_userId, "0");
                        }
                    } else {
                        CallContestInviterApi2(str_contestID, str_userId, "0");
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelLeaderBoardOwn> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Same leaderboard request and zero fallbacks as CallLeaderboardOwnApi, but the count goes to
     * CallContestInviterApi3.
     */
    private void CallLeaderboardOwnApi1() {
        Call<ModelLeaderBoardOwn> call = APIClient.getInstance()
                .getApi()
                .leaderBoardOwn(str_fixtureId, str_contestID, str_userId, "0");
        call.enqueue(new Callback<ModelLeaderBoardOwn>() {
            @Override
            public void onResponse(Call<ModelLeaderBoardOwn> call, retrofit2.Response<ModelLeaderBoardOwn> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelLeaderBoardOwn modelWinnings = response.body();
                    if (modelWinnings.getStatus() == 200) {
                        List<RepoLeaderBoard> repoLeaderBoards;
                        if (modelWinnings.getData() != null) {
                            repoLeaderBoards = modelWinnings.getData();
                        } else {
                            repoLeaderBoards = new ArrayList<>();
                        }
                        if (repoLeaderBoards != null) {
                            int listCount = repoLeaderBoards.size();
                            CallContestInviterApi3(str_contestID, str_userId, String.valueOf(listCount));
                        } else {
                            CallContestInviterApi3(str_contestID, str_userId, "0");
                        }
                    } else {
                        CallContestInviterApi3(str_contestID, str_userId, "0");
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelLeaderBoardOwn> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Gates extra teams on referrals. With 0 teams the join goes ahead. With n teams from 1 to 9,
     * at least 1, 3, 4, 5, 6, 7, 8, 9 or 10 referrals are needed, following the ladder below. For
     * example, 2 teams and 2 referrals leads to CallJoinError(2, 2, "3"). Ten or more teams show
     * the maximum-limit banner.
     */
    private void CallContestInviterApi2(String str_contestId, String mt_userId, String teamCounts) {
        Call<ModelContestInviter> call = APIClient.getInstance()
                .getApi()
                .contestInviter(str_contestId, mt_userId);
        call.enqueue(new Callback<ModelContestInviter>() {
            @Override
            public void onResponse(Call<ModelContestInviter> call, retrofit2.Response<ModelContestInviter> response) {
                if (response.isSuccessful()) {
                    ModelContestInviter modelContestInviter = response.body();
                    int status = modelContestInviter.getStatus();
                    if (status == 200) {
                        List<RepoContestInviter> repoContestInviters = response.body().getData();
                        StringBuilder invitedCountString = new StringBuilder();
                        StringBuilder inviterShareLimitString = new StringBuilder();
                        // Flattens the inviter entries as in CallContestInviterApi. The parse
                        // below expects exactly one entry.
                        for (RepoContestInviter repoContestInviter : repoContestInviters) {
                            invitedCountString.append(repoContestInviter.getInvitedCount()).append(", ");
                            inviterShareLimitString.append(repoContestInviter.getInviterShareLimit()).append(", ");
                        }
                        if (invitedCountString.length() > 0) {
                            invitedCountString.setLength(invitedCountString.length() - 2);
                        }
                        if (inviterShareLimitString.length() > 0) {
                            inviterShareLimitString.setLength(inviterShareLimitString.length() - 2);
                        }
                        String invitedCounts = invitedCountString.toString();
                        // Both values must be plain integers: the single invited count, and the
                        // team count passed in as text.
                        int inviteCount = Integer.parseInt(invitedCounts);// Invite Friend
                        int teamCount = Integer.parseInt(teamCounts);//Created Team
                        // A user with no team yet joins without any referral requirement.
                        if (teamCount == 0) {
                            CallJoinSuccess("");
                        } else if (teamCount == 1) {
                            if (inviteCount >= 1) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "1");
                            }
                        } else if (teamCount == 2) {
                            // The third team needs 3 referrals. From here on, each further team
                            // needs one more than the last.
                            if (inviteCount >= 3) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "3");
                            }
                        } else if (teamCount == 3) {
                            if (inviteCount >= 4) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "4");
                            }
                        } else if (teamCount == 4) {
                            if (inviteCount >= 5) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "5");
                            }
                        } else if (teamCount == 5) {
                            if (inviteCount >= 6) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "6");
                            }
                        } else if (teamCount == 6) {
                            if (inviteCount >= 7) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "7");
                            }
                        } else if (teamCount == 7) {
                            if (inviteCount >= 8) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "8");
                            }
                        } else if (teamCount == 8) {
                            if (inviteCount >= 9) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "9");
                            }
                        } else if (teamCount == 9) {
                            if (inviteCount >= 10) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "10");
                            }
                        } else {
                            // Ten or more existing teams is past every rung of the ladder, so the
                            // banner reports the maximum join limit.
                            relay_errorMessage.setAnimation(slideDown);
                            relay_errorMessage.setVisibility(View.VISIBLE);
                            txt_errormessage.setText("Contest Maximum Join Limit Reached");
                            relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    relay_errorMessage.setVisibility(View.GONE);
                                }
                            }, 4000);
                        }
                    } else {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelContestInviter> call, Throwable t) {
                // Also resets the share label, although this path is reached from the join check.
                shareTxt.setText("Share Contest");
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Same gate as CallContestInviterApi2 with a steeper ladder: 1, 3, 5, 10, 20, 30, 40, 50 and
     * 99 referrals for 1 to 9 existing teams. A pass goes to the ad overlay through
     * CallJoinSuccess2 instead of straight to the team screen.
     */
    private void CallContestInviterApi3(String contestId, String userId, String joinedUserTeams) {


        Call<ModelContestInviter> call = APIClient.getInstance().getApi().contestInviter(contestId, userId);
        call.enqueue(new Callback<ModelContestInviter>() {
            @Override
            public void onResponse(Call<ModelContestInviter> call, Response<ModelContestInviter> response) {
                if (response.isSuccessful()) {
                    ModelContestInviter contestInviter = response.body();
                    if (contestInviter.getStatus() == 200) {
                        List<RepoContestInviter> contestLists = response.body().getData();
                        StringBuilder invitedCountString = new StringBuilder();
                        StringBuilder inviterShareLimitString = new StringBuilder();
                        for (RepoContestInviter status : contestLists) {
                            invitedCountString.append(status.getInvitedCount()).append(", ");
                            inviterShareLimitString.append(status.getInviterShareLimit()).append(", ");
                        }
                        if (invitedCountString.length() > 0) {
                            invitedCountString.setLength(invitedCountString.length() - 2);
                        }
                        if (inviterShareLimitString.length() > 0) {
                            inviterShareLimitString.setLength(inviterShareLimitString.length() - 2);
                        }
                        String invitedCount = invitedCountString.toString();
                        // Parsed from the flattened invited counts, so the list must hold a single
                        // entry.
                        int invite_count = Integer.parseInt(invitedCount);
                        int team_count = Integer.parseInt(joinedUserTeams);
                        // With no team yet, the ad overlay opens without a referral check.
                        if (team_count == 0) {
                            CallJoinSuccess2();
                        } else if (team_count == 1) {
                            if (invite_count >= 1) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "1");
                            }
                        } else if (team_count == 2) {
                            if (invite_count >= 3) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "3");
                            }
                        } else if (team_count == 3) {
                            // The fourth team needs 5 referrals here, compared with 4 in
                            // CallContestInviterApi2. For example, 3 teams and 4 referrals leads
                            // to CallJoinError(3, 4, "5").
                            if (invite_count >= 5) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "5");
                            }
                        } else if (team_count == 4) {
                            if (invite_count >= 10) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "10");
                            }
                        } else if (team_count == 5) {
                            if (invite_count >= 20) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "20");
                            }
                        } else if (team_count == 6) {
                            if (invite_count >= 30) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "30");
                            }
                        } else if (team_count == 7) {
                            if (invite_count >= 40) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "40");
                            }
                        } else if (team_count == 8) {
                            if (invite_count >= 50) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "50");
                            }
                        } else if (team_count == 9) {
                            // The tenth team needs 99 referrals, the top of this ladder.
                            if (invite_count >= 99) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "99");
                            }
                        } else {
                            // Ten or more teams shows the same maximum-limit banner as the other
                            // ladder.
                            relay_errorMessage.setAnimation(slideDown);
                            relay_errorMessage.setVisibility(View.VISIBLE);
                            txt_errormessage.setText("Contest Maximum Join Limit Reached");
                            relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    relay_errorMessage.setVisibility(View.GONE);
                                }
                            }, 4000);
                        }
                    } else {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelContestInviter> call, Throwable t) {

                shareTxt.setText("Share Contest");

                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Opens the ad overlay and assigns its watch button again: a tap shows the current ad with no
     * inviter and starts loading the next one.
     */
    private void CallJoinSuccess2() {
        adsWatchFrame.setVisibility(View.VISIBLE);
        // The lambda replaces any listener set by the join-count methods, so this join carries an
        // empty inviter.
        adsWatch.setOnClickListener(v -> {
            showRewardAd("");
            loadRewardedAd();
        });
    }

    /**
     * Opens PlayerListBooster with the fixture, contest, inviter and server date. This screen
     * stays underneath in the back stack. contest_inviter is empty for joins without a referral.
     */
    private void CallJoinSuccess(String contestInviter) {
        // Built with the application context, but started through this activity, so the new screen
        // opens on top of this one.
        Intent intent = new Intent(getApplicationContext(), PlayerListBooster.class);
        intent.putExtra("fixture_id", str_fixtureId);
        intent.putExtra("contest_id", str_contestID);
        intent.putExtra("contest_inviter", contestInviter);
        intent.putExtra("server_date", str_serverDate);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    /**
     * Fills the referral alert. The first line gives the per-user team cap, the second the ordinal
     * of the next team and the referrals it needs, and the third how many more are needed. For
     * example, joinedUser 2, invitedUser 1 and mustInvite 3 give 3rd team, and 3 − 1 = 2 gives
     * invite 2 more friends.
     */
    private void CallJoinError(int joinedUser, int invitedUser, String mustInvite) {
        user_joinedAlert.setVisibility(View.VISIBLE);
        // Uses the raw per-user teams extra, so 5 reads You can join upto 5 teams for Free in this
        // contest.
        user_joinedText.setText("You can join upto " + str_perUserteam + " teams for Free in this contest");
        // The ordinal suffix follows the next team number: 1 existing team gives 2nd, 2 gives 3rd,
        // and 3 to 9 give th. Other counts leave this line as it was.
        if (joinedUser == 1) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "nd team you must have atleast " + mustInvite + " referral (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 2) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "rd team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 3) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 4) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 5) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 6) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 7) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 8) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 9) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        }
        // mustInvite arrives as text from the referral ladders and must be a whole number.
        int referral_needToJoin = Integer.parseInt(mustInvite);
        int call = referral_needToJoin - invitedUser;
        // Exactly one missing referral uses the singular friend; every other difference uses
        // friends.
        if (call == 1) {
            user_joinedText3.setText("So invite " + String.valueOf(call) + " more friend to join again with one more team");
        } else
            user_joinedText3.setText("So invite " + String.valueOf(call) + " more friends to join again with one more team");

        // Assigned again on every call. A tap with the flag set takes the flag, hides the alert
        // and starts the share flow at CallInviterEligibilityApi.
        user_joinedShare.setOnClickListener(v -> {
            if (isClickEnabled) {
                isClickEnabled = false;
                user_joinedAlert.setVisibility(View.GONE);
                CallInviterEligibilityApi(str_contestID, str_userId);
            }
            // Runs on every tap, accepted or not, so taps are allowed again after 500 ms even
            // while the eligibility request may still be running.
            new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
        });
    }

    /**
     * Splits the remaining time into zero-padded hours, minutes and seconds, and writes each digit
     * to its own view. For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as 0
     * 1, 0 2, 0 5. On finish it hides the join-limit panel.
     */
    private void startCountdown(long timeInMillis) {
        new CountDownTimer(timeInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 1000 × 60 × 60 is 3,600,000, which fits in an int, so the divisor does not
                // overflow. The long division result is then cast to int.
                int hours = (int) (millisUntilFinished / (1000 * 60 * 60));
                int minutes = (int) (millisUntilFinished / (1000 * 60)) % 60;
                int seconds = (int) (millisUntilFinished / 1000) % 60;

                // Display two-digit hours, minutes, and seconds separately
                String hoursStr = String.format("%02d", hours);
                // charAt(0) and charAt(1) take the tens and units digits of the two-character
                // padded string.
                textViewHourTens.setText(String.valueOf(hoursStr.charAt(0)));
                textViewHourUnits.setText(String.valueOf(hoursStr.charAt(1)));

                String minutesStr = String.format("%02d", minutes);
                textViewMinutesTens.setText(String.valueOf(minutesStr.charAt(0)));
                textViewMinutesUnits.setText(String.valueOf(minutesStr.charAt(1)));

                String secondsStr = String.format("%02d", seconds);
                textViewSecondsTens.setText(String.valueOf(secondsStr.charAt(0)));
                textViewSecondsUnits.setText(String.valueOf(secondsStr.charAt(1)));
            }

            // Only the panel is hidden when the timer ends. The digit views keep their last
            // values.
            @Override
            public void onFinish() {
                // When the countdown is complete, hide the element
                contest_joinlimit.setVisibility(View.GONE);
            }
        }.start();
    }

}
