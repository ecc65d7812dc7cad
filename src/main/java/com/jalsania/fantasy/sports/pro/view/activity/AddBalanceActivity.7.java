package com.jalsania.fantasy.sports.pro.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;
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

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelRegistration;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBalanceActivity extends AppCompatActivity {


    CardView alertCoinOkay;

    Animation slideDown;


    FrameLayout verifyAlert,alert_GpayFrame,alertCoinFrame;
    TextView gpayContent,alertCoinTitle;
    ImageView alert_close;

    RelativeLayout relay_errorMessage,relay_errorBackground;
    TextView txt_errormessage,alertCoinsubTxt;


    ImageView imageView;


    private void recognizeTextFromImage(Uri imageUri) {

        imageView.setImageURI(imageUri);

        BitmapDrawable bitmapDrawable = (BitmapDrawable)imageView.getDrawable();
         Bitmap bitmap = bitmapDrawable.getBitmap();
        TextRecognizer recognizer = new TextRecognizer.
                Builder(getApplicationContext()).build();

        if(!recognizer.isOperational()){
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        }else{
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();

            SparseArray<TextBlock> items = recognizer.detect(frame);

            StringBuilder sb = new StringBuilder();

            for(int i = 0; i<items.size(); i++){
                TextBlock myItem =  items.valueAt(i);
                sb.append(myItem.getValue());
                sb.append("\n");
            }



            if (new SharedPreferencesHelper(this, "gpayType").getStringPreference("gpay_type").equals("1")){

                SharedPreferencesHelper buy_coin = new SharedPreferencesHelper(this,"buycoinData");
                buy_coin.getStringPreference("listID");
                String gpay_amount1 = buy_coin.getStringPreference("buyingCoin");
                String gpay_upi = buy_coin.getStringPreference("upiID");
                buy_coin.getStringPreference("userName");

                double formattedValue = Double.parseDouble(gpay_amount1);
                String gpay_amount = formatNumberIndia2(formattedValue);



                boolean stringE = sb.toString().contains(gpay_amount);


                String textWithoutSpaces = sb.toString().replace(" ", "");
                Pattern atPattern = Pattern.compile("[^\\s]*@[^\\s]*"); // Regular expression to match text before and after "@" symbol
                Matcher matcher = atPattern.matcher(textWithoutSpaces);

                String stringUPIId ="";
                while (matcher.find()) {
                     stringUPIId = matcher.group().replace("O","0").replace(" ","");


                }


                boolean stringA = stringUPIId.contains(gpay_upi);

                // extract App Trans ID
                Pattern pattern = Pattern.compile("\\b\\d{12}\\b");
                Matcher matcher1 = pattern.matcher(sb.toString());

                String replaceTransID = "";
                while (matcher1.find()) {

                    replaceTransID = matcher1.group();
                }


                if (stringE) {

                    if (stringA) {



                        CallGpayPaymentCheck(replaceTransID);

                        // Perform Payment Process

                    } else {

                        // Payment Failed or some Issue
                        verifyAlert.setVisibility(View.GONE);
                        gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                        alert_GpayFrame.setVisibility(View.VISIBLE);
                    }
                } else {

                    // Payment Failed UI
                    verifyAlert.setVisibility(View.GONE);
                    gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                    alert_GpayFrame.setVisibility(View.VISIBLE);
                }

            }else {
                SharedPreferencesHelper buy_coin = new SharedPreferencesHelper(this,"buycoinData");
                buy_coin.getStringPreference("listID");
                String gpay_amount1 = buy_coin.getStringPreference("buyingCoin");
                String gpay_upi = buy_coin.getStringPreference("upiID");
                buy_coin.getStringPreference("userName");


                if (gpay_amount1.isEmpty()) {

                    verifyAlert.setVisibility(View.GONE);

                    alertCoinFrame.setVisibility(View.VISIBLE);
                    alertCoinOkay.setVisibility(View.VISIBLE);


                    alertCoinTitle.setText("Invalid Payment");
                    alert_close.setVisibility(View.VISIBLE);
                    alertCoinsubTxt.setText("Your payment verification could not be processed. Please try making a new payment to complete your transaction.");


                    alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertCoinFrame.setVisibility(View.GONE);
                        }
                    });


                }else {

                    double formattedValue = Double.parseDouble(gpay_amount1);
                    String gpay_amount = formatNumberIndia(formattedValue);


                    boolean stringE = sb.toString().contains(gpay_amount);

                    String textWithoutSpaces = sb.toString().replace(" ", "");
                    Pattern atPattern = Pattern.compile("[^\\s]*@[^\\s]*"); // Regular expression to match text before and after "@" symbol
                    Matcher matcher = atPattern.matcher(textWithoutSpaces);


                    List<String> matchedStrings = new ArrayList<>();
                    while (matcher.find()) {
                        String stringUPIId = matcher.group().replace("O", "0");
                        matchedStrings.add(stringUPIId);
                    }




                    if (matchedStrings.size() > 1) { // Check if there are at least two matched strings
                        String secondString = matchedStrings.get(0); // Get the first matched string (index 0)

                        boolean stringA = secondString.contains(gpay_upi);
                        boolean stringD = sb.toString().contains("Completed"); // Check that the screenshot shows a completed payment status


                        Pattern pattern = Pattern.compile("\\b\\d{12}\\b");
                        Matcher matcher1 = pattern.matcher(sb.toString());

                        String replaceTransID = "";
                        while (matcher1.find()) {

                            replaceTransID = matcher1.group();
                        }

                        if (stringE) {


                            if (stringA) {


                                if (stringD) {

                                    CallGpayPaymentCheck(replaceTransID);

                                } else {

                                    verifyAlert.setVisibility(View.GONE);
                                    gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                                    alert_GpayFrame.setVisibility(View.VISIBLE);


                                }

                            } else {

                                verifyAlert.setVisibility(View.GONE);
                                gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                                alert_GpayFrame.setVisibility(View.VISIBLE);

                                // Payment Failed UI
                            }

                        } else {

                            // Payment Failed UI
                            verifyAlert.setVisibility(View.GONE);
                            gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                            alert_GpayFrame.setVisibility(View.VISIBLE);
                        }

                    }




                }



            }



        }

    }


    public double calculateSimilarity(String str1, String str2) {
        int maxLength = Math.max(str1.length(), str2.length());
        if (maxLength == 0) {
            // Both strings are empty, so they are identical
            return 100.0; // 100% similarity
        }

        int distance = calculateLevenshteinDistance(str1, str2);
        return (1.0 - (double) distance / maxLength) * 100.0;
    }



    public int calculateLevenshteinDistance(String str1, String str2) {
        int[][] dp = new int[str1.length() + 1][str2.length() + 1];

        for (int i = 0; i <= str1.length(); i++) {
            for (int j = 0; j <= str2.length(); j++) {
                if (i == 0) {
                    dp[i][j] = j;
                } else if (j == 0) {
                    dp[i][j] = i;
                } else {
                    dp[i][j] = Math.min(
                            Math.min(dp[i - 1][j] + 1, dp[i][j - 1] + 1),
                            dp[i - 1][j - 1] + (str1.charAt(i - 1) == str2.charAt(j - 1) ? 0 : 1)
                    );
                }
            }
        }

        return dp[str1.length()][str2.length()];
    }


    private void CallGpayPaymentCheck(String transactionID) {



        Call<ModelRegistration> call = APIClient.getInstance()
                .getApi().gpayCheck(transactionID);

        call.enqueue(new Callback<ModelRegistration>() {
            @Override
            public void onResponse(Call<ModelRegistration> call, Response<ModelRegistration> response) {
                if (response.isSuccessful()) {
                    ModelRegistration modelSellerList = response.body();
                    if (modelSellerList.getStatus() == 200){


                        verifyAlert.setVisibility(View.GONE);


                        SharedPreferences alldata = getSharedPreferences("gpayPayment", 0);
                        SharedPreferences.Editor editor = alldata.edit();

                        editor.putString("gpaylist", "");
                        editor.apply();


                        SharedPreferences gpayData = getSharedPreferences("saveGpayData", 0);
                        SharedPreferences.Editor editor1 = gpayData.edit();
                        editor1.putString("gpay_listId", "");
                        editor1.putString("gpay_amount", "");
                        editor1.putString("gpay_upi", "");
                        editor1.putString("gpay_name", "");
                        editor1.putString("gpay_desc", "");
                        editor1.apply();


                        SharedPreferencesHelper buy_coin = new SharedPreferencesHelper(AddBalanceActivity.this,"buycoinData");
                         String  str_sellerID = buy_coin.getStringPreference("sellerID");
                         String  str_buyingCoin = buy_coin.getStringPreference("buyingCoin");
                         String   str_listID = buy_coin.getStringPreference("listID");
                        CallBuyCoinApi(str_sellerID,str_buyingCoin,str_listID);



                    }else {

                        verifyAlert.setVisibility(View.GONE);
                        gpayContent.setText("Payment verification failed. Please check the payment details and try again.");
                        alert_GpayFrame.setVisibility(View.VISIBLE);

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


    private String getSourceApp(Intent intent) {
        // Use getReferrer() if available
        Uri referrer = getReferrer();
        if (referrer != null) {
            return referrer.getAuthority();
        }

        // Use getPackage() if referrer is not available
        String packageName = intent.getPackage();
        return packageName;
    }




    public static String formatNumberIndia2(double number) {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        String formattedValue = formatter.format(number);

        if (formattedValue.endsWith(".00")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.')) + ".00";
        } else if (formattedValue.endsWith(".0")) {
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.')) + ".0";
        }

        return formattedValue;
    }



}
