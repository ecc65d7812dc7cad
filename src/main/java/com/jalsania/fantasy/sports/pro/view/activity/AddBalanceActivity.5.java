package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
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
import androidx.core.content.FileProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for buying coins from a seller listing. A listing is first checked with
 * checkrequestBuycoin. Only a status of 200 in the body opens one of the two step-by-step guides;
 * any other status shows a busy notice.
 */
public class AddBalanceActivity extends AppCompatActivity {

    String str_userId;


    CardView step_gpayClick, step_gpayClick2, alertCoinOkay, alert_installCancel, alert_installDwn;
    ImageView step_gpayImg, step_gpayImg2, alert_close;
    TextView step_gpayTitle, step_gpaytxt, step_gpayBtn, step_gpayTitle2, step_gpaytxt2, step_gpayBtn2,
            alertCoinTitle, alertCoinsubTxt, alert_appinstallTxt, txt_errormessage;
    FrameLayout step_gpayFrame, step_gpayFrame2, alertCoinFrame, alert_appInstall, alert_GpayFrame;
    /**
     * One counter shared by every listener that CallCheckRequestBuyApi3 installs, so a guide left
     * part-way resumes at the same step on the next check. It runs 1 to 4 and goes back to 0 only
     * at step 4.
     */
    final int[] clickCount = {0};
    /**
     * Static, so the value outlives this instance. Only CallCheckRequestBuyApi2 sets it, from a
     * listing id. CallCheckRequestBuyApi3 reuses whatever value is there, which is 0 if that flow
     * never ran.
     */
    private static int G_PAY_REQUEST_CODE = 0;
    RelativeLayout relay_errorMessage, relay_errorBackground;
    /**
     * Only makePayment assigns this. makeGpayPayment uses its own local list of the same name.
     */
    List<String> allowedPackages ;
    Animation slideDown;



