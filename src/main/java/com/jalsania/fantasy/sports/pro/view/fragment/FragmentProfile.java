/*
 * Shows the signed-in user's profile screen: name, team, wallet balance, the latest five
 * transactions and share-link earnings, plus buttons that open other screens. onCreateView binds
 * the views, reads the user id and country from stored preferences, and wires the navigation and
 * popup buttons. onResume then starts three independent Retrofit calls, and their callbacks fill
 * the views in whatever order the responses arrive. The four navigation buttons share one
 * isClickEnabled flag, so a tap on any of them blocks all four for 1.5 seconds. The profile
 * callback also writes the balance back to preferences, and the share-details callback installs
 * the claim button's click behaviour.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelShareLink;
import com.jalsania.fantasy.sports.pro.model.ModelTransaction;
import com.jalsania.fantasy.sports.pro.repository.RepoTransaction;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.AddBalanceActivity;
import com.jalsania.fantasy.sports.pro.view.activity.ProfileUpdateActivity;
import com.jalsania.fantasy.sports.pro.view.activity.SellCoinActivities;
import com.jalsania.fantasy.sports.pro.view.activity.TransactionActivity;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterTransaction;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
 * The view fields are filled in onCreateView and read later by network callbacks. The fragment
 * lifecycle runs onCreateView before onResume, so the views exist by the time the calls are
 * started.
 */
public class FragmentProfile extends Fragment {

    TextView userName,teamName,initailName,txtTransactionTotal,transactionViewAll,transViewall,walletAmount,shareLinkEarned,shareLinkClick,frame_shareLinktxt1,frame_shareLinktxt2,frame_shareLinktxt3,frame_shareLinktxt4;
    ImageView profileImage,coinType,dwnpro_app_close;
    FrameLayout shimmerLayout,frame_shareLink;
    LinearLayout alertNotransaction;
    CardView updateBtn,withdrawBtn,addBalanceBtn;
    /**
     * Read once from the SaveUserPreferences store when the view is created. The user id is sent
     * with all three requests, and the country code is handed to the transaction adapter.
     */
    String str_userId,str_countryCode;
    RecyclerView recyclerView;
    RelativeLayout claim_shareLink,frame_shareLinkBtn1,frame_shareLinkBtn2,dwnpro_app,dwnpro_click;

    /**
     * Debounce flag shared by the transactions, withdraw, add-balance and update buttons. A tap
     * sets it to false, and a delayed main-thread task sets it back after 1500 ms, so a fast
     * double tap, even across two different buttons, starts only one activity.
     */
    private boolean isClickEnabled = true;

    /**
     * A new instance is built on each successful transaction response. It is kept in a field so
     * that the next response can clear the previous rows before replacing the adapter.
     */
    private AdapterTransaction adapterTransaction;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, as Fragment.onCreateView requires; the
        // framework attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_profile, container, false);

        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_userId = userPrefs.getStringPreference("userid");
        str_countryCode = userPrefs.getStringPreference("country");

