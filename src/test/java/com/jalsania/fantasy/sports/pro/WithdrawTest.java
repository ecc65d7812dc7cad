/*
 * Robolectric tests of withdrawals for user 52285. WithdrawActivities is checked in rupee mode,
 * paying to a UPI ID or a bank, and in crypto mode, paying to a wallet; WithdrawActivity is
 * checked for its dollar view of a rupee amount. Shown amounts are checked on screen, while the
 * effect on the balance is read back from the API through balanceInr, and the lock-out through
 * blockedUntil in UserBlockPrefs. enterRupees retypes the amount until the fee row or an error
 * appears.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.WithdrawActivities;
import com.jalsania.fantasy.sports.pro.view.activity.WithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

public class WithdrawTest extends AppTestBase {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static WithdrawActivities open() {
        signedIn("52285", "India");
        return Robolectric.buildActivity(WithdrawActivities.class,
                new Intent(context(), WithdrawActivities.class)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the rupee amount once the fees have arrived (they bring the amount checks). */
    private static TextView enterRupees(Activity activity, String amount) {
        // inr_click switches to rupee entry, whose field is edit_withdraw_value2.
        activity.findViewById(R.id.inr_click).performClick();
        TextView field = activity.findViewById(R.id.edit_withdraw_value2);
        waitFor(() -> {
            // Typing happens inside the check, so each try runs the field's checks again. The wait
            // ends when payment_withdraw leaves its "-" placeholder or the field shows an error.
            field.setText(amount);
            return !text(activity, R.id.payment_withdraw).equals("-") || field.getError() != null;
        });
        return field;
    }

    private static String balanceInr() throws Exception {
        return APIClient.getInstance().getApi().myprofileApi("52285").execute().body().getData().getPrimeCoinsInr();
    }

    private static long blockedUntil() {
        // Returns 0 when no block has ever been stored.
        return context().getSharedPreferences("UserBlockPrefs", Context.MODE_PRIVATE).getLong("blockedUntil", 0);
    }

    @Test
    public void withdrawingToTheSavedUpiIdTakesTheMoneyAndBlocksTheNextFifteenDays() throws Exception {
        prefs("SaveUPIID", "upiId", "demo.payee@ybl");
        WithdrawActivities activity = open();
        waitFor(() -> text(activity, R.id.txt_wallet_totalBalance).equals("1,125"));
        enterRupees(activity, "500");
        assertEquals("\u20B9500", text(activity, R.id.payment_withdraw));
        assertEquals("- \u20B99", text(activity, R.id.payment_fees));
        // Worked numbers: 500 withdrawn less a fee of 9 leaves 491 received.
        assertEquals("\u20B9491", text(activity, R.id.payment_recieved));

        activity.findViewById(R.id.withdraw_Confirm).performClick();
        waitFor(() -> activity.findViewById(R.id.frame_successalert).getVisibility() == View.VISIBLE);
        // After the alert shows, the balance is read back from the server rather than from the
        // screen.
        assertEquals("634", balanceInr());
        // counted from this withdrawal, not from the coins listed for sale 30 minutes ago
        Calendar in15Days = Calendar.getInstance();
        in15Days.add(Calendar.DAY_OF_YEAR, 15);
        // blockedUntil must fall within two minutes (120,000 ms) of now plus 15 days, leaving room
        // for the time the run takes.
        assertTrue(Math.abs(blockedUntil() - in15Days.getTimeInMillis()) < 2 * 60 * 1000);
        activity.findViewById(R.id.alert_successokay).performClick();
        // The alert's okay button closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWithdrawalWithinFifteenDaysOfTheLastIsRefused() throws Exception {
        prefs("SaveUPIID", "upiId", "demo.payee@ybl");
        context().getSharedPreferences("UserBlockPrefs", Context.MODE_PRIVATE).edit()
                .putLong("blockedUntil", System.currentTimeMillis() + 10 * DAY + 3600_000).commit();
        WithdrawActivities activity = open();
        enterRupees(activity, "500");
        activity.findViewById(R.id.withdraw_Confirm).performClick();
        waitFor(() -> activity.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
        assertEquals("Withdrawal is not permitted for the next 10 days!", text(activity, R.id.error_message));
        // The refused withdrawal leaves the balance at 1125.
        assertEquals("1125", balanceInr());
    }

    @Test
    public void amountsPastTheBalanceOrUnderTheMinimumAndMissingPayeesAreRefused() throws Exception {
        WithdrawActivities activity = open();
        TextView rupees = enterRupees(activity, "1200");
        // 1200 is more than the 1125 balance.
        assertEquals("Insufficient Balance", rupees.getError().toString());
        rupees.setText("95");
        assertEquals("Min withdraw amount is \u20B990", rupees.getError().toString());
        // The confirm button stays hidden while the amount carries an error.
        assertEquals(View.GONE, activity.findViewById(R.id.withdraw_Confirm).getVisibility());

        rupees.setText("100");
        activity.findViewById(R.id.withdraw_Confirm).performClick();
        // 100 passes the amount checks, but with no saved UPI ID, confirming flags the UPI field
        // and opens the add form.
        assertEquals("Enter UPI", ((TextView) activity.findViewById(R.id.edit_upidid)).getError().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addupi_Field).getVisibility());

        // Crypto mode takes a dollar amount in edit_withdraw_value and a wallet address.
        activity.findViewById(R.id.crypto_click).performClick();
        TextView dollars = activity.findViewById(R.id.edit_withdraw_value);
        dollars.setText("5");
        ((TextView) activity.findViewById(R.id.edit_wallet_address)).setText("0x12ab");
        activity.findViewById(R.id.withdraw_Confirm).performClick();
        assertEquals("Enter wallet address", ((TextView) activity.findViewById(R.id.edit_wallet_address)).getError().toString());
        // Neither refusal changes the balance.
        assertEquals("1125", balanceInr());
    }

    @Test
    public void removedBankDetailsCanBeReplaced() {
        // Old bank details are saved under SavebankDetail before the activity opens.
        prefs("SavebankDetail", "bankName", "Old Bank", "accountNo", "1111", "ifsc", "OLDB0000001");
        WithdrawActivities activity = open();
        activity.findViewById(R.id.bank_add).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_bankdetail).getVisibility());
        ((TextView) activity.findViewById(R.id.edit_bankName)).setText("New Bank");
        ((TextView) activity.findViewById(R.id.edit_accountno)).setText("2222");
        ((TextView) activity.findViewById(R.id.edit_ifsc)).setText("NEWB0000002");
        // add_bankdetail appears after bank_add is clicked, and clicking it saves the typed
        // details over the stored ones.
        activity.findViewById(R.id.add_bankdetail).performClick();
        assertEquals("New Bank", context().getSharedPreferences("SavebankDetail", Context.MODE_PRIVATE).getString("bankName", ""));
    }

    @Test
    public void aCryptoWithdrawalFromIndiaTakesTheRupeeFeeInDollars() {
        signedIn("52285", "India");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(context(), WithdrawActivity.class)).setup().get();
        TextView rupees = activity.findViewById(R.id.edit_withdraw_value);
        // Retries until txt_withdraw reads $10.00, retyping the amount on each try.
        waitFor(() -> {
            rupees.setText("900"); // checked once the fees have arrived
            return text(activity, R.id.txt_withdraw).equals("$10.00");
        });
        assertEquals("- $0.10", text(activity, R.id.txt_fee));
        assertEquals("-\u20B99", text(activity, R.id.txt_fee2));
        assertEquals("$9.90", text(activity, R.id.txt_recieved));
        // Worked numbers: ₹900 shows as $10.00, and the fee is $0.10 or ₹9, 1% either way, leaving
        // $9.90 or ₹891.
        assertEquals("\u20B9891", text(activity, R.id.txt_recieved2));
    }

    @Test
    public void anAmountMayStartWithADecimalPoint() {
        WithdrawActivities activity = open();
        TextView rupees = enterRupees(activity, "500");
        // A lone "." comes first, and the checks must get past it so that ".5" then draws the
        // minimum-amount error.
        rupees.setText(".");
        rupees.setText(".5");
        assertEquals("Min withdraw amount is \u20B990", rupees.getError().toString());
    }
}
