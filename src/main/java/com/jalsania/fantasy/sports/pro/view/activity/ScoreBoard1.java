/*
 * Shows a match scoreboard screen built entirely from string extras passed in the launching
 * Intent: a status badge, both teams' names, icons, scores and overs, and a fixture description.
 * onCreate reads every extra into fields, binds the header views from them, then wires the close
 * button, a bottom points-info panel and its link. Below the header, two hand-added tabs are kept
 * in step with a ViewPager2 whose pages come from ViewPageScoreTab, which is built from the same
 * strings. The back gesture and the close button both finish the screen with the same slide
 * animation.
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.viewmodel.ViewPageScoreTab;

/**
 * Single-screen activity; all of its state is set up once in onCreate and only changed afterwards
 * by the click and page listeners.
 */
public class ScoreBoard1 extends AppCompatActivity {

    ImageView img_matchstatusIcon, img_team1Icon, img_team2Icon, closeActivity, scoreRefresh,ponitsClick;
    TextView txt_matchstatus, txt_team1ShortName, txt_team2ShortName, txt_team1Name, txt_team2Name, txt_team1Score,
            txt_team2Score, txt_team1Over, txt_team2Over, txt_fixtureDescription, txt_team1yetBat, txt_team2yetBat;
    FrameLayout btmFrameopen;
    ImageButton btmFrameclose;
    RelativeLayout btmFrameClick;
    /**
     * Raw Intent extras, kept as fields because they fill both the header views and the pager
     * adapter.
     */
    String str_matchStatus, str_team1ShortName, str_team2ShortName, str_team1Name, str_team2Name,
            str_team1Score, str_team2Score, str_team1Over, str_team2Over, str_team1Icon, str_team2Icon, str_fixtureDescription,
            str_pointsUpdated,str_fixtureId,str_teamCount,str_contestCount;

    TabLayout tabLayout;
    ViewPager2 viewPager2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(ScoreBoard1.this, R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board1);
        // Enabled from the start (true), so every back press lands here and exits with the same
        // left-to-right slide as the close button.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(ScoreBoard1.this, callback);

