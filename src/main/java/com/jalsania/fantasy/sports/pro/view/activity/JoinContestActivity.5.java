package com.jalsania.fantasy.sports.pro.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.model.ModelGenerateUrl;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinContestActivity extends AppCompatActivity {

    RelativeLayout relay_errorMessage, relay_errorBackground;
    TextView txt_errormessage;
    String str_countryCode;
    TextView shareTxt;
    ImageView shareImage;
    String str_contestCommission, str_contestCommissionInr;
    String str_winningAmountInr, str_winningAmount, str_entryFeeInr, str_entryFee;
    String str_team1Name, str_team2Name, str_noofSlots, str_matchDate;
    String pref_pricedetail, pref_pricedetailInr;
    Animation slideDown;

    /**
     * Asks the server for a share URL for the given contest code. It then builds a rupee or dollar
     * invitation from the contest fields and passes it, with the current share image, to
     * shareImageandText. The request is asynchronous, and all fields read here must already be
     * filled before the response arrives.
     */
    private void CallGenerateLinkApi(String code) {
        Call<ModelGenerateUrl> call = APIClient.getInstance().getApi().generateUrl(code);
        call.enqueue(new Callback<ModelGenerateUrl>() {
            @Override
            public void onResponse(Call<ModelGenerateUrl> call, Response<ModelGenerateUrl> response) {
                if (response.isSuccessful()) {
                    ModelGenerateUrl modelGenerateUrl = response.body();
                    // A successful HTTP code is not enough. The body's own status must also be
                    // 200, or the no-data alert is shown instead of sharing.
                    if (modelGenerateUrl.getStatus() == 200) {
                        String getLink = modelGenerateUrl.getUrl();
                        // Contest code is the link's query value with '_' and '@' mapped back to '/' and '+'
                        String getcode = getLink.replace("https://share-host.example/share/index.html?code=", "").replace("path://share-host.example/share/index.html?code=", "").replace("_", "/").replace("@", "+");
                        String getdeepLink2 = getLink.replace("https://share-host.example/share/index.html?code=", "https://app-host.example/?code=");

                        // Rupee text is chosen only on an exact "India" match. Any other value,
                        // including a different case, takes the dollar branch. The field must be
                        // non-null here.
                        if (str_countryCode.equals("India")) {
                            // Free entry is recognised only by the exact string "0". A value such
                            // as "0.00" goes to the paid-entry text.
                            if (str_entryFeeInr.equals("0")){
                                // The winning amount must be a parseable number.
                                // Double.parseDouble throws on text that is not a number, and the
                                // exception escapes the callback.
                                double getamountInr = Double.parseDouble(str_winningAmountInr);
                                String getamountcountInr = formatNumberIndia(getamountInr);
                                String sharecontestfreeDetails_txt;
                                // The commission lines are added only when the commission is
                                // neither "0" nor "0.00". Any other spelling of zero, such as
                                // "0.0", still counts as a commission.
                                if ((!str_contestCommissionInr.equals("0")) && (!str_contestCommissionInr.equals("0.00")) && (str_contestCommissionInr != null)) {
                                    double getcommissionamountInr = Double.parseDouble(str_contestCommissionInr);
                                    String getcommissionamountcountInr = formatNumberIndia(getcommissionamountInr);

                                    // The commission variant adds the no-loss line, the credit
                                    // amount, the repeat note and the single-link note. The plain
                                    // variant leaves all four out. Both share the same link, code
                                    // and footer.
                                    sharecontestfreeDetails_txt = "Hi, I have an invitation for \u20B9" + getamountcountInr + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: Free" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetailInr +
                                            "\n* \u20B9" + getcommissionamountcountInr + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";

                                } else {

                                    sharecontestfreeDetails_txt = "Hi, I have an invitation for \u20B9" + getamountcountInr + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: Free" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetailInr +
                                            "\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";
                                }
                                // The image view must hold a bitmap-backed drawable. Any other
                                // drawable type fails this cast, and an empty view yields null.
                                BitmapDrawable bitmapDrawableEntry = (BitmapDrawable) shareImage.getDrawable();
                                Bitmap bitmapEntry = bitmapDrawableEntry.getBitmap();
                                // Sharing starts only after the whole message is built, so the
                                // image and text always go out together.
                                shareImageandText(bitmapEntry, sharecontestfreeDetails_txt);
                            }
                            else{
                                // Paid entry uses the same parsing and formatting as the free
                                // case. Only the headline and the entry-fee line differ.
                                double getamountInr = Double.parseDouble(str_winningAmountInr);
                                String getamountcountInr = formatNumberIndia(getamountInr);
                                String sharecontestDetails_txt;
                                // Same zero test as the free branch. Only "0" and "0.00" drop the
                                // commission lines.
                                if ((!str_contestCommissionInr.equals("0")) && (!str_contestCommissionInr.equals("0.00")) && (str_contestCommissionInr != null)) {
                                    double getcommissionamountInr = Double.parseDouble(str_contestCommissionInr);
                                    String getcommissionamountcountInr = formatNumberIndia(getcommissionamountInr);

                                    sharecontestDetails_txt = "Hi, I have an invitation for \u20B9" + getamountcountInr + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: \u20B9" + str_entryFeeInr + "/-" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetailInr +
                                            "\n* \u20B9" + getcommissionamountcountInr + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";

                                } else {
                                    sharecontestDetails_txt = "Hi, I have an invitation for \u20B9" + getamountcountInr + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: \u20B9" + str_entryFeeInr + "/-" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetailInr +
                                            "\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";
                                }
                                // The share image must be a BitmapDrawable here as well.
                                BitmapDrawable bitmapDrawableEntry = (BitmapDrawable) shareImage.getDrawable();
                                Bitmap bitmapEntry = bitmapDrawableEntry.getBitmap();
                                shareImageandText(bitmapEntry, sharecontestDetails_txt);
                            }
                        }
                        else{
                            // Outside India the plain fields are used instead of the Inr ones:
                            // entry fee, winning amount and commission.
                            if (str_entryFee.equals("0")){
                                // Same rule as the rupee branch: the winning amount must parse as
                                // a number.
                                double getamount = Double.parseDouble(str_winningAmount);
                                String getamountcount = formatNumberUsa(getamount);
                                String sharecontestfreeDetails_txt;
                                // Same zero test as the rupee branch: only "0" and "0.00" suppress
                                // the commission lines.
                                if ((!str_contestCommission.equals("0")) && (!str_contestCommission.equals("0.00")) && (str_contestCommission != null)) {
                                    double getcommissionamount = Double.parseDouble(str_contestCommission);
                                    String getcommissionamountcount = formatNumberUsa(getcommissionamount);

                                    sharecontestfreeDetails_txt = "Hi, I have an invitation for $" + getamountcount + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: Free" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetailInr +
                                            "\n* \u20B9" + getcommissionamountcount + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn $1.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";

                                } else {
                                    sharecontestfreeDetails_txt = "Hi, I have an invitation for $" + getamountcount + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                                "\n\nEntry Fee: Free" +
                                                "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                                "\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                                + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                                "\n\n" + "-------------------------------------------" +
                                                "\n\n" + "-> Genrate Promotion Link" +
                                                "\n" + "-> Share With Your Friends & Followers" +
                                                "\n" + "-> Earn \u20B91.50 Per Click" +
                                                "\n" + "Promoted by ClickPe";
                                }
                                // Same precondition as the rupee branch: the share image must be a
                                // BitmapDrawable.
                                BitmapDrawable bitmapDrawableEntry = (BitmapDrawable) shareImage.getDrawable();
                                Bitmap bitmapEntry = bitmapDrawableEntry.getBitmap();

                                shareImageandText(bitmapEntry, sharecontestfreeDetails_txt);
                            }
                            else{
                                double getamount = Double.parseDouble(str_winningAmount);
                                String getamountcount = formatNumberUsa(getamount);
                                String sharecontestDetails_txt;
                                if ((!str_contestCommission.equals("0")) && (!str_contestCommission.equals("0.00")) && (str_contestCommission != null)) {
                                    double getcommissionamount = Double.parseDouble(str_contestCommission);
                                    String getcommissionamountcount = formatNumberUsa(getcommissionamount);

                                    sharecontestDetails_txt = "Hi, I have an invitation for $" + getamountcount + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: \u20B9" + str_entryFee + "/-" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetailInr +
                                            "\n* \u20B9" + getcommissionamountcount + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";

                                } else {
                                    sharecontestDetails_txt = "Hi, I have an invitation for $" + getamountcount + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: $" + str_entryFee + "/-" +
                                            "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\n\nDeadline : " + str_matchDate + "\n\nHere are two ways for you to join with My invite code/link:\n-" + "Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + getcode
                                            + "\n\n" + "Prime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n" + "-------------------------------------------" +
                                            "\n\n" + "-> Genrate Promotion Link" +
                                            "\n" + "-> Share With Your Friends & Followers" +
                                            "\n" + "-> Earn \u20B91.50 Per Click" +
                                            "\n" + "Promoted by ClickPe";
                                }
                                BitmapDrawable bitmapDrawableEntry = (BitmapDrawable) shareImage.getDrawable();
                                Bitmap bitmapEntry = bitmapDrawableEntry.getBitmap();

                                shareImageandText(bitmapEntry, sharecontestDetails_txt);
                            }
                        }
                    } else {
                        // Resets the share label so the control reads "Share Contest" again after
                        // the request ends without sharing.
                        shareTxt.setText("Share Contest");
                        // The animation is set before the banner is made visible so that slideDown
                        // plays as it appears.
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                        // A Handler created without a Looper binds to the current thread. Retrofit
                        // on Android runs callbacks on the main thread, so the hide runs there
                        // too.
                        Handler handler = new Handler();
                        // The banner hides 4000 ms after this call. An earlier pending hide is not
                        // cancelled, so a banner shown again within that window can disappear
                        // sooner.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                } else {
                    // An HTTP error code, as opposed to a bad body status, shows the generic
                    // "something" alert.
                    shareTxt.setText("Share Contest");
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelGenerateUrl> call, Throwable t) {
                // Network failures and unreadable responses land here and show the
                // no-server-response alert. The label reset and the 4000 ms auto-hide match the
                // other two error paths.
                shareTxt.setText("Share Contest");
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

}
