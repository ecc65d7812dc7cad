/*
 * Shows the stored user's teams for one fixture and contest as a vertical list, loaded from the
 * backend on every resume and on pull-to-refresh. The factory puts fixture, contest and match
 * status into the argument bundle. onCreateView reads them along with the user id from shared
 * preferences, so every request input is set before onResume sends the first call. Each response
 * clears the current adapter. A body status of 200 then builds a new adapter over copies of the
 * returned entries, and any other outcome replaces the shimmer placeholder with an error panel.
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

public class FragmentMyTeamContest extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private AdapterPlayerFixture adapterPlayerFixture;
    private FrameLayout shimmerFrameLayout;
    /**
     * Request and navigation inputs, assigned only in onCreateView, so a refresh always repeats
     * the same query with the same ids.
     */
    String strFixtureId, strContestId, str_userId, strmatchStatus;
    LinearLayout errorResponse;
    TextView errorMessage, errorTitle;
    /**
     * Tap gate shared by every adapter built here; it stays false for 500 ms after a tap, so a
     * double tap opens only one preview screen.
     */
    private boolean isClickEnabled = true;

    /**
     * The keys "fixtureId", "contestId" and "matchStatus" must match the ones onCreateView reads;
     * renaming only one side leaves that field null.
     */
    public static Fragment newInstance(String fixtureId, String contestId, String matchStatus) {
        FragmentMyTeamContest instance = new FragmentMyTeamContest();
        Bundle args = new Bundle();
        args.putString("fixtureId", fixtureId);
        args.putString("contestId", contestId);
        args.putString("matchStatus", matchStatus);
        instance.setArguments(args);
        return instance;
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_myteamcontest, container, false);

        // Read when the view is created, not on resume, so a changed stored id takes effect only
        // once the view is rebuilt.
        str_userId = new SharedPreferencesHelper(getContext(), "SaveUserPreferences").getStringPreference("userid");

        // Without arguments the fields become empty strings, and the request still goes out with
        // blank ids.
        if (getArguments() != null) {
            strFixtureId = getArguments().getString("fixtureId");
            strContestId = getArguments().getString("contestId");
            strmatchStatus = getArguments().getString("matchStatus");
        } else {
            strFixtureId = "";
            strContestId = "";
            strmatchStatus = "";
        }

        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_layout);
        errorResponse = view.findViewById(R.id.error_response_layout);
        errorMessage = view.findViewById(R.id.error_message);
        errorTitle = view.findViewById(R.id.error_title);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; the reload shows its progress only through the
                // list and the error panel that the callback updates.
                swipeRefreshLayout.setRefreshing(false);
                CallPlayerFixtureApi(strFixtureId);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onCreateView, so the fields are filled here. Returning from the
        // preview screen also triggers a fresh load.
        CallPlayerFixtureApi(strFixtureId);
    }

    /**
     * The parameter shadows the field of the same name, and both callers pass that field; contest
     * and user ids come from the fields directly. Retrofit on Android runs the callbacks on the
     * main thread, so they touch views directly.
     */
    private void CallPlayerFixtureApi(String strFixtureId) {
        Call<ModelPlayerFixture> call = APIClient.getInstance().getApi().playerContest(strFixtureId, strContestId, str_userId);
        call.enqueue(new Callback<ModelPlayerFixture>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(@NonNull Call<ModelPlayerFixture> call, @NonNull Response<ModelPlayerFixture> response) {

                if (response.isSuccessful() && response.body() != null) {
                    ModelPlayerFixture modelActiveContest = response.body();
                    // Rows are cleared before the status check, so a non-200 reply leaves an empty
                    // list behind the error panel rather than stale teams.
                    if (adapterPlayerFixture != null) {
                        adapterPlayerFixture.clearData();
                        adapterPlayerFixture.notifyDataSetChanged();
                    }
                    // This is the status field inside the body, separate from the HTTP code: an
                    // HTTP 200 whose body status is 404 still takes the "No teams found" branch.
                    if (modelActiveContest.getStatus() == 200) {
                        List<RepoPlayerFixture> repoPlayerFixtures = response.body().getData();
                        // Null data counts as an empty list, so a 200 with no teams shows an empty
                        // list with both shimmer and error panel hidden.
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

                        // A new adapter is built on every successful load. Its listener reads
                        // isClickEnabled and strmatchStatus from this fragment when tapped, not
                        // when built.
                        adapterPlayerFixture = new AdapterPlayerFixture(getContext(), modifiedList, match -> {
                            if (isClickEnabled) {
                                isClickEnabled = false;
                                Intent intent = new Intent(getContext(), PlayerListPreview.class);
                                intent.putExtra("teamName", match.getTeamName());
                                intent.putExtra("teamValue", match.getTeamValue());
                                intent.putExtra("contestPoint", match.getContestPoints());
                                intent.putExtra("contestPlayId", match.getContestPlayId());
                                intent.putExtra("matchStatus", strmatchStatus);
                                startActivity(intent);
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                               }
                                // The gate reopens through the main looper, so it is only written
                                // on the UI thread, the same thread the listener runs on.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
                            }
                        });
                        // A fresh layout manager is attached on each load because the adapter is
                        // replaced each time as well.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterPlayerFixture);
                        adapterPlayerFixture.notifyDataSetChanged();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                    } else {
                        // Reached for any body status other than 200, including a body with no
                        // status set.
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No teams found...");
                        errorMessage.setText("Teams are unavailable! Find a match to join and start winning.");
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }

                } else {
                    // Reached for a non-2xx HTTP code or a response with no body.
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
