package com.jalsania.fantasy.sports.pro.view.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelMyProfile;
import com.jalsania.fantasy.sports.pro.model.ModelSellerList;
import com.jalsania.fantasy.sports.pro.repository.RepoSellerList;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Add-balance screen: shows the user's wallet balance, a static profile card, and sellers split
 * into the first three (recyclerView1) and the rest (recyclerView).
 */
public class AddBalanceActivity extends AppCompatActivity {

    ProgressBar progressBar;
    RecyclerView recyclerView, recyclerView1;
    private AdapterSellerList2 adapterSellerList;
    private AdapterSellerListLimit adapterSellerListLimit;
    RelativeLayout relay_errorMessage, relay_errorBackground, leaderboard_header;
    TextView txt_errormessage, static_initialText, static_username;
    TextView txt_staticamount, txtWalletBal;
    Animation slideDown;
    String str_userId;
    String str_upiName = "demo.payee@ybl";
    LinearLayout staticLayout;
    ImageView coinIcon;
    CardView sellerList;

    /**
     * Each call sends its own seller list request; together they fill both lists from separate
     * responses.
     */
    private void checkFields(){
        CallSellerListApi();
        CallSellerListApi2();
    }
    @Override
    protected void onResume(){
        super.onResume();
        CallCheckMyProfileApi(str_userId);
        // The static card is always loaded for this fixed ID, never for str_userId.
        CallStaticMyProfileApi("52285");
        CallSellerListLimitApi();
    }

