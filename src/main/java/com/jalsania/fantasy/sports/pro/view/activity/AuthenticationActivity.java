/*
 * Runs the app's first screen. After the splash it either re-checks a saved account after a delay,
 * or lets the user sign in with Google One Tap or open phone sign-in. Both sign-in paths end in
 * CallCheckRegisterApi, which asks the server whether the email is registered. A known user has
 * their profile written to the "SaveUserPreferences" store and goes to MainActivity. An unknown
 * user has their email and name saved and goes to RegisterActivity, with an invite code taken from
 * the Play install referrer when one can be read. A Firebase Realtime Database value under
 * "console_check" decides whether the phone sign-in option is shown, and its listener is detached
 * in onDestroy.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.AESHelper;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelCheckUser;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.wrapper.CustomContextWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the views and clients that the callbacks below share. The activity finishes itself each
 * time it hands off to MainActivity or RegisterActivity, so back never returns to this screen from
 * there.
 */
public class AuthenticationActivity extends AppCompatActivity {
    RelativeLayout googleSignClick;
    /**
     * Built in onCreate and used twice: googleSignin uses it to start sign-in, and the result
     * callback uses it to read the credential from the returned intent.
     */
    private SignInClient oneTapClient;
    /**
     * Asks for a Google ID token for the server client id stored in resources. With
     * setFilterByAuthorizedAccounts(false), every Google account on the device is offered, not
     * only accounts already used with the app.
     */
    private BeginSignInRequest signUpRequest;
    /**
     * Read from the stored preferences in onCreate. A non-empty email marks a returning user, and
     * the sign-in buttons are skipped.
     */
    String pref_emailid, pref_username;
    /**
     * Created only for unregistered users. It is kept as a field because the setup listener calls
     * getInstallReferrer on this same client.
     */
    InstallReferrerClient referrerClient;
    ImageView img_errorclose, splashImg;
    RelativeLayout relay_errorMessage, relay_errorBackground;
    TextView txt_errormessage;
    ProgressBar authProgress;
    Animation slideDown;
    String referrer = "";
    LinearLayout authLayout;
    /**
     * Points to the store named "ContestJoinCount". It is written only after a fresh Google
     * sign-in, to reset the last contest join record.
     */
    SharedPreferences sharedPreferencesCounDown;
    FirebaseAuth firebaseAuth;
    RelativeLayout layoutPhoneauth;
    /**
     * Holds the text of the "verify" child of "console_check". Only the value "1" shows the phone
     * sign-in layout.
     */
    String firebase_success;
    /**
     * Kept together with consoleListener so that onDestroy can detach exactly the listener that
     * onCreate attached.
     */
    private DatabaseReference consoleRef;
    private ValueEventListener consoleListener;


