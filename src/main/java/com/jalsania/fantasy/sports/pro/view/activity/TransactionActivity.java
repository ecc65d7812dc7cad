/*
 * Shows the transaction history for the user id kept in the "SaveUserPreferences" store, and lets
 * six tabs narrow the list by a filter string. onCreate reads the user id and country code and
 * wires back navigation, pull-to-refresh and the tabs, but sends no request itself; the first load
 * comes from onResume. Every tab tap, refresh and resume goes through CallTransactionApi, which
 * records the request in lastCall and lastFilter and lets only that call's callback touch the
 * views. Each tab keeps its own tap counter, and a tap on one tab resets the other counters, so at
 * most one tab is highlighted at a time.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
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

public class TransactionActivity extends AppCompatActivity{
    ImageView imgBackarrow;
    RecyclerView recyclerView;
    FrameLayout shimmerLayout;
    LinearLayout errorResponse;
    TextView errorMessage, errorTitle;
    SwipeRefreshLayout swipeRefreshLayout;
    private AdapterTransactionAll adapterTransaction;
    RelativeLayout rel_snav_2, rel_snav_3, rel_snav_4, rel_snav_5, rel_snav_6, rel_snav_7;
    TextView menu_snav_2, menu_snav_3, menu_snav_4, menu_snav_5, menu_snav_6, menu_snav_7;

    /**
     * One tap counter per tab: clickCount for rel_snav_2, clickCount2 for rel_snav_3, and so on up
     * to clickCount6 for rel_snav_7. A counter is 1 while its tab is highlighted and 0 otherwise,
     * because every tap either leaves only the tapped tab at 1 or resets all six to 0.
     */
    private int clickCount = 0;
    private int clickCount2 = 0;
    private int clickCount3 = 0;
    private int clickCount4 = 0;
    private int clickCount5 = 0;
    private int clickCount6 = 0;
    /**
     * The field filter starts as "" and nothing in this class assigns it again, so every
     * CallTransactionApi(filter) in the listeners sends the same value as the refresh's
     * CallTransactionApi(""). Inside CallTransactionApi the parameter of the same name hides this
     * field.
     */
    String str_userId, str_countryCode, filter = "";
    /**
     * Filter of the most recent request, stored before the call is sent, so onResume repeats it
     * even if that request failed; it is still "" at the first resume.
     */
    private String lastFilter = "";
    /**
     * The most recently enqueued call; both callbacks compare their own call against it by
     * reference and drop the result when they differ.
     */
    private Call<ModelTransaction> lastCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);


        // The user id is sent with every request, and the country code is passed to each new
        // adapter built from a response.
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(this, "SaveUserPreferences");
        str_countryCode = userPrefs.getStringPreference("country");
        str_userId = userPrefs.getStringPreference("userid");

        // The back gesture or button closes the screen with the same slide_in_left/slide_out_right
        // pair as the back arrow below; registering with this activity as owner ties the callback
        // to its lifecycle.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        
        // Initialize views
        imgBackarrow = findViewById(R.id.img_backarrow);
        recyclerView = findViewById(R.id.recyclerView);
        shimmerLayout = findViewById(R.id.shimmer_layout);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        errorResponse = findViewById(R.id.error_response_layout);
        errorMessage = findViewById(R.id.error_message);
        errorTitle = findViewById(R.id.error_title);
        rel_snav_2 = findViewById(R.id.rel_snav_2);
        rel_snav_3 = findViewById(R.id.rel_snav_3);
        rel_snav_4 = findViewById(R.id.rel_snav_4);
        rel_snav_5 = findViewById(R.id.rel_snav_5);
        rel_snav_6 = findViewById(R.id.rel_snav_6);
        rel_snav_7 = findViewById(R.id.rel_snav_7);

        menu_snav_2 = findViewById(R.id.menu_snav_2);
        menu_snav_3 = findViewById(R.id.menu_snav_3);
        menu_snav_4 = findViewById(R.id.menu_snav_4);
        menu_snav_5 = findViewById(R.id.menu_snav_5);
        menu_snav_6 = findViewById(R.id.menu_snav_6);
        menu_snav_7 = findViewById(R.id.menu_snav_7);

        // Pull-to-refresh clears any tab selection: all six labels go back to the plain colour and
        // normal weight, and all counters go to 0, so the next tap on any tab counts as a first
        // tap.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, not when the response arrives; the list and
                // error views change later, when the callback runs.
                swipeRefreshLayout.setRefreshing(false);
                // Two requests are sent by this listener. This one is replaced as lastCall by the
                // one at the end, and since both the listener and the callbacks run on the main
                // thread, no response can be handled before that happens; the call != lastCall
                // check then drops this response and only the second one reaches the views.
                CallTransactionApi("");
                menu_snav_2.setTextColor(Color.parseColor("#777777"));
                menu_snav_2.setTypeface(null, android.graphics.Typeface.NORMAL);
                menu_snav_3.setTextColor(Color.parseColor("#777777"));
                menu_snav_3.setTypeface(null, android.graphics.Typeface.NORMAL);
                menu_snav_4.setTextColor(Color.parseColor("#777777"));
                menu_snav_4.setTypeface(null, android.graphics.Typeface.NORMAL);
                menu_snav_5.setTextColor(Color.parseColor("#777777"));
                menu_snav_5.setTypeface(null, android.graphics.Typeface.NORMAL);
                menu_snav_6.setTextColor(Color.parseColor("#777777"));
                menu_snav_6.setTypeface(null, android.graphics.Typeface.NORMAL);
                menu_snav_7.setTextColor(Color.parseColor("#777777"));
                menu_snav_7.setTypeface(null, android.graphics.Typeface.NORMAL);
                CallTransactionApi(filter);
                clickCount3 = 0;
                clickCount = 0;
                clickCount2 = 0;
                clickCount4 = 0;
                clickCount5 = 0;
                clickCount6 = 0;
            }
        });
        
        // Set click listeners
        imgBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        // Tab rel_snav_2 with filter "Deposite". First tap (clickCount 0 to 1) highlights it,
        // fetches that filter and makes the other five plain; second tap (1 to 2) makes it plain
        // and fetches with the field filter. Example: tap it (clickCount 1), tap rel_snav_3
        // (clickCount2 1, clickCount back to 0), tap it again: clickCount becomes 1, so it is
        // selected again rather than cleared.
        rel_snav_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                switch (clickCount) {
                    case 1:
                        menu_snav_2.setTextColor(Color.parseColor("#E50914"));
                        menu_snav_2.setTypeface(null, android.graphics.Typeface.BOLD);
                        // Sending the request before restyling the other labels does not change
                        // what is shown: the response is handled on the main thread only after
                        // this handler returns.
                        CallTransactionApi("Deposite");
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_5.setTextColor(Color.parseColor("#777777"));
                        menu_snav_5.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_6.setTextColor(Color.parseColor("#777777"));
                        menu_snav_6.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_7.setTextColor(Color.parseColor("#777777"));
                        menu_snav_7.setTypeface(null, android.graphics.Typeface.NORMAL);
                        // The other counters go to 0 so a later tap on any of them starts at case
                        // 1; this tab's own counter stays at 1 so its next tap clears it.
                        clickCount2 = 0;
                        clickCount3 = 0;
                        clickCount4 = 0;
                        clickCount5 = 0;
                        clickCount6 = 0;
                        break;
                    // Second tap in a row on the same tab: only this label needs restyling, since
                    // case 1 already made the others plain, and every counter returns to 0.
                    case 2:
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_2.setTypeface(null, android.graphics.Typeface.NORMAL);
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
            }
        });

        // Tab rel_snav_3 with filter "Entry fee", counted by clickCount2; it follows the same
        // select-then-clear cycle as rel_snav_2, restyling and resetting every other tab on the
        // first tap.
        rel_snav_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount2++;
                switch (clickCount2) {
                    case 1:
                        menu_snav_3.setTextColor(Color.parseColor("#E50914"));
                        menu_snav_3.setTypeface(null, android.graphics.Typeface.BOLD);
                        // The filter text is sent exactly as written here; the server decides what
                        // it matches.
                        CallTransactionApi("Entry fee");
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_2.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_5.setTextColor(Color.parseColor("#777777"));
                        menu_snav_5.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_6.setTextColor(Color.parseColor("#777777"));
                        menu_snav_6.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_7.setTextColor(Color.parseColor("#777777"));
                        menu_snav_7.setTypeface(null, android.graphics.Typeface.NORMAL);
                        clickCount = 0;
                        clickCount3 = 0;
                        clickCount4 = 0;
                        clickCount5 = 0;
                        clickCount6 = 0;
                        break;
                    case 2:
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTypeface(null, android.graphics.Typeface.NORMAL);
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
            }
        });

        // Tab rel_snav_4 with filter "Earned commissions", counted by clickCount3, using the same
        // select-then-clear cycle as the tabs above.
        rel_snav_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount3++;
                switch (clickCount3) {
                    case 1:
                        menu_snav_4.setTextColor(Color.parseColor("#E50914"));
                        menu_snav_4.setTypeface(null, android.graphics.Typeface.BOLD);
                        CallTransactionApi("Earned commissions");
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_2.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_5.setTextColor(Color.parseColor("#777777"));
                        menu_snav_5.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_6.setTextColor(Color.parseColor("#777777"));
                        menu_snav_6.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_7.setTextColor(Color.parseColor("#777777"));
                        menu_snav_7.setTypeface(null, android.graphics.Typeface.NORMAL);
                        clickCount = 0;
                        clickCount2 = 0;
                        clickCount4 = 0;
                        clickCount5 = 0;
                        clickCount6 = 0;
                        break;
                    case 2:
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTypeface(null, android.graphics.Typeface.NORMAL);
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
            }
        });

        // Tab rel_snav_5 with filter "Winnings", counted by clickCount4, using the same
        // select-then-clear cycle as the tabs above.
        rel_snav_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount4++;
                switch (clickCount4) {
                    case 1:
                        menu_snav_5.setTextColor(Color.parseColor("#E50914"));
                        menu_snav_5.setTypeface(null, android.graphics.Typeface.BOLD);
                        CallTransactionApi("Winnings");
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_2.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_6.setTextColor(Color.parseColor("#777777"));
                        menu_snav_6.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_7.setTextColor(Color.parseColor("#777777"));
                        menu_snav_7.setTypeface(null, android.graphics.Typeface.NORMAL);
                        clickCount = 0;
                        clickCount2 = 0;
                        clickCount3 = 0;
                        clickCount5 = 0;
                        clickCount6 = 0;
                        break;
                    case 2:
                        menu_snav_5.setTextColor(Color.parseColor("#777777"));
                        menu_snav_5.setTypeface(null, android.graphics.Typeface.NORMAL);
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
            }
        });

        // Tab rel_snav_6 with filter "Refunds", counted by clickCount5, using the same
        // select-then-clear cycle as the tabs above.
        rel_snav_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount5++;
                switch (clickCount5) {
                    case 1:
                        menu_snav_6.setTextColor(Color.parseColor("#E50914"));
                        menu_snav_6.setTypeface(null, android.graphics.Typeface.BOLD);
                        CallTransactionApi("Refunds");
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_2.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_5.setTextColor(Color.parseColor("#777777"));
                        menu_snav_5.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_7.setTextColor(Color.parseColor("#777777"));
                        menu_snav_7.setTypeface(null, android.graphics.Typeface.NORMAL);
                        clickCount = 0;
                        clickCount2 = 0;
                        clickCount3 = 0;
                        clickCount4 = 0;
                        clickCount6 = 0;
                        break;
                    case 2:
                        menu_snav_6.setTextColor(Color.parseColor("#777777"));
                        menu_snav_6.setTypeface(null, android.graphics.Typeface.NORMAL);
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
            }
        });

        // Tab rel_snav_7 with filter "Withdrawal", counted by clickCount6, using the same
        // select-then-clear cycle as the tabs above.
        rel_snav_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount6++;
                switch (clickCount6) {
                    case 1:
                        menu_snav_7.setTextColor(Color.parseColor("#E50914"));
                        menu_snav_7.setTypeface(null, android.graphics.Typeface.BOLD);
                        CallTransactionApi("Withdrawal");
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_2.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_5.setTextColor(Color.parseColor("#777777"));
                        menu_snav_5.setTypeface(null, android.graphics.Typeface.NORMAL);
                        menu_snav_6.setTextColor(Color.parseColor("#777777"));
                        menu_snav_6.setTypeface(null, android.graphics.Typeface.NORMAL);
                        clickCount = 0;
                        clickCount2 = 0;
                        clickCount3 = 0;
                        clickCount4 = 0;
                        clickCount5 = 0;
                        break;
                    case 2:
                        menu_snav_7.setTextColor(Color.parseColor("#777777"));
                        menu_snav_7.setTypeface(null, android.graphics.Typeface.NORMAL);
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
            }
        });
    }

    /**
     * Every return to the foreground requests the list again with the filter of the last request,
     * so it matches the tab styling and counters left from before.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On first start this is the initial load, because onCreate sends no request; lastFilter
        // is still "" at that point.
        CallTransactionApi(lastFilter);
    }

    /**
     * Fetches transactions for str_userId with the given filter and rebuilds the list from the
     * response. Responses to earlier overlapping calls are ignored, so the latest request wins. Retrofit
     * on Android delivers these callbacks on the main thread, so views are updated directly.
     */
    private void CallTransactionApi(String filter) {
        Call<ModelTransaction> call = APIClient.getInstance().getApi().transactionfilter(str_userId, filter);
        // Both fields are set before enqueue, so when a callback for an earlier call runs, it
        // already finds this call in lastCall and returns without touching the views.
        lastFilter = filter;
        lastCall = call;
        call.enqueue(new Callback<ModelTransaction>() {
            @Override
            public void onResponse(Call<ModelTransaction> call, Response<ModelTransaction> response) {
                if (call != lastCall) {
                    return;
                }
                // A non-2xx HTTP code or a missing body goes to the generic error branch; only a
                // parsed body reaches the status check.
                if (response.isSuccessful() && response.body() != null) {
                    ModelTransaction modelTransaction = response.body();
                    // The old rows are cleared only once a usable body arrives; the adapter is
                    // null before the first successful load. When the status is not 200, the list
                    // is therefore left empty behind the error layout.
                    if (adapterTransaction != null) {
                        adapterTransaction.clearData();
                        adapterTransaction.notifyDataSetChanged();
                    }

                    // The body's own status field decides the outcome: 200 shows the list, and any
                    // other value shows the no-transactions message even though the HTTP call
                    // succeeded.
                    if (modelTransaction.getStatus()==200){
                        
                        shimmerLayout.setVisibility(View.GONE);
                        List<RepoTransaction> repoTransactions = response.body().getData();
                        // A missing data array becomes an empty list, so status 200 with no data
                        // shows an empty list with the error layout hidden, not the
                        // no-transactions message.
                        if (repoTransactions == null) {
                            repoTransactions = new ArrayList<>();
                        }
                        // Each item is copied into a new RepoTransaction through the
                        // seven-argument constructor, using the values read from its getters, and
                        // the copies go to a fresh adapter together with the country code.
                        List<RepoTransaction> modifiedList = repoTransactions.stream()
                                .map(item -> new RepoTransaction(item.getTransactionType(), item.getAmount(), item.getAmountInr(), item.getCreditDebit(),item.getTransactionDate(), item.getTransactionLink(), item.getTransactionComment()))
                                .collect(Collectors.toList());                        adapterTransaction = new AdapterTransactionAll(getApplicationContext(), modifiedList, str_countryCode);
                        // A new layout manager and adapter are set on every successful load
                        // instead of refilling the existing adapter; the notifyDataSetChanged that
                        // follows redraws the new rows.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterTransaction);
                        adapterTransaction.notifyDataSetChanged();
                        errorResponse.setVisibility(View.GONE);
                    }else {
                        // Shown when the status is not 200. The shimmer is hidden on every
                        // response path, so the loading placeholder does not stay up once an
                        // answer arrives.
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No Transaction Found...");
                        errorMessage.setText(" It looks like you haven’t made any transactions yet");
                        shimmerLayout.setVisibility(View.GONE);
                    }

                 
                } else {
                    // HTTP error or empty body: the generic title and message come from string
                    // resources. The adapter is not cleared on this path, so rows from the
                    // previous load stay under the error layout.
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelTransaction> call, Throwable t) {
                // Same check as in onResponse: a failure of a call that is no longer lastCall,
                // such as the first of the two refresh requests, leaves the views alone.
                if (call != lastCall) {
                    return;
                }
                // Network or parsing failure of the current call: the list is left as it was, and
                // the shimmer gives way to the generic error text.
                shimmerLayout.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });
    }
}
