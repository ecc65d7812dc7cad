/*
 * Robolectric tests of SellCoinActivities, where a signed-in user lists coins for sale to a UPI
 * ID, restores listings and sees the ones already sold. Each case waits on the wallet balance and
 * the listing count, acts through clicks and typed text, then waits for both to settle on new
 * values. rows returns 0 while no adapter is set, so it can sit inside a wait before data arrives.
 * row lays the list out on each call so the wanted holder exists.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.SellCoinActivities;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SellCoinTest extends AppTestBase {

    static SellCoinActivities open(String userId, String country) {
        // Sign-in is stored before the activity is built, so its first load already sees the user
        // and country.
        signedIn(userId, country);
        return Robolectric.buildActivity(SellCoinActivities.class,
                new Intent(context(), SellCoinActivities.class)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static int rows(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        // A list with no adapter yet counts as empty rather than failing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        // Laying out again on each call picks up rows added since the last lookup, such as a new
        // listing.
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void sellingListsTheCoinsAndRestoringTakesThemBack() {
        SellCoinActivities activity = open("52285", "India");
        // The balance text carries a grouping comma, so 1125 coins read as "1,125".
        waitFor(() -> text(activity, R.id.txt_wallet_totalBalance).equals("1,125") && rows(activity, R.id.recyclerViewUser) == 1);

        activity.findViewById(R.id.upi_add).performClick();
        ((TextView) activity.findViewById(R.id.edit_upidid)).setText("sample.payee@ybl");
        // Adding the typed ID shows it in upi_name, which selling needs.
        activity.findViewById(R.id.add_upid).performClick();
        assertEquals("sample.payee@ybl", text(activity, R.id.upi_name));
        activity.findViewById(R.id.default_coin2).performClick();
        assertTrue(shown(activity, R.id.btnSellCoin));
        activity.findViewById(R.id.btnSellCoin).performClick();
        waitFor(() -> shown(activity, R.id.successAlert));
        assertEquals("Submitted successfully ", text(activity, R.id.frameTitle));
        activity.findViewById(R.id.successOkay).performClick();
        // Worked numbers: 1,125 less the 200 listed gives 925, and the new listing joins the first
        // as a second row.
        waitFor(() -> text(activity, R.id.txt_wallet_totalBalance).equals("925") && rows(activity, R.id.recyclerViewUser) == 2);

        View listing = row(activity, R.id.recyclerViewUser, 1);
        assertEquals("200", ((TextView) listing.findViewById(R.id.txt_sellamount)).getText().toString());
        listing.findViewById(R.id.clickRestore).performClick();
        // The restore takes effect only after the confirm button, not on the row's own tap.
        activity.findViewById(R.id.restoreConfirm).performClick();
        waitFor(() -> shown(activity, R.id.successAlert) && text(activity, R.id.frameTitle).equals("Restore SuccessFul"));
        activity.findViewById(R.id.successOkay).performClick();
        waitFor(() -> text(activity, R.id.txt_wallet_totalBalance).equals("1,125") && rows(activity, R.id.recyclerViewUser) == 1);

        activity.findViewById(R.id.inr_click).performClick();
        // The INR tab swaps in the sold list, here with three sold entries.
        waitFor(() -> shown(activity, R.id.soldList) && rows(activity, R.id.recyclerViewSold) == 3);
    }

    @Test
    public void sellingNeedsAUpiIdAndCoinsLeftAndARequestedListingCannotBeRestored() throws Exception {
        // The UPI ID is saved before opening, so in this case the sell button depends only on the
        // amount.
        prefs("SaveUPIID", "upiId", "ravi.kumar@ybl");
        SellCoinActivities activity = open("52289", "India");
        waitFor(() -> text(activity, R.id.txt_wallet_totalBalance).equals("180") && rows(activity, R.id.recyclerViewUser) == 1);
        TextView amount = activity.findViewById(R.id.edit_sellcoin_value);
        amount.setText("200");
        // 200 exceeds the 180 balance, so the field carries an error and the sell button hides;
        // 100 fits and brings the button back.
        assertEquals("Insufficient balance", amount.getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSellCoin).getVisibility());
        amount.setText("100");
        assertTrue(shown(activity, R.id.btnSellCoin));

        activity.findViewById(R.id.upi_cancel).performClick();
        ((TextView) activity.findViewById(R.id.edit_upidid)).setText("ravi.kumar");
        activity.findViewById(R.id.add_upid).performClick();
        assertEquals("Invalid UPI ID", ((TextView) activity.findViewById(R.id.edit_upidid)).getError().toString());

        // another user is paying for Ravi's listing right now
        assertEquals(200, APIClient.getInstance().getApi().requestBuycoin("52285", "7003").execute().body().getStatus());
        row(activity, R.id.recyclerViewUser, 0).findViewById(R.id.clickRestore).performClick();
        activity.findViewById(R.id.restoreConfirm).performClick();
        waitFor(() -> shown(activity, R.id.successAlert));
        assertEquals("Restore cannot be processed", text(activity, R.id.frameTitle));
        // A refused restore leaves the balance at 180.
        assertEquals("180", text(activity, R.id.txt_wallet_totalBalance));
    }

    @Test
    public void anAmountOffTheStepsKeepsTheSellButtonHiddenWhenAUpiIdIsAdded() {
        SellCoinActivities activity = open("52285", "India");
        waitFor(() -> text(activity, R.id.txt_wallet_totalBalance).equals("1,125"));
        ((TextView) activity.findViewById(R.id.edit_sellcoin_value)).setText("250");
        activity.findViewById(R.id.upi_add).performClick();
        ((TextView) activity.findViewById(R.id.edit_upidid)).setText("sample.payee@ybl");
        activity.findViewById(R.id.add_upid).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.btnSellCoin).getVisibility());
    }
}
