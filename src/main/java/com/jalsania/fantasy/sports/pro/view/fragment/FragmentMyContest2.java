/*
 * Shows the signed-in user's contests for one fixture in a pull-to-refresh list, and opens a
 * contest-join screen when a row is tapped. onCreateView reads the fixture id from the fragment
 * arguments and the user id and country code from stored preferences, so these are set before any
 * request is sent. Each onResume and each swipe-to-refresh sends the contest request. Its callback
 * either rebuilds the adapter from the response or shows the error panel, and in both cases hides
 * the shimmer placeholder. A click flag that is restored after a delay keeps rapid taps from
 * starting the join screen more than once.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyContest;
import com.jalsania.fantasy.sports.pro.repository.RepoMyContest;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.JoinContestActivity;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterMyContest2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyContest2 extends Fragment {
    RecyclerView recyclerView;
    private AdapterMyContest2 adapterMyContest;
    /**
     * Filled once in onCreateView from the argument bundle. Any key the bundle lacks leaves its
     * field null, because Bundle.getString returns null for an absent key.
     */
    String str_userId, strFixtureId, str_countryCode, strMatchStatus, strTeam1ShortName, strTeam2ShortName, strTeam1Name, strTeam2Name, strTeam1Score,
            strTeam2Score, strTeam1Over, strTeam2Over, strTeam1Icon, strTeam2Icon, strFixtureDescription;
    SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout shimmerFrameLayout;
    LinearLayout errorResponse;
    TextView errorMessage, errorTitle;
    /**
     * Gate for row taps. A tap sets it false, and a delayed main-thread post sets it true again
     * 2000 ms later, so taps in that window do nothing.
     */
    private boolean isClickEnabled = true;

    /**
     * Stores the fixture id under the "fixtureId" key, which is the key onCreateView reads back.
     * Arguments set this way are kept by the framework when the fragment is re-created, unlike
     * constructor parameters.
     */
    public static Fragment newInstance(String fixtureId) {
        FragmentMyContest2 fragmentMyContest = new FragmentMyContest2();
        Bundle args = new Bundle();
        args.putString("fixtureId", fixtureId);
        fragmentMyContest.setArguments(args);
        return fragmentMyContest;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mycontest, container, false);
        // The user id is sent with every contest request, and the country code is passed on to the
        // adapter.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),"SaveUserPreferences");
        str_userId = sharedPreferencesHelper.getStringPreference("userid");
        str_countryCode = sharedPreferencesHelper.getStringPreference("country");
        // Arguments are absent when the fragment is created without newInstance and no bundle is
        // set; every fixture field then stays null.
        if (getArguments() != null) {
            strFixtureId = getArguments().getString("fixtureId");
            strMatchStatus = getArguments().getString("matchStatus");
            strTeam1ShortName = getArguments().getString("team1ShortName");
            strTeam2ShortName = getArguments().getString("team2ShortName");
            strTeam1Name = getArguments().getString("team1Name");
            strTeam2Name = getArguments().getString("team2Name");
            strTeam1Score = getArguments().getString("team1Score");
            strTeam2Score = getArguments().getString("team2Score");
            strTeam1Over = getArguments().getString("team1Over");
            strTeam2Over = getArguments().getString("team2Over");
            strTeam1Icon = getArguments().getString("team1Icon");
            strTeam2Icon = getArguments().getString("team2Icon");
            strFixtureDescription = getArguments().getString("fixtureDescription");
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_layout);
        errorResponse = view.findViewById(R.id.error_response_layout);
        errorMessage = view.findViewById(R.id.error_message);
        errorTitle = view.findViewById(R.id.error_title);
        // The spinner is hidden at once and a new request is sent; the list changes only later,
        // when the callback runs.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                CallMyContestApi(strFixtureId);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again each time the fragment returns to the foreground, for example after the
        // join screen closes, so the list is not left from an earlier visit.
        CallMyContestApi(strFixtureId);
    }

    /**
     * Enqueues an asynchronous request for the contests of one fixture and the stored user.
     * Retrofit on Android delivers the callbacks on the main thread, which is why they can touch
     * views directly.
     */
    private void CallMyContestApi(String strFixtureId) {
        Call<ModelMyContest> call = APIClient.getInstance().getApi().mycontest(strFixtureId,str_userId);
        call.enqueue(new Callback<ModelMyContest>() {
            @Override
            public void onResponse(@NonNull Call<ModelMyContest> call, @NonNull Response<ModelMyContest> response) {
                // A non-2xx HTTP code or a null body takes the generic error branch. A usable
                // reply is then split again on the status field inside the body.
                if (response.isSuccessful() && response.body() != null) {
                    ModelMyContest modelActiveContest = response.body();
                    // If an earlier load created an adapter, it is emptied before the body status
                    // decides what is shown.
                    if (adapterMyContest != null) {
                        adapterMyContest.clearData(); // Clear the adapter's data
                        adapterMyContest.notifyDataSetChanged(); // Notify the adapter about data changes
                    }
                    // Only a body status of exactly 200 counts as success. Any other value, for
                    // example 404 inside an HTTP 200 reply, shows the "No contests found" panel
                    // instead.
                    if (modelActiveContest.getStatus() == 200) {
                        List<RepoMyContest> repoActiveContests = response.body().getData();
                        // A null data list is replaced by an empty one, so a 200 reply without
                        // data shows an empty list with the error panel hidden, instead of failing
                        // in stream().
                        if (repoActiveContests == null) {
                            repoActiveContests = new ArrayList<>(); // Ensure repoActiveContests is not null
                        }
                        // Copies each item into a new RepoMyContest, passing its getters in
                        // constructor order. A field of RepoMyContest that is not passed here is
                        // not carried into the list the adapter receives.
                        List<RepoMyContest> modifiedList = repoActiveContests.stream()
                                .map(item -> new RepoMyContest(
                                        item.getContestId(),
                                        item.getContestCode(),
                                        item.getContestType(),
                                        item.getEntryFee(),
                                        item.getWinningAmount(),
                                        item.getWinningAmountInr(),
                                        item.getNoOfSlots(),
                                        item.getSlotsFilled(),
                                        item.getPerUserTeams(),
                                        item.getTournament(),
                                        item.getPlayersCountRefundable(),
                                        item.getWinningUserPercentage(),
                                        item.getTeam1Name(),
                                        item.getTeam1ShortName(),
                                        item.getTeam1Picture(),
                                        item.getTeam2Name(),
                                        item.getTeam2ShortName(),
                                        item.getTeam2Picture(),
                                        item.getContestWinningAmount(),
                                        item.getContestWinningAmountInr(),
                                        item.getContestInviterCommission(),
                                        item.getContestInviterCommissionInr(),
                                        item.getMinSlots(),
                                        item.getPredictionDate(),
                                        item.getIsCancelled(),
                                        item.getPrizeMiniContest(),
                                        item.getMatchDate(),
                                        item.getServerDate(),
                                        item.getEntryFeeInr(),
                                        item.getParticipationType(),
                                        item.getFirstPrizeAmount(),
                                        item.getFirstPrizeAmountInr(),
                                        item.getPriceDetailsText(),
                                        item.getPriceDetailsTextInr(),
                                        item.getTeams()
                                ))
                                .collect(Collectors.toList());
                        // A new adapter is built on every successful load, always in the
                        // "upcoming" mode. The lambda receives the tapped contest and fills the
                        // join screen's extras from it.
                        adapterMyContest = new AdapterMyContest2(getContext(), modifiedList, str_countryCode, "upcoming", match -> {
                            if (isClickEnabled) {
                                isClickEnabled = false;
                                Intent intent = new Intent(getContext(), JoinContestActivity.class);
                                // The fixture id comes from this method's parameter rather than
                                // from the tapped contest. The two strike-out extras below are
                                // always sent as empty strings from this screen.
                                intent.putExtra("fixtureId", strFixtureId);
                                intent.putExtra("team1shortName", match.getTeam1ShortName());
                                intent.putExtra("team2shortName", match.getTeam2ShortName());
                                intent.putExtra("contestType", match.getContestType());
                                intent.putExtra("strikeOutInr", "");
                                intent.putExtra("strikeOut", "");
                                intent.putExtra("winningAmountInr", match.getWinningAmountInr());
                                intent.putExtra("winningAmount", match.getWinningAmount());
                                intent.putExtra("slotFilled", match.getSlotsFilled());
                                intent.putExtra("noofSlots", match.getNoOfSlots());
                                intent.putExtra("entryFeeInr", match.getEntryFeeInr());
                                intent.putExtra("entryFee", match.getEntryFee());
                                intent.putExtra("participantType", match.getParticipationType());
                                intent.putExtra("firstPrizeAmountInr", match.getFirstPrizeAmountInr());
                                intent.putExtra("firstPrizeAmount", match.getFirstPrizeAmount());
                                intent.putExtra("winningUserPercentage", match.getWinningUserPercentage());
                                intent.putExtra("perUserTeams", match.getPerUserTeams());
                                intent.putExtra("miniSlot", match.getMinSlots());
                                intent.putExtra("contestId", match.getContestId());
                                intent.putExtra("contestCode", match.getContestCode());
                                intent.putExtra("contestCommission", match.getContestInviterCommission());
                                intent.putExtra("contestCommissionInr", match.getContestInviterCommissionInr());
                                intent.putExtra("priceDetailsText", match.getPriceDetailsText());
                                intent.putExtra("priceDetailsTextInr", match.getPriceDetailsTextInr());
                                intent.putExtra("matchDate", match.getMatchDate());
                                intent.putExtra("serverDate", match.getServerDate());
                                startActivity(intent);
                                // getActivity() is null once the fragment is detached; in that
                                // case the slide transition is skipped but the activity has still
                                // been started.
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                                // Restores the tap gate 2000 ms later on the main looper. Until
                                // then, every further tap on any row is ignored.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 2000);
                            }
                        });
                        // The layout manager and the adapter are set again on every successful
                        // load, replacing whatever adapter the list held before.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterMyContest);
                        adapterMyContest.notifyDataSetChanged();
                        // The loading placeholder and the error panel are hidden only after the
                        // new adapter is attached.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                    } else {
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No contests found...");
                        errorMessage.setText("Contests are unavailable! Find a match to join and start winning.");
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } else {
                    // HTTP errors and null bodies show the same title and message resources that
                    // onFailure uses for network errors.
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }

            // Runs on network errors or when the reply cannot be converted into ModelMyContest. No
            // adapter is touched here, so rows from an earlier load stay behind the error panel.
            @Override
            public void onFailure(@NonNull Call<ModelMyContest> call, @NonNull Throwable t) {
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
                shimmerFrameLayout.setVisibility(View.GONE);
            }
        });
    }
}
