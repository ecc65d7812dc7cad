/*
 * Lets the user withdraw wallet coins either as rupees to a saved UPI ID or bank account, or as
 * dollars to a typed wallet address. Each resume starts a chain of asynchronous calls. The profile
 * request refreshes the stored user preferences and the balance, then chains into the fee request.
 * The fee request stores the fee id and value and attaches the amount watchers, which build the
 * payout breakdown and wire the confirm button. Confirming fetches past withdrawals, checks a
 * locally stored block time, then sends the withdrawal request; a success stores a block fifteen
 * days ahead. UPI and bank details persist in their own preference files between visits.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.model.ModelTransaction;
import com.jalsania.fantasy.sports.pro.model.ModelWithdrawFee;
import com.jalsania.fantasy.sports.pro.repository.RepoTransaction;
import com.jalsania.fantasy.sports.pro.repository.RepoWithdrawFee;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;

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
 * Keeps every view reference and all cross-callback state in fields, because the anonymous
 * listeners and network callbacks created in different methods read and write the same values.
 */
public class WithdrawActivities extends AppCompatActivity {
    ImageView imgBackarrow, img_errorclose, coinIcon, upiCancel;
    FrameLayout frame_successalert;
    RelativeLayout addBankBack, relay_errorMessage, relay_errorBackground, alert_successokay, displayUPI, addupidBack;
    LinearLayout inrClick, cryptoClick, inrShowlayout, upiAdd, addUpiField, bankAdd, addbankField, tabHolder;
    CardView cryptoShowlayout, submitUpiID, submitBankID;
    TextView coin_format, coin_format2, cryptoTxt, inrTxt, upiaddTxt, bankaddTxt, upiName, buttonTxt, buttonTxt2, txt_errormessage, txtWalletBal;
    EditText editUpiId, editBankName, editAccNo, editIfsc, edit_withdraw_value, edit_withdraw_value2, edit_wallet_address;
    TextView paymentWithdraw, paymentFee, paymentRecieve;
    CardView withdrawConfirm, withdrawUnConfirm;
    /**
     * Both fields are reassigned to whichever preferences file a handler needs, so
     * sharedPreferencesUPI sometimes points at the bank file; the file name passed at each use,
     * not the field name, decides what is read or written.
     */
    SharedPreferences sharedPreferencesUPI, sharedPreferencesBank;
    /**
     * withdrawFeeId and withdrawFeeValue are filled by the fee response and read by the amount
     * watchers and the confirm clicks. strwithdrawFinalINR and strwithdrawFinalUSD hold the
     * formatted net amount from the last valid entry, and that is what a confirm click sends once
     * its commas are stripped. str_countryCode decides both whether the tab strip is shown and
     * whether dollar rows also show rupee figures.
     */
    String str_userId, str_countryCode, strwithdrawFinalINR, strwithdrawFinalUSD, withdrawFeeId,withdrawFeeValue, dateString, getBankName, getAccNo, getIFSC, getUPIID;
    /**
     * One animation instance is shared by every error banner on this screen.
     */
    Animation slideDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_activities);

        // The user id and country are whatever the last profile load stored, since the profile
        // response rewrites these preferences on every resume.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this, "SaveUserPreferences");
        str_userId = sharedPreferencesHelper.getStringPreference("userid");
        str_countryCode = sharedPreferencesHelper.getStringPreference("country");

        imgBackarrow = findViewById(R.id.img_backarrow);
        frame_successalert = findViewById(R.id.frame_successalert);
        alert_successokay = findViewById(R.id.alert_successokay);
        coinIcon = findViewById(R.id.img_coin_icon);
        txtWalletBal = findViewById(R.id.txt_wallet_totalBalance);
        relay_errorMessage = findViewById(R.id.error_response_layout);
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        relay_errorBackground = findViewById(R.id.error_response_background);
        txt_errormessage = findViewById(R.id.error_message);
        img_errorclose = findViewById(R.id.error_close);
        tabHolder = findViewById(R.id.tabHolder);

        coin_format = findViewById(R.id.coin_format);
        coin_format2 = findViewById(R.id.coin_format2);

        inrClick = findViewById(R.id.inr_click);
        cryptoClick = findViewById(R.id.crypto_click);
        cryptoTxt = findViewById(R.id.crypto_click_txt);
        inrTxt = findViewById(R.id.inr_click_txt);

        inrShowlayout = findViewById(R.id.inr_show);
        cryptoShowlayout = findViewById(R.id.crypto_show);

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

        submitUpiID = findViewById(R.id.add_upid);
        // The UPI submit card starts fully inert; only the UPI text watcher enables it, once the
        // field holds at least one character.
        submitUpiID.setEnabled(false);
        submitUpiID.setClickable(false);
        submitUpiID.setFocusable(false);
        submitUpiID.setLongClickable(false);

        submitBankID = findViewById(R.id.add_bankdetail);
        // The bank submit card likewise starts disabled and is enabled only by
        // checkAllFieldsFilled, once all three bank fields hold non-blank text.
        submitBankID.setEnabled(false);
        submitBankID.setClickable(false);
        submitBankID.setFocusable(false);
        submitBankID.setLongClickable(false);

        addupidBack = findViewById(R.id.add_upid_background);
        buttonTxt = findViewById(R.id.buttonTxt);

        addBankBack = findViewById(R.id.add_bank_background);
        buttonTxt2 = findViewById(R.id.buttonTxt2);

        edit_withdraw_value = findViewById(R.id.edit_withdraw_value);
        edit_withdraw_value2 = findViewById(R.id.edit_withdraw_value2);
        edit_wallet_address = findViewById(R.id.edit_wallet_address);

        paymentWithdraw = findViewById(R.id.payment_withdraw);
        paymentFee = findViewById(R.id.payment_fees);
        paymentRecieve = findViewById(R.id.payment_recieved);
        withdrawConfirm = findViewById(R.id.withdraw_Confirm);
        withdrawUnConfirm = findViewById(R.id.withdraw_UnConfirm);

        // The back arrow and the system back callback both finish with the same slide transition,
        // so leaving looks the same either way.
        imgBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        });

        // Outside India the tab strip is hidden, so the user cannot switch panels and stays on
        // whichever panel the layout shows first.
        if(!str_countryCode.equals("India")){
            tabHolder.setVisibility(View.GONE);
        }

        coin_format.setText("$");
        coin_format2.setText("\u20B9");

        // Selecting the INR tab swaps the tab tints and panels, clears the dollar amount and the
        // wallet address, and resets the three breakdown rows to "-", so no figure from the other
        // currency stays on screen.
        inrClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inrClick.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.black));
                inrTxt.setTextColor(Color.WHITE);
                cryptoClick.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
                cryptoTxt.setTextColor(Color.BLACK);
                inrShowlayout.setVisibility(View.VISIBLE);
                cryptoShowlayout.setVisibility(View.GONE);

                edit_withdraw_value.setText("");
                edit_wallet_address.setText("");

                paymentWithdraw.setText("-");
                paymentFee.setText("-");
                paymentRecieve.setText("-");
            }
        });

        // Selecting the crypto tab mirrors the INR handler, but clears only the rupee amount field
        // before resetting the breakdown rows.
        cryptoClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inrClick.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
                inrTxt.setTextColor(Color.BLACK);
                cryptoClick.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.black));
                cryptoTxt.setTextColor(Color.WHITE);
                inrShowlayout.setVisibility(View.GONE);
                cryptoShowlayout.setVisibility(View.VISIBLE);

                edit_withdraw_value2.setText("");

                paymentWithdraw.setText("-");
                paymentFee.setText("-");
                paymentRecieve.setText("-");
            }
        });

        // The label text doubles as the toggle state: "Add" means the entry field is collapsed and
        // "Hide" means it is open. These exact strings must match wherever the label is set.
        upiAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (upiaddTxt.getText().toString().equals("Add")) {
                    addUpiField.setVisibility(View.VISIBLE);
                    upiaddTxt.setText("Hide");
                } else {
                    addUpiField.setVisibility(View.GONE);
                    upiaddTxt.setText("Add");
                }
            }
        });

        //Load the saved Bank Details

        sharedPreferencesBank = getSharedPreferences("SavebankDetail", MODE_PRIVATE);
        // Empty strings are the defaults, so a missing or cleared bank record reads as empty and
        // takes the editable branch below.
        getBankName = sharedPreferencesBank.getString("bankName", "");
        getAccNo = sharedPreferencesBank.getString("accountNo", "");
        getIFSC = sharedPreferencesBank.getString("ifsc", "");

        // Only the bank name decides the branch. With a saved name the fields are filled and
        // locked, the submit card is hidden and the label reads "Remove", the same state a
        // successful bank submit produces.
        if (getBankName.isEmpty()) {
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
        } else {
            // The submit card is hidden while a saved record is shown, since the locked fields
            // have nothing new to save.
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
        }

        // Three-state toggle driven by the label. "Add" opens the form. "Remove" clears and
        // unlocks the fields, shows the submit card and overwrites the saved values with empty
        // strings, leaving the form open as "Hide". Any other text, meaning "Hide", collapses the
        // form back to "Add".
        bankAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                    submitBankID.setVisibility(View.VISIBLE);

                    // Writes empty strings instead of removing the keys; loading treats an empty
                    // name as no record, so the next visit shows an empty, editable form.
                    sharedPreferencesUPI = getSharedPreferences("SavebankDetail", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferencesUPI.edit();
                    editor.putString("bankName", "");
                    editor.putString("accountNo", "");
                    editor.putString("ifsc", "");
                    editor.apply();

                    bankaddTxt.setText("Hide");
                } else {
                    addbankField.setVisibility(View.GONE);
                    bankaddTxt.setText("Add");
                }
            }
        });

        //Load the saved UPI ID
        sharedPreferencesUPI = getSharedPreferences("SaveUPIID", MODE_PRIVATE);
        getUPIID = sharedPreferencesUPI.getString("upiId", "");

        // A saved UPI ID replaces the entry field with the display row; with none, the layout's
        // default visibility stands.
        if (!getUPIID.isEmpty()) {
            upiName.setText(getUPIID);
            addUpiField.setVisibility(View.GONE);
            displayUPI.setVisibility(View.VISIBLE);
        }

        // Cancelling stores an empty ID, which the loader treats as no ID, then reopens the entry
        // field with the label set to "Hide", so the next tap on the label collapses it.
        upiCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferencesUPI = getSharedPreferences("SaveUPIID", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferencesUPI.edit();
                editor.putString("upiId", "");
                editor.apply();
                addUpiField.setVisibility(View.VISIBLE);
                displayUPI.setVisibility(View.GONE);
                upiaddTxt.setText("Hide");
            }
        });

        // Saves the typed ID exactly as entered, untrimmed, and shows it in upiName. Clearing the
        // field afterwards fires the UPI watcher with length 0, which disables and greys the
        // submit card again.
        submitUpiID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferencesUPI = getSharedPreferences("SaveUPIID", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferencesUPI.edit();
                editor.putString("upiId", editUpiId.getText().toString());
                editor.apply();

                // upiName is what the rupee confirm click reads as the UPI destination, so its
                // text, not the preference, decides whether a UPI ID counts as present.
                upiName.setText(editUpiId.getText().toString());
                editUpiId.setText("");
                addUpiField.setVisibility(View.GONE);
                displayUPI.setVisibility(View.VISIBLE);
                upiaddTxt.setText("Add");
            }
        });


        submitBankID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first empty field, in the order name, account number,
                // IFSC, and sets an error only on that field.
                if (editBankName.getText().toString().isEmpty()) {
                    editBankName.setError("Enter Bank Name");
                } else if (editAccNo.getText().toString().isEmpty()) {
                    editAccNo.setError("Enter Account No");
                } else if (editIfsc.getText().toString().isEmpty()) {
                    editIfsc.setError("Enter IFSC");
                } else {

                    // After saving, the fields are locked and the label becomes "Remove", matching
                    // what the loader shows for a saved record.
                    sharedPreferencesUPI = getSharedPreferences("SavebankDetail", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferencesUPI.edit();
                    editor.putString("bankName", editBankName.getText().toString());
                    editor.putString("accountNo", editAccNo.getText().toString());
                    editor.putString("ifsc", editIfsc.getText().toString());
                    editor.apply();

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
            }
        });

        editUpiId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, spaces included, enables the UPI submit card with the active
                // background and white label. An empty field greys it out and disables it. The
                // colour strings go to Color.parseColor as they are.
                int txt_size = s.length();
                if (txt_size == 0) {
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

        // One watcher class serves all three bank fields, because each change re-checks the whole
        // set.
        editBankName.addTextChangedListener(new CustomTextWatcher());
        editAccNo.addTextChangedListener(new CustomTextWatcher());
        editIfsc.addTextChangedListener(new CustomTextWatcher());

        // Registered with the activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed; it also hides the success overlay on the way out.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled */) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                frame_successalert.setVisibility(View.GONE);
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile call runs on every resume, not only on create, so the balance and the fee
        // setup are refreshed whenever the user returns to this screen.
        CallCheckMyProfileApi(str_userId);
    }

    /**
     * Stores the profile fields in "SaveUserPreferences" through the helper, shows the balance in
     * the user's currency, then chains into the fee request with both balances. The fee request is
     * made only when this call returns a 200 status, so the amount watchers exist only after a
     * successful profile load.
     */
    private void CallCheckMyProfileApi(String userID) {
        Call<ModelMyProfile> call = APIClient.getInstance().getApi().myprofileApi(userID);
        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {
                if (response.isSuccessful()) {
                    ModelMyProfile modelMyProfile = response.body();
                    if (modelMyProfile.getStatus() == 200) {
                        Map<String, String> data = new HashMap<>();
                        data.put("userid", String.valueOf(modelMyProfile.getData().getUserId()));
                        data.put("emailid", modelMyProfile.getData().getEmailId());
                        data.put("country", modelMyProfile.getData().getCountry());
                        data.put("inviteCode", modelMyProfile.getData().getInvitationCode());
                        data.put("teamName", modelMyProfile.getData().getTeamName());
                        data.put("state", modelMyProfile.getData().getState());
                        data.put("country", modelMyProfile.getData().getCountry());

                        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(WithdrawActivities.this, "SaveUserPreferences");
                        sharedPreferencesHelper.setStringPreferences(data);

                        // The country from the fresh profile picks the balance shown. India shows
                        // the rupee balance with Indian grouping and the rupee coin icon; other
                        // countries show the dollar balance with US grouping. A null or literal
                        // "0" balance shows "0" without parsing; for example "1500.5" shows
                        // "1,500.50".
                        if (modelMyProfile.getData().getCountry().equals("India")) {
                            if (modelMyProfile.getData().getPrimeCoinsInr() != null && !modelMyProfile.getData().getPrimeCoinsInr().equals("0")) {
                                double getamountInr = Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr());
                                txtWalletBal.setText(formatNumberIndia(getamountInr));
                            } else {
                                txtWalletBal.setText("0");
                            }
                            coinIcon.setImageResource(R.drawable.prime_rupee_coins);
                        } else {
                            if (modelMyProfile.getData().getPrimeCoins() != null && !modelMyProfile.getData().getPrimeCoins().equals("0")) {
                                double getamountUsd = Double.parseDouble(modelMyProfile.getData().getPrimeCoins());
                                txtWalletBal.setText(formatNumberUsa(getamountUsd));
                            } else {
                                txtWalletBal.setText("0");
                            }
                            coinIcon.setImageResource(R.drawable.prime_dollor_coins);
                        }

                        // Both balances go to the fee request whatever the country, and a null
                        // balance becomes 0. These values become the limits the amount watchers
                        // compare against, so a zero balance makes any positive amount report
                        // insufficient balance.
                        CallWithdrawFeeApi(modelMyProfile.getData().getPrimeCoins() != null ? Double.parseDouble(modelMyProfile.getData().getPrimeCoins()) : 0,
                                modelMyProfile.getData().getPrimeCoinsInr() != null ? Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr()) : 0);

                    } else {
                        // Banner pattern used throughout: slide the banner in, set the message and
                        // the alert tint, then hide it after 4000 ms through a Handler on the main
                        // thread.
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                } else {
                    // Non-2xx HTTP responses get the generic message, while a 2xx response whose
                    // body status is not 200 gets the no-data message.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));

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
                // Network errors, and errors raised while building the request or reading the
                // response, land here with the no-server-response message.
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));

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
     * The two balances are parameters so that the watchers created here close over them. The fee
     * id and value go into fields instead, because the confirm clicks and later keystrokes read
     * them after this callback returns.
     */
    private void CallWithdrawFeeApi(double primeCoin, double primeCoinInr) {
        Call<ModelWithdrawFee> call = APIClient.getInstance().getApi().withdrawFee();
        call.enqueue(new Callback<ModelWithdrawFee>() {
            @Override
            public void onResponse(Call<ModelWithdrawFee> call, Response<ModelWithdrawFee> response) {
                if (response.isSuccessful()) {
                    ModelWithdrawFee modelMyProfile = response.body();
                    if (modelMyProfile.getStatus() == 200) {
                        List<RepoWithdrawFee> repoDeepLinkContests = response.body().getData();
                        // A null data list becomes empty; the loop then does nothing and the fee
                        // fields keep whatever they held before.
                        if (repoDeepLinkContests == null) repoDeepLinkContests = new ArrayList<>();
                        List<RepoWithdrawFee> modifiedList = repoDeepLinkContests.stream()
                                .map(item -> new RepoWithdrawFee(
                                        item.getWithdrawlFeeId(),
                                        item.getWithdrawlFeeName(),
                                        item.getWithdrawlFeeValue()))
                                .collect(Collectors.toList());

                        // Each iteration overwrites both fee fields, so with several entries only
                        // the last one in the response takes effect.
                        for (RepoWithdrawFee item : modifiedList) {
                            withdrawFeeId = item.getWithdrawlFeeId();
                            withdrawFeeValue = item.getWithdrawlFeeValue();
                        }

                        // Rupee amount watcher: it parses the typed amount and subtracts the fee
                        // value. It checks the gross amount against the rupee balance first, then
                        // requires a net of at least 90. An empty field is skipped.
                        edit_withdraw_value2.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                if (charSequence.length() >= 1) {
                                    double withdrawValueINR;
                                    try {
                                        withdrawValueINR = Double.valueOf(edit_withdraw_value2.getText().toString());
                                    } catch (NumberFormatException e) {
                                        // Text that does not parse, such as "." alone, returns
                                        // before the breakdown or the confirm listener is touched,
                                        // so both keep their previous state.
                                        return;
                                    }
                                    // Worked example with a fee value of "10". Typing 150 gives a
                                    // net of 140, which passes, so the rows read ₹150, - ₹10, ₹140
                                    // and the confirm card appears. Typing 95 gives a net of 85
                                    // and shows the minimum-amount error.
                                    double withdrawfinalInr = withdrawValueINR - Double.parseDouble(withdrawFeeValue);

                                    if (withdrawValueINR > primeCoinInr) {
                                        edit_withdraw_value2.setError("Insufficient Balance");
                                        paymentWithdraw.setText("-");
                                        paymentFee.setText("-");
                                        paymentRecieve.setText("-");
                                        withdrawConfirm.setVisibility(View.GONE);
                                        withdrawUnConfirm.setVisibility(View.VISIBLE);
                                    } else {
                                        if (withdrawfinalInr >= 90) {
                                            double withdrawINR = withdrawValueINR;
                                            String strwithdrawINR = formatNumberIndia(withdrawINR);
                                            double withdrawFeeINR = Double.parseDouble(withdrawFeeValue);
                                            String strwithdrawFeeINR = formatNumberIndia(withdrawFeeINR);
                                            double withdrawFinalINR = withdrawfinalInr;
                                            // Kept in a field because the confirm click sends this
                                            // formatted net with commas removed, for example
                                            // "1,140" becomes "1140".
                                            strwithdrawFinalINR = formatNumberIndia(withdrawFinalINR);

                                            paymentWithdraw.setText("\u20B9" + strwithdrawINR);
                                            paymentFee.setText("- \u20B9" + strwithdrawFeeINR);
                                            paymentRecieve.setText("\u20B9" + strwithdrawFinalINR);

                                            withdrawConfirm.setVisibility(View.VISIBLE);
                                            withdrawUnConfirm.setVisibility(View.GONE);

                                        } else {
                                            edit_withdraw_value2.setError("Min withdraw amount is \u20B990");
                                            paymentWithdraw.setText("-");
                                            paymentFee.setText("-");
                                            paymentRecieve.setText("-");
                                            withdrawConfirm.setVisibility(View.GONE);
                                            withdrawUnConfirm.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // The confirm click is set again on every parseable keystroke,
                                    // in both amount watchers. Whichever watcher ran last
                                    // therefore decides whether confirm sends a rupee payout or a
                                    // dollar payout.
                                    withdrawConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Get input values from user
                                            String value1 = edit_withdraw_value2.getText().toString().trim();
                                            // A send needs a non-empty amount plus either a UPI
                                            // name or all three bank fields. The address string
                                            // always carries all four values, empty or not, behind
                                            // fixed labels. An empty amount with a UPI name
                                            // present does nothing.
                                            String value2 = upiName.getText().toString().trim();
                                            String value3 = editBankName.getText().toString().trim();
                                            String value4 = editAccNo.getText().toString().trim();
                                            String value5 = editIfsc.getText().toString().trim();

                                            // Check if value1 is not empty and either value2 or values 3-5 are not empty
                                            if (!value1.isEmpty() && (!value2.isEmpty() || (!value3.isEmpty() && !value4.isEmpty() && !value5.isEmpty()))) {
                                                // Call the transaction API
                                                CallTransactionApi(strwithdrawFinalINR.replace(",", ""), "UPI: " + upiName.getText().toString() + " BankName: " + editBankName.getText().toString()
                                                        + " AccountNo: " + editAccNo.getText().toString() + " IFSC: " + editIfsc.getText().toString(), withdrawFeeId);
                                            } else {
                                                // Check if value2 is empty
                                                if (value2.isEmpty()) {
                                                    // Show UI elements and set error message
                                                    addUpiField.setVisibility(View.VISIBLE);
                                                    // An empty UPI name with incomplete bank fields
                                                    // opens the UPI form in its "Hide" state and puts
                                                    // the error on the UPI field; the bank fields get no
                                                    // error.
                                                    upiaddTxt.setText("Hide");
                                                    editUpiId.setError("Enter UPI");
                                                }
                                            }
                                        }
                                    });

                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }

                        });

                        // Dollar amount watcher: the fee is the fee value divided by 90 and is
                        // subtracted from the typed amount. The gross amount is checked against
                        // the dollar balance, then the net must be at least 1.
                        edit_withdraw_value.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                if (charSequence.length() >= 1) {
                                    double withdrawValueUSD;
                                    try {
                                        withdrawValueUSD = Double.valueOf(edit_withdraw_value.getText().toString());
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    // Worked example with a fee value of "45": the fee is 0.5, so
                                    // typing 10 gives a net of 9.5 and the rows read $10, - $0.50,
                                    // $9.50. Typing 1.2 gives a net of 0.7 and shows the $1
                                    // minimum error.
                                    double calculateUSD = Double.parseDouble(withdrawFeeValue) / 90;
                                    double withdrawfinalUsd = withdrawValueUSD - calculateUSD;

                                    double storeFinalUSD = withdrawfinalUsd;

                                    if (withdrawValueUSD > primeCoin) {
                                        edit_withdraw_value.setError("Insufficient Balance");
                                        paymentWithdraw.setText("-");
                                        paymentFee.setText("-");
                                        paymentRecieve.setText("-");
                                        withdrawConfirm.setVisibility(View.GONE);
                                        withdrawUnConfirm.setVisibility(View.VISIBLE);
                                    } else {
                                        if (storeFinalUSD >= 1) {
                                            double withdrawUSD = withdrawValueUSD;
                                            String strwithdrawUSD = formatNumberUsa(withdrawUSD);
                                            double withdrawFeeUSD = Double.parseDouble(withdrawFeeValue);
                                            double calculateUSD2 = withdrawFeeUSD / 90;
                                            String strwithdrawFeeUSD = formatNumberUsa(calculateUSD2);
                                            double withdrawFinalINR = withdrawfinalUsd;
                                            strwithdrawFinalUSD = formatNumberUsa(withdrawFinalINR);

                                            // For India each dollar row also shows that figure
                                            // times 90 in rupees, taken from the already rounded
                                            // display strings. In the example above the rows add
                                            // (₹900), (₹45) and (₹855). Commas are stripped from
                                            // the amount and net before parsing because
                                            // formatNumberUsa inserts grouping separators.
                                            if (str_countryCode.equals("India")) {
                                                double windrawINR = Double.parseDouble(strwithdrawUSD.replace(",", "")) * 90;
                                                String strwithdrawINR = formatNumberUsa(windrawINR);
                                                double windrawINR2 = Double.parseDouble(strwithdrawFeeUSD) * 90;
                                                String strwithdrawINR2 = formatNumberUsa(windrawINR2);
                                                double windrawINR3 = Double.parseDouble(strwithdrawFinalUSD.replace(",", "")) * 90;
                                                String strwithdrawINR3 = formatNumberUsa(windrawINR3);

                                                paymentWithdraw.setText("$" + strwithdrawUSD + " (\u20B9" + strwithdrawINR + ")");
                                                paymentFee.setText("- $" + strwithdrawFeeUSD + " (\u20B9" + strwithdrawINR2 + ")");
                                                paymentRecieve.setText("$" + strwithdrawFinalUSD + " (\u20B9" + strwithdrawINR3 + ")");
                                            } else {
                                                paymentWithdraw.setText("$" + strwithdrawUSD);
                                                paymentFee.setText("- $" + strwithdrawFeeUSD);
                                                paymentRecieve.setText("$" + strwithdrawFinalUSD);
                                            }

                                            withdrawConfirm.setVisibility(View.VISIBLE);
                                            withdrawUnConfirm.setVisibility(View.GONE);
                                        } else {
                                            edit_withdraw_value.setError("Min withdraw amount is $1");
                                            paymentWithdraw.setText("-");
                                            paymentFee.setText("-");
                                            paymentRecieve.setText("-");
                                            withdrawConfirm.setVisibility(View.GONE);
                                            withdrawUnConfirm.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // The dollar confirm sends the net dollar amount with the
                                    // wallet address, but only when the untrimmed address is at
                                    // least 42 characters; shorter input only sets an error on the
                                    // address field.
                                    withdrawConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String value1 = edit_wallet_address.getText().toString().trim();
                                            if (edit_wallet_address.getText().toString().length() >= 42) {
                                                CallTransactionApi(strwithdrawFinalUSD.replace(",", ""), "Wallet Address: " + edit_wallet_address.getText().toString(), withdrawFeeId);
                                            } else {
                                                edit_wallet_address.setError("Enter wallet address");
                                            }
                                        }
                                    });

                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }

                        });


                    } else {
                        // A body status other than 200 from the fee request shows the no-data
                        // banner, and no amount watchers are attached.
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                } else {
                    // Non-2xx fee responses show the generic banner.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelWithdrawFee> call, Throwable t) {
                // A failed fee request shows the no-server-response banner.
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));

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
     * Before a withdrawal is sent, fetches the user's "Withdrawal" transactions and passes the
     * date of the first entry to checkBlockStatus. An empty list or a non-200 body status passes
     * an empty string and still continues. Only an HTTP failure, a missing body or a network
     * failure stops the chain with a banner.
     */
    private void CallTransactionApi(String amountValue, String address, String withdrawFeeId) {
        Call<ModelTransaction> call = APIClient.getInstance().getApi().transactionfilter(str_userId, "Withdrawal");
        call.enqueue(new Callback<ModelTransaction>() {
            @Override
            public void onResponse(Call<ModelTransaction> call, Response<ModelTransaction> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelTransaction modelTransaction = response.body();
                    if (modelTransaction.getStatus() == 200) {
                        List<RepoTransaction> repoTransactions = response.body().getData();
                        if (repoTransactions == null) repoTransactions = new ArrayList<>();
                        // Copies each entry field by field into a new RepoTransaction; only the
                        // date of the first copy is used afterwards.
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
                        if (!modifiedList.isEmpty()) {
                            // Index 0 is taken as the server returns it; the list is not sorted
                            // here.
                            String getDate = modifiedList.get(0).getTransactionDate();
                            checkBlockStatus(getDate, amountValue, address, withdrawFeeId);
                        } else {
                            checkBlockStatus("", amountValue, address, withdrawFeeId);
                        }
                    } else {
                        checkBlockStatus("", amountValue, address, withdrawFeeId);
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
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
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));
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
     * Preference file and key for the local withdrawal block. The value is an epoch-millisecond
     * time, and 0 or absence means no block.
     */
    private static final String PREFS_NAME = "UserBlockPrefs";
    private static final String BLOCKED_UNTIL_KEY = "blockedUntil";

    /**
     * Three cases: no stored time sends the request; a time still in the future shows how many
     * whole days remain; a time already past sends the request and deletes the key.
     */
    private void checkBlockStatus(String getdate, String finalInput, String address, String withdrawFeeId) {
        SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        long blockedUntilMillis = sharedPreferences.getLong(BLOCKED_UNTIL_KEY, 0);
        long currentTime = System.currentTimeMillis();

        if (blockedUntilMillis == 0) {
            CallWithdrawRequestApi(getdate, finalInput, address, withdrawFeeId);
        } else if (currentTime < blockedUntilMillis) {
            // Integer division truncates. With 1.5 days left (129,600,000 ms) it gives 1, and
            // anything under one day gives 0, so the message can read "next 0 days".
            long remainingDays = (blockedUntilMillis - currentTime) / (1000 * 60 * 60 * 24);
            relay_errorMessage.setAnimation(slideDown);
            relay_errorMessage.setVisibility(View.VISIBLE);
            txt_errormessage.setText("Withdrawal is not permitted for the next " + remainingDays + " days!");
            relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    relay_errorMessage.setVisibility(View.GONE);
                }
            }, 4000);
        } else {
            // The key is removed right after the request is queued. Retrofit delivers the response
            // later on the main thread, so a success that writes a new block time is not erased by
            // this removal.
            CallWithdrawRequestApi(getdate, finalInput, address, withdrawFeeId);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(BLOCKED_UNTIL_KEY);
            editor.apply();
        }
    }

    /**
     * Sends the withdrawal with the user id, amount string, address string and fee id. On a 200
     * status it shows the success overlay and stores a block ending fifteen days later.
     */
    private void CallWithdrawRequestApi(String getdate, String finalInput, String address, String withdrawFeeId) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().withdrawRequest(str_userId, finalInput, address,withdrawFeeId);
        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {
                    ModelRegistration modelMyProfile = response.body();
                    if (modelMyProfile.getStatus() == 200) {
                        // The current time is formatted to minute precision in the default locale
                        // and parsed straight back. Seconds are dropped, so the block ends fifteen
                        // days after the start of the current minute. Calendar.add on DAY_OF_YEAR
                        // rolls over month and year ends.
                        dateString = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date());
                        getwithdrawSuccess();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                        if (dateString == null || dateString.isEmpty()) {
                            SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putLong(BLOCKED_UNTIL_KEY, 0);
                            editor.apply();
                        } else {
                            try {
                                Date startDate = sdf.parse(dateString);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(startDate);
                                calendar.add(Calendar.DAY_OF_YEAR, 15);
                                Date blockedUntil = calendar.getTime();

                                SharedPreferences sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putLong(BLOCKED_UNTIL_KEY, blockedUntil.getTime());
                                editor.apply();

                            } catch (ParseException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Invalid date format", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        // A body status other than 200 uses a fixed message instead of a string
                        // resource.
                        txt_errormessage.setText("Withdrawal can't be processed now. Please try again later.");
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));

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
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));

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
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(WithdrawActivities.this, R.color.alertcolor1));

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
     * Shows the success overlay and makes its OK button close the activity; the listener is set
     * again each time a withdrawal succeeds.
     */
    private void getwithdrawSuccess() {
        frame_successalert.setVisibility(View.VISIBLE);
        alert_successokay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                frame_successalert.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shared watcher for the bank fields. Only onTextChanged acts, so every insertion or deletion
     * re-runs the full check.
     */
    private class CustomTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkAllFieldsFilled();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Do nothing
        }
    }

    /**
     * Trims each field, so spaces alone do not count. When all three hold text, the submit
     * background and label switch to the active colours and the card becomes clickable.
     */
    private void checkAllFieldsFilled() {
        String bankName = editBankName.getText().toString().trim();
        String accNo = editAccNo.getText().toString().trim();
        String ifsc = editIfsc.getText().toString().trim();

        if (!bankName.isEmpty() && !accNo.isEmpty() && !ifsc.isEmpty()) {
            addBankBack.setBackgroundColor(Color.parseColor("#0F9E3A"));
            buttonTxt2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            submitBankID.setEnabled(true);
            submitBankID.setFocusable(true);
            submitBankID.setClickable(true);
        }
    }

    /**
     * Formats with the en-IN locale and exactly two decimals, then drops a trailing ".00": 90.5
     * becomes "90.50" and 140.0 becomes "140". Rounding to two places uses NumberFormat's default
     * HALF_EVEN mode, so 0.125 becomes "0.12".
     */
    public static String formatNumberIndia(double number) {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);
        // The ".00" test works because this locale uses a period as the decimal separator; the
        // substring cuts at that first period.
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }
        return formattedValue;
    }

    /**
     * Same as formatNumberIndia with US grouping: 1234.5 becomes "1,234.50" and 12.0 becomes "12".
     * Callers that parse the result back must strip commas first, as the dollar watcher and both
     * confirm clicks do.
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
}
