package com.jalsania.fantasy.sports.pro.view.activity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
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
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen buys coins from a seller's listing in three steps. First requestBuycoin, then
 * checkrequestBuycoin, then a UPI payment choice. All calls send str_userId together with the
 * listing's listID.
 */
public class AddBalanceActivity extends AppCompatActivity {

    FrameLayout alertCoinFrame;
    CardView alertCoinOkay;
    ImageView alert_close;
    TextView alertCoinTitle, alertCoinsubTxt;
    RelativeLayout relay_errorMessage, relay_errorBackground;
    TextView txt_errormessage;
    Animation slideDown;
    FrameLayout upiAlert;
    FrameLayout step_gpayFrame;
    RelativeLayout gpaybtnClick, axisbtnClick, indusbtnClick;
    TextView upiTitle;
    String str_userId;



    /**
     * This is the first of two calls. requestBuycoin must return status 200 before
     * checkrequestBuycoin runs, and only that second call opens the payment options.
     * CallRequestBuyApi, 2 and 3 are identical except for which check method they chain to.
     */
    private void CallRequestBuyApi(String listID, String sellingCoin, String upiID, String userName) {


        Call<ModelRegistration> call = APIClient.getInstance().getApi().requestBuycoin(str_userId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    // Success here needs both a 2xx HTTP reply and a body status of 200. A 2xx
                    // reply with any other status shows the "seller busy" alert, not the red error
                    // banner.
                    if (modelSellerList.getStatus() == 200) {

                        CallCheckRequestBuyApi(listID, sellingCoin, upiID, userName);

                    }
                    else {

                        alertCoinFrame.setVisibility(View.VISIBLE);
                        alertCoinOkay.setVisibility(View.VISIBLE);
                        alertCoinTitle.setText("Processing....");
                        alert_close.setVisibility(View.GONE);
                        alertCoinsubTxt.setText("Someone trying to buy coins from this seller at present\n* It will be open again within 5 mins \n* You can buy from other seller");

                        // Setting the listener replaces any earlier one, so repeated busy replies
                        // do not stack handlers. alert_close is hidden, so OK is the only way to
                        // close this alert.
                        alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                alertCoinFrame.setVisibility(View.GONE);
                            }
                        });
                    }

                } else {

                    // slideDown is attached before the banner is made visible, so the banner
                    // slides in when it appears.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    // Both error paths use the same banner and tint and differ only in text.
                    // alert_something means the server replied with a non-2xx status.
                    // alert_noserver_response means no reply arrived at all.
                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    // Handler() with no argument binds to the looper of the current thread.
                    // Retrofit on Android runs callbacks on the main thread, so the banner hides
                    // on the UI thread after 4000 ms.
                    new Handler().postDelayed(new Runnable() {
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

                // This runs only when no HTTP reply was received. A reply with an error code goes
                // to onResponse instead.
                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);

                    }
                }, 4000);
            }
        });
    }


    private void CallRequestBuyApi2(String listID, String sellingCoin, String upiID, String userName) {


        Call<ModelRegistration> call = APIClient.getInstance().getApi().requestBuycoin(str_userId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {

                        CallCheckRequestBuyApi2(listID, sellingCoin, upiID, userName);

                    } else {

                        alertCoinFrame.setVisibility(View.VISIBLE);
                        alertCoinOkay.setVisibility(View.VISIBLE);
                        alertCoinTitle.setText("Processing....");
                        alert_close.setVisibility(View.GONE);
                        alertCoinsubTxt.setText("Someone trying to buy coins from this seller at present\n* It will be open again within 5 mins \n* You can buy from other seller");

                        alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                alertCoinFrame.setVisibility(View.GONE);
                            }
                        });
                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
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

                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);

                    }
                }, 4000);
            }
        });
    }


    private void CallRequestBuyApi3(String listID, String sellingCoin, String upiID, String userName) {


        Call<ModelRegistration> call = APIClient.getInstance().getApi().requestBuycoin(str_userId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {

                        CallCheckRequestBuyApi3(listID, sellingCoin, upiID, userName);

                    } else {

                        alertCoinFrame.setVisibility(View.VISIBLE);
                        alertCoinOkay.setVisibility(View.VISIBLE);
                        alertCoinTitle.setText("Processing....");
                        alert_close.setVisibility(View.GONE);
                        alertCoinsubTxt.setText("Someone trying to buy coins from this seller at present\n* It will be open again within 5 mins \n* You can buy from other seller");

                        alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                alertCoinFrame.setVisibility(View.GONE);
                            }
                        });
                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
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

                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
     * This differs from the other request variants only on a non-200 status. Instead of showing
     * the busy alert, it calls CalCancelCoinApiVerify with the same arguments. On 200 it continues
     * to CallCheckRequestBuyApi3.
     */
    private void CallRequestBuyApiVerify(String listID, String sellingCoin, String upiID, String userName) {


        Call<ModelRegistration> call = APIClient.getInstance().getApi().requestBuycoin(str_userId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {

                        CallCheckRequestBuyApi3(listID, sellingCoin, upiID, userName);

                    } else {

                        CalCancelCoinApiVerify(str_userId, listID, sellingCoin, upiID, userName);

                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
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

                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
     * This is the second call of the flow. Status 200 opens the UPI chooser. Any other status
     * shows the same "seller busy" alert as the request step.
     */
    private void CallCheckRequestBuyApi(String listID, String sellingCoin, String upiID, String userName) {


        Call<ModelRegistration> call = APIClient.getInstance().getApi().checkrequestBuycoin(str_userId, listID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {

                        // The payment buttons below get their listeners only at this point, after
                        // the check call succeeds. Each successful check rebinds them, so a tap
                        // always uses the listID, amount, UPI id and name from the latest check.
                        upiAlert.setVisibility(View.VISIBLE);

                        // bckTriggered is set to "1" as soon as the UPI chooser opens, before the
                        // user picks any option, and again on each payment path. Nothing in this
                        // class sets it back.
                        SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                        // apply() updates the in-memory values at once and writes to disk in the
                        // background. A read from the same preference file right afterwards
                        // already sees "1".
                        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                        editorBckClick.putString("bckTriggered","1");
                        editorBckClick.apply();

                        // sellingCoin is shown unchanged as the rupee amount. For example, "50"
                        // becomes "PAY BY UPI (₹50)".
                        upiTitle.setText("PAY BY UPI (\u20B9"+sellingCoin+")");


                        // The Google Pay path starts no payment here. It shows step_gpayFrame and
                        // saves gpay_type "1" and the listing details under saveGpayData. Whatever
                        // reads those keys must use the same preference file and key names.
                        gpaybtnClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                step_gpayFrame.setVisibility(View.VISIBLE);
                                upiAlert.setVisibility(View.GONE);

                                SharedPreferences sharedGpayType = getSharedPreferences("gpayType", Context.MODE_PRIVATE);
                                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editorGType = sharedGpayType.edit();
                                editorGType.putString("gpay_type","1");
                                editorGType.apply();


                                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("saveGpayData", Context.MODE_PRIVATE);
                                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor2 = sharedPreferencesCounDown.edit();
                                editor2.putString("gpay_listId", listID);
                                editor2.putString("gpay_amount", sellingCoin);
                                editor2.putString("gpay_upi", upiID);
                                editor2.putString("gpay_name", userName);
                                // The stored description is lowercase "payment". The axis and
                                // indus paths pass "Payment".
                                editor2.putString("gpay_desc", "payment");
                                editor2.apply();

                                SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                                editorBckClick.putString("bckTriggered","1");
                                editorBckClick.apply();

                            }
                        });

                        // The amount, UPI id and name are the values captured when this check
                        // succeeded, not values read from any input field.
                        axisbtnClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String amount = sellingCoin;
                                String upi = upiID;
                                String name = userName;
                                String desc = "Payment";

                                // desc is a constant and never empty, so in practice only amount,
                                // upi and name decide this check. TextUtils.isEmpty also counts
                                // null as empty, so a null value shows the toast and does not pay.
                                if ((!TextUtils.isEmpty(amount)) && (!TextUtils.isEmpty(upi)) && (!TextUtils.isEmpty(name)) && (!TextUtils.isEmpty(desc))) {

                                    // A new transaction id is generated on every tap that passes
                                    // the check, including repeated taps for the same listing.
                                    String transcId = generateTransactionId();
                                    // The last argument is the only difference between the axis
                                    // path (true) and the indus path (false).
                                    makePayment(amount, upi, name, desc, transcId, true);

                                    SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                                    @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                                    editorBckClick.putString("bckTriggered","1");
                                    editorBckClick.apply();

                                } else {
                                    Toast.makeText(AddBalanceActivity.this, "Please enter all the details.", Toast.LENGTH_SHORT).show();
                                }

                                // The chooser closes whether or not the payment started, so after
                                // the toast the user must run the check again to see the options.
                                upiAlert.setVisibility(View.GONE);

                            }
                        });


                        indusbtnClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String amount = sellingCoin;
                                String upi = upiID;
                                String name = userName;
                                String desc = "Payment";

                                if ((!TextUtils.isEmpty(amount)) && (!TextUtils.isEmpty(upi)) && (!TextUtils.isEmpty(name)) && (!TextUtils.isEmpty(desc))) {

                                    String transcId = generateTransactionId();
                                    makePayment(amount, upi, name, desc, transcId, false);

                                    SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", Context.MODE_PRIVATE);
                                    @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                                    editorBckClick.putString("bckTriggered","1");
                                    editorBckClick.apply();

                                } else {
                                    Toast.makeText(AddBalanceActivity.this, "Please enter all the details.", Toast.LENGTH_SHORT).show();
                                }

                                upiAlert.setVisibility(View.GONE);

                            }
                        });

                    } else {

                        // The busy alert shown here is identical to the one in the request step,
                        // so the user cannot tell which of the two calls refused.
                        alertCoinOkay.setVisibility(View.VISIBLE);
                        alertCoinFrame.setVisibility(View.VISIBLE);
                        alertCoinTitle.setText("Processing....");
                        alert_close.setVisibility(View.GONE);
                        alertCoinsubTxt.setText("Someone trying to buy coins from this seller at present\n* It will be open again within 5 mins \n* You can buy from other seller");

                        alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                alertCoinFrame.setVisibility(View.GONE);
                            }
                        });
                    }

                } else {

                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);

                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    new Handler().postDelayed(new Runnable() {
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

                txt_errormessage.setText(R.string.alert_noserver_response);

                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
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
