/*
 * Loads and shows another user's matches, chosen by the user id passed in, as three lists:
 * upcoming, live and completed. onResume and pull-to-refresh each start three independent
 * asynchronous requests through APIClient, and their callbacks can arrive in any order. A callback
 * that succeeds with status 200 rebuilds its own list and adapter. Any other outcome sets that
 * list's result flag and calls checkAllMethodsCalled, which shows the full empty state only when
 * all three flags are set. Tapping a live or completed match opens ScoreBoardAll, while tapping an
 * upcoming match only shows a short banner, and one shared flag debounces taps across all three
 * lists.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyCompleted;
import com.jalsania.fantasy.sports.pro.model.ModelMyLiveMatch;
import com.jalsania.fantasy.sports.pro.model.ModelMyUpcoming;
import com.jalsania.fantasy.sports.pro.repository.RepoMyCompleted;
import com.jalsania.fantasy.sports.pro.repository.RepoMyLiveMatch;
import com.jalsania.fantasy.sports.pro.repository.RepoMyUpcoming;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoardAll;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterMyCompletedMatch;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterMyLiveMatch;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterMyUpcomingMatch;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOthersMatch extends Fragment {

    /**
     * Title and body text of the full empty-state layout, filled in by checkAllMethodsCalled.
     */
    TextView errorMessage, errorTitle;

    /**
     * Each flag flips to "1" when its request fails, returns an HTTP error, has no body, or
     * reports a status other than 200. Flag 1 is for completed, 2 for live and 3 for upcoming.
     * A status 200 response sets its flag back to "".
     */
    String checkResult1 = "", checkResult2 = "", checkResult3 = "";
    /**
     * Full empty-state container. checkAllMethodsCalled shows it when all three flags are "1", and
     * any later status-200 response hides it again.
     */
    FrameLayout errorResponse;
    /**
     * Plays the loader animation inside the empty state.
     */
    LottieAnimationView lottieAnimationView;
    /**
     * Each list gets a fresh vertical LinearLayoutManager and a new adapter on every status-200
     * response for its kind.
     */
    RecyclerView recyclerViewUpcoming, recyclerViewLive, recyclerViewCompleted;
    /**
     * relay_errorMessage is the slide-down banner shown when an upcoming match is tapped, and
     * relay_errorBackground is the part of it that gets tinted.
     */
    RelativeLayout relay_errorMessage, relay_errorBackground;
    /**
     * Loaded once in onCreateView and reused as the banner's entry animation on every upcoming
     * tap.
     */
    Animation slideDown;
    ImageView img_errorclose;
    /**
     * Shared by all three lists. A tap sets it to false, and it turns true again 500 ms later. For
     * example, taps at 0 ms and 200 ms launch one screen, while a tap at 600 ms is accepted.
     */
    private boolean isClickEnabled = true;
    private boolean isMethod1Called = false, isMethod2Called = false, isMethod3Called = false, isMethod4Called = false;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Loading placeholder. It is hidden by the first status-200 response and by every call to
     * checkAllMethodsCalled, and nothing in this class shows it again.
     */
    private FrameLayout shimmerFrameLayout;
    /**
     * The three adapters are kept between responses so the next response can clear the old rows
     * before building a replacement.
     */
    private AdapterMyUpcomingMatch adapterMyUpcomingMatch;
    private AdapterMyLiveMatch adapterMyLiveMatch;
    private AdapterMyCompletedMatch adapterMyCompletedMatch;
    /**
     * The country code comes from preferences and goes only to the live and completed adapters.
     * The user id comes from the fragment arguments and is also forwarded to ScoreBoardAll as
     * "userID".
     */
    String str_countryCode, str_userId;
    /**
     * Text view inside the slide-down banner.
     */
    TextView txt_errormessage;

    /**
     * Stores the user id in the arguments bundle, which Android restores when it recreates the
     * fragment. onCreateView reads the id back under the same "userId" key.
     */
    public static Fragment newInstance(String userId) {
        FragmentOthersMatch fragment = new FragmentOthersMatch();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_othersmatch, container, false);

        // Without arguments, str_userId stays null and that null is passed to all three requests.
        if (getArguments() != null) {
            str_userId = getArguments().getString("userId");
        }

        // Reads the "country" key from the "SaveUserPreferences" preferences file.
        SharedPreferencesHelper preferencesHelper = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_countryCode = preferencesHelper.getStringPreference("country");

        recyclerViewUpcoming = root.findViewById(R.id.recyclerViewUpcoming);
        recyclerViewLive = root.findViewById(R.id.recyclerViewLive);
        recyclerViewCompleted = root.findViewById(R.id.recyclerViewCompleted);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = root.findViewById(R.id.shimmer_layout);
        errorResponse = root.findViewById(R.id.error_response_layout);
        errorMessage = root.findViewById(R.id.error_message);
        errorTitle = root.findViewById(R.id.error_title);
        lottieAnimationView = root.findViewById(R.id.animationView);
        relay_errorMessage = root.findViewById(R.id.error_response_layout2);
        slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        relay_errorBackground = root.findViewById(R.id.error_response_background);
        txt_errormessage = root.findViewById(R.id.error_message2);
        img_errorclose = root.findViewById(R.id.error_close2);

        // A pull refetches all three lists. Each list is replaced only when its own callback
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the spinner at once instead of waiting for the requests, so the only
                // progress cue left is the lists changing as each callback lands.
                swipeRefreshLayout.setRefreshing(false);
                CallMyUpcomingApi(str_userId);
                CallMyLiveApi(str_userId);
                CallMyCompletedApi(str_userId);
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment returns to the foreground, including after coming back from
        // ScoreBoardAll, so all three lists are fetched again each time.
        CallMyUpcomingApi(str_userId);
        CallMyLiveApi(str_userId);
        CallMyCompletedApi(str_userId);
    }

    @Override
    public void onDestroyView() {
        // Detaches the upcoming adapter from its list before the view hierarchy is torn down.
        recyclerViewUpcoming.setAdapter(null);
        super.onDestroyView();
    }

    private void CallMyCompletedApi(String str_userId) {
        // The parameter shadows the field of the same name. Both callers pass the field, so the
        // value is the same. Retrofit's enqueue runs the request off the main thread and, on
        // Android, delivers the callbacks on the main thread, so the view work below runs on the
        // UI thread.
        Call<ModelMyCompleted> call = APIClient.getInstance().getApi().mycompleted(str_userId);
        call.enqueue(new Callback<ModelMyCompleted>() {
            @Override
            public void onResponse(Call<ModelMyCompleted> call, Response<ModelMyCompleted> response) {
                // Needs both an HTTP 2xx code and a parsed body. Otherwise control falls to the
                // outer else, which treats the response as a failure.
                if (response.isSuccessful() && response.body() != null) {
                    ModelMyCompleted modelmyUpcomingMatch = response.body();

                    // Clears the previous adapter before the status check. When the new status
                    // isn't 200, the old completed rows are therefore removed and the list stays
                    // empty.
                    if (adapterMyCompletedMatch != null) {
                        adapterMyCompletedMatch.clearData();
                        adapterMyCompletedMatch.notifyDataSetChanged();
                    }
                    // The body carries its own status code, separate from the HTTP code. Only 200
                    // counts as success here.
                    if (modelmyUpcomingMatch.getStatus() == 200) {
                        shimmerFrameLayout.setVisibility(View.GONE);

                        // Resetting the flag here means that, in a later round, failures of the
                        // other two requests alone cannot bring up the empty state.
                        checkResult1 = "";
                        errorResponse.setVisibility(View.GONE);
                        List<RepoMyCompleted> repoMyCompleted = response.body().getData();

                        // A missing data array is treated as an empty list, so the stream below
                        // never runs on null. The list then shows no rows, but the empty state
                        // stays hidden because the flag is "".
                        if (repoMyCompleted == null) {
                            repoMyCompleted = new ArrayList<>();
                        }

                        // Copies each item into a new RepoMyCompleted through its constructor,
                        // field by field, so the adapter holds new objects rather than the parsed
                        // ones. The argument order must follow that constructor's parameter order.
                        List<RepoMyCompleted> modifiedList = repoMyCompleted.stream()
                                .map(item -> new RepoMyCompleted(item.getFixtureId(), item.getTournamentName(), item.getTeam1Name(), item.getTeam1ShortName(), item.getTeam1Score(), item.getTeam1Overs(), item.getTeam2Score(), item.getTeam2Overs(), item.getDescription(), item.getTeam1Picture(), item.getTeam2Name(), item.getTeam2ShortName(), item.getWinningUserPercentage(), item.getPerUserTeams(), item.getTeam2Picture(), item.getMatchDate(), item.getServerDate(), item.getLineupOut(), item.getContestCount(), item.getTeamCount(), item.getPointsUpdatedText(), item.getAnnouncement(), item.getCompletedDate(), item.getIconImage(), item.getMatchStatus(), item.getFixtureWinningAmountInr(), item.getFixtureWinningAmount()))
                                .collect(Collectors.toList());

                        // A new adapter is built on every success. Its callback receives the
                        // tapped match.
                        adapterMyCompletedMatch = new AdapterMyCompletedMatch(getContext(), modifiedList,str_countryCode, match -> {
                            // Taps that arrive while the flag is false are dropped with no effect.
                            if (isClickEnabled) {
                                isClickEnabled = false;

                                // These extra keys are the contract with ScoreBoardAll, so
                                // renaming one here means renaming it where it is read.
                                // "matchStatus" is "completed" on this path and "live" on the live
                                // path.
                                Intent intent = new Intent(getContext(), ScoreBoardAll.class);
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
                                intent.putExtra("userID", str_userId);
                                startActivity(intent);

                                // getActivity() can be null if the fragment has been detached by
                                // the time of the tap. In that case the transition override is
                                // skipped.
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }

                                // Re-enables taps on all three lists after 500 ms, whether or not
                                // the new screen has opened.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    isClickEnabled = true;
                                }, 500);
                            }
                        });

                        // The layout manager is replaced together with the adapter on each
                        // response.
                        recyclerViewCompleted.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        recyclerViewCompleted.setAdapter(adapterMyCompletedMatch);
                        adapterMyCompletedMatch.notifyDataSetChanged();
                    } else {
                        // Status other than 200: marks completed as failed and lets
                        // checkAllMethodsCalled decide between the empty state and just hiding the
                        // shimmer.
                        checkResult1 = "1";
                        checkAllMethodsCalled();
                        isMethod1Called = true;
                    }
                } else {
                    // HTTP error or missing body takes the same path as a non-200 status.
                    checkResult1 = "1";
                    checkAllMethodsCalled();
                    isMethod1Called = true;
                }
            }

            @Override
            public void onFailure(Call<ModelMyCompleted> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for exceptions while building or
                // parsing the response. Both count as a failed completed request.
                checkResult1 = "1";
                checkAllMethodsCalled();
                isMethod1Called = true;
            }
        });
    }

    /**
     * Same flow as the completed request, and it also hides the error layout when it succeeds.
     */
    private void CallMyLiveApi(String str_userId) {
        // Same shadowed parameter and main-thread callbacks as the completed request.
        Call<ModelMyLiveMatch> call = APIClient.getInstance().getApi().mylivematch(str_userId);
        call.enqueue(new Callback<ModelMyLiveMatch>() {
            @Override
            public void onResponse(Call<ModelMyLiveMatch> call, Response<ModelMyLiveMatch> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelMyLiveMatch modelMyLiveMatch = response.body();

                    if (adapterMyLiveMatch != null) {
                        adapterMyLiveMatch.clearData();
                        adapterMyLiveMatch.notifyDataSetChanged();
                    }
                    // Only a body status of 200 rebuilds the live list. Any other value sets
                    // checkResult2 below.
                    if (modelMyLiveMatch.getStatus() == 200) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);

                        checkResult2 = "";
                        List<RepoMyLiveMatch> repoMyLiveMatches = response.body().getData();

                        // A null data array becomes an empty list, leaving the live list blank
                        // without setting the failure flag.
                        if (repoMyLiveMatches == null) {
                            repoMyLiveMatches = new ArrayList<>();
                        }

                        // The live constructor takes its arguments in a different order from the
                        // completed one, for example matchStatus right after team2ShortName. The
                        // call must follow RepoMyLiveMatch's own parameter order.
                        List<RepoMyLiveMatch> modifiedList = repoMyLiveMatches.stream()
                                .map(item -> new RepoMyLiveMatch(item.getFixtureId(), item.getTournamentName(), item.getTeam1Name(), item.getTeam1ShortName(), item.getTeam1Score(), item.getTeam1Overs(), item.getTeam2Score(), item.getTeam2Overs(), item.getDescription(), item.getTeam1Picture(), item.getTeam2Name(), item.getTeam2ShortName(), item.getMatchStatus(), item.getTeam2Picture(), item.getMatchDate(), item.getServerDate(), item.getWinningUserPercentage(), item.getPerUserTeams(), item.getIconImage(), item.getLineupOut(), item.getContestCount(), item.getTeamCount(), item.getPointsUpdatedText(), item.getAnnouncement()))
                                .collect(Collectors.toList());

                        // Unlike the upcoming adapter, this one also gets the country code.
                        adapterMyLiveMatch = new AdapterMyLiveMatch(getContext(), modifiedList,str_countryCode, match -> {
                            if (isClickEnabled) {
                                isClickEnabled = false;

                                Intent intent = new Intent(getContext(), ScoreBoardAll.class);
                                intent.putExtra("matchStatus", "live");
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
                                intent.putExtra("userID", str_userId);
                                startActivity(intent);

                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }

                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    isClickEnabled = true;
                                }, 500);
                            }
                        });

                        recyclerViewLive.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        recyclerViewLive.setAdapter(adapterMyLiveMatch);
                        adapterMyLiveMatch.notifyDataSetChanged();
                    } else {
                        // Non-200 body status marks live as failed.
                        checkResult2 = "1";
                        checkAllMethodsCalled();
                        isMethod2Called = true;
                    }
                } else {
                    // HTTP error or missing body marks live as failed.
                    checkResult2 = "1";
                    checkAllMethodsCalled();
                    isMethod2Called = true;
                }
            }

            @Override
            public void onFailure(Call<ModelMyLiveMatch> call, Throwable t) {
                // Network or parsing failure marks live as failed.
                checkResult2 = "1";
                checkAllMethodsCalled();
                isMethod2Called = true;
            }
        });
    }

    private void CallMyUpcomingApi(String str_userId) {
        // Fetches upcoming matches for the same user id. The callback follows the same success and
        // failure paths as the other two requests.
        Call<ModelMyUpcoming> call = APIClient.getInstance().getApi().myupcoming(str_userId);
        call.enqueue(new Callback<ModelMyUpcoming>() {
            @Override
            public void onResponse(Call<ModelMyUpcoming> call, Response<ModelMyUpcoming> response) {
                if (response.isSuccessful() && response.body() != null) {

                    ModelMyUpcoming modelmyUpcomingMatch = response.body();

                    if (adapterMyUpcomingMatch != null) {
                        adapterMyUpcomingMatch.clearData();
                        adapterMyUpcomingMatch.notifyDataSetChanged();
                    }

                    if (modelmyUpcomingMatch.getStatus() == 200) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);

                        checkResult3 = "";
                        List<RepoMyUpcoming> repoMyUpcomings = response.body().getData();

                        if (repoMyUpcomings == null) {
                            repoMyUpcomings = new ArrayList<>();
                        }

                        // Copies each upcoming item, including its seconds-difference value, into
                        // a new RepoMyUpcoming object.
                        List<RepoMyUpcoming> modifiedList = repoMyUpcomings.stream()
                                .map(item -> new RepoMyUpcoming(item.getFixtureId(), item.getTournamentName(), item.getTeam1Name(), item.getTeam1ShortName(), item.getTeam1Score(), item.getTeam1Overs(), item.getTeam2Score(), item.getTeam2Overs(), item.getDescription(), item.getTeam1Picture(), item.getTeam2Name(), item.getTeam2ShortName(), item.getWinningUserPercentage(), item.getPerUserTeams(), item.getTeam2Picture(), item.getMatchDate(), item.getServerDate(), item.getLineupOut(), item.getContestCount(), item.getTeamCount(), item.getPointsUpdatedText(), item.getAnnouncement(), item.getDifferenceSeconds(), item.getIconImage()))
                                .collect(Collectors.toList());

                        // No country code is passed here, and the click handler opens no screen.
                        adapterMyUpcomingMatch = new AdapterMyUpcomingMatch(getContext(), modifiedList, upcoming -> {
                            if (isClickEnabled) {
                                isClickEnabled = false;

                                // Slides the banner in and tints its background with the alert
                                // colour instead of opening a screen.
                                relay_errorMessage.setAnimation(slideDown);
                                relay_errorMessage.setVisibility(View.VISIBLE);
                                txt_errormessage.setText("You can see upcoming matches from the home screen");
                                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.alertcolor1));

                                // This Handler uses the looper of the current thread, which is the
                                // main thread here, and hides the banner after 3000 ms. Because
                                // taps re-enable after 500 ms, tapping at 0 ms and again at 1000
                                // ms leaves the first timer running, so the banner hides at 3000
                                // ms, only 2 s after the second tap.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        relay_errorMessage.setVisibility(View.GONE);
                                    }
                                }, 3000);
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    isClickEnabled = true;
                                }, 500);
                            }
                        });

                        // The upcoming list gets its new layout manager and adapter in the same
                        // way as the other two.
                        recyclerViewUpcoming.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        recyclerViewUpcoming.setAdapter(adapterMyUpcomingMatch);
                        adapterMyUpcomingMatch.notifyDataSetChanged();
                    } else {
                        // Non-200 body status marks upcoming as failed.
                        checkResult3 = "1";
                        checkAllMethodsCalled();
                        isMethod3Called = true;
                    }
                } else {
                    // HTTP error or missing body marks upcoming as failed.
                    checkResult3 = "1";
                    checkAllMethodsCalled();
                    isMethod3Called = true;
                }
            }

            @Override
            public void onFailure(Call<ModelMyUpcoming> call, Throwable t) {
                // Network or parsing failure marks upcoming as failed.
                checkResult3 = "1";
                checkAllMethodsCalled();
                isMethod3Called = true;
            }
        });
    }

    // Shows the empty state only when all three requests returned no data.
    private void checkAllMethodsCalled() {
        // Example: completed fails, giving flags "1", "", "", so only the shimmer is hidden. Live
        // then fails, and the flags are still not all "1". Upcoming fails, so the empty state
        // appears. Flags are cleared only by a status-200 response, so after a round where all
        // three failed, the first failure of the next round already finds all three at "1" and
        // shows the empty state again.
        if (checkResult1.equals("1") && checkResult2.equals("1") && checkResult3.equals("1")) {
            errorResponse.setVisibility(View.VISIBLE);
            // Loads the ball_loader animation from raw resources and starts it each time the empty
            // state is shown.
            lottieAnimationView.setAnimation(R.raw.ball_loader);
            lottieAnimationView.playAnimation();
            errorTitle.setText("No result found...");
            errorMessage.setText("The user has not joined any match yet.");
            shimmerFrameLayout.setVisibility(View.GONE);
        } else {
            // With at least one list still able to succeed, only the loading placeholder is
            // removed and the lists remain visible.
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }

}
