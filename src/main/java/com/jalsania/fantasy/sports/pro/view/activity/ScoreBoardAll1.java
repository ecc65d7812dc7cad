/*
 * Shows a match scoreboard built entirely from string extras in the launching intent, then hosts
 * two swipeable tabs for the user's contests and teams. onCreate reads every extra into fields,
 * binds the header views, and fills them with the status, names, scores, overs and team icons
 * loaded through Glide. The same field values are then passed to a ViewPageScoreTabAll adapter for
 * the pages. A page-change callback and a tab listener keep the selected tab and the visible page
 * in step. Both the back gesture and the close icon finish the activity with the same slide-out
 * animation.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.jalsania.fantasy.sports.pro.viewmodel.ViewPageScoreTabAll;

public class ScoreBoardAll1 extends AppCompatActivity {

    ImageView closeActivity, img_matchstatusIcon, img_team1Icon, img_team2Icon, scoreRefresh, ponitsClick;
    TextView txt_matchstatus, txt_team2Name, txt_team1Name, txt_team1Score, txt_team2Score, txt_team1Over, txt_team2Over, txt_fixtureDescription, txt_team1yetBat, txt_team2yetBat, txt_team1ShortName, txt_team2ShortName;
    FrameLayout btmFrameopen;
    ImageButton btmFrameclose;
    RelativeLayout btmFrameClick;
    TabLayout tabLayout;
    ViewPager2 viewPager2;

    String str_matchStatus, str_team1ShortName, str_team2ShortName, str_team1Name, str_team2Name, str_team1Score, str_team2Score,
            str_team1Over, str_team2Over, str_team1Icon, str_team2Icon, str_contestCount, str_teamCount, str_fixtureDescription, str_fixtureId;
    String str_pointsUpdated,strAnnouncement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Change the status bar color
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board_all1);

        // The callback is created enabled, so it handles every back press while the activity is
        // alive; after finish, the transition is overridden so the screen slides out to the right,
        // matching the close icon below.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                // Apply custom animation
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Each value is read as a String, so a key the caller omitted leaves its field null rather
        // than empty.
        Intent intent = getIntent();
        if (intent != null) {
            str_matchStatus = intent.getStringExtra("matchStatus");
            str_team1ShortName = intent.getStringExtra("team1Shortname");
            str_team2ShortName = intent.getStringExtra("team2Shortname");
            str_team1Name = intent.getStringExtra("team1Name");
            str_team2Name = intent.getStringExtra("team2Name");
            str_team1Score = intent.getStringExtra("team1Score");
            str_team2Score = intent.getStringExtra("team2Score");
            str_team1Over = intent.getStringExtra("team1Over");
            str_team2Over = intent.getStringExtra("team2Over");
            str_team1Icon = intent.getStringExtra("team1Icon");
            str_team2Icon = intent.getStringExtra("team2Icon");
            str_fixtureDescription = intent.getStringExtra("fixtureDescription");
            str_teamCount = intent.getStringExtra("teamCount");
            str_contestCount = intent.getStringExtra("contestCount");
            str_fixtureId = intent.getStringExtra("fixtureId");
            str_pointsUpdated = intent.getStringExtra("pointsUpdated");
            strAnnouncement = intent.getStringExtra("announcement");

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

        // Status mapping: "live" gives the live colour and LIVE, "abonded" gives the same live
        // colour with ABANDONED, and any other value falls through to the completed colour with
        // COMPLETED, so "completed" and "cancelled" both show COMPLETED. The caller must pass
        // matchStatus, since equals is called on it directly.
        if (str_matchStatus.equals("live")) {

            img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusLive), PorterDuff.Mode.SRC_IN);
            txt_matchstatus.setText("LIVE");

        } else if (str_matchStatus.equals("abonded")) {

            img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusLive), PorterDuff.Mode.SRC_IN);
            txt_matchstatus.setText("ABANDONED");

        } else {
            img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusCompleted), PorterDuff.Mode.SRC_IN);
            txt_matchstatus.setText("COMPLETED");
        }
        txt_team1ShortName.setText(str_team1ShortName);
        txt_team2ShortName.setText(str_team2ShortName);
        txt_team1Name.setText(str_team1Name);
        txt_team2Name.setText(str_team2Name);
        txt_team1Score.setText(str_team1Score);
        txt_team2Score.setText(str_team2Score);
        // Overs are wrapped in brackets, so an extra of "19.4" shows as "(19.4)".
        txt_team1Over.setText("("+str_team1Over+")");
        txt_team2Over.setText("("+str_team2Over+")");
        txt_fixtureDescription.setText(str_fixtureDescription);
        // Glide loads each icon from its string and ties the request to this activity's lifecycle.
        Glide.with(this)
                .load(str_team1Icon)
                .into(img_team1Icon);
        Glide.with(this)
                .load(str_team2Icon)
                .into(img_team2Icon);

        // An empty score means the team has not batted yet, so the yet-to-bat label replaces both
        // the score and the overs; the score extra must be non-null for isEmpty to run.
        if (str_team1Score.isEmpty()) {
            txt_team1yetBat.setVisibility(View.VISIBLE);
            txt_team1Score.setVisibility(View.GONE);
            txt_team1Over.setVisibility(View.GONE);
        } else {
            txt_team1yetBat.setVisibility(View.GONE);
            txt_team1Score.setVisibility(View.VISIBLE);
            txt_team1Over.setVisibility(View.VISIBLE);

        }
        // Same rule as team 1, checked on its own, so one side can show a score while the other
        // shows yet-to-bat.
        if (str_team2Score.isEmpty()) {
            txt_team2yetBat.setVisibility(View.VISIBLE);
            txt_team2Score.setVisibility(View.GONE);
            txt_team2Over.setVisibility(View.GONE);
        } else {
            txt_team2yetBat.setVisibility(View.GONE);
            txt_team2Score.setVisibility(View.VISIBLE);
            txt_team2Over.setVisibility(View.VISIBLE);
        }

        // Closing mirrors the back callback: finish first, then override the exit transition.
        closeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        scoreRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The points icon only opens the bottom frame; the close button and a tap on the frame
        // body both hide it again.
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

        // Tapping the frame body hides the panel first, then hands the points-system page to
        // whichever app handles ACTION_VIEW for that web address.
        btmFrameClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close the bottom frame
                btmFrameopen.setVisibility(View.GONE);
                String websiteUrl = "https://www.entitysport.com/fantasy-points-system/";

                // Create an intent with the action ACTION_VIEW and the data as the URL
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(websiteUrl));

                // Start the activity
                startActivity(intent);
            }
        });

        tabLayout=findViewById(R.id.tabLayout);
        viewPager2=findViewById(R.id.viewPager);

        // A count is appended to the label only when one was passed, e.g. contestCount "3" gives
        // "My Contests(3)", while null or empty gives the plain "My Contests".
        if(str_contestCount==null || str_contestCount.isEmpty()){
             tabLayout.addTab(tabLayout.newTab().setText("My Contests"));
        }else{
            tabLayout.addTab(tabLayout.newTab().setText("My Contests("+ str_contestCount +")"));
        }

        // Same rule for teams, though this label puts a space before the bracket, e.g. "My Teams
        // (2)".
        if(str_teamCount==null || str_teamCount.isEmpty()){
            tabLayout.addTab(tabLayout.newTab().setText("My Teams"));
        }else{
            tabLayout.addTab(tabLayout.newTab().setText("My Teams ("+ str_teamCount +")"));
        }

        // The adapter receives every intent value unchanged. The tabs were added as positions 0
        // and 1, and the listeners below treat a tab position and a page position as the same
        // index.
        ViewPageScoreTabAll viewPagerAdapter=new ViewPageScoreTabAll(this,str_fixtureId, str_matchStatus, str_team1ShortName, str_team2ShortName, str_team1Name,str_team2Name,str_team1Score, str_team2Score,
                str_team1Over, str_team2Over, str_team1Icon, str_team2Icon,str_fixtureDescription,str_pointsUpdated,str_teamCount,str_contestCount,strAnnouncement);
        viewPager2.setAdapter(viewPagerAdapter);
        // Start on the first page without a scroll animation and select the matching tab, so both
        // controls agree before any listener is registered.
        viewPager2.setCurrentItem(0,false);
        tabLayout.getTabAt(0).select();

        // Each listener drives the other; a swipe selects the tab, and that selection calls
        // setCurrentItem on the page already showing, so the exchange settles instead of looping.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.getTabAt(position).select();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setCurrentItem without a flag scrolls smoothly, unlike the jump used for the
                // initial page.
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab is ignored, which keeps the page where it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