    /**
     * Wires up the views, builds the One Tap request, picks the start path from the stored email,
     * and starts listening to the console_check flag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keep-on-screen condition always returns false, so the system splash is not held past
        // the first frame.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_authentication);
        splashScreen.setKeepOnScreenCondition(() -> false);

        splashImg = findViewById(R.id.splash_img);
        googleSignClick = findViewById(R.id.layout_gsiginauth);
        authProgress = findViewById(R.id.progressbar_auth);
        authLayout = findViewById(R.id.layout_auth);
        layoutPhoneauth = findViewById(R.id.layout_phauth);
        relay_errorMessage = findViewById(R.id.error_response_layout);

        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        relay_errorBackground = findViewById(R.id.error_response_background);
        txt_errormessage = findViewById(R.id.error_message);
        img_errorclose = findViewById(R.id.error_close);
        // Lets the user dismiss the error banner before its 4000 ms auto-hide runs.
        img_errorclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relay_errorMessage.setVisibility(View.GONE);
            }
        });


        oneTapClient = Identity.getSignInClient(this);
        signUpRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getString(R.string.default_web_client_id))
                        .setFilterByAuthorizedAccounts(false).build()).build();

        HashMap<String, String> stringHashMap = new HashMap<>();
        // CallCheckRegisterApi writes to the same preference file name, so what it saves after a
        // check is what this read finds on the next launch.
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(AuthenticationActivity.this, "SaveUserPreferences");

        pref_emailid = userPrefs.getStringPreference("emailid");
        pref_username = userPrefs.getStringPreference("username");


        // With a saved email, the sign-in layout is hidden and, after 4000 ms, the saved email and
        // name are checked with login type "0". That type leaves the contest countdown store
        // untouched. A null or empty email shows the sign-in buttons instead.
        if (pref_emailid != null && !pref_emailid.isEmpty()) {
            authLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CallCheckRegisterApi(pref_emailid, pref_username, "0");
                }
            }, 4000);
        } else {
            authLayout.setVisibility(View.VISIBLE);
        }

        // Hides the button and shows the progress bar before starting One Tap. Every failure path
        // below reverses this so the button can be tapped again.
        googleSignClick.setOnClickListener((v) -> {
            authProgress.setVisibility(View.VISIBLE);
            googleSignClick.setVisibility(View.GONE);
            googleSignin();
        });

        // Back on this screen closes the whole task with finishAffinity instead of returning to an
        // earlier activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference("console_check");
        consoleRef = myRef;
        // addValueEventListener fires once with the current value and again on every change, so
        // the phone option can appear or disappear while the screen is open.
        consoleListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    for (DataSnapshot dss : snapshot.getChildren()) {
                        firebase_success = snapshot.child("verify").getValue().toString();
                        PackageManager packageManager = getPackageManager();
                        try {
                            // getPackageInfo on the app's own package runs before the check. A
                            // NameNotFoundException skips the visibility change and only prints
                            // the stack trace.
                            packageManager.getPackageInfo(getPackageName(), 0);
                            // Only the exact string "1" shows the phone sign-in layout. Any other
                            // value hides it.
                            if (firebase_success.equals("1")) {
                                layoutPhoneauth.setVisibility(View.VISIBLE);

                            } else {
                                layoutPhoneauth.setVisibility(View.GONE);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Failed to read value
                Log.w("MainActivity", "Failed to read value.", error.toException());
            }
        });


        // Opens MobileAuthentication on top of this screen without finishing it, so back from
        // there returns here.
        layoutPhoneauth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), MobileAuthentication.class);
                startActivity(intent);

            }
        });


    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * created, as the Activity Result API requires. googleSignin launches it with the One Tap
     * pending intent.
     */
    ActivityResultLauncher<IntentSenderRequest> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // getSignInCredentialFromIntent throws ApiException when no credential can
                        // be read, for example when the user closes the chooser. The catch hides
                        // the progress bar and shows the button again.
                        SignInCredential credential = oneTapClient.getSignInCredentialFromIntent(result.getData());
                        String idToken = credential.getGoogleIdToken();
                        // With a token present, the account email from getId and the display name
                        // are checked with login type "1", which marks a fresh Google sign-in.
                        if (idToken != null) {
                            String email = credential.getId();
                            String username = credential.getDisplayName();
                            CallCheckRegisterApi(email, username, "1");
                        }
                    } catch (ApiException e) {
                        authProgress.setVisibility(View.GONE);
                        googleSignClick.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                }
            });

    // Google Signin
    private void googleSignin() {
        // beginSignIn returns a pending intent for the account chooser. On success it is wrapped
        // in an IntentSenderRequest and handed to activityResultLauncher. On failure the
        // alert_no_gaccount banner shows for 4000 ms and the sign-in button comes back.
        oneTapClient.beginSignIn(signUpRequest)
                .addOnSuccessListener(this, new OnSuccessListener<BeginSignInResult>() {
                    @Override
                    public void onSuccess(BeginSignInResult result) {
                        IntentSenderRequest intentSenderRequest =
                                new IntentSenderRequest.Builder(result.getPendingIntent().getIntentSender()).build();
                        activityResultLauncher.launch(intentSenderRequest);
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d("TAG", e.getLocalizedMessage());
                        googleSignClick.setVisibility(View.VISIBLE);
                        authProgress.setVisibility(View.GONE);
                        // setAnimation attaches slideDown to the banner so it plays when the view
                        // is next drawn as visible.
                        relay_errorMessage.setAnimation(slideDown);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText(R.string.alert_no_gaccount);
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AuthenticationActivity.this, R.color.alertcolor1));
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
     * Detaching the listener stops later console_check updates from reaching the views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (consoleRef != null && consoleListener != null) {
            consoleRef.removeEventListener(consoleListener);
        }
    }

    /**
     * Sends the user to registration with an empty invite code and finishes this screen, so back
     * does not return to it.
     */
    private void openRegisterWithoutInvite() {
        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
        intent.putExtra("playstore_invite", "");
        startActivity(intent);
        finish();
    }

    /**
     * Every Context this activity uses is first passed through CustomContextWrapper.wrap.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CustomContextWrapper.wrap(newBase));
    }

    // CheckUser Api services
    private void CallCheckRegisterApi(String emailId, String username,String logintype) {
        // Asks the server with checkuserApi whether emailId belongs to a user. logintype "1" comes
        // from a fresh Google sign-in and "0" from the saved-session check in onCreate. A body
        // status of 200 means registered, and any other status starts registration. An HTTP error
        // or a network failure shows a banner and brings back the sign-in button.
        Call<ModelCheckUser> call = APIClient.getInstance().getApi().checkuserApi(emailId);
        call.enqueue(new Callback<ModelCheckUser>() {
            @Override
            public void onResponse(Call<ModelCheckUser> call, Response<ModelCheckUser> response) {
                if (response.isSuccessful()) {
                    ModelCheckUser modelCheckUser = response.body();
                    // The status inside the body decides whether the user exists, not the HTTP
                    // code. The HTTP code only separates this branch from the error banner below.
                    if (modelCheckUser.getStatus() == 200) {
                        // The profile fields returned by the server are saved under these keys in
                        // SaveUserPreferences for the rest of the app to read.
                        Map<String, String> data = new HashMap<>();
                        data.put("userid", modelCheckUser.getData().getUserId());
                        data.put("emailid", modelCheckUser.getData().getEmailId());
                        data.put("country", modelCheckUser.getData().getCountry());
                        data.put("teamName", modelCheckUser.getData().getTeamName());
                        data.put("inviteCode", modelCheckUser.getData().getInvitationCode());
                        data.put("state", modelCheckUser.getData().getState());
                        data.put("country", modelCheckUser.getData().getCountry());
                        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(AuthenticationActivity.this, "SaveUserPreferences");
                        userPrefs.setStringPreferences(data);
                        if (logintype.equals("1")) {
                            // Only for a fresh Google sign-in, the ContestJoinCount store is
                            // reset: lastClickTime becomes the current time, and both the contest
                            // id and the type become "0".
                            long currentTime = System.currentTimeMillis();
                            sharedPreferencesCounDown = getSharedPreferences("ContestJoinCount", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                            editor.putLong("lastClickTime", currentTime);
                            editor.putString("lastClickedContestId", "0");
                            editor.putString("lastClickedType", "0");
                            editor.apply();
                        }
                        // finish removes this screen, so back from MainActivity does not land on
                        // sign-in.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // For an unregistered email, the email and name are saved now. The next
                        // launch then finds a stored email and takes the delayed check path in
                        // onCreate.
                        Map<String, String> data = new HashMap<>();
                        data.put("emailid", emailId);
                        data.put("username", username);
                        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(AuthenticationActivity.this, "SaveUserPreferences");
                        userPrefs.setStringPreferences(data);
                        // The install referrer is read to find an invite code. Each of the three
                        // handled response codes can open RegisterActivity, and only the OK case
                        // can pass an invite code.
                        referrerClient = InstallReferrerClient.newBuilder(AuthenticationActivity.this).build();
                        referrerClient.startConnection(new InstallReferrerStateListener() {
                            @Override
                            public void onInstallReferrerSetupFinished(int responseCode) {
                                switch (responseCode) {
                                    case InstallReferrerClient.InstallReferrerResponse.OK:
                                        // Connection established.
                                        ReferrerDetails response = null;
                                        try {
                                            response = referrerClient.getInstallReferrer();
                                            String referrerUrl = response.getInstallReferrer();
                                            referrer = response.getInstallReferrer();

                                            // Everything after "tracking_id=" up to the end of the
                                            // referrer is the invite value. For example,
                                            // "utm_source=x&tracking_id=ABCDEFGHIJKLM" gives
                                            // "ABCDEFGHIJKLM", which is 13 characters long.
                                            String referralKey = "tracking_id=";
                                            Pattern keyPattern = Pattern.compile(referralKey + "(.*)");
                                            Matcher matcher = keyPattern.matcher(referrerUrl);
                                            // Both the regex find and indexOf locate the first
                                            // occurrence of the key, so the value is always taken
                                            // from that occurrence.
                                            if (matcher.find()) {
                                                int index = referrerUrl.indexOf(referralKey);
                                                if (index != -1) {
                                                    String encryptValue = referrerUrl.substring(index + referralKey.length());
                                                    // Values longer than 13 characters go through
                                                    // decryption. First "_" is turned back into "/" and
                                                    // "@" into "+", then the first 7 characters of the
                                                    // decrypted text become the invite code.
                                                    if (encryptValue.length() > 13) {
                                                        encryptValue = encryptValue.replace("_", "/").replace("@", "+");
                                                        String decryptedString = decryption(encryptValue);
                                                        // decryption returns an empty string when AESHelper
                                                        // throws, and that sends the user on without an
                                                        // invite.
                                                        if (TextUtils.isEmpty(decryptedString)) {
                                                            Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                                            intent.putExtra("playstore_invite", "");
                                                            startActivity(intent);
                                                            finish();
                                                        } else {
                                                            String lenghtReduceInvite = decryptedString.substring(0, 7);
                                                            Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                                            intent.putExtra("playstore_invite", lenghtReduceInvite);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    } else if (encryptValue.length() == 13) {
                                                        String decryptedString = encryptValue;
                                                        if (TextUtils.isEmpty(decryptedString)) {
                                                            Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                                            intent.putExtra("playstore_invite", "");
                                                            startActivity(intent);
                                                            finish();
                                                        } else {
                                                            String lenghtReduceInvite = decryptedString.substring(decryptedString.length() - 7);
                                                            Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                                            intent.putExtra("playstore_invite", lenghtReduceInvite);
                                                            startActivity(intent);
                                                            finish();
                                                        }
                                                    } else {
                                                        // Values shorter than 13 characters carry no invite.
                                                        openRegisterWithoutInvite();
                                                    }
                                                } else {
                                                    Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                                    intent.putExtra("playstore_invite", "");
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            } else {
                                                Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                                intent.putExtra("playstore_invite", "");
                                                startActivity(intent);
                                                finish();
                                            }
                                        } catch (RemoteException e) {
                                            e.printStackTrace();
                                            openRegisterWithoutInvite();
                                        }
                                        break;
                                    // The Play Store app on the device cannot give referrer data.
                                    // The user sees a toast and goes on without an invite.
                                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                        // API not available on the current Play Store app.
                                        Toast.makeText(AuthenticationActivity.this, "Feature not supported..", Toast.LENGTH_SHORT).show();
                                        openRegisterWithoutInvite();
                                        break;
                                    // No connection to the referrer service could be made. The
                                    // user sees a toast and still moves on to registration.
                                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                        // Connection couldn't be established.
                                        Toast.makeText(AuthenticationActivity.this, "Fail to establish connection", Toast.LENGTH_SHORT).show();
                                        openRegisterWithoutInvite();
                                        break;
                                }
                            }

                            // Only a toast is shown here and no navigation happens. Moving on to
                            // registration depends entirely on onInstallReferrerSetupFinished.
                            @Override
                            public void onInstallReferrerServiceDisconnected() {
                                Toast.makeText(AuthenticationActivity.this, "Service disconnected..", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    // An HTTP error response shows the alert_nodata_inapi banner for 4000 ms and
                    // restores the sign-in button so the user can try again.
                    authProgress.setVisibility(View.GONE);
                    googleSignClick.setVisibility(View.VISIBLE);
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(R.string.alert_nodata_inapi);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AuthenticationActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            // A network failure or an unreadable response follows the same banner flow, with the
            // alert_noserver_response text.
            @Override
            public void onFailure(Call<ModelCheckUser> call, Throwable t) {
                authProgress.setVisibility(View.GONE);
                googleSignClick.setVisibility(View.VISIBLE);
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AuthenticationActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    // String Decryption Method
    public String decryption(String strEncryptedText) {
        // Starts empty, so any exception from AESHelper.decrypt with the fixed key yields "",
        // which the referrer code treats as no invite.
        String strDecryptedText = "";
        String key = "AES_KEY_PLACEHOLDER";
        try {
            strDecryptedText = AESHelper.decrypt(strEncryptedText, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDecryptedText;
    }

}
