/*
 * Loads the players for the fixture and contest passed in the intent, sorts them by points and
 * shows them in a list the user can drag to reorder, with up to eleven booster badges beside the
 * rows. The request runs again on every resume. The create-team button sends the selected player
 * ids and a matching ranked multiplier list to a second endpoint, and the reply chooses a success
 * or caution dialog. Failed requests show a sliding banner that hides itself after four seconds.
 * The user id, team name and intent extras are read once in onCreate and shared with both requests
 * through fields.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in fields, so the network callbacks and click listeners read the latest
 * values, such as the current adapter and drag helper, when they run rather than when they were
 * registered.
 */
public class PlayerListBooster extends AppCompatActivity {
    /**
     * Eleven badge cards, one per possible list position; only as many as there are players are
     * shown after each load.
     */
    CardView booster10,booster11,booster2,booster3,booster4,booster5,booster6,booster7,booster8,booster9,booster1;
    ProgressBar idPBLoading;
    LinearLayout errorResponse;
    TextView errorMessage, errorTitle,txt_errormessage,boosterSlidertxt,teamName;
    RelativeLayout createTeam,relay_errorMessage,relay_errorBackground;
    ImageButton closeBack,ponitsClick,btmFrameclose;
    RecyclerView recyclerView;
    AdapterPlayerPreview2 adapterPlayerPreview;
    Animation slideDown;
    /**
     * Set in onCreate and used as request parameters by both API calls; the fixture and contest
     * ids stay null when the activity has no intent.
     */
    String str_fixtureId,str_teamName,str_userId,str_contestId,str_contestInviter,str_serverDate;
    SharedPreferences sharedPreferences;
    /**
     * Keys for the per-day click counter in handleButtonClick; the preference file opened in
     * onCreate uses the same name as PREFS_NAME.
     */
    private static final String PREFS_NAME = "ButtonClickPrefs";
    private static final String KEY_CLICK_COUNT = "click_count";
    private static final String KEY_LAST_CLICK_DATE = "last_click_date";
    private static final int MAX_CLICKS_PER_DAY = 5;
    SharedPreferences sharedPreferencesCounDown;
    private ItemTouchHelper mItemTouchHelper;
    ImageView img_errorclose;
    FrameLayout btmFrameopen;
    RelativeLayout btmFrameClick;
    /**
     * The pattern keeps only year, month and day, so two moments on the same calendar day format
     * to the same string and count as one day.
     */
    private SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    LottieAnimationView frameIcon;
    TextView frameTitle, frameSubtxt;
    FrameLayout frameAlert;
    RelativeLayout frameOkay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(PlayerListBooster.this, R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list_booster);
        // Back presses close the screen with the same slide transition as the close button.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        //shared preferences
        sharedPreferences = getSharedPreferences("ButtonClickPrefs", MODE_PRIVATE);
        // The user id is sent with the create-team request, and the team name is shown in the
        // header.
        SharedPreferencesHelper helper = new SharedPreferencesHelper(this, "SaveUserPreferences");
        str_userId = helper.getStringPreference("userid");
        str_teamName=helper.getStringPreference("teamName");
        Intent intent = getIntent();
        if (intent != null) {
            str_fixtureId = intent.getStringExtra("fixture_id");
            str_contestId = intent.getStringExtra("contest_id");
            str_contestInviter = intent.getStringExtra("contest_inviter");
            str_serverDate = intent.getStringExtra("server_date");
        }
        // A missing or empty inviter extra is replaced by a fixed code, so the create-team request
        // always sends a non-empty inviter value.
        if (str_contestInviter == null || str_contestInviter.isEmpty()) {
            str_contestInviter = "IOSJI3C";
        }
        boosterSlidertxt =findViewById(R.id.boosterSliderTxt);
        teamName=findViewById(R.id.teamName);
        closeBack=findViewById(R.id.close_image);
        ponitsClick=findViewById(R.id.pts_click);
        btmFrameopen=findViewById(R.id.btm_frame);
        btmFrameclose=findViewById(R.id.btm_frame_close);
        btmFrameClick=findViewById(R.id.btm_frame_click);
        idPBLoading = findViewById(R.id.idPBLoading);
        errorResponse = findViewById(R.id.error_response_layout);
        errorMessage = findViewById(R.id.error_message);
        errorTitle = findViewById(R.id.error_title);
        relay_errorMessage = findViewById(R.id.error_response_layout2);
        // One slide-down animation is loaded here and reused each time the error banner is shown.
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        relay_errorBackground = findViewById(R.id.error_response_background2);
        txt_errormessage = findViewById(R.id.error_message2);
        //frame
        frameIcon = findViewById(R.id.frameIcon);
        frameTitle = findViewById(R.id.frameTitle);
        frameSubtxt = findViewById(R.id.frameSubtxt);
        frameAlert = findViewById(R.id.frameAlert);
        frameOkay = findViewById(R.id.frameOkay);
        // The dialog's Okay button closes the whole activity, whether it showed success or a
        // caution message.
        frameOkay.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            frameAlert.setVisibility(View.GONE);

        });
        // recyclerview
        recyclerView = findViewById(R.id.recyclerView);
        booster1=findViewById(R.id.booster1);
        booster2=findViewById(R.id.booster2);
        booster3=findViewById(R.id.booster3);
        booster4=findViewById(R.id.booster4);
        booster5=findViewById(R.id.booster5);
        booster6=findViewById(R.id.booster6);
        booster7=findViewById(R.id.booster7);
        booster8=findViewById(R.id.booster8);
        booster9=findViewById(R.id.booster9);
        booster10=findViewById(R.id.booster10);
        booster11=findViewById(R.id.booster11);
        createTeam=findViewById(R.id.relay_creatTeam);
        teamName.setText(str_teamName);
        closeBack.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        });
        ponitsClick.setOnClickListener(view -> {
            btmFrameopen.setVisibility(View.VISIBLE);
        });
        btmFrameclose.setOnClickListener(view -> {
            btmFrameopen.setVisibility(View.GONE);
        });
        // Hides the points panel and opens the points-system page in whatever app handles an
        // ACTION_VIEW web link.
        btmFrameClick.setOnClickListener(view -> {
            btmFrameopen.setVisibility(View.GONE);
            String websiteUrl = "https://www.entitysport.com/fantasy-points-system/";
            Intent intent_web = new Intent(Intent.ACTION_VIEW);
            intent_web.setData(Uri.parse(websiteUrl));
            startActivity(intent_web);
        });
    }

    @Override
    protected void onResume() {
        //for moveing text
        super.onResume();
        // A TextView marquee only scrolls while the view is selected, so this starts the scrolling
        // banner text.
        boosterSlidertxt.setSelected(true);
        //api call
        CallPlayerPreviewBoosterApi(str_fixtureId, str_contestId);
    }

    /**
     * Callbacks are enqueued by Retrofit, which on Android delivers them on the main thread, so
     * they can change views directly.
     */
    private void CallPlayerPreviewBoosterApi(String fixtureid, String contestid) {
        Call<ModelPlayerPreview> call = APIClient
                .getInstance()
                .getApi()
                .playerList(fixtureid, contestid);
        call.enqueue(new Callback<ModelPlayerPreview>() {
            @Override
            public void onResponse(Call<ModelPlayerPreview> call, Response<ModelPlayerPreview> response) {
                // A body is required before the status inside it is read; HTTP errors and empty
                // bodies go to the banner branch instead.
                if (response.isSuccessful() && response.body() != null) {
                    ModelPlayerPreview modelActiveContest = response.body();
                    //remove older
                    if (adapterPlayerPreview != null) {
                        // The old list is emptied before the status check, so a non-200 reply
                        // leaves an empty list behind the error layout.
                        adapterPlayerPreview.clearData();
                        adapterPlayerPreview.notifyDataSetChanged();
                    }
                    if (modelActiveContest.getStatus() == 200) {
                        List<RepoPlayerPreview> repoPlayerPreviews = response.body().getData();
                        // A null data list is treated as empty, which hides every booster badge
                        // and makes the create-team button report no selection.
                        if(repoPlayerPreviews==null){
                            repoPlayerPreviews=new ArrayList<>();
                        }
                        // Builds new RepoPlayerPreview objects from the response's twelve fields,
                        // so the adapter holds its own instances.
                        List<RepoPlayerPreview> modifiedList = repoPlayerPreviews.stream()
                                .map(item -> new RepoPlayerPreview(item.getPlayerId(), item.getPlayerName(), item.getPoints(), item.getPlayerPicture(), item.getPlayerType(), item.getMultiplier(), item.getPointsObtained(), item.getTotalPoints(),
                                        item.getContestWinningAmount(), item.getContestWinningAmountInr(),item.getNationality(),item.getTeamName()))
                                .collect(Collectors.toList());
                        // Sorts by points from high to low, comparing item2 with item1. Points
                        // that are not integers count as 0, so "60", "45" and "abc" end up in that
                        // order.
                        modifiedList.sort((item1, item2) -> Integer.compare(convertStringToInt(item2.getPoints()), convertStringToInt(item1.getPoints())));
                        // A new adapter and layout manager are made on each load instead of
                        // reusing the earlier ones.
                        adapterPlayerPreview = new AdapterPlayerPreview2(getApplicationContext(), modifiedList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerListBooster.this, LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterPlayerPreview);
                        adapterPlayerPreview.notifyDataSetChanged();
                        idPBLoading.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                        // The number of players from the server, equal to the sorted list's size;
                        // it decides how many booster badges are shown below.
                        final int scrollPosition = repoPlayerPreviews.size();
                        //create team
                        createTeam.setOnClickListener(view -> {
                            // Reads the adapter field when the button is tapped, so the adapter
                            // from the latest load is used even though this listener was set
                            // during an earlier response.
                            if(adapterPlayerPreview.getSelected().size()>0){
                                StringBuilder selectedIds = new StringBuilder();
                                for (int i = 0; i < adapterPlayerPreview.getSelected().size(); i++) {
                                    // Each id is followed by a comma, so ids 12 and 34 give
                                    // "12,34,"; CallPlayerParticipateApi removes the trailing
                                    // comma.
                                    selectedIds.append(adapterPlayerPreview.getSelected().get(i).getPlayerId()).append(",");
                                }
                                // The multiplier list has one entry per selected player. It starts
                                // at 2.0 and drops by 0.1 per rank, and the eleventh entry is
                                // 1.01. For example, three players send "2.0,1.9,1.8". Selection
                                // counts outside 1 to 11 send no request.
                                final int selectedCount = adapterPlayerPreview.getSelected().size();
                                // The id string and the multiplier string are built in the same
                                // selection order, so they line up by position.
                                if (selectedCount == 1) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0");

                                } else if (selectedCount == 2) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0,1.9");

                                } else if (selectedCount == 3) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0,1.9,1.8");

                                } else if (selectedCount == 4) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0,1.9,1.8,1.7");

                                } else if (selectedCount == 5) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0,1.9,1.8,1.7,1.6");

                                } else if (selectedCount == 6) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0,1.9,1.8,1.7,1.6,1.5");

                                } else if (selectedCount == 7) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0,1.9,1.8,1.7,1.6,1.5,1.4");

                                } else if (selectedCount == 8) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0,1.9,1.8,1.7,1.6,1.5,1.4,1.3");

                                } else if (selectedCount == 9) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0,1.9,1.8,1.7,1.6,1.5,1.4,1.3,1.2");

                                } else if (selectedCount == 10) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0,1.9,1.8,1.7,1.6,1.5,1.4,1.3,1.2,1.1");

                                } else if (selectedCount == 11) {
                                    CallPlayerParticipateApi(String.valueOf(selectedIds), "2.0,1.9,1.8,1.7,1.6,1.5,1.4,1.3,1.2,1.1,1.01");

                                }
                            }
                            else {
                                showToast("No Selection");
                            }
                        });
                        //loop for booster views
                        View[] boosters = {booster1, booster2, booster3,
                                booster4, booster5, booster6,
                                booster7, booster8, booster9,
                                booster10, booster11};

                        // Shows the first min(size, 11) badges and hides the rest. Seven players
                        // show booster1 to booster7; twelve or more show all eleven.
                        for (int i = 0; i < boosters.length; i++) {
                            if (i < scrollPosition) {
                                boosters[i].setVisibility(View.VISIBLE);
                            } else {
                                boosters[i].setVisibility(View.GONE);
                            }
                        }
                        // drag drop
                        adapterPlayerPreview.setDragListener(new AdapterPlayerPreview2.OnStartDragListener() {
                            @Override
                            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                                // The drag helper field is read when a drag starts, so this uses
                                // the helper attached below even though the listener is set first.
                                mItemTouchHelper.startDrag(viewHolder);
                            }
                        });
                        // onResume reloads the list each time, so the helper bound to the previous
                        // adapter is detached first; otherwise two helpers would handle touches on
                        // the same list.
                        if (mItemTouchHelper != null) {
                            mItemTouchHelper.attachToRecyclerView(null);
                        }
                        // DragItemTouchHelper is given the new adapter, so drag moves are applied
                        // to the list currently shown.
                        DragItemTouchHelper dragItemTouchHelper = new DragItemTouchHelper(adapterPlayerPreview);
                        mItemTouchHelper = new ItemTouchHelper(dragItemTouchHelper);
                        mItemTouchHelper.attachToRecyclerView(recyclerView);
                    } else {
                        // The request worked but the status was not 200, so the in-page error
                        // layout is shown instead of the list.
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No result found...");
                        errorMessage.setText("Teams are unavailable! Please refresh the page and try again.");
                        idPBLoading.setVisibility(View.GONE);
                    }
                } else {
                    // Drops the banner in, then a posted Runnable hides it after 4000 ms; a second
                    // failure within that time posts another hide.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(PlayerListBooster.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            // Network or parsing failures show the same banner text as an HTTP error from this
            // request.
            @Override
            public void onFailure(Call<ModelPlayerPreview> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(PlayerListBooster.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    //create team
    private void CallPlayerParticipateApi(String ParticipantUser, String booster) {
        // Drops the last character, the trailing comma, so "12,34," becomes "12,34". The caller
        // passes at least one id followed by a comma, which keeps the string long enough.
        String dataPlayer = ParticipantUser.substring(0, ParticipantUser.length() - 1);
        Call<ModelPlayerPreview> call = APIClient
                .getInstance()
                .getApi()
                .playerPreviewBooster(str_userId, str_contestId, str_fixtureId, dataPlayer, booster,str_contestInviter);
        call.enqueue(new Callback<ModelPlayerPreview>() {
            @Override
            public void onResponse(Call<ModelPlayerPreview> call, Response<ModelPlayerPreview> response) {
                // Only a successful HTTP reply with a body is checked for status; any other reply
                // shows the no-server-response banner.
                if (response.isSuccessful() && response.body() != null) {
                    ModelPlayerPreview modelActiveContest = response.body();
                    int status = modelActiveContest.getStatus();
                    // Status 200 opens the dialog with a looping success animation; its Okay
                    // button then closes the screen.
                    if (status == 200) {
                        frameAlert.setVisibility(View.VISIBLE);
                        frameIcon.setAnimation(R.raw.success_icon);
                        frameIcon.playAnimation();
                        frameIcon.loop(true);
                        frameTitle.setText("Team Created");
                        frameSubtxt.setText("You joined this contest sucessfully");
                    } else {
                        // A null message becomes an empty string so the equals checks below cannot
                        // throw. Messages are matched exactly and by case, and a message not
                        // listed leaves the screen unchanged.
                        String getMessage = Objects.toString(modelActiveContest.getMessage(), "");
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
                    // Uses the no-server-response text, which differs from the text the
                    // player-list request shows in the same case.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_noserver_response);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(PlayerListBooster.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            // A network failure on create-team shows the same banner as an HTTP error from this
            // request.
            @Override
            public void onFailure(Call<ModelPlayerPreview> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(PlayerListBooster.this, R.color.alertcolor1));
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
     * A short toast in this activity's context; used when create-team is tapped with nothing
     * selected.
     */
    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps a per-day click count. If the stored date equals the server date formatted as
     * year-month-day, the count goes up by one, so a stored 3 becomes 4. On a new day or the first
     * use it starts again, so the stored value becomes 1.
     */
    private void handleButtonClick(Date serverDate) {
        int clickCount = sharedPreferences.getInt(KEY_CLICK_COUNT, 0);
        String lastClickDate = sharedPreferences.getString(KEY_LAST_CLICK_DATE, null);
        String currentDateTime = serverDateFormat.format(serverDate);
        // The stored date is a formatted string, so days are compared as text in the same pattern.
        if (lastClickDate == null || !lastClickDate.equals(currentDateTime)) {
            // Reset the click count for the new date or if not set before
            clickCount = 0;
        }
        // apply() writes the count and date together in one edit, asynchronously, so the pair
        // stays in step.
        clickCount++;
        sharedPreferences.edit()
                .putInt(KEY_CLICK_COUNT, clickCount)
                .putString(KEY_LAST_CLICK_DATE, currentDateTime)
                .apply();
    }

    /**
     * Turns a year-month-day string into a Date at the start of that day.
     */
    private Date getServerDate(String serverDateString) {
        try {
            return serverDateFormat.parse(serverDateString);
        } catch (ParseException e) {
            e.printStackTrace();
            // If the text does not match the pattern, the device's current time is used instead of
            // the server date.
            return new Date();
        }
    }

    /**
     * Used by the points sort. Null, decimal or non-numeric text such as "12.5" returns 0 instead
     * of throwing, so those players sort after any player with positive points.
     */
    private int convertStringToInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