    /**
     * Checks the listing, then shows a two-step guide. The second click builds a UPI link and
     * shares it as a QR image. listID must parse as an int, because it becomes the request code.
     */
    private void CallCheckRequestBuyApi2(String listID, String sellingCoin, String upiID, String userName) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().checkrequestBuycoin(str_userId, listID);
        call.enqueue(new Callback<ModelRegistration>() {

            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    // Any other status in the body means another buyer holds the listing at the
                    // moment.
                    if (modelSellerList.getStatus() == 200) {
                        step_gpayFrame.setVisibility(View.VISIBLE);
                        // setOnClickListener replaces the earlier listener, so only the arguments
                        // of the latest check are used.
                        step_gpayClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // The button text holds the guide's state: "Next" means step 1 is
                                // showing, anything else means step 2.
                                if (step_gpayBtn.getText().toString().equals("Next")) {
                                    step_gpayImg.setImageResource(R.drawable.gpay3);
                                    step_gpayTitle.setText("STEP 2");
                                    step_gpaytxt.setText("Now choose 'Prime11pro' app to verify the payment");
                                    step_gpayBtn.setText("Okay");
                                } else {
                                    step_gpayImg.setImageResource(R.drawable.gpay2);
                                    step_gpayTitle.setText("STEP 1");
                                    step_gpaytxt.setText("Now choose 'Prime11pro' app to verify the payment");
                                    step_gpayBtn.setText("Next");
                                    step_gpayFrame.setVisibility(View.GONE);

                                    String amount = sellingCoin;
                                    String upi = upiID;
                                    String name = userName;
                                    String desc = "Payment";

                                    // These are saved before the empty check below, so they are
                                    // stored even when no payment is started.
                                    SharedPreferences sharedPreferencesCounDown = getSharedPreferences("saveGpayData", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                    editor.putString("gpay_listId", listID);
                                    editor.putString("gpay_amount", amount);
                                    editor.putString("gpay_upi", upi);
                                    editor.putString("gpay_name", userName);
                                    editor.putString("gpay_desc", "payment");
                                    editor.apply();

                                    SharedPreferences sharedGpayType = getSharedPreferences("gpayType", MODE_PRIVATE);
                                    SharedPreferences.Editor editorGType = sharedGpayType.edit();
                                    // Only this path writes gpayType. The four-step guide leaves
                                    // it as it was.
                                    editorGType.putString("gpay_type", "1");
                                    editorGType.apply();

                                    if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(upi) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(desc)) {
                                        String transcId = generateTransactionId();
                                        // Integer.parseInt throws NumberFormatException when
                                        // listID is not a decimal int.
                                        G_PAY_REQUEST_CODE = Integer.parseInt(listID);
                                        makeGpayPayment(G_PAY_REQUEST_CODE, amount, upi, name, desc, transcId, false);
                                    } else {
                                        Toast.makeText(AddBalanceActivity.this, "Please enter all the details.", Toast.LENGTH_SHORT).show();
                                    }


                                }
                            }
                        });
                    } else {
                        alertCoinOkay.setVisibility(View.VISIBLE);
                        alertCoinFrame.setVisibility(View.VISIBLE);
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
                    // Same banner as onFailure but with a generic message. It hides itself after
                    // 4000 ms.
                    relay_errorMessage.setAnimation(slideDown);
                    relay_errorMessage.setVisibility(View.VISIBLE);

                    txt_errormessage.setText(R.string.alert_something);
                    relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(AddBalanceActivity.this, R.color.alertcolor1));
                    // Retrofit delivers this callback on the main thread, so the no-argument
                    // Handler posts back to the main looper.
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
     * Same check as CallCheckRequestBuyApi2. Here the guide has four steps and ends by launching
     * the payment app directly instead of sharing a QR image.
     */
    private void CallCheckRequestBuyApi3(String listID, String sellingCoin, String upiID, String userName) {
        Call<ModelRegistration> call = APIClient.getInstance().getApi().checkrequestBuycoin(str_userId, listID);
        call.enqueue(new Callback<ModelRegistration>() {

            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {

                if (response.isSuccessful()) {

                    ModelRegistration modelSellerList = response.body();

                    if (modelSellerList.getStatus() == 200) {
                        step_gpayFrame2.setVisibility(View.VISIBLE);
                        step_gpayClick2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each click advances the GPay verification guide by one step
                                clickCount[0]++;
                                switch (clickCount[0]) {
                                    case 1:
                                        step_gpayImg2.setImageResource(R.drawable.gverify2);
                                        step_gpayTitle2.setText("STEP 2");
                                        step_gpaytxt2.setText("Select particular transaction");
                                        step_gpayBtn2.setText("Next");
                                        break;
                                    case 2:
                                        step_gpayImg2.setImageResource(R.drawable.gverify3);
                                        step_gpayTitle2.setText("STEP 3");
                                        step_gpaytxt2.setText("Click on Share Icon");
                                        step_gpayBtn2.setText("Next");
                                        break;
                                    case 3:
                                        step_gpayImg2.setImageResource(R.drawable.gverify4);
                                        step_gpayTitle2.setText("STEP 4");
                                        step_gpaytxt2.setText("Now choose prime11pro app to verify the payment");
                                        step_gpayBtn2.setText("Okay");
                                        break;
                                    // Last step: restore the step 1 content so the next check
                                    // opens the guide from the start, save the payment data, then
                                    // open the payment app.
                                    case 4:

                                        step_gpayImg2.setImageResource(R.drawable.gverify1);
                                        step_gpayTitle2.setText("STEP 1");
                                        step_gpaytxt2.setText("Select 'See transaction history' on GPay");
                                        step_gpayBtn2.setText("Next");
                                        step_gpayFrame2.setVisibility(View.GONE);

                                        String amount = sellingCoin;
                                        String upi = upiID;
                                        String name = userName;

                                        SharedPreferences sharedPreferencesCounDown = getSharedPreferences("saveGpayData", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                        editor.putString("gpay_listId", listID);
                                        editor.putString("gpay_amount", amount);
                                        editor.putString("gpay_upi", upi);
                                        editor.putString("gpay_name", userName);
                                        editor.putString("gpay_desc", "payment");
                                        editor.apply();

                                        SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", MODE_PRIVATE);
                                        SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                                        // Reset to "0" each time the payment app is about to be
                                        // opened from this guide.
                                        editorBckClick.putString("bckTriggered", "0");
                                        editorBckClick.apply();

                                        // getLaunchIntentForPackage returns null when the package
                                        // is not installed or has no launcher activity.
                                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.nbu.paisa.user");
                                        if (intent != null) {
                                            startActivity(intent);
                                            startActivityForResult(intent, G_PAY_REQUEST_CODE);
                                            alert_GpayFrame.setVisibility(View.GONE);
                                        } else {
                                            Toast.makeText(getApplicationContext(), "Google Pay app is not installed.", Toast.LENGTH_SHORT).show();
                                            alert_GpayFrame.setVisibility(View.GONE);
                                        }
                                        // Reset in both branches, so the guide restarts from step
                                        // 1 even when the app was missing.
                                        clickCount[0] = 0;
                                        break;
                                }
                            }
                        });
                    } else {
                        alertCoinOkay.setVisibility(View.VISIBLE);
                        alertCoinFrame.setVisibility(View.VISIBLE);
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
     * Builds a UPI pay link, renders it as a 400x400 QR code and offers that image through
     * ACTION_SEND to the allowed handlers.
     */
    private void makeGpayPayment(int listId,String amount, String upi, String name, String desc, String transactionId, Boolean axis) {
        // Values are inserted without URL encoding, so a '&', '=' or '#' inside any of them
        // changes how the query is read. The currency is always INR.
        String uriString = "upi://pay?pa=" + upi + "&pn=" + name + "&tn=" + desc + "&am=" + amount + "&cu=INR";
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap qrCodeBitmap = barcodeEncoder.encodeBitmap(uriString, BarcodeFormat.QR_CODE, 400, 400);

            // This may be null if the image could not be written. The share intents then carry a
            // null stream.
            Uri uriImage = saveQRCodeImage(qrCodeBitmap);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uriString));

            List<String> allowedPackages = Arrays.asList("com.google.android.apps.nbu.paisa.user");

            PackageManager packageManager = getPackageManager();
            // The ACTION_VIEW intent is only used to find installed UPI handlers; the image is
            // what gets sent to them. On Android 11 and later this lists only packages visible to
            // this app.
            List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);

            // Share the QR code image with the allowed UPI apps that can handle the payment link
            List<Intent> targetedIntents = new ArrayList<>();
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                if (allowedPackages.contains(packageName)) {
                    Intent targetedIntent = new Intent(Intent.ACTION_SEND);
                    targetedIntent.setType("image/*");
                    targetedIntent.putExtra(Intent.EXTRA_STREAM, uriImage);
                    targetedIntent.setPackage(packageName);
                    targetedIntents.add(targetedIntent);
                }
            }

            // The amount and UPI id are stored only when at least one allowed handler exists.
            if (!targetedIntents.isEmpty()) {
                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("gpayData", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                editor.putString("gpay_amount", amount);
                editor.putString("gpay_upi", upi);
                editor.apply();

                // The first target becomes the chooser's main intent. It is removed from the list
                // so EXTRA_INITIAL_INTENTS does not show it twice.
                Intent chooserIntent = Intent.createChooser(targetedIntents.remove(0), "Pay with UPI");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[]{}));
                startActivityForResult(chooserIntent, G_PAY_REQUEST_CODE);
            } else {
                Toast.makeText(this, "No allowed UPI apps installed", Toast.LENGTH_SHORT).show();
            }

        } catch (WriterException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error generating QR code", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the bitmap as a JPEG into "Prime11" under the app's external files dir and returns a
     * content URI for it. Returns null if writing or the URI lookup fails.
     */
    private Uri saveQRCodeImage(Bitmap qrCodeBitmap) {
        Context context = getApplicationContext();
        // The millisecond timestamp gives each QR its own file. An earlier image is overwritten
        // only if two are saved in the same millisecond.
        String filename = "QR_Code_" + System.currentTimeMillis() + ".jpg";
        Uri uriImage = null;

        // getExternalFilesDir needs no storage permission, and its files are removed with the app.
        File storageDir = new File(context.getExternalFilesDir(null), "Prime11");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File imageFile = new File(storageDir, filename);

        try {
            OutputStream outputStream = new FileOutputStream(imageFile);
            qrCodeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();

            // The authority must match the FileProvider declared for this app. Otherwise
            // getUriForFile throws IllegalArgumentException, and the catch turns that into a null
            // return.
            uriImage = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uriImage;
    }

    /**
     * Opens a UPI pay link directly in one app: axis true picks the first package, false the
     * second. If that app cannot handle the link, it calls CalCancelCoinApi with the listID saved
     * in "buycoinData" and shows an install prompt.
     */
    private void makePayment(String amount, String upi, String name, String desc, String transactionId, Boolean axis) {
        Uri uri = Uri.parse("upi://pay?pa=" + upi + "&pn=" + name + "&tn=" + desc + "&am=" + amount + "&cu=INR");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);

        // Only the package picked here is kept, so other installed UPI apps are never offered.
        if (axis) {
            allowedPackages = Arrays.asList("com.upi.axispay");
        } else {
            allowedPackages = Arrays.asList("com.mgs.induspsp");
        }


        List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent, 0);
        List<Intent> targetedIntents = new ArrayList<>();
        for (ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (allowedPackages.contains(packageName)) {
                Intent targetedIntent = new Intent(Intent.ACTION_VIEW);
                targetedIntent.setData(uri);
                targetedIntent.setPackage(packageName);
                targetedIntents.add(targetedIntent);
            }
        }

        if (!targetedIntents.isEmpty()) {
            Intent chooserIntent = Intent.createChooser(targetedIntents.remove(0), "Pay with UPI");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[]{}));
            // This uses request code 1, unlike the QR flow, which uses G_PAY_REQUEST_CODE.
            startActivityForResult(chooserIntent, 1);
        } else {
            if (axis) {
                SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(this, "buycoinData");
                String str_listID = userPrefs.getStringPreference("listID");
                CalCancelCoinApi(str_userId, str_listID);
                alert_appInstall.setVisibility(View.VISIBLE);
                alert_appinstallTxt.setText("To proceed with the payment, please ensure that Axis Pay UPI app is set up and linked to your bank account. If not, kindly install the AxisPay UPI app.");

                // The same two buttons get new listeners each time this prompt is shown. The last
                // setOnClickListener call decides which store page opens.
                alert_installCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert_appInstall.setVisibility(View.GONE);
                    }
                });

                alert_installDwn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert_appInstall.setVisibility(View.GONE);
                        String websiteUrl = "https://play.google.com/store/apps/details?id=com.upi.axispay&hl=en_IN";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(websiteUrl));
                        startActivity(intent);
                    }
                });
            } else {
                SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(this, "buycoinData");
                String str_listID = userPrefs.getStringPreference("listID");
                CalCancelCoinApi(str_userId, str_listID);
                alert_appInstall.setVisibility(View.VISIBLE);

                alert_appinstallTxt.setText("To proceed with the payment, please ensure that IndusPay UPI app is set up and linked to your bank account. If not, kindly install the IndusPay UPI app.");

                alert_installCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert_appInstall.setVisibility(View.GONE);
                    }
                });

                alert_installDwn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert_appInstall.setVisibility(View.GONE);
                        String websiteUrl = "https://play.google.com/store/apps/details?id=com.mgs.induspsp&hl=en_IN";
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(websiteUrl));
                        startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * Local date and time as 14 digits in the form DDMMYYYYhhmmss. The resolution is one second,
     * so two ids made in the same second are equal. With Locale.getDefault, the digits follow the
     * device locale.
     */
    private String generateTransactionId() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
        return dateFormat.format(date);
    }
}
