/*
 * Drives the leaderboard page of a completed contest through the shared helpers of ScoreBoardTest:
 * the user's own teams listed apart, the all-teams list paged as its scroll view reaches the end,
 * a pull-to-refresh that pages from the start again, and the PDF export with its notification and
 * hand-off to a viewer. Each test signs in the sample user, opens contest 1012 and takes the view
 * of the FragmentLeaderbaordLC page before asserting on it. Rows are read through row and rows,
 * and activities the page starts are read through nextStarted.
 */
package com.jalsania.fantasy.sports.pro;

import static com.jalsania.fantasy.sports.pro.ScoreBoardTest.contestBoard;
import static com.jalsania.fantasy.sports.pro.ScoreBoardTest.page;
import static com.jalsania.fantasy.sports.pro.ScoreBoardTest.row;
import static com.jalsania.fantasy.sports.pro.ScoreBoardTest.rows;
import static com.jalsania.fantasy.sports.pro.ScoreBoardTest.sampleUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.jalsania.fantasy.sports.pro.view.activity.OtherProfileActivity;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoard2;
import com.jalsania.fantasy.sports.pro.view.fragment.FragmentLeaderbaordLC;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;

public class LeaderboardTest extends AppTestBase {

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if the root does not contain it.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Plays the user scrolling the leaderboard to its very end on a screen 300 px high. */
    private static void scrollToEnd(View root) {
        NestedScrollView scroll = root.findViewById(R.id.idNestedSV);
        // An exact 1000 by 300 measure and layout give the scroll view a 300 px viewport and its
        // child a measured height; NestedScrollView clamps scrollTo to its content, so without
        // them the scroll would stay at 0.
        scroll.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1000, 300);
        // The child's height minus the viewport is the furthest reachable offset: content 1200 px
        // high scrolls to 900, which shows 900 to 1200, the very bottom.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - 300);
    }

    @Test
    public void completedLeaderboardShowsMyTeamsApartAndPagesToTheLast() {
        sampleUser();
        ScoreBoard2 board = contestBoard("1012");
        View leaderboard = page(board, FragmentLeaderbaordLC.class).getView();
        RecyclerView own = rows(leaderboard, R.id.recyclerView_own, 1);
        assertEquals("My Teams (1)", text(leaderboard, R.id.leaderboardTitle));
        assertTrue(shownTexts(row(own, 0)).contains("Sample Team Tigers"));
        assertEquals("Final points", text(leaderboard, R.id.txtteamInfo));

        // 6 teams, 5 a page, the user's own left out: 4 or 5 after the first page, 5 after the second
        RecyclerView all = leaderboard.findViewById(R.id.recyclerView);
        // The adapter is set and the count title filled only once the first page has arrived, so
        // both are waited on before the item count is read.
        waitFor(() -> all.getAdapter() != null && "All Teams (6)".equals(text(leaderboard, R.id.txtteamCount)));
        int firstPage = all.getAdapter().getItemCount();
        assertTrue(firstPage == 4 || firstPage == 5);
        scrollToEnd(leaderboard);
        // Reaching the end appends the second page, which brings the list to five rows, and none
        // of them may be the user's own team.
        rows(leaderboard, R.id.recyclerView, 5);
        for (int i = 0; i < 5; i++) {
            assertFalse(shownTexts(row(all, i)).contains("Sample Team Tigers"));
        }

        // past the last page nothing more is asked for, and the list stays
        scrollToEnd(leaderboard);
        // Running a second of the main looper's queued work gives any further page request time to
        // land, so an unchanged count of 5 shows that none was added.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(5, all.getAdapter().getItemCount());
        // After the last page neither the error layout nor the loading spinner may be left
        // showing.
        assertEquals(View.GONE, leaderboard.findViewById(R.id.error_response_layout).getVisibility());
        assertEquals(View.GONE, leaderboard.findViewById(R.id.idPBLoading).getVisibility());

        // The profile picture in a row of the all-teams list opens that player's profile screen.
        row(all, 0).findViewById(R.id.img_profile).performClick();
        Intent profile = nextStarted(board);
        assertEquals(OtherProfileActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void nextPageHidesTheSpinnerAndARefreshPagesFromTheStartAgain() throws Exception {
        sampleUser();
        ScoreBoard2 board = contestBoard("1012");
        View leaderboard = page(board, FragmentLeaderbaordLC.class).getView();
        RecyclerView all = leaderboard.findViewById(R.id.recyclerView);
        waitFor(() -> all.getAdapter() != null && "All Teams (6)".equals(text(leaderboard, R.id.txtteamCount)));
        scrollToEnd(leaderboard);
        rows(leaderboard, R.id.recyclerView, 5);
        // The spinner shown while the next page loads must be hidden before the refresh is played.
        waitFor(() -> leaderboard.findViewById(R.id.idPBLoading).getVisibility() == View.GONE);

        // pulled down at the top of the list, then scrolled to its end again
        leaderboard.findViewById(R.id.idNestedSV).scrollTo(0, 0);
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, which plays a pull-down without a touch gesture; getDeclaredField throws if
        // the library has no field of that name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(leaderboard.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // The refresh starts paging again from the first page, so the list falls back to four
        // rows.
        rows(leaderboard, R.id.recyclerView, 4);
        scrollToEnd(leaderboard);
        // Scrolling to the end then fetches the second page anew and brings the list back to five
        // rows.
        rows(leaderboard, R.id.recyclerView, 5);
    }

    @Test
    public void allTeamsPdfIsWrittenToDownloadsAndOpens() throws Exception {
        // as on a device, the public Download folder lies in the external storage
        java.nio.file.Path storage = RuntimeEnvironment.getTempDirectory().create("storage");
        // Both the external storage root and the public directories point at the temporary folder,
        // so the Downloads folder read below resolves inside it.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        sampleUser();
        ScoreBoard2 board = contestBoard("1012");
        View leaderboard = page(board, FragmentLeaderbaordLC.class).getView();
        assertEquals("Download", text(leaderboard, R.id.pdf_txt));
        leaderboard.findViewById(R.id.dwnHolder).performClick();
        // The label changes to View Pdf only once the file has been written, so the file can be
        // read after this wait.
        waitFor(() -> "View Pdf".equals(text(leaderboard, R.id.pdf_txt)));

        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Sri LankavsBangladesh(DONE121012).pdf");
        String sheet = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        for (String team : new String[]{"Sample Team Tigers", "Arjun Strikers", "Meera Mavericks", "Carter Kings",
                "Ravi Royals", "Sana Smashers", "Sri Lanka vs Bangladesh", "Contest Code: DONE12", "Member: 1"}) {
            // Each expected string is also the assertion message, so a failure names the text that
            // is missing from the first page.
            assertTrue(team, sheet.contains(team));
        }
        NotificationManager notifications = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification must carry the download title.
        assertEquals("PDF Downloaded", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
        assertEquals(View.VISIBLE, leaderboard.findViewById(R.id.pdfdownload_alert).getVisibility());

        // a PDF viewer is installed: "View Pdf" hands it the file
        ComponentName viewer = new ComponentName("viewer.pdf", "viewer.pdf.ViewActivity");
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        pdfs.addDataType("application/pdf");
        // Registering an activity with this filter lets an ACTION_VIEW intent for application/pdf
        // resolve to it.
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        leaderboard.findViewById(R.id.viewpdf_btn).performClick();
        Intent view = nextStarted(board);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file reaches the viewer as a content URI of the app's file provider; Android refuses
        // file URIs that are handed to other apps.
        assertTrue(view.getData().toString().startsWith("content://com.jalsania.fantasy.sports.pro.fileprovider/"));
    }
}
