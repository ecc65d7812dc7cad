/*
 * Checks the read-only team view opened from a "My Teams" row. It covers the header and player
 * rows for an upcoming and a finished match, whether the edit button shows, sharing a screenshot
 * through the FileProvider, and the two error states. fromTeamRow signs in, hosts the team list
 * through myTeams, clicks its first row and builds the preview from the intent that click started.
 */
package com.jalsania.fantasy.sports.pro;

import static com.jalsania.fantasy.sports.pro.PlayerListBoosterTest.loadedList;
import static com.jalsania.fantasy.sports.pro.PlayerListBoosterTest.myTeams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.view.activity.PlayerListPreview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

public class PlayerListPreviewTest extends AppTestBase {

    /** Opens the preview from the first team row of the fixture's "My Teams" list. */
    private static PlayerListPreview fromTeamRow(String fixtureId, String matchStatus) {
        signedIn("52285", "India");
        RecyclerView teams = myTeams(fixtureId, matchStatus);
        teams.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list's context is the host activity that myTeams built, so the click's started
        // intent is read from it.
        Intent open = nextStarted((Activity) teams.getContext());
        assertEquals(PlayerListPreview.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(PlayerListPreview.class, open).setup().get();
    }

    @Test
    public void upcomingTeamShowsItsPlayersOffersEditAndSharesAScreenshot() throws Exception {
        PlayerListPreview preview = fromTeamRow("101", "1");
        RecyclerView list = loadedList(preview, 11);
        List<String> texts = shownTexts(preview.findViewById(R.id.screenshotLayout));
        // For an upcoming match the header shows "--/--" in the points slot, and the first player
        // row has 0 points and a 2.0 multiplier.
        assertEquals(List.of("Sample Team Tigers", "T1", "--/--", "S. Nair", "India", "BAT", "0", "2.0", "0"), texts.subList(0, 9));
        // The eleventh row carries the lowest multiplier, 1.01.
        assertEquals(List.of("J. Walsh", "Australia", "BAT", "0", "1.01", "0"), shownTexts(list.findViewHolderForAdapterPosition(10).itemView));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.edit_team).getVisibility());

        // As on a phone, the public Pictures folder lies on the shared storage that the FileProvider serves
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Sharing is expected to write a screenshot and offer it through a chooser wrapping an
        // ACTION_SEND intent.
        preview.findViewById(R.id.share_team).performClick();
        Intent chooser = nextStarted(preview);
        // The send intent sits inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Check out my teams!", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri screenshot = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.jalsania.fantasy.sports.pro.fileprovider", screenshot.getAuthority());
        assertTrue(screenshot.getPath().startsWith("/external/Pictures/Screenshots/screenshot_"));
        // Maps the content URI back to a file by dropping the "/external/" prefix:
        // "/external/Pictures/Screenshots/screenshot_X" becomes Pictures/Screenshots/screenshot_X
        // under external storage.
        File png = new File(Environment.getExternalStorageDirectory(), screenshot.getPath().substring("/external/".length()));
        // decodeFile returns null for a missing or non-image file, so a positive width shows that
        // a real bitmap was written.
        assertTrue(BitmapFactory.decodeFile(png.getPath()).getWidth() > 0);
    }

    @Test
    public void finishedMatchTeamShowsItsPointsWithoutEdit() {
        PlayerListPreview preview = fromTeamRow("105", "2");
        loadedList(preview, 11);
        List<String> texts = shownTexts(preview.findViewById(R.id.screenshotLayout));
        // For a finished match the points slot holds the team total, 670.84. The first player
        // row's last number is points times multiplier: 78 × 2.0 = 156.
        assertEquals(List.of("Sample Team Tigers", "T1", "670.84", "K. Perera", "Sri Lanka", "BAT", "78", "2.0", "156"), texts.subList(0, 9));
        assertEquals(View.GONE, preview.findViewById(R.id.edit_team).getVisibility());
    }

    @Test
    public void unknownTeamAndUnreachableServerShowTheirErrors() {
        // No fixture or contest extras are given, and contestPlayId 1 is expected to match no
        // team.
        Intent open = new Intent(context(), PlayerListPreview.class).putExtra("teamName", "Gone").putExtra("contestPlayId", "1")
                .putExtra("matchStatus", "");
        PlayerListPreview preview = Robolectric.buildActivity(PlayerListPreview.class, open).setup().get();
        waitFor(() -> preview.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
        assertEquals(List.of("No result found...", "Teams are unavailable! Please refresh the page and try again."),
                shownTexts(preview.findViewById(R.id.error_response_layout)));

        backend.stop();
        // The same intent is reused once the backend stops, and this time the same layout shows
        // the generic title and message.
        PlayerListPreview offline = Robolectric.buildActivity(PlayerListPreview.class, open).setup().get();
        waitFor(() -> offline.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
        assertEquals(List.of(offline.getString(R.string.alert_something_title), offline.getString(R.string.alert_something)),
                shownTexts(offline.findViewById(R.id.error_response_layout)));
    }
}
