/*
 * Opens the team editor from a team's preview, reorders the team and saves it, then checks that
 * the preview shows the new order. A second test checks that a live match's team is refused. The
 * preview is held as an ActivityController so it can be paused while the editor runs and resumed
 * afterward, as when leaving a screen and coming back.
 */
package com.jalsania.fantasy.sports.pro;

import static com.jalsania.fantasy.sports.pro.PlayerListBoosterTest.dragFirstRowDown;
import static com.jalsania.fantasy.sports.pro.PlayerListBoosterTest.loadedList;
import static com.jalsania.fantasy.sports.pro.PlayerListBoosterTest.names;
import static com.jalsania.fantasy.sports.pro.PlayerListBoosterTest.shownBoosters;
import static com.jalsania.fantasy.sports.pro.PlayerListBoosterTest.waitForAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.view.activity.PlayerListEdit;
import com.jalsania.fantasy.sports.pro.view.activity.PlayerListPreview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PlayerListEditTest extends AppTestBase {

    @Test
    public void editIconOpensTheEditorAndTheReorderedTeamIsSaved() {
        signedIn("52285", "India");
        // The extras a team row of an upcoming match puts.
        Intent open = new Intent(context(), PlayerListPreview.class).putExtra("fixtureId", "101").putExtra("contestId", "1002")
                .putExtra("teamName", "Sample Team Tigers").putExtra("teamValue", "T1").putExtra("contestPoint", "")
                .putExtra("contestPlayId", "5005").putExtra("matchStatus", "1");
        ActivityController<PlayerListPreview> preview = Robolectric.buildActivity(PlayerListPreview.class, open).setup();
        loadedList(preview.get(), 11);
        preview.get().findViewById(R.id.edit_team).performClick();
        Intent edit = nextStarted(preview.get());
        assertEquals(PlayerListEdit.class.getName(), edit.getComponent().getClassName());
        // Pausing before the editor starts and resuming later gives the preview its return to the
        // foreground, when the reloaded order is expected.
        preview.pause();

        PlayerListEdit editor = Robolectric.buildActivity(PlayerListEdit.class, edit).setup().get();
        RecyclerView list = loadedList(editor, 11);
        assertEquals("Sample Team Tigers", ((TextView) editor.findViewById(R.id.teamName)).getText().toString());
        assertEquals(11, shownBoosters(editor));
        assertEquals("S. Nair", names(list).get(0));
        dragFirstRowDown(list);
        // The drag swaps the first two rows.
        assertEquals("T. Hughes", names(list).get(0));
        editor.findViewById(R.id.relay_creatTeam).performClick();
        waitForAlert(editor, "Team Updated", "You have successfully updated your team");
        editor.findViewById(R.id.frameOkay).performClick();
        assertTrue(editor.isFinishing());

        // The wait reads the first row's player name only once children exist, so getChildAt(0) is
        // never called on an empty list.
        preview.resume();
        RecyclerView shown = preview.get().findViewById(R.id.recyclerView);
        waitFor(() -> shown.getAdapter().getItemCount() == 11 && shown.getChildCount() > 0
                && ((TextView) shown.getChildAt(0).findViewById(R.id.player_name)).getText().toString().equals("T. Hughes"));
        // The former first player is now second, matching the saved order.
        assertEquals("S. Nair", ((TextView) shown.getChildAt(1).findViewById(R.id.player_name)).getText().toString());
    }

    @Test
    public void teamOfALiveMatchCannotBeChanged() {
        signedIn("52285", "India");
        // Unlike the preview's camelCase extras, the editor is opened here with the snake_case
        // keys contest_playid, fixture_id, contest_id and team_name.
        Intent edit = new Intent(context(), PlayerListEdit.class).putExtra("contest_playid", "5015").putExtra("fixture_id", "104")
                .putExtra("contest_id", "1010").putExtra("team_name", "Sample Team Tigers");
        PlayerListEdit editor = Robolectric.buildActivity(PlayerListEdit.class, edit).setup().get();
        loadedList(editor, 11);
        editor.findViewById(R.id.relay_creatTeam).performClick();
        // Fixture 104 is the live match, so saving is refused even with the order unchanged.
        waitForAlert(editor, "Alert!", "You can't edit team once match went live");
    }
}
