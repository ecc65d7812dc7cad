/*
 * Runs a withdrawal screen where a user sends wallet coins out as crypto to a wallet address or,
 * if the stored country is India, as rupees to a saved UPI ID or bank account. onResume fetches
 * the profile and shows the balance, then fetches the withdrawal fee. The amount watchers are
 * attached only after that fee response arrives, so the summary rows and the submit card depend on
 * that order. Tapping submit reads the withdrawal history and then a locally stored block time,
 * and only after that posts the request. A successful request records its time, and closing the
 * success overlay or pressing back stores a 15-day block.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.model.ModelTransaction;
import com.jalsania.fantasy.sports.pro.model.ModelWithdrawFee;
import com.jalsania.fantasy.sports.pro.repository.RepoTransaction;
import com.jalsania.fantasy.sports.pro.repository.RepoWithdrawFee;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the views found in onCreate plus a few fields shared by the network callbacks and text
 * watchers. These are the user id and country read once at creation, the fee id and value from the
 * fee response, and the latest converted amount in calculate. dateString also lives here and stays
 * null until a withdrawal request succeeds in this instance of the screen.
 */
public class WithdrawActivity extends AppCompatActivity {
    ImageView coinIcon, upiCancel,imgBackarrow;
    TextView txtWalletBal, inr_click_txt, crypto_click_txt,cryptotxt,coin_format,coin_format2,upiaddTxt,upiName,bankaddTxt, buttonTxt,buttonTxt2,txt_withdraw,txt_fee,txt_recieved
            ,txt_withdraw2,txt_fee2,txt_recieved2,textView_notes1,textView_notes2,textView_notes3;
    TextInputEditText edit_withdraw_value, edit_withdraw_value2,edit_wallet_address;
    EditText editUpiId, editBankName, editAccNo, editIfsc;
    RelativeLayout relay_errorBackground, relay_errorMessage, displayUPI,addupidBack,addBankBack,frame_contestcancel,contest_canel_click
            ,alert_successokay;
    CardView show_detail, show_detail2, crypto_show,submitUpiID,submitBankID,profile_unclick_btn,profile_click_btn;
    LinearLayout inr_click, crypto_click, tabHolder, upiAdd, addUpiField, bankAdd, addbankField, inr_show;
    ImageView img_errorclose;
    TextView txt_errormessage;
    Animation slideDown;
    /**
     * Both fields are reused. sharedPreferencesUPI ends up pointing at whichever store, UPI or
     * bank, was opened last, so read from it only right after it is assigned.
     */
    SharedPreferences sharedPreferencesUPI, sharedPreferencesBank;
    /**
     * The four get fields hold the values loaded in onCreate. withdrawFeeId and withdrawFeeValue
     * come from the last entry of the fee list and stay null until that response arrives.
     * dateString holds the time of a successful request in dd-MM-yyyy HH:mm form.
     */
    String getUPIID, getBankName, getAccNo, getIFSC,dateString,str_userId,str_countryCode,withdrawFeeId,withdrawFeeValue;
    FrameLayout frame_successalert;
    /**
     * Each amount watcher writes this before building its summary, so the display code later in
     * the same watcher reads the value just computed. On the crypto tab for India it holds the
     * rupee amount divided by 90, for example 10.0 for 900.
     */
    double calculate;
    private long staticCurrentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        super.onCreate(savedInstanceState);
        // The back callback below is registered here but reads frame_successalert, which is
        // assigned further down. It only runs on a later back press, by which time that field is
        // set.
        setContentView(R.layout.activity_withdraw);
        // Handle back button action
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Finishes first and then writes the block time. finish only schedules the close,
                // so the statements after it still run in this call.
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                frame_successalert.setVisibility(View.GONE);
                // Uses the same pattern that CallWithdrawRequestApi writes into dateString. A
                // string in any other form makes parse throw ParseException, which is reported
                // with the toast below.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");

