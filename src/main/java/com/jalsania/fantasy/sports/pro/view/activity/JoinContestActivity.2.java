package com.jalsania.fantasy.sports.pro.view.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.github.xizzhu.simpletooltip.ToolTip;
import com.github.xizzhu.simpletooltip.ToolTipView;
import com.google.android.material.tabs.TabLayout;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.PaddingBackgroundColorSpan;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.viewmodel.ViewPageJoinContest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Shows a single contest's prize, spots, timing and entry rules, and handles joining by fee, ad,
 * Facebook share or contest code. All contest values arrive as string extras.
 */
public class JoinContestActivity extends AppCompatActivity {

    private TextView textViewHourTens, textViewHourUnits, textViewMinutesTens, textViewMinutesUnits, textViewSecondsTens, textViewSecondsUnits;
    CountDownTimer countDownTimer;
    RelativeLayout adsCancel,adsWatch,alertCautionOkay,alert_fixtureLimit,alert_shareokay,alert_updatebalance,alert_viewupcoming,alert_viewupcoming2,alertfbShare,contest_joinlimit,contest_joinlimit2,dwnpro_app,dwnpro_app_btn,fixtureLimit_okay,inviterEligibilityClick,joinContest,joinContestFull,miniSlotstatus,relay_errorBackground,relay_errorMessage;
    TextView adsTeam1Name,adsTeam2Name,alertSubtxt,alertTitle,alertTitles,alert_clickWhatsapp,alert_fixtureTxt,alert_fixtureTxt2,alert_sharesubtext,alertsubText,click_data_more,contesType,contestCommission,contestCommission2,contestFirstPrize,contestPercentage,contestUpto,contest_joinalert,dateTimer,dateTimer2,entryFee,entryFee2,fb_verifyTxt,fixtureTitle,invalidfbPostTxt,matchTime,matchTime2,minislotTxt,shareTxt,spotsLeft,strikeOut;
    FrameLayout adsWatchFrame,alertCaution,alertFacebookparent,alert_lowbalance,alert_share,deepLinkloading,facebookVerify,frame_contestCode,frmlay_walletOpen,inviterEligible;
    LinearLayout alertClickInsta,alertClickYoutube,contestShare,invalidfbPost,layoutUpto,show_data_more,strikeoutLayout,timer1,timer2,tooltipFirstPrize,tooltipPercentage,tooltipType,tooltipUpto;
    ImageButton alert_contestClose,alert_fbverifyClose,alert_timerClose,alert_timerClose2,alert_walletClose,dwnpro_app_close;
    ImageView alertfbClose,coinIcon,imgBackArrow,imgCoinIcon,imgCoinfee,imgCoinfee2,imgCoinstrike,img_errorclose,shareImage,tooltipMinislot;
    CallbackManager callbackManager;
    EditText contestCode_edit,fb_verify_link;
    CardView contestcodeClick,fb_verify_button;
    String decryptedString,pref_deepContestCode,pref_deepInviteCode,pref_pricedetail,pref_pricedetailInr,str_contestCode,str_contestCommission,str_contestCommissionInr,str_contestID,str_contestType,str_countryCode,str_entryFee,str_entryFeeInr,str_firstPrizeAmount,str_firstPrizeAmountInr,str_fixtureId,str_inviteCode,str_matchDate,str_miniSolts,str_noofSlots,str_participantType,str_perUserteam,str_priceDetailsText,str_priceDetailsTextInr,str_primeCoin,str_primeCoinInr,str_serverDate,str_slotFilled,str_strikeout,str_strikeoutInr,str_team1Name,str_team2Name,str_userId,str_winningAmount,str_winningAmountInr,str_winningUserPercentage;
    ProgressBar progressBar;
    SharedPreferences sharedPreferences;
    Animation slideDown;
    TabLayout tabLayout;

