/*
 * Shows the transaction list for the user id handed to newInstance, fetched from the app's API
 * client with an optional transaction-type filter chosen from six tab-like buttons. onCreateView
 * reads the arguments and stored country, binds the views and wires the swipe-refresh and tab
 * listeners, while the first load comes from onResume, which the fragment lifecycle runs after
 * onCreateView. Every load goes through CallTransactionApi, which keeps one live Call, remembers
 * the requested type, and in its callback either rebuilds the adapter or shows the error panel.
 * Six per-tab counters toggle a tab between selected and deselected and zero each other, so at
 * most one tab is highlighted.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelTransaction;
import com.jalsania.fantasy.sports.pro.repository.RepoTransaction;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterTransactionAll;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each button in the row swaps between a red bold selected look and a grey normal look, and every
 * style change is paired with a new request.
 */
public class FragmentOtherTransaction extends Fragment {
    RecyclerView recyclerView;
    /**
     * Read from the "userId" argument and sent with every request; it stays null if the fragment
     * was created without arguments.
     */
    String str_userId;
    /**
     * Country preference handed to the adapter on each successful load, read once per view
     * creation.
     */
    String str_countryCode;
    FrameLayout shimmerLayout;
    TextView errorTitle, errorMessage;
    LinearLayout errorResponse;
    /**
     * Null until the first status-200 response; after that it is replaced by a new instance on
     * every successful load.
     */
    private AdapterTransactionAll adapterTransaction;
    /**
     * The most recent Call, kept only so the next request can cancel it before starting.
     */
    private Call<ModelTransaction> transactionCall;
    /**
     * Starts as "" so the first onResume loads the unfiltered list; updated on every request,
     * including swipe refresh and deselection.
     */
    private String lastTransactionType = "";
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout rel_snav_2, rel_snav_3, rel_snav_4, rel_snav_5, rel_snav_6, rel_snav_7;
    TextView menu_snav_2, menu_snav_3, menu_snav_4, menu_snav_5, menu_snav_6, menu_snav_7;
    /**
     * Counters are offset by one from the button numbers: clickCount belongs to rel_snav_2,
     * clickCount2 to rel_snav_3, and so on up to clickCount6 for rel_snav_7. Each only holds 0
     * (deselected) or 1 (selected) between clicks.
     */
    private int clickCount = 0;
    private int clickCount2 = 0;
    private int clickCount3 = 0;
    private int clickCount4 = 0;
    private int clickCount5 = 0;
    private int clickCount6 = 0;
    /**
     * Nothing in this class assigns filter, so the deselect branches reload with "", the same
     * unfiltered request that swipe-to-refresh makes.
     */
    String filter = "";

