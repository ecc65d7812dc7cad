/*
 * Exercises the bottom-navigation tabs of MainActivity against a backend served by BackendServer:
 * the my matches pager with its upcoming, live and completed pages, the rewards tab with its
 * invite code and referrals, and the profile tab with wallet, transactions and share-link claims.
 * It also covers the referral and all-completed screens those tabs open. home signs a user in and
 * builds the activity, and tab switches the bottom tab; page, showPage, count and laidOut find a
 * pager page, wait for its list and lay it out so that row views exist to read or click. Several
 * tests stop, reseed or restart the backend to reach the empty, failing and recovered states, and
 * the intents that clicks start are checked through nextStarted.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.jalsania.fantasy.sports.pro.view.activity.AddBalanceActivity;
import com.jalsania.fantasy.sports.pro.view.activity.AllCompletedActivity;
import com.jalsania.fantasy.sports.pro.view.activity.MainActivity;
import com.jalsania.fantasy.sports.pro.view.activity.ProfileUpdateActivity;
import com.jalsania.fantasy.sports.pro.view.activity.ReferralActivity;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoard1;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoardAll1;
import com.jalsania.fantasy.sports.pro.view.activity.SellCoinActivities;
import com.jalsania.fantasy.sports.pro.view.activity.TransactionActivity;
import com.jalsania.fantasy.sports.pro.view.activity.UpcomingFixtureDetail;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyCompletedMatch;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyLiveMatch;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentMyUpcomingMatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/** The my matches, rewards and profile tabs of the main screen, and the all completed matches screen. */
public class MainTabsTest extends AppTestBase {