        // Each time the view is built, bckTriggered in the backClicked preferences is reset to
        // "0". apply writes asynchronously, so the UI thread does not wait for disk.
        SharedPreferences sharedbackClicked = getActivity().getSharedPreferences("backClicked", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
        editorBckClick.putString("bckTriggered", "0");
        editorBckClick.apply();

        userName = root.findViewById(R.id.user_name);
        teamName = root.findViewById(R.id.team_name);
        initailName = root.findViewById(R.id.icon_text);
        profileImage = root.findViewById(R.id.img_profile);
        walletAmount = root.findViewById(R.id.wallet_amount);
        coinType = root.findViewById(R.id.img_coin_icon);
        recyclerView = root.findViewById(R.id.recycler_view);
        shimmerLayout = root.findViewById(R.id.shimmer_layout);
        alertNotransaction = root.findViewById(R.id.alert_notransaction);
        transactionViewAll = root.findViewById(R.id.trans_viewall);
        txtTransactionTotal = root.findViewById(R.id.trans_title);
        transViewall = root.findViewById(R.id.trans_viewall);
        updateBtn = root.findViewById(R.id.updateBtn);
        withdrawBtn = root.findViewById(R.id.withdrawBtn);
        addBalanceBtn = root.findViewById(R.id.addwalletBtn);
        shareLinkEarned = root.findViewById(R.id.shareLinkEarned);
        shareLinkClick = root.findViewById(R.id.shareLinkClick);

        claim_shareLink = root.findViewById(R.id.claim_shareLink);

        frame_shareLink = root.findViewById(R.id.frame_shareLink);
        frame_shareLinkBtn1 = root.findViewById(R.id.frame_shareLinkBtn1);
        frame_shareLinkBtn2 = root.findViewById(R.id.frame_shareLinkBtn2);
        frame_shareLinktxt1 = root.findViewById(R.id.frame_shareLinkTxt1);
        frame_shareLinktxt2 = root.findViewById(R.id.frame_shareLinkTxt2);
        frame_shareLinktxt3 = root.findViewById(R.id.frame_shareLinkTxt3);
        frame_shareLinktxt4 = root.findViewById(R.id.frame_shareLinktxt4);

        // The first popup button only hides the share-link popup; it keeps whatever text the popup
        // currently shows.
        frame_shareLinkBtn1.setOnClickListener(v -> {
            frame_shareLink.setVisibility(View.GONE);
        });

        dwnpro_app = root.findViewById(R.id.dwnpro_app);
        dwnpro_app_close = root.findViewById(R.id.dwnpro_app_close);
        dwnpro_click =  root.findViewById(R.id.dwnpro_app_btn);

        dwnpro_app_close.setOnClickListener(v -> {
            dwnpro_app.setVisibility(View.GONE);
        });

        // Hides the download banner first, then opens the web page with ACTION_VIEW, so any
        // installed browser can handle it.
        dwnpro_click.setOnClickListener(v -> {
            dwnpro_app.setVisibility(View.GONE);
            String websiteUrl = "https://download.example/";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(websiteUrl));
            startActivity(intent);
        });

