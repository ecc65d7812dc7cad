/*
 * Runs the screen where a user lists wallet coins for sale to a UPI ID, and shows other sellers'
 * open listings, the user's own listings and completed sales. onCreate binds the views, reads the
 * user ID and country from preferences, wires the listeners and fetches the public and own seller
 * lists; onResume fetches the profile, which writes the wallet balance text that checkFields later
 * parses. The amount watcher and the UPI submit handler both end in checkFields, which decides
 * whether the sell button appears; that button calls CallSellCoinRequestApi. The Retrofit
 * callbacks share the flags str_check1, str_check2 and str_check3 and the counters listvalue and
 * listvalue1 to choose which list cards and empty-state views show. An own listing is withdrawn by
 * tapping its row, which binds the confirm button through SetRestoreCoin before CallRestoreCoin
 * runs.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.model.ModelSellerList;
import com.jalsania.fantasy.sports.pro.model.ModelSoldList;
import com.jalsania.fantasy.sports.pro.repository.RepoSellerList;
import com.jalsania.fantasy.sports.pro.repository.RepoSoldList;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterSellerList;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterSoldList;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps every widget as a field because the Retrofit callbacks, the preset-chip listeners and the
 * inner AdapterSellerUserList all update the same views after onCreate has returned. Nothing is
 * saved across recreation, so a rotation reruns onCreate, which fetches the two seller lists
 * again.
 */
public class SellCoinActivities extends AppCompatActivity {

    /**
     * error_response_layout2 is the empty-state view of the seller card and error_response_layout3
     * that of the sold card; CheckData and CheckData2 each swap one of them against its list
     * header.
     */
    LinearLayout error_response_layout2,error_response_layout3,
            tabHolder,addUpiField;
    RelativeLayout addupidBack, relay_errorMessage, relay_errorBackground,leaderboard_header,
            leaderboard_header2,successOkay,displayUPI;
    /**
     * Loaded once in onCreate and reused as the entry animation of every error banner raised by
     * the network callbacks.
     */
    Animation slideDown;
    /**
     * Read once in onCreate from the "SaveUserPreferences" store. It is sent with the profile,
     * sell, own-list and restore calls, and it is compared with each row's seller ID to drop the
     * user's own rows from the public list.
     */
    String str_userId;
    ImageView img_errorclose,imgBackarrow,coinIcon,upiCancel;
    TextView buttonTxt,txt_errormessage,txtWalletBal,successAlertTxt1,successAlertTxt2,upiaddTxt,
            inr_click_txt,crypto_click_txt,upiName;
    /**
     * btnSellCoin is shown or hidden by checkFields and by the amount watcher. sellerList and
     * soldList are the two list cards; the tab buttons and CheckListSize/CheckListSize2 switch
     * their visibility.
     */
    CardView btnSellCoin,sellerList,soldList,submitUpiID;
    /**
     * sellcoinValue holds the amount to sell. edit_upiCoin receives a copy of each submitted UPI
     * ID and is the sell request's fallback source. editUpiId is the entry field whose text length
     * enables or disables the submit button.
     */
    EditText sellcoinValue,editUpiId,edit_upiCoin;
    LinearLayout defaultCoin1,defaultCoin2,defaultCoin3,defaultCoin4,
            defaultCoin5,defaultCoin6,inr_click,crypto_click;
    LinearLayout upiAdd;

    /**
     * successAlert is one dialog reused for sell success, both restore outcomes and the non-India
     * notice, and each caller fills in its texts. confirmRestore is the withdraw confirmation
     * opened from a row of the user's own listings.
     */
    FrameLayout successAlert,confirmRestore;
    TextView restoreCancel,restoreConfirm;
    /**
     * Inner adapter for the user's own listings, rebuilt on every own-list fetch; it is an inner
     * class so its rows can open confirmRestore and call SetRestoreCoin.
     */
    private AdapterSellerUserList adapterSellerUserList;
    private AdapterSellerList adapterSellerList;
    private AdapterSoldList adapterSoldList;
    ProgressBar progressBar,progressBar2;
    RecyclerView recyclerView,recyclerViewUser,recyclerViewSold;
    /**
     * Lottie view in the shared dialog; it is set to the caution animation only by the non-India
     * notice and by a refused restore.
     */
    LottieAnimationView frameIcon;
    /**
     * 1 when the public seller list still has rows after the user's own rows are removed, else 0;
     * listvalue1 is the same for the own-list call. The two calls finish in either order, so each
     * callback passes the other's last value to CheckListSize, and the starting 0 lets whichever
     * call returns first decide alone until the other arrives.
     */
    int listvalue =0;
    int listvalue1 =0;
    /**
     * Store "SaveUPIID", whose key "upiId" holds the saved UPI ID; an empty string there counts as
     * no saved ID, the same as a missing key, because every read defaults to "".
     */
    SharedPreferences sharedPreferencesUPI;
    /**
     * In-memory copy of the saved UPI ID, loaded in onCreate and cleared by the remove button. The
     * sell button sends it when it is non-empty and otherwise sends the text of edit_upiCoin.
     */
    String getUPIID;

