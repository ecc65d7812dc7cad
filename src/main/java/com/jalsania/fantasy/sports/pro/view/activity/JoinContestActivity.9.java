package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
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
 * Screen for joining a contest. Extra teams are gated on the user's referral count, a rewarded ad
 * is shown on success, and a countdown timer runs.
 */
public class JoinContestActivity extends AppCompatActivity {

    RelativeLayout contest_joinlimit, user_joinedAlert, user_joinedShare,adsWatch;
    FrameLayout adsWatchFrame;

    TextView user_joinedText, user_joinedText2, user_joinedText3, shareTxt;

    TextView txt_errormessage;

    Animation slideDown;
    String str_userId, str_fixtureId, str_serverDate, str_perUserteam, str_contestID;

    private boolean isClickEnabled = true;

    RelativeLayout relay_errorMessage,relay_errorBackground;

    private TextView textViewHourTens, textViewHourUnits, textViewMinutesTens, textViewMinutesUnits,
            textViewSecondsTens, textViewSecondsUnits;

    /**
     * Checks the user's invite count for this contest and decides whether another team may join.
     * It opens the ad step on success or the referral prompt on failure.
     */
    private void CallContestInviterApi3(String contestId, String userId, String joinedUserTeams) {


        Call<ModelContestInviter> call = APIClient.getInstance().getApi().contestInviter(contestId, userId);
        call.enqueue(new Callback<ModelContestInviter>() {
            @Override
            public void onResponse(Call<ModelContestInviter> call, Response<ModelContestInviter> response) {
                if (response.isSuccessful()) {
                    ModelContestInviter contestInviter = response.body();
                    if (contestInviter.getStatus() == 200) {
                        List<RepoContestInviter> contestLists = response.body().getData();
                        StringBuilder invitedCountString = new StringBuilder();
                        StringBuilder inviterShareLimitString = new StringBuilder();
                        for (RepoContestInviter status : contestLists) {
                            invitedCountString.append(status.getInvitedCount()).append(", ");
                            inviterShareLimitString.append(status.getInviterShareLimit()).append(", ");
                        }
                        // Trims the trailing ", " left by the loop, so a single entry of 4 builds
                        // "4, " and ends as "4".
                        if (invitedCountString.length() > 0) {
                            invitedCountString.setLength(invitedCountString.length() - 2);
                        }
                        if (inviterShareLimitString.length() > 0) {
                            inviterShareLimitString.setLength(inviterShareLimitString.length() - 2);
                        }
                        String invitedCount = invitedCountString.toString();
                        // The parse succeeds only when data holds exactly one entry. Two entries
                        // join to "3, 5" and none to "", and both make parseInt throw
                        // NumberFormatException.
                        int invite_count = Integer.parseInt(invitedCount);
                        // joinedUserTeams must be a plain integer string. It is the number of
                        // teams the user has already joined.
                        int team_count = Integer.parseInt(joinedUserTeams);
                        // Referrals needed to add one more team: 0 teams needs none, then 1→1,
                        // 2→3, 3→5, 4→10, 5→20, 6→30, 7→40, 8→50, 9→99. Any other count, including
                        // a negative one, falls to the maximum-limit branch.
                        if (team_count == 0) {
                            CallJoinSuccess2();
                        } else if (team_count == 1) {
                            if (invite_count >= 1) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "1");
                            }
                        } else if (team_count == 2) {
                            if (invite_count >= 3) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "3");
                            }
                        } else if (team_count == 3) {
                            if (invite_count >= 5) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "5");
                            }
                        } else if (team_count == 4) {
                            if (invite_count >= 10) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "10");
                            }
                        } else if (team_count == 5) {
                            if (invite_count >= 20) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "20");
                            }
                        } else if (team_count == 6) {
                            if (invite_count >= 30) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "30");
                            }
                        } else if (team_count == 7) {
                            if (invite_count >= 40) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "40");
                            }
                        } else if (team_count == 8) {
                            if (invite_count >= 50) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "50");
                            }
                        } else if (team_count == 9) {
                            if (invite_count >= 99) {
                                CallJoinSuccess2();
                            } else {
                                CallJoinError(team_count, invite_count, "99");
                            }
                        } else {
                            relay_errorMessage.setAnimation(slideDown);
                            relay_errorMessage.setVisibility(View.VISIBLE);
                            txt_errormessage.setText("Contest Maximum Join Limit Reached");
                            relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                            // The no-argument Handler binds to the current thread's looper.
                            // Retrofit delivers callbacks on the Android main thread, so the
                            // banner hides 4 s later on that thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    relay_errorMessage.setVisibility(View.GONE);
                                }
                            }, 4000);
                        }
                    } else {
                        // The HTTP call succeeded, but the body reported a status other than 200.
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
                } else {
                    // Non-2xx HTTP response.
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

                // On network failure the share label is reset before the generic error banner is
                // shown.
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
        });
    }

    /**
     * The access check passed. The ad frame is shown, and each tap on adsWatch calls showRewardAd
     * and then loadRewardedAd. A later pass replaces this listener rather than adding another.
     */
    private void CallJoinSuccess2() {
        adsWatchFrame.setVisibility(View.VISIBLE);
        adsWatch.setOnClickListener(v -> {
            showRewardAd("");
            loadRewardedAd();
        });
    }

    /**
     * Opens PlayerListBooster for this fixture and contest. The inviter value and server date are
     * passed as extras.
     */
    private void CallJoinSuccess(String contestInviter) {
        Intent intent = new Intent(getApplicationContext(), PlayerListBooster.class);
        intent.putExtra("fixture_id", str_fixtureId);
        intent.putExtra("contest_id", str_contestID);
        intent.putExtra("contest_inviter", contestInviter);
        intent.putExtra("server_date", str_serverDate);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    /**
     * Shows the referral gate for the next team, built from the joined count, current invites and
     * the required threshold.
     */
    private void CallJoinError(int joinedUser, int invitedUser, String mustInvite) {
        user_joinedAlert.setVisibility(View.VISIBLE);
        user_joinedText.setText("You can join upto " + str_perUserteam + " teams for Free in this contest");
        // The ordinal suffix follows the next team number: 2nd, 3rd, then th for 4 to 10. A
        // joinedUser outside 1 to 9 leaves user_joinedText2 unchanged.
        if (joinedUser == 1) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "nd team you must have atleast " + mustInvite + " referral (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 2) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "rd team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 3) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 4) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 5) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 6) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 7) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 8) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        } else if (joinedUser == 9) {
            int newJoinedUser = joinedUser + 1;
            user_joinedText2.setText("To join with " + String.valueOf(newJoinedUser) + "th team you must have atleast " + mustInvite + " referrals (you have invited " + String.valueOf(invitedUser) + " people till now)");
        }
        // mustInvite must be a numeric string. Callers pass the threshold that the invite count
        // missed, so call is at least 1. For example, a threshold of 5 with 2 invited gives 3 more
        // friends.
        int referral_needToJoin = Integer.parseInt(mustInvite);
        int call = referral_needToJoin - invitedUser;
        // The singular wording is used only when exactly one more invite is needed.
        if (call == 1) {
            user_joinedText3.setText("So invite " + String.valueOf(call) + " more friend to join again with one more team");
        } else
            user_joinedText3.setText("So invite " + String.valueOf(call) + " more friends to join again with one more team");

        // The flag drops repeat taps within 500 ms. It is re-enabled after every tap, including
        // ignored ones, so it never stays disabled. This listener replaces any earlier one on each
        // error shown.
        user_joinedShare.setOnClickListener(v -> {
            if (isClickEnabled) {
                isClickEnabled = false;
                user_joinedAlert.setVisibility(View.GONE);
                CallInviterEligibilityApi(str_contestID, str_userId);
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
        });
    }

    /**
     * Updates the six digit views once per second from the remaining time, then hides the
     * join-limit element when it reaches zero.
     */
    private void startCountdown(long timeInMillis) {
        new CountDownTimer(timeInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Hours are not wrapped, unlike minutes and seconds. For example, 3,725,000 ms
                // gives 1 h, 2 m, 5 s, shown as 01:02:05.
                int hours = (int) (millisUntilFinished / (1000 * 60 * 60));
                int minutes = (int) (millisUntilFinished / (1000 * 60)) % 60;
                int seconds = (int) (millisUntilFinished / 1000) % 60;

                // Display two-digit hours, minutes, and seconds separately
                String hoursStr = String.format("%02d", hours);
                textViewHourTens.setText(String.valueOf(hoursStr.charAt(0)));
                textViewHourUnits.setText(String.valueOf(hoursStr.charAt(1)));

                String minutesStr = String.format("%02d", minutes);
                textViewMinutesTens.setText(String.valueOf(minutesStr.charAt(0)));
                textViewMinutesUnits.setText(String.valueOf(minutesStr.charAt(1)));

                String secondsStr = String.format("%02d", seconds);
                textViewSecondsTens.setText(String.valueOf(secondsStr.charAt(0)));
                textViewSecondsUnits.setText(String.valueOf(secondsStr.charAt(1)));
            }

            @Override
            public void onFinish() {
                // When the countdown is complete, hide the element
                contest_joinlimit.setVisibility(View.GONE);
            }
        }.start();
    }
}
