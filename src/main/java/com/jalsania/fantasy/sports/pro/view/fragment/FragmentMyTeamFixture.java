/*
 * Lists teams for one fixture, either the stored user's or those of a user id passed in, and
 * reloads on every resume and on pull-to-refresh. onCreateView only binds views. onResume reads
 * the arguments and preferences, installs the refresh listener and starts the request, so every
 * input is current before each call. Response handling clears the adapter first, then rebuilds it
 * from copies of the entries when the body status is 200, and otherwise shows the error panel. A
 * tapped team opens the player preview with fixture id, contest id, team details and match status,
 * behind a 500 ms tap lockout.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelPlayerFixture;
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerFixture;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.PlayerListPreview;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterPlayerFixture;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyTeamFixture extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private AdapterPlayerFixture adapterPlayerFixture;
    private FrameLayout shimmerFrameLayout;
    /**
     * str_userId comes from preferences and struserID from the arguments; the request uses
     * struserID when it is non-empty and falls back to str_userId otherwise.
     */
    String strFixtureId, strmatchStatus, str_userId, struserID;
    LinearLayout errorResponse;
    TextView errorMessage, errorTitle;
    /**
     * Shared by every adapter built here; it stays false for 500 ms after a tap so repeated taps
     * start one preview screen.
     */
    private boolean isClickEnabled = true;

    /**
     * Passing an empty userID makes requests use the id stored in preferences; the bundle keys
     * must match those read in onResume.
     */
    public static Fragment newInstance(String userID, String fixtureId, String matchStatus) {
        FragmentMyTeamFixture instance = new FragmentMyTeamFixture();
        Bundle args = new Bundle();
        args.putString("userID", userID);
        args.putString("fixtureId", fixtureId);
        args.putString("matchStatus", matchStatus);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {

        // Only views are bound here; all request inputs are read in onResume so they are refreshed
        // on every return to this screen.
        View view = inflater.inflate(R.layout.fragment_myteam, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_layout);
        errorResponse = view.findViewById(R.id.error_response_layout);
        errorMessage = view.findViewById(R.id.error_message);
        errorTitle = view.findViewById(R.id.error_title);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a changed stored id is used by the next load.
        str_userId = new SharedPreferencesHelper(getContext(), "SaveUserPreferences").getStringPreference("userid");

        if (getArguments() != null) {
            strFixtureId = getArguments().getString("fixtureId");
            strmatchStatus = getArguments().getString("matchStatus");
            struserID = getArguments().getString("userID");
        } else {
            strFixtureId = "";
            strmatchStatus = "";
            struserID = "";
        }

        // setOnRefreshListener replaces any earlier listener, so re-registering on each resume
        // still leaves exactly one active listener.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once; the reload reports its result only through the list
                // and the error panel.
                swipeRefreshLayout.setRefreshing(false);
                CallPlayerFixtureApi(strFixtureId);
            }
        });

        CallPlayerFixtureApi(strFixtureId);
    }

    private void CallPlayerFixtureApi(String strFixtureId) {
        Call<ModelPlayerFixture> call;

        // Example: newInstance("", "f1", status) asks for fixture f1 with the preferences id,
        // while newInstance("u7", "f1", status) asks for user u7's teams.
        if (struserID.isEmpty()) {
            call = APIClient.getInstance().getApi().playerFixture(strFixtureId, str_userId);
        } else {
            call = APIClient.getInstance().getApi().playerFixture(strFixtureId, struserID);
        }

        // Retrofit on Android delivers these callbacks on the main thread, which is why they
        // update views directly.
        call.enqueue(new Callback<ModelPlayerFixture>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(@NonNull Call<ModelPlayerFixture> call, @NonNull Response<ModelPlayerFixture> response) {

                if (response.isSuccessful() && response.body() != null) {
                    ModelPlayerFixture modelActiveContest = response.body();
                    // Rows are cleared before the status check, so a non-200 reply leaves an empty
                    // list behind the error panel instead of the previous teams.
                    if (adapterPlayerFixture != null) {
                        adapterPlayerFixture.clearData();
                        adapterPlayerFixture.notifyDataSetChanged();
                    }
                    // This checks the status inside the body, not the HTTP code; a successful HTTP
                    // reply with any other body status shows "No teams found".
                    if (modelActiveContest.getStatus() == 200) {
                        List<RepoPlayerFixture> repoPlayerFixtures = response.body().getData();
                        // Null data is treated as no teams, giving an empty list with shimmer and
                        // error panel both hidden.
                        if (repoPlayerFixtures == null) {
                            repoPlayerFixtures = new ArrayList<>();
                        }

                        // Using Java 8 Streams
                        List<RepoPlayerFixture> modifiedList = repoPlayerFixtures.stream()
                                .map(item -> new RepoPlayerFixture(
                                        item.getContestPlayId(),
                                        item.getContestId(),
                                        item.getContestCode(),
                                        item.getTeamName(),
                                        item.getTeamValue(),
                                        item.getContestPoints(),
                                        item.getUserRank(),
                                        item.getPointsUpdatedon(),
                                        item.getContestWinningAmount(),
                                        item.getContestWinningAmountInr(),
                                        item.getPlayers()
                                ))
                                .collect(Collectors.toList());

                        // A fresh adapter is built per load. Its listener reads the gate and
                        // strmatchStatus at tap time, and strFixtureId from this method's
                        // parameter.
                        adapterPlayerFixture = new AdapterPlayerFixture(getContext(), modifiedList, match -> {
                            if (isClickEnabled) {
                                isClickEnabled = false;
                                Intent intent = new Intent(getContext(), PlayerListPreview.class);
                                // Unlike the contest list, this screen spans several contests, so
                                // each tap passes the fixture id and the tapped entry's own
                                // contest id.
                                intent.putExtra("fixtureId", strFixtureId);
                                intent.putExtra("contestId", match.getContestId());
                                intent.putExtra("teamName", match.getTeamName());
                                intent.putExtra("teamValue", match.getTeamValue());
                                intent.putExtra("contestPoint", match.getContestPoints());
                                intent.putExtra("contestPlayId", match.getContestPlayId());
                                intent.putExtra("matchStatus", strmatchStatus);
                                startActivity(intent);
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                               }
                                // The gate reopens after 500 ms through the main looper, on the
                                // same thread that reads it in the listener.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
                            }
                        });
                        // A new layout manager goes with each new adapter, since both are replaced
                        // on every successful load.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterPlayerFixture);
                        adapterPlayerFixture.notifyDataSetChanged();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                    } else {
                        // Any body status other than 200 lands here, including a missing status
                        // value.
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No teams found...");
                        errorMessage.setText("Teams are unavailable! Find a match to join and start winning.");
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }

                } else {
                    // Covers a non-2xx HTTP code or a successful response without a body.
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }

            // Retrofit calls this for network errors and for exceptions while building the
            // response, such as a body that fails to parse.
            @Override
            public void onFailure(@NonNull Call<ModelPlayerFixture> call, @NonNull Throwable t) {
                shimmerFrameLayout.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });
    }
}