                // dateString is null until a request succeeds in this screen instance. A back
                // press before that writes nothing, so any block stored in an earlier session is
                // kept as it is.
                if (dateString != null && !dateString.isEmpty()) {
                    try {
                        // Parse the withdrawal start date
                        Date startDate = sdf.parse(dateString);

                        // Add 15 days to the start date
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(startDate);
                        // Adding to DAY_OF_YEAR rolls over month and year ends, so a request made
                        // late in the year blocks into the next year. Seconds are lost because
                        // dateString only stores hours and minutes.
                        calendar.add(Calendar.DAY_OF_YEAR, 15);

                        Date blockedUntil = calendar.getTime(); // Get the date 15 days later

                        // Get SharedPreferences and save the blocked-until date
                        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // checkBlockStatus later compares this millisecond value with
                        // System.currentTimeMillis. apply writes in the background, and that is
                        // enough here because the check only runs on a later submit.
                        editor.putLong(BLOCKED_UNTIL_KEY, blockedUntil.getTime()); // Store the blocked-until date in milliseconds
                        editor.apply();

                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(),
                                "Invalid date format", Toast.LENGTH_SHORT).show();
                    }
                } else if (dateString != null) {
                    // If this session's withdrawal has no date, reset the block status (user can withdraw immediately)
                    SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // checkBlockStatus treats 0 as no block, the same as a missing key.
                    editor.putLong(BLOCKED_UNTIL_KEY, 0); // Set to 0 to indicate no block
                    editor.apply();
                }
            }


        };

        // Register the callback
        getOnBackPressedDispatcher().addCallback(this, callback);

        // The user id and country are read once here. The profile refresh in onResume rewrites
        // these preferences but not these fields, so a changed country takes effect only when the
        // screen is created again.
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(WithdrawActivity.this, "SaveUserPreferences");
        str_userId = userPrefs.getStringPreference("userid");
        str_countryCode = userPrefs.getStringPreference("country");

        imgBackarrow=findViewById(R.id.img_backarrow);



        // These are the error banner views. Every failure path below slides this layout in, sets
        // its message and tint, and hides it again 4000 ms later.
        relay_errorMessage = findViewById(R.id.error_response_layout);
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        relay_errorBackground = findViewById(R.id.error_response_background);
        txt_errormessage = findViewById(R.id.error_message);
        img_errorclose = findViewById(R.id.error_close);


        coinIcon = findViewById(R.id.img_coin_icon);
        txtWalletBal = findViewById(R.id.txt_wallet_totalBalance);
        inr_click_txt = findViewById(R.id.inr_click_txt);
        crypto_click_txt = findViewById(R.id.crypto_click_txt);
        crypto_click = findViewById(R.id.crypto_click);
        inr_click = findViewById(R.id.inr_click);
        edit_withdraw_value = findViewById(R.id.edit_withdraw_value);
        edit_withdraw_value2 = findViewById(R.id.edit_withdraw_value2);
        show_detail = findViewById(R.id.show_detail);
        show_detail2 = findViewById(R.id.show_detail2);
        inr_show = findViewById(R.id.inr_show);
        crypto_show = findViewById(R.id.crypto_show);
        tabHolder = findViewById(R.id.tabHolder);
        cryptotxt = findViewById(R.id.cryptotxt);
        coin_format = findViewById(R.id.coin_format);
        coin_format2 = findViewById(R.id.coin_format2);
        upiAdd = findViewById(R.id.upi_add);
        upiaddTxt = findViewById(R.id.upi_addTxt);
        addUpiField = findViewById(R.id.addupi_Field);
        displayUPI = findViewById(R.id.display_upi);
        editUpiId = findViewById(R.id.edit_upidid);
        editBankName = findViewById(R.id.edit_bankName);
        editAccNo = findViewById(R.id.edit_accountno);
        editIfsc = findViewById(R.id.edit_ifsc);
        upiCancel = findViewById(R.id.upi_cancel);
        upiName = findViewById(R.id.upi_name);
        bankAdd = findViewById(R.id.bank_add);
        bankaddTxt = findViewById(R.id.bank_addTxt);
        addbankField = findViewById(R.id.addbank_Field);
        // Both submit cards start disabled. The UPI watcher and checkAllFieldsFilled are what turn
        // them on once there is input.
        submitUpiID = findViewById(R.id.add_upid);
        submitUpiID.setEnabled(false);
        submitUpiID.setClickable(false);
        submitUpiID.setFocusable(false);
        submitUpiID.setLongClickable(false);
        submitBankID = findViewById(R.id.add_bankdetail);
        submitBankID.setEnabled(false);
        submitBankID.setClickable(false);
        submitBankID.setFocusable(false);
        submitBankID.setLongClickable(false);
        addupidBack = findViewById(R.id.add_upid_background);
        buttonTxt = findViewById(R.id.buttonTxt);
        addBankBack = findViewById(R.id.add_bank_background);
        buttonTxt2 = findViewById(R.id.buttonTxt2);
        frame_contestcancel = findViewById(R.id.frame_contestcancel);
        contest_canel_click = findViewById(R.id.contest_canel_click);
        txt_withdraw = findViewById(R.id.txt_withdraw);
        txt_fee = findViewById(R.id.txt_fee);
        txt_recieved = findViewById(R.id.txt_recieved);
        txt_withdraw2 = findViewById(R.id.txt_withdraw2);
        txt_fee2 = findViewById(R.id.txt_fee2);
        txt_recieved2 = findViewById(R.id.txt_recieved2);
        textView_notes1 = findViewById(R.id.textView_notes1);
        textView_notes2 = findViewById(R.id.textView_notes2);
        textView_notes3 = findViewById(R.id.textView_notes3);
        edit_wallet_address = findViewById(R.id.edit_wallet_address);
        profile_unclick_btn = findViewById(R.id.profile_unclick_btn);
        profile_click_btn = findViewById(R.id.profile_click_btn);
        frame_successalert = findViewById(R.id.frame_successalert);
        alert_successokay = findViewById(R.id.alert_successokay);



        // Html.fromHtml turns the b tags into a bold span, so only the words Bank Account appear
        // in bold.
        String htmlText3 = "You can transfer it to your local <b>Bank Account</b> anytime";
        textView_notes3.setText(Html.fromHtml(htmlText3, Html.FROM_HTML_MODE_LEGACY));



        String text = "Download & install any crypto wallet app from playstore";
        SpannableString spannableString = new SpannableString(text);

        // Set a click listener for the URL
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Open the web page using an implicit intent
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=crypto+wallet&c=apps"));
                // Opens the store search through an implicit ACTION_VIEW intent, and the system
                // picks the app that handles the link.
                startActivity(intent);
            }
        };

        // The span range is found by searching the sentence. For this text, start is 46 and end is
        // 55. If the word is removed from text, indexOf returns -1 and setSpan throws, so the
        // sentence and the searched word must change together.
        int start = text.indexOf("playstore");
        int end = start + "playstore".length();
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Make the URL underlined
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Change the text color to blue
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2196F3"));
        spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Make the text italic
        StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC);
        spannableString.setSpan(italicSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView_notes1.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, and
        // tapping the word would do nothing.
        textView_notes1.setMovementMethod(LinkMovementMethod.getInstance()); // Make it clickable


        // Only the exact string India selects the two-tab layout. Any other country hides the tab
        // row and shows only the crypto panel with its heading.
        if (str_countryCode.equals("India")) {
            cryptotxt.setVisibility(View.GONE);
        } else {
            tabHolder.setVisibility(View.GONE);
            crypto_show.setVisibility(View.VISIBLE);
            show_detail.setVisibility(View.VISIBLE);
            cryptotxt.setVisibility(View.VISIBLE);
            inr_show.setVisibility(View.GONE);
            show_detail2.setVisibility(View.GONE);
        }

        // Switching tabs clears both amount fields first. If the watchers are already attached,
        // the empty text resets every summary row to a dash instead of leaving numbers from the
        // other tab.
        crypto_click.setOnClickListener(v -> {
            edit_withdraw_value2.setText("");
            edit_withdraw_value.setText("");
            inr_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
            inr_click_txt.setTextColor(Color.BLACK);
            crypto_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.black));
            crypto_click_txt.setTextColor(Color.WHITE);
            show_detail2.setVisibility(View.GONE);
            show_detail.setVisibility(View.VISIBLE);
            inr_show.setVisibility(View.GONE);
            crypto_show.setVisibility(View.VISIBLE);
        });

        // Mirrors the crypto tab handler. A black tint with white text marks the selected tab, and
        // the INR panel with its detail card replaces the crypto ones.
        inr_click.setOnClickListener(v -> {
            edit_withdraw_value2.setText("");
            edit_withdraw_value.setText("");
            inr_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.black));
            inr_click_txt.setTextColor(Color.WHITE);
            crypto_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
            crypto_click_txt.setTextColor(Color.BLACK);
            show_detail2.setVisibility(View.VISIBLE);
            show_detail.setVisibility(View.GONE);
            inr_show.setVisibility(View.VISIBLE);
            crypto_show.setVisibility(View.GONE);

        });

        // Sets the starting tab from the country by repeating the steps of the two click handlers,
        // so for India the INR tab starts selected.
        if (str_countryCode.equals("India")) {
            edit_withdraw_value2.setText("");
            edit_withdraw_value.setText("");
            inr_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.black));
            inr_click_txt.setTextColor(Color.WHITE);
            crypto_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
            crypto_click_txt.setTextColor(Color.BLACK);
            show_detail2.setVisibility(View.VISIBLE);
            show_detail.setVisibility(View.GONE);
            inr_show.setVisibility(View.VISIBLE);
            crypto_show.setVisibility(View.GONE);
        } else {
            edit_withdraw_value2.setText("");
            edit_withdraw_value.setText("");
            inr_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
            inr_click_txt.setTextColor(Color.BLACK);
            crypto_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.black));
            crypto_click_txt.setTextColor(Color.WHITE);
            show_detail2.setVisibility(View.GONE);
            show_detail.setVisibility(View.VISIBLE);
            inr_show.setVisibility(View.GONE);
            crypto_show.setVisibility(View.VISIBLE);
        }


        // The arrow closes the screen without touching the stored block time, unlike the system
        // back callback above.
        imgBackarrow.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        });

        // coin_format follows the country, while coin_format2 below always shows the rupee sign.
        if (str_countryCode.equals("India")){
            coin_format.setText("₹");
        }else {
            coin_format.setText("$");
        }
        coin_format2.setText("₹");

        //open upi form
        upiAdd.setOnClickListener(view -> {
            // The label text doubles as the toggle state. Add means the form is hidden, and any
            // other label means it is showing.
            if (upiaddTxt.getText().toString().equals("Add")) {
                addUpiField.setVisibility(View.VISIBLE);
                upiaddTxt.setText("Hide");
            } else {
                addUpiField.setVisibility(View.GONE);
                upiaddTxt.setText("Add");
            }

        });

        //retrieve bank data from SharedPreferences
        sharedPreferencesBank = getSharedPreferences("SavebankDetail", Context.MODE_PRIVATE);
        // Missing keys default to empty strings. An empty bank name is taken to mean no saved
        // bank, whatever the other two values hold.
        getBankName = sharedPreferencesBank.getString("bankName", "");
        getAccNo = sharedPreferencesBank.getString("accountNo", "");
        getIFSC = sharedPreferencesBank.getString("ifsc", "");

        // A saved bank is shown read-only, with its submit card hidden and the label set to
        // Remove, so the toggle below clears it instead of just hiding the form.
        if (!getBankName.isEmpty()) {
            submitBankID.setVisibility(View.GONE);
            addbankField.setVisibility(View.VISIBLE);

            editBankName.setText(getBankName);
            editAccNo.setText(getAccNo);
            editIfsc.setText(getIFSC);
            editBankName.setEnabled(false);
            editBankName.setClickable(false);
            editBankName.setFocusable(false);
            editAccNo.setEnabled(false);
            editAccNo.setClickable(false);
            editAccNo.setFocusable(false);
            editIfsc.setEnabled(false);
            editIfsc.setClickable(false);
            editIfsc.setFocusable(false);
            bankaddTxt.setText("Remove");

        } else {
            editBankName.setText("");
            editAccNo.setText("");
            editIfsc.setText("");
            editBankName.setEnabled(true);
            editBankName.setClickable(true);
            editBankName.setFocusable(true);
            editAccNo.setEnabled(true);
            editAccNo.setClickable(true);
            editAccNo.setFocusable(true);
            editIfsc.setEnabled(true);
            editIfsc.setClickable(true);
            editIfsc.setFocusable(true);
            bankaddTxt.setText("Add");
        }

        //open bank form
        bankAdd.setOnClickListener(view -> {
            // Three label states drive this toggle. Add opens the form. Remove wipes the saved
            // bank from both the fields and the preferences and reopens the form for editing. Hide
            // closes the form again.
            if (bankaddTxt.getText().toString().equals("Add")) {
                addbankField.setVisibility(View.VISIBLE);
                bankaddTxt.setText("Hide");
            } else if (bankaddTxt.getText().toString().equals("Remove")) {
                editBankName.setText("");
                editAccNo.setText("");
                editIfsc.setText("");
                editBankName.setEnabled(true);
                editBankName.setClickable(true);
                editBankName.setFocusable(true);
                editAccNo.setEnabled(true);
                editAccNo.setClickable(true);
                editAccNo.setFocusable(true);
                editIfsc.setEnabled(true);
                editIfsc.setClickable(true);
                editIfsc.setFocusable(true);
                // The bank store is opened through the field named for UPI. The key names written
                // here must match the ones read in onCreate and written by submitBankID.
                sharedPreferencesUPI = getSharedPreferences("SavebankDetail", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferencesUPI.edit();
                editor.putString("bankName", "");
                editor.putString("accountNo", "");
                editor.putString("ifsc", "");
                editor.apply();
                // The submit card becomes visible again so the cleared fields can be filled and
                // saved anew.
                submitBankID.setVisibility(View.VISIBLE);
                bankaddTxt.setText("Hide");
            } else {
                addbankField.setVisibility(View.GONE);
                bankaddTxt.setText("Add");
            }

        });

        //click cancel button FrameLayout
        contest_canel_click.setOnClickListener(v -> frame_contestcancel.setVisibility(View.GONE));

        // Retrieve the SharedPreferences
        sharedPreferencesUPI = getSharedPreferences("SaveUPIID", Context.MODE_PRIVATE);
        // The key upiId is the same one written by submitUpiID and cleared by upiCancel.
        getUPIID = sharedPreferencesUPI.getString("upiId", "");
        // Check if data is saved in SharedPreferences
        if (!getUPIID.isEmpty()) {
            // If UPI is saved, display it
            upiName.setText(getUPIID);
            addUpiField.setVisibility(View.GONE);
            displayUPI.setVisibility(View.VISIBLE); // Show the UPI display layout
        }

        // listener for removing the UPI
        upiCancel.setOnClickListener(v -> {
            // Removing writes an empty string rather than deleting the key, and onCreate treats
            // that the same as no UPI ID. The label becomes Hide because the input form is now
            // open.
            sharedPreferencesUPI = getSharedPreferences("SaveUPIID", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferencesUPI.edit();
            editor.putString("upiId", "");
            editor.apply();

            addUpiField.setVisibility(View.VISIBLE); // Show UPI input layout
            displayUPI.setVisibility(View.GONE);
            upiaddTxt.setText("Hide");
        });

        // This runs only after the watcher has enabled the card, so the stored ID has at least one
        // character. The rupee withdraw click later reads the displayed upiName, not this
        // preference.
        submitUpiID.setOnClickListener(v -> {
            // Store the UPI ID in SharedPreferences
            sharedPreferencesUPI = getSharedPreferences("SaveUPIID", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferencesUPI.edit();
            editor.putString("upiId", editUpiId.getText().toString());
            editor.apply();

            // Hide input layout and show the display layout
            upiName.setText(editUpiId.getText().toString());
            // Clearing the input fires the UPI watcher with empty text, which greys out and
            // disables the submit card again.
            editUpiId.setText("");
            addUpiField.setVisibility(View.GONE);
            displayUPI.setVisibility(View.VISIBLE);
            // The label returns to Add because the form is now hidden.
            upiaddTxt.setText("Add");
        });

        submitBankID.setOnClickListener(v -> {
            // The checks run in order and stop at the first empty field, so only one error shows
            // per tap. They do not trim, unlike checkAllFieldsFilled.
            if (editBankName.getText().toString().isEmpty()) {
                editBankName.setError("Enter Bank Name");
            } else if (editAccNo.getText().toString().isEmpty()) {
                editAccNo.setError("Enter Account No");
            } else if (editIfsc.getText().toString().isEmpty()) {
                editIfsc.setError("Enter IFSC");
            } else {
                sharedPreferencesUPI = getSharedPreferences("SavebankDetail", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferencesUPI.edit();
                editor.putString("bankName", editBankName.getText().toString());
                editor.putString("accountNo", editAccNo.getText().toString());
                editor.putString("ifsc", editIfsc.getText().toString());
                editor.apply();
                // Hide the submit button and lock the saved bank details
                bankaddTxt.setText("Remove");
                submitBankID.setVisibility(View.GONE);
                editBankName.setEnabled(false);
                editBankName.setClickable(false);
                editBankName.setFocusable(false);
                editAccNo.setEnabled(false);
                editAccNo.setClickable(false);
                editAccNo.setFocusable(false);
                editIfsc.setEnabled(false);
                editIfsc.setClickable(false);
                editIfsc.setFocusable(false);
            }
        });


        //for upi field
        editUpiId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, enables the card. Empty text greys the
                // card and disables it again.
                int txt_size = s.length();  //total string size
                if (txt_size == 0 ) {
                    addupidBack.setBackgroundColor(Color.parseColor("#E3E3E3"));
                    buttonTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textUncheck));
                    submitUpiID.setEnabled(false);
                    submitUpiID.setFocusable(false);
                    submitUpiID.setClickable(false);
                } else {
                    addupidBack.setBackgroundColor(Color.parseColor("#0F9E3A"));
                    buttonTxt.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    submitUpiID.setEnabled(true);
                    submitUpiID.setFocusable(true);
                    submitUpiID.setClickable(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each field gets its own watcher instance, and all of them call the same check, so
        // editing any one of the three re-evaluates all of them.
        editBankName.addTextChangedListener(new CustomTextWatcher());
        editAccNo.addTextChangedListener(new CustomTextWatcher());
        editIfsc.addTextChangedListener(new CustomTextWatcher());

    }

    /**
     * Forwards every bank field change to checkAllFieldsFilled and keeps no state of its own.
     */
    private class CustomTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Call the method to check if all fields are filled
            checkAllFieldsFilled();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Reads all three fields on every change rather than tracking which one changed. It only ever
     * enables the submit card. When a field is emptied later the card keeps its state, and the
     * emptiness checks in the submit handler cover that case.
     */
    private void checkAllFieldsFilled() {
        String bankName = editBankName.getText().toString().trim();
        String accNo = editAccNo.getText().toString().trim();
        String ifsc = editIfsc.getText().toString().trim();

        // Check if all fields are filled
        if (!bankName.isEmpty() && !accNo.isEmpty() && !ifsc.isEmpty()) {
            // Change background color
            addBankBack.setBackgroundColor(Color.parseColor("#0F9E3A"));
            buttonTxt2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            submitBankID.setEnabled(true);
            submitBankID.setFocusable(true);
            submitBankID.setClickable(true);

        }
    }

    @Override
    protected void onResume() {
        // The profile and fee calls run every time the screen comes to the front, so the balance
        // shown and the limits used by the watchers follow the latest server values.
        super.onResume();
        CallCheckMyProfileApi(str_userId);
    }

    /**
     * Fetches the profile, caches it in SaveUserPreferences, and shows the balance for the
     * country. It then chains to CallWithdrawFeeApi with both balances, and the fee call is made
     * only when the body status is 200.
     */
    private void CallCheckMyProfileApi(String userID) {


        Call<ModelMyProfile> call = APIClient.getInstance().getApi().myprofileApi(userID);
        // enqueue runs the request in the background and delivers onResponse or onFailure on the
        // main thread, so the view updates in these callbacks need no extra posting.
        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {
                if (response.isSuccessful()){
                    ModelMyProfile modelMyProfile = response.body();
                    // The status inside the body is checked separately from the HTTP result. A
                    // successful HTTP response carrying another status shows the no-data banner.
                    if (modelMyProfile.getStatus() == 200){

                        // These keys overwrite the user preferences read at the top of onCreate,
                        // including userid and country.
                        Map<String, String> data = new HashMap<>();
                        data.put("userid", String.valueOf(modelMyProfile.getData().getUserId()));
                        data.put("emailid", modelMyProfile.getData().getEmailId());
                        data.put("country", modelMyProfile.getData().getCountry());
                        data.put("inviteCode", modelMyProfile.getData().getInvitationCode());
                        data.put("teamName", modelMyProfile.getData().getTeamName());
                        data.put("state", modelMyProfile.getData().getState());
                        data.put("country", modelMyProfile.getData().getCountry());

                        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(WithdrawActivity.this, "SaveUserPreferences");
                        userPrefs.setStringPreferences(data);

                        // The country in the fresh response decides which balance and coin icon
                        // are shown, even though the tab layout was chosen from the value stored
                        // at creation.
                        if (modelMyProfile.getData().getCountry().equals("India")){

                            // check 0 value from API
                            if (modelMyProfile.getData().getPrimeCoinsInr() != null && ! modelMyProfile.getData().getPrimeCoinsInr().equals("0")){
                                double getamountInr = Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr());
                                // For example, 123456.5 becomes 1,23,456.50 with Indian grouping,
                                // and 1500 becomes 1,500 once the .00 is removed.
                                String valueInr = formatNumberIndia(getamountInr);
                                txtWalletBal.setText(valueInr);
                            }else {
                                txtWalletBal.setText("0");
                            }

                            coinIcon.setImageResource(R.drawable.prime_rupee_coins);
                        }else {

                            // check 0 value from API
                            if (modelMyProfile.getData().getPrimeCoins() != null && ! modelMyProfile.getData().getPrimeCoins().equals("0")){
                                // Same rule with US grouping, so 1234.5 shows as 1,234.50.
                                double getamountUsd = Double.parseDouble(modelMyProfile.getData().getPrimeCoins());
                                String valueUsd = formatNumberUsa(getamountUsd);
                                txtWalletBal.setText(valueUsd);
                            }else {
                                txtWalletBal.setText("0");
                            }

                            coinIcon.setImageResource(R.drawable.prime_dollor_coins);

                        }

                        // Both balances are passed whatever the country. A null balance becomes 0,
                        // which makes every positive amount exceed it in the watchers.
                        CallWithdrawFeeApi(modelMyProfile.getData().getPrimeCoins() != null ? Double.parseDouble(modelMyProfile.getData().getPrimeCoins()) : 0,
                                modelMyProfile.getData().getPrimeCoinsInr() != null ? Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr()) : 0);

                    }else {
                        // A non-200 body status shows the no-data message, and the fee call and
                        // watcher setup are skipped.
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                        // new Handler() binds to the main looper here because the callback runs on
                        // the main thread. The banner is hidden 4000 ms later whatever happens in
                        // the meantime.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }

                }else {
                    // An HTTP error status shows the generic something-went-wrong message.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelMyProfile> call, Throwable t) {
                // Network errors and exceptions raised while building or reading the response
                // arrive here and show the no-server banner.
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);

            }
        });
    }

    /**
     * Loads the fee list and keeps the last entry's id and value, and only then attaches watchers
     * to both amount fields. Those watchers capture the two balances passed in and use them as the
     * upper limits.
     */
    private void CallWithdrawFeeApi(double primeCoin ,double primeCoinInr ) {

        Call<ModelWithdrawFee> call = APIClient.getInstance().getApi().withdrawFee();
        call.enqueue(new Callback<ModelWithdrawFee>() {
            @Override
            public void onResponse(Call<ModelWithdrawFee> call, Response<ModelWithdrawFee> response) {

                if (response.isSuccessful()){
                    ModelWithdrawFee modelMyProfile = response.body();
                    if (modelMyProfile.getStatus() == 200){

                        List<RepoWithdrawFee> repoDeepLinkContests = response.body().getData();
                        // A missing list is treated as empty. With no entries, the loop below
                        // leaves withdrawFeeId and withdrawFeeValue unchanged.
                        if (repoDeepLinkContests == null ) {
                            repoDeepLinkContests = new ArrayList<>();
                        }

                        // Each entry is copied into a new RepoWithdrawFee with the same id, name
                        // and value before use.
                        List<RepoWithdrawFee> modifiedList = repoDeepLinkContests.stream()
                                .map(item1 -> new RepoWithdrawFee(
                                        item1.getWithdrawlFeeId(),
                                        item1.getWithdrawlFeeName(),
                                        item1.getWithdrawlFeeValue()))
                                .collect(Collectors.toList());

                        // Keep the last fee entry
                        for (RepoWithdrawFee item : modifiedList) {
                            // Each pass overwrites both fields, so after the loop they hold the
                            // final entry's id and value. The watchers read these fields when they
                            // fire, not when they are attached.
                            withdrawFeeId = item.getWithdrawlFeeId();
                            withdrawFeeValue = item.getWithdrawlFeeValue();
                        }



                        //watch withdraw amount and update the summary
                        edit_withdraw_value.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                int int_size = charSequence.length();
                                // A lone dot would make the parse below throw, so the watcher does
                                // nothing until a digit is typed.
                                if (".".contentEquals(charSequence)) {
                                    return;
                                }
                                // Clearing the field resets every summary row on both tabs to a
                                // dash and restores the default note. int_size is 0 in that case,
                                // so the branch below is skipped.
                                if (charSequence.length() == 0){
                                    txt_withdraw.setText("-");
                                    txt_fee.setText("-");
                                    txt_recieved.setText("-");
                                    txt_withdraw2.setText("-");
                                    txt_fee2.setText("-");
                                    txt_recieved2.setText("-");
                                    textView_notes2.setText("You will receive $USDT (on BSC or Polygon network)");
                                }

                                if (int_size >= 1){

                                    if (str_countryCode.equals("India")){

                                        // For India this field takes rupees. The amount is divided
                                        // by 90 into calculate, and the rupee fee is divided by 90
                                        // in the same way before being subtracted. For example,
                                        // with fee 90, entering 900 gives calculate 10 and
                                        // multipleValue 10 - 1 = 9.
                                        double getEditVlaue = Double.valueOf(edit_withdraw_value.getText().toString());
                                        calculate = getEditVlaue /90;
                                        double multipleValue = calculate - Double.parseDouble(withdrawFeeValue) / 90;

                                        // The balance check comes first, so an amount above the
                                        // rupee balance reports Insufficient Balance even if it
                                        // would also pass the minimum. Passing both checks does
                                        // not show the submit card by itself. It only attaches an
                                        // address watcher, which decides once the address text
                                        // changes.
                                        if (getEditVlaue  > primeCoinInr){
                                            edit_withdraw_value.setError("Insufficient Balance");
                                            profile_click_btn.setVisibility(View.GONE);
                                            profile_unclick_btn.setVisibility(View.VISIBLE);
                                        }else if (multipleValue >= 0.50){
                                            //only enable when wallet address has at least 42 characters
                                            edit_wallet_address.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                    // The address watcher checks length only. 42 or more
                                                    // characters shows the submit card, and anything
                                                    // shorter hides it and flags the field.
                                                    if (charSequence.length() >=42) {
                                                        profile_click_btn.setVisibility(View.VISIBLE);
                                                        profile_unclick_btn.setVisibility(View.GONE);
                                                    }else {
                                                        profile_click_btn.setVisibility(View.GONE);
                                                        profile_unclick_btn.setVisibility(View.VISIBLE);
                                                        edit_wallet_address.setError("Invalid Wallet Address");
                                                    }
                                                }

                                                @Override
                                                public void afterTextChanged(Editable editable) {
                                                }
                                            });
                                        }else {
                                            edit_withdraw_value.setError("Min withdraw amount is ₹90");
                                            profile_click_btn.setVisibility(View.GONE);
                                            profile_unclick_btn.setVisibility(View.VISIBLE);
                                        }

                                    }else {

                                        // Outside India this field is already in the balance's own
                                        // unit, so calculate is the raw amount and the minimum is
                                        // 1.
                                        double getEditVlaue = Double.valueOf(edit_withdraw_value.getText().toString());
                                        calculate = getEditVlaue ;

                                        if (getEditVlaue  > primeCoin){
                                            edit_withdraw_value.setError("Insufficient Balance");
                                            profile_click_btn.setVisibility(View.GONE);
                                            profile_unclick_btn.setVisibility(View.VISIBLE);
                                        }else if (Double.parseDouble(edit_withdraw_value.getText().toString()) >= 1 ){
                                            //only enable when wallet address has at least 42 characters
                                            edit_wallet_address.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                    if (charSequence.length() >=42) {
                                                        profile_click_btn.setVisibility(View.VISIBLE);
                                                        profile_unclick_btn.setVisibility(View.GONE);
                                                    }else {
                                                        profile_click_btn.setVisibility(View.GONE);
                                                        profile_unclick_btn.setVisibility(View.VISIBLE);
                                                        edit_wallet_address.setError("Invalid Wallet Address");
                                                    }
                                                }

                                                @Override
                                                public void afterTextChanged(Editable editable) {
                                                }
                                            });
                                        } else {
                                            edit_withdraw_value.setError("Min withdraw amount is $1");
                                            profile_click_btn.setVisibility(View.GONE);
                                            profile_unclick_btn.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // The summary is built even when a check above failed, so the
                                    // rows always reflect the amount as typed.
                                    String input;
                                    if (str_countryCode.equals("India")){

                                        // Round the value to 2 decimal places (For withdraw value)
                                        DecimalFormat decimalFormat = new  DecimalFormat("#0.00");
                                        input = decimalFormat.format(calculate);
                                        double calculated = Double.parseDouble(input) * 90;
                                        DecimalFormat dFormat = new  DecimalFormat("#.##");
                                        String formattedValue = dFormat.format(calculated);
                                        if (formattedValue.endsWith(".00")){
                                            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
                                        }
                                        // txt_withdraw keeps two decimal places for the dollar
                                        // figure, while txt_withdraw2 shows the rupee figure with
                                        // trailing zeros dropped.
                                        txt_withdraw.setText("$"+input);
                                        txt_withdraw2.setText("₹"+formattedValue);

                                        // For withdraw fee
                                        double calculated2 = Double.parseDouble(withdrawFeeValue);
                                        // The fee pattern has no decimals, so the fee is rounded
                                        // half-even to a whole rupee for display. 45.5 shows as 46
                                        // and 44.5 as 44.
                                        DecimalFormat dFormat2 = new  DecimalFormat("#");
                                        String formattedValue2 = dFormat2.format(calculated2);
                                        if (formattedValue2.endsWith(".00")){
                                            formattedValue2 = formattedValue2.substring(0, formattedValue2.indexOf('.'));
                                        }
                                        // The dollar fee is the rupee fee divided by 90 at two
                                        // places, so a fee of 90 shows as - $1.00.
                                        txt_fee.setText("- $"+ decimalFormat.format(Double.parseDouble(withdrawFeeValue) / 90)); // withdrawFeeValue
                                        txt_fee2.setText("-"+"₹"+formattedValue2); // withdrawFeeValue

                                        // Received in dollars is the rounded amount minus fee/90,
                                        // and the rupee value is that times 90. With 900 and fee
                                        // 90, 10.00 - 1 = 9, shown as $9 and ₹810.
                                        double calvalue = Double.parseDouble(input) - Double.parseDouble(withdrawFeeValue) / 90;
                                        double calculated3 = (calvalue * 90);
                                        String formattedValue1 = formatNumberIndia(calvalue);
                                        String formattedValue5 = formatNumberUsa(calculated3);
                                        txt_recieved.setText("$"+formattedValue1);
                                        txt_recieved2.setText("₹"+formattedValue5);
                                        textView_notes2.setText("You will receive $"+formattedValue1+" ( ₹"+formattedValue5+" ) (on BSC or Polygon network)");
                                    } else {
                                        // Round the value to 2 decimal places
                                        DecimalFormat decimalFormat = new  DecimalFormat("#0.00");
                                        // Outside India a whole amount drops the .00, so 25 shows
                                        // as $25 while 25.5 shows as $25.50.
                                        input = decimalFormat.format(calculate);
                                        if (input.endsWith(".00")){
                                            input = input.substring(0, input.indexOf('.'));
                                        }

                                        txt_withdraw.setText("$"+input);
                                        // The fee is divided by 90 on this path too. With fee 45
                                        // and amount 25, the fee row shows - $0.50 and received
                                        // 24.5 shows as $24.50.
                                        double diveValue = Double.parseDouble(withdrawFeeValue) / 90.0;
                                        String inputValue = decimalFormat.format(diveValue);
                                        txt_fee.setText("- $"+inputValue); // withdrawFeeValue
                                        double calvalue = Double.parseDouble(input) - diveValue;
                                        String formattedValue = formatNumberUsa(calvalue);
                                        txt_recieved.setText("$"+formattedValue);
                                        textView_notes2.setText("You will receive $"+formattedValue+" (on BSC or Polygon network)");
                                    }

                                    // Create a string variable to hold the result
                                    String finalInput = input;
                                    // The listener is replaced on every qualifying keystroke and
                                    // captures that moment's rounded amount, so a tap sends the
                                    // last summarised value with the address text and the current
                                    // fee id. For India the amount sent is the dollar figure, for
                                    // example 10.00 for 900 rupees.
                                    profile_click_btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            CallTransactionApi(finalInput,edit_wallet_address.getText().toString(),withdrawFeeId);

                                        }
                                    });


                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }

                        });

                        // Rupee tab watcher with the same empty and dot handling as the crypto
                        // watcher. For India it compares rupees directly, with no division by 90,
                        // and shows the submit card as soon as the checks pass, with no address
                        // length rule.
                        edit_withdraw_value2.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                int int_size = charSequence.length();
                                if (".".contentEquals(charSequence)) {
                                    return;
                                }

                                if (charSequence.length() == 0){
                                    txt_withdraw.setText("-");
                                    txt_fee.setText("-");
                                    txt_recieved.setText("-");
                                    txt_withdraw2.setText("-");
                                    txt_fee2.setText("-");
                                    txt_recieved2.setText("-");
                                    textView_notes2.setText("You will receive $USDT (on BSC or Polygon network)");
                                }

                                if (int_size >= 1){

                                    if (str_countryCode.equals("India")){

                                        double getEditVlaue = Double.valueOf(edit_withdraw_value2.getText().toString());
                                        calculate = getEditVlaue ;
                                        // For example, with fee 20, entering 500 gives
                                        // multipleValue 480, which passes. Any amount below the
                                        // fee plus 0.5 shows the minimum message.
                                        double multipleValue = calculate - Double.parseDouble(withdrawFeeValue);

                                        if (getEditVlaue  > primeCoinInr){
                                            edit_withdraw_value2.setError("Insufficient Balance");
                                            profile_click_btn.setVisibility(View.GONE);
                                            profile_unclick_btn.setVisibility(View.VISIBLE);
                                        }else if (multipleValue >= 0.50){
                                            profile_click_btn.setVisibility(View.VISIBLE);
                                            profile_unclick_btn.setVisibility(View.GONE);
                                        }else {
                                            edit_withdraw_value2.setError("Min withdraw amount is ₹90");
                                            profile_click_btn.setVisibility(View.GONE);
                                            profile_unclick_btn.setVisibility(View.VISIBLE);
                                        }
                                        // Round the value to 2 decimal places
                                        DecimalFormat decimalFormat = new  DecimalFormat("#0.00");
                                        String input = decimalFormat.format(calculate);
                                        double calculated = Double.parseDouble(input);
                                        DecimalFormat dFormat = new  DecimalFormat("#.##");
                                        String formattedValue = dFormat.format(calculated);
                                        if (formattedValue.endsWith(".00")){
                                            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
                                        }
                                        txt_withdraw2.setText("₹"+formattedValue);
                                        // For withdraw fee
                                        double calculated2 = Double.parseDouble(withdrawFeeValue);
                                        // As on the crypto tab, the fee is rounded to a whole
                                        // rupee for display only. The received amount below uses
                                        // the unrounded fee.
                                        DecimalFormat dFormat2 = new  DecimalFormat("#");
                                        String formattedValue2 = dFormat2.format(calculated2);
                                        if (formattedValue2.endsWith(".00")){
                                            formattedValue2 = formattedValue2.substring(0, formattedValue2.indexOf('.'));
                                        }
                                        txt_fee2.setText("-"+"₹"+formattedValue2); // withdrawFeeValue
                                        // Received is the amount minus the fee in rupees, grouped
                                        // in the US style. For example, 100020 with fee 20 shows
                                        // as ₹100,000.
                                        double calvalue = Double.parseDouble(input) - Double.parseDouble(withdrawFeeValue);
                                        double calculated3 = calvalue;
                                        String formattedValue5 = formatNumberUsa(calculated3);

                                        txt_recieved2.setText("₹"+formattedValue5);

                                        // The click sends the rupee amount plus one text built
                                        // from the displayed UPI ID and the current bank field
                                        // values, each with a label before it. Empty parts are
                                        // sent as empty text.
                                        String finalFormattedValue = formattedValue;
                                        profile_click_btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CallTransactionApi(finalFormattedValue,"UPI: "+upiName.getText().toString()+" BankName: "+ editBankName.getText().toString()+" AccountNo: "+editAccNo.getText().toString()+" IFSC: "+editIfsc.getText().toString(),withdrawFeeId);

                                            }
                                        });

                                    }else {

                                        // Outside India this tab is hidden by the setup in
                                        // onCreate, but the watcher is attached for every country
                                        // and applies the dollar rules below.
                                        double getEditVlaue = Double.valueOf(edit_withdraw_value2.getText().toString());
                                        calculate = getEditVlaue ;

                                        // Same balance and minimum checks as the crypto dollar
                                        // path, including attaching an address watcher when both
                                        // pass.
                                        if (getEditVlaue  > primeCoin){
                                            edit_withdraw_value2.setError("Insufficient Balance");
                                            profile_click_btn.setVisibility(View.GONE);
                                            profile_unclick_btn.setVisibility(View.VISIBLE);
                                        }else if (Double.parseDouble(edit_withdraw_value2.getText().toString()) >= 1 ){
                                            //only enable when wallet address has at least 42 characters
                                            edit_wallet_address.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                    if (charSequence.length() >=42) {
                                                        profile_click_btn.setVisibility(View.VISIBLE);
                                                        profile_unclick_btn.setVisibility(View.GONE);
                                                    }else {
                                                        profile_click_btn.setVisibility(View.GONE);
                                                        profile_unclick_btn.setVisibility(View.VISIBLE);
                                                        edit_wallet_address.setError("Invalid Wallet Address");
                                                    }
                                                }

                                                @Override
                                                public void afterTextChanged(Editable editable) {
                                                }
                                            });
                                        } else {
                                            edit_withdraw_value2.setError("Min withdraw amount is $1");
                                            profile_click_btn.setVisibility(View.GONE);
                                            profile_unclick_btn.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    // On this dollar path the fee is shown and subtracted as
                                    // stored, without the division by 90 used in the crypto
                                    // watcher. With amount 10 and fee 2, received shows as $8.
                                    if (!str_countryCode.equals("India")){
                                        // Round the value to 2 decimal places
                                        DecimalFormat decimalFormat = new  DecimalFormat("#0.00");
                                        String input = decimalFormat.format(calculate);
                                        if (input.endsWith(".00")){
                                            input = input.substring(0, input.indexOf('.'));
                                        }

                                        txt_withdraw.setText("$"+input);
                                        txt_fee.setText("- $"+withdrawFeeValue); // withdrawFeeValue
                                        double calvalue = Double.parseDouble(input) - Double.parseDouble(withdrawFeeValue);
                                        String formattedValue = formatNumberUsa(calvalue);
                                        txt_recieved.setText("$"+formattedValue);
                                        textView_notes2.setText("You will receive $"+formattedValue+" (on BSC or Polygon network)");
                                    }

                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });

                    }
                    else {
                        // A non-200 status leaves the fee fields unset and attaches no amount
                        // watchers, so the summary rows keep whatever the layout shows.
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }

                }else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelWithdrawFee> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);

            }
        });
    }

    /**
     * Posts the withdrawal with the user id, amount, address text and fee id. On a 200 status it
     * stamps dateString with the current minute and opens the success overlay, and the 15-day
     * block is stored from there.
     */
    private void CallWithdrawRequestApi(String getdate, String finalInput, String address, String withdrawFeeId) {

        Call<ModelRegistration> call = APIClient.getInstance().getApi().withdrawRequest(str_userId,finalInput,address,withdrawFeeId);
        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()){
                    ModelRegistration modelMyProfile = response.body();
                    // Any other status shows a fixed retry message. No block is stored because
                    // dateString is left unchanged.
                    if (modelMyProfile.getStatus() == 200){
                        // This pattern must stay the same as the one parsed in the back callback
                        // and in getwithdrawSuccess, or those parses raise ParseException.
                        dateString = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date());
                        getwithdrawSuccess(dateString);
                    }
                    else {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText("Withdrawal can\'t be processed now. Please try again later.");
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }

                }else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                // Failures here use the generic message rather than the no-server message used by
                // the other calls.
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Shows the success overlay and sets up its OK button. The block time is written only in that
     * OK handler and in the back callback.
     */
    private void getwithdrawSuccess(String getdate) {
        frame_successalert.setVisibility(View.VISIBLE);

        // Tapping OK finishes the screen first. The statements that follow still run in this click
        // because finish only schedules the close.
        alert_successokay.setOnClickListener(view -> {
            finish();
            frame_successalert.setVisibility(View.GONE);
            dateString = getdate;

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            // Here the else branch also covers a null value, whereas the back callback writes 0
            // only for an empty string.
            if (dateString != null && !dateString.isEmpty()) {
                try {
                    // Parse the withdrawal start date
                    Date startDate = sdf.parse(dateString);

                    // Add 15 days to the start date
                    Calendar calendar = Calendar.getInstance();
                    // Same 15-day arithmetic as the back callback, stored under the same key as
                    // milliseconds.
                    calendar.setTime(startDate);
                    calendar.add(Calendar.DAY_OF_YEAR, 15);

                    Date blockedUntil = calendar.getTime(); // Get the date 15 days later

                    // Get SharedPreferences and save the blocked-until date
                    SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong(BLOCKED_UNTIL_KEY, blockedUntil.getTime()); // Store the blocked-until date in milliseconds
                    editor.apply();

                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),
                            "Invalid date format", Toast.LENGTH_SHORT).show();
                }
            } else {
                // If dateString is empty or null, reset the block status (user can withdraw immediately)
                SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong(BLOCKED_UNTIL_KEY, 0); // Set to 0 to indicate no block
                editor.apply();
            }
        });
    }

    /**
     * Formats with two decimal places and en-IN grouping, then drops a trailing .00. 250000 gives
     * 2,50,000 and 12.5 gives 12.50. Values that round to a whole number also lose their decimals,
     * so 7.999 shows as 8.
     */
    public static String formatNumberIndia(double number) {
        // Specify the Indian locale
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        // Format the number according to Indian numbering system
        String formattedValue = formatter.format(number);
        if (formattedValue.endsWith(".00")){
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }
        return formattedValue;
    }

    /**
     * Same as formatNumberIndia but with US grouping. 1234567 gives 1,234,567 and 0.456 gives
     * 0.46.
     */
    public static String formatNumberUsa(double number) {
        // Specify the US locale
        Locale usaLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        // Format the number according to US numbering system
        String formattedValue = formatter.format(number);
        if (formattedValue.endsWith(".00")){
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }
        return formattedValue;
    }

    /**
     * Runs when the enabled submit card is tapped. It asks the server for the user's Withdrawal
     * transactions, takes the date of the first entry, and passes it with the amount, address and
     * fee id to checkBlockStatus. A non-200 status still continues with an empty date, so only an
     * HTTP error or a failure stops the withdrawal here.
     */
    private void CallTransactionApi(String amountValue, String address, String withdrawFeeId) {

        Call<ModelTransaction> call = APIClient.getInstance().getApi().transactionfilter(str_userId,"Withdrawal");
        call.enqueue(new Callback<ModelTransaction>() {
            @Override
            public void onResponse(Call<ModelTransaction> call, Response<ModelTransaction> response) {
                // A null body is handled like an HTTP error here, unlike the profile and fee
                // callbacks.
                if (response.isSuccessful() && response.body() != null){
                    ModelTransaction modelTransaction = response.body();

                    if (modelTransaction.getStatus() == 200) {
                        List<RepoTransaction> repoTransactions = response.body().getData();
                        if (repoTransactions == null) {
                            repoTransactions = new ArrayList<>();
                        }

                        List<RepoTransaction> modifiedList = repoTransactions.stream()
                                .map(item -> new RepoTransaction(
                                        item.getTransactionType(),
                                        item.getAmount(),
                                        item.getAmountInr(),
                                        item.getCreditDebit(),
                                        item.getTransactionDate(),
                                        item.getTransactionLink(),
                                        item.getTransactionComment()))
                                .collect(Collectors.toList());

                        // Use the date of the latest withdrawal, if any
                        if (!modifiedList.isEmpty()) {
                            // Takes element 0 in whatever order the server returns the list. The
                            // block decision itself comes from the stored preference, not from
                            // this date.
                            String getDate = modifiedList.get(0).getTransactionDate();
                            checkBlockStatus(getDate,amountValue,address,withdrawFeeId);
                        } else {
                            checkBlockStatus("",amountValue,address,withdrawFeeId);
                        }
                    }else {

                        checkBlockStatus("" ,amountValue,address,withdrawFeeId);
                    }

                }else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }

            }

            @Override
            public void onFailure(Call<ModelTransaction> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    // Key for storing the user's blocked-until date
    private static final String BLOCKED_UNTIL_KEY = "blockedUntil";
    /**
     * The block time lives in its own preferences file under BLOCKED_UNTIL_KEY, shared by the back
     * callback, getwithdrawSuccess and checkBlockStatus.
     */
    private static final String PREFS_NAME = "UserBlockPrefs";
    private static final String STATIC_CURRENT_TIME_STRING = "28-10-2024 20:23PM";

    /**
     * Decides from the stored block time alone whether to send the request. A value of 0 or a
     * missing key proceeds at once. A future time shows a banner with the whole days left. A past
     * time proceeds and deletes the key, so the next check sees no block.
     */
    private void checkBlockStatus(String getdate, String finalInput, String address, String withdrawFeeId) {
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The default of 0 makes a missing key behave the same as an explicit 0.
        long blockedUntilMillis = sharedPreferences.getLong(BLOCKED_UNTIL_KEY, 0);
        long currentTime = System.currentTimeMillis();

        // If blockedUntil is 0, the user is allowed to withdraw (no block).
        if (blockedUntilMillis == 0) {
            CallWithdrawRequestApi(getdate,finalInput,address,withdrawFeeId);
            return;
        }

        if (currentTime < blockedUntilMillis) {
            // User is still blocked; calculate remaining days.
            long remainingDays = (blockedUntilMillis - currentTime) / (24 * 60 * 60 * 1000);
            relay_errorMessage.setAnimation(slideDown);
            relay_errorMessage.setVisibility(View.VISIBLE);
            txt_errormessage.setText("Withdrawal is not permitted for the next " + remainingDays + " days!");
            relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivity.this, R.color.alertcolor1));
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    relay_errorMessage.setVisibility(View.GONE);
                }
            }, 4000);
        } else {
            // Block has expired, proceed with the withdrawal request and reset the block status.
            CallWithdrawRequestApi(getdate,finalInput,address,withdrawFeeId);

            // Reset the block status since the 15 days have passed
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(BLOCKED_UNTIL_KEY);
            editor.apply();
        }
    }



}
