/*
 * Shows the live or finished score header for one fixture and, below it, tabbed contest pages for
 * one contest. onCreate reads every match and contest value as a string extra from the launching
 * intent, fills the header views, wires the close, points-info and cancellation panels, and
 * attaches a ViewPager2 whose inner adapter builds its pages from those same activity fields.
 * CallPlayerFixtureApi runs on create and on every resume to count the user's teams in the
 * contest. The count lands in strteamCount, which the adapter reads for the last tab title and the
 * leaderboard page, and passTeamCount also posts it as a fragment result.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelPlayerFixture;
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerFixture;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentContestInviter;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentLeaderbaordLC;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyTeamContest;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentWinning2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every value is held in a field so the inner adapter, the click listeners and the network
 * callback can all read the same state without passing it around.
 */
public class ScoreBoard2 extends AppCompatActivity {

    TextView txt_matchstatus, txt_team1ShortName, txt_team2ShortName, txt_team1Score, txt_team1Over, txt_team2Score, txt_team2Over, txt_team1Name,
            txt_team2Name, txt_fixtureDescription, txt_team1yetBat, txt_team2yetBat,contestcancelTxt;
    ImageView img_matchstatusIcon, img_team1Icon, img_team2Icon, closeActivity, ponitsClick, scoreRefresh;
    TabLayout tabLayout;
    ViewPager2 viewPager2;
    FrameLayout btmFrameopen,btmFrameopen2;
    ImageButton btmFrameclose;
    /**
     * Filled from intent extras in onCreate, except str_userId (from preferences) and strteamCount
     * (set by the fixture request); each is null when its source is absent.
     */
    String str_userId, str_matchStatus, str_team1ShortName, str_team2ShortName, str_team1Score, str_team2Score, str_team1Over,
            str_team2Over, str_fixtureDescription, str_team1Icon, str_team2Icon, str_team1Name, str_team2Name, str_contestId,
            str_contestCode, str_inviterCommission, str_inviterCommissionInr, str_pointsUpdated, str_winningAmount,
            str_winningAmountInr, strScoreboardType, str_fixtureId, str_entryFee, str_entryFeeInr, str_contestType,
            strteamCount, str_contestCancelled, str_minSlots, str_slotsfilled;

    RelativeLayout btmFrameClick, btmFrameClick2;

