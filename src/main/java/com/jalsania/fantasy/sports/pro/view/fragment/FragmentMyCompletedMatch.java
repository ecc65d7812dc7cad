/*
 * Shows the current user's completed matches in a vertical list. The list is fetched from the API
 * each time the fragment resumes and each time the user pulls to refresh. onCreateView reads the
 * user id and country from saved preferences and binds the views. CallMyCompletedApi then enqueues
 * one request and keeps it in myCompletedCall, so a newer request or onDestroyView can cancel it.
 * On a 200 body status the rows are copied into a fresh adapter whose tap handler opens
 * ScoreBoard1 with that match's details. Any other outcome hides the shimmer placeholder and shows
 * the error panel with a message.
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
import com.jalsania.fantasy.sports.pro.model.ModelMyCompleted;
import com.jalsania.fantasy.sports.pro.repository.RepoMyCompleted;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoard1;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterMyCompletedMatch;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyCompletedMatch extends Fragment {
    TextView errorTitle, errorMessage;
    LottieAnimationView lottieAnimationView;
    RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AdapterMyCompletedMatch adapterMyCompletedMatch;
    private FrameLayout shimmerFrameLayout;
    FrameLayout errorResponse;
    /**
     * User id and country code read from preferences in onCreateView; the id is sent with every
     * request and the country code is handed to the adapter.
     */
    String str_userId, str_countryCode;
    /**
     * Debounce flag for row taps: a tap that opens the score board clears it, and it is set back
     * 500 ms later on the main thread, so taps at 0 ms and 300 ms open one screen while a tap at
     * 600 ms opens another.
     */
    private boolean isClickEnabled = true;
    /**
     * Latest enqueued request, or null after the view is destroyed; kept so it can be cancelled
     * before a new request starts or when the view goes away.
     */
    private Call<ModelMyCompleted> myCompletedCall;

    public FragmentMyCompletedMatch() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_mycompletedmatch, container, false);

        // Preferences are read only here, so a change to the stored user id takes effect only
        // after the view is recreated.
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_userId = userPrefs.getStringPreference("userid");
        str_countryCode = userPrefs.getStringPreference("country");

        recyclerView = root.findViewById(R.id.recyclerView);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = root.findViewById(R.id.shimmer_layout);
        errorResponse = root.findViewById(R.id.error_response_layout);

        errorMessage = root.findViewById(R.id.error_message);
        errorTitle = root.findViewById(R.id.error_title);
        lottieAnimationView = root.findViewById(R.id.animationView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed at once instead of waiting for the response, which
                // later updates the list or the error panel itself.
                swipeRefreshLayout.setRefreshing(false);
                CallMyCompletedApi(str_userId);
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreateView reloads the list every time the fragment
        // returns to the foreground, for example after coming back from the score board.
        CallMyCompletedApi(str_userId);
    }

    @Override
    public void onDestroyView() {
        // Cancelling makes the pending callbacks return early, so they don't touch views that no
        // longer exist; nulling it stops the next request from cancelling it again.
        if (myCompletedCall != null) {
            myCompletedCall.cancel();
            myCompletedCall = null;
        }
        super.onDestroyView();
    }

    private void CallMyCompletedApi(String str_userId) {
        // Keeps at most one request in flight: a refresh during a slow load cancels the older
        // call, so its stale result is dropped by the isCanceled check.
        if (myCompletedCall != null) {
            myCompletedCall.cancel();
        }
        Call<ModelMyCompleted> call = APIClient.getInstance().getApi().mycompleted(str_userId);
        myCompletedCall = call;
        call.enqueue(new Callback<ModelMyCompleted>() {
            @Override
            public void onResponse(Call<ModelMyCompleted> call, Response<ModelMyCompleted> response) {
                // Returns early for a cancelled call, or when the view or context is already gone,
                // because the steps below change views and build an adapter from the context.
                if (call.isCanceled() || getView() == null || getContext() == null) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {

                    final ModelMyCompleted modelmyUpcomingMatch = response.body();

                    // The old rows are cleared before the body status is checked, so a non-200
                    // reply leaves the list empty behind the error panel instead of showing stale
                    // matches.
                    if (adapterMyCompletedMatch != null) {
                        adapterMyCompletedMatch.clearData();
                        adapterMyCompletedMatch.notifyDataSetChanged();
                    }

                    // This is the status code carried inside the response body, separate from the
                    // HTTP success checked above.
                    if (modelmyUpcomingMatch.getStatus() == 200) {

                        shimmerFrameLayout.setVisibility(View.GONE);
                        List<RepoMyCompleted> repoMyCompleted = response.body().getData();

                        // A null data list is treated as empty: with status 200 and no data the
                        // list shows no rows and the error panel stays hidden.
                        if (repoMyCompleted == null) {
                            repoMyCompleted = new ArrayList<>();
                        }

                        errorResponse.setVisibility(View.GONE);

                        // Each item is copied field by field into a new RepoMyCompleted, so the
                        // adapter receives its own list of new objects rather than the parsed
                        // body's list.
                        List<RepoMyCompleted> modifiedList = repoMyCompleted.stream()
                                .map(item -> new RepoMyCompleted(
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
                                        item.getWinningUserPercentage(),
                                        item.getPerUserTeams(),
                                        item.getTeam2Picture(),
                                        item.getMatchDate(),
                                        item.getServerDate(),
                                        item.getLineupOut(),
                                        item.getContestCount(),
                                        item.getTeamCount(),
                                        item.getPointsUpdatedText(),
                                        item.getAnnouncement(),
                                        item.getCompletedDate(),
                                        item.getIconImage(),
                                        item.getMatchStatus(),
                                        item.getFixtureWinningAmountInr(),
                                        item.getFixtureWinningAmount()))
                                .collect(Collectors.toList());

                        // A new adapter and layout manager are built on every successful load
                        // instead of updating the existing adapter.
                        adapterMyCompletedMatch = new AdapterMyCompletedMatch(getContext(), modifiedList, str_countryCode, (match) -> {

                            if (isClickEnabled) {
                                isClickEnabled = false;
                                // Extras come from the tapped row, except matchStatus, which is
                                // always the fixed string completed for this list.
                                Intent intent = new Intent(getContext(), ScoreBoard1.class);
                                intent.putExtra("matchStatus", "completed");
                                intent.putExtra("team1Shortname", match.getTeam1ShortName());
                                intent.putExtra("team2Shortname", match.getTeam2ShortName());
                                intent.putExtra("team1Name", match.getTeam1Name());
                                intent.putExtra("team2Name", match.getTeam2Name());
                                intent.putExtra("team1Score", match.getTeam1Score());
                                intent.putExtra("team2Score", match.getTeam2Score());
                                intent.putExtra("team1Over", match.getTeam1Overs());
                                intent.putExtra("team2Over", match.getTeam2Overs());
                                intent.putExtra("team1Icon", match.getTeam1Picture());
                                intent.putExtra("team2Icon", match.getTeam2Picture());
                                intent.putExtra("fixtureDescription", match.getDescription());
                                intent.putExtra("teamCount", match.getTeamCount());
                                intent.putExtra("contestCount", match.getContestCount());
                                intent.putExtra("fixtureId", match.getFixtureId());
                                intent.putExtra("pointsUpdated", match.getPointsUpdatedText());
                                startActivity(intent);
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterMyCompletedMatch);
                        adapterMyCompletedMatch.notifyDataSetChanged();
                    } else {
                        // A body status other than 200 is shown as an empty state with a
                        // no-matches message rather than as an error.
                        lottieAnimationView.setAnimation(R.raw.ball_loader);
                        lottieAnimationView.playAnimation();
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No matches found...");
                        errorMessage.setText("Completed matches are unavailable! Find a match to join and start winning.");
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } else {
                    // An HTTP error or an empty body shows the generic something-went-wrong
                    // strings from resources.
                    lottieAnimationView.setAnimation(R.raw.ball_loader);
                    lottieAnimationView.playAnimation();
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelMyCompleted> call, Throwable t) {
                // Covers network or parsing failures; it is skipped when the call was cancelled or
                // the view is gone, and otherwise shows the same generic error panel as an HTTP
                // error.
                if (call.isCanceled() || getView() == null) {
                    return;
                }
                shimmerFrameLayout.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimation(R.raw.ball_loader);
                lottieAnimationView.playAnimation();
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });
    }
}
