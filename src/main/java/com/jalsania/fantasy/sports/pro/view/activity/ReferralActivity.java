/*
 * Lists the users this user has referred, fetched from the server each time the screen resumes and
 * on every swipe-to-refresh. The fetch is asynchronous through Retrofit. Its callback hides the
 * shimmer placeholder in every outcome and either fills the list with a fresh adapter or shows an
 * error panel with a title and message. The adapter is kept in a field so that the next successful
 * reply can clear the old rows. Back press and the back arrow both close the screen with a
 * slide-out animation.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelReferral;
import com.jalsania.fantasy.sports.pro.repository.RepoReferral;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterReferralAll;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralActivity extends AppCompatActivity {

    ImageView imgBackarrow;
    RecyclerView recyclerView;
    FrameLayout shimmerLayout;
    LinearLayout errorResponse;
    TextView errorMessage, errorTitle;
    SwipeRefreshLayout swipeRefreshLayout;
    AdapterReferralAll adapterReferral;
    /**
     * Read once in onCreate, which always runs before the onResume that makes the first fetch.
     */
    String str_userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);

        // Register the onBackPressed callback
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Finish the activity
                finish(); // Finish the activity

                // Set custom slide-out animation
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); // Slide out to right
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(this, "SaveUserPreferences");
        str_userId = userPrefs.getStringPreference("userid");

        imgBackarrow = findViewById(R.id.img_backarrow);
        recyclerView = findViewById(R.id.recyclerView);
        shimmerLayout = findViewById(R.id.shimmer_layout);
        errorResponse = findViewById(R.id.error_response_layout);
        errorMessage = findViewById(R.id.error_message);
        errorTitle = findViewById(R.id.error_title);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is stopped straight away, before the request starts, rather
                // than when the response arrives.
                swipeRefreshLayout.setRefreshing(false);
                CallMyInviterApi(str_userId);
            }
        });

        imgBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume loads the list on first display and again on every return to this
        // screen, such as coming back from another activity.
        CallMyInviterApi(str_userId);
    }

    /**
     * The parameter shadows the field of the same name; both callers pass that field.
     */
    private void CallMyInviterApi(String str_userId) {
        Call<ModelReferral> call = APIClient.getInstance().getApi().myreferral(str_userId);
        call.enqueue(new Callback<ModelReferral>() {
            @Override
            public void onResponse(Call<ModelReferral> call, Response<ModelReferral> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelReferral modelReferral = response.body();

                    // Old rows are cleared before the status is checked, so a non-200 reply shows
                    // the error panel over an empty list rather than stale rows.
                    if (adapterReferral != null) {
                        adapterReferral.clearData();
                        adapterReferral.notifyDataSetChanged();
                    }

                    // Any body status other than 200 is shown as the "no invites" message, not as
                    // a failure.
                    if (modelReferral.getStatus() == 200) {
                        shimmerLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                        List<RepoReferral> repoReferrals = response.body().getData();
                        // A null list is treated as empty, giving an empty list with no error
                        // panel shown.
                        if (repoReferrals == null) {
                            repoReferrals = new ArrayList<>();
                        }
                        // Each item is copied with its five fields into a new RepoReferral.
                        List<RepoReferral> modifiedList = repoReferrals.stream()
                                .map(item -> new RepoReferral(item.getUserId(), item.getMobileNo(), item.getUserName(), item.getEmailId(), item.getProfilePhoto()))
                                .collect(Collectors.toList());

                        // A new adapter and layout manager are attached on every successful reply,
                        // replacing those from the previous fetch.
                        adapterReferral = new AdapterReferralAll(getApplicationContext(), modifiedList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false));
                        recyclerView.setAdapter(adapterReferral);
                        adapterReferral.notifyDataSetChanged();

                    } else {

                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No invite found...");
                        errorMessage.setText("Invite your friends to prime11 app and unlimited earn cash");
                        shimmerLayout.setVisibility(View.GONE);

                    }
                } else {

                    // Reached for a non-2xx reply or a missing body, and uses the generic error
                    // strings.
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<ModelReferral> call, Throwable t) {

                // Call failures show the same generic panel, but unlike a 2xx reply they do not
                // clear the list, so any rows from a previous fetch stay in the adapter.
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
                shimmerLayout.setVisibility(View.GONE);

            }
        });

    }
}