    /**
     * Kept as a field so the request callback can call notifyDataSetChanged on it once the team
     * count is known.
     */
    ViewPageScoreTab2 viewPagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board2);

        // Enabled from the start, so it takes over back handling: it finishes with the same
        // reverse slide animation used by the close icon and the cancellation panel.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // The user id is read once from the "SaveUserPreferences" store and sent with every
        // fixture request.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(getApplicationContext(), "SaveUserPreferences");
        str_userId = sharedPreferencesHelper.getStringPreference("userid");


        // Each key is read with getStringExtra, so a missing extra, or one stored with a
        // non-string type, leaves its field null; the launcher must put every value as a String.
        Intent intent = getIntent();
        if (intent != null) {
            str_matchStatus = intent.getStringExtra("matchStatus");
            str_team1ShortName = intent.getStringExtra("team1ShortName");
            str_team2ShortName = intent.getStringExtra("team2ShortName");
            str_team1Name = intent.getStringExtra("team1Name");
            str_team2Name = intent.getStringExtra("team2Name");
            str_team1Score = intent.getStringExtra("team1Score");
            str_team2Score = intent.getStringExtra("team2Score");
            str_team1Over = intent.getStringExtra("team1Over");
            str_team2Over = intent.getStringExtra("team2Over");
            str_team1Icon = intent.getStringExtra("team1Icon");
            str_team2Icon = intent.getStringExtra("team2Icon");
            str_fixtureDescription = intent.getStringExtra("fixtureDescription");
            str_fixtureId = intent.getStringExtra("fixtureId");
            str_contestId = intent.getStringExtra("contestID");
            str_inviterCommission = intent.getStringExtra("contestCommission");
            str_inviterCommissionInr = intent.getStringExtra("contestCommissionInr");
            str_contestType = intent.getStringExtra("contestType");
            str_contestCancelled = intent.getStringExtra("contestCancelled");
            str_pointsUpdated = intent.getStringExtra("pointsUpdated");
            str_contestCode = intent.getStringExtra("contestCode");
            str_entryFee = intent.getStringExtra("entryFee");
            str_entryFeeInr = intent.getStringExtra("entryFeeInr");
            str_winningAmount = intent.getStringExtra("winningAmount");
            str_winningAmountInr = intent.getStringExtra("winningAmountInr");
            strScoreboardType = intent.getStringExtra("scoreBoardType");

            str_minSlots = intent.getStringExtra("minSlots");
            str_slotsfilled = intent.getStringExtra("slotsFilled");
        }


        img_matchstatusIcon = findViewById(R.id.matchstatus_icon);
        img_team1Icon = findViewById(R.id.team1_picture);
        img_team2Icon = findViewById(R.id.team2_picture);
        txt_matchstatus = findViewById(R.id.matchstatus_text);
        txt_team1ShortName = findViewById(R.id.team_shortname1);
        txt_team2ShortName = findViewById(R.id.team_shortname2);
        txt_team1Name = findViewById(R.id.team1_name);
        txt_team2Name = findViewById(R.id.team2_name);
        txt_team1Score = findViewById(R.id.team1_score);
        txt_team2Score = findViewById(R.id.team2_score);
        txt_team1Over = findViewById(R.id.team1_over);
        txt_team2Over = findViewById(R.id.team2_over);
        txt_fixtureDescription = findViewById(R.id.description);
        txt_team1yetBat = findViewById(R.id.team1_yetbat);
        txt_team2yetBat = findViewById(R.id.team2_yetbat);
        closeActivity = findViewById(R.id.close_activity);
        scoreRefresh = findViewById(R.id.score_refresh);
        ponitsClick = findViewById(R.id.pts_click);
        btmFrameopen = findViewById(R.id.btm_frame);
        btmFrameopen2 = findViewById(R.id.btm_frame2);
        btmFrameclose = findViewById(R.id.btm_frame_close);
        btmFrameClick = findViewById(R.id.btm_frame_click);
        btmFrameClick2 = findViewById(R.id.btm_frame_click2);

        contestcancelTxt = findViewById(R.id.contestcancelTxt);
        // The two slot counts are wrapped in <b> tags, which FROM_HTML_MODE_LEGACY turns into bold
        // spans. For example, minSlots "10" and slotsFilled "4" give "...minimum of 10 spots...
        // only 4 spot(s) filled...". A missing extra concatenates as the text "null".
        String str = "The contest has been canceled due to insufficient team registrations. A minimum of <b>" + str_minSlots + "</b> spots was required to start the contest, but only <b>" + str_slotsfilled + "</b> spot(s) filled. The entry fee has been refunded.";
        contestcancelTxt.setText((HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY)));

        // The cancellation panel's button closes the whole screen rather than just the panel.
        btmFrameClick2.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });


        // The cancellation panel is shown only for the exact value "1"; any other value leaves it
        // at its layout visibility.
        if(str_contestCancelled.equals("1")){
            btmFrameopen2.setVisibility(View.VISIBLE);
        }


        // "live" shows LIVE and "abonded" shows ABANDONED, both tinted with the live colour. Any
        // other value, including an unknown one, falls through to COMPLETED with the completed
        // colour.
        if (str_matchStatus.equals("live")) {
            img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusLive), PorterDuff.Mode.SRC_IN);
            this.txt_matchstatus.setText("LIVE");
        } else if (str_matchStatus.equals("abonded")) {
            img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusLive), PorterDuff.Mode.SRC_IN);
            this.txt_matchstatus.setText("ABANDONED");
        } else {
            img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusCompleted), PorterDuff.Mode.SRC_IN);
            this.txt_matchstatus.setText("COMPLETED");
        }

        txt_team1ShortName.setText(str_team1ShortName);
        txt_team2ShortName.setText(str_team2ShortName);
        txt_team1Name.setText(str_team1Name);
        txt_team2Name.setText(str_team2Name);
        txt_team1Score.setText(str_team1Score);
        txt_team2Score.setText(str_team2Score);
        // Overs are wrapped in parentheses, so "19.4" displays as "(19.4)".
        txt_team1Over.setText("(" + str_team1Over + ")");
        txt_team2Over.setText("(" + str_team2Over + ")");
        txt_fixtureDescription.setText(str_fixtureDescription);
        // Glide loads each icon from its string source and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(str_team1Icon).into(img_team1Icon);
        Glide.with(this).load(str_team2Icon).into(img_team2Icon);

        // An empty score string means the team has not batted: the yet-to-bat label shows and the
        // score and overs hide. Both branches set all three views explicitly.
        if (str_team1Score.isEmpty()) {
            txt_team1yetBat.setVisibility(View.VISIBLE);
            txt_team1Score.setVisibility(View.GONE);
            txt_team1Over.setVisibility(View.GONE);
        } else {
            txt_team1yetBat.setVisibility(View.GONE);
            txt_team1Score.setVisibility(View.VISIBLE);
            txt_team1Over.setVisibility(View.VISIBLE);
        }

        if (str_team2Score.isEmpty()) {
            txt_team2yetBat.setVisibility(View.VISIBLE);
            txt_team2Score.setVisibility(View.GONE);
            txt_team2Over.setVisibility(View.GONE);
        } else {
            txt_team2yetBat.setVisibility(View.GONE);
            txt_team2Score.setVisibility(View.VISIBLE);
            txt_team2Over.setVisibility(View.VISIBLE);
        }


        closeActivity.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });

        scoreRefresh.setOnClickListener(v -> {

        });

        // The points icon opens the bottom panel, and its close button hides it again.
        ponitsClick.setOnClickListener(v -> btmFrameopen.setVisibility(View.VISIBLE));

        btmFrameclose.setOnClickListener(v -> btmFrameopen.setVisibility(View.GONE));

        // Hides the panel first, then hands the points-system page URL to any app that handles
        // ACTION_VIEW.
        btmFrameClick.setOnClickListener(v -> {
            btmFrameopen.setVisibility(View.GONE);
            String websiteUrl = "https://www.entitysport.com/fantasy-points-system/";

            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse(websiteUrl));
            startActivity(intent1);
        });

        tabLayout = findViewById(R.id.tabLayout);
        viewPager2 = findViewById(R.id.viewPager);

        // Built with the activity, so the pages belong to this activity's fragment manager and
        // lifecycle; that same manager later receives the result from passTeamCount.
        viewPagerAdapter = new ViewPageScoreTab2(this);
        viewPager2.setAdapter(viewPagerAdapter);
        // Starts on position 1, which is the leaderboard in both page layouts, without a scroll
        // animation.
        viewPager2.setCurrentItem(1, false);

        // Selects the tab matching a swiped page so the tab strip follows the pager.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.getTabAt(position).select();
            }
        });

        // Tab text comes from getPageTitle. With its default auto-refresh, the mediator rebuilds
        // the tabs whenever the adapter reports a data change, which is how the "My Teams" title
        // picks up the count after each response.
        new TabLayoutMediator(tabLayout, viewPager2,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(viewPagerAdapter.getPageTitle(position));
                    }
                }
        ).attach();

        // A tapped tab moves the pager with a smooth scroll, since the single-argument
        // setCurrentItem animates.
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

        // onResume runs right after onCreate, so opening the screen sends two requests. Both write
        // the same field, and whichever reply arrives last decides the count.
        CallPlayerFixtureApi(str_fixtureId);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats on every return to the foreground so the team count reflects changes made while
        // the screen was hidden.
        CallPlayerFixtureApi(str_fixtureId);
    }


    /*-------------------------- Player Api ----------------------------*/

    private void CallPlayerFixtureApi(String strFixtureId) {
        // The request is keyed by fixture, contest and user id. Retrofit delivers the callbacks on
        // the Android main thread, so they can update strteamCount and the adapter directly.
        Call<ModelPlayerFixture> call = APIClient.getInstance().getApi().playerContest(strFixtureId, str_contestId, str_userId);
        call.enqueue(new Callback<ModelPlayerFixture>() {
            @Override
            public void onResponse(@NonNull Call<ModelPlayerFixture> call, @NonNull Response<ModelPlayerFixture> response) {
                // Only an HTTP success with a body whose status field is 200 yields a real count.
                // Every other outcome, including onFailure, sets "0", so strteamCount is never
                // null after the first reply.
                if (response.isSuccessful() && response.body() != null) {
                    ModelPlayerFixture ModelActiveContest = response.body();
                    if (ModelActiveContest.getStatus() == 200) {
                        List<RepoPlayerFixture> repoPlayerFixtures = response.body().getData();
                        if (repoPlayerFixtures == null) {
                            repoPlayerFixtures = new ArrayList<>();
                        }
                        // Each entry is copied into a new RepoPlayerFixture with the same eleven
                        // values, but only the size of the list is used. For example, three
                        // entries give "3" and the title "My Teams (3)".
                        List<RepoPlayerFixture> copyRepoPlayerFixtures = repoPlayerFixtures.stream()
                                .map(e -> new RepoPlayerFixture(e.getContestPlayId(),
                                        e.getContestId(),
                                        e.getContestCode(),
                                        e.getTeamName(),
                                        e.getTeamValue(),
                                        e.getContestPoints(),
                                        e.getUserRank(),
                                        e.getPointsUpdatedon(),
                                        e.getContestWinningAmount(),
                                        e.getContestWinningAmountInr(),
                                        e.getPlayers()
                                )).collect(Collectors.toList());

                        // A null data field has already been replaced by an empty list, so an
                        // empty reply ends here with "0".
                        if (copyRepoPlayerFixtures.size() == 0 || copyRepoPlayerFixtures == null) {
                            strteamCount = "0";
                            viewPagerAdapter.notifyDataSetChanged();
                        } else {
                            strteamCount = String.valueOf(copyRepoPlayerFixtures.size());
                            viewPagerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        strteamCount = "0";
                        viewPagerAdapter.notifyDataSetChanged();
                    }
                } else {
                    strteamCount = "0";
                    viewPagerAdapter.notifyDataSetChanged();
                }
                // Runs after every branch of onResponse, as well as in onFailure, so each
                // completed request publishes a count once.
                passTeamCount();
            }

            @Override
            public void onFailure(@NonNull Call<ModelPlayerFixture> call, @NonNull Throwable t) {
                strteamCount = "0";
                viewPagerAdapter.notifyDataSetChanged();
                passTeamCount();
            }

        });
    }

    /** Hands the count to the leaderboard page, which may have been created before the reply. */
    private void passTeamCount() {
        // If no started listener is registered for "teamCount", the bundle is stored until one is.
        // A newer call replaces any pending result under that key, so only the latest count is
        // delivered.
        Bundle result = new Bundle();
        result.putString("teamCount", strteamCount);
        getSupportFragmentManager().setFragmentResult("teamCount", result);
    }


    /**
     * As an inner class it reads the activity's fields directly, so pages and titles reflect
     * whatever values those fields hold when the pager asks for them.
     */
    public class ViewPageScoreTab2 extends FragmentStateAdapter {


        public ViewPageScoreTab2(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            // Four pages are used only when both commission values are non-null, not "0" and not
            // empty; otherwise three. getItemCount and getPageTitle repeat this exact check, and
            // all three must stay identical or the titles, count and pages disagree.
            if (str_inviterCommission != null && !str_inviterCommission.equals("0") && !str_inviterCommission.isEmpty() &&
                    str_inviterCommissionInr != null && !str_inviterCommissionInr.equals("0") && !str_inviterCommissionInr.isEmpty()) {

                switch (position) {
                    case 0:
                        return FragmentWinning2.newInstance(str_contestId, str_contestType);
                    case 1:
                        // The leaderboard receives strteamCount as it stands when this page is
                        // first created. FragmentStateAdapter keeps created pages across
                        // notifyDataSetChanged, so passTeamCount hands it a later count.
                        return FragmentLeaderbaordLC.newInstance(str_fixtureId, str_contestId, str_matchStatus, str_pointsUpdated,
                                str_team1Name, str_team2Name, str_entryFee, str_entryFeeInr, str_winningAmount, str_winningAmountInr,
                                str_contestCode, strteamCount);

                    case 2:
                        return FragmentContestInviter.newInstance(str_contestId);

                    // With inviters present, the team page is position 3.
                    case 3:
                        return FragmentMyTeamContest.newInstance(str_fixtureId, str_contestId, str_matchStatus);
                }

            } else {

                switch (position) {

                    case 0:
                        return FragmentWinning2.newInstance(str_contestId, str_contestType);

                    case 1:
                        return FragmentLeaderbaordLC.newInstance(str_fixtureId, str_contestId, str_matchStatus, str_pointsUpdated,
                                str_team1Name, str_team2Name, str_entryFee, str_entryFeeInr, str_winningAmount, str_winningAmountInr,
                                str_contestCode, strteamCount);

                    case 2:
                        // Without inviters, the team page moves to position 2.
                        return FragmentMyTeamContest.newInstance(str_fixtureId, str_contestId, str_matchStatus);
                }

            }

            // Reached only for a position outside the cases above; it falls back to the winnings
            // page.
            return FragmentWinning2.newInstance(str_contestId, str_contestType);

        }


        /**
         * For example, commission "5" with commission INR "400" gives 4 pages, while commission
         * "0" gives 3.
         */
        @Override
        public int getItemCount() {

            if (str_inviterCommission != null && !str_inviterCommission.equals("0") && !str_inviterCommission.isEmpty() &&
                    str_inviterCommissionInr != null && !str_inviterCommissionInr.equals("0") && !str_inviterCommissionInr.isEmpty()) {

                return 4;
                //CONTEST INVITER WILL GIVEN
            } else {
                return 3;
                //CONTEST INVITER WILL NOT GIVEN
            }
        }

        /**
         * Not an override of FragmentStateAdapter; it is called only by the mediator's tab
         * strategy, so its positions must match createFragment's.
         */
        public CharSequence getPageTitle(int position) {

            if (str_inviterCommission != null && !str_inviterCommission.equals("0") && !str_inviterCommission.isEmpty() &&
                    str_inviterCommissionInr != null && !str_inviterCommissionInr.equals("0") && !str_inviterCommissionInr.isEmpty()) {
                //CONTEST INVITER WILL GIVEN
                if (position == 0) {
                    return "Winnings";
                } else if (position == 1) {
                    return "Leaderboard";
                } else if (position == 2) {
                    return "Contest Inviters";
                } else if (position == 3) {
                    // The title carries the team count, e.g. "My Teams (3)". Until the first
                    // response arrives strteamCount is still null, so the title omits the count.
                    return strteamCount == null ? "My Teams" : "My Teams (" + strteamCount + ")";
                }

            } else {
                //CONTEST INVITER WILL NOT GIVEN
                if (position == 0) {
                    return "Winnings";
                } else if (position == 1) {
                    return "Leaderboard";
                } else if (position == 2) {
                    return strteamCount == null ? "My Teams" : "My Teams (" + strteamCount + ")";
                }
            }
            // Fallback for any position outside the current page count, matching createFragment's
            // default page.
            return "Winnings";
        }

    }


}
