package com.jalsania.fantasy.sports.pro.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;

/**
 * Suppressed for the whole class because every tile background below is set with the deprecated
 * Resources.getDrawable instead of ContextCompat.
 */
@SuppressLint("UseCompatLoadingForDrawables")
public class AddBalanceActivity extends AppCompatActivity {


    RelativeLayout gpaybtnClick, axisbtnClick, indusbtnClick;
    ImageView imgBackarrow;
    EditText sellcoinValue;
    TextView cancelClick;
    String str_countryCode, str_userId;
    RecyclerView recyclerView, recyclerView1;
    CardView sellerList, step_gpayClick, step_gpayClick2, verify_gpayclick, verify_gpayCancel;
    Animation slideDown;
    RelativeLayout relay_errorMessage, relay_errorBackground;
    TextView txt_errormessage, step_gpayBtn, step_gpayBtn2, gpayContent;
    TextView txt_staticamount, step_gpayTitle, step_gpayTitle2, step_gpaytxt, step_gpaytxt2;
    ImageView img_errorclose, img_static, coinIcon, step_gpayImg, step_gpayImg2;
    ImageView alert_close;
    LinearLayout defaultCoin1, defaultCoin2, defaultCoin3, defaultCoin4, defaultCoin5, defaultCoin6;
    ProgressBar progressBar;
    RelativeLayout leaderboard_header;
    LinearLayout staticLayout;
    ImageView static_imgProfile, imageView;
    TextView static_initialText, static_username;
    TextView txtWalletBal;
    FrameLayout alertCoinFrame, confirmRestore, alert_appInstall, alert_GpayFrame, verifyAlert, upiAlert, step_gpayFrame,
            step_gpayFrame2;
    TextView alertCoinTitle, upiTitle, alertCoinsubTxt, restoreCancel, alert_appinstallTxt;
    CardView alertCoinOkay, alert_installDwn, alert_installCancel;
    ImageView restoreConfirm, upialertClose;
    /**
     * Static, so the value is shared by every instance of this activity. It is overwritten with
     * the parsed list id on each payment launch.
     */
    private static int G_PAY_REQUEST_CODE;
    /**
     * Counts clicks on step_gpayClick. The first click advances to step 2, and the second launches
     * the payment and puts the count back to 0.
     */
    final int[] clickCount = {0};