        // getStringExtra returns null for an absent key, and keys are case-sensitive, so the
        // sender must use exactly these spellings, such as "team1Shortname" with a lowercase n.
        Intent i = getIntent();
        if (i != null) {
            str_matchStatus = i.getStringExtra("matchStatus");
            str_team1ShortName = i.getStringExtra("team1Shortname");
            str_team2ShortName = i.getStringExtra("team2Shortname");
            str_team1Name = i.getStringExtra("team1Name");
            str_team2Name = i.getStringExtra("team2Name");
            str_team1Score = i.getStringExtra("team1Score");
            str_team2Score = i.getStringExtra("team2Score");
            str_team1Over = i.getStringExtra("team1Over");
            str_team2Over = i.getStringExtra("team2Over");
            str_team1Icon = i.getStringExtra("team1Icon");
            str_team2Icon = i.getStringExtra("team2Icon");
            str_fixtureDescription = i.getStringExtra("fixtureDescription");
            str_teamCount = i.getStringExtra("teamCount");
            str_contestCount = i.getStringExtra("contestCount");
            str_fixtureId = i.getStringExtra("fixtureId");
            str_pointsUpdated = i.getStringExtra("pointsUpdated");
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
        btmFrameclose = findViewById(R.id.btm_frame_close);
        btmFrameClick = findViewById(R.id.btm_frame_click);

        // Status mapping is exact and case-sensitive: "live" shows LIVE and "abonded" shows
        // ABANDONED, both tinted with the live colour. Any other value, for example "Live" or
        // "completed", shows COMPLETED with the completed colour.
        if (str_matchStatus.equals("live")){
            img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusLive), android.graphics.PorterDuff.Mode.SRC_IN);
            txt_matchstatus.setText("LIVE");
        }
        else {
            if(str_matchStatus.equals("abonded")){
                img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusLive), android.graphics.PorterDuff.Mode.SRC_IN);
                txt_matchstatus.setText("ABANDONED");
            }
            else {
                img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusCompleted), android.graphics.PorterDuff.Mode.SRC_IN);
                txt_matchstatus.setText("COMPLETED");
            }
        }



        txt_team1ShortName.setText(str_team1ShortName);
        txt_team2ShortName.setText(str_team2ShortName);
        txt_team1Name.setText(str_team1Name);
        txt_team2Name.setText(str_team2Name);
        txt_team1Score.setText(str_team1Score);
        txt_team2Score.setText(str_team2Score);
        // Overs are wrapped in parentheses, so "18.4" displays as "(18.4)".
        txt_team1Over.setText("(" + str_team1Over + ")");
        txt_team2Over.setText("(" + str_team2Over + ")");
        txt_fixtureDescription.setText(str_fixtureDescription);
        // Glide loads each icon asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(str_team1Icon)
                .into(img_team1Icon);
        Glide.with(this).load(str_team2Icon)
                .into(img_team2Icon);

        // An empty score string means the team has not batted yet. The "yet to bat" label is shown
        // and both score and overs are hidden, so the "()" text never appears. Team 2 below
        // follows the same rule.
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

        closeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
            }
        });
        scoreRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The points icon only reveals the bottom panel. It is hidden again either by its close
        // button or by tapping its link row.
        ponitsClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btmFrameopen.setVisibility(View.VISIBLE);
            }
        });
        btmFrameclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btmFrameopen.setVisibility(View.GONE);
            }
        });

        // The panel is hidden before the browser is launched, so it is already closed when the
        // user comes back to this screen.
        btmFrameClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btmFrameopen.setVisibility(View.GONE);

                String websiteUrl = "https://www.entitysport.com/fantasy-points-system/";

                // ACTION_VIEW with an http URI hands the page to whichever installed app handles
                // web links.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(websiteUrl));
                startActivity(browserIntent);
            }
        });



        tabLayout = findViewById(R.id.tabLayout);
        viewPager2 = findViewById(R.id.viewPager);

        // A non-empty count is added to the label, for example "3" gives "My Contests(3)" and a
        // team count of "2" gives "My Teams (2)". When the count is null or empty, the label is
        // shown without a count.
        if(str_contestCount!=null && !str_contestCount.isEmpty()) {

            tabLayout.addTab(tabLayout.newTab().setText("My Contests(" +str_contestCount +")"));
        }
        else {
            tabLayout.addTab(tabLayout.newTab().setText("My Contests"));
        }

        if(str_teamCount!=null && !str_teamCount.isEmpty()) {
            tabLayout.addTab(tabLayout.newTab().setText("My Teams ("+str_teamCount +")"));
        }
        else {
            tabLayout.addTab(tabLayout.newTab().setText("My Teams"));
        }


        //Swipe setting start
        ViewPageScoreTab viewPagerAdapter = new ViewPageScoreTab(this, str_fixtureId,str_matchStatus, str_team1ShortName, str_team2ShortName, str_team1Name, str_team2Name,
                str_team1Score, str_team2Score, str_team1Over, str_team2Over, str_team1Icon, str_team2Icon, str_fixtureDescription, str_pointsUpdated, str_teamCount);

        // Tabs are added by hand rather than generated from the adapter. onPageSelected looks up
        // the tab at the same index, so the adapter's pages and these two tabs must line up one to
        // one, in the same order.
        viewPager2.setAdapter(viewPagerAdapter);

        // Both the pager and the tab strip are put on index 0 without animation before either
        // listener is registered, so this setup triggers no callbacks.
        viewPager2.setCurrentItem(0, false);
        tabLayout.getTabAt(0).select();
        // A swipe to a new page selects the matching tab, so the tab indicator follows the pager.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.getTabAt(position).select();


            }
        });

        // Tapping a tab smooth-scrolls the pager to that page. The pager's onPageSelected then
        // selects the same tab again, which TabLayout reports as a reselect, and that callback
        // does nothing, so the two listeners do not feed each other in a loop.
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
    }
}
