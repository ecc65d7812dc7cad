/*
 * Lets the signed-in user change their team name. The screen fills its four fields from the
 * "SaveUserPreferences" store and shows the active update button only while the team-name field is
 * non-empty. A click checks the name's length before sending an update request. The request runs
 * asynchronously through Retrofit, and its callback writes the returned team name back to the same
 * store. Every outcome then uses the shared slide-down banner, tinted for success or error, and
 * after 4 seconds the screen either closes on success or just hides the banner. Back press and the
 * back arrow both close with the same slide animation.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelUpdateProfile;
import com.jalsania.fantasy.sports.pro.repository.RepoUpdateProfile;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdateActivity extends AppCompatActivity {

    ImageView imgBackarrow, img_errorclose;
    EditText editTeamName, editEmail, editState, editCountry;
    RelativeLayout profileUpdate, profileUncheck, relay_errorMessage, relay_errorBackground;
    TextView txt_errormessage;
    Animation slideDown;
    /**
     * Values read from preferences in onCreate; str_userId identifies the user in the update
     * request, and the other four only pre-fill the fields.
     */
    String str_userId, str_teamname, str_emailid, str_state, str_country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The status bar is painted black before super.onCreate and before the layout is set.
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_update);

        // Every preference read and write in this class uses a helper bound to the same
        // "SaveUserPreferences" name, so a successful update overwrites the team name loaded here.
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(this, "SaveUserPreferences");

        str_userId = userPrefs.getStringPreference("userid");
        str_teamname = userPrefs.getStringPreference("teamName");
        str_emailid = userPrefs.getStringPreference("emailid");
        str_state = userPrefs.getStringPreference("state");
        str_country = userPrefs.getStringPreference("country");

        // Register the onBackPressed callback
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Finish the activity
                finish(); // Finish the activity

                // Set custom slide-out animation
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right); // Slide out to right
            }
        };
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started; it mirrors the back-arrow click below.
        getOnBackPressedDispatcher().addCallback(this, callback);

        imgBackarrow = findViewById(R.id.img_backarrow);
        editTeamName = findViewById(R.id.edit_teamname);
        editEmail = findViewById(R.id.edit_email);
        editState = findViewById(R.id.edit_state);
        editCountry = findViewById(R.id.edit_country);
        profileUpdate = findViewById(R.id.relay_creatTeam);
        profileUncheck = findViewById(R.id.relay_creatTeamuncheck);

        relay_errorMessage = findViewById(R.id.error_response_layout);
        // Loaded once and reused by every banner display in the response callbacks.
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        relay_errorBackground = findViewById(R.id.error_response_background);
        txt_errormessage = findViewById(R.id.error_message);

        img_errorclose = findViewById(R.id.error_close);

        // Lets the user dismiss the banner before its 4-second timer hides it.
        img_errorclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relay_errorMessage.setVisibility(View.GONE);
            }
        });

        // Pre-filling happens before the text watcher is attached, so this initial setText does
        // not toggle the two buttons; their starting visibility comes from the layout.
        editTeamName.setText(str_teamname);
        editEmail.setText(str_emailid);
        editState.setText(str_state);
        editCountry.setText(str_country);

        imgBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        editTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Check if the length of the text is zero
                if (s.length() == 0) {
                    profileUncheck.setVisibility(View.VISIBLE);
                    profileUpdate.setVisibility(View.GONE);
                } else {
                    profileUncheck.setVisibility(View.GONE);
                    profileUpdate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not used
            }
        });

        profileUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String inputText = editTeamName.getText().toString();
                int length = inputText.length();

                // Length counts UTF-16 chars, bounds inclusive: "Kings" (5) is sent, while "Kin"
                // (3) or a 21-character name gets the inline error and no request.
                if (length >= 4 && length <= 20) {
                    // The team-name text goes in as both the username and the team-name argument
                    // of the request.
                    CallUpdateProfileApi(editTeamName.getText().toString(), editTeamName.getText().toString());
                } else {
                    editTeamName.setError("Name must be between 4 and 20 characters");
                }
            }
        });

    }

    /**
     * Sends the update for str_userId and handles four outcomes: HTTP success with body status
     * 200, HTTP success with a null body or another status, an HTTP error, and a call failure. The
     * last three share the same red banner and timer.
     */
    private void CallUpdateProfileApi(String updateUsername, String updateTeamname) {
        Call<ModelUpdateProfile> call = APIClient.getInstance().getApi().updateProfile(str_userId, updateUsername, updateTeamname);
        call.enqueue(new Callback<ModelUpdateProfile>() {
            @Override
            public void onResponse(Call<ModelUpdateProfile> call, Response<ModelUpdateProfile> response) {
                if (response.isSuccessful()) {
                    ModelUpdateProfile modelUpdateProfile = response.body();

                    // A 2xx HTTP code is not enough: the body's own status field must equal 200,
                    // and a null body falls through to the error banner.
                    if (modelUpdateProfile != null && modelUpdateProfile.getStatus() == 200) {
                        List<RepoUpdateProfile> repoUpdateProfiles = response.body().getData();

                        // A null data list is treated as empty, so nothing is stored but the
                        // success banner still shows and the screen still closes.
                        if (repoUpdateProfiles == null) {
                            repoUpdateProfiles = new ArrayList<>();
                        }

                        // Each copy keeps only the team name; any other fields of the returned
                        // items are dropped.
                        List<RepoUpdateProfile> modifiedList = repoUpdateProfiles.stream().map(item -> new RepoUpdateProfile(item.getTeamName())).collect(Collectors.toList());

                        // Each item writes the same "teamName" key, so with several items the last
                        // one's name is the value that stays stored.
                        for (RepoUpdateProfile item : modifiedList) {
                            Map<String, String> data = new HashMap<>();
                            data.put("teamName", item.getTeamName());

                            SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(ProfileUpdateActivity.this, "SaveUserPreferences");
                            userPrefs.setStringPreferences(data);
                        }

                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText("Your profile updated successfully.");
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(ProfileUpdateActivity.this, R.color.checked));

                        // The success banner stays for 4000 ms, then the activity finishes with
                        // the slide-out transition.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);

                    }

                    else {

                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_something);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(ProfileUpdateActivity.this, R.color.alertcolor1));

                        // On this error path the screen stays open; only the banner is hidden
                        // after 4000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                }

                else {
                    // Non-2xx HTTP replies get the same generic banner as a bad body status.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(ProfileUpdateActivity.this, R.color.alertcolor1));

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelUpdateProfile> call, Throwable t) {
                // Network errors, or errors building the request or converting the response, land
                // here with the same generic banner and timer.
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_something);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(ProfileUpdateActivity.this, R.color.alertcolor1));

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
