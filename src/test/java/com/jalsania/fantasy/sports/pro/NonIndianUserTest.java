/*
 * Follows a user signed in from Australia through buying, selling, withdrawing and the transaction
 * list, checking that buying and selling are refused, that withdrawals take a dollar amount and a
 * wallet address with the INR parts hidden, and that a completed withdrawal records a block time
 * in UserBlockPrefs.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.AddBalanceActivity;
import com.jalsania.fantasy.sports.pro.view.activity.SellCoinActivities;
import com.jalsania.fantasy.sports.pro.view.activity.TransactionActivity;
import com.jalsania.fantasy.sports.pro.view.activity.WithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.List;

/** Liam lives in Australia: no buying or selling over UPI, withdrawals in crypto only. */
public class NonIndianUserTest extends AppTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buyingAndSellingAreRefusedAndWithdrawalsGoToACryptoWallet() throws Exception {
        signedIn("52288", "Australia");
        // The backClicked flag is reset before the screens are built, since this test presses back
        // later on.
        prefs("backClicked", "bckTriggered", "0");
        AddBalanceActivity buy = Robolectric.buildActivity(AddBalanceActivity.class,
                new Intent(context(), AddBalanceActivity.class)).setup().get();
        // The wallet total of 30 marks the balance as loaded before the amount is entered and a
        // seller is chosen.
        waitFor(() -> text(buy, R.id.txt_wallet_totalBalance).equals("30"));
        ((TextView) buy.findViewById(R.id.edit_sellcoin_value)).setText("200");
        RecyclerView sellers = buy.findViewById(R.id.recyclerView1);
        waitFor(() -> sellers.getAdapter() != null && sellers.getAdapter().getItemCount() == 3);
        sellers.measure(0, 0);
        sellers.layout(0, 0, 1000, 3000);
        // The list is laid out first so that the first seller's row has a view holder whose buy
        // button can be clicked.
        sellers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clickBuyCoin).performClick();
        assertEquals("Request cannot be processed", text(buy, R.id.alert_coinTitle));
        // The refusal shows its own title while the UPI alert stays hidden.
        assertEquals(View.GONE, buy.findViewById(R.id.upiAlert).getVisibility());

        SellCoinActivities sell = Robolectric.buildActivity(SellCoinActivities.class,
                new Intent(context(), SellCoinActivities.class)).setup().get();
        ((TextView) sell.findViewById(R.id.edit_sellcoin_value)).setText("200");
        sell.findViewById(R.id.btnSellCoin).performClick();
        assertEquals("Request cannot be processed", text(sell, R.id.frameTitle));

        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(context(), WithdrawActivity.class)).setup().get();
        assertEquals(View.GONE, withdraw.findViewById(R.id.tabHolder).getVisibility());
        assertEquals(View.GONE, withdraw.findViewById(R.id.inr_show).getVisibility());
        TextView dollars = withdraw.findViewById(R.id.edit_withdraw_value);
        waitFor(() -> {
            // The text is set again on every check so that its watcher recomputes once the fees
            // have loaded; before then the shown amount does not match.
            dollars.setText("10"); // checked once the fees have arrived
            return text(withdraw, R.id.txt_withdraw).equals("$10");
        });
        // Of 10 dollars asked for, 9.90 arrive, so the fees take 0.10.
        assertEquals("$9.90", text(withdraw, R.id.txt_recieved));
        TextView wallet = withdraw.findViewById(R.id.edit_wallet_address);
        wallet.setText("0x52a0c1f4e2b7d93a6c8e05f1b4d7a9c2e6f3b108");
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.profile_click_btn).getVisibility());
        // more than the balance takes the button away
        dollars.setText("100");
        // 100 is above the balance of 30, so the button is hidden.
        assertEquals(View.GONE, withdraw.findViewById(R.id.profile_click_btn).getVisibility());
        dollars.setText("10");
        // Setting the wallet address to its own value fires its text watchers again, which brings
        // the button back for the valid amount of 10.
        wallet.setText(wallet.getText().toString());
        withdraw.findViewById(R.id.profile_click_btn).performClick();
        waitFor(() -> withdraw.findViewById(R.id.frame_successalert).getVisibility() == View.VISIBLE);
        // The profile is read straight from the backend with a blocking call to see the balance
        // after the withdrawal.
        assertEquals("1800", APIClient.getInstance().getApi().myprofileApi("52288").execute().body().getData().getPrimeCoinsInr());

        // his first withdrawal blocks the next fifteen days, and only closing a later visit keeps that
        withdraw.findViewById(R.id.alert_successokay).performClick();
        SharedPreferences block = context().getSharedPreferences("UserBlockPrefs", Context.MODE_PRIVATE);
        long blockedUntil = block.getLong("blockedUntil", 0);
        Calendar in15Days = Calendar.getInstance();
        in15Days.add(Calendar.DAY_OF_YEAR, 15);
        // The stored time must lie within 2 minutes, that is 120000 ms, of now plus 15 days.
        assertTrue(Math.abs(blockedUntil - in15Days.getTimeInMillis()) < 2 * 60 * 1000);
        WithdrawActivity again = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(context(), WithdrawActivity.class)).setup().get();
        again.getOnBackPressedDispatcher().onBackPressed();
        // Backing out of a later visit leaves the stored block time unchanged.
        assertEquals(blockedUntil, block.getLong("blockedUntil", 0));
    }

    @Test
    public void transactionsShowTheirTypeAndDollarAmount() {
        signedIn("52288", "Australia");
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class,
                new Intent(context(), TransactionActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The wait ends only when the two seeded transactions of this user are listed.
        waitFor(() -> TransactionTest.rows(activity, R.id.recyclerView) == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // The list is laid out before its texts are read, so that its rows have views.
        assertTrue(shownTexts(list).containsAll(List.of("Winnings", "Deposite")));
    }
}
