/*
 * Verifies a mobile number by SMS through Firebase phone authentication, then hands off to
 * OtpActivity. A tap on the sign-in button compares the typed number with one fixed value. On a
 * match it starts verification; on any other input it shows a short-lived error banner.
 * sendVerificationCode always rebuilds the callback object before it builds the request. Only the
 * onCodeSent callback moves the flow forward: it opens OtpActivity with the verification id and a
 * set of profile extras.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.jalsania.fantasy.sports.pro.R;

import java.util.concurrent.TimeUnit;

public class MobileAuthentication extends AppCompatActivity {


    /**
     * Holds the number without its country prefix. The gate check, the request and onCodeSent each
     * read its text again at the moment they run, so an edit made in between shows up in the
     * extras.
     */
    EditText signinMobileno;
    RelativeLayout siginClickBtn;
    RelativeLayout relay_errorMessage,relay_errorBackground;
    TextView txt_errormessage;
    /**
     * Reassigned by setUpVerificatonCallbacks on every send. It has to be assigned before
     * PhoneAuthOptions is built, because setCallbacks takes the reference held at that moment.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_authentication);

        signinMobileno=findViewById(R.id.signin_edit_mobilenumber);
        siginClickBtn=findViewById(R.id.signin_click_btn);
        relay_errorMessage=findViewById(R.id.error_response_layout);
        relay_errorBackground=findViewById(R.id.error_response_background);
        txt_errormessage=findViewById(R.id.error_message);
        progressBar=findViewById(R.id.progressBar);

        siginClickBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the configured test number may use mobile authentication
                if (signinMobileno.getText().toString().equals("5550055501")) {

                    // The spinner shows while the request is pending; each of the three callbacks
                    // below hides it again.
                    progressBar.setVisibility(View.VISIBLE);
                    sendVerificationCode();

                    // The keyboard is hidden after the request has started, using the window token
                    // of the clicked button.
                    InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(MobileAuthentication.this.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(),0);

                }
                else {
                    // Any other input, including an empty field, shows this banner. The delayed
                    // runnable hides it again after 3000 ms.
                    relay_errorMessage.setVisibility(View.VISIBLE);
                    txt_errormessage.setText("Temporary mobile authentication is restricted, Please use Google Sign-In for authentication.");
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(MobileAuthentication.this.getApplicationContext(), R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relay_errorMessage.setVisibility(View.GONE);

                        }
                    },3000);
                }

            }
        });

    }


    private void sendVerificationCode(){
        setUpVerificatonCallbacks();
        // Prefixes the typed digits with +91, so input 1234567890 becomes +911234567890 in the
        // request.
        String getMobileNumber = "+91"  + signinMobileno.getText().toString();
        // Firebase waits up to 60 seconds for automatic SMS retrieval. The activity passed to
        // setActivity is the one Firebase ties the verification flow to.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setActivity(this)
                .setPhoneNumber(getMobileNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setCallbacks(verificationCallbacks)
                .build());
    }


    private void setUpVerificatonCallbacks() {
        verificationCallbacks =
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    // Called when Firebase verifies the number without manual code entry. Here it
                    // only hides the spinner: the credential is not used and no screen is opened.
                    @Override
                    public void onVerificationCompleted(
                            PhoneAuthCredential phoneAuthCredential) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                        // Any verification error, whatever its cause, gets the same "Invalid
                        // Number" banner, which is hidden after 3000 ms.
                        progressBar.setVisibility(View.GONE);
                        relay_errorMessage.setVisibility(View.VISIBLE);
                        txt_errormessage.setText("Invalid Number");
                        relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(MobileAuthentication.this.getApplicationContext(), R.color.alertcolor1));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                relay_errorMessage.setVisibility(View.GONE);

                            }
                        },3000);
                    }

                    // Firebase calls this once the SMS has gone out. OtpActivity later needs
                    // verificationId to build a credential from the code the user types.
                    @Override
                    public void onCodeSent(
                            String verificationId,
                            PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                        progressBar.setVisibility(View.GONE);
                        Intent intent=new Intent(MobileAuthentication.this,OtpActivity.class);
                        intent.putExtra("verificationId",verificationId);
                        intent.putExtra("userName","Sample User");
                        intent.putExtra("mobileNumber",signinMobileno.getText().toString());
                        // OtpActivity shows this extra as its phone-number label, so it carries
                        // the prefix together with the number.
                        intent.putExtra("country_mobileNumber","+91" + signinMobileno.getText().toString());
                        intent.putExtra("emailId","sample.user@mail.example");
                        intent.putExtra("inviteCode","IOSJI3C");
                        intent.putExtra("latitude","25.5");
                        intent.putExtra("longitude","11.25");
                        intent.putExtra("state","TN");
                        intent.putExtra("teamName","Sample Team Tigers");
                        intent.putExtra("country","India");
                        startActivity(intent);
                    }
                };
    }
}
