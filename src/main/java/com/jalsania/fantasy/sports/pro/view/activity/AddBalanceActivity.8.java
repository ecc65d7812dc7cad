package com.jalsania.fantasy.sports.pro.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.repository.RepoSellerList;
import java.util.List;
import java.util.Random;

/**
 * Hosts the seller lists. The adapters are inner classes so they can read the entered amount
 * (sellcoinValue), the country (str_countryCode) and the alert views held by this activity.
 */
public class AddBalanceActivity extends AppCompatActivity {


    TextView alertCoinTitle;
    String str_countryCode;
    EditText sellcoinValue;
    FrameLayout alert_GpayFrame,alertCoinFrame;
    TextView alertCoinsubTxt;
    CardView alertCoinOkay;



    /**
     * Lists sellers with a buy action. Every row's button label and purchase amount come from the
     * activity's current sellcoinValue text, not from data stored per row.
     */
    public class AdapterSellerListLimit extends RecyclerView.Adapter<AdapterSellerListLimit.CustomViewHolder> {
        String countryCode;
        private List<RepoSellerList> repoSellerLists;
        private int[] androidColors;
        private Random random;
        private Context context;


        /**
         * Keeps a reference to the caller's list rather than a copy, so clearData() empties the
         * caller's list too. The colour table is loaded only when a context is given, but
         * onBindViewHolder indexes it unconditionally.
         */
        public AdapterSellerListLimit(Context applicationContext, List<RepoSellerList> saleMoneyDatesList) {
            context = applicationContext;
            this.repoSellerLists = saleMoneyDatesList;
            if (context != null) {
                androidColors = context.getResources().getIntArray(R.array.androidcolors);
            }
            random = new Random();
        }

        /**
         * Does not notify the adapter; the caller has to refresh the RecyclerView after clearing.
         */
        public void clearData() {
            if (repoSellerLists != null)
                repoSellerLists.clear();
        }

        public List<RepoSellerList> getData() {
            return repoSellerLists;
        }

