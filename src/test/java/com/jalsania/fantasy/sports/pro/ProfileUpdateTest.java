/*
 * Exercises team-name editing on the profile screen. A valid, free name is saved to preferences
 * and to the server, and the screen then closes; short, long, empty or taken names are refused.
 * open seeds the stored profile the screen shows, and message reads the error_message view, which
 * carries both success and failure texts.
 */
package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.ProfileUpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ProfileUpdateTest extends AppTestBase {

    private static ProfileUpdateActivity open() {
        // The stored teamName is what edit_teamname is expected to show.
        prefs("SaveUserPreferences", "userid", "52285", "teamName", "Sample Team Tigers",
                "emailid", "sample.user@mail.example", "state", "TN", "country", "India");
        return Robolectric.buildActivity(ProfileUpdateActivity.class,
                new Intent(context(), ProfileUpdateActivity.class)).setup().get();
    }

    private static String message(ProfileUpdateActivity activity) {
        return ((TextView) activity.findViewById(R.id.error_message)).getText().toString();
    }

    @Test
    public void aNewTeamNameIsSavedAndTheScreenCloses() throws Exception {
        ProfileUpdateActivity activity = open();
        TextView team = activity.findViewById(R.id.edit_teamname);
        assertEquals("Sample Team Tigers", team.getText().toString());
        team.setText("Tigers Reloaded");
        activity.findViewById(R.id.relay_creatTeam).performClick();
        // Success is reported through error_message too, so the wait keys on its text.
        waitFor(() -> message(activity).equals("Your profile updated successfully."));
        assertEquals("Tigers Reloaded", context().getSharedPreferences("SaveUserPreferences", 0).getString("teamName", null));
        assertEquals("Tigers Reloaded",
                APIClient.getInstance().getApi().myprofileApi("52285").execute().body().getData().getTeamName());
        // Advancing the paused main looper by 4 seconds runs delayed work; the close is expected
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void teamNamesMustHaveFourToTwentyCharactersAndBeFree() {
        ProfileUpdateActivity activity = open();
        TextView team = activity.findViewById(R.id.edit_teamname);
        team.setText("");
        // An empty name swaps the active button for its disabled twin before any click.
        assertEquals(View.GONE, activity.findViewById(R.id.relay_creatTeam).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relay_creatTeamuncheck).getVisibility());
        team.setText("Tig");
        activity.findViewById(R.id.relay_creatTeam).performClick();
        assertEquals("Name must be between 4 and 20 characters", team.getError().toString());
        // "Twenty One Characters" is 21 characters long, one over the limit, while "Tig" is one
        // under.
        team.setText("Twenty One Characters");
        activity.findViewById(R.id.relay_creatTeam).performClick();
        assertEquals("Name must be between 4 and 20 characters", team.getError().toString());

        team.setText("Arjun Strikers"); // another user's team
        activity.findViewById(R.id.relay_creatTeam).performClick();
        waitFor(() -> activity.findViewById(R.id.error_response_layout).getVisibility() == View.VISIBLE);
        // A name already in use comes back as the generic alert text, and the stored name stays as
        // it was.
        assertEquals(activity.getString(R.string.alert_something), message(activity));
        assertEquals("Sample Team Tigers", context().getSharedPreferences("SaveUserPreferences", 0).getString("teamName", null));
    }
}