    /**
     * Stores the given id under "userId", the key onCreateView reads back, so the id survives
     * fragment re-creation through the arguments bundle.
     */
    public static Fragment newInstance(String str_otherUserIdVendor) {
        FragmentOtherTransaction fragment = new FragmentOtherTransaction();
        Bundle args = new Bundle();
        args.putString("userId", str_otherUserIdVendor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_othertransaction, container, false);

        // With no arguments str_userId keeps its previous value, which is null on a fresh
        // instance.
        if (getArguments() != null) {
            str_userId = getArguments().getString("userId");
        }
        // The preference file and key names must match the ones used where the country is saved,
        // otherwise str_countryCode comes back as whatever the helper returns for a missing key.
        SharedPreferencesHelper sharedPreferencesManager = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_countryCode = sharedPreferencesManager.getStringPreference("country");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        shimmerLayout = rootView.findViewById(R.id.shimmer_layout);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        errorResponse = rootView.findViewById(R.id.error_response_layout);
        errorMessage = rootView.findViewById(R.id.error_message);
        errorTitle = rootView.findViewById(R.id.error_title);
        rel_snav_2 = rootView.findViewById(R.id.rel_snav_2);
        rel_snav_3 = rootView.findViewById(R.id.rel_snav_3);
        rel_snav_4 = rootView.findViewById(R.id.rel_snav_4);
        rel_snav_5 = rootView.findViewById(R.id.rel_snav_5);
        rel_snav_6 = rootView.findViewById(R.id.rel_snav_6);
        rel_snav_7 = rootView.findViewById(R.id.rel_snav_7);
        menu_snav_2 = rootView.findViewById(R.id.menu_snav_2);
        menu_snav_3 = rootView.findViewById(R.id.menu_snav_3);
        menu_snav_4 = rootView.findViewById(R.id.menu_snav_4);
        menu_snav_5 = rootView.findViewById(R.id.menu_snav_5);
        menu_snav_6 = rootView.findViewById(R.id.menu_snav_6);
        menu_snav_7 = rootView.findViewById(R.id.menu_snav_7);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when the response arrives, so the
                // swipe only triggers the request.
                swipeRefreshLayout.setRefreshing(false);
                // Always reloads unfiltered; tab colours and click counters are left as they are.
                CallTransactionApi("");
            }
        });
        rel_snav_2.setOnClickListener(v -> {
            // Counter values drive the toggle: 0 becomes 1 on a first tap (select), 1 becomes 2 on
            // a second tap (deselect, then back to 0).
            clickCount++;
            switch (clickCount) {
                // Selecting: highlight this tab, request its type, grey the other five and zero
                // their counters. Example: tap Deposit (clickCount 0 to 1), then Entry fee
                // (clickCount2 0 to 1, clickCount reset to 0), then Entry fee again (clickCount2
                // to 2, all counters 0, unfiltered reload).
                case 1:
                    menu_snav_2.setTextColor(Color.parseColor("#E50914"));
                    menu_snav_2.setTypeface(null, Typeface.BOLD);
                    // The literal is sent unchanged as the type argument of the request and saved
                    // as lastTransactionType.
                    CallTransactionApi("Deposite");
                    menu_snav_3.setTextColor(Color.parseColor("#777777"));
                    menu_snav_3.setTypeface(null, Typeface.NORMAL);
                    menu_snav_4.setTextColor(Color.parseColor("#777777"));
                    menu_snav_4.setTypeface(null, Typeface.NORMAL);
                    menu_snav_5.setTextColor(Color.parseColor("#777777"));
                    menu_snav_5.setTypeface(null, Typeface.NORMAL);
                    menu_snav_6.setTextColor(Color.parseColor("#777777"));
                    menu_snav_6.setTypeface(null, Typeface.NORMAL);
                    menu_snav_7.setTextColor(Color.parseColor("#777777"));
                    menu_snav_7.setTypeface(null, Typeface.NORMAL);
                    // Zeroing the other counters means a later tap on another tab counts as a
                    // first tap and selects it, instead of being treated as a deselect.
                    clickCount2 = 0;
                    clickCount3 = 0;
                    clickCount4 = 0;
                    clickCount5 = 0;
                    clickCount6 = 0;
                    break;

                // Deselecting: only this tab is greyed because it is the only one highlighted,
                // then the list reloads with filter and every counter returns to 0.
                case 2:
                    menu_snav_2.setTextColor(Color.parseColor("#777777"));
                    menu_snav_2.setTypeface(null, Typeface.NORMAL);
                    CallTransactionApi(filter);
                    clickCount = 0;
                    clickCount2 = 0;
                    clickCount3 = 0;
                    clickCount4 = 0;
                    clickCount5 = 0;
                    clickCount6 = 0;
                    break;

                default:
                    clickCount = 0;
                    break;
            }
        });
        // Same toggle as rel_snav_2, driven by clickCount2 and requesting "Entry fee" on
        // selection.
        rel_snav_3.setOnClickListener(v -> {
            clickCount2++;
            switch (clickCount2) {
                case 1:
                    menu_snav_3.setTextColor(Color.parseColor("#E50914"));
                    menu_snav_3.setTypeface(null, Typeface.BOLD);
                    CallTransactionApi("Entry fee");
                    menu_snav_2.setTextColor(Color.parseColor("#777777"));
                    menu_snav_2.setTypeface(null, Typeface.NORMAL);
                    menu_snav_4.setTextColor(Color.parseColor("#777777"));
                    menu_snav_4.setTypeface(null, Typeface.NORMAL);
                    menu_snav_5.setTextColor(Color.parseColor("#777777"));
                    menu_snav_5.setTypeface(null, Typeface.NORMAL);
                    menu_snav_6.setTextColor(Color.parseColor("#777777"));
                    menu_snav_6.setTypeface(null, Typeface.NORMAL);
                    menu_snav_7.setTextColor(Color.parseColor("#777777"));
                    menu_snav_7.setTypeface(null, Typeface.NORMAL);
                    clickCount = 0;
                    clickCount3 = 0;
                    clickCount4 = 0;
                    clickCount5 = 0;
                    clickCount6 = 0;
                    break;

                case 2:
                    menu_snav_3.setTextColor(Color.parseColor("#777777"));
                    menu_snav_3.setTypeface(null, Typeface.NORMAL);
                    CallTransactionApi(filter);
                    clickCount2 = 0;
                    clickCount = 0;
                    clickCount3 = 0;
                    clickCount4 = 0;
                    clickCount5 = 0;
                    clickCount6 = 0;
                    break;

                default:
                    clickCount2 = 0;
                    break;
            }
        });
        // Same toggle driven by clickCount3, requesting "Earned commissions" on selection.
        rel_snav_4.setOnClickListener(v -> {
            clickCount3++;
            switch (clickCount3) {
                case 1:
                    menu_snav_4.setTextColor(Color.parseColor("#E50914"));
                    menu_snav_4.setTypeface(null, Typeface.BOLD);
                    CallTransactionApi("Earned commissions");
                    menu_snav_2.setTextColor(Color.parseColor("#777777"));
                    menu_snav_2.setTypeface(null, Typeface.NORMAL);
                    menu_snav_3.setTextColor(Color.parseColor("#777777"));
                    menu_snav_3.setTypeface(null, Typeface.NORMAL);
                    menu_snav_5.setTextColor(Color.parseColor("#777777"));
                    menu_snav_5.setTypeface(null, Typeface.NORMAL);
                    menu_snav_6.setTextColor(Color.parseColor("#777777"));
                    menu_snav_6.setTypeface(null, Typeface.NORMAL);
                    menu_snav_7.setTextColor(Color.parseColor("#777777"));
                    menu_snav_7.setTypeface(null, Typeface.NORMAL);
                    clickCount = 0;
                    clickCount2 = 0;
                    clickCount4 = 0;
                    clickCount5 = 0;
                    clickCount6 = 0;
                    break;

                case 2:
                    menu_snav_4.setTextColor(Color.parseColor("#777777"));
                    menu_snav_4.setTypeface(null, Typeface.NORMAL);
                    CallTransactionApi(filter);
                    clickCount3 = 0;
                    clickCount = 0;
                    clickCount2 = 0;
                    clickCount4 = 0;
                    clickCount5 = 0;
                    clickCount6 = 0;
                    break;

                default:
                    clickCount3 = 0;
                    break;
            }
        });
        // Same toggle driven by clickCount4, requesting "Winnings" on selection.
        rel_snav_5.setOnClickListener(v -> {
            clickCount4++;
            switch (clickCount4) {
                case 1:
                    menu_snav_5.setTextColor(Color.parseColor("#E50914"));
                    menu_snav_5.setTypeface(null, Typeface.BOLD);
                    CallTransactionApi("Winnings");
                    menu_snav_2.setTextColor(Color.parseColor("#777777"));
                    menu_snav_2.setTypeface(null, Typeface.NORMAL);
                    menu_snav_3.setTextColor(Color.parseColor("#777777"));
                    menu_snav_3.setTypeface(null, Typeface.NORMAL);
                    menu_snav_4.setTextColor(Color.parseColor("#777777"));
                    menu_snav_4.setTypeface(null, Typeface.NORMAL);
                    menu_snav_6.setTextColor(Color.parseColor("#777777"));
                    menu_snav_6.setTypeface(null, Typeface.NORMAL);
                    menu_snav_7.setTextColor(Color.parseColor("#777777"));
                    menu_snav_7.setTypeface(null, Typeface.NORMAL);
                    clickCount = 0;
                    clickCount2 = 0;
                    clickCount3 = 0;
                    clickCount5 = 0;
                    clickCount6 = 0;
                    break;

                case 2:
                    menu_snav_5.setTextColor(Color.parseColor("#777777"));
                    menu_snav_5.setTypeface(null, Typeface.NORMAL);
                    CallTransactionApi(filter);
                    clickCount3 = 0;
                    clickCount = 0;
                    clickCount2 = 0;
                    clickCount4 = 0;
                    clickCount5 = 0;
                    clickCount6 = 0;
                    break;

                default:
                    clickCount4 = 0;
                    break;
            }
        });
        // Same toggle driven by clickCount5, requesting "Refunds" on selection.
        rel_snav_6.setOnClickListener(v -> {
            clickCount5++;
            switch (clickCount5) {
                case 1:
                    menu_snav_6.setTextColor(Color.parseColor("#E50914"));
                    menu_snav_6.setTypeface(null, Typeface.BOLD);
                    CallTransactionApi("Refunds");
                    menu_snav_2.setTextColor(Color.parseColor("#777777"));
                    menu_snav_2.setTypeface(null, Typeface.NORMAL);
                    menu_snav_3.setTextColor(Color.parseColor("#777777"));
                    menu_snav_3.setTypeface(null, Typeface.NORMAL);
                    menu_snav_4.setTextColor(Color.parseColor("#777777"));
                    menu_snav_4.setTypeface(null, Typeface.NORMAL);
                    menu_snav_5.setTextColor(Color.parseColor("#777777"));
                    menu_snav_5.setTypeface(null, Typeface.NORMAL);
                    menu_snav_7.setTextColor(Color.parseColor("#777777"));
                    menu_snav_7.setTypeface(null, Typeface.NORMAL);
                    clickCount = 0;
                    clickCount2 = 0;
                    clickCount3 = 0;
                    clickCount4 = 0;
                    clickCount6 = 0;
                    break;

                case 2:
                    menu_snav_6.setTextColor(Color.parseColor("#777777"));
                    menu_snav_6.setTypeface(null, Typeface.NORMAL);
                    CallTransactionApi(filter);
                    clickCount3 = 0;
                    clickCount = 0;
                    clickCount2 = 0;
                    clickCount4 = 0;
                    clickCount5 = 0;
                    clickCount6 = 0;
                    break;

                default:
                    clickCount5 = 0;
                    break;
            }
        });
        // Same toggle driven by clickCount6, requesting "Withdrawal" on selection.
        rel_snav_7.setOnClickListener(v -> {
            clickCount6++;
            switch (clickCount6){
                case 1:
                    menu_snav_7.setTextColor(Color.parseColor("#E50914"));
                    menu_snav_7.setTypeface(null, Typeface.BOLD);
                    CallTransactionApi("Withdrawal");
                    menu_snav_2.setTextColor(Color.parseColor("#777777"));
                    menu_snav_2.setTypeface(null, Typeface.NORMAL);
                    menu_snav_3.setTextColor(Color.parseColor("#777777"));
                    menu_snav_3.setTypeface(null, Typeface.NORMAL);
                    menu_snav_4.setTextColor(Color.parseColor("#777777"));
                    menu_snav_4.setTypeface(null, Typeface.NORMAL);
                    menu_snav_5.setTextColor(Color.parseColor("#777777"));
                    menu_snav_5.setTypeface(null, Typeface.NORMAL);
                    menu_snav_6.setTextColor(Color.parseColor("#777777"));
                    menu_snav_6.setTypeface(null, Typeface.NORMAL);
                    clickCount = 0;
                    clickCount2 = 0;
                    clickCount3 = 0;
                    clickCount4 = 0;
                    clickCount5 = 0;
                    break;

                case 2:
                    menu_snav_7.setTextColor(Color.parseColor("#777777"));
                    menu_snav_7.setTypeface(null, Typeface.NORMAL);
                    CallTransactionApi(filter);
                    clickCount3 = 0;
                    clickCount = 0;
                    clickCount2 = 0;
                    clickCount4 = 0;
                    clickCount5 = 0;
                    clickCount6 = 0;
                    break;

                default:
                    clickCount6 = 0;
                    break;
            }
        });
        return rootView;
    }

    /**
     * Every return to the foreground refetches the list with the type of the last request.
     */
    @Override
    public void onResume() {
        super.onResume();
        CallTransactionApi(lastTransactionType);
    }

    /**
     * Fires an asynchronous request and cancels any earlier one still in flight, so the list
     * shows the result of the most recent request.
     */
    private void CallTransactionApi(String transactiontype) {
        // Cancelling makes the older call's callback take the onFailure path with isCanceled true,
        // which returns early, so a slow earlier response cannot overwrite the newer list or raise
        // an error panel.
        if (transactionCall != null) {
            transactionCall.cancel();
        }
        // transactionfilter receives the user id and the type string; "" is the value this class
        // uses for the unfiltered list.
        final Call<ModelTransaction> call = APIClient.getInstance().getApi().transactionfilter(str_userId,transactiontype);
        // Field and type are updated before enqueue so a request started from the callback or from
        // onResume sees this call as the one to cancel.
        transactionCall = call;
        lastTransactionType = transactiontype;
        call.enqueue(new Callback<ModelTransaction>() {
            @Override
            public void onResponse(@NonNull Call<ModelTransaction> call, @NonNull Response<ModelTransaction> response) {
                // Only an HTTP success with a parsed body reaches the status check; anything else
                // falls to the generic error branch.
                if (response.isSuccessful() && response.body() != null) {
                    ModelTransaction modelTransaction = response.body();
                    // The old rows are cleared before the status is checked, so a non-200 status
                    // leaves an empty list under the error panel rather than the previous results.
                    if (adapterTransaction != null) {
                        adapterTransaction.clearData();
                        adapterTransaction.notifyDataSetChanged();
                    }
                    // The status field inside the body decides between data and the empty-state
                    // message, separately from the HTTP status code.
                    if (modelTransaction.getStatus() == 200) {
                        shimmerLayout.setVisibility(View.GONE);
                        List<RepoTransaction> repoTransactions = response.body().getData();
                        // A missing data array is treated as an empty list, which shows an empty
                        // RecyclerView with the error panel hidden.
                        if (repoTransactions == null) {
                            repoTransactions = new ArrayList<>();
                        }
                        // Each server item is copied into a new RepoTransaction built from seven
                        // of its getters, so only those fields reach the adapter.
                        List<RepoTransaction> modifiedList = repoTransactions.stream()
                                .map(item -> new RepoTransaction(
                                        item.getTransactionType(),item.getAmount(),item.getAmountInr(),
                                        item.getCreditDebit(),item.getTransactionDate(),item.getTransactionLink(),item.getTransactionComment()))
                                .collect(Collectors.toList());
                        // A new adapter is built on each success instead of updating the old one,
                        // which is why the earlier one only needed clearing.
                        adapterTransaction = new AdapterTransactionAll(getContext(), modifiedList,str_countryCode);
                        // The layout manager is set on every successful load as well, replacing
                        // any earlier one.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterTransaction);
                        adapterTransaction.notifyDataSetChanged();
                        // Hides an error panel left visible by a previous failed or empty load.
                        errorResponse.setVisibility(View.GONE);
                    } else {
                        // A body with a non-200 status is shown as the empty-history message
                        // rather than as a failure.
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No Transaction Found...");
                        errorMessage.setText(" It looks like you haven’t made any transactions yet");
                        shimmerLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Non-2xx responses and empty bodies share the generic alert strings with
                    // network failures in onFailure.
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelTransaction> call, Throwable t) {
                // Cancellation comes only from a newer CallTransactionApi call, so the screen is
                // left for that newer request to update.
                if (call.isCanceled()) {
                    return;
                }
                // Real failures hide the loading placeholder and show the generic alert; the list
                // keeps whatever rows it last had, since nothing clears the adapter here.
                shimmerLayout.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);

            }
        });
    }
}
