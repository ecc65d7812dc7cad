package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.tabs.TabLayout;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Activity holding the views and state for joining a contest. Every widget field stays null until
 * it is assigned, so none may be touched before then.
 */
public class JoinContestActivity extends AppCompatActivity {

    CardView contestcodeClick, fb_verify_button;
    RelativeLayout joinContest, joinContestFull, miniSlotstatus, contest_joinlimit, contest_joinlimit2, inviterEligibilityClick, walletClick, adsWatch, alertfbShare, alert_viewupcoming, alert_viewupcoming2, fixtureLimit_okay, alertCautionOkay, dwnpro_app, alert_updatebalance, alert_shareokay, alert_fixtureLimit, dwnpro_app_btn, adsCancel;
    String str_userId, str_contestCode, str_noofSlots, str_entryFee, str_firstPrizeAmount, str_winningUserPercentage,
            str_contestID, str_contestType, str_slotFilled, str_matchDate, str_serverDate, str_countryCode, str_strikeout, str_strikeoutInr,
            str_contestCommission, str_contestCommissionInr, str_participantType, str_fixtureId, str_team1Name, str_team2Name,
            str_winningAmount, str_priceDetailsTextInr, str_primeCoin, str_primeCoinInr, str_priceDetailsText, str_miniSolts, str_winningAmountInr,
            shareMSGNEW, str_perUserteam, encryptedString, decryptedString, str_entryFeeInr, str_firstPrizeAmountInr, str_inviteCode;
    TabLayout tabLayout;
    ViewPager2 viewPager2;
    EditText contestCode_edit, fb_verify_link;
    TextView contestFirstPrize, contestPercentage, contestUpto, contestCommission, totalSpots, spotsLeft, strikeOut, entryFee, shareTxt,entryFee2, contestCommission2, matchTime2, dateTimer2, txt_errormessage, alert_fixtureTxt, alert_fixtureTxt2, user_joinedText2, fb_verifyTxt, user_joinedText3, user_joinedText, contest_joinalert, txtWalletBal, dateTimer, contesType, matchTime,  winningAmount, verifyFbPost, invalidfbPostTxt, alert_clickWhatsapp,alertTitles,alertSubtxt,adsTeam1Name,adsTeam2Name,fixtureTitle,minislotTxt,alertTitle,alertsubText;
    private TextView textViewHourTens,textViewHourUnits,textViewMinutesTens,textViewMinutesUnits,textViewSecondsTens,textViewSecondsUnits;

    TextView txtTeam2, txtTeam1;
    ImageView imgBackArrow, img_errorclose, tooltipMinislot;
    SharedPreferences sharedPreferences;
    private SharedPreferences sharedPreferencesCounDown;
    ProgressBar progressBar;

    TextView click_data_more,alert_sharesubtext;

    /**
     * Preference file and keys that hold a click count and the date of the last click.
     */
    private static final String PREFS_NAME = "ButtonClickPrefs";
    private static final String KEY_CLICK_COUNT = "click_count";
    private static final String KEY_LAST_CLICK_DATE = "last_click_date";
    /**
     * Limit of five, kept in one constant so every check against the count uses the same value.
     */
    private static final int MAX_CLICKS_PER_DAY = 5;

    RelativeLayout relay_errorMessage;
    LinearLayout contestShare, timer1, timer2, show_data_more,layoutUpto, tooltipFirstPrize,tooltipPercentage,tooltipUpto,tooltipType;
    CountDownTimer countDownTimer;
    WebView facebook_webView;
    ImageView imgCoinstrike, imgCoinIcon, imgCoinfee, imgCoinfee2;
    RelativeLayout relay_errorBackground;
    LinearLayout strikeoutLayout;
    ShareDialog shareDialog;
    FrameLayout frmlay_walletOpen, frame_contestCode, deepLinkloading, facebookVerify, alert_lowbalance,inviterEligible,alert_share,alertFacebookparent,alertCaution;
    CallbackManager callbackManager;
    /**
     * Boxed Long, so it starts as null. Unboxing it before it is set throws NullPointerException.
     */
    Long BLOCK_TIME;
    String pref_deepInviteCode,pref_deepContestCode,pref_pricedetail,pref_pricedetailInr;
    FrameLayout adsWatchFrame;
    /**
     * Parsed once per activity instance. Uri.parse does not validate its input, so a malformed
     * string fails only when the Uri is used.
     */
    private Uri shortsURI= Uri.parse("https://www.facebook.com/share/r/oFh3d4ucMxaCVDyx/?mibextid=oFDknk");
    LinearLayout alertClickYoutube,alertClickInsta;
    ImageButton dwnpro_app_close,alert_timerClose,alert_fbverifyClose,alert_walletClose,alert_timerClose2,alert_contestClose,user_joinedtimerClose;
    ImageView alertfbClose,shareImage,coinIcon;
    Animation slideDown;
    private RewardedAd rewardedAd;
    /**
     * Only year-month-day is read, and parse(String) ignores any time text after the date.
     * SimpleDateFormat is not thread-safe, so keep this instance on one thread.
     */
    private SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    LinearLayout invalidfbPost;
    RelativeLayout user_joinedAlert,user_joinedShare;
    /**
     * These start as true, zero and null, so no earlier click is on record when the activity
     * opens.
     */
    private boolean isClickEnabled = true;
    private long lastClickTime;
    private String lastClickedContestId;
    private String lastClickedType;

}
