/*
 * Shows another user's profile, chosen by the "userId" extra. It has a Matches/Transactions pager,
 * the user's team name and share-link statistics. onCreate builds a two-tab TabLayout and a
 * ViewPager2 backed by ViewPageOthersProfile, and links them so that selecting either one moves
 * the other. Every onResume sends two Retrofit requests for that user id. The profile request
 * fills the team name or shows a slide-down error banner that hides itself after four seconds. The
 * share request fills the click count and the earnings, formatted by formatNumberIndia, and falls
 * back to "0" on any error.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelShareLink;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.ViewPageOthersProfile;

import java.text.NumberFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherProfileActivity extends AppCompatActivity {

    TextView shareLinkEarned,shareLinkClick;
    TextView user_name,txt_errormessage;
    ImageView imgBackarrow;
    RelativeLayout relay_errorMessage,relay_errorBackground;
    /**
     * Stays null when the extra is absent. It is passed as is to the pager adapter and to both API
     * calls.
     */
    String str_userId;

    ImageView img_errorclose;
    Animation slideDown;


    ViewPager2 viewPager2;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(OtherProfileActivity.this, R.color.darkblack));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_profile);


        // System back and the on-screen arrow both close the screen with the same slide-out
        // animation.
        OnBackPressedCallback callback=new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(this,callback);


        //ini UI's
        Intent intent=getIntent();
        if(intent != null)
        {
            str_userId=intent.getStringExtra("userId");
        }

        shareLinkEarned=findViewById(R.id.shareLinkEarned);
        shareLinkClick=findViewById(R.id.shareLinkClick);
        imgBackarrow=findViewById(R.id.img_backarrow);
        relay_errorMessage=findViewById(R.id.error_response_layout);
        // Loaded once and reused by every error banner in this screen.
        slideDown= AnimationUtils.loadAnimation(OtherProfileActivity.this,R.anim.slide_down);
        relay_errorBackground=findViewById(R.id.error_response_background);
        txt_errormessage=findViewById(R.id.error_message);

        img_errorclose=findViewById(R.id.error_close);
        user_name=findViewById(R.id.user_name);

        tabLayout=findViewById(R.id.tabLayout);
        viewPager2=findViewById(R.id.viewPager);

        //setting adapter
        tabLayout.addTab(tabLayout.newTab().setText("Matches"));
        // Tab order must match the adapter's page order, because both sync listeners pass
        // positions straight across.
        tabLayout.addTab(tabLayout.newTab().setText("Transactions"));

        // The adapter gets the user id so that each page can load data for this user.
        ViewPageOthersProfile viewPagerAdapter=new ViewPageOthersProfile(OtherProfileActivity.this,str_userId);
        viewPager2.setAdapter(viewPagerAdapter);

        // Runs before either listener is registered, so this initial selection triggers no
        // cross-updates.
        viewPager2.setCurrentItem(0,false);
        tabLayout.getTabAt(0).select();

        // Page and tab stay in step in both directions. The loop ends because re-selecting the
        // current tab only calls the empty onTabReselected.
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
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //listeners
        imgBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });


    }

    /**
     * Both requests are sent on every resume, so returning from another screen refreshes the data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CallCheckMyProfileApi(str_userId);
        CallShareDetails(str_userId);
    }

    /**
     * Asks the server for the profile and shows its team name. There are three outcomes: a 200
     * status in the body, any other body status, and an HTTP or network failure. Each failure gets
     * its own alert string.
     */
    private void CallCheckMyProfileApi(String userID) {
        Call<ModelMyProfile> call= APIClient.getInstance().getApi().myprofileApi(str_userId);
        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {

               if(response.isSuccessful()) {
                    ModelMyProfile modelMyProfile = response.body();

                   // Checks the status field inside the response body, which is separate from the
                   // HTTP status checked just above.
                   if (modelMyProfile.getStatus() == 200) {
                       user_name.setText(modelMyProfile.getData().getTeamName());
                   } else {
                       // Slides the banner down, tints it with the alert colour, and removes it
                       // again after 4000 ms.
                       relay_errorMessage.setAnimation(slideDown);
                       relay_errorMessage.setVisibility(View.VISIBLE);
                       txt_errormessage.setText(R.string.alert_nodata_inapi);
                       relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(OtherProfileActivity.this, R.color.alertcolor1));
                       new Handler().postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               relay_errorMessage.setVisibility(View.GONE);
                           }
                       }, 4000);

                   }
               }
               else {
                    // A non-2xx HTTP response gets the generic "something went wrong" alert.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(OtherProfileActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
               }

            }

            // Reached when no response arrives, for example because of a network error.
            @Override
            public void onFailure(Call<ModelMyProfile> call, Throwable t) {

                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(OtherProfileActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);

                    }
                }, 4000);

            }
        });
    }

    /**
     * Loads the link statistics. On success it shows the raw click count and the earned coins as
     * rupees; on any error both fields show "0".
     */
    private void CallShareDetails(String userID) {
        Call<ModelShareLink> call= APIClient.getInstance().getApi().urlShareDetails(userID);
        call.enqueue(new Callback<ModelShareLink>() {
            @Override
            public void onResponse(Call<ModelShareLink> call, Response<ModelShareLink> response) {
                if (response.isSuccessful()) {
                    ModelShareLink modelSellerList = response.body();
                    String shareClick = String.valueOf(modelSellerList.getClickCount());
                    shareLinkClick.setText(shareClick);
                    // shareCoins comes as a string and is parsed as a double. For example, "1500"
                    // becomes 1500.0, which is formatted as "1,500" and shown as "₹1,500".
                    double getShareValue = Double.parseDouble(modelSellerList.getShareCoins());
                    String valueInr = formatNumberIndia(getShareValue);
                    shareLinkEarned.setText("₹"+valueInr);


                } else {
                    // The earnings field shows "0" with no rupee sign in both fallback paths.
                    shareLinkEarned.setText("0");
                    shareLinkClick.setText("0");
                }

            }

            @Override
            public void onFailure(Call<ModelShareLink> call, Throwable t) {
                shareLinkEarned.setText("0");
                shareLinkClick.setText("0");
            }
        });

        }
    // Formats with Indian digit grouping, dropping a ".00" fraction
    public static String formatNumberIndia(double number) {
        // The en-IN locale supplies the grouping separators and the decimal point.
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        // A fixed two fraction digits means every value ends in a two-digit fraction before the
        // strip below. For example, 42.5 gives "42.50".
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(number);
        // A whole-number result loses its fraction: 1500 gives "1,500.00" and then "1,500". 2.999
        // rounds to "3.00" and then gives "3".
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }
        return formattedValue;
    }
}