    /**
     * Set to "1" when a list call returns a non-200 status; str_check1 and str_check2 are read by
     * CheckData, str_check3 by CheckData2.
     */
    String str_check1 = "";
    String str_check2 = "";
    String str_check3 = "";
/**
 * Country read from preferences in onCreate; the value "India" turns on the UPI balance check and
 * the sell request, and any other value leads to the availability notice.
 */
String str_countryCode;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(SellCoinActivities.this, R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_coin_activities);

        // Makes system back behave like the toolbar arrow: it finishes the screen with the same
        // reversed slide animation, so both exits look alike.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Reads from the same store and keys ("userid", "country") that CallCheckMyProfileApi
        // writes, so the values reflect the last successful profile fetch on any screen that
        // writes this store.
        SharedPreferencesHelper sharedPreferencesUserInfo = new SharedPreferencesHelper(
                SellCoinActivities.this, "SaveUserPreferences");
        str_userId = sharedPreferencesUserInfo.getStringPreference("userid");
        str_countryCode = sharedPreferencesUserInfo.getStringPreference("country");

        // Each ID below must exist in activity_sell_coin_activities; findViewById returns null for
        // an ID that is not in the inflated layout, and the first use of that field would then
        // fail.
        imgBackarrow = findViewById(R.id.img_backarrow);
        relay_errorMessage = findViewById(R.id.error_response_layout);
        slideDown = AnimationUtils.loadAnimation(SellCoinActivities.this, R.anim.slide_down);
        relay_errorBackground = findViewById(R.id.error_response_background);
        txt_errormessage = findViewById(R.id.error_message);
        img_errorclose = findViewById(R.id.error_close);
        coinIcon = findViewById(R.id.img_coin_icon);
        txtWalletBal = findViewById(R.id.txt_wallet_totalBalance);
        sellcoinValue = findViewById(R.id.edit_sellcoin_value);
        successAlert = findViewById(R.id.successAlert);
        successOkay = findViewById(R.id.successOkay);

        defaultCoin1 = findViewById(R.id.default_coin1);
        defaultCoin2 = findViewById(R.id.default_coin2);
        defaultCoin3 = findViewById(R.id.default_coin3);
        defaultCoin4 = findViewById(R.id.default_coin4);
        defaultCoin5 = findViewById(R.id.default_coin5);
        defaultCoin6 = findViewById(R.id.default_coin6);
        btnSellCoin = findViewById(R.id.btnSellCoin);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerViewUser = findViewById(R.id.recyclerViewUser);
        progressBar = findViewById(R.id.idPBLoading);
        sellerList = findViewById(R.id.sellerList);
        soldList = findViewById(R.id.soldList);
        recyclerViewSold = findViewById(R.id.recyclerViewSold);
        progressBar2 = findViewById(R.id.idPBLoading2);
        frameIcon = findViewById(R.id.frameIcon);
        edit_upiCoin = findViewById(R.id.edit_upiCoin);
         tabHolder = findViewById(R.id.tabHolder);
        error_response_layout3 = findViewById(R.id.error_response_layout3);
        leaderboard_header2 = findViewById(R.id.leaderboard_header2);
        confirmRestore = findViewById(R.id.confirmRestore);
        restoreCancel = findViewById(R.id.restoreCancel);
        restoreConfirm = findViewById(R.id.restoreConfirm);
        successAlertTxt1 = findViewById(R.id.frameTitle);
        successAlertTxt2 = findViewById(R.id.frameSubtxt);
        inr_click_txt = findViewById(R.id.inr_click_txt);
        crypto_click_txt = findViewById(R.id.crypto_click_txt);
        crypto_click = findViewById(R.id.crypto_click);
        inr_click = findViewById(R.id.inr_click);
        upiAdd = findViewById(R.id.upi_add);
        upiaddTxt = findViewById(R.id.upi_addTxt);
        addUpiField = findViewById(R.id.addupi_Field);
        displayUPI = findViewById(R.id.display_upi);
        editUpiId = findViewById(R.id.edit_upidid);
        leaderboard_header = findViewById(R.id.leaderboard_header);
        upiCancel = findViewById(R.id.upi_cancel);
        upiName = findViewById(R.id.upi_name);
        error_response_layout2 = findViewById(R.id.error_response_layout2);

        submitUpiID = findViewById(R.id.add_upid);
        // The submit button starts fully inert (disabled, not clickable, not focusable); the
        // editUpiId watcher turns all three on once the field holds at least one character.
        submitUpiID.setEnabled(false);
        submitUpiID.setClickable(false);
        submitUpiID.setFocusable(false);
        submitUpiID.setLongClickable(false);
        addupidBack = findViewById(R.id.add_upid_background);
        buttonTxt = findViewById(R.id.buttonTxt);

        // With a saved ID, the screen opens on the display row showing that ID instead of the
        // entry field; with none, the layout's default visibility applies.
        sharedPreferencesUPI = getSharedPreferences("SaveUPIID", MODE_PRIVATE);
        getUPIID = sharedPreferencesUPI.getString("upiId", "");

        if (!getUPIID.isEmpty()) {

            upiName.setText(getUPIID);
            addUpiField.setVisibility(View.GONE);
            displayUPI.setVisibility(View.VISIBLE);
        }

