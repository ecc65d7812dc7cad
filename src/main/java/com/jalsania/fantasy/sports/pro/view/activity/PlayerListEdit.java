/*
 * Shows the players of one contest team in a reorderable list and sends the edited order back to
 * the server. onCreate reads the user id from preferences and the contest, fixture and team
 * identifiers from the launching intent, then binds views and wires the close, points-info and
 * alert buttons. onResume fetches the team through CallPlayerPreviewEditApi, whose successful
 * reply rebuilds the adapter, the booster badges, the drag helper and the save button's handler.
 * Pressing save sends the selected player ids, plus a booster list sized by the fetched player
 * count, to CallPlayerParticipateApi, and its reply decides what the alert frame shows.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.DragItemTouchHelper;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelPlayerPreview;
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerPreview;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterPlayerPreview2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for reordering and resubmitting a team. Its state lives in fields that the network
 * callbacks read and overwrite, so every reply runs on the activity instance that started the
 * request.
 */
public class PlayerListEdit extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Replaced by a new instance on each successful fetch. The save button's handler reads
     * whatever instance is current when it is clicked.
     */
    AdapterPlayerPreview2 adapterPlayerPreview;

    ProgressBar idPBLoading;
    LinearLayout errorResponse;
    TextView errorTitle, errorMessage;
    ImageButton closeBack, ponitsClick, btmFrameclose;
    FrameLayout btmFrameopen;
    RelativeLayout btmFrameClick, createTeam;
    /**
     * Filled from intent extras in onCreate and null if an extra is absent. str_contestPlayId keys
     * both the fetch and the update request, and the other ids are sent only with the update.
     */
    String str_fixtureId, str_contestId, str_teamName, str_teamValue, str_contestPoint, str_contestPlayId;
    /**
     * Eleven badge cards. After each fetch the first N are shown and the rest hidden, where N is
     * the number of players returned.
     */
    CardView booster1, booster2, booster3, booster4, booster5, booster6,
            booster7, booster8, booster9, booster10, booster11;

    TextView teamName;

    /**
     * Read once in onCreate from the "SaveUserPreferences" store and sent only with the update
     * request.
     */
    String str_userId;
    /**
     * Result overlay shown after an update reply. frameOkay closes the activity rather than just
     * hiding the overlay.
     */
    FrameLayout frameAlert;
    RelativeLayout frameOkay;
    LottieAnimationView frameIcon;
    TextView frameTitle, frameSubtxt;
    /**
     * Holds the helper attached to the current adapter, so the next fetch can detach it before
     * attaching a new one.
     */
    private ItemTouchHelper mItemTouchHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate, so it is in place before the layout
        // is inflated.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list_edit);
        // Back presses close the screen with the same slide-out animation as the close button and
        // the alert's okay button, so every exit looks the same.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this, "SaveUserPreferences");
        // Null or empty here still lets the screen load. It only reaches the server in the update
        // request.
        str_userId = sharedPreferencesHelper.getStringPreference("userid");

        Intent intent = getIntent();
        // When the intent is null, every identifier field stays null and the fetch in onResume is
        // made with a null contest play id.
        if (intent != null) {
            str_fixtureId = intent.getStringExtra("fixture_id");
            str_contestId = intent.getStringExtra("contest_id");
            str_teamName = intent.getStringExtra("team_name");
            str_teamValue = intent.getStringExtra("team_value");
            str_contestPoint = intent.getStringExtra("contest_points");
            str_contestPlayId = intent.getStringExtra("contest_playid");
        }

        teamName = findViewById(R.id.teamName);
        closeBack = findViewById(R.id.close_image);
        ponitsClick = findViewById(R.id.pts_click);
        btmFrameopen = findViewById(R.id.btm_frame);
        btmFrameclose = findViewById(R.id.btm_frame_close);
        btmFrameClick = findViewById(R.id.btm_frame_click);

        idPBLoading = findViewById(R.id.idPBLoading);
        errorResponse = findViewById(R.id.error_response_layout);
        errorMessage = findViewById(R.id.error_message);
        errorTitle = findViewById(R.id.error_title);
        frameIcon = findViewById(R.id.frameIcon);
        frameTitle = findViewById(R.id.frameTitle);
        frameSubtxt = findViewById(R.id.frameSubtxt);
        frameAlert = findViewById(R.id.frameAlert);
        frameOkay = findViewById(R.id.frameOkay);
        // The okay button finishes the activity whether the alert reported success or a problem.
        // The user always leaves the screen after seeing an update result.
        frameOkay.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             finish();
                                             overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                             frameAlert.setVisibility(View.GONE);
                                         }
                                     }
        );
        recyclerView = findViewById(R.id.recyclerView);
        booster1 = findViewById(R.id.booster1);
        booster2 = findViewById(R.id.booster2);
        booster3 = findViewById(R.id.booster3);
        booster4 = findViewById(R.id.booster4);
        booster5 = findViewById(R.id.booster5);
        booster6 = findViewById(R.id.booster6);
        booster7 = findViewById(R.id.booster7);
        booster8 = findViewById(R.id.booster8);
        booster9 = findViewById(R.id.booster9);
        booster10 = findViewById(R.id.booster10);
        booster11 = findViewById(R.id.booster11);
        createTeam = findViewById(R.id.relay_creatTeam);
        // Shows the team name taken from the intent. A missing extra gives null, which clears the
        // text.
        teamName.setText(str_teamName);
        closeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        // The points button only reveals the bottom frame. The frame's own close button hides it
        // again.
        ponitsClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btmFrameopen.setVisibility(View.VISIBLE);
            }
        });
        btmFrameclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btmFrameopen.setVisibility(View.GONE);
            }
        });
        // Hides the frame and then opens an external fantasy points-system web page in whatever
        // app handles ACTION_VIEW for that URL.
        btmFrameClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btmFrameopen.setVisibility(View.GONE);
                String websiteUrl = "https://www.entitysport.com/fantasy-points-system/";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(websiteUrl));
                startActivity(intent);
            }
        });
    }

    /**
     * The team is fetched on every resume, not just once, so the list is rebuilt after the user
     * returns from any other screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CallPlayerPreviewEditApi(str_contestPlayId);
    }

    /**
     * Loads the team's players for the given contest play id and rebuilds all list-dependent UI
     * from the reply. A non-200 status, an unsuccessful HTTP reply or a network failure instead
     * shows the error layout and hides the loader.
     */
    private void CallPlayerPreviewEditApi(String strContestPlayId) {
        Call<ModelPlayerPreview> call = APIClient.getInstance().getApi().playerPreview(strContestPlayId);
        call.enqueue(new Callback<ModelPlayerPreview>() {
            @Override
            public void onResponse(Call<ModelPlayerPreview> call, Response<ModelPlayerPreview> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelPlayerPreview modelActiveContest = response.body();
                    // Empties the old adapter before anything else, so a non-200 reply leaves an
                    // empty list rather than stale players.
                    if (adapterPlayerPreview != null) {
                        adapterPlayerPreview.clearData();
                        adapterPlayerPreview.notifyDataSetChanged();
                    }

                    if (modelActiveContest.getStatus() == 200) {
                        List<RepoPlayerPreview> repoPlayerPreviews = response.body().getData();
                        // A 200 reply with no data is treated as zero players. That hides all
                        // booster badges and makes the save button send nothing.
                        if (repoPlayerPreviews == null) {
                            repoPlayerPreviews = new ArrayList<>();
                        }
                        // Copies each item into a fresh RepoPlayerPreview built from its getters,
                        // so the adapter holds its own objects rather than the parsed response
                        // items.
                        List<RepoPlayerPreview> modifiedList = repoPlayerPreviews.stream()
                                .map(item -> new RepoPlayerPreview(
                                        item.getPlayerId(),
                                        item.getPlayerName(),
                                        item.getPoints(),
                                        item.getPlayerPicture(),
                                        item.getPlayerType(),
                                        item.getMultiplier(),
                                        item.getPointsObtained(),
                                        item.getTotalPoints(),
                                        item.getContestWinningAmount(),
                                        item.getContestWinningAmountInr(),
                                        item.getNationality(),
                                        item.getTeamName()
                                ))
                                .collect(Collectors.toList());
                        // A new adapter and layout manager are created on every fetch instead of
                        // reusing the old ones. The drag helper below is rebuilt to match.
                        adapterPlayerPreview = new AdapterPlayerPreview2(getApplicationContext(), modifiedList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerListEdit.this, LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterPlayerPreview);
                        adapterPlayerPreview.notifyDataSetChanged();
                        idPBLoading.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                        // Holds the number of fetched players, not the number selected. The save
                        // handler and the badge loop both size their output from it.
                        int scrollPosition = repoPlayerPreviews.size();


                        // Re-registered on every successful fetch. The new listener replaces the
                        // old one and captures this reply's player count.
                        createTeam.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Builds a comma-separated id list with a trailing comma. For
                                // example, selected ids 7 and 9 give "7,9,", and
                                // CallPlayerParticipateApi strips the last comma.
                                if (adapterPlayerPreview.getSelected().size() > 0) {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (int i = 0; i < adapterPlayerPreview.getSelected().size(); i++) {
                                        stringBuilder.append(adapterPlayerPreview.getSelected().get(i).getPlayerId());
                                        stringBuilder.append(",");
                                    }
                                    // The booster string always has as many entries as there were
                                    // fetched players. Entries start at 2.0 and drop by 0.1 per
                                    // position, and the eleventh is 1.01. A count of 0 or above 11
                                    // matches no branch, so nothing is sent.
                                    if (scrollPosition == 1) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0");
                                    } else if (scrollPosition == 2) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0,1.9");
                                    } else if (scrollPosition == 3) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0,1.9,1.8");
                                    } else if (scrollPosition == 4) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0,1.9,1.8,1.7");
                                    } else if (scrollPosition == 5) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0,1.9,1.8,1.7,1.6");
                                    } else if (scrollPosition == 6) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0,1.9,1.8,1.7,1.6,1.5");
                                    } else if (scrollPosition == 7) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0,1.9,1.8,1.7,1.6,1.5,1.4");
                                    } else if (scrollPosition == 8) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0,1.9,1.8,1.7,1.6,1.5,1.4,1.3");
                                    } else if (scrollPosition == 9) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0,1.9,1.8,1.7,1.6,1.5,1.4,1.3,1.2");
                                    } else if (scrollPosition == 10) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0,1.9,1.8,1.7,1.6,1.5,1.4,1.3,1.2,1.1");
                                    } else if (scrollPosition == 11) {
                                        CallPlayerParticipateApi(stringBuilder.toString(), "2.0,1.9,1.8,1.7,1.6,1.5,1.4,1.3,1.2,1.1,1.01");
                                    }
                                } else {
                                    // Only an empty selection shows this toast. A non-empty
                                    // selection with an unmatched count fails silently.
                                    showToast("No Selection");
                                }
                            }
                        });

                        // Booster placement
                        View[] boosters = {booster1, booster2, booster3, booster4, booster5, booster6, booster7, booster8, booster9, booster10, booster11};
                        // Badge i stays visible only while i is below the player count. For
                        // example, 4 players show booster1 to booster4 and hide booster5 to
                        // booster11.
                        for (int i = 0; i < boosters.length; i++) {
                            if (i < scrollPosition) {
                                boosters[i].setVisibility(View.VISIBLE);
                            } else {
                                boosters[i].setVisibility(View.GONE);
                            }
                        }

                        // The adapter asks for a drag through this listener. mItemTouchHelper is
                        // assigned a few lines below, before any touch can trigger a drag.
                        adapterPlayerPreview.setDragListener(new AdapterPlayerPreview2.OnStartDragListener() {
                            @Override
                            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                                mItemTouchHelper.startDrag(viewHolder);
                            }
                        });

                        // Each fetch makes a new helper. Detaching the previous one first stops
                        // two helpers from handling touches on the same RecyclerView.
                        if (mItemTouchHelper != null) {
                            mItemTouchHelper.attachToRecyclerView(null);
                        }
                        // DragItemTouchHelper receives the new adapter, so moves are applied to
                        // this fetch's list.
                        ItemTouchHelper.Callback callback = new DragItemTouchHelper(adapterPlayerPreview);
                        mItemTouchHelper = new ItemTouchHelper(callback);
                        mItemTouchHelper.attachToRecyclerView(recyclerView);
                    } else {
                        // A parsed reply with a status other than 200 shows a "no result" message
                        // instead of the generic error.
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No result found...");
                        errorMessage.setText("Teams are unavailable! Please refresh the page and try again.");
                        idPBLoading.setVisibility(View.GONE);
                    }
                } else {
                    // An unsuccessful HTTP status or an empty body gets the generic error strings.
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    idPBLoading.setVisibility(View.GONE);
                }
            }

            // Network or parsing failures show the same generic error as an unsuccessful reply.
            @Override
            public void onFailure(Call<ModelPlayerPreview> call, Throwable t) {
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
                idPBLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the reordered, selected player ids and the booster list for this contest play id,
     * user, contest and fixture. The caller must pass a non-empty string ending in a comma,
     * because the last character is dropped unchecked.
     */
    private void CallPlayerParticipateApi(String ParticipantUser, String booster) {
        // Remove the trailing comma
        String dataPlayer = ParticipantUser.substring(0, ParticipantUser.length() - 1);
        Call<ModelPlayerPreview> call = APIClient.getInstance().getApi().playerPreviewUpdate(str_contestPlayId,
                str_userId, str_contestId, str_fixtureId, dataPlayer, booster);


        // A reply with a body shows the result overlay. Other replies reuse the error layout.
        call.enqueue(new Callback<ModelPlayerPreview>() {
            @Override
            public void onResponse(Call<ModelPlayerPreview> call, Response<ModelPlayerPreview> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelPlayerPreview modelActiveContest = response.body();
                    // On success the overlay plays the looping success animation. Its okay button
                    // then closes the screen.
                    if (modelActiveContest.getStatus() == 200) {
                        frameAlert.setVisibility(View.VISIBLE);
                        frameIcon.setAnimation(R.raw.success_icon);
                        frameIcon.playAnimation();
                        frameIcon.loop(true);
                        frameTitle.setText("Team Updated");
                        frameSubtxt.setText("You have successfully updated your team");
                    } else {
                        // A non-200 reply without a message is treated as an empty message.
                        String getMessage = Objects.toString(modelActiveContest.getMessage(), "");
                        // Known server messages are matched exactly, including case and
                        // punctuation. Each maps to its own title and text with the caution
                        // animation.
                        if (getMessage.equals("Maximum No. of slots filled!")) {
                            frameAlert.setVisibility(View.VISIBLE);
                            frameIcon.setAnimation(R.raw.caution_icon);
                            frameIcon.playAnimation();
                            frameIcon.loop(true);
                            frameTitle.setText("Maximum slots filled");
                            frameSubtxt.setText("Maximum number of slots filled! Try to join another contest");
                        } else if (getMessage.equals("Contest Inviter Must Join to Share this Contest")) {
                            frameAlert.setVisibility(View.VISIBLE);
                            frameIcon.setAnimation(R.raw.caution_icon);
                            frameIcon.playAnimation();
                            frameIcon.loop(true);
                            frameTitle.setText("Share and Join Contest");
                            frameSubtxt.setText("Contest Inviter Must Join to Share this Contest");
                        } else if (getMessage.equals("Update Your Wallet to Continue")) {
                            frameAlert.setVisibility(View.VISIBLE);
                            frameIcon.setAnimation(R.raw.caution_icon);
                            frameIcon.playAnimation();
                            frameIcon.loop(true);
                            frameTitle.setText("Low Balance");
                            frameSubtxt.setText("Update Your Wallet to Continue");
                        } else if (getMessage.equals("You Already Have maximum no of teams")) {
                            frameAlert.setVisibility(View.VISIBLE);
                            frameIcon.setAnimation(R.raw.caution_icon);
                            frameIcon.playAnimation();
                            frameIcon.loop(true);
                            frameTitle.setText("Maximum Team");
                            frameSubtxt.setText("You Already Have maximum no of teams");
                        } else if (getMessage.equals("You Already participated in this contest")) {
                            frameAlert.setVisibility(View.VISIBLE);
                            frameIcon.setAnimation(R.raw.caution_icon);
                            frameIcon.playAnimation();
                            frameIcon.loop(true);
                            frameTitle.setText("Alert!");
                            frameSubtxt.setText("You Already participated in this contest");
                        } else if (getMessage.equals("You can't edit team once match went live")) {
                            frameAlert.setVisibility(View.VISIBLE);
                            frameIcon.setAnimation(R.raw.caution_icon);
                            frameIcon.playAnimation();
                            frameIcon.loop(true);
                            frameTitle.setText("Alert!");
                            frameSubtxt.setText("You can't edit team once match went live");
                        }
                    }
                } else {
                    // Only the message text changes here. The error title keeps whatever text it
                    // last held, such as the generic title set by an earlier fetch failure.
                    errorResponse.setVisibility(View.VISIBLE);
                    errorMessage.setText(R.string.alert_noserver_response);
                    idPBLoading.setVisibility(View.GONE);
                }
            }

            // A failed update shows the no-server message and hides the loader, leaving the list
            // and the selection as they were.
            @Override
            public void onFailure(Call<ModelPlayerPreview> call, Throwable t) {
                idPBLoading.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorMessage.setText(R.string.alert_noserver_response);
            }
        });
    }


    /**
     * Short toast on this activity, used only for the empty-selection case.
     */
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