        @NonNull
        @Override
        public AdapterSellerListLimit.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_sellerlistlimit, parent, false);
            return new AdapterSellerListLimit.CustomViewHolder(view);
        }


        @Override
        public void onBindViewHolder(AdapterSellerListLimit.CustomViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.txtIntial.setText(repoSellerLists.get(position).getUserName());
            holder.txtUserName.setText(repoSellerLists.get(position).getUserName());
            holder.txtSellAmount.setText(repoSellerLists.get(position).getSellingCoin());
            // Shows the entered amount on every row, even when the seller offers less than that.
            holder.buyValue.setText("Buy ₹" + sellcoinValue.getText().toString());
            // A colour is drawn at random on each bind, so a row's tint can change when it is
            // rebound. With alpha bits set, %06x yields eight hex digits, e.g. 0xFF2196F3 ->
            // "#ff2196f3", which parseColor reads as ARGB.
            @SuppressLint({"DefaultLocale", "LocalSuppress"}) String colorCode =
                    String.format("#%06x", androidColors[random.nextInt(androidColors.length)]);
            holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
            holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);

            // List ID of a seller whose GPay payment is still pending
            String gpaylistID = new SharedPreferencesHelper(AddBalanceActivity.this, "gpayPayment")
                    .getStringPreference("gpaylist");

            // Decision order is pending-GPay check, then country check, then an amount comparison
            // that picks how many coins to request.
            holder.clickBuyCoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pending list ID is read at bind time, not at click time. A null or empty
                    // value means nothing is pending, and the click goes straight to the country
                    // check.
                    if (gpaylistID != null && !gpaylistID.isEmpty()) {
                        // Tapping the seller whose GPay payment is pending reopens the GPay frame
                        // instead of starting a new request.
                        if(gpaylistID.equals(repoSellerLists.get(position).getListID())){
                            alert_GpayFrame.setVisibility(View.VISIBLE);

                            // Stores "1" under bckTriggered in the backClicked preferences
                            // whenever the pending GPay frame is reopened.
                            SharedPreferences sharedbackClicked = getSharedPreferences("backClicked", MODE_PRIVATE);
                            SharedPreferences.Editor editorBckClick = sharedbackClicked.edit();
                            editorBckClick.putString("bckTriggered", "1");
                            editorBckClick.apply();
                        }else {
                            // Only the exact string "India" may buy; any other value shows the
                            // alert. A null country would throw here.
                            if (str_countryCode.equals("India")) {
                                // Both values go through Integer.parseInt, so an empty or
                                // non-numeric amount, or a seller amount outside int range, throws
                                // NumberFormatException. If the seller offers at least the entered
                                // amount, the entered amount is bought; otherwise the seller's
                                // whole amount is bought. Seller 500, entered 200 -> 200; seller
                                // 150, entered 200 -> 150.
                                if (Integer.parseInt(repoSellerLists.get(position).getSellingCoin()) == Integer.parseInt(sellcoinValue.getText().toString())) {
                                    // The purchase details are saved in buycoinData before
                                    // CallRequestBuyApi is called, and they are the same values
                                    // passed to it. apply() updates the in-memory preferences at
                                    // once and writes to disk later.
                                    SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                    editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                    editor.putString("buyingCoin", sellcoinValue.getText().toString());
                                    editor.putString("listID", repoSellerLists.get(position).getListID());
                                    editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                    editor.putString("userName", repoSellerLists.get(position).getUserName());
                                    editor.apply();
                                    CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                            sellcoinValue.getText().toString(),
                                            repoSellerLists.get(position).getUpiID(),
                                            repoSellerLists.get(position).getUserName());
                                } else if (Integer.parseInt(repoSellerLists.get(position).getSellingCoin()) > Integer.parseInt(sellcoinValue.getText().toString())) {
                                    SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                    editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                    editor.putString("buyingCoin", sellcoinValue.getText().toString());
                                    editor.putString("listID", repoSellerLists.get(position).getListID());
                                    editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                    editor.putString("userName", repoSellerLists.get(position).getUserName());
                                    editor.apply();
                                    CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                            sellcoinValue.getText().toString(),
                                            repoSellerLists.get(position).getUpiID(),
                                            repoSellerLists.get(position).getUserName());
                                } else {
                                    SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                    editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                    editor.putString("buyingCoin", repoSellerLists.get(position).getSellingCoin());
                                    editor.putString("listID", repoSellerLists.get(position).getListID());
                                    editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                    editor.putString("userName", repoSellerLists.get(position).getUserName());
                                    editor.apply();
                                    CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                            repoSellerLists.get(position).getSellingCoin(),
                                            repoSellerLists.get(position).getUpiID(),
                                            repoSellerLists.get(position).getUserName());
                                }
                            } else {
                                // The OK button's listener is replaced on every click and only
                                // hides the frame; alertCoinOkay itself stays visible.
                                alertCoinFrame.setVisibility(View.VISIBLE);
                                alertCoinOkay.setVisibility(View.VISIBLE);
                                alertCoinTitle.setText("Request cannot be processed");
                                alertCoinsubTxt.setText("The SellCoin function is available only for Indian users.");
                                alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        alertCoinFrame.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    }else {
                        // This branch runs only when no GPay payment is pending. From here on the
                        // logic is identical to the branch for a non-matching pending ID.
                        if (str_countryCode.equals("India")) {
                            if (Integer.parseInt(repoSellerLists.get(position).getSellingCoin()) == Integer.parseInt(sellcoinValue.getText().toString())) {
                                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                editor.putString("buyingCoin", sellcoinValue.getText().toString());
                                editor.putString("listID", repoSellerLists.get(position).getListID());
                                editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                editor.putString("userName", repoSellerLists.get(position).getUserName());
                                editor.apply();
                                CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                        sellcoinValue.getText().toString(),
                                        repoSellerLists.get(position).getUpiID(),
                                        repoSellerLists.get(position).getUserName());
                            } else if (Integer.parseInt(repoSellerLists.get(position).getSellingCoin()) > Integer.parseInt(sellcoinValue.getText().toString())) {
                                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                editor.putString("buyingCoin", sellcoinValue.getText().toString());
                                editor.putString("listID", repoSellerLists.get(position).getListID());
                                editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                editor.putString("userName", repoSellerLists.get(position).getUserName());
                                editor.apply();
                                CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                        sellcoinValue.getText().toString(),
                                        repoSellerLists.get(position).getUpiID(),
                                        repoSellerLists.get(position).getUserName());
                            } else {
                                SharedPreferences sharedPreferencesCounDown = getSharedPreferences("buycoinData", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferencesCounDown.edit();
                                editor.putString("sellerID", repoSellerLists.get(position).getSellerID());
                                editor.putString("buyingCoin", repoSellerLists.get(position).getSellingCoin());
                                editor.putString("listID", repoSellerLists.get(position).getListID());
                                editor.putString("upiID", repoSellerLists.get(position).getUpiID());
                                editor.putString("userName", repoSellerLists.get(position).getUserName());
                                editor.apply();
                                CallRequestBuyApi(repoSellerLists.get(position).getListID(),
                                        repoSellerLists.get(position).getSellingCoin(),
                                        repoSellerLists.get(position).getUpiID(),
                                        repoSellerLists.get(position).getUserName());
                            }
                        } else {
                            alertCoinFrame.setVisibility(View.VISIBLE);
                            alertCoinOkay.setVisibility(View.VISIBLE);
                            alertCoinTitle.setText("Request cannot be processed");
                            alertCoinsubTxt.setText("The SellCoin function is available only for Indian users.");
                            alertCoinOkay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertCoinFrame.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }
            });

            // The profile image and the user name both open the seller's profile, passing sellerID
            // under the "userId" extra.
            holder.imgProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startMain = new Intent(getApplicationContext(), OtherProfileActivity.class);
                    startMain.putExtra("userId", repoSellerLists.get(position).getSellerID());
                    startActivity(startMain);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
            holder.txtUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startMain = new Intent(getApplicationContext(), OtherProfileActivity.class);
                    startMain.putExtra("userId", repoSellerLists.get(position).getSellerID());
                    startActivity(startMain);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });


        }


        @Override
        public int getItemCount() {
            return repoSellerLists.size();
        }


        /**
         * View lookups for item_sellerlistlimit. clickBuyCoin is the purchase target handled in
         * onBindViewHolder.
         */
        class CustomViewHolder extends RecyclerView.ViewHolder {

            public final View mView;
            TextView txtIntial, txtUserName, txtSellAmount,buyValue;
            ImageView imgProfile, imgIcon;
            LinearLayout clickBuyCoin;


            CustomViewHolder(@NonNull View itemView) {
                super(itemView);
                mView = itemView;
                imgProfile = itemView.findViewById(R.id.img_profile);
                imgIcon = itemView.findViewById(R.id.img_coin_value);
                txtIntial = itemView.findViewById(R.id.icon_text);
                txtUserName = itemView.findViewById(R.id.username);
                txtSellAmount = itemView.findViewById(R.id.txt_sellamount);
                buyValue = itemView.findViewById(R.id.buyValue);
                clickBuyCoin = itemView.findViewById(R.id.clickBuyCoin);
            }
        }
    }


    /**
     * Shows the same seller fields as AdapterSellerListLimit using item_sellerlistlimit2, but
     * binds no buy action; its rows only open the seller's profile.
     */
    public class AdapterSellerList2 extends RecyclerView.Adapter<AdapterSellerList2.CustomViewHolder> {
        String countryCode;
        private List<RepoSellerList> repoSellerLists;
        private int[] androidColors;
        private Random random;
        private Context context;

        private boolean isClickEnabled = true;


        /**
         * Keeps a reference to the caller's list, so clearData() empties that list. The colour
         * table is loaded only when a context is given.
         */
        public AdapterSellerList2(Context applicationContext, List<RepoSellerList> saleMoneyDatesList) {
            context = applicationContext;
            this.repoSellerLists = saleMoneyDatesList;
            if (context != null) {
                androidColors = context.getResources().getIntArray(R.array.androidcolors);
            }
            random = new Random();
        }

        /**
         * Does not notify the adapter; the caller must refresh after clearing.
         */
        public void clearData() {
            if (repoSellerLists != null)
                repoSellerLists.clear();
        }

        public List<RepoSellerList> getData() {
            return repoSellerLists;
        }

        @NonNull
        @Override
        public AdapterSellerList2.CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.item_sellerlistlimit2, parent, false);
            return new AdapterSellerList2.CustomViewHolder(view);
        }


        @Override
        public void onBindViewHolder(AdapterSellerList2.CustomViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            holder.txtIntial.setText(repoSellerLists.get(position).getUserName());
            holder.txtUserName.setText(repoSellerLists.get(position).getUserName());
            holder.txtSellAmount.setText(repoSellerLists.get(position).getSellingCoin());
            // The label shows the activity's current entered amount, the same for every row.
            holder.buyValue2.setText("Buy ₹" + sellcoinValue.getText().toString());
            // Picks a random tint per bind; an ARGB entry formats to eight hex digits, e.g.
            // "#ff2196f3", which parseColor accepts.
            @SuppressLint({"DefaultLocale", "LocalSuppress"}) String colorCode =
                    String.format("#%06x", androidColors[random.nextInt(androidColors.length)]);
            holder.imgProfile.setImageResource(R.drawable.roundcorner_button);
            holder.imgProfile.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);

            // Opens the seller's profile, passing sellerID as "userId"; the name view below does
            // the same.
            holder.imgProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startMain = new Intent(getApplicationContext(), OtherProfileActivity.class);
                    startMain.putExtra("userId", repoSellerLists.get(position).getSellerID());
                    startActivity(startMain);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
            holder.txtUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent startMain = new Intent(getApplicationContext(), OtherProfileActivity.class);
                    startMain.putExtra("userId", repoSellerLists.get(position).getSellerID());
                    startActivity(startMain);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });


        }


        @Override
        public int getItemCount() {
            return repoSellerLists.size();
        }


        /**
         * View lookups for item_sellerlistlimit2; the label view id here is buyValue2, not
         * buyValue.
         */
        class CustomViewHolder extends RecyclerView.ViewHolder {

            public final View mView;
            TextView txtIntial, txtUserName, txtSellAmount,buyValue2;
            ImageView imgProfile, imgIcon;


            CustomViewHolder(@NonNull View itemView) {
                super(itemView);
                mView = itemView;
                imgProfile = itemView.findViewById(R.id.img_profile);
                imgIcon = itemView.findViewById(R.id.img_coin_value);
                txtIntial = itemView.findViewById(R.id.icon_text);
                txtUserName = itemView.findViewById(R.id.username);
                txtSellAmount = itemView.findViewById(R.id.txt_sellamount);
                buyValue2 = itemView.findViewById(R.id.buyValue2);
            }
        }
    }



}