        // Each of the four navigation handlers follows the same pattern: check the shared flag,
        // start the target activity, apply the slide-in-from-right animation if the fragment is
        // still attached, then re-enable taps after 1.5 seconds.
        transViewall.setOnClickListener(v->{
            if (isClickEnabled) {
                isClickEnabled = false;
                Intent intent = new Intent(getContext(), TransactionActivity.class);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                // Posted to the main looper so the flag is reset on the UI thread, the same thread
                // the click handlers read it from.
                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 1500);
            }
        });

        withdrawBtn.setOnClickListener(v -> {
            if (isClickEnabled) {
                isClickEnabled = false;
                Intent intent = new Intent(getContext(), SellCoinActivities.class);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 1500);
            }
        });

        addBalanceBtn.setOnClickListener(v -> {
            if (isClickEnabled) {
                isClickEnabled = false;
                Intent intent = new Intent(getContext(), AddBalanceActivity.class);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 1500);
            }
        });

        updateBtn.setOnClickListener(v -> {
            if (isClickEnabled) {
                isClickEnabled = false;
                Intent intent = new Intent(getContext(), ProfileUpdateActivity.class);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 1500);
            }
        });


        return root;
    }

    /**
     * Runs every time the fragment becomes visible again, for example on return from the
     * add-balance or update screens. All three sections are therefore refreshed with current
     * server data, and the calls are not ordered relative to each other.
     */
    public void onResume()
    {
        super.onResume();
        CallMyProfileApi(str_userId);
        CallTransactionApi(str_userId);
        CallShareDetails(str_userId);
    }

    /**
     * Fetches the profile, stores the two balance strings, fills the name fields, gives the avatar
     * a random tint and shows the balance in the currency that matches the user's country. Error
     * responses and network failures fall back to the placeholder name "Playmaker".
     */
    private void CallMyProfileApi(String userID) {
            Call<ModelMyProfile> call = APIClient.getInstance().getApi().myprofileApi(userID);
            call.enqueue(new Callback<ModelMyProfile>() {
                @Override
                public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {
                    // The callback can arrive after the fragment has been detached. Without a
                    // context, the view and resource calls below cannot run, so the response is
                    // dropped.
                    if (getContext() == null) {
                        return;
                    }
                    if(response.isSuccessful())
                    {
                        ModelMyProfile modelMyProfile = response.body();

                        // A successful HTTP response can still carry an application status; only
                        // 200 is treated as a found profile, and any other value shows "User not
                        // found".
                        if(modelMyProfile.getStatus() == 200) {
                            // The balance is kept for the join screen's entry-fee check.
                            Map<String, String> balance = new HashMap<>();
                            balance.put("primeCoin", modelMyProfile.getData().getPrimeCoins());
                            balance.put("primeCoinInr", modelMyProfile.getData().getPrimeCoinsInr());
                            new SharedPreferencesHelper(getContext(), "SaveUserPreferences").setStringPreferences(balance);
                            userName.setText(modelMyProfile.getData().getUserName());
                            teamName.setText(modelMyProfile.getData().getTeamName());
                            initailName.setText(modelMyProfile.getData().getUserName());

                            // The colour table comes from app resources. A new colour is picked on
                            // every refresh, so the avatar tint can change each time the screen
                            // resumes.
                            int[] androidColors = getContext().getResources().getIntArray(R.array.androidcolors);
                            Random random = new Random();
                            // Pick a second random index that differs from the first one
                            int firstIndex = random.nextInt(androidColors.length);
                            int randomIndex = firstIndex;
                            while (randomIndex == firstIndex) {
                                randomIndex = random.nextInt(androidColors.length);

                            }

                            // The chosen int is formatted as a hex string and parsed back to a
                            // colour int, which is then drawn over the rounded drawable with
                            // SRC_ATOP so only the drawable's opaque pixels are tinted.
                            String colorcode = String.format("#%06x", androidColors[randomIndex]);
                            profileImage.setImageResource(R.drawable.roundcorner_button);
                            profileImage.setColorFilter(Color.parseColor(colorcode), PorterDuff.Mode.SRC_ATOP);

                            // Users whose profile country is "India" see the INR balance with the
                            // rupee coin icon; everyone else sees the primeCoins balance with the
                            // dollar coin icon.
                            if (modelMyProfile.getData().getCountry().equals("India")) {
                                // A null or literal "0" value shows "0" directly and skips
                                // parsing. Any other value is parsed as a double and formatted, so
                                // "2500" displays as "2,500".
                                if (modelMyProfile.getData().getPrimeCoinsInr() == null ||  modelMyProfile.getData().getPrimeCoinsInr().equals("0")) {
                                    walletAmount.setText("0");
                                } else {
                                    double getamountInr = Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr());
                                    String valueInr =  formatNumberIndia(getamountInr);
                                    walletAmount.setText(valueInr);
                                }

                                Glide.with(getContext()).load(R.drawable.prime_rupee_coins).into(coinType);
                            }
                            else {
                                if (modelMyProfile.getData().getPrimeCoins() == null || modelMyProfile.getData().getPrimeCoins().equals("0")) {
                                    walletAmount.setText("0");
                                } else {
                                    double getamountUsd = Double.parseDouble(modelMyProfile.getData().getPrimeCoins());
                                    String valueUsd =  formatNumberUsa(getamountUsd);
                                    walletAmount.setText(valueUsd);
                                }

                                // The dollar icon load skips both Glide caches, so the drawable is
                                // decoded again on each refresh.
                                Glide.with(getContext())
                                        .load(R.drawable.prime_dollor_coins)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .into(coinType);
                            }
                        }
                        else
                        {
                            userName.setText("Playmaker");
                            teamName.setText("User not found");
                            initailName.setText("P");
                        }
                    }
                    else
                    {
                        // Reached when the HTTP status is not successful; onFailure below handles
                        // network errors with the same placeholder text.
                        userName.setText("Playmaker");
                        teamName.setText("Something went wrong");
                        initailName.setText("P");
                    }
                }

                @Override
                public void onFailure(Call<ModelMyProfile> call, Throwable t) {
                    userName.setText("Playmaker");
                    teamName.setText("Something went wrong");
                    initailName.setText("P");
                }
            });
    }


    /**
     * Loads the full transaction history, shows at most five rows and puts the full count in the
     * header. The shimmer placeholder is hidden on every outcome, and the empty-state alert
     * replaces the list whenever the status is not 200, the body is missing or the call fails.
     */
    private void CallTransactionApi(String str_userId) {
        Call<ModelTransaction> call = APIClient.getInstance()
                .getApi()
                .transactionhistory(str_userId);

        call.enqueue(new Callback<ModelTransaction>() {
            @Override
            public void onResponse(Call<ModelTransaction> call, Response<ModelTransaction> response) {
                // Both checks are needed, because a successful HTTP response can still have a null
                // body.
                if (response.isSuccessful() && response.body() != null) {
                    ModelTransaction modelTransaction = response.body();

                    // Clear previous data and notify the adapter
                    if (adapterTransaction != null) {
                        adapterTransaction.clearData();
                        adapterTransaction.notifyDataSetChanged();
                    }

                    // A null data list is treated as empty. The list then shows no rows, the
                    // header reads "Total Transactions (0)" and the empty-state alert stays
                    // hidden.
                    if (modelTransaction.getStatus() == 200) {
                        shimmerLayout.setVisibility(View.GONE);

                        // Get the list of transaction data
                        List<RepoTransaction> repoTransactions = response.body().getData();
                        if (repoTransactions == null) {
                            repoTransactions = new ArrayList<>();
                        }

                        // Copy each transaction into a new list
                        List<RepoTransaction> modifiedList = repoTransactions.stream().map(item ->
                                new RepoTransaction(
                                        item.getTransactionType(),
                                        item.getAmount(),
                                        item.getAmountInr(),
                                        item.getCreditDebit(),
                                        item.getTransactionDate(),
                                        item.getTransactionLink(),
                                        item.getTransactionComment()
                                )
                        ).collect(Collectors.toList());

                        // subList is a view over modifiedList, bounded with min so that short
                        // lists work. For example, 12 transactions give rows 0 to 4, and 3 give
                        // all three.
                        List<RepoTransaction> limitedList = modifiedList.subList(0, Math.min(modifiedList.size(), 5));

                        // Initialize the adapter with the updated data
                        adapterTransaction = new AdapterTransaction(getContext(), limitedList, str_countryCode);
                        // The layout manager and adapter are replaced on each response rather than
                        // reused, so rows from a previous refresh cannot remain.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterTransaction);
                        adapterTransaction.notifyDataSetChanged();

                        // The header counts every transaction, not only the five rows shown.
                        int totalTransaction = modifiedList.size();
                        // For example, with 12 transactions the header reads "Total Transactions
                        // (12)" while five rows are visible.
                        txtTransactionTotal.setText("Total Transactions (" + totalTransaction + ")");

                        alertNotransaction.setVisibility(View.GONE);
                        transactionViewAll.setVisibility(View.VISIBLE);
                    } else {
                        // Handle the case where no transactions are available
                        transactionViewAll.setVisibility(View.GONE);
                        alertNotransaction.setVisibility(View.VISIBLE);
                        shimmerLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Handle the case where the API response was not successful
                    transactionViewAll.setVisibility(View.GONE);
                    alertNotransaction.setVisibility(View.VISIBLE);
                    shimmerLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelTransaction> call, Throwable t) {
                // Handle the API call failure
                shimmerLayout.setVisibility(View.GONE);
                alertNotransaction.setVisibility(View.VISIBLE);
                transactionViewAll.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Formats an amount with the en-IN locale and exactly two decimals, rounding with
     * NumberFormat's default half-even mode. A whole result drops its ".00", so 250.0 becomes
     * "250", 250.5 becomes "250.50", and 0.004 becomes "0.00" and then "0".
     */
    public static String formatNumberIndia(double number) {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        // Format the number as a string
        String formattedValue = formatter.format(number);

        // Remove decimal point if it is .00
        if (formattedValue.endsWith(".00")) {
            // Cuts at the first '.', which is the decimal separator here because the locale's
            // grouping uses commas.
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }
    /**
     * Same rules as formatNumberIndia with US grouping: 1500.0 becomes "1,500.00" and then
     * "1,500", while 1500.5 stays "1,500.50".
     */
    public static String formatNumberUsa(double number) {
        Locale usaLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        // Format the number as a string
        String formattedValue = formatter.format(number);

        // Remove decimal point if it is .00
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }


    /**
     * Loads the share-link statistics, shows the click count and the earned amount in rupees, and
     * replaces the claim button's listener. The listener keeps the three parsed values from this
     * response until the next resume fetches new ones.
     */
    private void CallShareDetails(String userID) {
        Call<ModelShareLink> call = APIClient.getInstance().getApi().urlShareDetails(userID);
        call.enqueue(new Callback<ModelShareLink>() {
            @Override
            public void onResponse(Call<ModelShareLink> call, Response<ModelShareLink> response) {
                // The three counts arrive as strings and are parsed with Double.parseDouble, so a
                // non-numeric value throws inside this callback.
                if(response.isSuccessful()) {
                    ModelShareLink modelSellerList = response.body();

                    String shareClick = String.valueOf(modelSellerList.getClickCount());
                    shareLinkClick.setText(shareClick);

                    double getShareValue = Double.parseDouble(modelSellerList.getShareCoins());
                    double getReferaValue = Double.parseDouble(modelSellerList.getReferalCount());
                    double getActualReferaValue = Double.parseDouble(modelSellerList.getActualReferal());

                    // The earned amount is always formatted with the Indian locale and a rupee
                    // sign, whatever the user's country.
                    String valueInr =  formatNumberIndia(getShareValue);
                    shareLinkEarned.setText("₹"+valueInr);

                    // The checks are tried in order. Under 1000 share coins shows the popup's
                    // existing text. From 1000 up, a referral count below 100 together with an
                    // actual-referral count below 20 turns the popup into a proof request. Any
                    // other case shows the download banner. For example, 1500 coins with 50 and 10
                    // gives the proof request, and 1500 coins with 150 referrals gives the banner.
                    claim_shareLink.setOnClickListener(v -> {
                        if(getShareValue < 1000)
                        {
                            frame_shareLink.setVisibility(View.VISIBLE);
                        }
                        else if(getReferaValue < 100 && getActualReferaValue < 20)
                        {
                            frame_shareLink.setVisibility(View.VISIBLE);
                            frame_shareLinktxt1.setText("Alert");
                            frame_shareLinktxt2.setText("We have detected suspicious activity in your account, indicating fake or spam clicks. To verify the legitimacy of your actions, we require you to submit documentation or evidence demonstrating the genuineness of your interactions.");
                            frame_shareLinktxt3.setText("Please provide proof to support your account activity, such as:\n- Screenshot of your advertising campaign setup\n- Details of your promotional strategy\n- Relevant analytics data");
                            // Rewrites the popup's text and buttons in place: the dismiss button
                            // is hidden and the submit button is shown. Later popups keep this
                            // content until the view is inflated again.
                            frame_shareLinktxt3.setGravity(Gravity.LEFT);
                            frame_shareLinkBtn1.setVisibility(View.GONE);
                            frame_shareLinkBtn2.setVisibility(View.VISIBLE);
                            frame_shareLinktxt4.setText("Submit Proof");
                            // Opens an email draft tagged as proof, then hides the popup, whether
                            // or not an email app was found.
                            frame_shareLinkBtn2.setOnClickListener(view -> {
                                sendEmail("proof");
                                frame_shareLink.setVisibility(View.GONE);
                            });
                        }
                        else {
                            dwnpro_app.setVisibility(View.VISIBLE);
                        }
                    });
                }
                else
                {
                    // Both counters fall back to "0" on an unsuccessful HTTP status, and onFailure
                    // does the same for network errors.
                    shareLinkEarned.setText("0");
                    shareLinkClick.setText("0");
                }
            }
            @Override
            public void onFailure(Call<ModelShareLink> call, Throwable t) {
                shareLinkEarned.setText("0");
                shareLinkClick.setText("0");
            }
        });
    }

    /**
     * Builds an email draft whose subject includes the stored user id. The subject wording depends
     * on whether the argument is "proof".
     */
    private void sendEmail(String getDtata) {
        String recipientEmail = "contact@mailbox.example";
        String subject;
        if(getDtata.equals("proof")) {
            subject = "Submitting Proof For UserId:" + str_userId;
        }
        else {
            subject = "Claiming Link Click Amount For UserId:" + str_userId;
        }

        try {
            URLEncoder.encode(subject, "UTF-8");
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the subject
            // goes in EXTRA_SUBJECT rather than in the URI.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipientEmail, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);


            // If no app can handle the intent, nothing starts and no message is shown, which
            // avoids an ActivityNotFoundException. requireActivity throws if the fragment is
            // detached.
            if (emailIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(emailIntent);
            }
        } catch (UnsupportedEncodingException e) {
            // URLEncoder.encode with a charset name declares UnsupportedEncodingException, so this
            // catch is required for the method to compile.
            e.printStackTrace();
        }
    }

}
