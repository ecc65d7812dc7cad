package com.jalsania.fantasy.sports.pro.view.activity;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.model.ModelGenerateUrl;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shown here is the contest-sharing flow. A link is generated on the server, a share text is built
 * from the contest fields, and the share dialog is opened. Every failure shows the error banner
 * for 4 seconds instead.
 */
public class JoinContestActivity extends AppCompatActivity   {

     /**
      * Amounts are kept as strings and parsed only when a share text is built. The Inr fields are
      * used when str_countryCode is "India", and the plain fields are used otherwise.
      */
     String str_countryCode,str_matchDate ,str_team1Name ,str_team2Name ,str_entryFee ,str_winningAmount,str_contestCode
          ,str_noofSlots ,str_contestCommission,str_contestCommissionInr,str_entryFeeInr,str_winningAmountInr ,str_inviteCode;
     String pref_pricedetail,pref_pricedetailInr;
     Animation slideDown;

     RelativeLayout relay_errorMessage,relay_errorBackground;

     TextView shareTxt,txt_errormessage;



     ShareDialog shareDialog;
     /**
      * Every share uses this same content URL whatever the contest is. The generated contest link
      * reaches the reader only inside the share text.
      */
     private Uri shortsURI = Uri.parse(
             "https://www.facebook.com/share/r/example/");

