package com.jalsania.fantasy.sports.pro.view.activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.AESHelper;
import com.jalsania.fantasy.sports.pro.model.ModelContestInviter;
import com.jalsania.fantasy.sports.pro.model.ModelLeaderBoardOwn;
import com.jalsania.fantasy.sports.pro.repository.RepoContestInviter;
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoard;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinContestActivity extends AppCompatActivity {
    String str_fixtureId, str_contestID, str_userId, str_serverDate;
    SharedPreferences sharedPreferences;
    Animation slideDown;
    RelativeLayout contest_joinlimit2, relay_errorMessage, relay_errorBackground;
    private RewardedAd rewardedAd;
    FrameLayout adsWatchFrame;
    TextView shareTxt, txt_errormessage;

    private SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private void showRewardAd(final String contestInviter) {
        // With no loaded ad, the watch frame is hidden and an error banner is shown for 4000 ms
        // instead of opening PlayerListBooster.
        if (rewardedAd == null) {
            adsWatchFrame.setVisibility(View.GONE);
            relay_errorMessage.setAnimation(slideDown);
            relay_errorMessage.setVisibility(View.VISIBLE);
            txt_errormessage.setText(R.string.ad_error);
            relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.alertcolor1));
            // The banner hides itself after 4000 ms. Every error path in this class uses the same
            // show-then-hide sequence.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    relay_errorMessage.setVisibility(View.GONE);
                }
            }, 4000);
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The reference is cleared so the next showRewardAd call reaches the null branch
                // and shows the error banner. It stays cleared until a new ad is loaded.
                rewardedAd = null;
                adsWatchFrame.setVisibility(View.GONE);
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.ad_error);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // A RewardedAd can be shown only once, so the reference is cleared here and a
                // fresh ad is loaded after navigating.
                rewardedAd = null;
                // Navigation to PlayerListBooster happens when the ad is dismissed. It does not
                // wait for onUserEarnedReward, which does nothing, so closing the ad early still
                // continues.
                Intent intent = new Intent(getApplicationContext(), PlayerListBooster.class);
                intent.putExtra("fixture_id", str_fixtureId);
                intent.putExtra("contest_id", str_contestID);
                intent.putExtra("contest_inviter", contestInviter);
                intent.putExtra("server_date", str_serverDate);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                adsWatchFrame.setVisibility(View.GONE);
                loadRewardedAd();
            }
        });
        rewardedAd.show(this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

            }
        });
    }

    /**
     * Any exception from AESHelper.decrypt is swallowed, and the result is then "". Callers cannot
     * tell a failure apart from an empty plaintext.
     */
    public String decryption(String strEncryptedText) {
        String strDecryptedText = "";
        String key = "YOUR_AES_KEY";
        try {
            strDecryptedText = AESHelper.decrypt(strEncryptedText, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDecryptedText;
    }

    /**
     * Package lookup throws NameNotFoundException when the package is absent, and that exception
     * is the "not installed" result.
     */
    private boolean isFacebookAppInstalled() {
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    /**
     * If the string does not parse, this returns the device's current time. The daily limit then
     * follows the device clock instead of the server date.
     */
    private Date getServerDate(String serverDate) {
        try {
            return serverDateFormat.parse(serverDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * This is a per-day cap. Once five clicks are stored for today's date, the join-limit view is
     * shown and no API call is made. A missing or different stored date resets the count to 0 and
     * stamps today before calling the API. This method only reads click_count and never increments
     * it.
     */
    private void checkButtonState(Date currentDate) {
        int clickCount = sharedPreferences.getInt("click_count", 0);
        String lastClickDate = sharedPreferences.getString("last_click_date", null);
        // The format is day-only, so two times on the same calendar day compare equal as strings,
        // for example "2024-03-09".
        String currentDateTime = serverDateFormat.format(currentDate);
        if (lastClickDate != null && lastClickDate.equals(currentDateTime)) {
            if (clickCount >= 5) {
                contest_joinlimit2.setVisibility(View.VISIBLE);
            } else {
                CallLeaderboardOwnApi();
            }
        } else {
            sharedPreferences.edit()
                    .putInt("click_count", 0)
                    .putString("last_click_date", currentDateTime)
                    .apply();
            CallLeaderboardOwnApi();
        }
    }

    private void CallLeaderboardOwnApi() {
        // The last argument is always "0" in both leaderboard calls.
        Call<ModelLeaderBoardOwn> call = APIClient.getInstance()
                .getApi()
                .leaderBoardOwn(str_fixtureId, str_contestID, str_userId, "0");
        call.enqueue(new Callback<ModelLeaderBoardOwn>() {
            @Override
            public void onResponse(Call<ModelLeaderBoardOwn> call, retrofit2.Response<ModelLeaderBoardOwn> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelLeaderBoardOwn modelWinnings = response.body();
                    if (modelWinnings.getStatus() == 200) {
                        List<RepoLeaderBoard> repoLeaderBoards;
                        // A null data list counts as zero teams rather than as an error.
                        if (modelWinnings.getData() != null) {
                            repoLeaderBoards = modelWinnings.getData();
                        } else {
                            repoLeaderBoards = new ArrayList<>();
                        }
                        if (repoLeaderBoards != null) {
                            int listCount = repoLeaderBoards.size();
                            CallContestInviterApi2(str_contestID, str_userId, String.valueOf(listCount));
                        } else {
                            CallContestInviterApi2(str_contestID, str_userId, "0");
                        }
                    } else {
                        CallContestInviterApi2(str_contestID, str_userId, "0");
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelLeaderBoardOwn> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * This matches CallLeaderboardOwnApi but hands the team count to CallContestInviterApi3, so
     * each entry point keeps its own follow-up.
     */
    private void CallLeaderboardOwnApi1() {
        Call<ModelLeaderBoardOwn> call = APIClient.getInstance()
                .getApi()
                .leaderBoardOwn(str_fixtureId, str_contestID, str_userId, "0");
        call.enqueue(new Callback<ModelLeaderBoardOwn>() {
            @Override
            public void onResponse(Call<ModelLeaderBoardOwn> call, retrofit2.Response<ModelLeaderBoardOwn> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelLeaderBoardOwn modelWinnings = response.body();
                    if (modelWinnings.getStatus() == 200) {
                        List<RepoLeaderBoard> repoLeaderBoards;
                        if (modelWinnings.getData() != null) {
                            repoLeaderBoards = modelWinnings.getData();
                        } else {
                            repoLeaderBoards = new ArrayList<>();
                        }
                        if (repoLeaderBoards != null) {
                            int listCount = repoLeaderBoards.size();
                            CallContestInviterApi3(str_contestID, str_userId, String.valueOf(listCount));
                        } else {
                            CallContestInviterApi3(str_contestID, str_userId, "0");
                        }
                    } else {
                        CallContestInviterApi3(str_contestID, str_userId, "0");
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelLeaderBoardOwn> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    /**
     * Several conditions must all hold to reach the join decision: an HTTP success, a body status
     * of 200, and an inviter count that parses.
     */
    private void CallContestInviterApi2(String str_contestId, String mt_userId, String teamCounts) {
        Call<ModelContestInviter> call = APIClient.getInstance()
                .getApi()
                .contestInviter(str_contestId, mt_userId);
        call.enqueue(new Callback<ModelContestInviter>() {
            @Override
            public void onResponse(Call<ModelContestInviter> call, retrofit2.Response<ModelContestInviter> response) {
                // Only isSuccessful() is checked here, so a successful reply with a null body
                // fails at getStatus().
                if (response.isSuccessful()) {
                    ModelContestInviter modelContestInviter = response.body();
                    int status = modelContestInviter.getStatus();
                    if (status == 200) {
                        List<RepoContestInviter> repoContestInviters = response.body().getData();
                        StringBuilder invitedCountString = new StringBuilder();
                        StringBuilder inviterShareLimitString = new StringBuilder();
                        // getData() is iterated directly, so a null data list here throws before
                        // any check is made.
                        for (RepoContestInviter repoContestInviter : repoContestInviters) {
                            invitedCountString.append(repoContestInviter.getInvitedCount()).append(", ");
                            inviterShareLimitString.append(repoContestInviter.getInviterShareLimit()).append(", ");
                        }
                        // Each entry appends a trailing ", ", so the last two characters are
                        // removed. For entries 3 and 5, "3, 5, " becomes "3, 5".
                        if (invitedCountString.length() > 0) {
                            invitedCountString.setLength(invitedCountString.length() - 2);
                        }
                        if (inviterShareLimitString.length() > 0) {
                            inviterShareLimitString.setLength(inviterShareLimitString.length() - 2);
                        }
                        String invitedCounts = invitedCountString.toString();
                        // Integer.parseInt only accepts a single number, so this works only when
                        // the inviter list has exactly one entry. Two entries join to a string
                        // like "3, 5", and an empty list gives "". Either one makes parseInt throw
                        // NumberFormatException.
                        int inviteCount = Integer.parseInt(invitedCounts);// Invite Friend
                        // teamCounts is the size of the leaderboard list passed in by
                        // CallLeaderboardOwnApi. It falls back to "0" when the status is not 200,
                        // so a non-200 leaderboard reply lands in the free-join branch.
                        int teamCount = Integer.parseInt(teamCounts);//Created Team
                        // These are the join rules. Zero existing teams joins freely, one team
                        // needs one invite, and from two teams on, n teams need n+1 invites (2
                        // needs 3, 9 needs 10). Ten or more teams always hit the maximum-join
                        // banner. The third argument to CallJoinError is the required invite count
                        // as text.
                        if (teamCount == 0) {
                            CallJoinSuccess("");
                        } else if (teamCount == 1) {
                            if (inviteCount >= 1) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "1");
                            }
                        } else if (teamCount == 2) {
                            if (inviteCount >= 3) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "3");
                            }
                        } else if (teamCount == 3) {
                            if (inviteCount >= 4) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "4");
                            }
                        } else if (teamCount == 4) {
                            if (inviteCount >= 5) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "5");
                            }
                        } else if (teamCount == 5) {
                            if (inviteCount >= 6) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "6");
                            }
                        } else if (teamCount == 6) {
                            if (inviteCount >= 7) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "7");
                            }
                        } else if (teamCount == 7) {
                            if (inviteCount >= 8) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "8");
                            }
                        } else if (teamCount == 8) {
                            if (inviteCount >= 9) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "9");
                            }
                        } else if (teamCount == 9) {
                            if (inviteCount >= 10) {
                                CallJoinSuccess("");
                            } else {
                                CallJoinError(teamCount, inviteCount, "10");
                            }
                        } else {
                            relay_errorMessage.setAnimation(slideDown);
                            relay_errorMessage.setVisibility(View.VISIBLE);
                            txt_errormessage.setText("Contest Maximum Join Limit Reached");
                            relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    relay_errorMessage.setVisibility(View.GONE);
                                }
                            }, 4000);
                        }
                    } else {
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_nodata_inapi);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                } else {
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelContestInviter> call, Throwable t) {
                // After a network failure the share label is reset to its default text before the
                // alert is shown.
                shareTxt.setText("Share Contest");
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(JoinContestActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }
}
