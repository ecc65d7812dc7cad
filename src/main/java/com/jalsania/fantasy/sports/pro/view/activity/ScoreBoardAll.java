/*
 * Shows a scoreboard screen for one fixture. onCreate reads the match details that the launching
 * Intent passes as string extras and binds them to the header views. It then hands the same values
 * to a two-page ViewPager2 adapter under a TabLayout. The match status string picks the status
 * label and icon tint, and an empty score string swaps a team's score and overs for its yet-to-bat
 * label. Click listeners open and close a points panel, and that panel can open an external web
 * page, while two listeners keep the selected tab and page in step.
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
import com.jalsania.fantasy.sports.pro.viewmodel.ViewPageScoreAllTab;

public class ScoreBoardAll extends AppCompatActivity {
    /**
     * Each field is filled from the launching Intent's extra of the same meaning. getStringExtra
     * returns null for a missing key, so any of these may be null.
     */
    String str_matchStatus,str_team1ShortName,str_team2ShortName,str_team1Name,str_team2Name,str_team1Score,str_team2Score,str_team1Over,str_team2Over,str_team1Icon,str_team2Icon,str_fixtureDescription,str_teamCount,str_contestCount,str_fixtureId,str_pointsUpdated,str_userID;
    TextView txt_matchstatus,txt_team1ShortName,txt_team2ShortName,txt_team1Name,txt_team2Name,txt_team1Score,txt_team2Score,txt_team1Over,txt_team2Over,txt_fixtureDescription,txt_team1yetBat,txt_team2yetBat;
    ImageView img_matchstatusIcon,img_team1Icon,img_team2Icon,closeActivity,scoreRefresh,ponitsClick;
    FrameLayout btmFrameopen;
    ImageButton btmFrameclose;
    RelativeLayout btmFrameClick;


    TabLayout tabLayout;
    ViewPager2 viewPager2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board1);
        // Handle back button press
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);


        // Extra keys are case-sensitive and must match the sender's keys exactly, for example
        // "team1Shortname" with a lowercase n.
        Intent intent = getIntent();
        if(intent!=null){
            str_matchStatus = intent.getStringExtra("matchStatus");
            str_team1ShortName= intent.getStringExtra("team1Shortname");
            str_team2ShortName= intent.getStringExtra("team2Shortname");
            str_team1Name= intent.getStringExtra("team1Name");
            str_team2Name= intent.getStringExtra("team2Name");
            str_team1Score= intent.getStringExtra("team1Score");
            str_team2Score= intent.getStringExtra("team2Score");
            str_team1Over= intent.getStringExtra("team1Over");
            str_team2Over= intent.getStringExtra("team2Over");
            str_team1Icon= intent.getStringExtra("team1Icon");
            str_team2Icon= intent.getStringExtra("team2Icon");
            str_fixtureDescription= intent.getStringExtra("fixtureDescription");
            str_teamCount= intent.getStringExtra("teamCount");
            str_contestCount= intent.getStringExtra("contestCount");
            str_fixtureId= intent.getStringExtra("fixtureId");
            str_pointsUpdated= intent.getStringExtra("pointsUpdated");
            str_userID= intent.getStringExtra("userID");
        }

        img_matchstatusIcon=findViewById(R.id.matchstatus_icon);
        img_team1Icon=findViewById(R.id.team1_picture);
        img_team2Icon=findViewById(R.id.team2_picture);
        txt_matchstatus=findViewById(R.id.matchstatus_text);
        txt_team1ShortName=findViewById(R.id.team_shortname1);
        txt_team2ShortName=findViewById(R.id.team_shortname2);
        txt_team1Name=findViewById(R.id.team1_name);
        txt_team2Name=findViewById(R.id.team2_name);
        txt_team1Score=findViewById(R.id.team1_score);
        txt_team2Score=findViewById(R.id.team2_score);
        txt_team1Over=findViewById(R.id.team1_over);
        txt_team2Over=findViewById(R.id.team2_over);
        txt_fixtureDescription=findViewById(R.id.description);
        txt_team1yetBat=findViewById(R.id.team1_yetbat);
        txt_team2yetBat=findViewById(R.id.team2_yetbat);

        closeActivity=findViewById(R.id.close_activity);
        scoreRefresh=findViewById(R.id.score_refresh);
        ponitsClick=findViewById(R.id.pts_click);
        btmFrameopen=findViewById(R.id.btm_frame);
        btmFrameclose=findViewById(R.id.btm_frame_close);
        btmFrameClick=findViewById(R.id.btm_frame_click);

        // Only "live" and "abonded" are matched, and both use the live tint. Any other value, such
        // as "completed", falls through to the COMPLETED label with the completed colour. SRC_IN
        // recolours only the icon's opaque pixels.
        if(str_matchStatus.equals("live")){
            img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusLive), PorterDuff.Mode.SRC_IN);
            txt_matchstatus.setText("LIVE");
        }else if(str_matchStatus.equals("abonded")){
            img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusLive), PorterDuff.Mode.SRC_IN);
            txt_matchstatus.setText("ABANDONED");
        }
        else{
            img_matchstatusIcon.setColorFilter(ContextCompat.getColor(this, R.color.matchstatusCompleted), PorterDuff.Mode.SRC_IN);
            txt_matchstatus.setText("COMPLETED");
        }

        txt_team1ShortName.setText(str_team1ShortName);
        txt_team2ShortName.setText(str_team2ShortName);
        txt_team1Name.setText(str_team1Name);
        txt_team2Name.setText(str_team2Name);
        txt_team1Score.setText(str_team1Score);
        txt_team2Score.setText(str_team2Score);
        // Overs are wrapped in parentheses, so "12.3" shows as "(12.3)".
        txt_team1Over.setText("("+ str_team1Over+")");
        txt_team2Over.setText("("+ str_team2Over+")");
        txt_fixtureDescription.setText(str_fixtureDescription);


        // Glide treats each icon string as the image source and loads it asynchronously. The
        // request is tied to this activity's lifecycle, so it is cleared when the activity is
        // destroyed.
        Glide.with(this).load(str_team1Icon).into(img_team1Icon);
        Glide.with(this).load(str_team2Icon).into(img_team2Icon);

        // An empty score means the team has not batted yet. For example, team1Score "" shows the
        // yet-to-bat label and hides both score and overs, while "145/3" does the reverse. Both
        // branches set all three views, so no earlier visibility state carries over.
        if(str_team1Score.isEmpty()){
            txt_team1yetBat.setVisibility(View.VISIBLE);
            txt_team1Score.setVisibility(View.GONE);
            txt_team1Over.setVisibility(View.GONE);
        }else{
            txt_team1yetBat.setVisibility(View.GONE);
            txt_team1Score.setVisibility(View.VISIBLE);
            txt_team1Over.setVisibility(View.VISIBLE);
        }
        if(str_team2Score.isEmpty()){
            txt_team2yetBat.setVisibility(View.VISIBLE);
            txt_team2Score.setVisibility(View.GONE);
            txt_team2Over.setVisibility(View.GONE);
        }else{
            txt_team2yetBat.setVisibility(View.GONE);
            txt_team2Score.setVisibility(View.VISIBLE);
            txt_team2Over.setVisibility(View.VISIBLE);
        }

        closeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        scoreRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ponitsClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel stays open until its close button or its clickable row hides it again.
                btmFrameopen.setVisibility(View.VISIBLE);
            }
        });
        btmFrameclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btmFrameopen.setVisibility(View.GONE);
            }
        });

        btmFrameClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden before the browser launches, so it is already closed when
                // the user returns. ACTION_VIEW with a web URI lets the system choose which app
                // handles it.
                btmFrameopen.setVisibility(View.GONE);
                String websiteUrl = "https://www.entitysport.com/fantasy-points-system/";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(websiteUrl));
                startActivity(intent);
            }
        });


        tabLayout = findViewById(R.id.tabLayout);
        viewPager2 = findViewById(R.id.viewPager);

        // Counts are appended only when present. contestCount "3" gives "My Contests(3)", while
        // null or "" gives the plain label. Tabs are added in this order, so index 0 is contests
        // and index 1 is teams, which must match the adapter's page order.
        if(str_contestCount!=null && !str_contestCount.isEmpty()){
            tabLayout.addTab(tabLayout.newTab().setText("My Contests("+ str_contestCount+")"));
        }else {
            tabLayout.addTab(tabLayout.newTab().setText("My Contests"));
        }
        // The teams tab follows the same rule: teamCount "2" gives "My Teams (2)", and null or ""
        // gives "My Teams".
        if(str_teamCount!=null && !str_teamCount.isEmpty()) {
            tabLayout.addTab(tabLayout.newTab().setText("My Teams (" + str_teamCount + ")"));
        }else{
            tabLayout.addTab(tabLayout.newTab().setText(("My Teams")));
        }
        // The adapter takes the match values by position, so the order of these arguments must
        // follow its constructor.
        ViewPageScoreAllTab viewPagerAdapter = new ViewPageScoreAllTab(this,str_userID,str_fixtureId,str_matchStatus,str_team1ShortName,str_team2ShortName,str_team1Name,str_team2Name,str_team1Score,str_team2Score,str_team1Over,str_team2Over,str_team1Icon,str_team2Icon,str_fixtureDescription,str_pointsUpdated,str_teamCount) ;
        viewPager2.setAdapter(viewPagerAdapter);

        // Passing false jumps straight to the first page without the scroll animation.
        viewPager2.setCurrentItem(0, false);//on open set first item

        // The first page and the first tab are both set before the listeners below are registered,
        // so this initial selection does not pass through them.
        tabLayout.getTabAt(0).select();//on open set tab first item
        // Swiping to a page selects the tab with the same index. Page positions and tab indices
        // line up because both follow the adapter's order.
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
                // The one-argument setCurrentItem scrolls smoothly to the page whose index equals
                // the tapped tab's position.
                int tabPosition = tab.getPosition();
                viewPager2.setCurrentItem(tabPosition);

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