    /**
     * Requests a share link for urlCode and builds the share text from the result. The text has
     * one of eight shapes, from country × free or paid entry × commission or none, and is passed
     * to TriggerShareFunction. Each of the three failure kinds shows its own banner message.
     */
    private void CallGenerateFBLinkApi(String urlCode) {
        Call<ModelGenerateUrl> call = APIClient.getInstance().getApi().generateUrl(urlCode);
        call.enqueue(new Callback<ModelGenerateUrl>() {
            @Override
            public void onResponse(@NonNull Call<ModelGenerateUrl> call, @NonNull Response<ModelGenerateUrl> response) {
                if (response.isSuccessful()) {
                    ModelGenerateUrl modelGenerateUrl = response.body();
                    // An HTTP success is not enough. The body's own status must also be 200, and
                    // any other status goes to the no-data banner.
                    if (modelGenerateUrl.getStatus() == 200) {
                        String getLink = modelGenerateUrl.getUrl();

                        // contest code is the link's code part with '_' and '@' mapped back to '/' and '+'
                        String decryptValue = getLink.replace("https://share.example/share/index.html?code=", "")
                                .replace("path://share.example/share/index.html?code=", "").replace("_", "/").replace("@", "+");

                        // Only the https form of the share prefix is swapped for the invite
                        // prefix. A link in any other form is passed through unchanged, while
                        // decryptValue strips both forms.
                        String getdeepLink2 =  getLink.replace("https://share.example/share/index.html?code=", "https://invite.example/?code=");
                        // The comparison is exact and case-sensitive, and every other value takes
                        // the dollar branch. str_countryCode must not be null, or this throws
                        // inside the callback.
                        if(str_countryCode.equals("India")){
                            // str_winningAmountInr must be a numeric string. Null or non-numeric
                            // text throws here, and no banner is shown for it.
                            double getamountInr = Double.parseDouble(str_winningAmountInr);
                            String valueInr = formatNumberIndia(getamountInr);
                            String shareText;
                            // Only the exact string "0" counts as free entry. "0.00" or "0.0"
                            // takes the paid text and prints that value as the fee.
                            if (str_entryFeeInr.equals("0")) {
                                // A commission takes the commission variant unless it is null, "0"
                                // or "0.00". For example, "12.5" adds the credit lines, while
                                // "0.0" still passes the check and would print a zero credit.
                                if (str_contestCommissionInr != null && !(str_contestCommissionInr.equals("0")) && !(str_contestCommissionInr.equals("0.00"))) {
                                    double getcommissionInr = Double.parseDouble(str_contestCommissionInr);
                                    String commissionInr = formatNumberIndia(getcommissionInr);
                                    // The whole text starts with "#" and the invite and contest
                                    // codes. TriggerShareFunction passes the entire text as the
                                    // post's hashtag, so this prefix comes first in it.
                                    shareText = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" +
                                            "\n\n" + "Hi, I have an invitation for ₹" + valueInr + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: Free" +
                                            "\nSpots: " + str_noofSlots +
                                            "\n\n" + pref_pricedetailInr +
                                            "\n* ₹" + commissionInr + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 +
                                            "\n\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe";
                                }else{
                                    // Without a commission the credit, repeat and note lines are
                                    // left out. There is also one newline fewer before the contest
                                    // code than in the commission variants.
                                    shareText = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" +
                                            "\n\n" + "Hi, I have an invitation for ₹" + valueInr + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: Free" +
                                            "\nSpots: " + str_noofSlots +
                                            "\n\n" + pref_pricedetailInr +
                                            "\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 +
                                            "\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe" + "https://youtu.be/example";

                                }

                            } else {
                                // This is the same commission test as the free-entry case. Keep
                                // both in step when changing the zero spellings.
                                if (str_contestCommissionInr != null && !(str_contestCommissionInr.equals("0")) && !(str_contestCommissionInr.equals("0.00"))) {
                                    double getcommissionInr = Double.parseDouble(str_contestCommissionInr);
                                    String commissionInr = formatNumberIndia(getcommissionInr);
                                    shareText = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" +
                                            "\n\n" + "Hi, I have an invitation for ₹" + valueInr + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: ₹" + str_entryFeeInr + "/-" +
                                            "\nSpots: " + str_noofSlots +
                                            "\n\n" + pref_pricedetailInr +
                                            "\n* ₹" + commissionInr + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" +
                                            "\n\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 +
                                            "\n\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe";

                                }else{
                                    shareText = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" +
                                            "\n\n" + "Hi, I have an invitation for ₹" + valueInr + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: ₹" + str_entryFeeInr + "/-" +
                                            "\nSpots: " + str_noofSlots +
                                            "\n\n" + pref_pricedetailInr +
                                            "\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 +
                                            "\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe" + "https://youtu.be/example";
                                }


                            }
                            // Each of the four India variants assigns shareText, so it is always
                            // set here.
                            TriggerShareFunction(shareText);
                        }else{
                            // The non-India path uses str_winningAmount, str_entryFee,
                            // str_contestCommission and pref_pricedetail instead of their Inr
                            // counterparts. str_winningAmount must parse as a number.
                            double getamountUsd = Double.parseDouble(str_winningAmount);
                            String valueUsd = formatNumberUsa(getamountUsd);
                            String s;
                            // As in the India branch, only the exact string "0" gives the
                            // free-entry wording.
                            if (str_entryFee.equals("0")) {
                                // The zero check matches the India branch: null, "0" and "0.00"
                                // drop the credit lines.
                                if (str_contestCommission != null && !(str_contestCommission.equals("0")) && !(str_contestCommission.equals("0.00"))) {

                                    double getcommissionUsd = Double.parseDouble(str_contestCommission);
                                    String commissionUsd = formatNumberUsa(getcommissionUsd);
                                    s = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" + "\n\n" + "Hi, I have an invitation for $" + valueUsd + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: Free" + "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\n* $" + commissionUsd + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" + "\n\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe";
                                }else{
                                    // Free entry with no commission gives the short variant,
                                    // without the credit, repeat and note lines.
                                    s = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" + "\n\n" + "Hi, I have an invitation for $" + valueUsd + " prize FREE Entry contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: Free" + "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 + "\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe";
                                }

                            } else {
                                // Paid entry with a commission: the fee is printed with a "$"
                                // prefix and a "/-" suffix around the raw string.
                                if (str_contestCommission != null && !(str_contestCommission.equals("0")) && !(str_contestCommission.equals("0.00"))) {

                                    double getcommissionUsd = Double.parseDouble(str_contestCommission);
                                    String commissionUsd = formatNumberUsa(getcommissionUsd);
                                    s = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" + "\n\n" + "Hi, I have an invitation for $" + valueUsd + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nNo Loss! 100% Winners!" +
                                            "\nEntry Fee: $" + str_entryFee + "/-" + "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\n* $" + commissionUsd + " will be credited if anyone joined this contest using your invite link/code" +
                                            "\n* This contest will be repeated everytime once " + str_noofSlots + " spots filled till match starts" +
                                            "\n* HurryUp! Open Prime11 app and share your own contest link and earn without limit" +
                                            "\nNote:  single contest link is applicable for all same repeated contests" + "\n\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 + "\n\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn $1.50 Per Click\nPromoted by ClickPe";
                                }else{
                                    // Paid entry with no commission gives the shortest dollar
                                    // variant.
                                    s = "#" + str_inviteCode + str_contestCode + " #Prime11Sports #Prime11" + "\n\n" + "Hi, I have an invitation for $" + valueUsd + " prize contest for the " + str_team1Name + " v/s " + str_team2Name + " match!" +
                                            "\n\nEntry Fee: $" + str_entryFee + "/-" + "\nSpots: " + str_noofSlots + "\n\n" + pref_pricedetail +
                                            "\nDeadline : " + str_matchDate +
                                            "\n\n" + "Here are two ways for you to join with My invite code/link:\n" + "-Tap\n" + getdeepLink2 + "\n-Use contest code\n" + decryptValue +
                                            "\n\nPrime11FairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards" +
                                            "\n\n-------------------------------------------\n\n" +
                                            "-> Genrate Promotion Link\n" +
                                            "-> Share With Your Friends & Followers\n" +
                                            "-> Earn ₹1.50 Per Click\nPromoted by ClickPe";
                                }

                            }
                            // Every dollar variant assigns s, so the share always receives a
                            // complete text.
                            TriggerShareFunction(s);
                        }

                    }else{
                        // Each error path sets the label back to "Share Contest". The success path
                        // leaves it as it is.
                        shareTxt.setText("Share Contest");
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        // The request succeeded but the body status was not 200, so the no-data
                        // message is shown.
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                        //after 4 seconds this layout hides
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                } else {
                    shareTxt.setText("Share Contest");
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    // A non-2xx HTTP response gets the generic message.
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    //after 4 seconds this layout hides
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelGenerateUrl> call, @NonNull Throwable t) {
                // No response arrived at all (for example a network error), so the
                // no-server-response message is shown.
                shareTxt.setText("Share Contest");
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                //after 4 seconds this layout hides
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }


    /**
     * Opens the share dialog with the fixed content URL and s as the hashtag. shareDialog must be
     * set before this runs. When isFacebookAppInstalled() returns false, only the not-installed
     * banner is shown.
     */
    private void TriggerShareFunction(String s) {
        if (isFacebookAppInstalled())
        {
            try {
                // canShow is checked before building, so an unsupported content type shows the
                // share-error banner rather than an empty dialog.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent.Builder builder = new
                            ShareLinkContent.Builder()
                            .setContentUrl(shortsURI).setShareHashtag(new ShareHashtag.Builder().setHashtag(s).build());
                    shareDialog.show(builder.build());
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.share_error);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    //after 4 seconds this layout hides
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.share_error);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                //after 4 seconds this layout hides
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        } else {
            relay_errorMessage.setAnimation(slideDown);
            relay_errorMessage.setVisibility(View.VISIBLE);
            // The app-not-installed case has its own message, so the user can tell it apart from a
            // share failure.
            txt_errormessage.setText(R.string.fb_app_not_install);
            relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
            //after 4 seconds this layout hides
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    relay_errorMessage.setVisibility(View.GONE);
                }
            }, 4000);


        }
    }
}