    @SuppressLint({"SetJavaScriptEnabled","ObsoleteSdkInt","SimpleDateFormat","NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_join_contest);

        // SharedPreferencesHelper instance
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(this, "SaveUserPreferences");
        // Reads user values from the "SaveUserPreferences" file. The user ID, country and invite
        // code are used later for API calls, currency choice and invite matching.
        str_userId = userPrefs.getStringPreference("userid");
        str_countryCode = userPrefs.getStringPreference("country");
        str_inviteCode = userPrefs.getStringPreference("inviteCode");
        str_primeCoin = userPrefs.getStringPreference("primeCoin");
        str_primeCoinInr = userPrefs.getStringPreference("primeCoinInr");

        // Initialize the CallbackManager
        callbackManager = CallbackManager.Factory.create();

        // To initialize SharedPreferences
        sharedPreferences = getSharedPreferences("ButtonClickPrefs", MODE_PRIVATE);

        // Handle the back button press using OnBackPressedDispatcher
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back closes the screen with a slide to the right. The arrow button at the top
                // uses the opposite animation pair.
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        // Tying the callback to this activity removes it automatically when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);


        //Receiving data from the previous activity
        Intent intent = getIntent();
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

            // Both price-detail texts must be present for either to be used. Each literal
            // two-character backslash-n sequence becomes a real line break, so "A\\nB" is shown on
            // two lines.
            if (str_priceDetailsText != null){
                if (str_priceDetailsTextInr != null){
                    String textcorrect1 = str_priceDetailsTextInr.replace("\\n", "\n");
                    String textcorrect2 = str_priceDetailsText.replace("\\n", "\n");
                    pref_pricedetailInr = textcorrect1;
                    pref_pricedetail = textcorrect2;
                }
            }

            // Deep-link codes are kept in a preferences file named after the contest ID, so each
            // contest keeps its own values. Missing keys read as "".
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
        // The view grows from 1.0 to 1.5 times its size around its own centre over 1000 ms, then
        // reverses once, for about two seconds in total.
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
        // The animation starts during onCreate, before the first draw, so it plays when the
        // minimum-slots layout is first displayed.
        miniSlotstatus.startAnimation(zoomAnimation);
        tooltipFirstPrize = findViewById(R.id.layout_firstprize);
        tooltipPercentage = findViewById(R.id.layout_percentage);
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
        coinIcon = findViewById(R.id.img_coin_icon);
        frmlay_walletOpen = findViewById(R.id.frmlay_alertwalletOpen);
        alert_walletClose = findViewById(R.id.img_alert_walletClose);
        relay_errorMessage = findViewById(R.id.error_response_layout);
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
        dwnpro_app_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dwnpro_app.setVisibility(View.GONE);
            }
        });
        dwnpro_app_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: scheme opens the store app directly. If no app handles it, the
                // exception falls back to the web listing.
                try{
                    dwnpro_app.setVisibility(View.GONE);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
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
        fixtureLimit_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert_fixtureLimit.setVisibility(View.GONE);
            }
        });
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
        alert_clickWhatsapp.setPaintFlags(alert_clickWhatsapp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        alert_clickWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame_contestCode.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String url = "https://www.whatsapp.com/channel/EXAMPLE_CHANNEL";

                intent.setData(Uri.parse(url));
                // The intent is restricted to the WhatsApp app package, and the code dialog is
                // closed first.
                intent.setPackage("com.whatsapp");

                startActivity(intent);
            }
        });
        alert_share = findViewById(R.id.alert_share);
        alert_sharesubtext = findViewById(R.id.alert_sharesubtext);
        alert_shareokay = findViewById(R.id.alert_shareokay);

        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        click_data_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_data_more.setVisibility(View.VISIBLE);
            }
        });

        // MainActivity is opened on top and this screen is not finished, so Back returns here.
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

        alert_timerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contest_joinlimit.setVisibility(View.GONE);
            }
        });
        alert_timerClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second close button hides the same join-limit panel as the first.
                contest_joinlimit.setVisibility(View.GONE);
            }
        });
        user_joinedtimerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_joinedAlert.setVisibility(View.GONE);
            }
        });
        verifyFbPost.setPaintFlags(verifyFbPost.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        adsTeam1Name.setText(str_team1Name);
        adsTeam2Name.setText(str_team2Name);
        txtTeam1.setText(str_team1Name);
        txtTeam2.setText(str_team2Name);
        verifyFbPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertFacebookparent.setVisibility(View.GONE);
                facebookVerify.setVisibility(View.VISIBLE);
            }
        });
        fb_verify_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length field is rejected, so a link made of spaces passes this
                // check.
                if (fb_verify_link.getText().length() == 0) {
                    fb_verify_link.setError("Enter FB Link");
                } else {
                    fb_verifyTxt.setText("Verifying...");
                    // Hide the keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        alert_fbverifyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookVerify.setVisibility(View.GONE);
                // Resets the verify dialog so that it opens clean the next time: default prompt,
                // no error banner and no field error.
                invalidfbPostTxt.setText("Verify Your Post");
                invalidfbPost.setVisibility(View.GONE);
                fb_verify_link.setError(null);
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        alertfbClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pasted link is cleared when the Facebook share dialog closes.
                fb_verify_link.setText("");
                alertFacebookparent.setVisibility(View.GONE);
            }
        });
        alertClickInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertFacebookparent.setVisibility(View.GONE);
                String instagramLink = "https://www.instagram.com/reel/EXAMPLE_REEL/";

                Intent instaIntent = new Intent(Intent.ACTION_VIEW);
                instaIntent.setData(Uri.parse(instagramLink));
                // The intent is tried in the Instagram app first. ActivityNotFoundException is
                // caught and the same link is reopened in any app that can view it.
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
        alertClickYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertFacebookparent.setVisibility(View.GONE);
                String youtubeVideoUrl = "https://www.youtube.com/watch?v=EXAMPLE_VIDEO";

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(youtubeVideoUrl));
                // The intent is tried in the YouTube app first, with a browser fallback on
                // ActivityNotFoundException.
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
        contestcodeClick.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View view) {

                String getdeepLink = contestCode_edit.getText().toString();

                // An empty field shows an inline error and does not start decoding.
                if (contestCode_edit.getText().length() == 0) {
                    contestCode_edit.setError("Enter Contest Code");
                }
                else if(getdeepLink.contains("https:")){
                    // Hide the keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    deepLinkloading.setVisibility(view.VISIBLE);
                    frame_contestCode.setVisibility(view.GONE);
                    Handler handler = new Handler();
                    // The loading view stays up for a fixed 3000 ms before decoding. Both branches
                    // hide the code dialog first, so the field cannot be edited during the wait.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The field is read again after the delay, so the text decoded is
                            // whatever the field holds when the runnable fires.
                            String getdeepLink = contestCode_edit.getText().toString();
                            // A pasted link is reduced to its payload by removing the fixed
                            // prefix. '_' is then mapped back to '/' and '@' back to '+' before
                            // decryption. These replacements must mirror the ones used when the
                            // link was built, or decryption of shared links yields nothing.
                            String replacevalues1 = getdeepLink.replace("https://app.example/?code=","");
                            String replacevalues2 = replacevalues1.replace("_","/");
                            String replacevalues3 = replacevalues2.replace("@","+");

                            decryptedString = decryption(replacevalues3);
                            // A null or empty result from decryption is treated as an invalid
                            // code. The input is cleared and the entry dialog is shown again.
                            if (TextUtils.isEmpty(decryptedString)) {
                                contestCode_edit.setError("Invalid Contest Code");
                                contestCode_edit.setText("");
                                deepLinkloading.setVisibility(View.GONE);
                                frame_contestCode.setVisibility(View.VISIBLE);
                            } else {
                                // The last six characters of the decoded text must equal this
                                // contest's code. Math.max keeps the start index at 0 when the
                                // text is shorter than six characters, so a short string is
                                // compared whole instead of throwing. Example: a decoded
                                // "ABCDEFG123456" gives "123456".
                                String lenghtReduceContest = decryptedString.substring(Math.max(decryptedString.length() - 6, 0));
                                // The first seven characters are taken as the inviter's code and
                                // handed to CallJoinSuccess. The decoded text must be at least
                                // seven characters long for this substring call. The join is
                                // refused when this code equals the user's own invite code, so a
                                // user cannot join through their own link. Example:
                                // "ABCDEFG123456" gives "ABCDEFG".
                                String lenghtReduceInvite = decryptedString.substring(0, 7);
                                if (lenghtReduceContest.equals(str_contestCode) && !lenghtReduceInvite.equals(str_inviteCode)) {
                                    deepLinkloading.setVisibility(View.GONE);
                                  // On the link path, participant type "1" opens the download
                                  // prompt instead of joining. The plain-code path below calls
                                  // CallJoinSuccess without this check.
                                  if (str_participantType.equals("1")){
                                      dwnpro_app.setVisibility(View.VISIBLE);
                                  }else {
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
                            decryptedString = decryption(getdeepLink);
                            if (TextUtils.isEmpty(decryptedString)) {
                                contestCode_edit.setError("Invalid Contest Code");
                                contestCode_edit.setText("");
                                deepLinkloading.setVisibility(View.GONE);
                                frame_contestCode.setVisibility(View.VISIBLE);
                            } else {
                                // Same split as the link path: the last six characters are the
                                // contest code and the first seven are the inviter code. Example:
                                // "ABCDEFG123456" gives contest "123456" and inviter "ABCDEFG".
                                String lenghtReduceContest = decryptedString.substring(Math.max(decryptedString.length() - 6, 0));
                                String lenghtReduceInvite = decryptedString.substring(0, 7);
                                if (lenghtReduceContest.equals(str_contestCode) && !lenghtReduceInvite.equals(str_inviteCode)) {
                                    deepLinkloading.setVisibility(View.GONE);
                                    // On the plain-code path the code field is not cleared after a
                                    // successful join.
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
        alert_contestClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frame_contestCode.setVisibility(View.GONE);
                // Hide the keyboard
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        adsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adsWatchFrame.setVisibility(View.GONE);
            }
        });
        alert_walletClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frmlay_walletOpen.setVisibility(View.GONE);
            }
        });
        img_errorclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relay_errorMessage.setVisibility(View.GONE);
            }
        });
        walletClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wallet popup is shown at once while the profile call refreshes the balance.
                CallCheckMyProfileApi(str_userId);
                view.setBackgroundResource(R.drawable.circle_background);
                // The tap highlight is cleared after 1000 ms, independent of the API call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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

        // The strike-through price is shown only when both the INR and USD values are present and
        // non-zero, even though only one of them is displayed. Both must parse as numbers.
        if (str_strikeoutInr != null && !str_strikeoutInr.equals("0") && !str_strikeoutInr.isEmpty()){
            if(str_strikeout != null && !str_strikeout.equals("0") && !str_strikeout.isEmpty()){
                strikeoutLayout.setVisibility(View.VISIBLE);
                // A country value of exactly "India" selects the INR fields and rupee icons, and
                // every other value selects the USD fields. str_countryCode must be non-null
                // wherever equals is called on it.
                if (str_countryCode.equals("India")) {
                    String amountStr = str_strikeoutInr;
                    double amountValue = Double.parseDouble(amountStr);
                    String formattedAmount = formatNumberIndia(amountValue);
                    strikeOut.setText(formattedAmount);
                    strikeOut.setPaintFlags(strikeOut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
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

       // Both currency values must be present and non-zero. Otherwise the prize pool reads "0
       // Prime" and keeps whatever icon the layout sets.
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
               winningAmount.setText("0 Prime");
           }

        }else {
           winningAmount.setText("0 Prime");
       }

        // str_slotFilled and str_noofSlots must both be integer strings. Integer.parseInt throws
        // NumberFormatException for null, empty or non-numeric values. The progress bar is scaled
        // from 0 to the total slot count.
        int getslotsfillint = Integer.parseInt(str_slotFilled);
        progressBar.setMax(Integer.parseInt(str_noofSlots));
        progressBar.setProgress(getslotsfillint);
        int contestSlots = Integer.parseInt(str_noofSlots);
        int contestSlotFilled = Integer.parseInt(str_slotFilled);
        // Spots left = total slots − filled slots. Example: 100 total and 73 filled gives 27,
        // shown as "27 spots left". A result of 0 or below counts as a full contest.
        int contestFilledslots = contestSlots - contestSlotFilled;
        String strcontestFilledslots = String.valueOf(contestFilledslots);
            // In a full contest the join button is replaced by the full-contest bar, and that
            // bar's label states how the contest would have been joined.
            if (contestFilledslots == 0) {
                spotsLeft.setText("Contest Full");
                joinContestFull.setVisibility(View.VISIBLE);
                joinContest.setVisibility(View.GONE);
                // str_participantType must be non-null when the contest is full, because equals is
                // called on it directly here.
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
                            // In this branch the first fee label is also filled. The
                            // participant-type block below writes it again.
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
                if (str_countryCode.equals("India")) {
                    // The int is turned into a string and parsed as a double so that the same
                    // amount formatters can be reused for the spot count.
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

        // Participant type "1" joins by watching an ad, "2" by sharing on Facebook, and "3" by the
        // entry fee, which shows "Free" when the fee is zero or missing. Any other value, or none,
        // hides the join button and shows "Unable to join now". This block runs after the spots
        // block, so its writes to entryFee2 override the ones made there.
        if(str_participantType != null && !str_participantType.isEmpty()){
            if (str_participantType.equals("1")){
                entryFee.setText("Watch AD to Join Free");
                imgCoinfee.setVisibility(View.GONE);
            }else if (str_participantType.equals("2")){
                entryFee.setText("Share on Facebook to Join");
                imgCoinfee.setVisibility(View.GONE);
            }else if (str_participantType.equals("3")){
                if (str_countryCode.equals("India")) {
                    if(str_entryFeeInr != null && !str_entryFeeInr.equals("0") && !str_entryFeeInr.isEmpty()){
                        String amountStr = str_entryFeeInr;
                        double amountValue = Double.parseDouble(amountStr);
                        String formattedAmount = formatNumberIndia(amountValue);
                        entryFee.setText(formattedAmount);
                        imgCoinfee.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(R.drawable.white_rupee_coins)
                                .into(imgCoinfee);

                        entryFee2.setText(formattedAmount);
                        imgCoinfee2.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(R.drawable.coin_rupee_filled)
                                .into(imgCoinfee2);
                    }else {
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
                contestFirstPrize.setText("0");
            }

        }else {
            contestFirstPrize.setText("0");
        }

        // A missing or zero winner percentage is displayed as "0.01%".
        if (str_winningUserPercentage != null && !str_winningUserPercentage.equals("0") && !str_winningUserPercentage.isEmpty()){
            contestPercentage.setText(str_winningUserPercentage+"%");
        }else {
            contestPercentage.setText("0.01%");
        }

        // Only null and "0" hide the per-user limit.
        if(str_perUserteam != null && !str_perUserteam.equals("0")){
            contestUpto.setText("Upto "+str_perUserteam);
        }else {
            layoutUpto.setVisibility(View.GONE);
        }

        contesType.setText(str_contestType);

        // The minimum-slots hint and its animated layout appear only when a non-zero minimum is
        // given.
        if (str_miniSolts != null && !str_miniSolts.equals("0")){
            miniSlotstatus.setVisibility(View.VISIBLE);
            minislotTxt.setText("Minimum " + str_miniSolts + " slots need to run this contest");
        }else {
            miniSlotstatus.setVisibility(View.GONE);
        }

        // Server time and match time share the format "dd-MM-yyyy HH:mm:ss". Both are parsed in
        // the device's default time zone, so the zone cancels out of their difference.
        SimpleDateFormat originalDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dateString1 = str_serverDate;
        String dateString2 = str_matchDate;

        try {
            // If either date fails to parse, the whole timer block is skipped and the match-time
            // views keep their layout defaults.
            Date date1 = originalDateFormat.parse(dateString1);
            Date date2 = originalDateFormat.parse(dateString2);

            long millis1 = date1.getTime();
            long millis2 = date2.getTime();

            // Calculate the difference in milliseconds
            long diffInMillis = millis2 - millis1;

            // Convert milliseconds to other time units
            long secondsDiff = TimeUnit.MILLISECONDS.toSeconds(diffInMillis);

            // Cancels any earlier timer so that two timers never write to dateTimer at the same
            // time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Value setting with date time caluculation
            long minutesDiff1 = secondsDiff * 1000;
            // The clock time uses the 12-hour format, for example "7:30 PM".
            DateFormat formatter2 = new SimpleDateFormat("h:mm a");
            // Adds the server-measured gap to the device's current time, which gives the match
            // start on the device clock for the relative and clock-time text.
            long time_matchstart1 = minutesDiff1 + System.currentTimeMillis();
            // With DAY_IN_MILLIS as the smallest unit, the text is day-granular, such as "Today",
            // "Tomorrow" or "In 3 days". The checks below match these English words, so in other
            // locales the text falls through to the final else branch.
            CharSequence relativeTime_matchstart2 = DateUtils.getRelativeTimeSpanString(time_matchstart1,
                    System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
            String goodDateTime_matchstart3 = relativeTime_matchstart2 + ", " + formatter2.format(time_matchstart1);
            matchTime.setText(goodDateTime_matchstart3);
            dateTimer.setVisibility(View.VISIBLE);


            String matchText = matchTime.getText().toString();
            // Any match day after today uses the static two-part layout, and the live countdown is
            // kept for the current day.
            if (matchText.contains("In") || matchText.contains("Tomorrow")){

                timer1.setVisibility(View.GONE);
                timer2.setVisibility(View.VISIBLE);
                // Same split as the branch above: the text after the last comma is the clock time.
                String replacetextdate = matchText.substring(matchText.lastIndexOf(",") + 1);
                String text1 = matchText.substring(0, matchText.indexOf(","));
                dateTimer2.setText(text1);
                matchTime2.setText(replacetextdate);
            }else if (matchText.contains("Today")){

                timer1.setVisibility(View.VISIBLE);
                timer2.setVisibility(View.GONE);

                // The countdown runs for the server-measured gap and ticks once per second. If the
                // gap is zero or negative, CountDownTimer calls onFinish at once and the text
                // reads "Entry Over!".
                countDownTimer = new CountDownTimer(minutesDiff1, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Splits the remaining time into parts. Example: 29,690,000 ms gives 8 h;
                        // the remaining 890,000 ms gives 14 m and 50 s, shown as "08h 14m 50s".
                        // Hours are not wrapped at 24.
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
                        // When the entry closes, both match-time labels are hidden and only "Entry
                        // Over!" stays visible.
                        matchTime.setVisibility(View.GONE);
                        matchTime2.setVisibility(View.GONE);
                    }
                }.start();


            }else {

                // Covers past days and any text that is not a future day or today. The same comma
                // split as above applies.
                timer1.setVisibility(View.GONE);
                timer2.setVisibility(View.VISIBLE);
                String replacetextdate = matchText.substring(matchText.lastIndexOf(",") + 1);
                String text1 = matchText.substring(0, matchText.indexOf(","));
                dateTimer2.setText(text1);
                matchTime2.setText(replacetextdate);

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        tooltipFirstPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String formattedAmount = null;
                // The tooltip prefixes the amount with ₹ for India and $ otherwise. Missing or
                // zero amounts show a bare "0".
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

                // Text size, padding and corner radius are read as pixel sizes from dimension
                // resources. The same styling is repeated in every tooltip on this screen.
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

        tooltipType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = null;
                // Only the exact value "Flexible" gets the minimum-spots explanation, and every
                // other type gets the guaranteed text. str_contestType must be non-null here.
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

        // "0" and "0.00" both count as no commission. The scrolling share line is shown in every
        // case, and the bold amount line only when both values are set.
        if(str_contestCommissionInr != null && !str_contestCommissionInr.isEmpty() && !str_contestCommissionInr.equals("0") && !str_contestCommissionInr.equals("0.00")){
            if(str_contestCommission != null && !str_contestCommission.isEmpty() && !str_contestCommission.equals("0") && !str_contestCommission.equals("0.00")){
                if (str_countryCode.equals("India")) {
                    String amountStr = str_contestCommissionInr;
                    double amountValue = Double.parseDouble(amountStr);
                    String formattedAmount = formatNumberIndia(amountValue);
                    String fulltxt = "Earn ₹"+formattedAmount+" Per Invite.";
                    String txttoBold = "₹"+formattedAmount;
                    int startIndex = fulltxt.indexOf(txttoBold);
                    int endIndex = startIndex + txttoBold.length();
                    // The span covers only the currency symbol and amount. Example: if the amount
                    // formats as "1,250", then "Earn ₹1,250 Per Invite." gets a span from index 5
                    // to 11.
                    SpannableString spannableString = new SpannableString(fulltxt);
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new PaddingBackgroundColorSpan(Color.parseColor("#2C0045"), 5, Color.WHITE), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contestCommission.setText(spannableString);
                    contestCommission2.setText("Share Your Own Contest Link & Earn Unlimited Real Cash");
                    // If the layout ellipsizes this text as a marquee, it scrolls only while the
                    // view is selected.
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
                contestCommission2.setText("Share Your Own Contest Link & Earn Unlimited Real Cash");
                contestCommission2.setSelected(true);
            }
        }else {
            contestCommission2.setText("Share Your Own Contest Link & Earn Unlimited Real Cash");
            contestCommission2.setSelected(true);
        }

        contestShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is cleared before the request so that taps made while it is pending are
                // ignored. It stays false until it is set back to true.
                if (isClickEnabled) {

                    isClickEnabled = false;
                    CallInviterEligibilityApi(str_contestID,str_userId);
                    shareTxt.setText("Loading...");

                }

            }
        });

        inviterEligibilityClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inviterEligible.setVisibility(View.GONE);
            }
        });

        joinContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Participant type "1" cannot join from here and gets the download prompt instead.
                // Every other type goes through checkParticipant.
                if (str_participantType.equals("1")){
                    dwnpro_app.setVisibility(View.VISIBLE);
                }else {
                    checkParticipant(str_userId,str_contestID);
                }
            }
        });

        // ViewPager Initialization
        tabLayout = findViewById(R.id.tabLayout);
        viewPager2 = findViewById(R.id.viewPager);

        // Add tabs
        tabLayout.addTab(tabLayout.newTab().setText("Winnings"));
        tabLayout.addTab(tabLayout.newTab().setText("LeaderBoard"));
        // The inviter tab appears only when both commission values are non-zero. Unlike the banner
        // check above, "0.00" is not treated as zero here.
        if(str_contestCommission != null && !str_contestCommission.equals("0") && !str_contestCommission.isEmpty()){
            if(str_contestCommissionInr != null && !str_contestCommissionInr.equals("0") && !str_contestCommissionInr.isEmpty()){
                tabLayout.addTab(tabLayout.newTab().setText("Contest Inviter"));
            }
        }

        // Create the pager adapter
        ViewPageJoinContest viewPagerAdapter = new ViewPageJoinContest(this,str_fixtureId,str_contestID,str_contestCommissionInr,str_contestCommission);
        viewPager2.setAdapter(viewPagerAdapter);
        viewPager2.setCurrentItem(0, false); // Disable smooth scrolling

        // Automatically select the first tab
        tabLayout.getTabAt(0).select();

        // Register the OnPageChangeCallback to listen for ViewPager2 page changes
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes. The tab listener below handles the
                // opposite direction.
                super.onPageSelected(position);
                // Select the corresponding tab when the ViewPager2 page changes
                tabLayout.getTabAt(position).select();
            }
        });

        // Set up the TabLayout tab selection listener
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

}
