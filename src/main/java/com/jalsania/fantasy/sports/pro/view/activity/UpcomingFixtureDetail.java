/*
 * Shows one upcoming fixture: team names from the launching intent, a three-page tab area
 * (contests, the user's contests, the user's teams), a match-start label or countdown, a wallet
 * balance panel and a sliding error banner. onCreate wires the views and requests the contest and
 * team counts once. Those counts are stored in getcountContest and getcountTeams, which the
 * adapter's getPageTitle reads when the tabs are rebuilt. onResume requests the match time and the
 * profile on each visit. onPause cancels the countdown held in countDownTimer, so only one timer
 * updates the header at a time.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyContest;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelPlayerFixture;
import com.jalsania.fantasy.sports.pro.model.ModelUpcomingMatchSingle;
import com.jalsania.fantasy.sports.pro.repository.RepoMyContest;
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerFixture;
import com.jalsania.fantasy.sports.pro.repository.RepoUpcomingMatchSingle;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContest;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyContest2;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyTeamFixture;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingFixtureDetail extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager2 viewPager2;
    /**
     * Inner adapter whose tab titles read this activity's count fields, so it must be built before
     * the mediator asks for titles.
     */
    ViewPageFixtureSingle viewPagerAdapter;
    TextView txtTeam1, txtTeam2,dateTimer;
    /**
     * str_fixtureId, both team names and str_announcment come from intent extras and stay null if
     * the intent lacks them; str_userId comes from stored preferences.
     */
    String str_fixtureId, str_team1Name,str_team2Name,str_teamCount,str_contestCount,str_announcment,str_userId;
    /**
     * Both counts start as "0", so the tabs read plain "My Contests" and "My Teams" until the
     * count responses arrive.
     */
    String getcountContest="0",getcountTeams="0";
    ImageButton alert_walletClose;

    TextView matchTime,matchTime2,dateTimer2;
    LinearLayout timer1,timer2;
    /**
     * Shared between the fixture callback, which replaces it, and onPause, which cancels it; null
     * until a same-day countdown has been started.
     */
    CountDownTimer countDownTimer;

    TextView txtWalletBal;
    ImageView coinIcon;
    FrameLayout frmlay_walletOpen;

    RelativeLayout relay_errorMessage,relay_errorBackground;
    Animation slideDown;
    TextView txt_errormessage;
    ImageView img_errorclose,imgBackArrow;

    RelativeLayout walletClick;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_fixture_detail);

        // Same preferences file that CallCheckMyProfileApi later writes the profile fields into,
        // including "userid".
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(UpcomingFixtureDetail.this, "SaveUserPreferences");
        str_userId = sharedPreferencesHelper.getStringPreference("userid");

        //ACTIVITY BACK PRESSED CALLBACK
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        // Registered with this activity as lifecycle owner, so the callback is only active while
        // the activity is started.
        getOnBackPressedDispatcher().addCallback(this, callback);



        //GET EXTRA DATA
        Intent intent = getIntent();
        // The fixture id read here is passed to the adapter and to every API call below, so a
        // missing extra reaches them as null.
        if (intent != null) {
            str_fixtureId = intent.getStringExtra("fixtureId");
            str_team1Name = intent.getStringExtra("team1shortName");
            str_team2Name = intent.getStringExtra("team2shortName");

            str_teamCount = intent.getStringExtra("teamCount");
            str_contestCount = intent.getStringExtra("contestCount");
            str_announcment = intent.getStringExtra("announcement");
        }

        tabLayout = findViewById(R.id.tabLayout);
        viewPager2 = findViewById(R.id.viewPager);

        // The adapter must exist before setAdapter and before the mediator attaches, since the
        // mediator reads its item count and titles.
        viewPagerAdapter = new ViewPageFixtureSingle(this,str_fixtureId);

        viewPager2.setAdapter(viewPagerAdapter);
        viewPager2.setCurrentItem(0, false);
        // Selects the tab that matches a swiped page, keeping the tab strip in step with the
        // pager.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.getTabAt(position).select();
            }

        });

        // The mediator creates one tab per adapter item and titles it from getPageTitle; with its
        // default auto refresh it rebuilds the tabs when the adapter's data changes, which is how
        // the counts reach the titles.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(viewPagerAdapter.getPageTitle(position));

            }
        });
        // Must follow setAdapter: attaching a TabLayoutMediator to a ViewPager2 that has no
        // adapter throws IllegalStateException.
        mediator.attach();

        // Moves the pager when a tab is tapped; reselecting a tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        txtTeam1 = findViewById(R.id.txt_teamname1);
        txtTeam2 = findViewById(R.id.txt_teamname2);
        dateTimer = findViewById(R.id.datetimer);
        matchTime = findViewById(R.id.matchTime);
        dateTimer2 = findViewById(R.id.datetimer2);
        matchTime2 = findViewById(R.id.matchTime2);
        timer1 = findViewById(R.id.timer1);
        timer2 = findViewById(R.id.timer2);


        //SET DATA
        txtTeam1.setText(str_team1Name);
        txtTeam2.setText(str_team2Name);


        //---------SHOW WALLET DATA---------
        txtWalletBal = findViewById(R.id.txt_wallet_totalBalance);

        coinIcon = findViewById(R.id.img_coin_icon);
        frmlay_walletOpen = findViewById(R.id.frmlay_alertwalletOpen);
        // The wallet panel starts hidden in the layout; this close button and the wallet tap below
        // are the two places that toggle it.
        alert_walletClose = findViewById(R.id.img_alert_walletClose);

        //WALLET CLOSE WHEN CLICK CLOSE BUTTON
        alert_walletClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frmlay_walletOpen.setVisibility(View.GONE);

            }
        });

        //ALERT ERROR MESSAGE
        relay_errorMessage = findViewById(R.id.error_response_layout);
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        relay_errorBackground = findViewById(R.id.error_response_background);
        txt_errormessage = findViewById(R.id.error_message);
        img_errorclose = findViewById(R.id.error_close);

        // Lets the user dismiss the error banner before its 4-second auto-hide runs.
        img_errorclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relay_errorMessage.setVisibility(View.GONE);
            }
        });

        //WALLET CLICK EVENT
        walletClick = findViewById(R.id.img_wallet);
        // Tapping the wallet refreshes the balance, flashes a circle behind the icon for 1 second
        // and opens the panel at once; the balance text updates only when the profile response
        // arrives.
        walletClick.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                //CALL MY PROFILE API FOR DATA

                CallCheckMyProfileApi(str_userId);

                v.setBackgroundResource(R.drawable.circle_background);

                // Posts to the main thread's looper because Handler() is built on the UI thread;
                // the view reference is held until the 1000 ms delay ends.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setBackgroundResource(android.R.color.transparent);
                    }
                }, 1000);
                frmlay_walletOpen.setVisibility(View.VISIBLE);

            }
        });


        imgBackArrow = findViewById(R.id.img_backarrow);
        // The header arrow closes with slide_in_right/slide_out_left, the reverse of the pair the
        // system back callback uses.
        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        //Check Contest and Team Count
        CallContestCount();
        CallTeamCount();




    }


    @Override
    public  void onResume(){
        super.onResume();

        // Every return to this screen requests the match time again, so the countdown restarts
        // from fresh server values. The profile is loaded too, so the balance that
        // JoinContestActivity checks an entry fee against is stored fresh.
        CallMyUpcomingFixtureApi();
        CallCheckMyProfileApi(str_userId);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume requests the match time again and starts a new countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    //CALL MY CONTEST API FOR GET COUNT
    private void CallContestCount() {
        // Lists the user's joined contests for this fixture; only the number of entries is kept.
        Call<ModelMyContest> call = APIClient.getInstance().getApi().mycontest(str_fixtureId,str_userId);

        call.enqueue(new Callback<ModelMyContest>() {
            @Override
            public void onResponse(Call<ModelMyContest> call, Response<ModelMyContest> response) {

                // A failed or empty response, or a status other than 200, leaves getcountContest
                // as it was and the tabs unchanged.
                if (response.isSuccessful() && response.body() != null) {


                    ModelMyContest modelmyUpcomingMatch = response.body();

                    if (modelmyUpcomingMatch.getStatus() == 200) {

                        List<RepoMyContest> list = response.body().getData();

                        // A null data list counts as empty, giving a count of "0".
                        if (list == null) {
                            list = new ArrayList<>(); // Initialize list if it's null
                        }

                        // Each item is copied field by field into a new RepoMyContest; the stored
                        // count is taken from the size of the original list.
                        List<RepoMyContest> enhancedProductList = list.stream()
                                .map(product -> new RepoMyContest(
                                        product.getContestId(),
                                        product.getContestCode(),
                                        product.getContestType(),
                                        product.getEntryFee(),
                                        product.getWinningAmount(),
                                        product.getWinningAmountInr(),
                                        product.getNoOfSlots(),
                                        product.getSlotsFilled(),
                                        product.getPerUserTeams(),
                                        product.getTournament(),
                                        product.getPlayersCountRefundable(),
                                        product.getWinningUserPercentage(),
                                        product.getTeam1Name(),
                                        product.getTeam1ShortName(),
                                        product.getTeam1Picture(),
                                        product.getTeam2Name(),
                                        product.getTeam2ShortName(),
                                        product.getTeam2Picture(),
                                        product.getContestWinningAmount(),
                                        product.getContestWinningAmountInr(),
                                        product.getContestInviterCommission(),
                                        product.getContestInviterCommissionInr(),
                                        product.getMinSlots(),
                                        product.getPredictionDate(),
                                        product.getIsCancelled(),
                                        product.getPrizeMiniContest(),
                                        product.getMatchDate(),
                                        product.getServerDate(),
                                        product.getEntryFeeInr(),
                                        product.getParticipationType(),
                                        product.getFirstPrizeAmount(),
                                        product.getFirstPrizeAmountInr(),
                                        product.getPriceDetailsText(),
                                        product.getPriceDetailsTextInr(),
                                        product.getTeams()
                                ))
                                .collect(Collectors.toList());

                        // Either branch notifies the adapter so the mediator rebuilds the titles;
                        // for example 3 contests gives "My Contests (3)" and 0 gives "My
                        // Contests".
                        if (list.size() == 0) {
                            getcountContest = "0";
                            viewPagerAdapter.notifyDataSetChanged();

                        } else {
                            getcountContest = String.valueOf(list.size());
                            viewPagerAdapter.notifyDataSetChanged();
                        }


                    }
                }

            }

            // On network failure nothing is shown and the previous count stays.
            @Override
            public void onFailure(Call<ModelMyContest> call, Throwable t) {

            }

        });
    }
    //CALL PLAYER FIXTURE API FOR GET TEAM COUNT
    private void CallTeamCount() {

        // Lists the user's teams for this fixture; as with contests, only the list size is used.
        Call<ModelPlayerFixture> call = APIClient.getInstance().getApi().playerFixture(str_fixtureId,str_userId);
        call.enqueue(new Callback<ModelPlayerFixture>() {
            @Override
            public void onResponse(Call<ModelPlayerFixture> call, Response<ModelPlayerFixture> response) {

                if (response.isSuccessful() && response.body() != null) {


                    ModelPlayerFixture modelActiveContest = response.body();

                    if (modelActiveContest.getStatus() == 200) {

                        List<RepoPlayerFixture> list = response.body().getData();

                        if (list == null) {
                            list = new ArrayList<>(); // Initialize list if it's null
                        }

                        // Each team is copied into a new RepoPlayerFixture; the count below uses
                        // the original list's size.
                        List<RepoPlayerFixture> enhancedProductList = list.stream()
                                .map(product -> new RepoPlayerFixture(
                                        product.getContestPlayId(),
                                        product.getContestId(),
                                        product.getContestCode(),
                                        product.getTeamName(),
                                        product.getTeamValue(),
                                        product.getContestPoints(),
                                        product.getUserRank(),
                                        product.getPointsUpdatedon(),
                                        product.getContestWinningAmount(),
                                        product.getContestWinningAmountInr(),
                                        product.getPlayers()
                                ))
                                .collect(Collectors.toList());

                        // For example 2 teams gives the title "My Teams (2)"; an empty or null
                        // list gives "My Teams".
                        if (list.size() == 0) {
                            getcountTeams = "0";
                            viewPagerAdapter.notifyDataSetChanged();

                        } else {
                            getcountTeams = String.valueOf(list.size());
                            viewPagerAdapter.notifyDataSetChanged();
                        }


                    }
                }

            }

            @Override
            public void onFailure(Call<ModelPlayerFixture> call, Throwable t) {

            }

        });
    }







    //---------UPCOMING MATCH TIMER VIEW---------
    private void CallMyUpcomingFixtureApi() {

        // Fetches the fixture's server time and match time; onResume calls this each time the
        // screen returns.
        Call<ModelUpcomingMatchSingle> call = APIClient.getInstance().getApi().upcomingmatchsingle(str_fixtureId);
        call.enqueue(new Callback<ModelUpcomingMatchSingle>() {
            @Override
            public void onResponse(Call<ModelUpcomingMatchSingle> call, Response<ModelUpcomingMatchSingle> response) {

                // Only the HTTP outcome is checked here; the body's status is checked next, and a
                // non-200 status or an unsuccessful response each shows a short toast.
                if (response.isSuccessful()) {

                    ModelUpcomingMatchSingle modelUpcomingMatchSingle = response.body();
                    if (modelUpcomingMatchSingle.getStatus() == 200) {

                        List<RepoUpcomingMatchSingle> list = response.body().getData();

                        if (list == null) {
                            list = new ArrayList<>(); // Initialize list if it's null
                        }

                        // Each item is copied with its difference in seconds turned into a String;
                        // the countdown below computes its own difference from the two date
                        // strings rather than from that value.
                        List<RepoUpcomingMatchSingle> enhancedProductList = list.stream()
                                .map(product -> new RepoUpcomingMatchSingle(
                                        product.getMatchDate(),
                                        product.getServerDate(),
                                        product.getDifferenceSeconds().toString(),
                                        product.getTeam1ShortName(),
                                        product.getTeam2ShortName()

                                ))
                                .collect(Collectors.toList());


                        // When several items arrive, each one cancels the previous timer, so the
                        // header ends up showing the last item.
                        for (RepoUpcomingMatchSingle item : enhancedProductList) {
                            // Parse dates from entry values
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                            String date1Str = item.getServerDate();
                            String date2Str = item.getMatchDate();

                            Date date1 = null;
                            try {
                                // Both strings must match "dd-MM-yyyy HH:mm:ss"; a parse failure
                                // jumps to the catch, printing the trace and leaving the header
                                // views unchanged.
                                date1 = dateFormat.parse(date1Str);

                            Date date2 = dateFormat.parse(date2Str);

                            // Calculate the difference in seconds between the two dates
                            long differenceInSeconds = TimeUnit.MILLISECONDS.toSeconds(date2.getTime() - date1.getTime());

                                // Cancelling first keeps an earlier countdown from writing into
                                // dateTimer after this response replaces it.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }


                            long timeRemaining = differenceInSeconds * 1000;
                            // Format the time
                            DateFormat timeFormat = new SimpleDateFormat("h:mm a");
                            // The time left is projected onto the device clock: with 5,400,000 ms
                            // left, contestTime is the device time plus 1 h 30 min, and that
                            // moment is the one formatted and shown.
                            long contestTime = timeRemaining + System.currentTimeMillis();
                            // With DAY_IN_MILLIS as the smallest unit, the text is day-level, such
                            // as "Today", "Tomorrow" or "In 2 days".
                            CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(
                                    contestTime,
                                    System.currentTimeMillis(),
                                    DateUtils.DAY_IN_MILLIS,
                                    DateUtils.FORMAT_ABBREV_RELATIVE
                            );

                            // The label is the day word, a comma, a space and the clock time, such
                            // as "Tomorrow, 7:30 PM"; the comma is what the split below relies on.
                            String formattedContestTime5 = relativeTime + ", " + timeFormat.format(contestTime);

                                // Set the formatted date and time in the TextView
                                matchTime.setText(formattedContestTime5);
                                dateTimer.setVisibility(View.VISIBLE);

                                // The label is read back from the view so it can be split into day
                                // and time parts.
                                String stringToCheck =matchTime.getText().toString();

                                // Matches on another day show a static day and time in timer2;
                                // only matches on the current device day get a ticking countdown
                                // in timer1.
                                if (!DateUtils.isToday(contestTime)) {

                                    timer1.setVisibility(View.GONE);
                                    timer2.setVisibility(View.VISIBLE);

                                    // The part after the last comma (the time, with its leading
                                    // space) goes to matchTime2, and the part before the first
                                    // comma (the day word) goes to dateTimer2.
                                    String newText = stringToCheck.substring(stringToCheck.lastIndexOf(",") + 1);
                                    String delText = stringToCheck.substring(0, stringToCheck.indexOf(","));
                                    dateTimer2.setText(delText);
                                    matchTime2.setText(newText);

                                }else {
                                    timer1.setVisibility(View.VISIBLE);
                                    timer2.setVisibility(View.GONE);

                                    // Counts down the time left in 1-second ticks; if the match
                                    // time has already passed, CountDownTimer calls onFinish
                                    // straight away and the header shows "Entry Over!".
                                    countDownTimer = new CountDownTimer(timeRemaining, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                            // Each unit is the remainder after the larger ones:
                                            // 5,400,000 ms gives 1 hour, 90 − 60 = 30 minutes and
                                            // 5400 − 90 × 60 = 0 seconds, shown as "01h 30m 00s".
                                            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                                            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours);
                                            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));

                                            // Leading zero units are dropped; 125,000 ms shows
                                            // "02m 05s" and 9,000 ms shows "09s".
                                            if (hours > 0) {
                                                dateTimer.setText(String.format("%02dh %02dm %02ds", hours, minutes, seconds));
                                            } else if (minutes > 0) {
                                                dateTimer.setText(String.format("%02dm %02ds", minutes, seconds));
                                            } else if (seconds > 0) {
                                                dateTimer.setText(String.format("%02ds", seconds));
                                            } else {
                                                dateTimer.setText("Entry Over!");
                                            }
                                        }

                                        // At zero both match-time labels are hidden, leaving only
                                        // "Entry Over!" in the header.
                                        public void onFinish() {
                                            dateTimer.setText("Entry Over!");
                                            matchTime.setVisibility(View.GONE);
                                            matchTime2.setVisibility(View.GONE);
                                        }
                                    }.start();


                                }


                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }
                    }else{
                        // A body status other than 200 keeps whatever header text and timer were
                        // there before.
                        Toast.makeText(UpcomingFixtureDetail.this, "Something ", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(UpcomingFixtureDetail.this, "Something went", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ModelUpcomingMatchSingle> call, Throwable t) {
                // A transport failure also leaves the previous countdown running, since nothing is
                // cancelled on this path.
                Toast.makeText(UpcomingFixtureDetail.this, "Something went wrong", Toast.LENGTH_SHORT).show();

            }
        });


    }



    /**
     * This loads the profile to refresh stored user fields and the wallet balance. It answers
     * asynchronously, after the wallet panel is already visible when the wallet was tapped.
     */
    private void CallCheckMyProfileApi(String userID) {

        // The request goes out even when str_userId is null; how the API treats that is decided on
        // the server side.
        Call<ModelMyProfile> call = APIClient.getInstance().getApi().myprofileApi(userID);

        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {

                if (response.isSuccessful()) {

                    ModelMyProfile modelMyProfile = response.body();

                    // Only a 200 status writes preferences and updates the balance; any other
                    // status shows the no-data banner.
                    if (modelMyProfile.getStatus() == 200) {



                        // The balance is stored in both currencies, so later screens can read
                        // whichever applies to the user's country.
                        Map<String, String> userData = new HashMap<>();
                        userData.put("userid", String.valueOf(modelMyProfile.getData().getUserId()));
                        userData.put("emailid", modelMyProfile.getData().getEmailId());
                        userData.put("country", modelMyProfile.getData().getCountry());
                        userData.put("inviteCode", modelMyProfile.getData().getInvitationCode());
                        userData.put("primeCoin", modelMyProfile.getData().getPrimeCoins());
                        userData.put("primeCoinInr", modelMyProfile.getData().getPrimeCoinsInr());

                        // This uses the same preferences file onCreate reads "userid" from. The
                        // profile's id, email, country, invite code and balance are written back
                        // into it.
                        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(UpcomingFixtureDetail.this, "SaveUserPreferences");
                        sharedPreferencesHelper.setStringPreferences(userData);


                        // The country must equal "India" exactly, case included, to show the rupee
                        // balance and icon; any other value selects the dollar balance and icon.
                        if(modelMyProfile.getData().getCountry().equals("India")){

                            // A null balance or the exact string "0" shows "0" without parsing;
                            // any other value is parsed and grouped, so "1234.5" shows "1,234.50".
                            if (modelMyProfile.getData().getPrimeCoinsInr() !=null && !modelMyProfile.getData().getPrimeCoinsInr().equals("0")){
                                double getamountInr = Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr());
                                String valueInr = formatNumberIndia(getamountInr);
                                txtWalletBal.setText(valueInr);

                            }else{
                                txtWalletBal.setText("0");
                            }

                            coinIcon.setImageResource(R.drawable.prime_rupee_coins);

                        }else{

                            // Same rule for the dollar balance; "2500.00" parses to 2500.0 and
                            // shows "2,500" because the ".00" tail is stripped.
                            if (modelMyProfile.getData().getPrimeCoins() !=null && !modelMyProfile.getData().getPrimeCoins().equals("0")){
                                double getamountUsd = Double.parseDouble(modelMyProfile.getData().getPrimeCoins());
                                String valueUsd = formatNumberUsa(getamountUsd);
                                txtWalletBal.setText(valueUsd);

                            }else{
                                txtWalletBal.setText("0");
                            }


                            coinIcon.setImageResource(R.drawable.prime_dollor_coins);

                        }


                    } else {
                        // Setting the slide-down animation before making the banner visible makes
                        // it slide in; the red alertcolor1 tint marks it as an error.
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);

                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(UpcomingFixtureDetail.this, R.color.alertcolor1));

                        // The banner hides itself after 4000 ms unless the close button was tapped
                        // first.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);

                    }
                } else {

                    // Same banner with a different message, for an HTTP response that was not
                    // successful.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(UpcomingFixtureDetail.this, R.color.alertcolor1));

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);

                }

            }

            @Override
            public void onFailure(Call<ModelMyProfile> call, Throwable t) {

                // Third banner variant, for no response at all, so the user can tell the three
                // failure paths apart by their text.
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(UpcomingFixtureDetail.this, R.color.alertcolor1));

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });


    }

    //NUMBER FORMAT FOR INDIA
    public static String formatNumberIndia(double number) {
        // The Indian English locale controls the separators; two fraction digits are always
        // produced first, so 100 formats as "100.00" before the check below.
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(number);

        // Remove decimal point and zeros if decimal part is ".00"
        if (formattedValue.endsWith(".00")) {
            // Cuts at the first '.', turning "100.00" into "100", while "12.50" keeps both digits
            // because it does not end in ".00".
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    //NUMBER FORMAT FOR USA
    public static String formatNumberUsa(double number) {
        // Same steps as formatNumberIndia but with US separators, so 1234.5 becomes "1,234.50".
        Locale usaLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(number);

        // Remove decimal point and zeros if decimal part is ".00"
        if (formattedValue.endsWith(".00")) {
            // Only an exact ".00" ending is removed, so "1,000.00" becomes "1,000" and "1,000.10"
            // stays as it is.
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }




    /**
     * A non-static inner class, so createFragment and getPageTitle can read the activity's
     * announcement text and count fields directly.
     */
    public class ViewPageFixtureSingle extends FragmentStateAdapter {


        /**
         * Fixture id handed to every page fragment; it is set once in the constructor.
         */
        String fixtureId;

        public ViewPageFixtureSingle(@NonNull FragmentActivity fragmentActivity, String strTeam) {
            super(fragmentActivity);
            this.fixtureId = strTeam;

        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 is the contest list with the announcement text, 1 the user's contests and
            // 2 the user's teams; getItemCount limits requests to these three, so the default
            // branch only mirrors position 0.
            switch (position) {
                case 0:

                        return FragmentContest.newInstance(fixtureId,str_announcment);


                case 1:

                        return FragmentMyContest2.newInstance(fixtureId);


                case 2:


                    return FragmentMyTeamFixture.newInstance("",fixtureId,"1");


                default:
                        return FragmentContest.newInstance(fixtureId,str_announcment);
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at three pages; getPageTitle and createFragment cover exactly positions 0 to
            // 2.
            return 3;
        }

        /**
         * Called by the mediator each time it rebuilds the tabs, so a title shows whichever count
         * was stored last; the count appears in parentheses only when it is not "0".
         */
        public CharSequence getPageTitle(int position) {

            if (position==0){
                return "Contests";
            }else if (position==1){

                if(getcountContest.equals("0")){
                    return "My Contests";
                }else{
                    String rVal = "My Contests (" + getcountContest + ")";
                    return rVal;
                }

            }else if (position==2){
                if(getcountTeams.equals("0")){
                    return "My Teams";
                }else{
                    String tVal = "My Teams (" + getcountTeams + ")";
                    return tVal;
                }
            }

            // Fallback title for any position outside 0 to 2.
            return "Contest";
        }

    }

}
