package com.jalsania.fantasy.sports.pro.view.activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import java.text.NumberFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBalanceActivity extends AppCompatActivity {

    TextView txt_errormessage;
    RelativeLayout relay_errorMessage, relay_errorBackground;

    Animation slideDown;

    String str_userId;

    FrameLayout alert_GpayFrame, verifyAlert, alertCoinFrame;
    ImageView alert_close;
    private static int G_PAY_REQUEST_CODE = 0;


    CardView alertCoinOkay;
    TextView alertCoinTitle, alertCoinsubTxt,gpayContent;

    public static String formatNumberIndia(double number) {
        Locale indianLocale = new Locale("en", "IN");

        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(number);

        // Remove decimal places if they are zero
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    public static String formatNumberUsa(double number) {
        Locale usaLocale = Locale.US;

        NumberFormat formatter = NumberFormat.getInstance(usaLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        String formattedValue = formatter.format(number);

        // Remove decimal places if they are zero
        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                String transactionResponse = data.getStringExtra("response");
                // Process the transaction response here
                handleUPIResponse(transactionResponse);

            } else {
                // Handle case where payment was not completed successfully

                SharedPreferencesHelper userPref = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");
                String str_listID = userPref.getStringPreference("listID");

                CalCancelCoinApi(str_userId, str_listID);

                alertCoinOkay.setVisibility(View.VISIBLE);

                alertCoinFrame.setVisibility(View.VISIBLE);
                alertCoinTitle.setText("Transaction Failed");
                alertCoinsubTxt.setText("Your transaction has either failed or was cancelled.");
                alertCoinOkay.setCardBackgroundColor(Color.parseColor("#1C1C1C"));
                alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertCoinFrame.setVisibility(View.GONE);

                    }
                });
            }
        }

        if (requestCode == G_PAY_REQUEST_CODE) {

            if (resultCode == RESULT_OK && data != null) {
                // Google Pay payment successful
                Toast.makeText(getApplicationContext(), "Transaction Success", Toast.LENGTH_SHORT).show();
            } else {

                SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", MODE_PRIVATE);
                final SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                editorBckClick.putString("bckTriggered", "1");
                editorBckClick.apply();

                alert_GpayFrame.setVisibility(View.VISIBLE);


                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("gpayPayment", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = sharedPreferencesCounDown.edit();
                editor3.putString("gpaylist", String.valueOf(G_PAY_REQUEST_CODE));
                editor3.apply();


            }
        }
    }

    private void handleUPIResponse(String response) {
        String status = "";
        String approvalRefNo = "";

        // Parse the response
        String[] responseArray = (response == null ? "discard" : response).split("&");
        for (String equalStr : responseArray) {
            String[] pair = equalStr.split("=");
            if (pair.length >= 2) {
                if (pair[0].equalsIgnoreCase("Status")) {
                    status = pair[1];
                } else if (pair[0].equalsIgnoreCase("txnRef")) {
                    approvalRefNo = pair[1];
                }
            }
        }

        // Handle the status
        if (status.equalsIgnoreCase("SUCCESS")) {

            alertCoinOkay.setVisibility(View.VISIBLE);

            alertCoinFrame.setVisibility(View.VISIBLE);
            alertCoinTitle.setText("Transaction Success");
            alertCoinsubTxt.setText("Your wallet balance has been updated successfully.");
            alertCoinOkay.setCardBackgroundColor(Color.parseColor("#1C1C1C"));
            alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SharedPreferencesHelper userPref = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");

                    String str_sellerID = userPref.getStringPreference("sellerID");
                    String str_buyingCoin = userPref.getStringPreference("buyingCoin");
                    String str_listID = userPref.getStringPreference("listID");


                    if (str_listID != null) {

                        alert_GpayFrame.setVisibility(View.GONE);

                        CallBuyCoinApi2(str_sellerID, str_buyingCoin, str_listID);
                    }
                    alertCoinFrame.setVisibility(View.GONE);
                }
            });

            alert_close.setVisibility(View.GONE);

        } else {
            // Handle payment failure here

            SharedPreferencesHelper userPref = new SharedPreferencesHelper(AddBalanceActivity.this, "buycoinData");
            String str_listID = userPref.getStringPreference("listID");


            CalCancelCoinApi(str_userId, str_listID);

            alertCoinOkay.setVisibility(View.VISIBLE);

            alertCoinFrame.setVisibility(View.VISIBLE);
            alertCoinTitle.setText("Transaction Failed");
            alertCoinsubTxt.setText("Your transaction has either failed or was cancelled.");
            alertCoinOkay.setCardBackgroundColor(Color.parseColor("#1C1C1C"));
            alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertCoinFrame.setVisibility(View.GONE);

                }
            });


        }
    }

    private void CalCancelCoinApi(String buyerId, String listID) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().cancelRequest(buyerId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {


                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(getString(R.string.alert_something));

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                    android.os.Handler slideHandler = new Handler();
                    slideHandler.postDelayed(new Runnable() {
                        @Override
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

                txt_errormessage.setText(getString(R.string.alert_noserver_response));

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                android.os.Handler slideHandler = new Handler();
                slideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    private void CalCancelCoinApiVerify(String buyerId, String listID, String sellingCoin, String upiID, String userName) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().cancelRequest(buyerId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {

                    CallRequestBuyApiVerify(listID, sellingCoin, upiID, userName);

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(getString(R.string.alert_something));

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                    android.os.Handler slideHandler = new Handler();
                    slideHandler.postDelayed(new Runnable() {
                        @Override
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

                txt_errormessage.setText(getString(R.string.alert_noserver_response));

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                android.os.Handler slideHandler = new Handler();
                slideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    private void CalCancelCoinApi2(String buyerId, String listID) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().cancelRequest(buyerId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {

                    SharedPreferences sharedPreferencesCounDown = getSharedPreferences("gpayPayment", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                    editor.putString("gpaylist", "");
                    editor.apply();

                    CallSellerListLimitApi();
                    CallCheckMyProfileApi(str_userId);
                    checkFields();


                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(getString(R.string.alert_something));

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                    android.os.Handler slideHandler = new Handler();
                    slideHandler.postDelayed(new Runnable() {
                        @Override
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

                txt_errormessage.setText(getString(R.string.alert_noserver_response));

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                android.os.Handler slideHandler = new Handler();
                slideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    private void CallBuyCoinApi(String sellerId, String buyingCoin, String listID) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().buyCoin(str_userId, sellerId, buyingCoin, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {
                    ModelRegistration modelSellerList = response.body();
                    if (modelSellerList.getStatus() == 200) {

                        CallSellerListLimitApi();
                        CallCheckMyProfileApi(str_userId);
                        CalCancelCoinApi(str_userId, listID);

                        verifyAlert.setVisibility(View.GONE);
                        alert_GpayFrame.setVisibility(View.GONE);
                        checkFields();

                        SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                        editor.putString("sellerID", "");
                        editor.putString("buyingCoin", "");
                        editor.putString("listID", "");
                        editor.apply();

                        alertCoinOkay.setVisibility(View.VISIBLE);

                        alertCoinFrame.setVisibility(View.VISIBLE);
                        alertCoinTitle.setText("Transaction Success");
                        alertCoinsubTxt.setText("Your wallet balance has been updated successfully.");
                        alertCoinOkay.setCardBackgroundColor(Color.parseColor("#1C1C1C"));
                        alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                alert_GpayFrame.setVisibility(View.GONE);

                                alertCoinFrame.setVisibility(View.GONE);
                            }
                        });

                        alert_close.setVisibility(View.GONE);


                    } else {
                        alert_GpayFrame.setVisibility(View.GONE);
                        alertCoinFrame.setVisibility(View.VISIBLE);

                        alertCoinOkay.setVisibility(View.VISIBLE);
                        alertCoinTitle.setText("Processing....");

                        alert_close.setVisibility(View.GONE);

                        alertCoinsubTxt.setText("Someone trying to buy coins from this seller at present\n* It will be open again within 5 mins \n* You can buy from other seller");
                        alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertCoinFrame.setVisibility(View.GONE);

                            }
                        });
                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(getString(R.string.alert_something));

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                    android.os.Handler slideHandler = new Handler();
                    slideHandler.postDelayed(new Runnable() {
                        @Override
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

                txt_errormessage.setText(getString(R.string.alert_noserver_response));

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                android.os.Handler slideHandler = new Handler();
                slideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    private void CallBuyCoinApi2(String sellerId, String buyingCoin, String listID) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().buyCoin(str_userId, sellerId, buyingCoin, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {
                    ModelRegistration modelSellerList = response.body();
                    if (modelSellerList.getStatus() == 200) {

                        CallSellerListLimitApi();
                        CallCheckMyProfileApi(str_userId);
                        CalCancelCoinApi(str_userId, listID);

                        verifyAlert.setVisibility(View.GONE);
                        alert_GpayFrame.setVisibility(View.GONE);
                        checkFields();

                        SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                        editor.putString("sellerID", "");
                        editor.putString("buyingCoin", "");
                        editor.putString("listID", "");
                        editor.apply();


                    } else {

                        alert_GpayFrame.setVisibility(View.GONE);
                        alertCoinFrame.setVisibility(View.VISIBLE);

                        alertCoinOkay.setVisibility(View.VISIBLE);
                        alertCoinTitle.setText("Processing....");

                        alert_close.setVisibility(View.GONE);

                        alertCoinsubTxt.setText("Someone trying to buy coins from this seller at present\n* It will be open again within 5 mins \n* You can buy from other seller");
                        alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertCoinFrame.setVisibility(View.GONE);

                            }
                        });

                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(getString(R.string.alert_something));

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                    android.os.Handler slideHandler = new Handler();
                    slideHandler.postDelayed(new Runnable() {
                        @Override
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

                txt_errormessage.setText(getString(R.string.alert_noserver_response));

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));

                android.os.Handler slideHandler = new Handler();
                slideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });
    }

    ImageView imageView;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIncomingImage(intent);
    }

    private void handleIncomingImage(Intent intent) {
        if (Intent.ACTION_SEND.equals(intent.getAction()) && intent.getType() != null) {
            if (intent.getType().startsWith("image/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    imageView.setImageURI(imageUri);
                    // Only screenshots shared from Google Pay are read by text recognition
                    String sourceApp = getSourceApp(getIntent());
                    if (sourceApp != null) {
                        if (sourceApp.equals("com.google.android.apps.nbu.paisa.user")) {
                            verifyAlert.setVisibility(View.VISIBLE);
                            recognizeTextFromImage(imageUri);
                        } else {
                            verifyAlert.setVisibility(View.GONE);
                            gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                            alert_GpayFrame.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

}
