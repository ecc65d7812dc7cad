/*
 * Runs the screen where a user buys coins from other users' listings: it shows the wallet balance,
 * validates the amount wanted, lists sellers from one shared seller API and drives a reserve, pay
 * and confirm exchange with the server. A buy click stores the chosen listing in the "buycoinData"
 * preferences and reserves it with requestBuycoin and checkrequestBuycoin. Payment then runs
 * either through a UPI app whose reply comes back to onActivityResult and handleUPIResponse, or
 * through a QR image shared to GPay, followed by a GPay screenshot shared back into this activity,
 * read by text recognition and checked with gpayCheck. A confirmed payment leads to buyCoin, while
 * failures and cancels release the listing with cancelRequest. The steps share state through
 * several SharedPreferences files, the static G_PAY_REQUEST_CODE, the clickCount counter and the
 * verifyRetried flag, and the "backClicked" flag holds back the back button while a listing is
 * reserved.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.model.ModelSellerList;
import com.jalsania.fantasy.sports.pro.repository.RepoSellerList;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All screen state lives in the fields below. onCreate binds the views once, and the Retrofit
 * callbacks, the click handlers and the two inner adapters then read and change these fields
 * directly, so every callback assumes onCreate has already run.
 */
@SuppressLint("UseCompatLoadingForDrawables")
public class AddBalanceActivity extends AppCompatActivity {


    /**
     * The three payment-app buttons of the UPI panel. They get click handlers only inside
     * CallCheckRequestBuyApi, after a reservation check returns 200. Each such success replaces
     * the earlier handlers, so the buttons act on the listing of the latest successful check.
     */
    RelativeLayout gpaybtnClick, indusbtnClick,axisbtnClick;
    LinearLayout paymentHolder;

    ImageView imgBackarrow,coinIcon;
    LinearLayout clickBuyCoinStatic;


    TextView txtWalletBal;

    /**
     * Six preset amount tiles for 100 to 600 coins. A tile click draws that tile with
     * border_color_background and the other five with the plain border. The text watcher resets
     * all six to the plain border when the typed amount is invalid.
     */
    LinearLayout defaultCoin1, defaultCoin2, defaultCoin3,defaultCoin4,defaultCoin5,defaultCoin6;


    /**
     * Amount the user wants to buy. Its TextWatcher validates it and triggers the seller fetches.
     * Both adapters read its current text when they bind a row, and the buy handler reads it again
     * when clicked.
     */
    EditText sellcoinValue;

    ImageView static_imgProfile,img_static;
    TextView static_initialText,txt_staticamount,static_username;
    LinearLayout staticLayout;
    ImageView imageView;

    /**
     * makePayment fills this with a one-package list picked by its axis flag. makeGpayPayment
     * declares a local list with the same name, so it does not read this field.
     */
    List<String> allowedPackages;

    /**
     * Static, so every instance of this activity in the process shares it. Callers set it to the
     * parsed listing id before a GPay launch, and onActivityResult compares incoming request codes
     * with it and saves it as the pending "gpaylist" value.
     */
    private static int G_PAY_REQUEST_CODE = 0;
    /**
     * A one-element array, so the anonymous click listeners can change it. Two handlers step this
     * same counter: the two-step guide set up in onCreate and the four-step guide set up in
     * CallCheckRequestBuyApi3. Each resets it to 0 on its final step.
     */
    final int[] clickCount = {0};
    /**
     * Limits CallRequestBuyApiVerify to one cancel-and-retry round. It is set true before the
     * retry and cleared on a 200 reply, on the second refusal, and when verify_gpayclick starts a
     * new round.
     */
    private boolean verifyRetried = false;
    ProgressBar progressBar;



    /**
     * Views of the general message overlay. The seller-busy, success, failure, invalid-payment and
     * country messages all reuse it. Each use sets its own title, text and OK listener, replacing
     * what the previous use left.
     */
    TextView alertCoinTitle,alertCoinsubTxt;
    FrameLayout alertCoinFrame;
    CardView alertCoinOkay;


    /**
     * sellerList is the card that holds both seller lists. The text watcher hides it whenever the
     * amount is invalid or empty, and CallSellerListApi2 shows it again.
     */
    CardView sellerList,alertGpay,alertAxispay,alertInduspay;
    /**
     * alert_GpayFrame is the panel shown when a GPay payment returns without an OK result, when a
     * shared screenshot fails verification, or when a pending listing is tapped again. gpayContent
     * holds its message.
     */
    FrameLayout alert_GpayFrame;
    ImageView alert_close;

    /**
     * Prompt that makePayment shows when no allowed UPI app can open the payment link. Its two
     * buttons are rewired each time it is shown.
     */
    FrameLayout alert_appInstall;
    TextView alert_appinstallTxt;
    CardView alert_installCancel,alert_installDwn;

    TextView gpayContent;

    /**
     * Panel that offers the three payment apps after a successful reservation check. Closing it
     * with upialertClose releases the reservation.
     */
    FrameLayout upiAlert;
    TextView upiTitle;
    ImageView upialertClose;

    /**
     * Overlay shown while a screenshot shared from GPay is being checked. One button restarts
     * verification; the other asks whether to give up the reservation.
     */
    FrameLayout verifyAlert;
    CardView verify_gpayCancel,verify_gpayclick;

    /**
     * Two step-by-step guide panels. The set without a suffix walks through sharing a QR code to
     * GPay. The set with suffix 2 walks through sharing an earlier GPay transaction back to this
     * app.
     */
    FrameLayout step_gpayFrame,step_gpayFrame2;
    CardView step_gpayClick,step_gpayClick2;
    ImageView step_gpayImg,step_gpayImg2;
    TextView step_gpayBtn,step_gpayBtn2;
    TextView step_gpayTitle,step_gpayTitle2;
    TextView step_gpaytxt,step_gpaytxt2;

    /**
     * Holds the same value 1 that makePayment passes as its request code and that onActivityResult
     * tests for UPI results. Those two places must keep matching each other.
     */
    private static final int UPI_PAYMENT_REQUEST_CODE = 1;
    /**
     * CallStaticMyProfileApi overwrites this with the UPI id from the fixed profile, or with a
     * fallback id when that request does not succeed.
     */
    String str_upiName = "sample.payee@ybl";

    /**
     * Read once from "SaveUserPreferences" in onCreate. CallCheckMyProfileApi later rewrites those
     * preferences but does not update these two fields, so they keep the values from when the
     * activity was created.
     */
    String str_userId,str_countryCode;

    /**
     * Confirmation dialog reached from the verify overlay's cancel button. restoreConfirm keeps
     * the reservation; restoreCancel releases it.
     */
    TextView restoreCancel,cancelClick;
    FrameLayout confirmRestore;
    ImageView restoreConfirm;


    /**
     * recyclerView shows the sellers after the first three, through AdapterSellerList2.
     * recyclerView1 shows the first three, with buy buttons, through AdapterSellerListLimit.
     */
    RecyclerView recyclerView,recyclerView1;
    private AdapterSellerListLimit adapterSellerListLimit;
    private AdapterSellerList2 adapterSellerList;


    /**
     * Header above the live seller lists. It is hidden whenever the static fallback card is shown
     * instead.
     */
    RelativeLayout leaderboard_header;


    /**
     * Slide-down error banner shared by every network callback. Each failure sets the banner's
     * text and tint, shows it and posts a hide after 4000 ms.
     */
    RelativeLayout relay_errorMessage,relay_errorBackground;
    TextView txt_errormessage;
    ImageView img_errorclose;

    /**
     * Loaded once in onCreate and reused as the entry animation each time the error banner
     * appears.
     */
    Animation slideDown;

