/*
 * Shows the user's completed fixtures with three summary counters (fixture count, total teams,
 * total contests), loading them from the API each time the screen resumes and on pull-to-refresh.
 * Each response replaces the adapter and rebuilds the list. Successful data fills the counters
 * through formatNumber and the two static summing helpers, while a bad status, an HTTP error or a
 * network failure hides the loading placeholder and shows the error panel. Tapping a fixture opens
 * ScoreBoardAll1 with the fixture's details in the intent, guarded by a short debounce.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyCompleted;
import com.jalsania.fantasy.sports.pro.repository.RepoMyCompleted;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterMyCompletedMatch;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCompletedActivity extends AppCompatActivity {

    TextView txt_completed,txt_totalteamcount,txt_totalcontest, errorMessage, errorTitle;
    ImageView imgBackarrow, bannerImage;
    String str_userId, str_countryCode;
    RecyclerView recyclerView;
    FrameLayout errorResponse;
    private AdapterMyCompletedMatch adapterMyCompletedMatch;
    /**
     * Loading placeholder shown by the layout; this code only hides it, once any response or
     * failure arrives, and never shows it again on later refreshes.
     */
    private FrameLayout shimmerFrameLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Debounce flag for fixture taps: a tap clears it and a main-looper handler restores it 500 ms
     * later, so a double tap inside that window opens a single scoreboard.
     */
    private boolean isClickEnabled = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_completed);


        // Hardware and gesture back do the same as the on-screen back arrow: finish plus the
        // slide-out animation, so both exits look alike.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);


        // The country code read here is passed to the adapter when each list is built.
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(AllCompletedActivity.this, "SaveUserPreferences");
        str_userId = userPrefs.getStringPreference("userid");
        str_countryCode = userPrefs.getStringPreference("country");


        imgBackarrow = findViewById(R.id.img_backarrow);
        bannerImage = findViewById(R.id.banner_image);
        txt_completed = findViewById(R.id.txt_completed);
        txt_totalteamcount = findViewById(R.id.txt_totalteamcount);
        txt_totalcontest = findViewById(R.id.txt_totalcontest);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = findViewById(R.id.shimmer_layout);
        errorResponse = findViewById(R.id.error_response_layout);
        errorMessage = findViewById(R.id.error_message);
        errorTitle = findViewById(R.id.error_title);



        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is cleared at once instead of when the request returns, so
                // it does not track the network call.
                swipeRefreshLayout.setRefreshing(false);
                CallAllCompletedApi();
            }
        });
        Glide.with(getApplicationContext()).load("https://app.example/production/image/allcomplete.png").into(bannerImage);

        imgBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreate, so this is the initial load as well
        // as the reload after coming back from a scoreboard.
        CallAllCompletedApi();
    }

    ////////////////////////////////////// MY COMPLETED API /////////////////////////////////////////
    private void CallAllCompletedApi() {

        // The request runs asynchronously; Retrofit on Android delivers onResponse and onFailure
        // on the main thread, which is why views are touched directly there.
        Call<ModelMyCompleted> call = APIClient.getInstance().getApi().allcompleted();
        call.enqueue(new Callback<ModelMyCompleted>() {
            @Override
            public void onResponse(Call<ModelMyCompleted> call, Response<ModelMyCompleted> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelMyCompleted modelmyUpcomingMatch = response.body();
                    // The old list is emptied before the status is checked, so a non-200 status
                    // leaves an empty list behind the error panel.
                    if (adapterMyCompletedMatch != null) {
                        adapterMyCompletedMatch.clearData();
                        adapterMyCompletedMatch.notifyDataSetChanged();
                    }
                    // This is the status field inside the response body, separate from the HTTP
                    // code already checked by isSuccessful; any value other than 200 is shown as
                    // "no result".
                    if (modelmyUpcomingMatch.getStatus()==200) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                        // Handle a successful response
                        List<RepoMyCompleted> repoMyCompleted = response.body().getData();
                        // A null data list becomes an empty one, giving counters of 0 and an empty
                        // list with the error panel hidden.
                        if (repoMyCompleted == null) {
                            repoMyCompleted = new ArrayList<>();
                        }
                        // Each item is copied field by field into a new RepoMyCompleted; the
                        // argument order must match the constructor's parameter order, since
                        // swapping two same-typed arguments would compile yet show the wrong
                        // values.
                        List<RepoMyCompleted> modifiedList = repoMyCompleted.stream()
                                .map(item -> new RepoMyCompleted(item.getFixtureId(),item.getTournamentName(),item.getTeam1Name(),item.getTeam1ShortName(),item.getTeam1Score(),item.getTeam1Overs(),item.getTeam2Score(),item.getTeam2Overs(),item.getDescription(),item.getTeam1Picture(),item.getTeam2Name(),item.getTeam2ShortName(),item.getWinningUserPercentage(),item.getPerUserTeams(),item.getTeam2Picture(),item.getMatchDate(),item.getServerDate(),item.getLineupOut(),item.getContestCount(),item.getTeamCount(),item.getPointsUpdatedText(),item.getAnnouncement(),item.getCompletedDate(),item.getIconImage(),item.getMatchStatus(),item.getFixtureWinningAmountInr(),item.getFixtureWinningAmount()))
                                .collect(Collectors.toList());
                        // A new adapter is built on every response; the click lambda reads the
                        // tapped item's getters at tap time to fill the intent extras.
                        adapterMyCompletedMatch = new AdapterMyCompletedMatch(AllCompletedActivity.this, modifiedList, str_countryCode, item -> {
                                if (isClickEnabled) {
                                    isClickEnabled = false;
                                    Intent intent = new Intent(AllCompletedActivity.this, ScoreBoardAll1.class);
                                    intent.putExtra("matchStatus", "completed");
                                    intent.putExtra("team1Shortname", item.getTeam1ShortName());
                                    intent.putExtra("team2Shortname", item.getTeam2ShortName());
                                    intent.putExtra("team1Name", item.getTeam1Name());
                                    intent.putExtra("team2Name", item.getTeam2Name());
                                    intent.putExtra("team1Score", item.getTeam1Score());
                                    intent.putExtra("team2Score", item.getTeam2Score());
                                    intent.putExtra("team1Over", item.getTeam1Overs());
                                    intent.putExtra("team2Over", item.getTeam2Overs());
                                    intent.putExtra("team1Icon", item.getTeam1Picture());
                                    intent.putExtra("team2Icon",item.getTeam2Picture());
                                    intent.putExtra("fixtureDescription", item.getDescription());
                                    intent.putExtra("teamCount", item.getTeamCount());
                                    intent.putExtra("contestCount", item.getContestCount());
                                    intent.putExtra("fixtureId", item.getFixtureId());
                                    intent.putExtra("pointsUpdated", item.getPointsUpdatedText());
                                    intent.putExtra("announcement", item.getAnnouncement());
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


                                    // Re-arms taps half a second after the scoreboard is launched.
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500); // 500ms delay


                                }
                        });
                        // The completed count is the number of fixtures in the new list, e.g. 1500
                        // fixtures shows as "1.5K".
                        int getcount = adapterMyCompletedMatch.getItemCount();
                        String formattedNumber = formatNumber(getcount);
                        txt_completed.setText(formattedNumber);

                        int totalTeamCount = calculateTotalTeamCount(modifiedList);
                        String formatteamcount = formatNumber(totalTeamCount);
                        txt_totalteamcount.setText(formatteamcount);

                        int totalContest = calculateTotalContest(modifiedList);
                        String formatcontest = formatNumber(totalContest);
                        txt_totalcontest.setText(formatcontest);

                        // The layout manager and adapter are set again on each response, replacing
                        // the previous ones.
                        recyclerView.setLayoutManager(new LinearLayoutManager(AllCompletedActivity.this,LinearLayoutManager.VERTICAL,false));
                        recyclerView.setAdapter(adapterMyCompletedMatch);
                        adapterMyCompletedMatch.notifyDataSetChanged();
                    } else {
                        // A body with a status other than 200 is shown as an empty result, with
                        // fixed English text rather than string resources.
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No result found...");
                        errorMessage.setText("Completed matches are unavailable! Find a match to join and start winning.");
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Covers an unsuccessful HTTP code or a missing body, using the generic error
                    // strings.
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelMyCompleted> call, Throwable t) {
                shimmerFrameLayout.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });
    }


    /**
     * Sums each fixture's team count, which the model stores as a string; Integer.parseInt throws
     * NumberFormatException on a null or non-numeric value, which would abort the whole response
     * handling. For example, counts "3", "0" and "12" give 15.
     */
    public static int calculateTotalTeamCount(List<RepoMyCompleted> modelMyCompletedMatches) {
        int totalTeamCount = 0;
        for (RepoMyCompleted person : modelMyCompletedMatches) {
            totalTeamCount += Integer.parseInt(person.getTeamCount()); // Parse the string to an integer and add to the total
        }
        return totalTeamCount;
    }

    /**
     * Same summing rule as calculateTotalTeamCount, applied to contest counts; an empty list gives
     * 0.
     */
    public static int calculateTotalContest(List<RepoMyCompleted> modelMyCompletedMatches) {
        int totalContest = 0;
        for (RepoMyCompleted person : modelMyCompletedMatches) {
            totalContest += Integer.parseInt(person.getContestCount()); // Parse the string to an integer and add to the total
        }
        return totalContest;
    }



    /**
     * Compacts counts for the header: below 1000 the plain number, e.g. 742 gives "742"; below one
     * million thousands with at most one decimal, e.g. 1000 gives "1K" and 2450 gives "2.5K";
     * otherwise millions, e.g. 3200000 gives "3.2M". DecimalFormat uses the default locale, so the
     * decimal separator can be a comma.
     */
    private String formatNumber(long number) {
        if (number < 1000) {
            return String.valueOf(number);
        } else if (number < 1_000_000) {
            return new DecimalFormat("#.#K").format(number / 1000.0);
        } else {
            return new DecimalFormat("#.#M").format(number / 1_000_000.0);
        }
    }


}
