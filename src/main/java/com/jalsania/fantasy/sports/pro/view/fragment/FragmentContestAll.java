/*
 * Shows the contests of one fixture in a sortable list and opens a contest's scoreboard when a row
 * is tapped. Fixture details come in as string arguments built by newInstance. onCreateView reads
 * them, and they are copied into the Intent for ScoreBoard2 together with fields of the tapped
 * contest. The list is fetched by CallActiveContestApi on every onResume and on each pull to
 * refresh, and each load whose body status is 200 builds a fresh adapter. Four header buttons
 * share one tap counter and store their chosen sort in lastSort, which runs against each new
 * adapter so the order survives reloads.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelActiveContest;
import com.jalsania.fantasy.sports.pro.repository.RepoActiveContest;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoard2;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterActiveContestAll;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The views bound in onCreateView are used by the network callback, so the view must exist before
 * onResume starts the first request; the Fragment lifecycle runs onCreateView before onResume.
 */
public class FragmentContestAll extends Fragment {

    /**
     * Loading placeholder. Every branch of the request callback sets it to GONE, whether the load
     * succeeds or fails.
     */
    private FrameLayout shimmerFrameLayout;
    /**
     * Error panel, shown with errorMessage when the call fails, when the HTTP response is
     * unsuccessful or has no body, or when the body status is not 200. A load with status 200
     * hides it again.
     */
    LinearLayout errorResponse;
    /**
     * menu_snav_N is the label of header N and menu_img_N is its arrow; the header itself is the
     * RelativeLayout rel_snav_N. Each tap updates all four so that only the tapped header shows an
     * arrow.
     */
    TextView errorMessage, menu_snav_1, menu_snav_2, menu_snav_3, menu_snav_4;
    ImageView menu_img_1, menu_img_2, menu_img_3, menu_img_4;
    RelativeLayout rel_snav_1, rel_snav_2, rel_snav_3, rel_snav_4;
    RecyclerView recyclerView;
    private AdapterActiveContestAll adapterActiveContest;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Most of these come from the fragment arguments read in onCreateView and are only forwarded
     * to ScoreBoard2. str_countryCode comes from the user preferences instead and is handed to
     * each new adapter.
     */
    String strFixtureId, strMatchStatus, strTeam1ShortName, strTeam2ShortName, strTeam1Name, strTeam2Name, strTeam1Score, strTeam2Score,
            strTeam1Over, strTeam2Over, strTeam1Icon, strTeam2Icon, strFixtureDescription, strpointsUpdated, strteamCount, strcontestCount, strannouncement, str_countryCode;
    /**
     * Guards against double taps on a row. A tap clears it when it opens ScoreBoard2, and it is
     * set back 1500 ms later, so taps in between start nothing.
     */
    private boolean isClickEnabled = true;
    /**
     * A single tap counter shared by all four headers, not one per header. A tap sorts ascending
     * when the counter is 0 beforehand, which means at start or right after a descending tap on
     * any header.
     */
    private int clickCount = 0;
    /**
     * The last sort chosen from a header. It is applied again to each newly built adapter.
     */
    private Runnable lastSort;

    /**
     * Stores the sort even when no adapter exists yet, and runs it at once only if one does. The
     * Runnables read the adapterActiveContest field when they run rather than holding an adapter,
     * so the same lastSort sorts whichever adapter the latest load built.
     */
    private void applySort(Runnable sort) {
        lastSort = sort;
        if (adapterActiveContest != null) {
            sort.run();
        }
    }

    /**
     * Packs the seventeen fixture values into a Bundle under the keys onCreateView reads back. A
     * key renamed here must be renamed there too, or Bundle.getString returns null for it.
     */
    public static Fragment newInstance(String fixtureId, String strMatchStatus, String team1ShortName, String team2ShortName,String team1Name, String team2Name,
                                       String team1Score, String team2Score, String team1Over, String team2Over,
                                       String team1Icon, String team2Icon, String strFixtureDescription,String pointsUpdated, String teamCount, String contestCount, String announcement) {
        FragmentContestAll fragment = new FragmentContestAll();
        Bundle args = new Bundle();
        args.putString("fixtureId", fixtureId);
        args.putString("matchStatus", strMatchStatus);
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
        args.putString("fixtureDescription", strFixtureDescription);
        args.putString("pointsUpdated", pointsUpdated);
        args.putString("teamCount", teamCount);
        args.putString("contestCount", contestCount);
        args.putString("announcement", announcement);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated without being attached to the container, because the Fragment host
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_contest_all, container, false);

