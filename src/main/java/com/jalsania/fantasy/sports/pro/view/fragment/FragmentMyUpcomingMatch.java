/*
 * Shows the signed-in user's upcoming matches in a vertical list, fetched by a Retrofit call keyed
 * by a user id read from shared preferences. The view is inflated and wired in onCreateView, and
 * the fetch runs on every onResume and on each swipe-to-refresh. The asynchronous callback builds
 * a fresh adapter when the body's status is 200, or otherwise reveals the error panel with a
 * Lottie animation and a message. In every outcome the shimmer placeholder is hidden. Tapping a
 * row opens the fixture detail screen, and repeat taps within half a second are ignored.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyUpcoming;
import com.jalsania.fantasy.sports.pro.repository.RepoMyUpcoming;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.UpcomingFixtureDetail;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterMyUpcomingMatch;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyUpcomingMatch extends Fragment {
    RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout shimmerFrameLayout;
    LinearLayout errorResponse;
    String str_userId;
    TextView errorMessage, errorTitle;
    LottieAnimationView lottieAnimationView;
    /**
     * Double-tap guard: cleared when a row opens the detail screen and set back 500 ms later, so
     * any tap in that window does nothing.
     */
    private boolean isClickEnabled = true;
    /**
     * Holds the adapter from the latest status-200 response; null until the first one arrives,
     * then replaced by a new instance on each.
     */
    private AdapterMyUpcomingMatch adapterMyUpcomingMatch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_myupcomingmatch, container, false);
        // The user id is read once per view creation, and every later refresh reuses this value.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_userId = sharedPreferencesHelper.getStringPreference("userid");
        recyclerView = root.findViewById(R.id.recyclerView);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = root.findViewById(R.id.shimmer_layout);
        errorResponse = root.findViewById(R.id.error_response_layout);
        errorMessage = root.findViewById(R.id.error_message);
        errorTitle = root.findViewById(R.id.error_title);
        lottieAnimationView = root.findViewById(R.id.animationView);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once rather than when the request completes, so it never
            // tracks the call's progress.
            swipeRefreshLayout.setRefreshing(false);
            CallMyUpcomingApi(str_userId);
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume covers both the first display and returning from another
        // screen, such as the detail screen opened by a tap.
        CallMyUpcomingApi(str_userId);
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter from the RecyclerView when the view is destroyed; the fragment's
        // own adapter field is left as it was.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * The request is enqueued asynchronously, and Retrofit on Android delivers its callbacks on
     * the main thread, which the direct view updates below depend on.
     */
    private void CallMyUpcomingApi(String str_userId) {
        Call<ModelMyUpcoming> call = APIClient.getInstance().getApi().myupcoming(str_userId);
        call.enqueue(new Callback<ModelMyUpcoming>() {
            @Override
            public void onResponse(Call<ModelMyUpcoming> call, Response<ModelMyUpcoming> response) {
                // Requires both an HTTP success code and a non-null body; a successful response
                // with no body falls to the generic error branch.
                if (response.isSuccessful() && response.body() != null) {
                    ModelMyUpcoming modelmyUpcomingMatch = response.body();
                    // Rows are cleared before the status check, so a non-200 body empties the list
                    // as well as showing the error panel.
                    if (adapterMyUpcomingMatch != null) {
                        adapterMyUpcomingMatch.clearData();
                        adapterMyUpcomingMatch.notifyDataSetChanged();
                    }
                    // This is the status field inside the body, separate from the HTTP code; only
                    // the value 200 is treated as match data.
                    if (modelmyUpcomingMatch.getStatus() == 200) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);

                        List<RepoMyUpcoming> repoMyUpcomings = response.body().getData();
                        // Null data becomes an empty list, so a 200 with no data shows an empty
                        // list while the error panel stays hidden.
                        if (repoMyUpcomings == null) {
                            repoMyUpcomings = new ArrayList<>();
                        }
                        // Each item is rebuilt field by field into a new RepoMyUpcoming, so the
                        // adapter receives a new list of new objects rather than the parsed ones.
                        List<RepoMyUpcoming> modifiedList = repoMyUpcomings.stream()
                                .map(item -> new RepoMyUpcoming(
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
                                        item.getDifferenceSeconds(),
                                        item.getIconImage()
                                ))
                                .collect(Collectors.toList());
                        // Initialize the adapter with the data and click listener
                        adapterMyUpcomingMatch = new AdapterMyUpcomingMatch(getContext(), modifiedList, match -> {
                            // Example: a tap at 0 ms opens the detail screen and clears the flag,
                            // a second tap at 300 ms is ignored, and taps work again after 500 ms.
                            if (isClickEnabled) {
                                isClickEnabled = false;
                                Intent intent = new Intent(getContext(), UpcomingFixtureDetail.class);
                                intent.putExtra("fixtureId", match.getFixtureId());
                                intent.putExtra("team1shortName", match.getTeam1ShortName());
                                intent.putExtra("team2shortName", match.getTeam2ShortName());
                                intent.putExtra("teamCount", match.getTeamCount());
                                intent.putExtra("contestCount", match.getContestCount());

                                startActivity(intent);
                                // getActivity returns null once the fragment is detached, so the
                                // slide transition is applied only while it is attached.
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }

                                // The reset is posted to the main looper, the same thread on which
                                // taps read the flag.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);  // 500ms delay
                            }
                        });

                        // Set LayoutManager for RecyclerView and attach adapter
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        // A new layout manager and adapter are set on every successful load, fully
                        // replacing the previous list.
                        recyclerView.setAdapter(adapterMyUpcomingMatch);
                        adapterMyUpcomingMatch.notifyDataSetChanged();
                    } else {
                        // A body status other than 200 is shown as an empty result with fixed
                        // text, not as an error.
                        errorResponse.setVisibility(View.VISIBLE);
                        lottieAnimationView.setAnimation(R.raw.ball_loader); // Lottie animation for no results
                        lottieAnimationView.playAnimation();

                        errorTitle.setText("No matches found...");
                        errorMessage.setText("Upcoming matches are unavailable! Find a match to join and start winning.");

                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Reached on an HTTP error code or an empty body; it uses the generic string
                    // resources instead of the no-matches text.
                    errorResponse.setVisibility(View.VISIBLE);
                    lottieAnimationView.setAnimation(R.raw.ball_loader); // Lottie animation for something went wrong
                    lottieAnimationView.playAnimation();

                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);


                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelMyUpcoming> call, Throwable t) {
                // Network or conversion failures show the same generic message, and the adapter is
                // not cleared here, so rows from an earlier load remain behind the error panel.
                errorResponse.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimation(R.raw.ball_loader); // Lottie animation for something went wrong
                lottieAnimationView.playAnimation();

                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);

                shimmerFrameLayout.setVisibility(View.GONE);
            }
        });
    }
}
