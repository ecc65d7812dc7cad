package com.jalsania.fantasy.sports.pro.view.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelInviterEligibility;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinContestActivity extends AppCompatActivity {
    FrameLayout alertCaution;
    TextView alertSubtxt;
    TextView alertTitle;
    TextView alertTitles;
    RelativeLayout alert_fixtureLimit;
    TextView alert_fixtureTxt;
    TextView alert_fixtureTxt2;
    FrameLayout alert_lowbalance;
    TextView alertsubText;
    ImageView coinIcon;
    RelativeLayout dwnpro_app;
    TextView entryFee;
    FrameLayout frame_contestCode;
    FrameLayout inviterEligible;
    String pref_deepContestCode;
    String pref_deepInviteCode;
    RelativeLayout relay_errorBackground;
    RelativeLayout relay_errorMessage;
    TextView shareTxt;
    Animation slideDown;
    String str_contestCode;
    String str_contestCommission;
    String str_contestCommissionInr;
    String str_contestID;
    String str_countryCode;
    String str_entryFee;
    String str_entryFeeInr;
    String str_inviteCode;
    String str_participantType;
    String str_primeCoin;
    String str_primeCoinInr;
    String str_userId;
    TextView txtWalletBal;
    TextView txt_errormessage;
    private boolean isClickEnabled = true;

    /**
     * Asks the server whether this user may join the contest. A status of 200 routes the user by
     * commission, participant type, fee and balance; any other status shows the server's message
     * in the fixture-limit alert.
     */
    private void checkParticipant(String userId, String contestID) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().checkParticipant(userId, contestID);
        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {
                    ModelRegistration modelMyProfile = response.body();
                    // Success is judged on the status inside the body, not only on the HTTP code.
                    // An unsuccessful HTTP response leaves the screen as it was, with no banner.
                    if (modelMyProfile.getStatus() == 200) {
                        // Ignore repeated taps until the short debounce below re-enables clicks
                        if (JoinContestActivity.this.isClickEnabled) {
                            JoinContestActivity.this.isClickEnabled = false;
                            // Commission counts as set only when both commission fields are
                            // non-null, not "0" and not empty. The null checks come first so that
                            // equals and isEmpty never run on null. A value such as "0.0" is not
                            // equal to "0", so it counts as set.
                            if (JoinContestActivity.this.str_contestCommissionInr != null
                                    && !JoinContestActivity.this.str_contestCommissionInr.equals("0")
                                    && !JoinContestActivity.this.str_contestCommissionInr.isEmpty()
                                    && JoinContestActivity.this.str_contestCommission != null
                                    && !JoinContestActivity.this.str_contestCommission.equals("0")
                                    && !JoinContestActivity.this.str_contestCommission.isEmpty()) {
                                // The participant type, fees, country code, both balance strings
                                // and both deep-link preferences are dereferenced here without
                                // null checks. They must be non-null by the time a 200 response
                                // arrives.
                                if (JoinContestActivity.this.str_participantType.equals("1")) {
                                    JoinContestActivity.this.dwnpro_app.setVisibility(View.VISIBLE);
                                } else if (JoinContestActivity.this.str_participantType.equals("2")) {
                                    JoinContestActivity.this.CallFacebookShare();
                                } else if (JoinContestActivity.this.str_participantType.equals("3")) {
                                    // Entry is treated as paid only when both fees differ from the
                                    // string "0". If either fee is "0", the balance check is
                                    // skipped entirely. "0.00" is not "0", so it goes through the
                                    // numeric comparison, which any non-negative balance passes.
                                    if (!JoinContestActivity.this.str_entryFee.equals("0")
                                            && !JoinContestActivity.this.str_entryFeeInr.equals("0")) {
                                        // Only the exact string "India" selects the INR balance
                                        // and fee. Every other country value uses the coin balance
                                        // and fee.
                                        if (JoinContestActivity.this.str_countryCode.equals("India")) {
                                            // Double.parseDouble throws on an empty or non-numeric
                                            // string and on null. The balance and fee strings must
                                            // therefore hold numbers whenever this branch runs.
                                            double balanceInr = Double.parseDouble(JoinContestActivity.this.str_primeCoinInr);
                                            double entryFeeInr = Double.parseDouble(JoinContestActivity.this.str_entryFeeInr);
                                            // Equality is enough to join: a balance of 50 against
                                            // a fee of 50 passes, while 49.99 against 50 shows the
                                            // low-balance panel.
                                            if (balanceInr >= entryFeeInr) {
                                                // This is the deep-link shortcut. When the stored
                                                // deep-link contest code matches this contest and
                                                // the stored invite code differs from
                                                // str_inviteCode, the join goes ahead with the
                                                // stored invite code. Otherwise frame_contestCode is
                                                // shown and no join call is made.
                                                if (JoinContestActivity.this.pref_deepContestCode.equals(JoinContestActivity.this.str_contestCode)
                                                        && !JoinContestActivity.this.pref_deepInviteCode.equals(JoinContestActivity.this.str_inviteCode)) {
                                                    JoinContestActivity activity = JoinContestActivity.this;
                                                    activity.CallJoinSuccess(activity.pref_deepInviteCode);
                                                } else {
                                                    JoinContestActivity.this.frame_contestCode.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                JoinContestActivity.this.alert_lowbalance.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            double balance = Double.parseDouble(JoinContestActivity.this.str_primeCoin);
                                            double entryFee = Double.parseDouble(JoinContestActivity.this.str_entryFee);
                                            if (balance >= entryFee) {
                                                if (JoinContestActivity.this.pref_deepContestCode.equals(JoinContestActivity.this.str_contestCode)
                                                        && !JoinContestActivity.this.pref_deepInviteCode.equals(JoinContestActivity.this.str_inviteCode)) {
                                                    JoinContestActivity activity = JoinContestActivity.this;
                                                    activity.CallJoinSuccess(activity.pref_deepInviteCode);
                                                } else {
                                                    JoinContestActivity.this.frame_contestCode.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                JoinContestActivity.this.alert_lowbalance.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else if (JoinContestActivity.this.pref_deepContestCode.equals(JoinContestActivity.this.str_contestCode)
                                            && !JoinContestActivity.this.pref_deepInviteCode.equals(JoinContestActivity.this.str_inviteCode)) {
                                        JoinContestActivity activity = JoinContestActivity.this;
                                        activity.CallJoinSuccess(activity.pref_deepInviteCode);
                                    } else {
                                        JoinContestActivity.this.frame_contestCode.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                                    JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                                    JoinContestActivity.this.txt_errormessage.setText(R.string.alert_something);
                                    JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                                            R.color.alertcolor1));
                                    // The banner hides itself 4 seconds after it is shown.
                                    // Retrofit on Android delivers callbacks on the main thread,
                                    // so this Handler posts to the main looper.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                                        }
                                    }, 4000L);
                                }
                            } else if (JoinContestActivity.this.str_participantType.equals("2")) {
                                JoinContestActivity.this.CallFacebookShare();
                            } else if (JoinContestActivity.this.str_participantType.equals("3")) {
                                if (!JoinContestActivity.this.str_entryFee.equals("0")
                                        && !JoinContestActivity.this.str_entryFeeInr.equals("0")) {
                                    if (JoinContestActivity.this.str_countryCode.equals("India")) {
                                        double balanceInr = Double.parseDouble(JoinContestActivity.this.str_primeCoinInr);
                                        double entryFeeInr = Double.parseDouble(JoinContestActivity.this.str_entryFeeInr);
                                        if (balanceInr >= entryFeeInr) {
                                            // Without commission, a paid join passes an empty
                                            // invite code and never looks at the deep-link
                                            // preferences. A short balance shows alertCaution with
                                            // fixed text instead of alert_lowbalance.
                                            JoinContestActivity.this.CallJoinSuccess("");
                                        } else {
                                            JoinContestActivity.this.alertCaution.setVisibility(View.VISIBLE);
                                            JoinContestActivity.this.alertTitles.setText("Low Balance");
                                            JoinContestActivity.this.alertsubText.setText("Update Your Wallet to Continue");
                                        }
                                    } else {
                                        double balance = Double.parseDouble(JoinContestActivity.this.str_primeCoin);
                                        double entryFee = Double.parseDouble(JoinContestActivity.this.str_entryFee);
                                        if (balance >= entryFee) {
                                            JoinContestActivity.this.CallJoinSuccess("");
                                        } else {
                                            JoinContestActivity.this.alertCaution.setVisibility(View.VISIBLE);
                                            JoinContestActivity.this.alertTitles.setText("Low Balance");
                                            JoinContestActivity.this.alertsubText.setText("Update Your Wallet to Continue");
                                        }
                                    }
                                } else {
                                    // A free entry without commission goes to CallFreeEntry,
                                    // whereas a free entry with commission goes through the
                                    // deep-link check above.
                                    JoinContestActivity.this.CallFreeEntry();
                                }
                            } else {
                                JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                                JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                                JoinContestActivity.this.txt_errormessage.setText(R.string.alert_something);
                                JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                                        R.color.alertcolor1));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                                    }
                                }, 4000L);
                            }
                            // This runs after whichever branch was taken, so clicks come back 500
                            // ms after each accepted response. A status other than 200 never
                            // clears the flag, so it needs no reset.
                            new Handler(Looper.getMainLooper())
                                    .postDelayed(() -> JoinContestActivity.this.isClickEnabled = true, 500L);
                        }
                    } else {
                        // The server message is shown in two lines, split at " But "
                        JoinContestActivity.this.alert_fixtureLimit.setVisibility(View.VISIBLE);
                        // split with a limit of 2 cuts only at the first " But ", so "Limit
                        // reached But try later But soon" gives "Limit reached" and "try later But
                        // soon". The match is case-sensitive and needs a space on each side. The
                        // second line puts back the "But " that the split removed.
                        String[] parts = modelMyProfile.getMessage().split(" But ", 2);
                        String part1 = parts[0];
                        String part2 = parts[1];
                        JoinContestActivity.this.alert_fixtureTxt.setText(part1);
                        JoinContestActivity.this.alert_fixtureTxt2.setText("But " + part2);
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                // onFailure covers requests that produced no usable response, such as no network
                // or an unreadable body. It always shows the no-server banner and never touches
                // the click flag.
                JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                JoinContestActivity.this.txt_errormessage.setText(R.string.alert_noserver_response);
                JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                        R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000L);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Refreshes the profile, saves the user id, email, country and invite code under
     * "SaveUserPreferences", then shows the wallet balance and coin icon for the user's country.
     */
    private void CallCheckMyProfileApi(String userID) {
        Call<ModelMyProfile> call = APIClient.getInstance().getApi().myprofileApi(str_userId);
        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {
                if (response.isSuccessful()) {
                    ModelMyProfile modelMyProfile = response.body();
                    if (modelMyProfile.getStatus() == 200) {
                        // Only these four keys are written, and they are written before the
                        // balance is shown, so they are stored even if the balance parse below
                        // throws.
                        Map<String, String> data = new HashMap<>();
                        data.put("userid", String.valueOf(modelMyProfile.getData().getUserId()));
                        data.put("emailid", modelMyProfile.getData().getEmailId());
                        data.put("country", modelMyProfile.getData().getCountry());
                        data.put("inviteCode", modelMyProfile.getData().getInvitationCode());
                        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(JoinContestActivity.this,
                                "SaveUserPreferences");
                        userPrefs.setStringPreferences(data);
                        // Show the wallet balance in the user's currency
                        if (modelMyProfile.getData().getCountry().equals("India")) {
                            // A null or "0" balance is shown as the literal "0" without parsing.
                            // Any other value must be numeric, because it goes through parseDouble
                            // before formatting.
                            if (modelMyProfile.getData().getPrimeCoinsInr() != null
                                    && !modelMyProfile.getData().getPrimeCoinsInr().equals("0")) {
                                double getamountInr = Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr());
                                String valueInr = JoinContestActivity.formatNumberIndia(getamountInr);
                                JoinContestActivity.this.txtWalletBal.setText(valueInr);
                            } else {
                                JoinContestActivity.this.txtWalletBal.setText("0");
                            }
                            // The icon follows the same "India" test as the balance, so currency
                            // and icon always agree.
                            JoinContestActivity.this.coinIcon.setImageResource(R.drawable.prime_rupee_coins);
                        } else {
                            if (modelMyProfile.getData().getPrimeCoins() != null
                                    && !modelMyProfile.getData().getPrimeCoins().equals("0")) {
                                double getamountUsd = Double.parseDouble(modelMyProfile.getData().getPrimeCoins());
                                String valueUsd = JoinContestActivity.formatNumberUsa(getamountUsd);
                                JoinContestActivity.this.txtWalletBal.setText(valueUsd);
                            } else {
                                JoinContestActivity.this.txtWalletBal.setText("0");
                            }
                            JoinContestActivity.this.coinIcon.setImageResource(R.drawable.prime_dollor_coins);
                        }
                    } else {
                        // A body status other than 200 gets the no-data message. An HTTP error
                        // gets the generic message below, and a transport failure gets the
                        // no-server message in onFailure. This split of messages is the same in
                        // every call in this class.
                        JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                        JoinContestActivity.this.txt_errormessage.setText(R.string.alert_nodata_inapi);
                        JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                                R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000L);
                    }
                } else {
                    JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                    JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                    JoinContestActivity.this.txt_errormessage.setText(R.string.alert_something);
                    JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                            R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000L);
                }
            }

            @Override
            public void onFailure(Call<ModelMyProfile> call, Throwable t) {
                JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                JoinContestActivity.this.txt_errormessage.setText(R.string.alert_noserver_response);
                JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                        R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000L);
            }
        });
    }

    /**
     * Checks whether the user may share this contest before calling CallContestInviterApi. Every
     * path except eligible == 1 resets shareTxt to "Share Contest"; the eligible path leaves the
     * label to the inviter call.
     */
    private void CallInviterEligibilityApi(String contestID, String userID) {
        Call<ModelInviterEligibility> call = APIClient.getInstance().getApi().inviterEligibility(contestID, userID);
        call.enqueue(new Callback<ModelInviterEligibility>() {
            @Override
            public void onResponse(Call<ModelInviterEligibility> call, Response<ModelInviterEligibility> response) {
                if (response.isSuccessful()) {
                    ModelInviterEligibility modelInviterEligibility = response.body();
                    if (modelInviterEligibility.getStatus() == 200) {
                        // Only the exact value 1 counts as eligible. Zero or any other value shows
                        // the "Not Eligible" box.
                        if (modelInviterEligibility.getEligible() == 1) {
                            JoinContestActivity.this.inviterEligible.setVisibility(View.GONE);
                            JoinContestActivity activity = JoinContestActivity.this;
                            // The stored contest and user fields are passed here rather than the
                            // method's arguments.
                            activity.CallContestInviterApi(activity.str_contestID, JoinContestActivity.this.str_userId);
                        } else {
                            JoinContestActivity.this.alertTitle.setText("Not Eligible");
                            JoinContestActivity.this.alertSubtxt.setText("You are not eligible to share this contest.");
                            JoinContestActivity.this.inviterEligible.setVisibility(View.VISIBLE);
                            JoinContestActivity.this.shareTxt.setText("Share Contest");
                        }
                    } else {
                        JoinContestActivity.this.shareTxt.setText("Share Contest");
                        JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                        JoinContestActivity.this.txt_errormessage.setText(R.string.alert_nodata_inapi);
                        JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                                R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000L);
                    }
                } else {
                    JoinContestActivity.this.shareTxt.setText("Share Contest");
                    JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                    JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                    JoinContestActivity.this.txt_errormessage.setText(R.string.alert_something);
                    JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                            R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000L);
                }
            }

            @Override
            public void onFailure(Call<ModelInviterEligibility> call, Throwable t) {
                // The label is reset before the banner so that the share control reads "Share
                // Contest" again after any failure.
                JoinContestActivity.this.shareTxt.setText("Share Contest");
                JoinContestActivity.this.relay_errorMessage.setAnimation(JoinContestActivity.this.slideDown);
                JoinContestActivity.this.relay_errorMessage.setVisibility(View.VISIBLE);
                JoinContestActivity.this.txt_errormessage.setText(R.string.alert_noserver_response);
                JoinContestActivity.this.relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this,
                        R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        JoinContestActivity.this.relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000L);
            }
        });
    }
}
