package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.AESHelper;
import com.jalsania.fantasy.sports.pro.model.ModelContestJoinCount;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinContestActivity extends AppCompatActivity {

    RelativeLayout relay_errorMessage, relay_errorBackground, adsWatch;
    Animation slideDown;
    TextView txt_errormessage,shareTxt;
    FrameLayout alertFacebookparent,adsWatchFrame,frame_contestCode;
    RelativeLayout alertfbShare;
    String encryptedString,str_contestCode,str_contestID,str_inviteCode,str_userId,pref_deepContestCode,pref_deepInviteCode;
    // Your rewarded ad variable.
    private RewardedAd rewardedAd;
    private boolean isClickEnabled = true;
    private void CallContestJoinCountApi() {

        Call<ModelContestJoinCount> call = APIClient
                .getInstance()
                .getApi()
                .contestJoinedCount(str_userId,str_contestID);
        call.enqueue(new Callback<ModelContestJoinCount>() {
            @Override
            public void onResponse(Call<ModelContestJoinCount> call, Response<ModelContestJoinCount> response) {
                if (response.isSuccessful()) {
                    ModelContestJoinCount modelUpcomingMatchSingle = response.body();
                    String joinedCounts = modelUpcomingMatchSingle.getJoinedCount();
                    String contestLimits=modelUpcomingMatchSingle.getLimit();
                    // Missing counts are read as "0". Any other value must be plain decimal
                    // integer text for the Integer.valueOf calls below.
                    if (joinedCounts == null || joinedCounts.isEmpty())
                        joinedCounts ="0";
                    if (contestLimits == null || contestLimits.isEmpty())
                        contestLimits ="0";


                    // HTTP success with a non-200 body status shows the no-data alert. HTTP errors
                    // and network failures show the generic alert instead.
                    if (modelUpcomingMatchSingle.getStatus()==200) {
                        int join=Integer.valueOf(joinedCounts);
                        int limit=Integer.valueOf(contestLimits);
                        // A full contest (joined count at or past the limit) routes the user
                        // through a rewarded ad instead of the contest-code form. When both fields
                        // are missing, both default to 0, so 0 >= 0 also takes the ad path.
                        if (join>=limit){
                            adsWatchFrame.setVisibility(View.VISIBLE);
                            adsWatch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showRewardAd("");
                                   // A new ad load starts after every show request, so rewardedAd
                                   // can be filled again for the next tap.
                                   loadRewardedAd();
                                }
                            });
                        } else {
                            // A deep link for this same contest that carries a different invite
                            // code also goes through the ad, passing the stored invite code along.
                            // pref_deepContestCode and pref_deepInviteCode must be non-null by
                            // this point.
                            if (pref_deepContestCode.equals(str_contestCode)&&!pref_deepInviteCode.equals(str_inviteCode)){
                                adsWatchFrame.setVisibility(View.VISIBLE);
                                adsWatch.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showRewardAd(pref_deepInviteCode);
                                        loadRewardedAd();
                                    }
                                });
                            }else {
                                frame_contestCode.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    else
                    {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                        // The banner hides itself after 4000 ms. The Handler binds to the thread
                        // running this callback, which Retrofit's Android callbacks put on the
                        // main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                relay_errorMessage.setVisibility(View.GONE);

                            }
                        }, 4000);
                    }

                }
                else{
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            relay_errorMessage.setVisibility(View.GONE);

                        }
                    }, 4000);
                }

            }

            @Override
            public void onFailure(Call<ModelContestJoinCount> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        relay_errorMessage.setVisibility(View.GONE);

                    }
                }, 4000);

            }
        });

    }
    private void CallContestJoinCountApi2() {

        Call<ModelContestJoinCount> call = APIClient
                .getInstance()
                .getApi()
                .contestJoinedCount(str_userId,str_contestID);
        call.enqueue(new Callback<ModelContestJoinCount>() {
            @Override
            public void onResponse(Call<ModelContestJoinCount> call, Response<ModelContestJoinCount> response) {
                if (response.isSuccessful()) {
                    ModelContestJoinCount modelUpcomingMatchSingle = response.body();
                    String joinedCounts = modelUpcomingMatchSingle.getJoinedCount();
                    String contestLimits=modelUpcomingMatchSingle.getLimit();
                    // Unlike CallContestJoinCountApi, a missing value in either field only resets
                    // the limit to "0", and joinedCounts is left as received. With a limit of 0,
                    // any non-negative join count satisfies join >= limit.
                    if (joinedCounts == null || joinedCounts.isEmpty()||contestLimits == null || contestLimits.isEmpty())
                        contestLimits ="0";

                    if (modelUpcomingMatchSingle.getStatus()==200) {
                        int join=Integer.valueOf(joinedCounts);
                        int limit=Integer.valueOf(contestLimits);
                        // Here a full contest goes straight to CallJoinSuccess with no ad step.
                        if (join>=limit){
                            CallJoinSuccess("");
                        } else {
                            // The deep-link rule matches CallContestJoinCountApi: same contest
                            // code with a different invite code passes the stored invite code on.
                            if (pref_deepContestCode.equals(str_contestCode)&&!pref_deepInviteCode.equals(str_inviteCode)){
                                CallJoinSuccess(pref_deepInviteCode);
                            }else {
                                frame_contestCode.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    else
                    {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                relay_errorMessage.setVisibility(View.GONE);

                            }
                        }, 4000);
                    }

                }
                else{
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            relay_errorMessage.setVisibility(View.GONE);

                        }
                    }, 4000);
                }

            }

            @Override
            public void onFailure(Call<ModelContestJoinCount> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        relay_errorMessage.setVisibility(View.GONE);

                    }
                }, 4000);

            }
        });

    }private void CallContestJoinCountApi3() {

        Call<ModelContestJoinCount> call = APIClient
                .getInstance()
                .getApi()
                .contestJoinedCount(str_userId,str_contestID);
        call.enqueue(new Callback<ModelContestJoinCount>() {
            @Override
            public void onResponse(Call<ModelContestJoinCount> call, Response<ModelContestJoinCount> response) {
                if (response.isSuccessful()) {
                    ModelContestJoinCount modelUpcomingMatchSingle = response.body();
                    String joinedCounts = modelUpcomingMatchSingle.getJoinedCount();
                    String contestLimits=modelUpcomingMatchSingle.getLimit();
                    // This method's body matches CallContestJoinCountApi2, so a change to one of
                    // them needs the same change in the other.
                    if (joinedCounts == null || joinedCounts.isEmpty()||contestLimits == null || contestLimits.isEmpty())
                        contestLimits ="0";

                    if (modelUpcomingMatchSingle.getStatus()==200) {
                        int join=Integer.valueOf(joinedCounts);
                        int limit=Integer.valueOf(contestLimits);
                        if (join>=limit){
                            CallJoinSuccess("");
                        } else {
                            if (pref_deepContestCode.equals(str_contestCode)&&!pref_deepInviteCode.equals(str_inviteCode)){
                                CallJoinSuccess(pref_deepInviteCode);
                            }else {
                                frame_contestCode.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    else
                    {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                relay_errorMessage.setVisibility(View.GONE);

                            }
                        }, 4000);
                    }

                }
                else{
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            relay_errorMessage.setVisibility(View.GONE);

                        }
                    }, 4000);
                }

            }

            @Override
            public void onFailure(Call<ModelContestJoinCount> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        relay_errorMessage.setVisibility(View.GONE);

                    }
                }, 4000);

            }
        });

    }

    private void CallADSDisplay() {
        CallJoinSuccess2();

    }
    private void CallFacebookShare() {
        alertFacebookparent.setVisibility(View.VISIBLE);
        alertfbShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share prompt closes before the link request starts, so each prompt triggers
                // at most one request.
                alertFacebookparent.setVisibility(View.GONE);
                // The invite code and contest code are joined with no separator before encryption.
                // A null code is concatenated as the text "null".
                encryptedString= encryption(""+str_inviteCode +str_contestCode);
                CallGenerateFBLinkApi(encryptedString);

            }
        });

    }

    private void CallFreeEntry() {
        CallJoinSuccess("");

    }
    /**
     * Always shows two decimals, then drops them only when they are exactly ".00". For example,
     * 1500.5 keeps ".50", and 2.999 rounds to "3.00" and is returned without its decimals.
     */
    public static String formatNumberIndia(double number) {

        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);

        // The ".00" check assumes '.' as the decimal separator, which en-IN uses.
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }
        return formattedValue;

    }
    /**
     * Same rule as formatNumberIndia, with US grouping. For example, 1500.0 gives "1,500" and
     * 1500.25 gives "1,500.25".
     */
    public static String formatNumberUsa(double number) {

        Locale usaLocale = Locale.US;
        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);

        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    /**
     * Any exception during encryption is swallowed, and the empty string is returned, so callers
     * get "" rather than an error.
     */
    public String encryption(String strNormalText) {

        String seedValue = "YOUR_AES_KEY";
        String normalTextEnc = "";
        try {
            normalTextEnc = AESHelper.encrypt(strNormalText, seedValue);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return normalTextEnc;
    }


    /**
     * Every call overwrites the same cache file, images/shared_image.png. The return value is null
     * if writing the file or building the URI fails, and a toast shows the exception message.
     */
    private Uri getmageToShare(Bitmap bitmap){
        File imagefolder = new File(getCacheDir(), "images");
        Uri uri = null;
        try {
            imagefolder.mkdirs();
            File file = new File(imagefolder, "shared_image.png");
            FileOutputStream outputStream = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            // This authority has to match a FileProvider declared for this package whose paths
            // cover cache/images. Otherwise getUriForFile throws, and the method returns null.
            uri = FileProvider.getUriForFile(this, "com.jalsania.fantasy.sports.pro.fileprovider", file);
        }catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_LONG).show();

        }

        return  uri;

    }
    private  void shareImageandText(Bitmap bitmap, String shareUrl){
        Uri uri = getmageToShare(bitmap);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // uri can be null here when getmageToShare failed. The text still gets shared.
        intent.putExtra(Intent.EXTRA_STREAM,uri);
        intent.putExtra(Intent.EXTRA_TEXT , shareUrl);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        intent.setType("image/png");
        // Both branches restore the button label and isClickEnabled, so the share button comes
        // back even if no chooser can start.
        try {
            startActivity(Intent.createChooser(intent, "Share Via"));
            shareTxt.setText("Share Contest");
            isClickEnabled = true;
        }catch (Exception e){
            shareTxt.setText("Share Contest");
            isClickEnabled = true;
        }

    }
    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The application context keeps the load request independent of this activity instance.
        RewardedAd.load(getApplicationContext(), getResources().getString(R.string.rewarded_video_ad_unit_id),
                adRequest, new RewardedAdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        rewardedAd = null;
                        // A failed load hides the ad option entirely and shows the ad error banner
                        // for 4000 ms.
                        adsWatchFrame.setVisibility(View.GONE);
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.ad_error);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                relay_errorMessage.setVisibility(View.GONE);

                            }
                        }, 4000);


                    }

                    @Override
                    public void onAdLoaded(RewardedAd ads) {
                        rewardedAd = ads;


                    } });



    }

}
