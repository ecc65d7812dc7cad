/*
 * Shows the signed-in user's live matches in a pull-to-refresh list, and opens a scoreboard for
 * the tapped match. onCreateView reads the user id and country code from stored preferences. Each
 * onResume and each swipe-to-refresh then sends the live-match request for that user. The callback
 * either rebuilds the adapter from the response, or shows the error panel with a Lottie animation
 * and a message. A click flag that is restored after 500 ms keeps repeated taps from opening the
 * scoreboard more than once.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyLiveMatch;
import com.jalsania.fantasy.sports.pro.repository.RepoMyLiveMatch;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoard1;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterMyLiveMatch;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyLiveMatch extends Fragment {
    RecyclerView recyclerView;
    private AdapterMyLiveMatch adapterMyLiveMatch;
    String str_userId, str_countryCode;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout shimmerFrameLayout;
    LinearLayout errorResponse;
    TextView errorMessage, errorTitle;
    LottieAnimationView lottieAnimationView;
    /**
     * Tap gate: a tap clears it, and a main-thread post restores it 500 ms later, so extra taps in
     * between are dropped.
     */
    private boolean isClickEnabled = true;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_mylivematch, container, false);
        // The user id is the only request parameter, and the country code is handed to the adapter
        // for display.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),"SaveUserPreferences");
        str_userId = sharedPreferencesHelper.getStringPreference("userid");
        str_countryCode = sharedPreferencesHelper.getStringPreference("country");
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_layout);
        errorResponse = view.findViewById(R.id.error_response_layout);
        errorMessage = view.findViewById(R.id.error_message);
        errorTitle = view.findViewById(R.id.error_title);
        lottieAnimationView = view.findViewById(R.id.animationView);
        // The spinner is hidden immediately and the request is sent again; new rows appear only
        // once the callback runs.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                CallMyLiveApi(str_userId);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, for example after returning from the scoreboard, so the
        // list reflects the latest reply.
        CallMyLiveApi(str_userId);
    }

    /**
     * Enqueues an asynchronous request keyed only by the user id. Retrofit on Android runs the
     * callbacks on the main thread, so they can update views directly.
     */
    private void CallMyLiveApi(String str_userId) {
        Call<ModelMyLiveMatch> call = APIClient.getInstance().getApi().mylivematch(str_userId);
        call.enqueue(new Callback<ModelMyLiveMatch>() {
            @Override
            public void onResponse(@NonNull Call<ModelMyLiveMatch> call, @NonNull Response<ModelMyLiveMatch> response) {
                // A non-2xx HTTP code or a null body goes to the generic error branch, which also
                // starts the animation.
                if (response.isSuccessful() && response.body() != null) {
                    ModelMyLiveMatch modelMyLiveMatch = response.body();
                    // If an earlier load created an adapter, it is emptied first, before the body
                    // status is checked.
                    if (adapterMyLiveMatch != null){
                        adapterMyLiveMatch.clearData();
                        adapterMyLiveMatch.notifyDataSetChanged();
                    }
                    // Only a body status of exactly 200 counts as success. In that case the
                    // shimmer and the error panel are hidden before the list is built, not after
                    // as in the contest list.
                    if (modelMyLiveMatch.getStatus() == 200) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                        List<RepoMyLiveMatch> repoMyLiveMatches = response.body().getData();
                        // A null data list becomes empty, so a 200 reply without data shows an
                        // empty list instead of failing in stream().
                        if (repoMyLiveMatches == null) {
                            repoMyLiveMatches = new ArrayList<>();
                        }
                        // Rebuilds each item through the RepoMyLiveMatch constructor, passing its
                        // getters in parameter order. A field that is not passed here does not
                        // reach the adapter.
                        List<RepoMyLiveMatch> modifiedList = repoMyLiveMatches.stream()
                                .map(item -> new RepoMyLiveMatch(
                                        item.getFixtureId(),
                                        item.getTournamentName(),
                                        item.getTeam1Name(),
                                        item.getTeam1ShortName(),
                                        item.getTeam1Score(),
                                        item.getTeam1Overs(),
                                        item.getTeam2Score(),
                                        item.getTeam2Overs(),
                                        item.getDescription(),
                                        item.getTeam1Picture(),
                                        item.getTeam2Name(),
                                        item.getTeam2ShortName(),
                                        item.getMatchStatus(),
                                        item.getTeam2Picture(),
                                        item.getMatchDate(),
                                        item.getServerDate(),
                                        item.getWinningUserPercentage(),
                                        item.getPerUserTeams(),
                                        item.getIconImage(),
                                        item.getLineupOut(),
                                        item.getContestCount(),
                                        item.getTeamCount(),
                                        item.getPointsUpdatedText(),
                                        item.getAnnouncement()
                                ))
                                .collect(Collectors.toList());
                        // A new adapter is created on every successful load. The lambda receives
                        // the tapped match and copies its score, overs, icons and counts into the
                        // scoreboard's extras.
                        adapterMyLiveMatch = new AdapterMyLiveMatch(getContext(), modifiedList, str_countryCode, match -> {
                            if (isClickEnabled) {
                                isClickEnabled = false;
                                Intent intent = new Intent(getContext(), ScoreBoard1.class);
                                // Status is always "live" from this list. The key names are
                                // spelled "team1Shortname" and "team2Shortname" with a lower-case
                                // n, and any rename must be mirrored wherever these extras are
                                // read.
                                intent.putExtra("matchStatus","live");
                                intent.putExtra("team1Shortname",match.getTeam1ShortName());
                                intent.putExtra("team2Shortname",match.getTeam2ShortName());
                                intent.putExtra("team1Name",match.getTeam1Name());
                                intent.putExtra("team2Name",match.getTeam2Name());
                                intent.putExtra("team1Score",match.getTeam1Score());
                                intent.putExtra("team2Score",match.getTeam2Score());
                                intent.putExtra("team1Over",match.getTeam1Overs());
                                intent.putExtra("team2Over",match.getTeam2Overs());
                                intent.putExtra("team1Icon",match.getTeam1Picture());
                                intent.putExtra("team2Icon",match.getTeam2Picture());
                                intent.putExtra("fixtureDescription",match.getDescription());
                                intent.putExtra("teamCount",match.getTeamCount());
                                intent.putExtra("contestCount",match.getContestCount());
                                intent.putExtra("fixtureId",match.getFixtureId());
                                intent.putExtra("pointsUpdated",match.getPointsUpdatedText());
                                startActivity(intent);
                                // getActivity() is null once the fragment is detached; the slide
                                // transition is then skipped, though the scoreboard has already
                                // been started.
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                                // Restores the tap gate 500 ms later on the main looper.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterMyLiveMatch);
                        adapterMyLiveMatch.notifyDataSetChanged();
                    } else {
                        // The body status was not 200. Each error path sets and plays the
                        // ball_loader animation before showing its text, so the panel is never
                        // shown without it.
                        errorResponse.setVisibility(View.VISIBLE);
                        lottieAnimationView.setAnimation(R.raw.ball_loader);
                        lottieAnimationView.playAnimation();
                        errorTitle.setText("No matches found...");
                        errorMessage.setText("Live matches are unavailable! Find a match to join and start winning.");
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } else {
                    errorResponse.setVisibility(View.VISIBLE);
                    lottieAnimationView.setAnimation(R.raw.ball_loader);
                    lottieAnimationView.playAnimation();
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelMyLiveMatch> call, @NonNull Throwable t) {
                shimmerFrameLayout.setVisibility(View.GONE);
                lottieAnimationView.setAnimation(R.raw.ball_loader);
                lottieAnimationView.playAnimation();
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });
    }
}
