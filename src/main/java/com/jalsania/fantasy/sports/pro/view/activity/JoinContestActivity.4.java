package com.jalsania.fantasy.sports.pro.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.model.ModelContestInviter;
import com.jalsania.fantasy.sports.pro.repository.RepoContestInviter;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for joining a contest. The inviter lookup decides whether the user gets a contest share
 * link or is asked to share an app invitation first.
 */
public class JoinContestActivity extends AppCompatActivity {

    TextView shareTxt;
    ImageView shareImage;
    TextView txt_errormessage;
    RelativeLayout relay_errorMessage, relay_errorBackground, alert_shareokay;
    Animation slideDown;
    FrameLayout alert_share;
    TextView alert_sharesubtext;
    String shareMSGNEW;
    String encryptedString;


    /**
     * The invite code, contest code and country code must be set before CallContestInviterApi is
     * called. The callback reads them directly, and str_countryCode is compared with equals.
     */
    String str_inviteCode, str_contestCode, str_countryCode;

    /**
     * Requests inviter data for the contest, decides whether the user may share it yet,
     * and wires up the share dialog and error feedback.
     */
    private void CallContestInviterApi(String contestId, String userId) {
        // The call is asynchronous, so these fields must not be relied on until one of the
        // callbacks below has run.
        Call<ModelContestInviter> API = APIClient.getInstance().getApi().contestInviter(contestId, userId);
        API.enqueue(new Callback<ModelContestInviter>() {
            @Override
            public void onResponse(Call<ModelContestInviter> call, Response<ModelContestInviter> response) {
                if (response.isSuccessful()) {
                    ModelContestInviter responseBody = response.body();
                    // A successful HTTP response is not enough. The body's own status field must
                    // also be 200 before the data is read, and any other status is treated as "no
                    // data".
                    if (responseBody.getStatus() == 200) {
                        List<RepoContestInviter> list = response.body().getData();
                        StringBuilder invitedCountString = new StringBuilder();
                        StringBuilder inviterShareLimitString = new StringBuilder();
                        // Each inviter entry adds its invited count and its share limit to two
                        // parallel lists, keeping the entries in the same order.
                        for (RepoContestInviter data : list) {
                            invitedCountString.append(data.getInvitedCount()).append(", ");
                            inviterShareLimitString.append(data.getInviterShareLimit()).append(", ");
                        }

                        // Each value was followed by ", ", so cutting the last two characters
                        // removes only the trailing separator. For example, "3, 5, " becomes "3,
                        // 5". The length check keeps an empty list from giving a negative length.
                        if (invitedCountString.length() > 0) {
                            invitedCountString.setLength(invitedCountString.length() - 2);
                        }

                        if (inviterShareLimitString.length() > 0) {
                            inviterShareLimitString.setLength(inviterShareLimitString.length() - 2);
                        }

                        String invite = invitedCountString.toString();
                        String share = inviterShareLimitString.toString();

                        // An empty share string comes from an empty data list. This path shows the
                        // same referral alert as the below-limit path, and its text is built from
                        // the empty share value.
                        if (share.equals("")) {
                            encryption(str_inviteCode);
                            // The country check is an exact, case-sensitive match on "India". That
                            // value selects the rupee prize text, and every other value, including
                            // other spellings, gets the dollar prize text.
                            if (str_countryCode.equals("India")) {
                                alert_share.setVisibility(View.VISIBLE);
                                alert_sharesubtext.setText("You must have " + share + " referals to share to this contest");
                                // The click listener is replaced on every response, so only the
                                // most recent message is shared when the user confirms.
                                alert_shareokay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alert_share.setVisibility(View.GONE);
                                        shareMSGNEW = "Join absolutely *FREE* contests for real sports events on *Prime11lite* by watching an 30sec Ad.\n" +
                                                "\n" +
                                                "How to play?\n" +
                                                "\n" +
                                                "1. You can select the match of your choice.\n" +
                                                "2. You can create your fantasy team lineup with 11xboosters for all players x2.0 x1.9 x1.8 x1.7 x1.6 x1.5 x1.4 x1.3 x1.2 x1.1 x1.01\n" +
                                                "3. You can join the various contest that is happening every day.\n" +
                                                "4. If the players from your team perform well you can get fantasy sports points.\n" +
                                                "5. The higher you score you will be top on the leaderboard to *WIN CASH* 🏆 *PRIZE ₹1lakh - ₹5lakhs*\n" +
                                                "\n" +
                                                "_Prime11 FairPlay: you can download PDF of all other users team selection details once match started, then no one can change anything so anybody can crosscheck leaderboard, points & winner details for every contests_\n" +
                                                "\n" +
                                                "https://play.google.com/store/apps/details?id=com.jalsania.fantasy.sports.lite&hl=en_US";
                                        // The cast requires shareImage to hold a BitmapDrawable.
                                        // Any other drawable type throws ClassCastException when
                                        // the user confirms the alert.
                                        BitmapDrawable drawable = (BitmapDrawable) shareImage.getDrawable();
                                        Bitmap bitmap = drawable.getBitmap();
                                        shareImageandText(bitmap, shareMSGNEW);
                                    }
                                });

                            } else {
                                alert_share.setVisibility(View.VISIBLE);
                                alert_sharesubtext.setText("You must have " + share + " referals to share to this contest");
                                alert_shareokay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alert_share.setVisibility(View.GONE);
                                        shareMSGNEW = "Join absolutely *FREE* contests for real sports events on *Prime11lite* by watching an 30sec Ad.\n" +
                                                "\n" +
                                                "How to play?\n" +
                                                "1. You can select the match of your choice.\n" +
                                                "2. You can create your fantasy team lineup with 11xboosters for all players x2.0 x1.9 x1.8 x1.7 x1.6 x1.5 x1.4 x1.3 x1.2 x1.1 x1.01\n" +
                                                "3. You can join the various contest that is happening every day.\n" +
                                                "4. If the players from your team perform well you can get fantasy sports points.\n" +
                                                "5. The higher you score you will be top on the leaderboard to *WIN CASH* 🏆 *PRIZE $1,250 - $5,000*\n" +
                                                "\n" +
                                                "_Prime11 FairPlay: you can download PDF of all other users team selection details once match started, then no one can change anything so anybody can crosscheck leaderboard, points & winner details for every contests_\n" +
                                                "\n" +
                                                "https://play.google.com/store/apps/details?id=com.jalsania.fantasy.sports.lite&hl=en_US";
                                        BitmapDrawable drawable = (BitmapDrawable) shareImage.getDrawable();
                                        Bitmap bitmap = drawable.getBitmap();
                                        shareImageandText(bitmap, shareMSGNEW); // invitation link share
                                    }
                                });
                            }

                        } else {
                            // Both strings are parsed as single integers, so the response must
                            // carry exactly one inviter entry with numeric counts. With two
                            // entries the joined text becomes "3, 5", and Integer.valueOf throws
                            // NumberFormatException on it.
                            int repovalue1 = Integer.valueOf(invite);
                            int repovalue2 = Integer.valueOf(share);

                            // Sharing opens only once the invited count reaches the limit. For
                            // example, invited 5 with limit 5 goes on to generate a link, while
                            // invited 4 with limit 5 shows the referral alert.
                            if (repovalue1 >= repovalue2) {
                                // If repovalue1 is greater than or equal to repovalue2, encrypt and call share API
                                String encryptedString = encryption(str_inviteCode + str_contestCode);
                                CallGenerateLinkApi(encryptedString); //URL code used to generate Link to share this contest
                            } else {
                                // If invited count is less than share limit, show alert for sharing after the target count
                                encryption(str_inviteCode);
                                if (str_countryCode.equals("India")) {
                                    alert_share.setVisibility(View.VISIBLE);
                                    alert_sharesubtext.setText("You must have " + share + " referals to share to this contest");
                                    alert_shareokay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alert_share.setVisibility(View.GONE);
                                            shareMSGNEW = "Join absolutely *FREE* contests for real sports events on *Prime11lite* by watching an 30sec Ad.\n" +
                                                    "\n" +
                                                    "How to play?\n" +
                                                    "\n" +
                                                    "1. You can select the match of your choice.\n" +
                                                    "2. You can create your fantasy team lineup with 11xboosters for all players x2.0 x1.9 x1.8 x1.7 x1.6 x1.5 x1.4 x1.3 x1.2 x1.1 x1.01\n" +
                                                    "3. You can join the various contest that is happening every day.\n" +
                                                    "4. If the players from your team perform well you can get fantasy sports points.\n" +
                                                    "5. The higher you score you will be top on the leaderboard to *WIN CASH* 🏆 *PRIZE ₹1lakh - ₹5lakhs*\n" +
                                                    "\n" +
                                                    "_Prime11 FairPlay: you can download PDF of all other users team selection details once match started, then no one can change anything so anybody can crosscheck leaderboard, points & winner details for every contests_\n" +
                                                    "\n" +
                                                    "https://play.google.com/store/apps/details?id=com.jalsania.fantasy.sports.lite&hl=en_US";
                                            BitmapDrawable drawable = (BitmapDrawable) shareImage.getDrawable();
                                            Bitmap bitmap = drawable.getBitmap();
                                            shareImageandText(bitmap, shareMSGNEW);
                                        }
                                    });
                                } else {
                                    alert_share.setVisibility(View.VISIBLE);
                                    alert_sharesubtext.setText("You must have " + share + " referals to share to this contest");
                                    alert_shareokay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alert_share.setVisibility(View.GONE);
                                            shareMSGNEW = "Join absolutely *FREE* contests for real sports events on *Prime11lite* by watching an 30sec Ad.\n" +
                                                    "\n" +
                                                    "How to play?\n" +
                                                    "1. You can select the match of your choice.\n" +
                                                    "2. You can create your fantasy team lineup with 11xboosters for all players x2.0 x1.9 x1.8 x1.7 x1.6 x1.5 x1.4 x1.3 x1.2 x1.1 x1.01\n" +
                                                    "3. You can join the various contest that is happening every day.\n" +
                                                    "4. If the players from your team perform well you can get fantasy sports points.\n" +
                                                    "5. The higher you score you will be top on the leaderboard to *WIN CASH* 🏆 *PRIZE $1,250 - $5,000*\n" +
                                                    "\n" +
                                                    "_Prime11 FairPlay: you can download PDF of all other users team selection details once match started, then no one can change anything so anybody can crosscheck leaderboard, points & winner details for every contests_\n" +
                                                    "\n" +
                                                    "https://play.google.com/store/apps/details?id=com.jalsania.fantasy.sports.lite&hl=en_US";
                                            BitmapDrawable drawable = (BitmapDrawable) shareImage.getDrawable();
                                            Bitmap bitmap = drawable.getBitmap();
                                            shareImageandText(bitmap, shareMSGNEW);
                                        }
                                    });
                                }

                            }

                        }

                    } else {
                        // Every failure path resets the share label and shows the same red banner.
                        // Only the message differs: no data for a non-200 body status, a generic
                        // error for a non-2xx HTTP code, and no server response when the call
                        // fails.
                        shareTxt.setText("Share Contest");
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                        // The error banner hides itself after 4000 ms. The Handler posts to the
                        // main thread because Retrofit delivers Android callbacks there.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }

                } else {
                    shareTxt.setText("Share Contest");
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
            public void onFailure(Call<ModelContestInviter> call, Throwable t) {
                // This path runs on network errors or when the response cannot be converted, and
                // no body is available here.
                shareTxt.setText("Share Contest");
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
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

}
