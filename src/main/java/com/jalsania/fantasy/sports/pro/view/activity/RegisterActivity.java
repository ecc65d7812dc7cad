/*
 * Runs the sign-up screen: it collects a username and team name, gates the submit card behind a
 * ticked checkbox, location permission and GPS state, and posts a registration. A tick
 * re-validates the fields, reads the stored location-denial flag and installs a click handler on
 * btn_click. On the location path the handler goes getLocation, then getCountryAndState or
 * getCountryAndStateFailure, then CallCheckRegisterApi; on the denied path it calls
 * CallCheckRegisterApi at once with blank coordinates. The permission launcher records a refusal
 * in the "LocationDenied" preferences, and a successful registration clears it. Both handlers
 * share doneButtonClickTime for tap throttling, and str_deviceId is computed once in onCreate.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * btn_click and btn_unclick are always switched as a pair, one made visible and the other gone, so
 * only one submit card shows at a time.
 */
public class RegisterActivity extends AppCompatActivity {
    EditText edt_email, edt_username, edt_teamname, edt_invitecode;
    TextView txttermsCondition, txtIntcode, txt_locationtitle, txt_cancellocation, txt_allowlocation;
    CheckBox checkbox_signup;
    /**
     * str_locationDenied is re-read from preferences on every checkbox change. An empty value
     * means no refusal is recorded; "1" means the user refused location before.
     */
    String str_emailId,str_userName, str_refferalCode,str_deviceId,str_locationDenied;
    TextInputLayout layout_signup_invitecode;
    CardView btn_unclick, btn_click;
    LinearLayout pageBack;
    SharedPreferences sharedPreferencesDenied;
    FrameLayout alert_authalreadyreg,frmlay_alertlocation;
    /**
     * Holds HTML markup, so onCreate renders it through Html.fromHtml to make the bold tag take
     * effect.
     */
    String locationalertTitle = "Allow <b>Prime11</b> to access your location while you use the app?";
    ImageView img_errorclose;
    RelativeLayout alert_authalreadyreg_okay,relay_errorBackground;
    RelativeLayout relay_errorMessage;
    TextView txt_errormessage;
    Animation slideDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(RegisterActivity.this,R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Computed once per screen and sent unchanged with every registration attempt. It is null
        // when the DRM query fails.
        str_deviceId = getUniqueID();
        // This is the same preference store that a successful registration writes and the "already
        // registered" okay button blanks.
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(RegisterActivity.this, "SaveUserPreferences");
        str_emailId = userPrefs.getStringPreference( "emailid");
        str_userName = userPrefs.getStringPreference( "username");
        Intent intent = getIntent();
        if (intent != null) {

            // Null when the extra is absent, in which case the invite field is left empty.
            str_refferalCode = intent.getStringExtra("playstore_invite");
        }
        pageBack = findViewById(R.id.back_arrow);
        txttermsCondition = findViewById(R.id.txt_trmcond);
        txtIntcode = findViewById(R.id.txt_invitecode);
        layout_signup_invitecode = findViewById(R.id.layout_signup_invitecode);
        edt_email = findViewById(R.id.edit_email);
        edt_username = findViewById(R.id.edit_username);
        edt_teamname = findViewById(R.id.edit_teamname);
        edt_invitecode = findViewById(R.id.signup_edit_invitecode);
        if (str_refferalCode != null) {
            edt_invitecode.setText(str_refferalCode);
        }
        checkbox_signup = findViewById(R.id.signup_ageverify_checkbox);
        btn_unclick = findViewById(R.id.signup_unclick_btn);
        btn_click = findViewById(R.id.signup_click_btn);
        frmlay_alertlocation = findViewById(R.id.alert_location);
        txt_locationtitle = findViewById(R.id.location_alert_title);
        txt_cancellocation = findViewById(R.id.cancelPermission);
        txt_allowlocation = findViewById(R.id.allowPermission);
        alert_authalreadyreg = findViewById(R.id.alert_useralready);
        relay_errorMessage = findViewById(R.id.error_response_layout);
        // One loaded animation is reused each time the error banner is shown.
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        relay_errorBackground = findViewById(R.id.error_response_background);
        txt_errormessage = findViewById(R.id.error_message);
        img_errorclose = findViewById(R.id.error_close);
        img_errorclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relay_errorMessage.setVisibility(View.GONE);
            }
        });
        alert_authalreadyreg_okay = findViewById(R.id.okay_alert);
        // Overwrites the stored user keys with empty strings so the next screen starts without a
        // remembered user, then opens AuthenticationActivity.
        alert_authalreadyreg_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert_authalreadyreg.setVisibility(View.GONE);
                Map<String, String> data = new HashMap<>();
                data.put("userid", "");
                data.put("emailid", "");
                data.put("country", "");
                data.put("inviteCode", "");
                SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(RegisterActivity.this, "SaveUserPreferences");
                userPrefs.setStringPreferences(data);
                Intent intent = new Intent(getApplicationContext(),AuthenticationActivity.class);
                startActivity(intent);
            }
        });

        edt_email.setText(str_emailId);
        edt_username.setText(str_userName);

        // Colour and bold spans cover the whole text from 0 to its length. The underline comes
        // from the paint flag, not from a span.
        SpannableString spannableString = new SpannableString("T&C");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2196F3")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txttermsCondition.setPaintFlags(txttermsCondition.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txttermsCondition.setText(spannableString);

        SpannableString inviteCode = new SpannableString("Have an Invite Code");
        inviteCode.setSpan(new ForegroundColorSpan(Color.parseColor("#873e23")), 0, inviteCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        inviteCode.setSpan(new StyleSpan(Typeface.NORMAL), 0, inviteCode.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtIntcode.setPaintFlags(txtIntcode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtIntcode.setText(inviteCode);

        // Only shows a toast. The system back gesture is handled separately by the callback
        // registered at the end of onCreate.
        pageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),"Back",Toast.LENGTH_SHORT).show();
            }
        });

        // Reveals the invite field in place of the link. The field is already visible with text
        // when a referral code came in the intent only if the layout shows it, since this click is
        // the only code that changes its visibility.
        txtIntcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtIntcode.setVisibility(View.GONE);
                layout_signup_invitecode.setVisibility(View.VISIBLE);
            }
        });

        // Reacts only when the field becomes empty. Typing text back never re-enables submit; the
        // user must tick the checkbox again.
        edt_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int txt_size = s.length();
                if (txt_size == 0) {
                    // If the box was ticked, this fires the checkbox listener with isChecked
                    // false. That listener sees the empty username and sets the same error again.
                    checkbox_signup.setChecked(false);
                    edt_username.setError("Enter username");
                    btn_click.setVisibility(View.GONE);
                    btn_unclick.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirrors the username watcher for the team name field.
        edt_teamname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int txt_size = s.length();
                if (txt_size == 0) {
                    checkbox_signup.setChecked(false);
                    edt_teamname.setError("Enter teamname");
                    btn_click.setVisibility(View.GONE);
                    btn_unclick.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The checkbox is the gate for submission. Its checks run in a fixed order: empty
        // username, empty team name, recorded denial, permissions, then the new checked state.
        // Only the first failing check acts.
        checkbox_signup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Read on every toggle, so a denial written by the permission callback takes
                // effect on the next change.
                sharedPreferencesDenied = getSharedPreferences("LocationDenied", MODE_PRIVATE);
                str_locationDenied = sharedPreferencesDenied.getString("denied", "");
                if (edt_username.getText().toString().isEmpty()) {
                    checkbox_signup.setChecked(false);
                    edt_username.setError("Enter username");
                } else if (edt_teamname.getText().toString().isEmpty()) {
                    checkbox_signup.setChecked(false);
                    edt_teamname.setError("Enter teamname");
                } else {
                    // An empty flag takes the location path. Any recorded denial takes the else
                    // branch, which registers without coordinates.
                    if (str_locationDenied.isEmpty()) {
                        // Both fine and coarse must be granted here. A partial grant falls through
                        // to a new permission request.
                        if (ContextCompat.checkSelfPermission(RegisterActivity.this, permission.ACCESS_FINE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(RegisterActivity.this, permission.ACCESS_COARSE_LOCATION) ==
                                        PackageManager.PERMISSION_GRANTED) {
                            // Only a tick installs the handler. An untick with permissions granted
                            // just swaps the cards back.
                            if (isChecked) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(buttonView.getWindowToken(), 0);
                                // With GPS off, this opens the system settings and unticks the
                                // box, so the user must tick again after returning to install the
                                // handler.
                                if (!isGPSEnabled()) {
                                    promptForGPS();
                                    checkbox_signup.setChecked(false);
                                    btn_click.setVisibility(View.GONE);
                                    btn_unclick.setVisibility(View.VISIBLE);
                                } else {
                                    btn_click.setVisibility(View.VISIBLE);
                                    btn_unclick.setVisibility(View.GONE);
                                    checkbox_signup.setChecked(true);
                                }
                                // setOnClickListener keeps only the latest listener, so repeated
                                // ticks replace the handler instead of stacking handlers.
                                btn_click.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Ignore repeated taps within one second
                                        if (SystemClock.elapsedRealtime() - doneButtonClickTime < 1000) {
                                            return;
                                        }
                                        // The timestamp is updated only for accepted taps, so the
                                        // one-second window counts from the last accepted tap.
                                        // elapsedRealtime is monotonic, so wall-clock changes do
                                        // not affect it.
                                        doneButtonClickTime = SystemClock.elapsedRealtime();
                                        String str_userName = edt_username.getText().toString();
                                        String str_teamName = edt_teamname.getText().toString();
                                        int userlength = str_userName.length();
                                        int teamlength = str_teamName.length();
                                        // Bounds are inclusive: "abc" (3) is rejected, "abcd" (4)
                                        // passes, and 21 characters are rejected. The username is
                                        // checked first, so at most one error shows per tap.
                                        if (userlength < 4 || userlength > 20) {
                                            edt_username.setError("Username must be between 4 and 20 characters");
                                        } else if (teamlength < 4 || teamlength > 20) {
                                            edt_teamname.setError("Teamname must be between 4 and 20 characters");
                                        } else {
                                            // GPS and permissions are checked again at tap time
                                            // because either may have changed since the box was
                                            // ticked.
                                            if (!isGPSEnabled()) {
                                                promptForGPS();
                                                checkbox_signup.setChecked(false);
                                                btn_click.setVisibility(View.GONE);
                                                btn_unclick.setVisibility(View.VISIBLE);
                                            } else {
                                                if (ContextCompat.checkSelfPermission(RegisterActivity.this, permission.ACCESS_FINE_LOCATION) ==
                                                        PackageManager.PERMISSION_GRANTED &&
                                                        ContextCompat.checkSelfPermission(RegisterActivity.this, permission.ACCESS_COARSE_LOCATION) ==
                                                                PackageManager.PERMISSION_GRANTED) {
                                                    // Asynchronous. The registration call is made later
                                                    // from the location callbacks, not from here.
                                                    getLocation();
                                                } else {
                                                    checkbox_signup.setChecked(false);
                                                    // Unticking before the request means the result
                                                    // handler or a fresh tick decides the next state.
                                                    locationPermissionRequest.launch(new String[]{permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION});
                                                }
                                            }

                                        }
                                    }
                                });
                            } else {
                                // Unticking with permissions granted returns to the disabled card.
                                checkbox_signup.setChecked(false);
                                btn_click.setVisibility(View.GONE);
                                btn_unclick.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Permission is missing, so the box is unticked and both permissions
                            // are requested. locationPermissionRequest handles the answer.
                            checkbox_signup.setChecked(false);
                            locationPermissionRequest.launch(new String[]{permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION});
                        }
                    } else {
                        // Location was denied earlier: register without coordinates
                        btn_click.setVisibility(View.VISIBLE);
                        btn_unclick.setVisibility(View.GONE);
                        // This branch runs whether the box was ticked or unticked, so an untick is
                        // turned back into a tick. The nested listener call sees the box already
                        // ticked, and its own setChecked(true) changes nothing, which ends the
                        // recursion.
                        checkbox_signup.setChecked(true);
                        btn_click.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shares doneButtonClickTime with the location-path handler, so
                                // taps on either handler count toward the same one-second window.
                                if (SystemClock.elapsedRealtime() - doneButtonClickTime < 1000) {
                                    return;
                                }
                                doneButtonClickTime = SystemClock.elapsedRealtime();
                                String str_userName = edt_username.getText().toString();
                                String str_teamName = edt_teamname.getText().toString();
                                int userlength = str_userName.length();
                                int teamlength = str_teamName.length();
                                if (userlength < 4 || userlength > 20) {
                                    edt_username.setError("Username must be between 4 and 20 characters");
                                } else if (teamlength < 4 || teamlength > 20) {
                                    edt_teamname.setError("Teamname must be between 4 and 20 characters");
                                } else {
                                    // Same placeholder values as getCountryAndStateFailure: empty
                                    // coordinates and state, with the country fixed to "India".
                                    String strlatitude = "";
                                    String strlongitude = "";
                                    String strcountry = "India";
                                    String strstate = "";
                                    // The mobile number is always sent empty. The invite code is
                                    // sent as typed and may be empty.
                                    CallCheckRegisterApi("", edt_username.getText().toString(), edt_email.getText().toString(),
                                            str_deviceId, strstate, strcountry, strlatitude, strlongitude, edt_invitecode.getText().toString(), edt_teamname.getText().toString());
                                }
                            }
                        });
                    }
                }
            }
        });


        // Html.FROM_HTML_MODE_LEGACY requires API 24 or later.
        txt_locationtitle.setText(Html.fromHtml(locationalertTitle, Html.FROM_HTML_MODE_LEGACY));
        txt_cancellocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing the alert also unticks the box, so submission stays disabled.
                checkbox_signup.setChecked(false);
                frmlay_alertlocation.setVisibility(View.GONE);
            }
        });
        // From Android Q on, the button label and its action both point to the app settings screen
        // instead of asking for permission in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            txt_allowlocation.setText("Go to Setting");
        } else {
            txt_allowlocation.setText("Allow");
        }
        txt_allowlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    checkbox_signup.setChecked(false);
                    // Opens this app's details page in system settings. The result is not awaited;
                    // the user returns and ticks again.
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + getPackageName()));
                    startActivity(i);
                } else {
                    locationPermissionRequest.launch(new String[]{permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION});
                }
                frmlay_alertlocation.setVisibility(View.GONE);
            }
        });
        // finishAffinity closes this activity and those below it in the same task with the same
        // affinity, so back leaves the flow instead of returning to an earlier screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. getOrDefault yields false for a permission missing from
     * the result map.
     */
    ActivityResultLauncher<String[]> locationPermissionRequest = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                Boolean fineLocationGranted = result.getOrDefault(
                        permission.ACCESS_FINE_LOCATION, false);
                Boolean coarseLocationGranted = result.getOrDefault(permission.ACCESS_COARSE_LOCATION, false);
                // Either grant only prompts for GPS if it is off. Registration is not started
                // here; the user ticks and taps again.
                if (fineLocationGranted != null && fineLocationGranted) {
                    if (!isGPSEnabled()) {
                        promptForGPS();
                    }
                } else if (coarseLocationGranted != null && coarseLocationGranted) {
                    if (!isGPSEnabled()) {
                        promptForGPS();
                    }
                } else {
                    // The refusal persists across app launches until a successful registration
                    // writes the flag back to empty.
                    sharedPreferencesDenied = getSharedPreferences("LocationDenied", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferencesDenied.edit();
                    editor.putString("denied", "1");
                    editor.apply();
                    btn_click.setVisibility(View.VISIBLE);
                    btn_unclick.setVisibility(View.GONE);
                    // Both request sites untick the box first, so this tick fires the checkbox
                    // listener. The listener now reads "1" and installs the handler that registers
                    // without coordinates.
                    checkbox_signup.setChecked(true);
                }
            }
    );

    /**
     * Only the GPS provider is consulted, so a device with network-only location counts as off.
     */
    private boolean isGPSEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Checks GPS again so a caller reaching here after the user turned it on does not open
     * settings for nothing.
     */
    private void promptForGPS() {
        if (!isGPSEnabled()) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
    }

    private void getLocation() {
        // getLastLocation returns the cached fix, which may be null when none is cached. That case
        // falls back to registering without coordinates.
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        try {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        if (location != null) {
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            // Geocoding blocks on the network, so it runs off the main thread
                            new Thread(() -> getCountryAndState(latitude, longitude)).start();
                        } else {
                            getCountryAndStateFailure();
                        }
                    })
                    .addOnFailureListener(exception -> {
                        getCountryAndStateFailure();
                        exception.printStackTrace();
                    });
        } catch (SecurityException e) {
            e.printStackTrace();
            getCountryAndStateFailure();
        }
    }

    private void getCountryAndState(double latitude, double longitude) {
        // Uses the device locale, so the country and state names come back in that language.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one result. An empty or null list means no match and falls back. An
            // IOException from a network or service failure falls back too.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String strlatitude = String.valueOf(latitude);
                String strlongitude = String.valueOf(longitude);
                // getCountryName and getAdminArea may return null, and those values are passed to
                // the API unchanged.
                String strcountry = address.getCountryName();
                String strstate = address.getAdminArea();
                CallCheckRegisterApi("", edt_username.getText().toString(), edt_email.getText().toString(),
                        str_deviceId, strstate, strcountry, strlatitude, strlongitude, edt_invitecode.getText().toString(),edt_teamname.getText().toString());
            } else {
                getCountryAndStateFailure();
            }
        } catch (IOException e) {
            e.printStackTrace();
            getCountryAndStateFailure();
        }
    }
    /**
     * Every location failure leads here, so a tap always ends in a registration call with the
     * country fixed to "India" and empty coordinates and state.
     */
    private void getCountryAndStateFailure() {
        String strlatitude = "";
        String strlongitude = "";
        String strcountry = "India";
        String strstate = "";
        CallCheckRegisterApi("", edt_username.getText().toString(), edt_email.getText().toString(),
                str_deviceId, strstate, strcountry, strlatitude, strlongitude, edt_invitecode.getText().toString(), edt_teamname.getText().toString());
    }
    /**
     * The single exit to the server for both the location and no-location paths. Retrofit on
     * Android delivers the enqueue callbacks on the main thread, so they can touch views directly.
     */
    private void CallCheckRegisterApi(String mobileNo, String userName, String emailId,
                                      String deviceId, String state, String country,
                                      String latitude, String longitude, String inviteBy, String teamName) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().registerApi(mobileNo, userName,
                emailId, deviceId, state, country, latitude, longitude, inviteBy, teamName);
        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                // HTTP success alone is not enough; the body's status must be 200 for the user
                // data to be saved.
                if (response.isSuccessful()) {
                    ModelRegistration modelRegistration = response.body();
                    if (modelRegistration.getStatus()==200) {
                        Map<String, String> data = new HashMap<>();
                        data.put("userid", String.valueOf(modelRegistration.getData().getUserId()));
                        data.put("emailid", modelRegistration.getData().getEmailId());
                        data.put("country", modelRegistration.getData().getCountry());
                        data.put("teamName", modelRegistration.getData().getTeamName());
                        data.put("inviteCode",modelRegistration.getData().getInvitationCode());
                        data.put("state",modelRegistration.getData().getState());
                        data.put("country",modelRegistration.getData().getCountry());
                        // Saves to the same store that onCreate reads to prefill the email and
                        // username fields.
                        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(RegisterActivity.this, "SaveUserPreferences");
                        userPrefs.setStringPreferences(data);
                        Context applicationContext = getApplicationContext();
                        Intent intent = new Intent(applicationContext, MainActivity.class);
                        startActivity(intent);
                        // Clearing the flag means the next registration on this device tries
                        // location again.
                        sharedPreferencesDenied = getSharedPreferences("LocationDenied", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferencesDenied.edit();
                        editor.putString("denied","");
                        editor.apply();
                    }else if("User Already Logged in using this device".equals(modelRegistration.getMessage())){
                        alert_authalreadyreg.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The banner slides in and hides itself after 4000 ms; the close icon can hide
                    // it sooner.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_nodata_inapi);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(RegisterActivity.this, R.color.alertcolor1));
                    // The no-argument Handler binds to the current thread's looper, which is the
                    // main thread in this callback.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(Call<ModelRegistration> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(RegisterActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }
    // Device id taken from the Widevine DRM system
    String getUniqueID() {
        // Fixed scheme UUID that selects which DRM system MediaDrm opens.
        final UUID WIDEVINE_UUID = new UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L);
        String widevineId = null;
        try {
            MediaDrm wvDrm = new MediaDrm(WIDEVINE_UUID);
            // Arrays.toString turns the raw bytes into a bracketed decimal list such as "[12, -3,
            // 7]", and that text is the id that gets sent.
            byte[] widevineIdBytes = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            widevineId = Arrays.toString(widevineIdBytes);
        } catch (Exception ignored) {
        }
        // Any exception, including an unsupported scheme, leaves the result null.
        return widevineId;
    }
    /**
     * Starts at 0, so the first tap passes the one-second check once the device has been up longer
     * than a second.
     */
    private long doneButtonClickTime = 0;

}