    /**
     * Binds the views, installs the back-press guard and the click and text listeners, then passes
     * the launch intent to handleIncomingImage. A screenshot shared to the app as it starts is
     * therefore verified at once. Network loading is left to onResume.
     */
    @SuppressLint({"MissingInflatedId", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance);// Handle back button press
        // Back is swallowed while "bckTriggered" in "backClicked" is "1", which the payment steps
        // set while a listing is reserved. Any other stored value finishes the screen with the
        // slide-out animation. The toolbar arrow below finishes without checking this flag.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                SharedPreferencesHelper backPressed = new SharedPreferencesHelper(AddBalanceActivity.this, "backClicked");
                String BckTriggered = backPressed.getStringPreference("bckTriggered");
                if (BckTriggered.equals("1")) {

                } else {
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        // userid and country are read before any request is made. Every reservation, cancel and
        // buy call sends str_userId, and the adapters filter and gate on these two values.
        SharedPreferencesHelper newUser = new SharedPreferencesHelper(AddBalanceActivity.this, "SaveUserPreferences");
        str_userId = newUser.getStringPreference("userid");
        str_countryCode = newUser.getStringPreference("country");

        imgBackarrow = findViewById(R.id.img_backarrow);
        relay_errorMessage = findViewById(R.id.error_response_layout);

        slideDown = AnimationUtils.loadAnimation(AddBalanceActivity.this, R.anim.slide_down);
        relay_errorBackground = findViewById(R.id.error_response_background);
        txt_errormessage = findViewById(R.id.error_message);
        img_errorclose = findViewById(R.id.error_close);
        coinIcon = findViewById(R.id.img_coin_icon);
        txtWalletBal = findViewById(R.id.txt_wallet_totalBalance);

        sellcoinValue = findViewById(R.id.edit_sellcoin_value);
        defaultCoin1 = findViewById(R.id.default_coin1);
        defaultCoin2 = findViewById(R.id.default_coin2);
        defaultCoin3 = findViewById(R.id.default_coin3);
        defaultCoin4 = findViewById(R.id.default_coin4);
        defaultCoin5 = findViewById(R.id.default_coin5);
        defaultCoin6 = findViewById(R.id.default_coin6);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView1 = findViewById(R.id.recyclerView1);
        progressBar = findViewById(R.id.idPBLoading);
        sellerList = findViewById(R.id.sellerList);
        alertCoinFrame = findViewById(R.id.alert_coinFrame);
        alertCoinTitle = findViewById(R.id.alert_coinTitle);
        alertCoinsubTxt = findViewById(R.id.alert_coinsubTxt);
        alertCoinOkay = findViewById(R.id.alert_coinOkay);
        cancelClick = findViewById(R.id.cancelClick);
        confirmRestore = findViewById(R.id.confirmRestore);
        restoreCancel = findViewById(R.id.restoreCancel);
        restoreConfirm = findViewById(R.id.restoreConfirm);

        // Keeps the reservation: only the dialog closes, and the back flag is left as it was.
        restoreConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmRestore.setVisibility(View.GONE);
            }
        });

        // Gives up the pending purchase. It cancels the listing stored in "buycoinData" through
        // CalCancelCoinApi2, which on success also clears the pending GPay marker and reloads the
        // lists and balance. It then closes both panels and re-enables back.
        restoreCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferencesHelper buyCoinData = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");
                String listID = buyCoinData.getStringPreference("listID");
                CalCancelCoinApi2(str_userId, listID);
                confirmRestore.setVisibility(View.GONE);
                alert_GpayFrame.setVisibility(View.GONE);
                SharedPreferences BckBtnTriggered = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorBckClick;
                editorBckClick = BckBtnTriggered.edit();
                editorBckClick.putString("bckTriggered", "0");
                editorBckClick.apply();
            }
        });

        alert_appInstall = findViewById(R.id.alert_appInstall);
        alert_appinstallTxt = findViewById(R.id.alert_appinstallTxt);
        alert_installCancel = findViewById(R.id.alert_installCancel);
        alert_installDwn = findViewById(R.id.alert_installDwn);
        imageView = findViewById(R.id.imageView);
        verifyAlert = findViewById(R.id.verifyAlert);

        upiAlert = findViewById(R.id.upiAlert);
        upialertClose = findViewById(R.id.upialert_close);
        upiTitle = findViewById(R.id.upi_title);
        // Closing the UPI panel releases the reservation of the listing stored in "buycoinData",
        // so the seller is free again for other buyers.
        upialertClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesHelper gpayData = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");
                String gpay_listId = gpayData.getStringPreference("listID");
                CalCancelCoinApi(str_userId, gpay_listId);
                upiAlert.setVisibility(View.GONE);
            }
        });
        step_gpayFrame = findViewById(R.id.step_gpayFrame);
        step_gpayImg = findViewById(R.id.step_gpayImg);
        step_gpayTitle = findViewById(R.id.step_gpayTitle);
        step_gpaytxt = findViewById(R.id.step_gpaytxt);
        step_gpaytxt = findViewById(R.id.step_gpaytxt);
        step_gpayBtn = findViewById(R.id.step_gpayBtn);
        step_gpayClick = findViewById(R.id.step_gpayClick);
        step_gpayFrame2 = findViewById(R.id.step_gpayFrame2);
        step_gpayImg2 = findViewById(R.id.step_gpayImg2);
        step_gpayTitle2 = findViewById(R.id.step_gpayTitle2);
        step_gpaytxt2 = findViewById(R.id.step_gpaytxt2);
        step_gpayBtn2 = findViewById(R.id.step_gpayBtn2);
        step_gpayClick2 = findViewById(R.id.step_gpayClick2);


        gpaybtnClick = findViewById(R.id.gpaybtnClick);
        axisbtnClick = findViewById(R.id.axisbtnClick);
        indusbtnClick = findViewById(R.id.indusbtnClick);

        // Two-click guide shown before the QR share. Click 1 shows step 2. Click 2 restores the
        // step-1 look for next time, hides the panel and starts the GPay share with the values
        // gpaybtnClick saved in "saveGpayData". CallCheckRequestBuyApi2 replaces this listener
        // with its own when it runs.
        step_gpayClick.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClick(View v) {
                // clickCount is shared with the four-step guide, so a value left there carries
                // into this handler. A count above 2 matches no case, and that click changes
                // nothing.
                clickCount[0]++;
                switch (clickCount[0]) {
                    case 1:
                        // Handle the first click event
                        step_gpayTitle.setText("STEP 2");
                        step_gpaytxt.setText("Now choose 'Prime11pro' app to verify the payment");
                        step_gpayBtn.setText("Okay");
                        step_gpayImg.setImageResource(R.drawable.gpay3);
                        break;
                    case 2:
                        step_gpayImg.setImageResource(R.drawable.gpay2);
                        step_gpayTitle.setText("STEP 1");
                        step_gpaytxt.setText("After Making Payment Click 'Share ScreenShot'");
                        step_gpayBtn.setText("Next");
                        step_gpayFrame.setVisibility(View.GONE);
                        // The values come from preferences rather than captured variables because
                        // this listener is created in onCreate, before any listing has been
                        // chosen.
                        SharedPreferencesHelper gpayData = new SharedPreferencesHelper(AddBalanceActivity.this, "saveGpayData");
                        String gpay_listId = gpayData.getStringPreference("gpay_listId");
                        String gpay_amount = gpayData.getStringPreference("gpay_amount");
                        String gpay_upi = gpayData.getStringPreference("gpay_upi");
                        String gpay_name = gpayData.getStringPreference("gpay_name");
                        // Payment details saved for this purchase
                        String amount = gpay_amount;
                        String upi = gpay_upi;
                        String name = gpay_name;
                        String desc = "Payment";
                        // Back is re-enabled before leaving for the payment app. onActivityResult
                        // sets the flag to "1" again if the payment comes back without an OK
                        // result.
                        SharedPreferences BckBtnTriggered = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editorBckClick;
                        editorBckClick = BckBtnTriggered.edit();
                        editorBckClick.putString("bckTriggered", "0");
                        editorBckClick.apply();
                        // Check that all payment details are present
                        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(upi) || TextUtils.isEmpty(name) || TextUtils.isEmpty(desc)) {
                            Toast.makeText(AddBalanceActivity.this, "Please enter all the details.", Toast.LENGTH_SHORT).show();
                        } else {
                            // Generate a transaction ID
                            String transcId = generateTransactionId();
                            // Use the list id as the request code
                            G_PAY_REQUEST_CODE = Integer.parseInt(gpay_listId);
                            // Make the payment using Google Pay
                            makeGpayPayment(G_PAY_REQUEST_CODE, amount, upi, name, desc, transcId, false);
                        }

                        // Reset the click count to allow executing the button again
                        clickCount[0] = 0;
                        break;
                }
            }
        });


        alert_GpayFrame = findViewById(R.id.alert_GpayFrame);
        verify_gpayclick = findViewById(R.id.verify_gpayclick);
        verify_gpayCancel = findViewById(R.id.verify_gpayCancel);
        gpayContent = findViewById(R.id.gpayContent);
        // Restarts verification of a GPay payment the user has already made. It blocks back, hides
        // the failure panel and re-reserves the saved listing through CallRequestBuyApiVerify,
        // which on success opens the four-step guide for sharing the GPay transaction. gpay_type
        // is set to "0", so recognizeTextFromImage then takes its second branch, which also looks
        // for "Completed".
        verify_gpayclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences BckBtnTriggered = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorBckClick;
                editorBckClick = BckBtnTriggered.edit();
                editorBckClick.putString("bckTriggered", "1");
                editorBckClick.apply();
                alert_GpayFrame.setVisibility(View.GONE);
                SharedPreferencesHelper gpayData = new SharedPreferencesHelper(AddBalanceActivity.this, "saveGpayData");
                String gpay_listId = gpayData.getStringPreference("gpay_listId");
                String gpay_amount = gpayData.getStringPreference("gpay_amount");
                String gpay_upi = gpayData.getStringPreference("gpay_upi");
                String gpay_name = gpayData.getStringPreference("gpay_name");

                // Starting with the flag cleared gives this round its one cancel-and-retry.
                verifyRetried = false;
                // The arguments follow CallRequestBuyApiVerify's order: the saved amount goes in
                // as sellingCoin, the saved UPI id as upiID and the saved name as userName.
                CallRequestBuyApiVerify(gpay_listId, gpay_amount, gpay_upi, gpay_name);
                SharedPreferences gpayTypePreference = getSharedPreferences("gpayType", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorGType;
                editorGType = gpayTypePreference.edit();
                editorGType.putString("gpay_type", "0");
                editorGType.apply();
            }
        });
        // Cancels nothing by itself. It swaps the verify overlay for the confirmation dialog,
        // whose buttons decide what happens.
        verify_gpayCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRestore.setVisibility(View.VISIBLE);
                verifyAlert.setVisibility(View.GONE);
            }
        });
        static_imgProfile = findViewById(R.id.img_profile);
        static_initialText = findViewById(R.id.icon_text);
        static_username = findViewById(R.id.username);
        txt_staticamount = findViewById(R.id.txt_staticamount);
        staticLayout = findViewById(R.id.staticLayout);
        txt_staticamount = findViewById(R.id.txt_staticamount);
        img_static = findViewById(R.id.img_static);
        alert_close = findViewById(R.id.alert_close);
        leaderboard_header = findViewById(R.id.leaderboard_header);

        // Hides the message overlay without cancelling any reservation.
        alert_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesHelper buyCoinData = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");
                String listID = buyCoinData.getStringPreference("listID");
                alertCoinFrame.setVisibility(View.GONE);
            }
        });


        // The fallback card, shown when no live sellers exist, links to the same fixed profile id
        // that onResume passes to CallStaticMyProfileApi.
        txt_staticamount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OtherProfileActivity.class);
                intent.putExtra("userId", "52285");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        img_static.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OtherProfileActivity.class);
                intent.putExtra("userId", "52285");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Finishes directly, unlike the system back press, which is held back while the back flag
        // is "1".
        imgBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        //click default coins
        defaultCoin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile highlights itself, resets the other five and writes its amount.
                // setText fires the TextWatcher below, which accepts 100 to 600 and calls
                // checkFields, so the tiles need no fetch of their own.
                defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_color_background));
                defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                sellcoinValue.setText("100");
                // Moves the cursor after the inserted digits. For "100" the selection index is 3,
                // so further typing appends.
                sellcoinValue.setSelection(sellcoinValue.getText().length());
            }
        });
        defaultCoin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_color_background));
                defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                // Same pattern as the first tile, with 200. The six handlers differ only in which
                // tile is highlighted and which amount is written.
                sellcoinValue.setText("200");
                sellcoinValue.setSelection(sellcoinValue.getText().length());
            }
        });
        defaultCoin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_color_background));
                defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                sellcoinValue.setText("300");
                sellcoinValue.setSelection(sellcoinValue.getText().length());
            }
        });
        defaultCoin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_color_background));
                defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                sellcoinValue.setText("400");
                sellcoinValue.setSelection(sellcoinValue.getText().length());
            }
        });
        defaultCoin5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_color_background));
                defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                sellcoinValue.setText("500");
                sellcoinValue.setSelection(sellcoinValue.getText().length());
            }
        });
        defaultCoin6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_color_background));
                defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                sellcoinValue.setText("600");
                sellcoinValue.setSelection(sellcoinValue.getText().length());
            }
        });
        //validate coins
        sellcoinValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Validation runs on every change. Only whole multiples of 100 from 100 to 2000
                // reach checkFields. Every other non-empty value shows an error, un-highlights the
                // tiles and hides the seller card. Empty input only clears the error and hides the
                // card.
                String inputStr = charSequence.toString();
                // Check if the input string is not empty
                if (!inputStr.isEmpty()) {
                    try {
                        // Input too large for an int, such as "99999999999", throws
                        // NumberFormatException and lands in the "Invalid number" branch.
                        int input = Integer.parseInt(inputStr);
                        // Both ends are inclusive: 100 and 2000 pass, while 99 and 2100 fail with
                        // the range message.
                        if (input >= 100 && input <= 2000) {
                            // Check if the value is a multiple of 100
                            if (input % 100 != 0) {
                                sellcoinValue.setError("Value must be 100, 200, 300, 400 ,500 - 2000");
                                defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                                defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                                defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                                defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                                defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                                defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                                sellerList.setVisibility(View.GONE);
                            } else {
                                sellcoinValue.setError(null);
                                // A valid value fetches both seller lists again. Typing "1000"
                                // digit by digit fetches at "100" and again at "1000", while "1"
                                // and "10" only show the range error. The tiles keep whatever
                                // highlight they had.
                                checkFields();
                            }
                        } else {
                            sellcoinValue.setError("Value must be between 100 and 2000");
                            defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                            sellerList.setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        sellcoinValue.setError("Invalid number");
                        defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                        sellerList.setVisibility(View.GONE);
                    }
                } else {
                    // Clearing the field removes the error but leaves the tile highlights
                    // unchanged.
                    sellcoinValue.setError(null);
                    sellerList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Handle an image passed in with the launch intent, if any
        Intent launchIntent = getIntent();
        handleIncomingImage(launchIntent);
    }

    /**
     * Requests the seller list twice in parallel. CallSellerListApi fills recyclerView with
     * everyone after the first three. CallSellerListApi2 fills recyclerView1 with the first three
     * and chooses between the live lists and the fallback card. The two replies can arrive in
     * either order.
     */
    private void checkFields(){
        CallSellerListApi();
        CallSellerListApi2();
    }
    @Override
    protected void onResume(){
        // Reloads on every return to the screen, including coming back from a payment app. It
        // loads the user's balance, the fallback card and the first three sellers; that last fetch
        // in turn loads the rest when more than three exist.
        super.onResume();
        CallCheckMyProfileApi(str_userId);
        CallStaticMyProfileApi("52285");
        CallSellerListLimitApi();
    }

    /**
     * Fetches the user's profile, saves key fields to "SaveUserPreferences", and shows the wallet
     * balance in the coin type that matches the profile's country.
     */
    private void CallCheckMyProfileApi(String userID){
        Call<ModelMyProfile> call = APIClient
                .getInstance()
                .getApi()
                .myprofileApi(userID);
        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {
               if(response.isSuccessful()){
                   // A 2xx reply is expected to carry a body. The status field inside it decides
                   // between showing the data and the no-data banner.
                   ModelMyProfile modelMyProfile = response.body();
                   if(modelMyProfile.getStatus() == 200){
                       // The map is handed to a helper opened on "SaveUserPreferences", the same
                       // file onCreate reads userid and country from.
                       Map<String, String> Data = new HashMap<>();
                       Data.put("userid", String.valueOf((modelMyProfile.getData().getUserId())));
                       Data.put("emailid", modelMyProfile.getData().getEmailId());
                       Data.put("country", modelMyProfile.getData().getCountry());
                       Data.put("inviteCode", modelMyProfile.getData().getInvitationCode());
                       Data.put("teamName", modelMyProfile.getData().getTeamName());
                       Data.put("state", modelMyProfile.getData().getState());
                       Data.put("country", modelMyProfile.getData().getCountry());
                       SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(
                               AddBalanceActivity.this, "SaveUserPreferences");
                       userPrefs.setStringPreferences(Data);
                       // Country "India" shows the rupee-coin field, with Indian formatting and
                       // the rupee icon. Any other country shows the dollar-coin field, with US
                       // formatting and the dollar icon.
                       if(modelMyProfile.getData().getCountry().equals("India")){
                           // A null field or the exact string "0" is shown as "0" without parsing.
                           // Any other value is parsed as a double, so "1500.5" becomes "1,500.50"
                           // and "1500" becomes "1,500".
                           if(modelMyProfile.getData().getPrimeCoinsInr() == null
                                   || modelMyProfile.getData().getPrimeCoinsInr().equals("0")) {
                               txtWalletBal.setText("0");
                           }
                           else {
                               double getamountInr = Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr());
                               String valueInr = formatNumberIndia(getamountInr);
                               txtWalletBal.setText(valueInr);
                           }
                           coinIcon.setImageResource(R.drawable.prime_rupee_coins);
                       }else {
                           if(modelMyProfile.getData().getPrimeCoins() == null
                                   || modelMyProfile.getData().getPrimeCoins().equals("0")){
                               txtWalletBal.setText("0");
                           }
                           else {
                               double getamountUsd = Double.parseDouble(modelMyProfile.getData().getPrimeCoins());
                               String valueUsd = formatNumberUsa(getamountUsd);
                               txtWalletBal.setText(valueUsd);
                           }
                           coinIcon.setImageResource(R.drawable.prime_dollor_coins);
                       }
                   }else {
                       // Reached when the reply is 2xx but the status inside it is not 200.
                       relay_errorMessage.setAnimation(slideDown);
                       relay_errorMessage.setVisibility(View.VISIBLE);
                       txt_errormessage.setText(R.string.alert_nodata_inapi);
                       relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                               AddBalanceActivity.this, R.color.alertcolor1));
                       // The hide is posted on a new Handler bound to the calling thread's Looper.
                       // The banner therefore disappears 4000 ms later whatever the user does.
                       new Handler().postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               relay_errorMessage.setVisibility(View.GONE);
                           }
                       }, 4000);
                   }
               }else {
                   relay_errorMessage.setAnimation(slideDown);
                   relay_errorMessage.setVisibility(View.VISIBLE);
                   txt_errormessage.setText(R.string.alert_something);
                   relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                           AddBalanceActivity.this, R.color.alertcolor1));
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           relay_errorMessage.setVisibility(View.GONE);
                       }
                   }, 4000);
               }
            }

            @Override
            public void onFailure(Call<ModelMyProfile> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                        AddBalanceActivity.this, R.color.alertcolor1));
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
     * Loads a fixed profile to fill the fallback card shown when no live sellers exist, and to set
     * str_upiName. A non-200 status, an HTTP error or a transport failure fills the card with
     * placeholder values instead.
     */
    private void CallStaticMyProfileApi(String userID){
        Call<ModelMyProfile> call = APIClient
                .getInstance()
                .getApi()
                .myprofileApi(userID);
        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {
                if(response.isSuccessful()){
                    ModelMyProfile modelMyProfile = response.body();
                    if(modelMyProfile.getStatus() == 200){
                       // The user name goes into both the initial-letter view and the name view.
                       static_initialText.setText(modelMyProfile.getData().getUserName());
                       static_username.setText(modelMyProfile.getData().getUserName());
                       txt_staticamount.setText(modelMyProfile.getData().getWinningAmount());
                        str_upiName = modelMyProfile.getData().getUpiID();
                    }else {
                        static_initialText.setText("P");
                        static_username.setText("Prime App");
                        txt_staticamount.setText("100");
                        str_upiName = "demo.payee@ybl";
                    }
                }else {
                    static_initialText.setText("P");
                    static_username.setText("Prime App");
                    txt_staticamount.setText("100");
                    str_upiName = "demo.payee@ybl";
                }
            }

            @Override
            public void onFailure(Call<ModelMyProfile> call, Throwable t) {
                static_initialText.setText("P");
                    static_username.setText("Prime App");
                    txt_staticamount.setText("100");
                    str_upiName = "demo.payee@ybl";
            }
        });
    }
    /**
     * Fetches all listings and keeps only those after the first three, for the plain list in
     * recyclerView. AdapterSellerListLimit shows the first three.
     */
    private void CallSellerListApi(){
        Call<ModelSellerList> call = APIClient
                .getInstance()
                .getApi()
                .sellerList();
        call.enqueue(new Callback<ModelSellerList>() {
            @Override
            public void onResponse(Call<ModelSellerList> call, Response<ModelSellerList> response) {
               if(response.isSuccessful()){
                   ModelSellerList modelSellerList = response.body();
                   if(modelSellerList.getStatus() == 200){
                       staticLayout.setVisibility(View.GONE);
                       leaderboard_header.setVisibility(View.VISIBLE);
                       progressBar.setVisibility(View.GONE);
                       // A missing data array is treated as an empty list, which ends in an empty
                       // adapter.
                       List<RepoSellerList> dataList = modelSellerList.getData() != null ? modelSellerList.getData() : new ArrayList<>();
                       // The user's own listings are dropped before counting, so they cannot take
                       // one of the first three places.
                       dataList.removeIf(data -> str_userId.equals(data.getSellerID()));
                       // Each entry is rebuilt with the five fields the adapters read. The result
                       // is a new list that the trimming below can change.
                       List<RepoSellerList> updatedData = dataList.stream().map(data ->
                               new RepoSellerList(
                                       data.getListID(),
                                       data.getSellerID(),
                                       data.getUpiID(),
                                       data.getSellingCoin(),
                                       data.getUserName()
                               )
                       ).collect(Collectors.toList());
                       // The first three sellers are shown by the limited list; this list holds the rest
                       if(updatedData.size() > 3){
                           // With five sellers left after filtering, three removals from the front
                           // leave the fourth and fifth. With exactly three, the else branch
                           // leaves nothing.
                           for(int i=0; i<3; i++){
                               updatedData.remove(0);
                           }
                       }else {
                           updatedData.clear();
                       }
                       // A new adapter replaces the old one on every successful reply, so row
                       // state from earlier replies is discarded.
                       adapterSellerList = new AdapterSellerList2(getApplicationContext(), updatedData);
                       recyclerView.setLayoutManager(new LinearLayoutManager(
                               getApplicationContext(), RecyclerView.VERTICAL, false));
                       recyclerView.setAdapter(adapterSellerList);
                       adapterSellerList.notifyDataSetChanged();
                   }else {
                       // A non-200 status only hides the spinner; the list shown before stays.
                       progressBar.setVisibility(View.GONE);
                   }
               }else {
                   relay_errorMessage.setAnimation(slideDown);
                   relay_errorMessage.setVisibility(View.VISIBLE);
                   txt_errormessage.setText(R.string.alert_something);
                   relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                           AddBalanceActivity.this, R.color.alertcolor1));
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           relay_errorMessage.setVisibility(View.GONE);
                       }
                   }, 4000);
               }
            }

            @Override
            public void onFailure(Call<ModelSellerList> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                        AddBalanceActivity.this, R.color.alertcolor1));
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
     * Fills recyclerView1 with at most the first three sellers and switches the screen between the
     * live lists and the static fallback card. This is the fetch that makes sellerList visible
     * after checkFields.
     */
    private void CallSellerListApi2(){
        Call<ModelSellerList> call = APIClient
                .getInstance()
                .getApi()
                .sellerList();
        call.enqueue(new Callback<ModelSellerList>() {
            @Override
            public void onResponse(Call<ModelSellerList> call, Response<ModelSellerList> response) {
               if(response.isSuccessful()){
                   ModelSellerList modelSellerList = response.body();
                   if(modelSellerList.getStatus() == 200){
                       staticLayout.setVisibility(View.GONE);
                       leaderboard_header.setVisibility(View.VISIBLE);
                       progressBar.setVisibility(View.GONE);
                       List<RepoSellerList> dataList1 = modelSellerList.getData() != null ? modelSellerList.getData() : new ArrayList<>();
                       dataList1.removeIf(data -> str_userId.equals(data.getSellerID()));
                       List<RepoSellerList> updatedData = dataList1.stream().map(data ->
                               new RepoSellerList(
                                       data.getListID(),
                                       data.getSellerID(),
                                       data.getUpiID(),
                                       data.getSellingCoin(),
                                       data.getUserName()
                               )
                       ).collect(Collectors.toList());
                       // subList returns a view of the first three entries, not a copy, and the
                       // adapter works on that view.
                       if(updatedData.size() > 3){
                          updatedData = updatedData.subList(0, 3);
                       }
                       // This clears the adapter left by an earlier response, if one exists.
                       if(dataList1.isEmpty() && adapterSellerListLimit != null){
                           adapterSellerListLimit.clearData();
                       }
                       adapterSellerListLimit = new AdapterSellerListLimit(getApplicationContext(), updatedData);
                       recyclerView1.setLayoutManager(new LinearLayoutManager(
                               getApplicationContext(), RecyclerView.VERTICAL, false));
                       recyclerView1.setAdapter(adapterSellerListLimit);
                       adapterSellerListLimit.notifyDataSetChanged();
                       // With no other sellers, the static fallback card and sellerList are shown
                       // and the header is hidden. Otherwise the header is shown in place of the
                       // card.
                       if(dataList1.size() == 0){
                           sellerList.setVisibility(View.VISIBLE);
                           staticLayout.setVisibility(View.VISIBLE);
                           leaderboard_header.setVisibility(View.GONE);
                       }else {
                           staticLayout.setVisibility(View.GONE);
                           sellerList.setVisibility(View.VISIBLE);
                           leaderboard_header.setVisibility(View.VISIBLE);
                       }
                   }else {
                       // A non-200 status is handled like an empty list, and recyclerView1 is
                       // hidden as well.
                       progressBar.setVisibility(View.GONE);
                       sellerList.setVisibility(View.VISIBLE);
                       staticLayout.setVisibility(View.VISIBLE);
                       leaderboard_header.setVisibility(View.GONE);
                       recyclerView1.setVisibility(View.GONE);
                   }
               }else {
                   // HTTP failures here also hide recyclerView1 before showing the banner.
                   recyclerView1.setVisibility(View.GONE);
                   relay_errorMessage.setAnimation(slideDown);
                   relay_errorMessage.setVisibility(View.VISIBLE);
                   txt_errormessage.setText(R.string.alert_something);
                   relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                           AddBalanceActivity.this, R.color.alertcolor1));
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           relay_errorMessage.setVisibility(View.GONE);
                       }
                   }, 4000);
               }
            }

            @Override
            public void onFailure(Call<ModelSellerList> call, Throwable t) {
                recyclerView1.setVisibility(View.GONE);
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                        AddBalanceActivity.this, R.color.alertcolor1));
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
     * The on-resume seller fetch. It shows the first three sellers in recyclerView1 without
     * touching sellerList or the fallback card. It then fetches the rest only when more than three
     * remain after filtering.
     */
    private void CallSellerListLimitApi(){
        Call<ModelSellerList> call = APIClient
                .getInstance()
                .getApi()
                .sellerList();
        call.enqueue(new Callback<ModelSellerList>() {
            @Override
            public void onResponse(Call<ModelSellerList> call, Response<ModelSellerList> response) {
               if(response.isSuccessful()){
                   ModelSellerList modelSellerList = response.body();
                   if(modelSellerList.getStatus() == 200){
                       progressBar.setVisibility(View.GONE);
                       List<RepoSellerList> dataList1 = modelSellerList.getData() != null ? modelSellerList.getData() : new ArrayList<>();
                       dataList1.removeIf(data -> str_userId.equals(data.getSellerID()));
                       List<RepoSellerList> updatedData = dataList1.stream().map(data ->
                               new RepoSellerList(
                                       data.getListID(),
                                       data.getSellerID(),
                                       data.getUpiID(),
                                       data.getSellingCoin(),
                                       data.getUserName()
                               )
                       ).collect(Collectors.toList());
                       // Example: seven listings, one of them the user's own, leave six. The first
                       // three go into this adapter, and since six is more than three,
                       // CallSellerListApi fills the rest.
                       if(updatedData.size() > 3){
                          updatedData = updatedData.subList(0, 3);
                       }
                       adapterSellerListLimit = new AdapterSellerListLimit(getApplicationContext(), updatedData);
                       recyclerView1.setLayoutManager(new LinearLayoutManager(
                               getApplicationContext(), RecyclerView.VERTICAL, false));
                       recyclerView1.setAdapter(adapterSellerListLimit);
                       adapterSellerListLimit.notifyDataSetChanged();
                       // Load the remaining sellers only when there are more than the first three
                       if(dataList1.size() > 3){
                          CallSellerListApi();
                       }
                   }else {
                       progressBar.setVisibility(View.GONE);
                   }
               }else {
                   relay_errorMessage.setAnimation(slideDown);
                   relay_errorMessage.setVisibility(View.VISIBLE);
                   txt_errormessage.setText(R.string.alert_something);
                   relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                           AddBalanceActivity.this, R.color.alertcolor1));
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           relay_errorMessage.setVisibility(View.GONE);
                       }
                   }, 4000);
               }
            }

            @Override
            public void onFailure(Call<ModelSellerList> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                        AddBalanceActivity.this, R.color.alertcolor1));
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
     * The "seller busy" alert, shown whenever a seller another buyer is dealing with refuses a
     * step. Setting the listener replaces any earlier one, so repeated busy replies do not stack
     * handlers. alert_close is hidden, so OK is the only way to close this alert.
     */
    private void showSellerBusyAlert() {
        alertCoinFrame.setVisibility(View.VISIBLE);
        alertCoinOkay.setVisibility(View.VISIBLE);
        alertCoinTitle.setText("Processing....");
        alert_close.setVisibility(View.GONE);
        alertCoinsubTxt.setText("Someone trying to buy coins from this seller at present\n* It will be open again within 5 mins \n* You can buy from other seller");

        alertCoinOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertCoinFrame.setVisibility(View.GONE);
            }
        });
    }

    /**
     * First step of buying from a row of AdapterSellerListLimit: asks the server to reserve the
     * listing for this user. A 200 continues to the reservation check; any other status shows the
     * seller-busy alert.
     */
    private void CallRequestBuyApi(String listID, String sellingCoin, String upiID, String userName) {


        // requestBuycoin sends only the current user and the listing id. The amount and payee
        // values are carried along for the later steps.
        Call<ModelRegistration> call = APIClient.getInstance().getApi().requestBuycoin(str_userId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {

                        CallCheckRequestBuyApi(listID, sellingCoin, upiID, userName);

                    }
                    else {

                        showSellerBusyAlert();
                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {

                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
     * Same reservation request as CallRequestBuyApi, but a 200 continues to
     * CallCheckRequestBuyApi2, which opens the QR-sharing guide directly instead of the UPI app
     * panel.
     */
    private void CallRequestBuyApi2(String listID, String sellingCoin, String upiID, String userName) {


        Call<ModelRegistration> call = APIClient.getInstance().getApi().requestBuycoin(str_userId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {

                        CallCheckRequestBuyApi2(listID, sellingCoin, upiID, userName);

                    } else {

                        showSellerBusyAlert();
                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {

                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
     * Same reservation request again. On 200 it continues to CallCheckRequestBuyApi3 and its
     * four-step guide for sharing an earlier GPay transaction.
     */
    private void CallRequestBuyApi3(String listID, String sellingCoin, String upiID, String userName) {


        Call<ModelRegistration> call = APIClient.getInstance().getApi().requestBuycoin(str_userId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {

                        CallCheckRequestBuyApi3(listID, sellingCoin, upiID, userName);

                    } else {

                        showSellerBusyAlert();
                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {

                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
     * This differs from the other request variants only on a non-200 status. Instead of showing
     * the busy alert at once, it calls CalCancelCoinApiVerify with the same arguments one time,
     * and shows the busy alert if the retry is refused again. On 200 it continues to
     * CallCheckRequestBuyApi3.
     */
    private void CallRequestBuyApiVerify(String listID, String sellingCoin, String upiID, String userName) {


        Call<ModelRegistration> call = APIClient.getInstance().getApi().requestBuycoin(str_userId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {

                        // Clearing the flag on success gives the next verification round its own
                        // retry.
                        verifyRetried = false;
                        CallCheckRequestBuyApi3(listID, sellingCoin, upiID, userName);

                    } else if (!verifyRetried) {

                        // First refusal: the listing is released through CalCancelCoinApiVerify.
                        // When that call succeeds, it calls this method again, now with the flag
                        // set to true.
                        verifyRetried = true;
                        CalCancelCoinApiVerify(str_userId, listID, sellingCoin, upiID, userName);

                    } else {

                        // Second refusal in the same round: the flag is reset for the next round
                        // and the busy alert is shown.
                        verifyRetried = false;
                        showSellerBusyAlert();
                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {

                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
     * Second step of the UPI path: confirms the reservation, then opens the UPI panel and wires
     * its three buttons with this listing's values. The handlers capture listID, sellingCoin,
     * upiID and userName, so each button acts on the listing checked here.
     */
    private void CallCheckRequestBuyApi(String listID, String sellingCoin, String upiID, String userName) {


        Call<ModelRegistration> call = APIClient.getInstance().getApi().checkrequestBuycoin(str_userId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {

                        upiAlert.setVisibility(View.VISIBLE);

                        // Back is blocked while the listing stays reserved for this user. Later
                        // steps set the flag back to "0".
                        SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                        editorBckClick.putString("bckTriggered","1");
                        editorBckClick.apply();

                        upiTitle.setText("PAY BY UPI (\u20B9"+sellingCoin+")");


                        // GPay button: shows the two-step QR guide and saves the listing in
                        // "saveGpayData". The guide's final click, set up in onCreate, reads these
                        // values back before sharing the QR code.
                        gpaybtnClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                step_gpayFrame.setVisibility(View.VISIBLE);
                                upiAlert.setVisibility(View.GONE);

                                // gpay_type "1" marks the QR-share path, and
                                // recognizeTextFromImage uses it to choose its first branch.
                                SharedPreferences sharedGpayType = getSharedPreferences("gpayType", Context.MODE_PRIVATE);
                                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editorGType = sharedGpayType.edit();
                                editorGType.putString("gpay_type","1");
                                editorGType.apply();


                                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("saveGpayData", Context.MODE_PRIVATE);
                                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor2 = sharedPreferencesCounDown.edit();
                                editor2.putString("gpay_listId", listID);
                                editor2.putString("gpay_amount", sellingCoin);
                                editor2.putString("gpay_upi", upiID);
                                editor2.putString("gpay_name", userName);
                                editor2.putString("gpay_desc", "payment");
                                editor2.apply();

                                SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                                editorBckClick.putString("bckTriggered","1");
                                editorBckClick.apply();

                            }
                        });

                        // makePayment with axis set to true limits the chooser to the first of its
                        // two packages.
                        axisbtnClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String amount = sellingCoin;
                                String upi = upiID;
                                String name = userName;
                                String desc = "Payment";

                                // On success the back flag stays blocked while the payment app
                                // runs. When a value is missing, only a toast is shown.
                                if ((!TextUtils.isEmpty(amount)) && (!TextUtils.isEmpty(upi)) && (!TextUtils.isEmpty(name)) && (!TextUtils.isEmpty(desc))) {

                                    String transcId = generateTransactionId();
                                    makePayment(amount, upi, name, desc, transcId, true);

                                    SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                                    @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                                    editorBckClick.putString("bckTriggered","1");
                                    editorBckClick.apply();

                                } else {
                                    Toast.makeText(AddBalanceActivity.this, "Please enter all the details.", Toast.LENGTH_SHORT).show();
                                }

                                // The panel closes in both cases. When no matching UPI app is
                                // found, makePayment shows its own install prompt and releases the
                                // reservation.
                                upiAlert.setVisibility(View.GONE);

                            }
                        });


                        // Second UPI app button. It matches the one above, except that makePayment
                        // gets axis false and so selects the other package.
                        indusbtnClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String amount = sellingCoin;
                                String upi = upiID;
                                String name = userName;
                                String desc = "Payment";

                                if ((!TextUtils.isEmpty(amount)) && (!TextUtils.isEmpty(upi)) && (!TextUtils.isEmpty(name)) && (!TextUtils.isEmpty(desc))) {

                                    String transcId = generateTransactionId();
                                    makePayment(amount, upi, name, desc, transcId, false);

                                    SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                                    @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                                    editorBckClick.putString("bckTriggered","1");
                                    editorBckClick.apply();

                                } else {
                                    Toast.makeText(AddBalanceActivity.this, "Please enter all the details.", Toast.LENGTH_SHORT).show();
                                }

                                upiAlert.setVisibility(View.GONE);

                            }
                        });

                    } else {

                        showSellerBusyAlert();
                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {

                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
     * Confirms the reservation, then opens the QR guide. It replaces the guide button's onCreate
     * listener with one that tracks the step by the button's own label instead of by clickCount.
     */
    private void CallCheckRequestBuyApi2(String listID, String sellingCoin, String upiID, String userName) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().checkrequestBuycoin(str_userId, listID);
        call.enqueue(new Callback<ModelRegistration>() {

            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {
                        step_gpayFrame.setVisibility(View.VISIBLE);
                        step_gpayClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The label encodes the step: "Next" means step 1 is showing, so
                                // the click advances. Any other label, normally "Okay", marks the
                                // final click, which resets the panel and starts the payment.
                                if (step_gpayBtn.getText().toString().equals("Next")) {
                                    step_gpayImg.setImageResource(R.drawable.gpay3);
                                    step_gpayTitle.setText("STEP 2");
                                    step_gpaytxt.setText("Now choose 'Prime11pro' app to verify the payment");
                                    step_gpayBtn.setText("Okay");
                                } else {
                                    step_gpayImg.setImageResource(R.drawable.gpay2);
                                    step_gpayTitle.setText("STEP 1");
                                    step_gpaytxt.setText("After Making Payment Click 'Share ScreenShot'");
                                    step_gpayBtn.setText("Next");
                                    step_gpayFrame.setVisibility(View.GONE);

                                    String amount = sellingCoin;
                                    String upi = upiID;
                                    String name = userName;
                                    String desc = "Payment";

                                    // The listing is saved so that the GPay retry and verification
                                    // steps can read it back after the payment app returns.
                                    SharedPreferences sharedPreferencesCounDown = getSharedPreferences("saveGpayData", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                    editor.putString("gpay_listId", listID);
                                    editor.putString("gpay_amount", amount);
                                    editor.putString("gpay_upi", upi);
                                    editor.putString("gpay_name", userName);
                                    editor.putString("gpay_desc", "payment");
                                    editor.apply();

                                    // Marks the QR-share path for recognizeTextFromImage.
                                    SharedPreferences sharedGpayType = getSharedPreferences("gpayType", MODE_PRIVATE);
                                    SharedPreferences.Editor editorGType = sharedGpayType.edit();
                                    editorGType.putString("gpay_type", "1");
                                    editorGType.apply();

                                    if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(upi) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(desc)) {
                                        String transcId = generateTransactionId();
                                        // The listing id becomes the request code, so for listID
                                        // "57" onActivityResult later receives 57. The id must be
                                        // numeric, or Integer.parseInt throws.
                                        G_PAY_REQUEST_CODE = Integer.parseInt(listID);
                                        makeGpayPayment(G_PAY_REQUEST_CODE, amount, upi, name, desc, transcId, false);
                                    } else {
                                        Toast.makeText(AddBalanceActivity.this, "Please enter all the details.", Toast.LENGTH_SHORT).show();
                                    }


                                }
                            }
                        });
                    } else {
                        showSellerBusyAlert();
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
     * Confirms the reservation, then shows the four-step guide for sharing an earlier GPay
     * transaction and opens GPay on the last step.
     */
    private void CallCheckRequestBuyApi3(String listID, String sellingCoin, String upiID, String userName) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().checkrequestBuycoin(str_userId, listID);
        call.enqueue(new Callback<ModelRegistration>() {

            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {
                        step_gpayFrame2.setVisibility(View.VISIBLE);
                        step_gpayClick2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each click advances the GPay verification guide by one step
                                clickCount[0]++;
                                // clickCount values 1 to 3 show steps 2 to 4, and 4 is the final
                                // click. The counter is shared with the guide in onCreate, so a
                                // count left by that guide carries into this one.
                                switch (clickCount[0]) {
                                    case 1:
                                        step_gpayImg2.setImageResource(R.drawable.gverify2);
                                        step_gpayTitle2.setText("STEP 2");
                                        step_gpaytxt2.setText("Select particular transaction");
                                        step_gpayBtn2.setText("Next");
                                        break;
                                    case 2:
                                        step_gpayImg2.setImageResource(R.drawable.gverify3);
                                        step_gpayTitle2.setText("STEP 3");
                                        step_gpaytxt2.setText("Click on Share Icon");
                                        step_gpayBtn2.setText("Next");
                                        break;
                                    case 3:
                                        step_gpayImg2.setImageResource(R.drawable.gverify4);
                                        step_gpayTitle2.setText("STEP 4");
                                        step_gpaytxt2.setText("Now choose prime11pro app to verify the payment");
                                        step_gpayBtn2.setText("Okay");
                                        break;
                                    case 4:

                                        step_gpayImg2.setImageResource(R.drawable.gverify1);
                                        step_gpayTitle2.setText("STEP 1");
                                        step_gpaytxt2.setText("Select 'See transaction history' on GPay");
                                        step_gpayBtn2.setText("Next");
                                        step_gpayFrame2.setVisibility(View.GONE);

                                        String amount = sellingCoin;
                                        String upi = upiID;
                                        String name = userName;

                                        // Saved so that the retry in verify_gpayclick can
                                        // re-reserve the same listing.
                                        SharedPreferences sharedPreferencesCounDown = getSharedPreferences("saveGpayData", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                        editor.putString("gpay_listId", listID);
                                        editor.putString("gpay_amount", amount);
                                        editor.putString("gpay_upi", upi);
                                        editor.putString("gpay_name", userName);
                                        editor.putString("gpay_desc", "payment");
                                        editor.apply();

                                        // Back is re-enabled before the payment app opens.
                                        SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", MODE_PRIVATE);
                                        SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                                        editorBckClick.putString("bckTriggered", "0");
                                        editorBckClick.apply();

                                        // The app is opened by its package name.
                                        // getLaunchIntentForPackage returns null when that package
                                        // is not installed or has no launcher activity, which
                                        // leads to the toast.
                                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.nbu.paisa.user");
                                        if (intent != null) {
                                            startActivity(intent);
                                            // Only the startActivityForResult call sends a result
                                            // back, which onActivityResult matches against
                                            // G_PAY_REQUEST_CODE.
                                            startActivityForResult(intent, G_PAY_REQUEST_CODE);
                                            alert_GpayFrame.setVisibility(View.GONE);
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Google Pay app is not installed.", Toast.LENGTH_SHORT).show();
                                            alert_GpayFrame.setVisibility(View.GONE);
                                        }
                                        // Resetting lets the guide start from step 1 next time.
                                        clickCount[0] = 0;
                                        break;
                                }
                            }
                        });
                    } else {
                        showSellerBusyAlert();
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
     * Builds a UPI payment link, renders it as a 400 by 400 QR image and saves it. The image is
     * then offered with ACTION_SEND to the allowed GPay package, if it is among the handlers of
     * the link. The request code comes from the static G_PAY_REQUEST_CODE, which both callers set
     * to the same value they pass as listId.
     */
    private void makeGpayPayment(int listId,String amount, String upi, String name, String desc, String transactionId, Boolean axis) {
        // pa is the payee UPI id, pn the name, tn the note, am the amount and cu the currency,
        // fixed to INR. An amount of "300" gives am=300.
        String uriString = "upi://pay?pa=" + upi + "&pn=" + name + "&tn=" + desc + "&am=" + amount + "&cu=INR";
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            // A WriterException from encoding skips the share completely and shows the error
            // toast.
            Bitmap qrCodeBitmap = barcodeEncoder.encodeBitmap(uriString, BarcodeFormat.QR_CODE, 400, 400);

            // saveQRCodeImage returns null when writing fails, and the share intents are then
            // built with that null value.
            Uri uriImage = saveQRCodeImage(qrCodeBitmap);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uriString));

            List<String> allowedPackages = Arrays.asList("com.google.android.apps.nbu.paisa.user");

            PackageManager packageManager = getPackageManager();
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);

            // Share the QR code image with the allowed UPI apps that can handle the payment link
            List<Intent> targetedIntents = new ArrayList<>();
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Only packages in allowedPackages are kept, so any other UPI app found here is
                // left out.
                if (allowedPackages.contains(packageName)) {
                    Intent targetedIntent = new Intent(Intent.ACTION_SEND);
                    targetedIntent.setType("image/*");
                    targetedIntent.putExtra(Intent.EXTRA_STREAM, uriImage);
                    targetedIntent.setPackage(packageName);
                    targetedIntents.add(targetedIntent);
                }
            }

            if (!targetedIntents.isEmpty()) {
                // Amount and payee are written to "gpayData" just before the chooser opens.
                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("gpayData", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                editor.putString("gpay_amount", amount);
                editor.putString("gpay_upi", upi);
                editor.apply();

                // createChooser takes the first targeted intent as its main target, and the rest
                // go into EXTRA_INITIAL_INTENTS, so each kept app appears once.
                Intent chooserIntent = Intent.createChooser(targetedIntents.remove(0), "Pay with UPI");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[]{}));
                startActivityForResult(chooserIntent, G_PAY_REQUEST_CODE);
            } else {
                Toast.makeText(this, "No allowed UPI apps installed", Toast.LENGTH_SHORT).show();
            }

        } catch (WriterException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error generating QR code", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a new file in the app's external files
     * directory. It returns a content URI from FileProvider, or null if any step throws.
     */
    private Uri saveQRCodeImage(Bitmap qrCodeBitmap) {
        Context context = getApplicationContext();
        // The millisecond timestamp gives each QR code its own file. Nothing in this method
        // removes older files.
        String filename = "QR_Code_" + System.currentTimeMillis() + ".jpg";
        Uri uriImage = null;

        // getExternalFilesDir(null) is the app's own external folder, and mkdirs creates the
        // subfolder on first use.
        File storageDir = new File(context.getExternalFilesDir(null), "Prime11");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File imageFile = new File(storageDir, filename);

        try {
            OutputStream outputStream = new FileOutputStream(imageFile);
            qrCodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            // The authority must match a FileProvider declared for this app as the package name
            // plus ".fileprovider", and that provider must share this folder. Otherwise
            // getUriForFile throws, and null is returned.
            uriImage = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uriImage;
    }

    /**
     * Opens a UPI payment link in one specific app chosen by axis, with the result returning to
     * onActivityResult under request code 1. If that app cannot handle the link, the reservation
     * is cancelled and an install prompt for the same app is shown.
     */
    private void makePayment(String amount, String upi, String name, String desc, String transactionId, Boolean axis) {
        Uri uri = Uri.parse("upi://pay?pa=" + upi + "&pn=" + name + "&tn=" + desc + "&am=" + amount + "&cu=INR");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);

        // Each call replaces the field with a list holding a single package.
        if (axis) {
            allowedPackages = Arrays.asList("com.upi.axispay");
        } else {
            allowedPackages = Arrays.asList("com.mgs.induspsp");
        }


        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, 0);
        List<Intent> targetedIntents = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (allowedPackages.contains(packageName)) {
                Intent targetedIntent = new Intent(Intent.ACTION_VIEW);
                targetedIntent.setData(uri);
                targetedIntent.setPackage(packageName);
                targetedIntents.add(targetedIntent);
            }
        }

        if (!targetedIntents.isEmpty()) {
            Intent chooserIntent = Intent.createChooser(targetedIntents.remove(0), "Pay with UPI");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[]{}));
            // Request code 1 routes the result to the handleUPIResponse branch of
            // onActivityResult.
            startActivityForResult(chooserIntent, 1);
        } else {
            // No handler was found. The listing from "buycoinData" is released before the prompt,
            // so the seller is free again while the user installs the app.
            if (axis) {
                SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(this, "buycoinData");
                String str_listID = userPrefs.getStringPreference("listID");
                CalCancelCoinApi(str_userId, str_listID);
                alert_appInstall.setVisibility(View.VISIBLE);
                alert_appinstallTxt.setText("To proceed with the payment, please ensure that Axis Pay UPI app is set up and linked to your bank account. If not, kindly install the AxisPay UPI app.");

                // Cancel only closes the prompt.
                alert_installCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert_appInstall.setVisibility(View.GONE);
                    }
                });

                // The download button closes the prompt and opens the app's store page in whatever
                // app handles the link.
                alert_installDwn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert_appInstall.setVisibility(View.GONE);
                        String websiteUrl = "https://play.google.com/store/apps/details?id=com.upi.axispay&hl=en_IN";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(websiteUrl));
                        startActivity(intent);
                    }
                });
            } else {
                SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(this, "buycoinData");
                String str_listID = userPrefs.getStringPreference("listID");
                CalCancelCoinApi(str_userId, str_listID);
                alert_appInstall.setVisibility(View.VISIBLE);

                alert_appinstallTxt.setText("To proceed with the payment, please ensure that IndusPay UPI app is set up and linked to your bank account. If not, kindly install the IndusPay UPI app.");

                alert_installCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert_appInstall.setVisibility(View.GONE);
                    }
                });

                alert_installDwn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert_appInstall.setVisibility(View.GONE);
                        String websiteUrl = "https://play.google.com/store/apps/details?id=com.mgs.induspsp&hl=en_IN";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(websiteUrl));
                        startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * Formats the current time as day, month, year, hours, minutes and seconds with no separators,
     * giving 14 characters. Two calls within the same second return the same id.
     */
    private String generateTransactionId() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Formats an amount with Indian-locale grouping and exactly two decimals, then drops a ".00"
     * ending. 1500.0 gives "1,500", and 1500.5 gives "1,500.50".
     */
    public static String formatNumberIndia(double number) {
        Locale indianLocale = new Locale("en", "IN");

        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(number);

        // Remove decimal places if they are zero
        if (formattedValue.endsWith(".00")) {
            // Cuts at the first '.', which is the decimal point, since the grouping separator here
            // is a comma.
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Works like formatNumberIndia but with US grouping: 2500.0 gives "2,500", and 2500.25 stays
     * "2,500.25".
     */
    public static String formatNumberUsa(double number) {
        Locale usaLocale = Locale.US;

        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(number);

        // Remove decimal places if they are zero
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Handles results from both payment paths: request code 1 comes from makePayment's UPI
     * chooser, and G_PAY_REQUEST_CODE from the GPay share or launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The two checks are not exclusive. When G_PAY_REQUEST_CODE also holds 1 (a listing id of
        // "1"), both blocks run for the same result.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                // The UPI app's reply is read from the "response" extra and parsed by
                // handleUPIResponse.
                String transactionResponse = data.getStringExtra("response");
                // Process the transaction response here
                handleUPIResponse(transactionResponse);

            } else {
                // Handle case where payment was not completed successfully

                SharedPreferencesHelper userPref = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");
                // Cancelled or failed: the listing stored in "buycoinData" is released, and a
                // failure message is shown.
                String str_listID = userPref.getStringPreference("listID");

                CalCancelCoinApi(str_userId, str_listID);

                alertCoinOkay.setVisibility(View.VISIBLE);

                alertCoinFrame.setVisibility(View.VISIBLE);
                alertCoinTitle.setText("Transaction Failed");
                alertCoinsubTxt.setText("Your transaction has either failed or was cancelled.");
                // The OK button gets a dark background for this message.
                alertCoinOkay.setCardBackgroundColor(Color.parseColor("#1C1C1C"));
                alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertCoinFrame.setVisibility(View.GONE);

                    }
                });
            }
        }

        if (requestCode == G_PAY_REQUEST_CODE) {

            // An OK result only shows a toast. The purchase is recorded later, through screenshot
            // verification and CallGpayPaymentCheck.
            if (resultCode == RESULT_OK && data != null) {
                // Google Pay payment successful
                Toast.makeText(getApplicationContext(), "Transaction Success", Toast.LENGTH_SHORT).show();
            } else {

                // Without an OK result the listing stays reserved. Back is blocked, the GPay panel
                // offers verification, and the listing id is saved as "gpaylist", so tapping that
                // seller again reopens this panel.
                SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", MODE_PRIVATE);
                final SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                editorBckClick.putString("bckTriggered", "1");
                editorBckClick.apply();

                alert_GpayFrame.setVisibility(View.VISIBLE);


                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("gpayPayment", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = sharedPreferencesCounDown.edit();
                editor3.putString("gpaylist", String.valueOf(G_PAY_REQUEST_CODE));
                editor3.apply();


            }
        }
    }

    /**
     * Parses a UPI reply of key=value pairs joined by '&' and shows success or failure. On
     * success, the purchase is recorded only when the user taps OK, which calls CallBuyCoinApi2.
     * On failure, the reservation is released at once.
     */
    private void handleUPIResponse(String response) {
        String status = "";
        String approvalRefNo = "";

        // Parse the response
        String[] responseArray = (response == null ? "discard" : response).split("&");
        // For "txnId=A1&Status=SUCCESS&txnRef=R9", Status is "SUCCESS" and txnRef is "R9". Keys
        // match in any letter case. A null reply becomes "discard", which has no '=' and leaves
        // status empty, so it counts as a failure.
        for (String equalStr : responseArray) {
            String[] pair = equalStr.split("=");
            // Splitting on '=' keeps only the text up to a second '=', and a pair without a value
            // is skipped.
            if (pair.length >= 2) {
                if (pair[0].equalsIgnoreCase("Status")) {
                    status = pair[1];
                } else if (pair[0].equalsIgnoreCase("txnRef")) {
                    approvalRefNo = pair[1];
                }
            }
        }

        // Handle the status
        if (status.equalsIgnoreCase("SUCCESS")) {

            // On success the listing stays reserved until OK records the purchase.
            alertCoinOkay.setVisibility(View.VISIBLE);

            alertCoinFrame.setVisibility(View.VISIBLE);
            alertCoinTitle.setText("Transaction Success");
            alertCoinsubTxt.setText("Your wallet balance has been updated successfully.");
            alertCoinOkay.setCardBackgroundColor(Color.parseColor("#1C1C1C"));
            alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SharedPreferencesHelper userPref = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");

                    String str_sellerID = userPref.getStringPreference("sellerID");
                    String str_buyingCoin = userPref.getStringPreference("buyingCoin");
                    String str_listID = userPref.getStringPreference("listID");


                    // A null listing id skips the purchase call, but the overlay still closes.
                    if (str_listID != null) {

                        alert_GpayFrame.setVisibility(View.GONE);

                        CallBuyCoinApi2(str_sellerID, str_buyingCoin, str_listID);
                    }
                    alertCoinFrame.setVisibility(View.GONE);
                }
            });

            // Hiding alert_close leaves OK to close the overlay, and OK is what records the
            // purchase.
            alert_close.setVisibility(View.GONE);

        } else {
            // Handle payment failure here

            SharedPreferencesHelper userPref = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");
            // Any status other than SUCCESS, including an empty or unparsable reply, releases the
            // listing and shows the failure message.
            String str_listID = userPref.getStringPreference("listID");


            CalCancelCoinApi(str_userId, str_listID);

            alertCoinOkay.setVisibility(View.VISIBLE);

            alertCoinFrame.setVisibility(View.VISIBLE);
            alertCoinTitle.setText("Transaction Failed");
            alertCoinsubTxt.setText("Your transaction has either failed or was cancelled.");
            alertCoinOkay.setCardBackgroundColor(Color.parseColor("#1C1C1C"));
            alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertCoinFrame.setVisibility(View.GONE);

                }
            });


        }
    }

    /**
     * Asks the server to release this buyer's reservation of a listing. A 2xx reply is not
     * inspected further; only HTTP and transport failures show the banner.
     */
    private void CalCancelCoinApi(String buyerId, String listID) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().cancelRequest(buyerId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {


                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(getString(R.string.alert_something));

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                    android.os.Handler slideHandler = new Handler();
                    slideHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(getString(R.string.alert_noserver_response));

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                android.os.Handler slideHandler = new Handler();
                slideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Release step of the verification retry. It makes the same cancel call, and on any 2xx reply
     * calls CallRequestBuyApiVerify with the carried values, which then finds verifyRetried set.
     */
    private void CalCancelCoinApiVerify(String buyerId, String listID, String sellingCoin, String upiID, String userName) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().cancelRequest(buyerId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {

                    CallRequestBuyApiVerify(listID, sellingCoin, upiID, userName);

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(getString(R.string.alert_something));

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                    android.os.Handler slideHandler = new Handler();
                    slideHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(getString(R.string.alert_noserver_response));

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                android.os.Handler slideHandler = new Handler();
                slideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Release used when the user gives up from the confirmation dialog. After a 2xx reply it
     * clears the pending GPay marker and reloads sellers and balance.
     */
    private void CalCancelCoinApi2(String buyerId, String listID) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().cancelRequest(buyerId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {

                    // Clearing "gpaylist" makes a later tap on that seller start a new purchase
                    // instead of reopening the GPay panel.
                    SharedPreferences sharedPreferencesCounDown = getSharedPreferences("gpayPayment", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                    editor.putString("gpaylist", "");
                    editor.apply();

                    // The seller lists and the balance are fetched again after the release; each
                    // request updates its own views when it returns.
                    CallSellerListLimitApi();
                    CallCheckMyProfileApi(str_userId);
                    checkFields();


                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(getString(R.string.alert_something));

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                    android.os.Handler slideHandler = new Handler();
                    slideHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(getString(R.string.alert_noserver_response));

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                android.os.Handler slideHandler = new Handler();
                slideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Records the purchase after GPay screenshot verification. On 200 it refreshes the screen,
     * releases the reservation, clears "buycoinData" and shows the success message. Any other
     * status shows the busy alert.
     */
    private void CallBuyCoinApi(String sellerId, String buyingCoin, String listID) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().buyCoin(str_userId, sellerId, buyingCoin, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {
                    ModelRegistration modelSellerList = response.body();
                    if (modelSellerList.getStatus() == 200) {

                        CallSellerListLimitApi();
                        CallCheckMyProfileApi(str_userId);
                        // The reservation is released after the purchase is recorded, so the
                        // listing is no longer held for this buyer.
                        CalCancelCoinApi(str_userId, listID);

                        verifyAlert.setVisibility(View.GONE);
                        alert_GpayFrame.setVisibility(View.GONE);
                        checkFields();

                        // After this, later readers of these "buycoinData" keys get empty strings.
                        SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                        editor.putString("sellerID", "");
                        editor.putString("buyingCoin", "");
                        editor.putString("listID", "");
                        editor.apply();

                        // Hiding alert_close below leaves OK to close this message.
                        alertCoinOkay.setVisibility(View.VISIBLE);

                        alertCoinFrame.setVisibility(View.VISIBLE);
                        alertCoinTitle.setText("Transaction Success");
                        alertCoinsubTxt.setText("Your wallet balance has been updated successfully.");
                        alertCoinOkay.setCardBackgroundColor(Color.parseColor("#1C1C1C"));
                        alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                alert_GpayFrame.setVisibility(View.GONE);

                                alertCoinFrame.setVisibility(View.GONE);
                            }
                        });

                        alert_close.setVisibility(View.GONE);


                    } else {
                        // A refused purchase closes the GPay panel and reuses the busy alert.
                        alert_GpayFrame.setVisibility(View.GONE);
                        showSellerBusyAlert();
                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(getString(R.string.alert_something));

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                    android.os.Handler slideHandler = new Handler();
                    slideHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(getString(R.string.alert_noserver_response));

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                android.os.Handler slideHandler = new Handler();
                slideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Records the purchase after a successful UPI reply. It does the same refresh, release and
     * clearing as CallBuyCoinApi but shows no message of its own, because handleUPIResponse
     * already showed the success overlay.
     */
    private void CallBuyCoinApi2(String sellerId, String buyingCoin, String listID) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().buyCoin(str_userId, sellerId, buyingCoin, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {
                    ModelRegistration modelSellerList = response.body();
                    if (modelSellerList.getStatus() == 200) {

                        CallSellerListLimitApi();
                        CallCheckMyProfileApi(str_userId);
                        CalCancelCoinApi(str_userId, listID);

                        verifyAlert.setVisibility(View.GONE);
                        alert_GpayFrame.setVisibility(View.GONE);
                        checkFields();

                        SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                        editor.putString("sellerID", "");
                        editor.putString("buyingCoin", "");
                        editor.putString("listID", "");
                        editor.apply();


                    } else {

                        alert_GpayFrame.setVisibility(View.GONE);
                        showSellerBusyAlert();

                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(getString(R.string.alert_something));

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                    android.os.Handler slideHandler = new Handler();
                    slideHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);

                txt_errormessage.setText(getString(R.string.alert_noserver_response));

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                android.os.Handler slideHandler = new Handler();
                slideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Runs when an intent is delivered to the existing instance instead of creating a new one,
     * such as a screenshot shared while the screen is open. The image is handled the same way as
     * at launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIncomingImage(intent);
    }

    /**
     * Accepts only ACTION_SEND intents with an image MIME type and a stream URI. Text recognition
     * runs only when getSourceApp names the GPay package. Any other named source shows the failure
     * panel, and with no source the image is only displayed.
     */
    private void handleIncomingImage(Intent intent) {
        if (Intent.ACTION_SEND.equals(intent.getAction()) && intent.getType() != null) {
            if (intent.getType().startsWith("image/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    imageView.setImageURI(imageUri);
                    // Only screenshots shared from Google Pay are read by text recognition
                    String sourceApp = getSourceApp(getIntent());
                    if (sourceApp != null) {
                        if (sourceApp.equals("com.google.android.apps.nbu.paisa.user")) {
                            verifyAlert.setVisibility(View.VISIBLE);
                            recognizeTextFromImage(imageUri);
                        } else {
                            verifyAlert.setVisibility(View.GONE);
                            gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                            alert_GpayFrame.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }


    /**
     * Reads all text from the shared screenshot with the Mobile Vision TextRecognizer and checks
     * it against the stored purchase. Both branches compare the amount and the payee UPI id found
     * next to an '@'; the second branch also needs the word "Completed". When the checks pass, the
     * last 12-digit number found is sent to CallGpayPaymentCheck.
     */
    private void recognizeTextFromImage(Uri imageUri) {

        imageView.setImageURI(imageUri);

        // The image is read back from the ImageView, so the cast assumes setImageURI produced a
        // BitmapDrawable.
        BitmapDrawable bitmapDrawable = (BitmapDrawable)imageView.getDrawable();
         Bitmap bitmap = bitmapDrawable.getBitmap();
        // A new recognizer is built for each image and released in both outcomes below.
        TextRecognizer recognizer = new TextRecognizer.
                Builder(getApplicationContext()).build();

        // When the recognizer is not operational, only a toast is shown and no verification
        // happens.
        if(!recognizer.isOperational()){
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            recognizer.release();
        }else{
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();

            SparseArray<TextBlock> items = recognizer.detect(frame);
            recognizer.release();

            StringBuilder sb = new StringBuilder();

            // A newline follows each block, so the amount and id searches below run over the whole
            // screenshot text.
            for(int i = 0; i<items.size(); i++){
                TextBlock myItem =  items.valueAt(i);
                sb.append(myItem.getValue());
                sb.append("\n");
            }



            // The first branch handles the QR-share path (gpay_type "1") when a purchase amount is
            // stored. Every other case, including an empty amount, goes to the second branch.
            if (new SharedPreferencesHelper(this, "gpayType").getStringPreference("gpay_type").equals("1")
                    && !new SharedPreferencesHelper(this, "buycoinData").getStringPreference("buyingCoin").isEmpty()){

                SharedPreferencesHelper buy_coin = new SharedPreferencesHelper(this,"buycoinData");
                buy_coin.getStringPreference("listID");
                String gpay_amount1 = buy_coin.getStringPreference("buyingCoin");
                String gpay_upi = buy_coin.getStringPreference("upiID");
                buy_coin.getStringPreference("userName");

                // The stored amount must parse as a number. "500" becomes 500.0, and
                // formatNumberIndia2 turns it into "500.00", the form this branch looks for in the
                // text.
                double formattedValue = Double.parseDouble(gpay_amount1);
                String gpay_amount = formatNumberIndia2(formattedValue);



                // This is a plain substring test, so "500.00" also matches inside "1,500.00".
                boolean stringE = sb.toString().contains(gpay_amount);


                // Spaces are removed so that an id split by the recognizer, such as "ab c@xyz", is
                // read as one token.
                String textWithoutSpaces = sb.toString().replace(" ", "");
                Pattern atPattern = Pattern.compile("[^\\s]*@[^\\s]*"); // Regular expression to match text before and after "@" symbol
                Matcher matcher = atPattern.matcher(textWithoutSpaces);

                String stringUPIId ="";
                // Each match overwrites the previous one, so only the last '@' token is kept, with
                // capital O read as zero: "rO1@x" becomes "r01@x".
                while (matcher.find()) {
                     stringUPIId = matcher.group().replace("O","0").replace(" ","");


                }


                // The token only has to contain the stored UPI id, so extra characters around it
                // still match.
                boolean stringA = stringUPIId.contains(gpay_upi);

                // extract App Trans ID
                Pattern pattern = Pattern.compile("\\b\\d{12}\\b");
                // \b\d{12}\b takes runs of exactly twelve digits: "123456789012" matches, but a
                // 13-digit run does not.
                Matcher matcher1 = pattern.matcher(sb.toString());

                String replaceTransID = "";
                // The last twelve-digit run wins. If none is found, an empty id is sent.
                while (matcher1.find()) {

                    replaceTransID = matcher1.group();
                }


                // Amount and UPI id must both match; a miss on either shows the same failure
                // panel.
                if (stringE) {

                    if (stringA) {



                        CallGpayPaymentCheck(replaceTransID);

                        // Perform Payment Process

                    } else {

                        // Payment Failed or some Issue
                        verifyAlert.setVisibility(View.GONE);
                        gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                        alert_GpayFrame.setVisibility(View.VISIBLE);
                    }
                } else {

                    // Payment Failed UI
                    verifyAlert.setVisibility(View.GONE);
                    gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                    alert_GpayFrame.setVisibility(View.VISIBLE);
                }

            }else {
                // Second branch: used when gpay_type is not "1" (the verify path sets "0") or when
                // the stored amount is empty.
                SharedPreferencesHelper buy_coin = new SharedPreferencesHelper(this,"buycoinData");
                buy_coin.getStringPreference("listID");
                String gpay_amount1 = buy_coin.getStringPreference("buyingCoin");
                String gpay_upi = buy_coin.getStringPreference("upiID");
                buy_coin.getStringPreference("userName");


                // No purchase is stored, so there is nothing to compare. An invalid-payment
                // message with a close button is shown.
                if (gpay_amount1.isEmpty()) {

                    verifyAlert.setVisibility(View.GONE);

                    alertCoinFrame.setVisibility(View.VISIBLE);
                    alertCoinOkay.setVisibility(View.VISIBLE);


                    alertCoinTitle.setText("Invalid Payment");
                    alert_close.setVisibility(View.VISIBLE);
                    alertCoinsubTxt.setText("Your payment verification could not be processed. Please try making a new payment to complete your transaction.");


                    alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertCoinFrame.setVisibility(View.GONE);
                        }
                    });


                }else {

                    double formattedValue = Double.parseDouble(gpay_amount1);
                    // Here the amount is formatted without trailing zeros, so "500" is searched as
                    // "500" and "500.5" as "500.50".
                    String gpay_amount = formatNumberIndia(formattedValue);


                    boolean stringE = sb.toString().contains(gpay_amount);

                    String textWithoutSpaces = sb.toString().replace(" ", "");
                    Pattern atPattern = Pattern.compile("[^\\s]*@[^\\s]*"); // Regular expression to match text before and after "@" symbol
                    Matcher matcher = atPattern.matcher(textWithoutSpaces);


                    List<String> matchedStrings = new ArrayList<>();
                    // All '@' tokens are kept in order, with capital O read as zero.
                    while (matcher.find()) {
                        String stringUPIId = matcher.group().replace("O", "0");
                        matchedStrings.add(stringUPIId);
                    }




                    // The screenshot must contain at least two '@' tokens, and the first one is
                    // compared with the stored UPI id.
                    if (matchedStrings.size() > 1) { // Check if there are at least two matched strings
                        String secondString = matchedStrings.get(0); // Get the first matched string (index 0)

                        boolean stringA = secondString.contains(gpay_upi);
                        boolean stringD = sb.toString().contains("Completed"); // Check that the screenshot shows a completed payment status


                        // Uses the same last-twelve-digit rule as the first branch.
                        Pattern pattern = Pattern.compile("\\b\\d{12}\\b");
                        Matcher matcher1 = pattern.matcher(sb.toString());

                        String replaceTransID = "";
                        while (matcher1.find()) {

                            replaceTransID = matcher1.group();
                        }

                        // Amount, UPI id and the word "Completed" must all be found; any miss
                        // shows the same failure panel.
                        if (stringE) {


                            if (stringA) {


                                if (stringD) {

                                    CallGpayPaymentCheck(replaceTransID);

                                } else {

                                    verifyAlert.setVisibility(View.GONE);
                                    gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                                    alert_GpayFrame.setVisibility(View.VISIBLE);


                                }

                            } else {

                                verifyAlert.setVisibility(View.GONE);
                                gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                                alert_GpayFrame.setVisibility(View.VISIBLE);

                                // Payment Failed UI
                            }

                        } else {

                            // Payment Failed UI
                            verifyAlert.setVisibility(View.GONE);
                            gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                            alert_GpayFrame.setVisibility(View.VISIBLE);
                        }

                    } else {

                        verifyAlert.setVisibility(View.GONE);
                        gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                        alert_GpayFrame.setVisibility(View.VISIBLE);
                    }




                }



            }



        }

    }


    /**
     * Turns the edit distance into a percentage of the longer length. "kitten" and "sitting"
     * differ by 3 edits over 7 characters, giving about 57.14.
     */
    public double calculateSimilarity(String str1, String str2) {
        int maxLength = Math.max(str1.length(), str2.length());
        // Two empty strings would divide by zero below, so they are reported as fully similar.
        if (maxLength == 0) {
            // Both strings are empty, so they are identical
            return 100.0; // 100% similarity
        }

        int distance = calculateLevenshteinDistance(str1, str2);
        // A distance equal to the longer length gives 0, and a distance of 0 gives 100.
        return (1.0 - (double) distance / maxLength) * 100.0;
    }



    /**
     * Levenshtein distance: the fewest single-character inserts, deletes and substitutions that
     * turn str1 into str2. It is computed over a table with one more row and column than the
     * string lengths, using time and memory proportional to their product.
     */
    public int calculateLevenshteinDistance(String str1, String str2) {
        int[][] dp = new int[str1.length() + 1][str2.length() + 1];

        for (int i = 0; i <= str1.length(); i++) {
            for (int j = 0; j <= str2.length(); j++) {
                // The first row and column hold the cost of building a prefix from nothing:
                // dp[0][j] is j inserts and dp[i][0] is i deletes.
                if (i == 0) {
                    dp[i][j] = j;
                } else if (j == 0) {
                    dp[i][j] = i;
                } else {
                    // Each cell takes the cheapest of a delete (cell above + 1), an insert (cell
                    // to the left + 1), or a keep or substitution (diagonal + 0 or 1).
                    dp[i][j] = Math.min(
                            Math.min(dp[i - 1][j] + 1, dp[i][j - 1] + 1),
                            dp[i - 1][j - 1] + (str1.charAt(i - 1) == str2.charAt(j - 1) ? 0 : 1)
                    );
                }
            }
        }

        // The bottom-right cell covers both full strings.
        return dp[str1.length()][str2.length()];
    }


    /**
     * Sends the transaction id read from the screenshot to gpayCheck. A 200 clears the
     * pending-GPay state and records the purchase through CallBuyCoinApi with the listing in
     * "buycoinData". Any other status shows the verification failure panel.
     */
    private void CallGpayPaymentCheck(String transactionID) {



        Call<ModelRegistration> call = APIClient.getInstance()
                .getApi().gpayCheck(transactionID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {
                    ModelRegistration modelSellerList = response.body();
                    if (modelSellerList.getStatus() == 200){


                        verifyAlert.setVisibility(View.GONE);


                        // Clearing "gpaylist" stops the adapter from reopening the GPay panel for
                        // this seller.
                        SharedPreferences alldata = getSharedPreferences("gpayPayment", MODE_PRIVATE);
                        SharedPreferences.Editor editor = alldata.edit();

                        editor.putString("gpaylist", "");
                        editor.apply();


                        // Saved GPay data is emptied, so a later retry reads empty values.
                        SharedPreferences gpayData = getSharedPreferences("saveGpayData", MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = gpayData.edit();
                        editor1.putString("gpay_listId", "");
                        editor1.putString("gpay_amount", "");
                        editor1.putString("gpay_upi", "");
                        editor1.putString("gpay_name", "");
                        editor1.putString("gpay_desc", "");
                        editor1.apply();


                        // At this point "buycoinData" still holds the chosen seller, amount and
                        // listing; CallBuyCoinApi clears it after success.
                        SharedPreferencesHelper buy_coin = new SharedPreferencesHelper(AddBalanceActivity.this,"buycoinData");
                         String  str_sellerID = buy_coin.getStringPreference("sellerID");
                         String  str_buyingCoin = buy_coin.getStringPreference("buyingCoin");
                         String   str_listID = buy_coin.getStringPreference("listID");
                        CallBuyCoinApi(str_sellerID,str_buyingCoin,str_listID);



                    }else {

                        verifyAlert.setVisibility(View.GONE);
                        gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                        alert_GpayFrame.setVisibility(View.VISIBLE);

                    }


                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);

                        }
                    }, 4000);

                }

            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
     * Names the app that sent the share. getReferrer returns an android-app URI whose authority is
     * the sender's package name when the referrer is known. Otherwise the package set on the given
     * intent is returned, which may be null.
     */
    private String getSourceApp(Intent intent) {
        // Use getReferrer() if available
        Uri referrer = getReferrer();
        if (referrer != null) {
            return referrer.getAuthority();
        }

        // Use getPackage() if referrer is not available
        String packageName = intent.getPackage();
        return packageName;
    }




    /**
     * Works like formatNumberIndia but keeps the decimals: 500.0 gives "500.00", and 1500.5 gives
     * "1,500.50". The first branch of recognizeTextFromImage searches screenshot text for this
     * form.
     */
    public static String formatNumberIndia2(double number) {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);

        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.')) + ".00";
        } else if (formattedValue.endsWith(".0")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.')) + ".0";
        }

        return formattedValue;
    }



    /**
     * Adapter for the first three sellers. A row's buy button either reopens a pending GPay
     * payment for that listing or, for users from India, stores the chosen listing in
     * "buycoinData" and starts a reservation through CallRequestBuyApi.
     */
    public class AdapterSellerListLimit extends RecyclerView.Adapter<AdapterSellerListLimit.CustomViewHolder> {
        String countryCode;
        private List<RepoSellerList> repoSellerLists;
        /**
         * Color palette from R.array.androidcolors; one entry is picked at random for each bind.
         */
        private int[] androidColors;
        private Random random;
        private Context context;


        /**
         * Keeps the list reference it is given, so clearData empties that same list.
         */
        public AdapterSellerListLimit(Context applicationContext, List<RepoSellerList> saleMoneyDatesList) {
            context = applicationContext;
            this.repoSellerLists = saleMoneyDatesList;
            if (context != null) {
                // The palette is loaded only when a context is given; both callers pass the
                // application context.
                androidColors = context.getResources().getIntArray(R.array.androidcolors);
            }
            random = new Random();
        }

        public void clearData() {
            if (repoSellerLists != null)
                repoSellerLists.clear();
        }

        public List<RepoSellerList> getData() {
            return repoSellerLists;
        }

        @NonNull
        @Override
        public AdapterSellerListLimit.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows use R.layout.item_sellerlistlimit, which carries the buy button;
            // AdapterSellerList2's rows bind no buy button.
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_sellerlistlimit, parent, false);
            return new AdapterSellerListLimit.CustomViewHolder(view);
        }


        /**
         * Binds one seller row. The typed amount and the pending "gpaylist" value are read when
         * the row is bound, not later.
         */
        @Override
        public void onBindViewHolder(AdapterSellerListLimit.CustomViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.txtIntial.setText(repoSellerLists.get(position).getUserName());
            holder.txtUserName.setText(repoSellerLists.get(position).getUserName());
            holder.txtSellAmount.setText(repoSellerLists.get(position).getSellingCoin());
            // For a typed "300" the button reads "Buy ₹300". The label does not follow later edits
            // until the row is bound again.
            holder.buyValue.setText("Buy ₹" + sellcoinValue.getText().toString());
            // %06x prints the color int in hex with at least six digits. 0x00FF00 gives "#00ff00",
            // while an opaque 0xFF00FF00 gives the eight digits "#ff00ff00", which parseColor
            // reads as ARGB.
            @SuppressLint({"DefaultLocale", "LocalSuppress"}) String colorCode =
                    String.format("#%06x", androidColors[random.nextInt(androidColors.length)]);
            holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
            holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);

            // List ID of a seller whose GPay payment is still pending
            String gpaylistID = new SharedPreferencesHelper(AddBalanceActivity.this, "gpayPayment")
                    .getStringPreference("gpaylist");

            // The pending id used in this handler was read when the row was bound, not when it is
            // clicked.
            holder.clickBuyCoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A pending GPay payment exists. Only that listing's row reopens the GPay
                    // panel; other rows go through the normal purchase checks.
                    if (gpaylistID != null && !gpaylistID.isEmpty()) {
                        if(gpaylistID.equals(repoSellerLists.get(position).getListID())){
                            alert_GpayFrame.setVisibility(View.VISIBLE);

                            SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", MODE_PRIVATE);
                            SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                            editorBckClick.putString("bckTriggered", "1");
                            editorBckClick.apply();
                        }else {
                            if (str_countryCode.equals("India")) {
                                // The amount bought is the smaller of the typed amount and the
                                // seller's coins. Typing 200 for a seller with 500 stores "200";
                                // typing 500 for a seller with 300 stores "300". Both values must
                                // parse as whole numbers.
                                if (Integer.parseInt(repoSellerLists.get(position).getSellingCoin()) == Integer.parseInt(sellcoinValue.getText().toString())) {
                                    SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                    editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                    editor.putString("buyingCoin", sellcoinValue.getText().toString());
                                    editor.putString("listID", repoSellerLists.get(position).getListID());
                                    editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                    editor.putString("userName", repoSellerLists.get(position).getUserName());
                                    editor.apply();
                                    CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                            sellcoinValue.getText().toString(),
                                            repoSellerLists.get(position).getUpiID(),
                                            repoSellerLists.get(position).getUserName());
                                } else if (Integer.parseInt(repoSellerLists.get(position).getSellingCoin()) > Integer.parseInt(sellcoinValue.getText().toString())) {
                                    // The seller has more than typed, so the typed amount is
                                    // bought.
                                    SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                    editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                    editor.putString("buyingCoin", sellcoinValue.getText().toString());
                                    editor.putString("listID", repoSellerLists.get(position).getListID());
                                    editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                    editor.putString("userName", repoSellerLists.get(position).getUserName());
                                    editor.apply();
                                    CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                            sellcoinValue.getText().toString(),
                                            repoSellerLists.get(position).getUpiID(),
                                            repoSellerLists.get(position).getUserName());
                                } else {
                                    // The seller has less than typed, so the seller's whole amount
                                    // is bought and sent as sellingCoin.
                                    SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                    editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                    editor.putString("buyingCoin", repoSellerLists.get(position).getSellingCoin());
                                    editor.putString("listID", repoSellerLists.get(position).getListID());
                                    editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                    editor.putString("userName", repoSellerLists.get(position).getUserName());
                                    editor.apply();
                                    CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                            repoSellerLists.get(position).getSellingCoin(),
                                            repoSellerLists.get(position).getUpiID(),
                                            repoSellerLists.get(position).getUserName());
                                }
                            } else {
                                // Buying is limited to users whose stored country is "India";
                                // others only see this message.
                                alertCoinFrame.setVisibility(View.VISIBLE);
                                alertCoinOkay.setVisibility(View.VISIBLE);
                                alertCoinTitle.setText("Request cannot be processed");
                                alertCoinsubTxt.setText("The SellCoin function is available only for Indian users.");
                                alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertCoinFrame.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    }else {
                        // No pending GPay payment: the same country check and amount rule as above
                        // apply.
                        if (str_countryCode.equals("India")) {
                            if (Integer.parseInt(repoSellerLists.get(position).getSellingCoin()) == Integer.parseInt(sellcoinValue.getText().toString())) {
                                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                editor.putString("buyingCoin", sellcoinValue.getText().toString());
                                editor.putString("listID", repoSellerLists.get(position).getListID());
                                editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                editor.putString("userName", repoSellerLists.get(position).getUserName());
                                editor.apply();
                                CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                        sellcoinValue.getText().toString(),
                                        repoSellerLists.get(position).getUpiID(),
                                        repoSellerLists.get(position).getUserName());
                            } else if (Integer.parseInt(repoSellerLists.get(position).getSellingCoin()) > Integer.parseInt(sellcoinValue.getText().toString())) {
                                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                editor.putString("buyingCoin", sellcoinValue.getText().toString());
                                editor.putString("listID", repoSellerLists.get(position).getListID());
                                editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                editor.putString("userName", repoSellerLists.get(position).getUserName());
                                editor.apply();
                                CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                        sellcoinValue.getText().toString(),
                                        repoSellerLists.get(position).getUpiID(),
                                        repoSellerLists.get(position).getUserName());
                            } else {
                                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                editor.putString("buyingCoin", repoSellerLists.get(position).getSellingCoin());
                                editor.putString("listID", repoSellerLists.get(position).getListID());
                                editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                editor.putString("userName", repoSellerLists.get(position).getUserName());
                                editor.apply();
                                CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                        repoSellerLists.get(position).getSellingCoin(),
                                        repoSellerLists.get(position).getUpiID(),
                                        repoSellerLists.get(position).getUserName());
                            }
                        } else {
                            alertCoinFrame.setVisibility(View.VISIBLE);
                            alertCoinOkay.setVisibility(View.VISIBLE);
                            alertCoinTitle.setText("Request cannot be processed");
                            alertCoinsubTxt.setText("The SellCoin function is available only for Indian users.");
                            alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertCoinFrame.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }
            });

            // The profile picture and the name both open the seller's profile, passing the seller
            // id.
            holder.imgProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startMain = new Intent(getApplicationContext(), OtherProfileActivity.class);
                    startMain.putExtra("userId", repoSellerLists.get(position).getSellerID());
                    startActivity(startMain);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
            holder.txtUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startMain = new Intent(getApplicationContext(), OtherProfileActivity.class);
                    startMain.putExtra("userId", repoSellerLists.get(position).getSellerID());
                    startActivity(startMain);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });


        }


        /**
         * The row count is the size of the held list, so clearData leaves nothing to show.
         */
        @Override
        public int getItemCount() {
            return repoSellerLists.size();
        }


        /**
         * Holds the row views, looked up once for each inflated row.
         */
        class CustomViewHolder extends RecyclerView.ViewHolder {

            public final View mView;
            TextView txtIntial, txtUserName, txtSellAmount,buyValue;
            ImageView imgProfile, imgIcon;
            LinearLayout clickBuyCoin;


            CustomViewHolder(@NonNull View itemView) {
                super(itemView);
                mView = itemView;
                imgProfile = itemView.findViewById(R.id.img_profile);
                imgIcon = itemView.findViewById(R.id.img_coin_value);
                txtIntial = itemView.findViewById(R.id.icon_text);
                txtUserName = itemView.findViewById(R.id.username);
                txtSellAmount = itemView.findViewById(R.id.txt_sellamount);
                buyValue = itemView.findViewById(R.id.buyValue);
                clickBuyCoin = itemView.findViewById(R.id.clickBuyCoin);
            }
        }
    }


    /**
     * Adapter for the sellers after the first three. Rows show the same seller details and a buy
     * label, but bind no buy handler, only profile links.
     */
    public class AdapterSellerList2 extends RecyclerView.Adapter<AdapterSellerList2.CustomViewHolder> {
        String countryCode;
        private List<RepoSellerList> repoSellerLists;
        private int[] androidColors;
        private Random random;
        private Context context;

        private boolean isClickEnabled = true;


        public AdapterSellerList2(Context applicationContext, List<RepoSellerList> saleMoneyDatesList) {
            context = applicationContext;
            this.repoSellerLists = saleMoneyDatesList;
            if (context != null) {
                androidColors = context.getResources().getIntArray(R.array.androidcolors);
            }
            random = new Random();
        }

        public void clearData() {
            if (repoSellerLists != null)
                repoSellerLists.clear();
        }

        public List<RepoSellerList> getData() {
            return repoSellerLists;
        }

        @NonNull
        @Override
        public AdapterSellerList2.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_sellerlistlimit2, parent, false);
            return new AdapterSellerList2.CustomViewHolder(view);
        }


        /**
         * Same display logic as AdapterSellerListLimit's bind, including the random color and the
         * bind-time "Buy ₹" label, but without the purchase handler.
         */
        @Override
        public void onBindViewHolder(AdapterSellerList2.CustomViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.txtIntial.setText(repoSellerLists.get(position).getUserName());
            holder.txtUserName.setText(repoSellerLists.get(position).getUserName());
            holder.txtSellAmount.setText(repoSellerLists.get(position).getSellingCoin());
            // The label shows the amount typed when the row was bound, for example "Buy ₹400".
            holder.buyValue2.setText("Buy ₹" + sellcoinValue.getText().toString());
            @SuppressLint({"DefaultLocale", "LocalSuppress"}) String colorCode =
                    String.format("#%06x", androidColors[random.nextInt(androidColors.length)]);
            holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
            holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);

            holder.imgProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startMain = new Intent(getApplicationContext(), OtherProfileActivity.class);
                    startMain.putExtra("userId", repoSellerLists.get(position).getSellerID());
                    startActivity(startMain);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
            holder.txtUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startMain = new Intent(getApplicationContext(), OtherProfileActivity.class);
                    startMain.putExtra("userId", repoSellerLists.get(position).getSellerID());
                    startActivity(startMain);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });


        }


        @Override
        public int getItemCount() {
            return repoSellerLists.size();
        }


        /**
         * Holds the row views for the display-only rows; there is no clickBuyCoin field here.
         */
        class CustomViewHolder extends RecyclerView.ViewHolder {

            public final View mView;
            TextView txtIntial, txtUserName, txtSellAmount,buyValue2;
            ImageView imgProfile, imgIcon;


            CustomViewHolder(@NonNull View itemView) {
                super(itemView);
                mView = itemView;
                imgProfile = itemView.findViewById(R.id.img_profile);
                imgIcon = itemView.findViewById(R.id.img_coin_value);
                txtIntial = itemView.findViewById(R.id.icon_text);
                txtUserName = itemView.findViewById(R.id.username);
                txtSellAmount = itemView.findViewById(R.id.txt_sellamount);
                buyValue2 = itemView.findViewById(R.id.buyValue2);
            }
        }
    }



}
