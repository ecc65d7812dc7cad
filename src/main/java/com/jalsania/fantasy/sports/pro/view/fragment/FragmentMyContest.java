/*
 * Lists the contests a user has joined in one fixture, reading the fixture and match details from
 * the fragment arguments set by newInstance. The list is fetched from the API on every resume and
 * on pull to refresh. The request uses the user id passed in the arguments or, when that is empty,
 * the user id saved in preferences. On a 200 body status the rows go into a fresh adapter whose
 * tap handler opens ScoreBoard2, combining the match-level arguments with the tapped contest's own
 * fields. Any other outcome hides the shimmer placeholder and shows the error panel with a
 * message.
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
import com.jalsania.fantasy.sports.pro.model.ModelMyContest;
import com.jalsania.fantasy.sports.pro.repository.RepoMyContest;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoard2;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterMyContest;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyContest extends Fragment {

    TextView errorTitle, errorMessage;
    LottieAnimationView lottieAnimationView;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    private AdapterMyContest adapterMyContest;
    private FrameLayout shimmerFrameLayout;
    LinearLayout errorResponse;
    /**
     * Signed-in user id and country code from preferences; the id is used only when the userID
     * argument is empty, and the country code goes to the adapter.
     */
    String str_userId, str_countryCode;
    /**
     * Match details copied from the arguments in onCreateView; they are the same for every row and
     * are forwarded to ScoreBoard2 unchanged on a tap.
     */
    String strFixtureId, strMatchStatus, strTeam1ShortName, strTeam2ShortName, strTeam1Score, strTeam2Score, strTeam1Over;
    /**
     * struserID holds the userID argument and picks whose contests are listed when non-empty; the
     * other fields are further match details forwarded on a tap.
     */
    String strTeam2Over, strTeam1Icon, strTeam2Icon, strTeam1Name, strTeam2Name, strFixtureDescription, strpointsUpdated, strteamCount, struserID;
    /**
     * Debounce flag for row taps: cleared when a tap opens ScoreBoard2 and set back 500 ms later,
     * so a second tap within that window is ignored.
     */
    private boolean isClickEnabled = true;

    /**
     * Builds the fragment with every match detail stored as a string argument, so the values
     * survive the system recreating the fragment; onCreateView reads each one back under the same
     * key.
     */
    public static Fragment newInstance(String userID, String fixtureId, String matchStatus, String team1ShortName, String team2ShortName, String team1Name, String team2Name, String team1Score, String team2Score, String team1Over, String team2Over, String team1Icon, String team2Icon, String fixtureDescription, String pointsUpdated, String teamCount) {
        FragmentMyContest fragment = new FragmentMyContest();
        Bundle args = new Bundle();
        args.putString("fixtureId", fixtureId);
        args.putString("matchStatus", matchStatus);
        args.putString("team1ShortName", team1ShortName);
        args.putString("team2ShortName", team2ShortName);
        args.putString("team1Name", team1Name);
        args.putString("team2Name", team2Name);
        args.putString("team1Score", team1Score);
        args.putString("team2Score", team2Score);
        args.putString("team1Over", team1Over);
        args.putString("team2Over", team2Over);
        args.putString("team1Icon", team1Icon);
        args.putString("team2Icon", team2Icon);
        args.putString("fixtureDescription", fixtureDescription);
        args.putString("pointsUpdated", pointsUpdated);
        args.putString("teamCount", teamCount);
        args.putString("userID", userID);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentMyContest() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mycontest, container, false);

        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_userId = userPrefs.getStringPreference("userid");
        str_countryCode = userPrefs.getStringPreference("country");

        // Keys here must match those written in newInstance, because a key that was never put
        // reads back as null.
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
            strpointsUpdated = getArguments().getString("pointsUpdated");
            strteamCount = getArguments().getString("teamCount");
            struserID = getArguments().getString("userID");
        }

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
                // The spinner is dismissed immediately; the response later refills the list or
                // shows the error panel.
                swipeRefreshLayout.setRefreshing(false);
                CallMyContestApi(strFixtureId);
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the contests after the user returns from the score
        // board.
        CallMyContestApi(strFixtureId);
    }

    private void CallMyContestApi(String strFixtureId) {
        Call<ModelMyContest> call;
        // An empty userID argument means the list belongs to the signed-in user. For example,
        // newInstance called with userID "" requests contests for the id stored under userid,
        // while a non-empty id requests that user's contests for the same fixture.
        if (struserID.isEmpty()) {
            call = APIClient.getInstance().getApi().mycontest(strFixtureId, str_userId);
        } else {
            call = APIClient.getInstance().getApi().mycontest(strFixtureId, struserID);
        }
        call.enqueue(new Callback<ModelMyContest>() {
            @Override
            public void onResponse(Call<ModelMyContest> call, Response<ModelMyContest> response) {

                if (response.isSuccessful() && response.body() != null) {

                    final ModelMyContest modelActiveContest = response.body();

                    // Old rows are cleared before the body status is checked, so a non-200 reply
                    // leaves an empty list behind the error panel.
                    if (adapterMyContest != null) {
                        adapterMyContest.clearData();
                        adapterMyContest.notifyDataSetChanged();
                    }

                    // This is the status code inside the response body, not the HTTP code checked
                    // above.
                    if (modelActiveContest.getStatus() == 200) {

                        List<RepoMyContest> repoActiveContests = response.body().getData();

                        // A null data list becomes empty: status 200 with no data gives a blank
                        // list with the error panel hidden.
                        if (repoActiveContests == null) {
                            repoActiveContests = new ArrayList<>();
                        }

                        // Each contest is copied field by field into a new RepoMyContest, so the
                        // adapter holds its own list of new objects rather than the parsed body's
                        // list.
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
                                        item.getTeams()))
                                .collect(Collectors.toList());

                        // A new adapter is built on every successful load; the same strMatchStatus
                        // is given to the adapter for all rows.
                        adapterMyContest = new AdapterMyContest(getContext(), modifiedList, str_countryCode, strMatchStatus, (match) -> {

                            if (isClickEnabled) {
                                isClickEnabled = false;
                                // Fixture-level extras come from this fragment's arguments. The
                                // contest id, code, type, fees, winnings, commission, slot counts
                                // and cancellation flag come from the tapped row.
                                Intent intent = new Intent(getContext(), ScoreBoard2.class);
                                intent.putExtra("fixtureId", strFixtureId);
                                intent.putExtra("contestID", match.getContestId());
                                intent.putExtra("matchStatus", strMatchStatus);
                                intent.putExtra("team1ShortName", strTeam1ShortName);
                                intent.putExtra("team2ShortName", strTeam2ShortName);
                                intent.putExtra("team1Name", strTeam1Name);
                                intent.putExtra("team2Name", strTeam2Name);
                                intent.putExtra("team1Score", strTeam1Score);
                                intent.putExtra("team2Score", strTeam2Score);
                                intent.putExtra("team1Over", strTeam1Over);
                                intent.putExtra("team2Over", strTeam2Over);
                                intent.putExtra("team1Icon", strTeam1Icon);
                                intent.putExtra("team2Icon", strTeam2Icon);
                                intent.putExtra("fixtureDescription", strFixtureDescription);
                                intent.putExtra("contestCommission", match.getContestInviterCommission());
                                intent.putExtra("contestCommissionInr", match.getContestInviterCommissionInr());
                                intent.putExtra("contestType", match.getContestType());
                                intent.putExtra("contestCancelled", match.getIsCancelled());
                                intent.putExtra("pointsUpdated", strpointsUpdated);
                                intent.putExtra("contestCode", match.getContestCode());
                                intent.putExtra("entryFee", match.getEntryFee());
                                intent.putExtra("entryFeeInr", match.getEntryFeeInr());
                                intent.putExtra("winningAmount", match.getWinningAmount());
                                intent.putExtra("winningAmountInr", match.getWinningAmountInr());
                                intent.putExtra("teamCount", strteamCount);
                                // scoreBoardType is sent as the same fixed string for every tap
                                // from this list.
                                intent.putExtra("scoreBoardType", "0");
                                intent.putExtra("minSlots", match.getMinSlots());
                                intent.putExtra("slotsFilled", match.getSlotsFilled());
                                startActivity(intent);
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                                // Re-enables taps half a second after launching the score board.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterMyContest);
                        adapterMyContest.notifyDataSetChanged();
                        // Hiding the error panel here also clears one left visible by an earlier
                        // failed load.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);

                    } else {
                        // A body status other than 200 is shown as an empty state with a
                        // no-contests message.
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No contests found...");
                        errorMessage.setText("Contest are unavailable! Find a match to join and start winning.");
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } else {
                    // An HTTP error or an empty body shows the generic something-went-wrong
                    // strings from resources.
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelMyContest> call, Throwable t) {
                // Network or parsing failures show the same generic error panel as an HTTP error.
                shimmerFrameLayout.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });
    }
}