    /**
     * The invite code is stored in SaveUserPreferences before the activity is built, and the
     * rewards tab is expected to show exactly this code; setup runs the activity through create,
     * start and resume.
     */
    private MainActivity home(String userId) {
        signedIn(userId, "India");
        prefs("SaveUserPreferences", "inviteCode", "IOSJI3C");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View tab(MainActivity activity, int navId) {
        // Clicking the bottom navigation item and idling the main looper lets the fragment
        // transaction finish before flFragment is read. The returned view may still be loading, so
        // callers wait on its contents.
        activity.findViewById(navId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flFragment).getView();
    }

    /** The view of the my matches page of that class (the pager creates it when it is shown). */
    private static View page(MainActivity activity, Class<? extends Fragment> type) {
        // The my matches fragment hosts its pages in its own child fragment manager. A page is
        // returned only once it has a view, so the result is null until the pager has created that
        // page.
        Fragment myMatch = activity.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        for (Fragment f : myMatch.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    private static int count(View root, int listId) {
        // A null root, a missing list or a list without an adapter all count as 0. This lets wait
        // conditions call count before anything has loaded without throwing.
        RecyclerView list = root == null ? null : root.findViewById(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static RecyclerView laidOut(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // A measure spec of 0 is UNSPECIFIED with size 0. The layout that follows gives the list a
        // 1000 by 3000 area, so it creates view holders for the rows that fit and
        // findViewHolderForAdapterPosition can return them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent clickRow(View root, int listId, int position) {
        laidOut(root, listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        // The root's context must be the MainActivity, as it is for the pages and tabs inside it,
        // or this cast throws.
        return nextStarted((MainActivity) root.getContext());
    }

    private static View showPage(MainActivity activity, int tabIndex, Class<? extends Fragment> type) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tabIndex).select();
        // The wait ends either when rows appear or when the error layout is shown, so the same
        // helper serves the loaded, empty and failing cases. page is called again on each check
        // because it is null until the pager creates the page.
        waitFor(() -> count(page(activity, type), R.id.recyclerView) > 0
                || (page(activity, type) != null && page(activity, type).findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE));
        return page(activity, type);
    }

    @Test
    public void viewAllOnHomeOpensMyMatchesWhoseRowsOpenTheirScreens() throws Exception {
        MainActivity activity = home("52285");
        activity.findViewById(R.id.mymatch_view_all).performClick();
        waitFor(() -> count(page(activity, FragmentMyUpcomingMatch.class), R.id.recyclerView) > 0);
        // The view-all link on the home tab also switches the bottom navigation to my matches.
        assertEquals(R.id.nav_mymatch, ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId());

        View upcoming = page(activity, FragmentMyUpcomingMatch.class);
        assertEquals(1, count(upcoming, R.id.recyclerView));
        // its countdown, bound again a while later, has run on
        String countdown = HomeTest.countdownBoundNow(upcoming.findViewById(R.id.recyclerView));
        // Two seconds of real time pass between the two bindings, so equal texts would mean the
        // countdown did not run on.
        Thread.sleep(2000);
        assertNotEquals(countdown, HomeTest.countdownBoundNow(upcoming.findViewById(R.id.recyclerView)));
        assertTrue(shownTexts(laidOut(upcoming, R.id.recyclerView)).contains("IND"));
        // Clicking a row passes the fixture's id as the fixtureId extra to the detail screen.
        Intent detail = clickRow(upcoming, R.id.recyclerView, 0);
        assertEquals(UpcomingFixtureDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("fixtureId"));

        View live = showPage(activity, 1, FragmentMyLiveMatch.class);
        assertTrue(shownTexts(laidOut(live, R.id.recyclerView)).contains("CHC"));
        Intent liveBoard = clickRow(live, R.id.recyclerView, 0);
        assertEquals(ScoreBoard1.class.getName(), liveBoard.getComponent().getClassName());
        // Live and completed rows both open ScoreBoard1, and the matchStatus extra tells them
        // apart.
        assertEquals("live", liveBoard.getStringExtra("matchStatus"));
        assertEquals("104", liveBoard.getStringExtra("fixtureId"));

        View completed = showPage(activity, 2, FragmentMyCompletedMatch.class);
        assertEquals(1, count(completed, R.id.recyclerView));
        Intent board = clickRow(completed, R.id.recyclerView, 0);
        assertEquals(ScoreBoard1.class.getName(), board.getComponent().getClassName());
        assertEquals("completed", board.getStringExtra("matchStatus"));
        assertEquals("105", board.getStringExtra("fixtureId"));
    }

    @Test
    public void rewardsTabShowsTheInviteCodeAndReferralsAndSharesTheCode() {
        MainActivity activity = home("52285");
        View rewards = tab(activity, R.id.nav_rewards);
        // Three referrals come from the seeded backend, and the wait ends only when all three are
        // in the list.
        waitFor(() -> count(rewards, R.id.referal_list) == 3);
        assertEquals("IOSJI3C", text(rewards, R.id.txtinviteCode));
        List<String> names = shownTexts(laidOut(rewards, R.id.referal_list));
        assertTrue(names.containsAll(List.of("Arjun Rao", "Meera Iyer", "Sana Sheikh")));

        // The copy button puts the invite code on the clipboard as the first item of the primary
        // clip.
        rewards.findViewById(R.id.txtinviteCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("IOSJI3C", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        rewards.findViewById(R.id.referFriendBtn).performClick();
        Intent chooser = nextStarted(activity);
        // The refer button starts a chooser, and the share intent itself travels inside it under
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("IOSJI3C"));
    }

    @Test
    public void viewAllReferralsListsEveryInvitedUser() {
        MainActivity activity = home("52285");
        View rewards = tab(activity, R.id.nav_rewards);
        rewards.findViewById(R.id.refer_viewall).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(ReferralActivity.class.getName(), intent.getComponent().getClassName());

        ReferralActivity referrals = Robolectric.buildActivity(ReferralActivity.class, intent).setup().get();
        View root = referrals.findViewById(android.R.id.content);
        // The referral screen loads the same three invited users on its own list.
        waitFor(() -> count(root, R.id.recyclerView) == 3);
        assertTrue(shownTexts(laidOut(root, R.id.recyclerView)).containsAll(List.of("Arjun Rao", "Meera Iyer", "Sana Sheikh")));
    }

    @Test
    public void profileTabShowsBalanceTransactionsAndShareEarningsAndStoresTheBalance() {
        MainActivity activity = home("52285");
        View profile = tab(activity, R.id.nav_profile);
        waitFor(() -> count(profile, R.id.recycler_view) > 0 && text(profile, R.id.shareLinkClick).length() > 0
                && text(profile, R.id.user_name).length() > 0);
        assertEquals("Sample User", text(profile, R.id.user_name));
        assertEquals("Sample Team Tigers", text(profile, R.id.team_name));
        // The wallet balance is shown with a grouping separator, while the preference below keeps
        // the plain digits 1125.
        assertEquals("1,125", text(profile, R.id.wallet_amount));
        assertEquals("₹250", text(profile, R.id.shareLinkEarned));
        assertEquals("42", text(profile, R.id.shareLinkClick));
        // the five latest of the user's nine transactions, and the count of all of them
        assertEquals(5, count(profile, R.id.recycler_view));
        assertEquals("Total Transactions (9)", text(profile, R.id.trans_title));
        assertTrue(shownTexts(laidOut(profile, R.id.recycler_view)).contains("Withdrawal"));
        // Assertions from TransactionTest are reused on this list, checking how a credit row is
        // shown.
        TransactionTest.aCreditRowInADebitRowsViewShowsTheCreditCoin(profile.findViewById(R.id.recycler_view));
        // the balance the join screen reads for its entry-fee check
        SharedPreferences user = context().getSharedPreferences("SaveUserPreferences", 0);
        assertEquals("12.5", user.getString("primeCoin", null));
        assertEquals("1125", user.getString("primeCoinInr", null));

        int[] buttons = {R.id.trans_viewall, R.id.withdrawBtn, R.id.addwalletBtn, R.id.updateBtn};
        // The two arrays are parallel: the button at each index must open the activity at the same
        // index.
        Class<?>[] opened = {TransactionActivity.class, SellCoinActivities.class, AddBalanceActivity.class, ProfileUpdateActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            profile.findViewById(buttons[i]).performClick();
            assertEquals(opened[i].getName(), nextStarted(activity).getComponent().getClassName());
            // The main looper runs a further 1.5 s of delayed work after each click before the
            // next button is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
    }

    private View claim(String userId) {
        MainActivity activity = home(userId);
        View profile = tab(activity, R.id.nav_profile);
        // The claim outcome depends on the loaded share earnings, so the click waits until that
        // amount has been filled in.
        waitFor(() -> text(profile, R.id.shareLinkEarned).length() > 0);
        profile.findViewById(R.id.claim_shareLink).performClick();
        return profile;
    }

    @Test
    public void claimingShareEarningsDependsOnAmountAndReferrals() {
        // under 1000 earned: the information panel, closed by its button
        View small = claim("52285");
        assertEquals(View.VISIBLE, small.findViewById(R.id.frame_shareLink).getVisibility());
        small.findViewById(R.id.frame_shareLinkBtn1).performClick();
        assertEquals(View.GONE, small.findViewById(R.id.frame_shareLink).getVisibility());

        // 1200 earned with one referral: proof is asked for, and only sending it closes the panel
        View suspicious = claim("52286");
        assertEquals("Alert", text(suspicious, R.id.frame_shareLinkTxt1));
        assertEquals(View.GONE, suspicious.findViewById(R.id.frame_shareLinkBtn1).getVisibility());
        assertEquals("Submit Proof", text(suspicious, R.id.frame_shareLinktxt4));
        // With the first button hidden, the submit button is the only way to close the panel.
        suspicious.findViewById(R.id.frame_shareLinkBtn2).performClick();
        assertEquals(View.GONE, suspicious.findViewById(R.id.frame_shareLink).getVisibility());
    }

    @Test
    public void claimingWithHundredReferralsOffersTheDownload() throws IOException {
        // The seed holds one user with 1500 share coins and invitation code TOPSHAR, followed by
        // 100 users invited with that code.
        StringBuilder users = new StringBuilder("{\"users\":[{\"user_id\":\"1\",\"user_name\":\"Top Sharer\","
                + "\"team_name\":\"Top Team\",\"email_id\":\"top@mail.example\",\"country\":\"India\","
                + "\"invitation_code\":\"TOPSHAR\",\"share_coins\":1500}");
        for (int i = 0; i < 100; i++) {
            // Each friend gets a numbered entry; for example i = 0 gives user_id 100, name Friend
            // 0 and invitation code FR0, so ids run from 100 to 199.
            users.append(",{\"user_id\":\"").append(100 + i).append("\",\"user_name\":\"Friend ").append(i)
                    .append("\",\"team_name\":\"Team ").append(i).append("\",\"email_id\":\"f").append(i)
                    .append("@mail.example\",\"country\":\"India\",\"invitation_code\":\"FR").append(i)
                    .append("\",\"invited_by\":\"TOPSHAR\"}");
        }
        Path seed = Files.createTempFile("referrals", ".json");
        // The array and object are closed here, after the last friend has been appended.
        Files.write(seed, (users + "]}").getBytes(StandardCharsets.UTF_8));
        backend.stop();
        // The restarted backend reads its seed file from the backend.seed system property, on the
        // same port the app calls.
        System.setProperty("backend.seed", seed.toString());
        try {
            backend = BackendServer.start(PORT);
        } finally {
            // The property is cleared in finally, so later starts use the default seed even if
            // this start throws.
            System.clearProperty("backend.seed");
        }

        // User 1 is the top sharer from the seed above.
        View profile = claim("1");
        assertEquals(View.GONE, profile.findViewById(R.id.frame_shareLink).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.dwnpro_app).getVisibility());
        profile.findViewById(R.id.dwnpro_app_btn).performClick();
        assertEquals("https://download.example/", nextStarted((MainActivity) profile.getContext()).getDataString());
        // Opening the download link also hides its panel.
        assertEquals(View.GONE, profile.findViewById(R.id.dwnpro_app).getVisibility());
    }

    @Test
    public void completedBannerOpensAllCompletedMatchesWhoseRowsOpenTheScoreBoard() {
        MainActivity activity = home("52285");
        waitFor(() -> ((ViewPager2) activity.findViewById(R.id.viewPagerImageSlider)).getAdapter() != null);
        // the banner of type 2 (second in the seed) without a web link
        RecyclerView banners = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.viewPagerImageSlider)).getChildAt(0);
        RecyclerView.Adapter adapter = banners.getAdapter();
        RecyclerView.ViewHolder banner = adapter.createViewHolder(banners, 0);
        // A holder of view type 0 is bound to position 1, the second banner, and clicked without
        // swiping the pager.
        adapter.bindViewHolder(banner, 1);
        banner.itemView.performClick();
        Intent intent = nextStarted(activity);
        assertEquals(AllCompletedActivity.class.getName(), intent.getComponent().getClassName());

        AllCompletedActivity all = Robolectric.buildActivity(AllCompletedActivity.class, intent).setup().get();
        View root = all.findViewById(android.R.id.content);
        waitFor(() -> count(root, R.id.recyclerView) == 2);
        assertEquals("2", text(root, R.id.txt_completed));
        // The header totals come from the seeded completed matches: 2 matches, 11 teams and 4
        // contests.
        assertEquals("11", text(root, R.id.txt_totalteamcount));
        assertEquals("4", text(root, R.id.txt_totalcontest));
        laidOut(root, R.id.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent board = nextStarted(all);
        assertEquals(ScoreBoardAll1.class.getName(), board.getComponent().getClassName());
        assertEquals("105", board.getStringExtra("fixtureId"));
        assertEquals("completed", board.getStringExtra("matchStatus"));
    }

    private static String[] errorOf(View root) {
        // Index 0 holds the error title and index 1 the error message.
        return new String[]{text(root, R.id.error_title), text(root, R.id.error_message)};
    }

    private static void waitForError(View root) {
        waitFor(() -> root.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
    }

    private static AllCompletedActivity allCompleted() {
        // The screen is built without an intent and must still load on its own.
        return Robolectric.buildActivity(AllCompletedActivity.class).setup().get();
    }

    @Test
    public void emptyListsShowTheirNoDataMessages() {
        // Every test here starts from a backend holding no matches, referrals, transactions or
        // completed results.
        restartBackendWith("empty-seed.json");
        MainActivity activity = home("52285");
        // Switching to my matches first makes its pager fragment exist before showPage looks for a
        // page.
        tab(activity, R.id.nav_mymatch);
        assertEquals("No matches found...", errorOf(showPage(activity, 0, FragmentMyUpcomingMatch.class))[0]);
        assertEquals("Live matches are unavailable! Find a match to join and start winning.",
                errorOf(showPage(activity, 1, FragmentMyLiveMatch.class))[1]);
        assertEquals("Completed matches are unavailable! Find a match to join and start winning.",
                errorOf(showPage(activity, 2, FragmentMyCompletedMatch.class))[1]);

        View rewards = tab(activity, R.id.nav_rewards);
        waitForError(rewards);
        assertEquals("No invite found...", errorOf(rewards)[0]);

        View profile = tab(activity, R.id.nav_profile);
        // Both conditions are awaited because the empty transactions alert and the wallet balance
        // are filled separately.
        waitFor(() -> profile.findViewById(R.id.alert_notransaction).getVisibility() == View.VISIBLE
                && text(profile, R.id.wallet_amount).length() > 0);
        assertEquals(View.GONE, profile.findViewById(R.id.trans_viewall).getVisibility());
        assertEquals("0", text(profile, R.id.wallet_amount));

        View all = allCompleted().findViewById(android.R.id.content);
        waitForError(all);
        assertEquals("No result found...", errorOf(all)[0]);
    }

    @Test
    public void aLoadAfterAFailureHidesTheErrorAndShowsTheData() {
        // The backend is down before anything loads, so every screen first shows its failure
        // state.
        backend.stop();
        signedIn("52285", "India");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View profile = tab(main.get(), R.id.nav_profile);
        waitFor(() -> profile.findViewById(R.id.alert_notransaction).getVisibility() == View.VISIBLE);
        ActivityController<AllCompletedActivity> all = Robolectric.buildActivity(AllCompletedActivity.class).setup();
        View allRoot = all.get().findViewById(android.R.id.content);
        waitForError(allRoot);
        ActivityController<ReferralActivity> referrals = Robolectric.buildActivity(ReferralActivity.class).setup();
        View referralRoot = referrals.get().findViewById(android.R.id.content);
        waitForError(referralRoot);

        backend = BackendServer.start(PORT);
        // Pausing and resuming each controller makes the screens fetch again, now from the
        // restarted backend.
        main.pause().resume();
        all.pause().resume();
        referrals.pause().resume();
        // All three lists must fill at once: 5 transactions, 2 completed matches and 3 referrals.
        waitFor(() -> count(profile, R.id.recycler_view) == 5 && count(allRoot, R.id.recyclerView) == 2
                && count(referralRoot, R.id.recyclerView) == 3);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.trans_viewall).getVisibility());
        assertEquals(View.GONE, allRoot.findViewById(R.id.error_response_layout).getVisibility());
        assertEquals(View.GONE, referralRoot.findViewById(R.id.error_response_layout).getVisibility());
    }

    @Test
    public void failingServerShowsSomethingWentWrongOnEveryTab() {
        backend.stop();
        MainActivity activity = home("52285");
        // The pages and tabs share the alert_something string for their error message.
        String something = activity.getString(R.string.alert_something);
        tab(activity, R.id.nav_mymatch);
        assertEquals(something, errorOf(showPage(activity, 0, FragmentMyUpcomingMatch.class))[1]);
        assertEquals(something, errorOf(showPage(activity, 1, FragmentMyLiveMatch.class))[1]);
        assertEquals(something, errorOf(showPage(activity, 2, FragmentMyCompletedMatch.class))[1]);

        View rewards = tab(activity, R.id.nav_rewards);
        waitForError(rewards);
        assertEquals(something, errorOf(rewards)[1]);

        View profile = tab(activity, R.id.nav_profile);
        waitFor(() -> text(profile, R.id.team_name).length() > 0 && text(profile, R.id.shareLinkEarned).length() > 0
                && profile.findViewById(R.id.alert_notransaction).getVisibility() == View.VISIBLE);
        // On failure the profile writes the error text into the team name and 0 into the share
        // earnings.
        assertEquals("Something went wrong", text(profile, R.id.team_name));
        assertEquals("0", text(profile, R.id.shareLinkEarned));

        View all = allCompleted().findViewById(android.R.id.content);
        waitForError(all);
        assertEquals(something, errorOf(all)[1]);
    }
}