    @SuppressLint({"MissingInflatedId", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance);// Handle back button press
        // Back is swallowed while the "bckTriggered" flag is "1". That flag is set when the user
        // verifies a GPay payment. It goes back to "0" when a restore is cancelled or a new
        // payment starts.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Reads the key that the verify, restore-cancel and step listeners below write
                // under the "backClicked" preference name.
                SharedPreferencesHelper backPressed = new SharedPreferencesHelper(AddBalanceActivity.this, "backClicked");
                String BckTriggered = backPressed.getStringPreference("bckTriggered");
                if (BckTriggered.equals("1")) {

                } else {
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
        };
        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        // The user id is read once, here. Later cancel calls reuse this value even if the stored
        // preference changes while the screen is open.
        SharedPreferencesHelper newUser = new SharedPreferencesHelper(AddBalanceActivity.this, "SaveUserPreferences");
        str_userId = newUser.getStringPreference("userid");
        str_countryCode = newUser.getStringPreference("country");

        imgBackarrow = (ImageView) findViewById(R.id.img_backarrow);
        relay_errorMessage = (RelativeLayout) findViewById(R.id.error_response_layout);

        slideDown = AnimationUtils.loadAnimation(AddBalanceActivity.this, R.anim.slide_down);
        relay_errorBackground = (RelativeLayout) findViewById(R.id.error_response_background);
        txt_errormessage = (TextView) findViewById(R.id.error_message);
        img_errorclose = (ImageView) findViewById(R.id.error_close);
        coinIcon = (ImageView) findViewById(R.id.img_coin_icon);
        txtWalletBal = (TextView) findViewById(R.id.txt_wallet_totalBalance);

        sellcoinValue = (EditText) findViewById(R.id.edit_sellcoin_value);
        defaultCoin1 = (LinearLayout) findViewById(R.id.default_coin1);
        defaultCoin2 = (LinearLayout) findViewById(R.id.default_coin2);
        defaultCoin3 = (LinearLayout) findViewById(R.id.default_coin3);
        defaultCoin4 = (LinearLayout) findViewById(R.id.default_coin4);
        defaultCoin5 = (LinearLayout) findViewById(R.id.default_coin5);
        defaultCoin6 = (LinearLayout) findViewById(R.id.default_coin6);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView1 = (RecyclerView) findViewById(R.id.recyclerView1);
        progressBar = (ProgressBar) findViewById(R.id.idPBLoading);
        sellerList = (CardView) findViewById(R.id.sellerList);
        alertCoinFrame = (FrameLayout) findViewById(R.id.alert_coinFrame);
        alertCoinTitle = (TextView) findViewById(R.id.alert_coinTitle);
        alertCoinsubTxt = (TextView) findViewById(R.id.alert_coinsubTxt);
        alertCoinOkay = (CardView) findViewById(R.id.alert_coinOkay);
        cancelClick = (TextView) findViewById(R.id.cancelClick);
        confirmRestore = (FrameLayout) findViewById(R.id.confirmRestore);
        restoreCancel = (TextView) findViewById(R.id.restoreCancel);
        restoreConfirm = (ImageView) findViewById(R.id.restoreConfirm);

        // Only hides the restore prompt. The back flag and the pending listing are left unchanged.
        restoreConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmRestore.setVisibility(View.GONE);
            }
        });

        // Cancelling the restore is what actually cancels the purchase. It cancels the listing
        // saved under "buycoinData", hides both dialogs and re-enables back.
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
                // apply() writes asynchronously. A back press in the same instant may still read
                // the old "1" value.
                editorBckClick.putString("bckTriggered", "0");
                editorBckClick.apply();
            }
        });

        alert_appInstall = (FrameLayout) findViewById(R.id.alert_appInstall);
        alert_appinstallTxt = (TextView) findViewById(R.id.alert_appinstallTxt);
        alert_installCancel = (CardView) findViewById(R.id.alert_installCancel);
        alert_installDwn = (CardView) findViewById(R.id.alert_installDwn);
        imageView = (ImageView) findViewById(R.id.imageView);
        verifyAlert = (FrameLayout) findViewById(R.id.verifyAlert);

        upiAlert = (FrameLayout) findViewById(R.id.upiAlert);
        upialertClose = (ImageView) findViewById(R.id.upialert_close);
        upiTitle = (TextView) findViewById(R.id.upi_title);
        // Closing the UPI alert also cancels the saved listing, through CalCancelCoinApi rather
        // than CalCancelCoinApi2.
        upialertClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesHelper gpayData = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");
                String gpay_listId = gpayData.getStringPreference("listID");
                CalCancelCoinApi(str_userId, gpay_listId);
                upiAlert.setVisibility(View.GONE);
            }
        });
        step_gpayFrame = (FrameLayout) findViewById(R.id.step_gpayFrame);
        step_gpayImg = (ImageView) findViewById(R.id.step_gpayImg);
        step_gpayTitle = (TextView) findViewById(R.id.step_gpayTitle);
        step_gpaytxt = (TextView) findViewById(R.id.step_gpaytxt);
        step_gpaytxt = (TextView) findViewById(R.id.step_gpaytxt);
        step_gpayBtn = (TextView) findViewById(R.id.step_gpayBtn);
        step_gpayClick = (CardView) findViewById(R.id.step_gpayClick);
        step_gpayFrame2 = (FrameLayout) findViewById(R.id.step_gpayFrame2);
        step_gpayImg2 = (ImageView) findViewById(R.id.step_gpayImg2);
        step_gpayTitle2 = (TextView) findViewById(R.id.step_gpayTitle2);
        step_gpaytxt2 = (TextView) findViewById(R.id.step_gpaytxt2);
        step_gpayBtn2 = (TextView) findViewById(R.id.step_gpayBtn2);
        step_gpayClick2 = (CardView) findViewById(R.id.step_gpayClick2);


        gpaybtnClick = (RelativeLayout) findViewById(R.id.gpaybtnClick);
        axisbtnClick = (RelativeLayout) findViewById(R.id.axisbtnClick);
        indusbtnClick = (RelativeLayout) findViewById(R.id.indusbtnClick);

        // Two-step guide. Click 1 shows step 2. Click 2 restores the step 1 text for the next time
        // the frame is shown, hides the frame and starts the payment.
        step_gpayClick.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClick(View v) {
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
                        // Payment details are read from "saveGpayData", not from the amount field
                        // on this screen.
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
                        // The back flag is cleared before launching the payment, so back works
                        // while the user is away in the payment app.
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


        alert_GpayFrame = (FrameLayout) findViewById(R.id.alert_GpayFrame);
        verify_gpayclick = (CardView) findViewById(R.id.verify_gpayclick);
        verify_gpayCancel = (CardView) findViewById(R.id.verify_gpayCancel);
        gpayContent = (TextView) findViewById(R.id.gpayContent);
        // Verifying blocks back navigation, hides the prompt and sends the saved GPay details for
        // verification, then stores gpay_type "0".
        verify_gpayclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences BckBtnTriggered = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorBckClick;
                editorBckClick = BckBtnTriggered.edit();
                // This flag is set before the request is sent, so back stays blocked until a
                // restore cancel or a new payment clears it.
                editorBckClick.putString("bckTriggered", "1");
                editorBckClick.apply();
                alert_GpayFrame.setVisibility(View.GONE);
                SharedPreferencesHelper gpayData = new SharedPreferencesHelper(AddBalanceActivity.this, "saveGpayData");
                String gpay_listId = gpayData.getStringPreference("gpay_listId");
                String gpay_amount = gpayData.getStringPreference("gpay_amount");
                String gpay_upi = gpayData.getStringPreference("gpay_upi");
                String gpay_name = gpayData.getStringPreference("gpay_name");

                CallRequestBuyApiVerify(gpay_listId, gpay_amount, gpay_upi, gpay_name);
                SharedPreferences gpayTypePreference = getSharedPreferences("gpayType", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorGType;
                editorGType = gpayTypePreference.edit();
                editorGType.putString("gpay_type", "0");
                editorGType.apply();
            }
        });
        // Cancelling verification does not cancel anything yet. It only opens the restore prompt,
        // where restoreCancel performs the cancel.
        verify_gpayCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRestore.setVisibility(View.VISIBLE);
                verifyAlert.setVisibility(View.GONE);
            }
        });
        static_imgProfile = (ImageView) findViewById(R.id.img_profile);
        static_initialText = (TextView) findViewById(R.id.icon_text);
        static_username = (TextView) findViewById(R.id.username);
        txt_staticamount = (TextView) findViewById(R.id.txt_staticamount);
        staticLayout = (LinearLayout) findViewById(R.id.staticLayout);
        txt_staticamount = (TextView) findViewById(R.id.txt_staticamount);
        img_static = (ImageView) findViewById(R.id.img_static);
        alert_close = (ImageView) findViewById(R.id.alert_close);
        leaderboard_header = (RelativeLayout) findViewById(R.id.leaderboard_header);

        // Unlike the UPI alert close, this close only hides the coin alert and makes no cancel
        // call.
        alert_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesHelper buyCoinData = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");
                String listID = buyCoinData.getStringPreference("listID");
                alertCoinFrame.setVisibility(View.GONE);
            }
        });


        // The amount text and the image beside it both open OtherProfileActivity for the same
        // fixed user id.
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

        // The arrow always closes the screen, whatever the "bckTriggered" flag says. Only the
        // system back press checks that flag.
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
                defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_color_background));
                defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                sellcoinValue.setText("100");
                // Moves the cursor to the end of the new text so that further typing appends to
                // the preset value.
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
                // This check runs on every keystroke. Typing 1500 passes through 1 (range error),
                // 15 (range error) and 150 (not a multiple of 100) before 1500 is accepted.
                String inputStr = charSequence.toString();
                // Check if the input string is not empty
                if (!inputStr.isEmpty()) {
                    try {
                        // Text too large for int, such as 99999999999, also lands in the
                        // NumberFormatException branch and shows "Invalid number".
                        int input = Integer.parseInt(inputStr);
                        // The accepted values are multiples of 100 from 100 to 2000 inclusive,
                        // which gives 20 values. All six presets, 100 to 600, fall inside this
                        // range.
                        if (input >= 100 && input <= 2000) {
                            // Check if the value is a multiple of 100
                            if (input % 100 != 0) {
                                sellcoinValue.setError("Value must be 100, 200, 300, 400 ,500 - 2000");
                                // Every rejecting branch removes all tile highlights and hides the
                                // seller list, so no list is shown for an invalid amount.
                                defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                                defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                                defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                                defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                                defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                                defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                                sellerList.setVisibility(View.GONE);
                            } else {
                                sellcoinValue.setError(null);
                                // Only a valid amount reaches checkFields. A typed valid value
                                // keeps whichever tile was highlighted before.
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
        // This runs last, after every view field above has been assigned.
        handleIncomingImage(launchIntent);
    }
}