        //Shared Preferences Data
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        // Read once per view creation. The value is passed unchanged to every adapter built in
        // CallActiveContestApi.
        str_countryCode = sharedPreferencesHelper.getStringPreference("country");//Shared Pref data

        // These fields are refilled from the arguments each time the view is created. With no
        // arguments they keep their current values, which start as null, and every request then
        // sends strFixtureId as it stands.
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
            strcontestCount = getArguments().getString("contestCount");
            strannouncement = getArguments().getString("announcement");
        }

        //Initialize the UI components
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_layout);
        errorResponse = view.findViewById(R.id.error_response_layout);
        errorMessage = view.findViewById(R.id.error_message);

        rel_snav_1 = view.findViewById(R.id.rel_snav_1);
        menu_snav_1 = view.findViewById(R.id.menu_snav_1);
        menu_img_1 = view.findViewById(R.id.menu_img_1);

        rel_snav_2 = view.findViewById(R.id.rel_snav_2);
        menu_snav_2 = view.findViewById(R.id.menu_snav_2);
        menu_img_2 = view.findViewById(R.id.menu_img_2);

        rel_snav_3 = view.findViewById(R.id.rel_snav_3);
        menu_snav_3 = view.findViewById(R.id.menu_snav_3);
        menu_img_3 = view.findViewById(R.id.menu_img_3);

        rel_snav_4 = view.findViewById(R.id.rel_snav_4);
        menu_snav_4 = view.findViewById(R.id.menu_snav_4);
        menu_img_4 = view.findViewById(R.id.menu_img_4);

        // First header, using sortByEntryLowToHigh and sortByEntryHighToLow. If the counter is 0,
        // a tap raises it to 1, shows a down arrow and sorts low to high. The next tap on any
        // header raises it to 2, shows that header's up arrow, sorts high to low and resets the
        // counter to 0. Each branch recolours all four labels and hides the other arrows.
        rel_snav_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tap header 1 and then header 3. The first tap leaves clickCount at 1,
                // so the header 3 tap takes case 2 and applies sortByPrizeHighToLow with an up
                // arrow, skipping the ascending step.
                clickCount++;
                switch (clickCount) {
                    case 1:

                        menu_snav_1.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));

                        menu_img_1.setImageResource(R.drawable.arrow_down);
                        menu_img_1.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);

                        // adapterActiveContest is assigned only after a successful response with
                        // status 200, so a sort chosen before then is applied once a load finishes.
                        applySort(() -> adapterActiveContest.sortByEntryLowToHigh());
                        break;

                    case 2:
                        menu_snav_1.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));

                        menu_img_1.setImageResource(R.drawable.arrow_up);
                        menu_img_1.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);

                        applySort(() -> adapterActiveContest.sortByEntryHighToLow());
                        clickCount = 0;
                        break;
                    // For any counter value other than 1 or 2, the counter is reset and the
                    // headers and sort stay unchanged.
                    default:
                        clickCount = 0;
                }
            }
        });

        // Same two-step toggle as the first header, applying sortBySortLowToHigh and then
        // sortBySortHighToLow with header 2's label and arrow.
        rel_snav_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                switch (clickCount) {
                    case 1:
                        menu_snav_2.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));

                        menu_img_2.setImageResource(R.drawable.arrow_down);
                        menu_img_2.setVisibility(View.VISIBLE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);

                        applySort(() -> adapterActiveContest.sortBySortLowToHigh());
                        break;

                    case 2:
                        menu_snav_2.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));

                        menu_img_2.setImageResource(R.drawable.arrow_up);
                        menu_img_2.setVisibility(View.VISIBLE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);

                        applySort(() -> adapterActiveContest.sortBySortHighToLow());
                        clickCount = 0;
                        break;
                    default:
                        clickCount = 0;
                }
            }
        });

        // Same two-step toggle for header 3, using sortByPrizeLowToHigh and sortByPrizeHighToLow.
        rel_snav_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                switch (clickCount) {
                    case 1:
                        menu_snav_3.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));

                        menu_img_3.setImageResource(R.drawable.arrow_down);
                        menu_img_3.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);

                        applySort(() -> adapterActiveContest.sortByPrizeLowToHigh());
                        break;

                    case 2:
                        menu_snav_3.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));

                        menu_img_3.setImageResource(R.drawable.arrow_up);
                        menu_img_3.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);

                        applySort(() -> adapterActiveContest.sortByPrizeHighToLow());
                        clickCount = 0;
                        break;
                    default:
                        clickCount = 0;
                }
            }
        });

        // Same two-step toggle for header 4, using sortByContestLowToHigh and
        // sortByContestHighToLow.
        rel_snav_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                switch (clickCount) {
                    case 1:
                        menu_snav_4.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));

                        menu_img_4.setImageResource(R.drawable.arrow_down);
                        menu_img_4.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);

                        applySort(() -> adapterActiveContest.sortByContestLowToHigh());
                        break;

                    case 2:
                        menu_snav_4.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));

                        menu_img_4.setImageResource(R.drawable.arrow_up);
                        menu_img_4.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);

                        applySort(() -> adapterActiveContest.sortByContestHighToLow());
                        clickCount = 0;
                        break;
                    default:
                        clickCount = 0;
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once rather than when the response arrives, so the pull
                // gesture never waits on the network. The reload that follows keeps lastSort.
                swipeRefreshLayout.setRefreshing(false);
                CallActiveContestApi(strFixtureId);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // Always call the superclass method first
        super.onResume();
        // Reloads on every resume, including the first display and each return from ScoreBoard2.
        // The request uses the fixture id read in onCreateView.
        CallActiveContestApi(strFixtureId);
    }

    /**
     * Fetches the contests for strFixtureId asynchronously through Retrofit's enqueue and updates
     * the views from the callback. When calls overlap, for example a resume and a refresh, each
     * response is handled as it arrives, and the last one with status 200 decides which adapter is
     * shown.
     */
    private void CallActiveContestApi(String strFixtureId) {
        Call<ModelActiveContest> call = APIClient.getInstance().getApi().activecontest(strFixtureId);
        call.enqueue(new Callback<ModelActiveContest>() {
            @Override
            public void onResponse(Call<ModelActiveContest> call, Response<ModelActiveContest> response) {
                // There are three outcomes. HTTP success with a body is handled below. An
                // unsuccessful response or a missing body shows the no-server message. A transport
                // failure in onFailure shows the same message.
                if (response.isSuccessful() && response.body() != null) {
                    ModelActiveContest modelActiveContest = response.body();
                    // The old list is emptied before the body status is checked. A body with a
                    // status other than 200 therefore leaves the list empty while the error panel
                    // shows, whereas an HTTP error or failure keeps the previous rows.
                    if (adapterActiveContest != null) {
                        adapterActiveContest.clearData();
                        adapterActiveContest.notifyDataSetChanged();
                    }
                    // This checks the status field inside the response body, which is separate
                    // from the HTTP code already accepted by isSuccessful.
                    if (modelActiveContest.getStatus() == 200) {
                        List<RepoActiveContest> repoActiveContests = response.body().getData();

                        // Ensure the list is not null
                        if (repoActiveContests == null) {
                            // With a null list the stream yields an empty copy, so the adapter is
                            // built with no rows and the error panel is hidden, not shown.
                            repoActiveContests = new ArrayList<>();
                        }

                        // Use streams to create a copy of each contest
                        List<RepoActiveContest> modifiedList = repoActiveContests.stream().map(repoActiveContest -> new RepoActiveContest(
                                repoActiveContest.getContestId(),
                                repoActiveContest.getContestCode(),
                                repoActiveContest.getFixtureId(),
                                repoActiveContest.getEntryFee(),
                                repoActiveContest.getTeam1Name(),
                                repoActiveContest.getTeam2Name(),
                                repoActiveContest.getTeam1ShortName(),
                                repoActiveContest.getTeam2ShortName(),
                                repoActiveContest.getTeam1Pictire(),
                                repoActiveContest.getTeam2Picture(),
                                repoActiveContest.getMatchDate(),
                                repoActiveContest.getPredictionDate(),
                                repoActiveContest.getServerDate(),
                                repoActiveContest.getDifferencePredictionSeconds(),
                                repoActiveContest.getNoOfSlots(),
                                repoActiveContest.getPerUserTeams(),
                                repoActiveContest.getContestType(),
                                repoActiveContest.getPlayersCountRefundable(),
                                repoActiveContest.getWinningAmount(),
                                repoActiveContest.getWinningAmountInr(),
                                repoActiveContest.getSlotsFilled(),
                                repoActiveContest.getWinningUserPercentage(),
                                repoActiveContest.getParticipationType(),
                                repoActiveContest.getStrikeOutValue(),
                                repoActiveContest.getMinSlots(),
                                repoActiveContest.getContestInviterCommission(),
                                repoActiveContest.getContestInviterCommissionInr(),
                                repoActiveContest.getPrizeMiniContest(),
                                repoActiveContest.getIsCancelled(),
                                repoActiveContest.getCiReceiveCommision(),
                                repoActiveContest.getFirstPrizeAmount(),
                                repoActiveContest.getFirstPrizeAmountInr(),
                                repoActiveContest.getStrikeOutValueInr(),
                                repoActiveContest.getEntryFeeInr(),
                                repoActiveContest.getPriceDetailsText(),
                                repoActiveContest.getPriceDetailsTextInr()
                        )).collect(Collectors.toList());

                        // A new adapter is created on each successful load instead of refilling
                        // the old one. The country code and the fourth argument "4" are passed
                        // through as they are, and the row callback receives the tapped contest as
                        // match.
                        adapterActiveContest = new AdapterActiveContestAll(getContext(), modifiedList, str_countryCode, "4",  match -> {
                            if (isClickEnabled) {
                                // The flag is cleared before startActivity, so a second tap that
                                // lands while the scoreboard opens is ignored until the delayed
                                // reset below.
                                isClickEnabled = false; // Disable clicks

                                Intent intent = new Intent(getContext(), ScoreBoard2.class);
                                // Fixture-level values come from the fragment arguments. The
                                // contest id and code, team names and the other contest values
                                // come from the tapped row.
                                intent.putExtra("fixtureId", strFixtureId);
                                intent.putExtra("contestID", match.getContestId());
                                intent.putExtra("contestCode", match.getContestCode());
                                intent.putExtra("team1ShortName", strTeam1ShortName);
                                intent.putExtra("team2ShortName", strTeam2ShortName);
                                intent.putExtra("team1Name", match.getTeam1Name());
                                intent.putExtra("team2Name", match.getTeam2Name());
                                intent.putExtra("team1Score", strTeam1Score);
                                intent.putExtra("team2Score", strTeam2Score);
                                intent.putExtra("team1Over", strTeam1Over);
                                intent.putExtra("team2Over", strTeam2Over);
                                intent.putExtra("team1Icon", strTeam1Icon);
                                intent.putExtra("team2Icon", strTeam2Icon);
                                intent.putExtra("contestCount", strcontestCount);
                                intent.putExtra("contestType", match.getContestType());
                                intent.putExtra("teamCount", strteamCount);
                                intent.putExtra("fixtureDescription", strFixtureDescription);
                                intent.putExtra("pointsUpdated", strpointsUpdated);
                                intent.putExtra("pointsUpdated", strpointsUpdated);
                                intent.putExtra("announcement", strannouncement);
                                intent.putExtra("contestCommission", match.getContestInviterCommission());
                                intent.putExtra("contestCommissionInr", match.getContestInviterCommissionInr());
                                intent.putExtra("matchStatus", strMatchStatus);
                                intent.putExtra("winningAmount", match.getWinningAmount());
                                intent.putExtra("winningAmountInr", match.getWinningAmountInr());
                                intent.putExtra("entryFee", match.getEntryFee());
                                intent.putExtra("entryFeeInr", match.getEntryFeeInr());
                                intent.putExtra("contestCancelled", match.getIsCancelled());
                                // Every row in this list sends the same fixed scoreBoardType "1".
                                intent.putExtra("scoreBoardType", "1");
                                intent.putExtra("minSlots", match.getMinSlots());
                                intent.putExtra("slotsFilled", match.getSlotsFilled());
                                startActivity(intent);
                                // getActivity can be null if the fragment is detached. The
                                // transition is then skipped, but the activity has already been
                                // started.
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }

                                // Re-enable clicks after 1500 milliseconds (1.5 seconds)
                                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 1500);
                            }
                        });

                        // Reapplies the header sort chosen earlier, including one picked before
                        // any adapter existed, so the new rows keep the order the headers show.
                        if (lastSort != null) {
                            lastSort.run();
                        }
                        // A new vertical, non-reversed LinearLayoutManager is set on each load
                        // along with the new adapter.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterActiveContest);
                        adapterActiveContest.notifyDataSetChanged();

                        // A good load hides both the placeholder and the error panel, which clears
                        // an error left by an earlier failed call.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                    } else {
                        // Any body status other than 200 shows this same fixed message, whatever
                        // that status was.
                        errorResponse.setVisibility(View.VISIBLE);
                        errorMessage.setText("There is no prize for winning in this contest.");
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }

                } else {
                    errorResponse.setVisibility(View.VISIBLE);
                    errorMessage.setText(R.string.alert_noserver_response);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<ModelActiveContest> call, Throwable t) {
                // A network error, or a body that cannot be converted, ends here. Unlike a non-200
                // body, this path leaves the previously shown rows in place.
                shimmerFrameLayout.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorMessage.setText(R.string.alert_noserver_response);
            }

        });
    }


}