        // Uses the label text itself as the toggle state: "Add" opens the entry row and relabels
        // it "Hide", and any other label closes the row and relabels it "Add". The remove and
        // submit handlers set the label too, so it keeps matching the row's visibility.
        upiAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(upiaddTxt.getText().toString().equals("Add")){

                    addUpiField.setVisibility(View.VISIBLE);
                    upiaddTxt.setText("Hide");
                }
                else {
                    addUpiField.setVisibility(View.GONE);
                    upiaddTxt.setText("Add");
                }
            }
        });

        // Removing the ID stores "" so every later read treats it as absent. The sell button is
        // hidden because checkFields needs a UPI ID before it can show it again, and the entry row
        // is opened with the label "Hide" to match.
        upiCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedPreferencesUPI = getSharedPreferences("SaveUPIID", MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedPreferencesUPI.edit();
                editor.putString("upiId", "");
                editor.apply();
                // Forget the removed UPI ID so a later sale uses the newly entered one
                getUPIID = "";
                btnSellCoin.setVisibility(View.GONE);
                addUpiField.setVisibility(View.VISIBLE);
                displayUPI.setVisibility(View.GONE);
                upiaddTxt.setText("Hide");
            }
        });

        // The only validity check is that the text contains '@'. For example, "name@bank" is
        // accepted and "namebank" gets the "Invalid UPI ID" error. An accepted ID hides the
        // keyboard, is saved, is copied into edit_upiCoin and replaces the entry row with the
        // display row.
        submitUpiID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (editUpiId.getText().toString().contains("@")) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    sharedPreferencesUPI = getSharedPreferences("SaveUPIID", MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedPreferencesUPI.edit();
                    editor.putString("upiId", editUpiId.getText().toString());
                    editor.apply();

                    // Copies the ID into edit_upiCoin, which the sell button sends whenever
                    // getUPIID is empty.
                    edit_upiCoin.setText(editUpiId.getText().toString());
                    // Re-evaluates the button only when the amount field carries no error, so a
                    // pending range or step error keeps the sell button hidden after an ID is
                    // added.
                    if (sellcoinValue.getError() == null) {
                        checkFields(editUpiId.getText().toString());
                    }

                    upiName.setText(editUpiId.getText().toString());
                    // Clearing the entry field also fires its watcher's zero-length branch, which
                    // disables the submit button again.
                    editUpiId.setText("");
                    addUpiField.setVisibility(View.GONE);
                    displayUPI.setVisibility(View.VISIBLE);
                    upiaddTxt.setText("Add");
                } else {
                    editUpiId.setError("Invalid UPI ID");
                }
            }
        });

        // Enables the submit button exactly while the field is non-empty. For example, deleting
        // the last character drops the length to 0 and restores the disabled colours, while typing
        // one character switches to the enabled colours and makes the button clickable and
        // focusable.
        editUpiId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

        // Second tab: highlights itself, shows the seller card and hides the sold card. It makes
        // no request, because the seller lists load in onCreate and reload from the dialog's OK
        // button.
        crypto_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                inr_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
                inr_click_txt.setTextColor(Color.BLACK);
                crypto_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.black));
                crypto_click_txt.setTextColor(Color.WHITE);
                sellerList.setVisibility(View.VISIBLE);
                soldList.setVisibility(View.GONE);

            }
        });
        // First tab: highlights itself, hides the seller card, shows the sold card and fetches the
        // sold list again on every tap, because nothing else loads that list.
        inr_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                inr_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.black));
                inr_click_txt.setTextColor(Color.WHITE);
                crypto_click.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
                crypto_click_txt.setTextColor(Color.BLACK);
                sellerList.setVisibility(View.GONE);
                soldList.setVisibility(View.VISIBLE);
                CallSoldListApi();
            }
        });

        // Only hides the dialog; restoreConfirm keeps the listener last bound by SetRestoreCoin,
        // which the next row tap replaces.
        restoreCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmRestore.setVisibility(View.GONE);
            }
        });

        imgBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        // Each of the six preset chips highlights itself, resets the other five and writes its
        // amount (100 through 600). setText fires the amount watcher, which validates the value
        // and may call checkFields. Moving the cursor to the end lets further typing append to the
        // amount.
        defaultCoin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_color_background));

                defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));

                sellcoinValue.setText("100");
                sellcoinValue.setSelection(sellcoinValue.getText().length());
            }
        });

        defaultCoin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
            public void onClick(View view) {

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
            public void onClick(View view) {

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
            public void onClick(View view) {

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
            public void onClick(View view) {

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

        // Validates the amount on every edit. Empty text clears the error and hides the button.
        // Text that is not an int, such as "12a" or a value beyond the int range, gets "Invalid
        // number". A value outside 100–2000 gets the range error, and a value that is not a
        // multiple of 100 gets the step error. Only a value that passes all of these reaches
        // checkFields.
        sellcoinValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputStr = s.toString();
                if (!inputStr.isEmpty()) {
                    try {
                        int input = Integer.parseInt(inputStr);
                        // Range test, both ends inclusive. For example, 2000 passes and 2100
                        // fails, and 50 fails here before the step test runs.
                        if (input < 100 || input > 2000) {
                            sellcoinValue.setError("Value must be between 100 and 2000");
                            // Every failing branch clears the chip highlights, since the typed
                            // value no longer matches a selected chip, and hides the sell button.
                            defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                            btnSellCoin.setVisibility(View.GONE);

                        } else if (input % 100 != 0) {
                            sellcoinValue.setError("Value must be 100, 200, 300, 400 "
                                    + ",500 - 2000");
                            defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                            defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                            btnSellCoin.setVisibility(View.GONE);

                        } else {
                            sellcoinValue.setError(null);

                            // Reads the UPI ID from preferences rather than getUPIID, so an ID
                            // saved by the submit handler in this session is seen here.
                            sharedPreferencesUPI = getSharedPreferences("SaveUPIID", MODE_PRIVATE);

                            String getUPI = sharedPreferencesUPI.getString("upiId", "");

                            checkFields(getUPI);
                        }
                    } catch (NumberFormatException e) {
                        sellcoinValue.setError("Invalid number");
                        defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));
                        btnSellCoin.setVisibility(View.GONE);
                        // Handle the case where the input is not a valid integer
                    }
                } else {
                    // Clearing the field is not an error, but with no amount there is nothing to
                    // sell, so the button hides.
                    sellcoinValue.setError(null);
                    btnSellCoin.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // For India, the button is disabled before the request so repeated taps cannot send
        // duplicates; both callbacks of CallSellCoinRequestApi re-enable it. Any other country
        // gets the caution dialog and no request is made.
        btnSellCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(str_countryCode.equals("India")){
                    btnSellCoin.setEnabled(false);
                    if (getUPIID.isEmpty()) {
                        CallSellCoinRequestApi(edit_upiCoin.getText().toString(), sellcoinValue.getText().toString());
                    } else {
                        CallSellCoinRequestApi(getUPIID, sellcoinValue.getText().toString());
                    }
                }else {
                    frameIcon.setAnimation(R.raw.caution_icon);
                    successAlert.setVisibility(View.VISIBLE);
                    successAlertTxt1.setText("Request cannot be processed");
                    successAlertTxt2.setText("The SellCoin function is available only for Indian users.");
                }

            }
        });

        // The same OK button closes the sell-success, restore and non-India dialogs. Each close
        // refetches the balance and both seller lists, so a new or withdrawn listing and the
        // changed balance appear without leaving the screen.
        successOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CallCheckMyProfileApi(str_userId);
                CallSellerListApi();
                CallSellerListUserApi();
                successAlert.setVisibility(View.GONE);
            }
        });

        // Initial load of both seller cards. The sold list waits for a tap on its tab, and the
        // profile loads in onResume, which runs after onCreate.
        CallSellerListApi();
        CallSellerListUserApi();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, for example back from OtherProfileActivity, so the
        // wallet balance that checkFields compares against stays current.
        CallCheckMyProfileApi(str_userId);
    }

    /**
     * Decides whether the sell button shows. For India, both the given UPI ID and the amount must
     * be non-empty, and the amount must be strictly below the wallet balance: with balance 500, an
     * amount of 500 gets "Insufficient balance" and 400 shows the button. For other countries the
     * button always shows, and tapping it leads to the notice instead of a request.
     */
    private void checkFields(String upiID) {

        if(str_countryCode.equals("India")){
            String upiValue = upiID;
            String sellValue = sellcoinValue.getText().toString();

            if (!upiValue.isEmpty() && !sellValue.isEmpty()) {

                // The balance text is grouped with commas by the formatters below. For example,
                // "1,25,000" becomes "125000" before parsing. The text must already hold a number
                // written by CallCheckMyProfileApi; Double.parseDouble throws
                // NumberFormatException on anything else.
                String walletBalance = txtWalletBal.getText().toString().replace(",", "");

                double balance = Double.parseDouble(walletBalance);
                double balance2 = Double.parseDouble(sellcoinValue.getText().toString());

                if (balance2 >= balance) {
                    sellcoinValue.setError("Insufficient balance");
                    btnSellCoin.setVisibility(View.GONE);

                } else {
                    btnSellCoin.setVisibility(View.VISIBLE);
                }
            } else {
                btnSellCoin.setVisibility(View.GONE);
            }
        }else {
            btnSellCoin.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Fetches the profile for the given user ID. On HTTP success with status 200 it saves the
     * profile fields and fills the balance. A non-200 status, an HTTP error and a network failure
     * each show the error banner with their own message.
     */
    private void CallCheckMyProfileApi(String userID) {

        Call<ModelMyProfile> call = APIClient.getInstance().getApi().myprofileApi(userID);

        // Retrofit runs the request in the background and delivers these callbacks on the Android
        // main thread, which is why they can update views directly.
        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {

                if (response.isSuccessful()) {
                    ModelMyProfile modelMyProfile = response.body();

                    if (modelMyProfile.getStatus() == 200) {

                        // These keys overwrite the ones onCreate reads from "SaveUserPreferences",
                        // so other screens reading that store see the refreshed profile.
                        Map<String, String> data = new HashMap<>();
                        data.put("userid", String.valueOf(modelMyProfile.getData().getUserId()));
                        data.put("emailid", modelMyProfile.getData().getEmailId());
                        data.put("country", modelMyProfile.getData().getCountry());
                        data.put("inviteCode", modelMyProfile.getData().getInvitationCode());
                        data.put("teamName", modelMyProfile.getData().getTeamName());
                        data.put("state", modelMyProfile.getData().getState());
                        data.put("country", modelMyProfile.getData().getCountry());

                        SharedPreferencesHelper sharedPreferencesUserInfo = new SharedPreferencesHelper(
                                SellCoinActivities.this, "SaveUserPreferences");
                        sharedPreferencesUserInfo.setStringPreferences(data);

                        // The country from the response picks the coin field and format. India
                        // uses the INR field with Indian grouping and the rupee coin icon; any
                        // other country uses the other field with US grouping and the dollar icon.
                        // A null value or the exact string "0" shows "0".
                        if (modelMyProfile.getData().getCountry().equals("India")){
                            if (modelMyProfile.getData().getPrimeCoinsInr() != null && !modelMyProfile.getData().getPrimeCoinsInr().equals("0")) {
                                // A value such as "125000.5" parses to 125000.5, which
                                // formatNumberIndia turns into "1,25,000.50".
                                double getamountInr = Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr());

                                String valueInr = formatNumberIndia(getamountInr);
                                txtWalletBal.setText(valueInr);
                            } else {
                                txtWalletBal.setText("0");
                            }
                            coinIcon.setImageResource(R.drawable.prime_rupee_coins);
                        } else  {
                            if (modelMyProfile.getData().getPrimeCoins() != null && !modelMyProfile.getData().getPrimeCoins().equals("0")) {
                                double getamountUsd = Double.parseDouble(modelMyProfile.getData().getPrimeCoins());

                                String valueUsd = formatNumberUsa(getamountUsd);
                                txtWalletBal.setText(valueUsd);
                            } else {
                                txtWalletBal.setText("0");
                            }
                            coinIcon.setImageResource(R.drawable.prime_dollor_coins);
                        }

                    } else {
                        // Error banner: it slides in, its background is tinted with the alert
                        // colour, and after 4000 ms a posted runnable hides it. The no-argument
                        // Handler binds to the looper of the thread that creates it, which is the
                        // main thread inside this callback.
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.
                                getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
                    relay_errorBackground.setBackgroundTintList(ContextCompat.
                            getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
                relay_errorBackground.setBackgroundTintList(ContextCompat.
                        getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
     * Sends the user ID, UPI ID and amount as a new sell listing. A status 200 reply opens the
     * success dialog and resets the form; every other outcome shows a banner. Both callbacks
     * re-enable the sell button first, which pairs with the disable done in the button's click
     * handler.
     */
    private void CallSellCoinRequestApi(String strUPIId, String strCoinValue) {

        Call<ModelRegistration> call = APIClient.getInstance().getApi().sellRequest(str_userId, strUPIId, strCoinValue);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                btnSellCoin.setEnabled(true);
                if (response.isSuccessful()) {

                    ModelRegistration modelMyProfile = response.body();

                    if (modelMyProfile.getStatus() == 200) {
                        successAlert.setVisibility(View.VISIBLE);

                        successAlertTxt1.setText("Submitted successfully ");
                        successAlertTxt2.setText("Your request to add seller list was successful. You will receive payment to UPI ID linked Bank account within a hour to maximum one day generally");

                        // The user now has at least one own listing, so the seller card shows its
                        // list header instead of the empty-state view.
                        error_response_layout2.setVisibility(View.GONE);
                        leaderboard_header.setVisibility(View.VISIBLE);

                        // Clearing the amount fires the watcher's empty branch, which hides the
                        // sell button until a new amount is entered; the chips are reset below to
                        // match.
                        sellcoinValue.setText("");
                        defaultCoin1.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin2.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin3.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin4.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin5.setBackground(getResources().getDrawable(R.drawable.border_background));
                        defaultCoin6.setBackground(getResources().getDrawable(R.drawable.border_background));

                    } else {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText("Sell coin can't be processed now. Please try again later.");
                        relay_errorBackground.setBackgroundTintList(ContextCompat.
                                getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
                    relay_errorBackground.setBackgroundTintList(ContextCompat.
                            getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
                btnSellCoin.setEnabled(true);
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.
                        getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
     * Fetches the public seller list. A status 200 reply fills recyclerView and updates listvalue;
     * a non-200 status sets str_check1 and runs CheckData; an HTTP error or a network failure only
     * shows a banner.
     */
    private void CallSellerListApi() {

        Call<ModelSellerList> call = APIClient.getInstance().getApi().sellerList();

        call.enqueue(new Callback<ModelSellerList>() {
            @Override
            public void onResponse(Call<ModelSellerList> call, Response<ModelSellerList> response) {

                if (response.isSuccessful()) {
                    ModelSellerList modelMyProfile = response.body();

                    if (modelMyProfile.getStatus() == 200) {

                        progressBar.setVisibility(View.GONE);

                        List<RepoSellerList> repoSellerLists;
                        // A missing data array is treated as an empty list, so the steps below and
                        // the size check work without a null test.
                        if (modelMyProfile.getData() != null) {
                            repoSellerLists = modelMyProfile.getData();
                        } else {
                            repoSellerLists = new ArrayList<>(); // Initialize with an empty list
                        }

                        // Drops the user's own listings, which appear separately in
                        // recyclerViewUser. For example, three rows, one of them the user's, leave
                        // two rows, and listvalue becomes 1.
                        repoSellerLists.removeIf(item -> str_userId.equals(item.getSellerID()));

                        // Copies each row into a new RepoSellerList built from its list ID, seller
                        // ID, UPI ID, selling coin and user name; the adapter receives these
                        // copies.
                        List<RepoSellerList> modifiedList = repoSellerLists.stream()
                                .map(item -> new RepoSellerList(item.getListID(),
                                        item.getSellerID(),item.getUpiID(),
                                        item.getSellingCoin(),
                                        item.getUserName()))
                                .collect(Collectors.toList());

                        // A new adapter is built on every fetch, so a refresh replaces the whole
                        // list. Tapping a row opens OtherProfileActivity for that row's seller.
                        adapterSellerList = new AdapterSellerList(getApplicationContext(),
                                modifiedList, new AdapterSellerList.OnItemClickListener() {
                            @Override
                            public void onItemClick(RepoSellerList match) {

                                Intent intent = new Intent(getApplicationContext(), OtherProfileActivity.class);
                                intent.putExtra("userId", match.getSellerID());

                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        });

                        recyclerView.setLayoutManager(new LinearLayoutManager(SellCoinActivities.this,
                                LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterSellerList);
                        adapterSellerList.notifyDataSetChanged();

                        // The size is taken after the filter, so a list holding only the user's
                        // own rows counts as empty here.
                        if(repoSellerLists.size() == 0){
                            listvalue = 0;
                            CheckListSize(listvalue,listvalue1);
                        }else {
                            listvalue = 1;
                            CheckListSize(listvalue,listvalue1);
                        }

                    } else {
                        str_check1 = "1";
                        CheckData();
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.
                            getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
                relay_errorBackground.setBackgroundTintList(ContextCompat.
                        getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
     * Fetches completed sales for the sold card. A status 200 reply fills recyclerViewSold with
     * every returned row, without filtering by user, and hides the spinner and the empty-state
     * view.
     */
    private void CallSoldListApi() {

        Call<ModelSoldList> call = APIClient.getInstance().getApi().soldList();

        call.enqueue(new Callback<ModelSoldList>() {
            @Override
            public void onResponse(Call<ModelSoldList> call, Response<ModelSoldList> response) {

                if (response.isSuccessful()) {
                    ModelSoldList modelMyProfile = response.body();

                    if (modelMyProfile.getStatus() == 200) {
                        error_response_layout3.setVisibility(View.GONE);
                        progressBar2.setVisibility(View.GONE);

                        List<RepoSoldList> repoSellerLists;
                        if (modelMyProfile.getData() != null) {
                            repoSellerLists = modelMyProfile.getData();
                        } else {
                            repoSellerLists = new ArrayList<>(); // Initialize with an empty list
                        }

                        // Copies each row into a new RepoSoldList built from the selling coin,
                        // seller name, buyer name, request time, buyer ID and seller ID.
                        List<RepoSoldList> modifiedList = repoSellerLists.stream()
                                .map(item -> new RepoSoldList(
                                        item.getSellingCoin(),
                                        item.getSellerName(),item.getBuyserName(),
                                        item.getRequesTime(),
                                        item.getBuyerID(),
                                        item.getSellerID()))
                                .collect(Collectors.toList());

                        // Tapping a sold row opens the seller's profile, not the buyer's, through
                        // the row's seller ID.
                        adapterSoldList = new AdapterSoldList(getApplicationContext(),
                                modifiedList, new AdapterSoldList.OnItemClickListener() {
                            @Override
                            public void onItemClick(RepoSoldList match) {

                                Intent intent = new Intent(getApplicationContext(), OtherProfileActivity.class);
                                intent.putExtra("userId", match.getSellerID());

                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        });

                        recyclerViewSold.setLayoutManager(new LinearLayoutManager(SellCoinActivities.this,
                                LinearLayoutManager.VERTICAL, false));
                        recyclerViewSold.setAdapter(adapterSoldList);
                        adapterSoldList.notifyDataSetChanged();

                        // Passes the sold list's own emptiness; the seller-list flags are left
                        // untouched.
                        if(repoSellerLists.size() == 0){
                            CheckListSize2(0,0);
                        }else {
                            CheckListSize2(1,0);
                        }

                    } else {
                        // Sets the sold list's own str_check3 flag, read only by CheckData2.
                        str_check3 = "1";
                        CheckData2();
                        // CheckData2 has already hidden the spinner when the flag is "1"; this
                        // repeats that step after the call.
                        progressBar2.setVisibility(View.GONE);
                    }
                } else {
                    // On an HTTP error the sold list and spinner are hidden before the banner, so
                    // the card shows neither stale rows nor an endless spinner.
                    recyclerViewSold.setVisibility(View.GONE);
                    progressBar2.setVisibility(View.GONE);
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.
                            getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelSoldList> call, Throwable t) {
                progressBar2.setVisibility(View.GONE);
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.
                        getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
     * Fetches the current user's own listings. A status 200 reply fills recyclerViewUser through
     * AdapterSellerUserList and updates listvalue1; a non-200 status sets str_check2, runs
     * CheckData and hides the list.
     */
    private void CallSellerListUserApi() {

        Call<ModelSellerList> call = APIClient.getInstance().getApi().sellerListUser(str_userId);

        call.enqueue(new Callback<ModelSellerList>() {
            @Override
            public void onResponse(Call<ModelSellerList> call, Response<ModelSellerList> response) {

                if (response.isSuccessful()) {
                    ModelSellerList modelMyProfile = response.body();

                    if (modelMyProfile.getStatus() == 200) {

                        recyclerViewUser.setVisibility(View.VISIBLE);

                        List<RepoSellerList> repoSellerLists;
                        if (modelMyProfile.getData() != null) {
                            repoSellerLists = modelMyProfile.getData();
                        } else {
                            repoSellerLists = new ArrayList<>(); // Initialize with an empty list
                        }

                        List<RepoSellerList> modifiedList = repoSellerLists.stream()
                                .map(item -> new RepoSellerList(item.getListID(),
                                        item.getSellerID(),item.getUpiID(),
                                        item.getSellingCoin(),
                                        item.getUserName()))
                                .collect(Collectors.toList());

                        // Built with the activity as context. The adapter reads its colour array
                        // from that context's resources, and its rows open this activity's
                        // confirmRestore dialog.
                        adapterSellerUserList = new AdapterSellerUserList(SellCoinActivities.this, modifiedList);

                        recyclerViewUser.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                                LinearLayoutManager.VERTICAL, false));
                        recyclerViewUser.setAdapter(adapterSellerUserList);
                        adapterSellerUserList.notifyDataSetChanged();

                        // An empty own list sets listvalue1 to 0. CheckListSize then hides the
                        // seller card only if the public list was also empty when it last
                        // reported.
                        if(repoSellerLists.size() == 0){
                            listvalue1 = 0;
                            CheckListSize(listvalue,listvalue1);
                            adapterSellerUserList.notifyDataSetChanged();
                        }else {
                            listvalue1 = 1;
                            CheckListSize(listvalue,listvalue1);
                        }

                    } else {
                        str_check2 = "1";
                        CheckData();
                        recyclerViewUser.setVisibility(View.GONE);
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.
                            getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
                relay_errorBackground.setBackgroundTintList(ContextCompat.
                        getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
     * The seller card shows its empty-state view only when both seller calls have answered with a
     * non-200 status. For example, if the public call fails its status but the own-list call has
     * not, str_check2 is still "" and the header stays visible. The card itself is forced visible
     * so the empty-state view can be seen.
     */
    private void CheckData(){
        if (str_check1.equals("1") && str_check2.equals("1")) {
            sellerList.setVisibility(View.VISIBLE);
            leaderboard_header.setVisibility(View.GONE);
            error_response_layout2.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        } else {
            leaderboard_header.setVisibility(View.VISIBLE);
            error_response_layout2.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void CheckData2(){
        // Reads the sold list's own flag, set by a non-200 sold-list reply.
        if (str_check3.equals("1")) {
            // Forces the card visible, because an earlier CheckListSize2 may have hidden it, and
            // the empty-state view inside it must show.
            soldList.setVisibility(View.VISIBLE);
            leaderboard_header2.setVisibility(View.GONE);
            error_response_layout3.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.GONE);
            recyclerViewSold.setVisibility(View.GONE);
        } else {
            leaderboard_header2.setVisibility(View.VISIBLE);
            error_response_layout3.setVisibility(View.GONE);
            progressBar2.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the seller card only when both inputs are 0. For example, (0, 1) with an empty public
     * list but own listings present keeps the card visible, while (0, 0) hides it.
     */
    private void CheckListSize(int value1,int value2){
        if (value1 == 0 && value2 == 0) {
            sellerList.setVisibility(View.GONE);
        } else {
            sellerList.setVisibility(View.VISIBLE);
           }
    }

    /**
     * Same rule for the sold card, fed with the sold list's emptiness and 0.
     */
    private void CheckListSize2(int value1,int value2){
        if (value1 == 0 && value2 == 0) {
            soldList.setVisibility(View.GONE);
        } else {
            soldList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter for the user's own listings. Each row shows a name, an amount and a coloured avatar,
     * and its restore area opens the withdraw confirmation. It works directly on the list passed
     * in, which clearData empties and getData returns.
     */
    public class AdapterSellerUserList extends RecyclerView.Adapter<AdapterSellerUserList.CustomViewHolder> {

        private Context context;
        private List<RepoSellerList> repoSellerLists;
        private int[] androidColors;
        private Random random;
        String countryCode;
        public AdapterSellerUserList(Context context,
                                     List<RepoSellerList> repoSellerLists) {
            this.context = context;
            this.repoSellerLists = repoSellerLists;

            // Without a context the colour array stays null; onBindViewHolder reads its length, so
            // this adapter needs a non-null context.
            if (context != null) {
                androidColors = context.getResources().getIntArray(R.array.androidcolors);
            }
            // One Random per adapter; each bind draws a new colour, so a row that is rebound
            // during scrolling can change its avatar colour.
            random = new Random();

        }

        public void clearData() {
            if (repoSellerLists != null) repoSellerLists.clear();
        }

        public List<RepoSellerList> getData() {
            return repoSellerLists;
        }

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            View view;

            view = layoutInflater.inflate(R.layout.item_sellerlistuser, parent, false);

            return new CustomViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, final int position) {

            // The avatar text view receives the full user name, the same text as the name view.
            holder.txtIntial.setText(repoSellerLists.get(position).getUserName());
            holder.txtUserName.setText(repoSellerLists.get(position).getUserName());
            holder.txtSellAmount.setText(repoSellerLists.get(position).getSellingCoin());

            // nextInt(length) gives an index from 0 to length - 1, so the array must hold at least
            // one colour; nextInt(0) throws IllegalArgumentException.
            int randomIndex = random.nextInt(androidColors.length);
            int randomAndroidColor = androidColors[randomIndex];
            // %06x pads to at least six hex digits. A colour with full alpha, such as 0xFF112233,
            // prints as its eight-digit two's-complement form "ff112233", and parseColor reads
            // "#ff112233" as ARGB. A value below 0x1000000, such as 0x00ABCD, becomes "#00abcd",
            // which parseColor reads as RGB.
            String colorCode = String.format("#%06x", randomAndroidColor);

            // Tints the rounded drawable with the chosen colour; SRC_ATOP paints the colour only
            // where the drawable has pixels.
            holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
            holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);

            // Shows the confirmation and binds its confirm button to this row's list ID and coin
            // amount. Both steps run in one click, so the button is bound before the user can
            // press it.
            holder.clickRestore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmRestore.setVisibility(View.VISIBLE);
                    SetRestoreCoin(repoSellerLists.get(position).getListID(),
                            repoSellerLists.get(position).getSellingCoin());
                }
            });
        }

        @Override
        public int getItemCount() {

            // The count comes straight from the shared list, so clearing it through clearData
            // empties the view after a data-change notification.
            return repoSellerLists.size();
        }

        /**
         * Caches the row's child views once per inflated row so binding does not search the layout
         * again.
         */
        class CustomViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            ImageView imgProfile,imgIcon;
            TextView txtIntial,txtUserName,txtSellAmount;
            LinearLayout clickRestore;

            CustomViewHolder(View view) {
                super(view);
                mView = view;

                imgProfile = view.findViewById(R.id.img_profile);
                imgIcon = view.findViewById(R.id.img_coin_value);
                txtIntial = view.findViewById(R.id.icon_text);
                txtUserName = view.findViewById(R.id.username);
                txtSellAmount = view.findViewById(R.id.txt_sellamount);
                clickRestore = view.findViewById(R.id.clickRestore);
            }
        }
    }

    /**
     * Replaces the confirm button's listener on every row tap, so a confirmation always withdraws
     * the most recently tapped row. The confirm click hides the dialog and then sends the restore.
     */
    private void SetRestoreCoin(String coinListId, String restoreCoin) {
        restoreConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmRestore.setVisibility(View.GONE);
                CallRestoreCoin(coinListId, restoreCoin);
            }
        });
    }

    /**
     * Asks the server to return a listing's coins to the wallet. A status 200 reply shows the
     * success dialog; any other status shows the caution dialog saying another user has requested
     * the coins. Lists and balance refresh only when the dialog's OK button is pressed.
     */
    private void CallRestoreCoin(String coinlistId,String sellingCoin) {

        Call<ModelRegistration> call = APIClient.getInstance().getApi().restoreCoin(coinlistId,str_userId,sellingCoin);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {
                    ModelRegistration modelMyProfile = response.body();

                    if (modelMyProfile.getStatus() == 200) {

                        successAlert.setVisibility(View.VISIBLE);

                        successAlertTxt1.setText("Restore SuccessFul");
                        successAlertTxt2.setText("Your coins have been successfully restored to your account.");

                    } else {
                        frameIcon.setAnimation(R.raw.caution_icon);
                        successAlert.setVisibility(View.VISIBLE);
                        successAlertTxt1.setText("Restore cannot be processed");
                        successAlertTxt2.setText("Your coin has been requested by another user for purchase.");
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.
                            getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
                relay_errorBackground.setBackgroundTintList(ContextCompat.
                        getColorStateList(SellCoinActivities.this, R.color.alertcolor1));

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
     * Formats a balance for Indian users with lakh-style grouping and two decimals, then drops a
     * ".00" ending. For example, 1234567.5 gives "12,34,567.50", and 125000.0 gives "1,25,000".
     */
    public static String formatNumberIndia(double number) {
        // Define the Indian locale
        Locale indianLocale = new Locale("en", "IN");

        // Get the NumberFormat instance for the Indian locale
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);

        // Set the maximum and minimum fraction digits to 2 (for decimal places)
        formatter.setMaximumFractionDigits(2);
        // With both limits at 2, a fraction always prints two digits: 12.5 gives "12.50" rather
        // than "12.5". NumberFormat rounds half-even, so 99.999 becomes "100.00" and then "100".
        formatter.setMinimumFractionDigits(2);

        // Format the number
        String formattedValue = formatter.format(number);

        // Remove ".00" if present
        if (formattedValue.endsWith(".00")) {
            // Grouping uses commas, so the first '.' is the decimal separator and cutting there
            // keeps only the integer part with its grouping.
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        // checkFields strips the commas again before parsing this text.
        return formattedValue;
    }

    /**
     * Same steps with US grouping in threes. For example, 1234567.5 gives "1,234,567.50", and
     * 2000.0 gives "2,000" after the ".00" is removed.
     */
    public static String formatNumberUsa(double number) {
        // Define the US locale
        Locale usaLocale = Locale.US;

        // Get the NumberFormat instance for the US locale
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);

        // Set the maximum and minimum fraction digits to 2 (for decimal places)
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        // Format the number
        String formattedValue = formatter.format(number);

        // Remove ".00" if present
        if (formattedValue.endsWith(".00")) {
            // As in formatNumberIndia, the first '.' is the decimal point, so the integer part
            // keeps its comma grouping.
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

}