    /**
     * Loads the signed-in user's profile, caches its fields under "SaveUserPreferences", and shows
     * the balance in the coin type for the user's country.
     */
    private void CallCheckMyProfileApi(String userID){
        Call<ModelMyProfile> call = APIClient
                .getInstance()
                .getApi()
                .myprofileApi(userID);
        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {
               if(response.isSuccessful()){
                   ModelMyProfile modelMyProfile = response.body();
                   if(modelMyProfile.getStatus() == 200){
                       Map<String, String> Data = new HashMap<>();
                       Data.put("userid", String.valueOf((modelMyProfile.getData().getUserId())));
                       Data.put("emailid", modelMyProfile.getData().getEmailId());
                       Data.put("country", modelMyProfile.getData().getCountry());
                       Data.put("inviteCode", modelMyProfile.getData().getInvitationCode());
                       Data.put("teamName", modelMyProfile.getData().getTeamName());
                       Data.put("state", modelMyProfile.getData().getState());
                       Data.put("country", modelMyProfile.getData().getCountry());
                       SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(
                               AddBalanceActivity.this, "SaveUserPreferences");
                       userPrefs.setStringPreferences(Data);
                       // The match is exact and case-sensitive: only "India" uses the INR coin
                       // balance and rupee icon; every other country, including an empty one, uses
                       // the dollar coins and icon.
                       if(modelMyProfile.getData().getCountry().equals("India")){
                           // Only null and the exact text "0" skip parsing; anything else, such as
                           // "0.00", goes through parseDouble, which throws on non-numeric text.
                           if(modelMyProfile.getData().getPrimeCoinsInr() == null
                                   || modelMyProfile.getData().getPrimeCoinsInr().equals("0")) {
                               txtWalletBal.setText("0");
                           }
                           else {
                               double getamountInr = Double.parseDouble(modelMyProfile.getData().getPrimeCoinsInr());
                               String valueInr = formatNumberIndia(getamountInr);
                               txtWalletBal.setText(valueInr);
                           }
                           coinIcon.setImageResource(R.drawable.prime_rupee_coins);
                       }else {
                           if(modelMyProfile.getData().getPrimeCoins() == null
                                   || modelMyProfile.getData().getPrimeCoins().equals("0")){
                               txtWalletBal.setText("0");
                           }
                           else {
                               double getamountUsd = Double.parseDouble(modelMyProfile.getData().getPrimeCoins());
                               String valueUsd = formatNumberUsa(getamountUsd);
                               txtWalletBal.setText(valueUsd);
                           }
                           coinIcon.setImageResource(R.drawable.prime_dollor_coins);
                       }
                   }else {
                       // Error banners slide in and are hidden again after 4000 ms by a Handler on
                       // the calling thread, which for Retrofit callbacks on Android is the main
                       // thread.
                       relay_errorMessage.setAnimation(slideDown);
                       relay_errorMessage.setVisibility(View.VISIBLE);
                       txt_errormessage.setText(R.string.alert_nodata_inapi);
                       relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                               AddBalanceActivity.this, R.color.alertcolor1));
                       new Handler().postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               relay_errorMessage.setVisibility(View.GONE);
                           }
                       }, 4000);
                   }
               }else {
                   relay_errorMessage.setAnimation(slideDown);
                   relay_errorMessage.setVisibility(View.VISIBLE);
                   txt_errormessage.setText(R.string.alert_something);
                   relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                           AddBalanceActivity.this, R.color.alertcolor1));
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           relay_errorMessage.setVisibility(View.GONE);
                       }
                   }, 4000);
               }
            }

            @Override
            public void onFailure(Call<ModelMyProfile> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                        AddBalanceActivity.this, R.color.alertcolor1));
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
     * Fills the static card and str_upiName from the profile of the ID passed in.
     */
    private void CallStaticMyProfileApi(String userID){
        Call<ModelMyProfile> call = APIClient
                .getInstance()
                .getApi()
                .myprofileApi(userID);
        call.enqueue(new Callback<ModelMyProfile>() {
            @Override
            public void onResponse(Call<ModelMyProfile> call, Response<ModelMyProfile> response) {
                if(response.isSuccessful()){
                    ModelMyProfile modelMyProfile = response.body();
                    // Any non-200 status, unsuccessful response or failure fills the card with the
                    // same fixed defaults, so the card is never left blank.
                    if(modelMyProfile.getStatus() == 200){
                       static_initialText.setText(modelMyProfile.getData().getUserName());
                       static_username.setText(modelMyProfile.getData().getUserName());
                       txt_staticamount.setText(modelMyProfile.getData().getWinningAmount());
                        // Each response to this request overwrites str_upiName, so the latest one
                        // decides which UPI ID is held.
                        str_upiName = modelMyProfile.getData().getUpiID();
                    }else {
                        static_initialText.setText("P");
                        static_username.setText("Prime App");
                        txt_staticamount.setText("100");
                        str_upiName = "demo.payee@ybl";
                    }
                }else {
                    static_initialText.setText("P");
                    static_username.setText("Prime App");
                    txt_staticamount.setText("100");
                    str_upiName = "demo.payee@ybl";
                }
            }

            @Override
            public void onFailure(Call<ModelMyProfile> call, Throwable t) {
                static_initialText.setText("P");
                    static_username.setText("Prime App");
                    txt_staticamount.setText("100");
                    str_upiName = "demo.payee@ybl";
            }
        });
    }
    /**
     * Fills recyclerView with every seller after the first three, once the user's own listings are
     * removed.
     */
    private void CallSellerListApi(){
        Call<ModelSellerList> call = APIClient
                .getInstance()
                .getApi()
                .sellerList();
        call.enqueue(new Callback<ModelSellerList>() {
            @Override
            public void onResponse(Call<ModelSellerList> call, Response<ModelSellerList> response) {
               if(response.isSuccessful()){
                   ModelSellerList modelSellerList = response.body();
                   if(modelSellerList.getStatus() == 200){
                       staticLayout.setVisibility(View.GONE);
                       leaderboard_header.setVisibility(View.VISIBLE);
                       progressBar.setVisibility(View.GONE);
                       List<RepoSellerList> dataList = modelSellerList.getData() != null ? modelSellerList.getData() : new ArrayList<>();
                       // Only other users' listings are kept: any entry whose seller ID equals
                       // str_userId is dropped, so str_userId must be set before this response
                       // arrives.
                       dataList.removeIf(data -> str_userId.equals(data.getSellerID()));
                       // Each entry is copied field by field into a new list, so trimming that
                       // list leaves the response's list unchanged.
                       List<RepoSellerList> updatedData = dataList.stream().map(data ->
                               new RepoSellerList(
                                       data.getListID(),
                                       data.getSellerID(),
                                       data.getUpiID(),
                                       data.getSellingCoin(),
                                       data.getUserName()
                               )
                       ).collect(Collectors.toList());
                       // The first three sellers are shown by the limited list; this list holds the rest
                       if(updatedData.size() > 3){
                           // Removing index 0 three times drops the first three in their original
                           // order, so 7 sellers leave the 4th to 7th here.
                           for(int i=0; i<3; i++){
                               updatedData.remove(0);
                           }
                       }else {
                           // With three or fewer sellers, all of them already appear in the
                           // limited list, so this list is emptied rather than repeating them.
                           updatedData.clear();
                       }
                       // A new adapter is built for each response instead of updating the old one.
                       adapterSellerList = new AdapterSellerList2(getApplicationContext(), updatedData);
                       recyclerView.setLayoutManager(new LinearLayoutManager(
                               getApplicationContext(), RecyclerView.VERTICAL, false));
                       recyclerView.setAdapter(adapterSellerList);
                       adapterSellerList.notifyDataSetChanged();
                   }else {
                       // A non-200 status only stops the spinner; the list keeps its previous
                       // contents and no banner is shown.
                       progressBar.setVisibility(View.GONE);
                   }
               }else {
                   relay_errorMessage.setAnimation(slideDown);
                   relay_errorMessage.setVisibility(View.VISIBLE);
                   txt_errormessage.setText(R.string.alert_something);
                   relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                           AddBalanceActivity.this, R.color.alertcolor1));
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           relay_errorMessage.setVisibility(View.GONE);
                       }
                   }, 4000);
               }
            }

            @Override
            public void onFailure(Call<ModelSellerList> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                        AddBalanceActivity.this, R.color.alertcolor1));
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
     * Fills recyclerView1 with at most the first three sellers and toggles between the list and
     * the static card by whether any sellers remain.
     */
    private void CallSellerListApi2(){
        Call<ModelSellerList> call = APIClient
                .getInstance()
                .getApi()
                .sellerList();
        call.enqueue(new Callback<ModelSellerList>() {
            @Override
            public void onResponse(Call<ModelSellerList> call, Response<ModelSellerList> response) {
               if(response.isSuccessful()){
                   ModelSellerList modelSellerList = response.body();
                   if(modelSellerList.getStatus() == 200){
                       staticLayout.setVisibility(View.GONE);
                       leaderboard_header.setVisibility(View.VISIBLE);
                       progressBar.setVisibility(View.GONE);
                       List<RepoSellerList> dataList1 = modelSellerList.getData() != null ? modelSellerList.getData() : new ArrayList<>();
                       dataList1.removeIf(data -> str_userId.equals(data.getSellerID()));
                       List<RepoSellerList> updatedData = dataList1.stream().map(data ->
                               new RepoSellerList(
                                       data.getListID(),
                                       data.getSellerID(),
                                       data.getUpiID(),
                                       data.getSellingCoin(),
                                       data.getUserName()
                               )
                       ).collect(Collectors.toList());
                       // For example, 8 filtered sellers become the first 3, and 2 stay 2; the
                       // subList view is safe because updatedData is not modified afterwards.
                       if(updatedData.size() > 3){
                          updatedData = updatedData.subList(0, 3);
                       }
                       // This clears the adapter left by an earlier response, so one must already
                       // exist whenever the filtered list comes back empty.
                       if(dataList1.isEmpty()){
                           adapterSellerListLimit.clearData();
                       }
                       adapterSellerListLimit = new AdapterSellerListLimit(getApplicationContext(), updatedData);
                       recyclerView1.setLayoutManager(new LinearLayoutManager(
                               getApplicationContext(), RecyclerView.VERTICAL, false));
                       recyclerView1.setAdapter(adapterSellerListLimit);
                       adapterSellerListLimit.notifyDataSetChanged();
                       // The emptiness test runs on the filtered list, so a response holding only
                       // the user's own listings still shows the static card instead of the
                       // header.
                       if(dataList1.size() == 0){
                           sellerList.setVisibility(View.VISIBLE);
                           staticLayout.setVisibility(View.VISIBLE);
                           leaderboard_header.setVisibility(View.GONE);
                       }else {
                           staticLayout.setVisibility(View.GONE);
                           sellerList.setVisibility(View.VISIBLE);
                           leaderboard_header.setVisibility(View.VISIBLE);
                       }
                   }else {
                       // A non-200 status falls back to the static card and hides the limited
                       // list.
                       progressBar.setVisibility(View.GONE);
                       sellerList.setVisibility(View.VISIBLE);
                       staticLayout.setVisibility(View.VISIBLE);
                       leaderboard_header.setVisibility(View.GONE);
                       recyclerView1.setVisibility(View.GONE);
                   }
               }else {
                   // On an error the limited list is hidden; it stays hidden until another branch
                   // of this class shows it.
                   recyclerView1.setVisibility(View.GONE);
                   relay_errorMessage.setAnimation(slideDown);
                   relay_errorMessage.setVisibility(View.VISIBLE);
                   txt_errormessage.setText(R.string.alert_something);
                   relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                           AddBalanceActivity.this, R.color.alertcolor1));
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           relay_errorMessage.setVisibility(View.GONE);
                       }
                   }, 4000);
               }
            }

            @Override
            public void onFailure(Call<ModelSellerList> call, Throwable t) {
                recyclerView1.setVisibility(View.GONE);
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                        AddBalanceActivity.this, R.color.alertcolor1));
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
     * Resume-time loader for the first three sellers; it requests the rest only when they exist.
     */
    private void CallSellerListLimitApi(){
        Call<ModelSellerList> call = APIClient
                .getInstance()
                .getApi()
                .sellerList();
        call.enqueue(new Callback<ModelSellerList>() {
            @Override
            public void onResponse(Call<ModelSellerList> call, Response<ModelSellerList> response) {
               if(response.isSuccessful()){
                   ModelSellerList modelSellerList = response.body();
                   if(modelSellerList.getStatus() == 200){
                       progressBar.setVisibility(View.GONE);
                       List<RepoSellerList> dataList1 = modelSellerList.getData() != null ? modelSellerList.getData() : new ArrayList<>();
                       dataList1.removeIf(data -> str_userId.equals(data.getSellerID()));
                       List<RepoSellerList> updatedData = dataList1.stream().map(data ->
                               new RepoSellerList(
                                       data.getListID(),
                                       data.getSellerID(),
                                       data.getUpiID(),
                                       data.getSellingCoin(),
                                       data.getUserName()
                               )
                       ).collect(Collectors.toList());
                       // For example, 5 filtered sellers show 3 here and trigger the second
                       // request, while 3 show all 3 and trigger none.
                       if(updatedData.size() > 3){
                          updatedData = updatedData.subList(0, 3);
                       }
                       adapterSellerListLimit = new AdapterSellerListLimit(getApplicationContext(), updatedData);
                       recyclerView1.setLayoutManager(new LinearLayoutManager(
                               getApplicationContext(), RecyclerView.VERTICAL, false));
                       recyclerView1.setAdapter(adapterSellerListLimit);
                       adapterSellerListLimit.notifyDataSetChanged();
                       // Load the remaining sellers only when there are more than the first three
                       if(dataList1.size() > 3){
                          // With three or fewer sellers, recyclerView is not touched here and
                          // keeps whatever an earlier load put in it.
                          CallSellerListApi();
                       }
                   }else {
                       progressBar.setVisibility(View.GONE);
                   }
               }else {
                   relay_errorMessage.setAnimation(slideDown);
                   relay_errorMessage.setVisibility(View.VISIBLE);
                   txt_errormessage.setText(R.string.alert_something);
                   relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                           AddBalanceActivity.this, R.color.alertcolor1));
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           relay_errorMessage.setVisibility(View.GONE);
                       }
                   }, 4000);
               }
            }

            @Override
            public void onFailure(Call<ModelSellerList> call, Throwable t) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText(R.string.alert_noserver_response);
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(
                        AddBalanceActivity.this, R.color.alertcolor1));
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
