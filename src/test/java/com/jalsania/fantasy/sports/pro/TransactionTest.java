/*
 * Robolectric tests of the transaction history list in TransactionActivity for user 52285, whose
 * backend holds nine transactions. The tab views rel_snav_2 and rel_snav_7 narrow the list to one
 * kind, and a second tap on the active tab brings back all nine. The filter must also survive the
 * activity being stopped and restarted. A further case rebinds a debit row's holder with a credit
 * row to check the coin icon, and the last case seeds an empty backend to reach the empty message.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.view.activity.TransactionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TransactionTest extends AppTestBase {

    private static TransactionActivity open() {
        signedIn("52285", "India");
        return Robolectric.buildActivity(TransactionActivity.class,
                new Intent(context(), TransactionActivity.class)).setup().get();
    }

    static int rows(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        // A list with no adapter yet counts as empty, so the check can run before the first load.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void aTabShowsOneKindOfTransactionAndASecondTapShowsAllAgain() {
        TransactionActivity activity = open();
        waitFor(() -> rows(activity, R.id.recyclerView) == 9);

        activity.findViewById(R.id.rel_snav_2).performClick();
        // rel_snav_2 leaves a single row, a purchase of coins from another user.
        waitFor(() -> rows(activity, R.id.recyclerView) == 1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // The list must be laid out before the row's texts can be read.
        list.layout(0, 0, 1000, 3000);
        assertTrue(shownTexts(list).contains("Coins bought from Ravi Kumar"));
        activity.findViewById(R.id.rel_snav_7).performClick();
        waitFor(() -> rows(activity, R.id.recyclerView) == 3);
        activity.findViewById(R.id.rel_snav_7).performClick();
        // Tapping rel_snav_7 again while it is active clears the filter, taking the list from 3
        // rows back to 9.
        waitFor(() -> rows(activity, R.id.recyclerView) == 9);
    }

    @Test
    public void aChosenTabStaysAppliedAfterLeavingAndComingBack() {
        signedIn("52285", "India");
        ActivityController<TransactionActivity> controller = Robolectric.buildActivity(TransactionActivity.class,
                new Intent(context(), TransactionActivity.class)).setup();
        TransactionActivity activity = controller.get();
        waitFor(() -> rows(activity, R.id.recyclerView) == 9);
        activity.findViewById(R.id.rel_snav_7).performClick();
        waitFor(() -> rows(activity, R.id.recyclerView) == 3);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> before = list.getAdapter();
        // A full pause, stop, restart, start and resume cycle, as leaving the screen and coming
        // back produces.
        controller.pause().stop().restart().start().resume();
        // The list gets a fresh adapter on return, so waiting for a different instance shows the
        // reload ran before the count of 3 is checked.
        waitFor(() -> list.getAdapter() != before);
        assertEquals(3, rows(activity, R.id.recyclerView));
    }

    /** Scrolling hands a debit row's view to a credit row, which must then show the credit coin. */
    @SuppressWarnings("unchecked")
    static void aCreditRowInADebitRowsViewShowsTheCreditCoin(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        RecyclerView.ViewHolder debit = null;
        int credit = -1;
        // Keeps the last Debit holder and the last Credit position among the rows bound by the
        // layout above.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            String kind = ((TextView) holder.itemView.findViewById(R.id.trans_credit)).getText().toString();
            if (kind.equals("Debit")) debit = holder;
            if (kind.equals("Credit")) credit = i;
        }
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(debit, credit);
        ImageView coin = debit.itemView.findViewById(R.id.img_coin_icon);
        // The drawables are compared by constant state, because each load returns a new Drawable
        // object that shares the resource's state.
        assertEquals(context().getDrawable(R.drawable.credit_rupee_coins).getConstantState(), coin.getDrawable().getConstantState());
    }

    @Test
    public void aCreditShowsItsOwnCoinInARecycledRow() {
        TransactionActivity activity = open();
        waitFor(() -> rows(activity, R.id.recyclerView) == 9);
        aCreditRowInADebitRowsViewShowsTheCreditCoin(activity.findViewById(R.id.recyclerView));
    }

    @Test
    public void noTransactionsShowsTheEmptyMessage() {
        // The backend restarts with a seed of no transactions before the activity is opened.
        restartBackendWith("empty-seed.json");
        TransactionActivity activity = open();
        waitFor(() -> activity.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
        assertEquals("No Transaction Found...", ((TextView) activity.findViewById(R.id.error_title)).getText().toString());
        // Once the empty message shows, the loading shimmer must be gone.
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_layout).getVisibility());
    }
}
