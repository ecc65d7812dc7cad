/*
 * Takes the SMS code for phone sign-in and completes it with Firebase. onCreate reads the
 * verification id and the other extras sent by MobileAuthentication. It shows the prefixed number,
 * focuses the OTP field and opens the keyboard. Once all digits are entered, verifyOtp builds a
 * PhoneAuthCredential and signInWithPhoneAuthCredential signs in asynchronously. Success writes a
 * fixed set of user preferences and replaces this screen with MainActivity. Failure clears the
 * code and shows a banner for two seconds.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.android.volley.RequestQueue;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.otpview.OTPListener;
import com.otpview.OTPTextView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;

public class OtpActivity extends AppCompatActivity {

    OTPTextView otp_textView;
    TextView txt_mobileNumber,txt_resendOtp;
    ImageView img_backArrow;
    private long doneButtonClickTime = 0;
    FirebaseAuth firebaseAuth;
    RelativeLayout relay_errorMessage,relay_errorBackground;
    RelativeLayout relay_parentLayout,okay_alert;
    String str_verificationId,str_mobileNumber,str_countrymobileNumber;
    String str_userImage,str_userName,str_emialId,str_inviteCode,str_latitude,str_longitude,str_state,str_country,str_teamName,str_imei;
    TextView txt_errormessage;
    ProgressBar progressBar,loadingViewResend;
    PhoneAuthCredential credential;
    Intent intent;
    FrameLayout alert_useralready;

    private RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_otp);

        // All values come from the launching intent. verificationId must be present, because
        // verifyOtp builds the credential from it.
        intent=getIntent();
        str_verificationId=intent.getStringExtra("verificationId");

        str_mobileNumber=intent.getStringExtra("mobileNumber");
        str_countrymobileNumber=intent.getStringExtra("country_mobileNumber");
        str_userImage=intent.getStringExtra("userImage");
        str_userName=intent.getStringExtra("userName");
        str_emialId=intent.getStringExtra("emailId");
        str_inviteCode=intent.getStringExtra("inviteCode");
        str_latitude=intent.getStringExtra("latitude");
        str_longitude=intent.getStringExtra("longitude");
        str_state=intent.getStringExtra("state");
        str_country=intent.getStringExtra("country");
        str_teamName=intent.getStringExtra("teamName");

        firebaseAuth=FirebaseAuth.getInstance();

        otp_textView=findViewById(R.id.edit_otpView);
        txt_resendOtp=findViewById(R.id.text_resent_otp);
        txt_mobileNumber=findViewById(R.id.text_mobileNumber);
        img_backArrow=findViewById(R.id.back_arrow);
        relay_parentLayout=findViewById(R.id.relative_parentLayout);
        progressBar=findViewById(R.id.progressBar);
        relay_errorMessage=findViewById(R.id.error_response_layout);
        relay_errorBackground=findViewById(R.id.error_response_background);
        txt_errormessage=findViewById(R.id.error_message);
        loadingViewResend=findViewById(R.id.loadingView_resend);
        alert_useralready=findViewById(R.id.alert_useralready);
        okay_alert=findViewById(R.id.okay_alert);


        // Focus has to be on the OTP view before the insets controller, tied to that view, shows
        // the IME, so that the keyboard opens ready for typing.
        otp_textView.requestFocus();
        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(getWindow(), otp_textView);
        windowInsetsControllerCompat.show(WindowInsetsCompat.Type.ime());
        // Shows the "country_mobileNumber" extra, the number with its country prefix.
        txt_mobileNumber.setText(str_countrymobileNumber);
        otp_textView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {

            }

            // The OTP view calls this once every digit box is filled. The full code is passed in
            // as a string.
            @Override
            public void onOTPComplete(String otp) {
                // The spinner shows until the sign-in callback hides it on failure. On success the
                // activity finishes instead.
                progressBar.setVisibility(View.VISIBLE);
                verifyOtp(str_verificationId,otp);
                // The keyboard is closed using the parent layout's window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(OtpActivity.this.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(relay_parentLayout.getApplicationWindowToken(), 0);
            }
        });

        img_backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // System back and the arrow both just finish, which returns to the number-entry screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);


    }

/**
 * Builds a credential from the id received when the SMS was sent and the code the user typed. The
 * code is checked only when Firebase processes the sign-in.
 */
private void verifyOtp(String verificationId, String otp) {
    credential = PhoneAuthProvider.getCredential(verificationId, otp);
    signInWithPhoneAuthCredential(credential);
}
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // The sign-in runs asynchronously, and the listener receives the outcome later.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                // On success, six fixed key-value pairs are written to the "SaveUserPreferences"
                // store through SharedPreferencesHelper before MainActivity starts.
                if (task.isSuccessful()) {
                    Map<String, String> data = new HashMap<>();
                    data.put("userid", "52285");
                    data.put("emailid", "sample.user@mail.example");
                    data.put("country", "India");
                    data.put("teamName", "Sample Team Tigers");
                    data.put("inviteCode", "IOSJI3C");
                    data.put("state", "Tn");
                    SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(OtpActivity.this, "SaveUserPreferences");
                    userPrefs.setStringPreferences(data);
                    Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the OTP screen, so back from MainActivity does not return
                    // to it.
                    finish();
                }
                else {
                    // Clears the entered digits so the user can type a new code, and onOTPComplete
                    // fires again when it is complete.
                    otp_textView.setOTP("");
                    progressBar.setVisibility(View.GONE);
                    String message = "Verification failed , Please try again later.";
                    // A rejected code (FirebaseAuthInvalidCredentialsException) gets the specific
                    // message; any other failure keeps the generic one.
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        message = "Invalid code entered...";
                    }
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText(message);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(OtpActivity.this.getApplicationContext(), R.color.alertcolor1));
                    // The failure banner is hidden after 2000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);
                        }
                    }, 2000);
                }
            }
        });
    }
}
