/*
 * Follows a coin seller from the sell list to their public profile. It then checks the profile's
 * header, its upcoming, live and completed match lists, the scoreboard that a live match opens,
 * and the list on the second tab. The helpers read views by id: text returns a TextView's string,
 * rows returns an item count that stays 0 while the list or its adapter is missing, and list
 * returns a RecyclerView laid out so its rows can be reached.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalsania.fantasy.sports.pro.view.activity.OtherProfileActivity;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoardAll;
import com.jalsania.fantasy.sports.pro.view.activity.SellCoinActivities;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OtherProfileTest extends AppTestBase {

    private static String text(OtherProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(OtherProfileActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        if (list != null) {
            // Rows get view holders only after a layout pass, so the list is measured and given a
            // 1000 by 3000 frame; without this findViewHolderForAdapterPosition returns null.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
        }
        return list;
    }

    private static int rows(OtherProfileActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Returning 0 before the adapter is set keeps the waitFor conditions from throwing while
        // data is still loading.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void aSellersRowOpensTheirProfileWithMatchesAndTransactions() {
        SellCoinActivities sell = SellCoinTest.open("52285", "India");
        waitFor(() -> SellCoinTest.rows(sell, R.id.recyclerView) == 4);
        SellCoinTest.row(sell, R.id.recyclerView, 0).performClick();
        Intent profile = nextStarted(sell);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());

        OtherProfileActivity activity = Robolectric.buildActivity(OtherProfileActivity.class, profile).setup().get();
        // The header wait covers both the team name and the earned amount, formatted with the
        // rupee sign and a thousands separator.
        waitFor(() -> text(activity, R.id.user_name).equals("Arjun Strikers") && text(activity, R.id.shareLinkEarned).equals("\u20B91,200"));
        assertEquals("310", text(activity, R.id.shareLinkClick));

        waitFor(() -> rows(activity, R.id.recyclerViewUpcoming) == 2 && rows(activity, R.id.recyclerViewLive) == 1
                && rows(activity, R.id.recyclerViewCompleted) == 2);
        list(activity, R.id.recyclerViewLive).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent scoreboard = nextStarted(activity);
        assertEquals(ScoreBoardAll.class.getName(), scoreboard.getComponent().getClassName());
        // The scoreboard is opened for the viewed profile's user, 52286, not for the 52285 passed
        // to SellCoinTest.open.
        assertEquals("52286", scoreboard.getStringExtra("userID"));
        assertEquals("104", scoreboard.getStringExtra("fixtureId"));

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab index 1 swaps in a list that is expected to reach five rows.
        waitFor(() -> rows(activity, R.id.recyclerView) == 5);
    }
}
