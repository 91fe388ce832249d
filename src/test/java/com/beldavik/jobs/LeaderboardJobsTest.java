/*
 * Drives the leaderboard screens from the wall. A test opens the app logged out or as Ana, scrolls
 * the wall until a board's preview row is on screen, opens a board, and reads its podium and
 * pinned row by view id. Sorting goes through the toolbar's sort action, which shows the chosen
 * column as the subtitle; editing goes through a dialog form whose fields are found in its list.
 * title() and text() read the current screen's views and answer "" or null while there is none, so
 * await conditions can poll them without throwing. The edit test reads BackendServer.data()
 * afterwards to check the stored value and the rank.
 */
package com.beldavik.jobs;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.launch.Device;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.leaderboard.LeaderboardFragment;
import com.beldavik.view.section.leaderboard.LeaderboardListFragment;
import com.beldavik.view.section.tutorial.TutorialFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.NoSuchElementException;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Leaderboards, run through the app from its start against the backend stand-in,
 * as the seeded member Ana, who holds a row on the building's "Rowing 2k" board.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LeaderboardJobsTest {

    /**
     * Prints to the console; nothing here reads the output back.
     */
    @Rule
    public final Device device = new Device(System.out);

    @Test
    public void theWallPreviewsTheTopRowsAndATapOpensThatBoard() throws Exception {
        // A guest's wall, who holds no subscription (a member's tap is in openRowing).
        device.launch(null);
        // A logged-out start shows the tutorial first.
        device.await(() -> device.screen() instanceof TutorialFragment, 15000);
        device.click("appCompatButtonTutorialLogin");
        // The wall's rows come from the backend, so their count is awaited before scrolling.
        device.await(() -> device.screen() instanceof FeedFragment && device.rowsOfTheWall() > 0, 15000);
        scrollTo("Rowing 2k");
        // The board's preview on the wall already lists its top rows.
        assertTrue(device.shows("Carla S."));

        device.click("Rowing 2k");

        // The opened board is the one tapped: its toolbar title is the board's name.
        device.await(() -> device.screen() instanceof LeaderboardFragment && title().equals("Rowing 2k"), 10000);
    }

    @Test
    public void seeAllListsTheBoardsOfTheBuildingAndOpensOne() throws Exception {
        openWall();
        scrollTo("buttonFeedLeaderboard");

        // Clicks the found button itself, after scrollTo has brought its row on screen.
        device.find("buttonFeedLeaderboard").performClick();
        device.settle();
        // The list shows both of the building's boards.
        device.await(() -> device.screen() instanceof LeaderboardListFragment && device.shows("Rowing 2k") && device.shows("Deadlift"), 10000);

        device.click("Deadlift");
        device.await(() -> device.screen() instanceof LeaderboardFragment && title().equals("Deadlift") && device.shows("Carla S."), 10000);
        // Members can't add rows to this board: my pinned row opens no form.
        device.click("leaderboardRowLeaderboardContainer");
        device.waitMs(500);
        // Half a second leaves time for a form to appear; its My records text stays absent.
        assertFalse(device.shows("My records"));
    }

    @Test
    public void aBoardShowsItsPodiumAndMyRowAndSortsByTheChosenColumn() throws Exception {
        openRowing();
        // The board's own order: time, fastest first.
        assertEquals("Carla S.", text(R.id.textViewLeaderboardHeader1Title));
        assertEquals("Ana G.", text(R.id.textViewLeaderboardHeader2Title));
        assertEquals("Bruno D.", text(R.id.textViewLeaderboardHeader3Title));
        assertEquals("Ana G.", text(R.id.textViewRowLeaderboardRowTitle));
        // Ana's stored time, shown in her pinned row.
        assertEquals("402.5", text(R.id.textViewRowLeaderboardRowInfo));

        // The sort action lists the board's columns by name.
        device.click("action_sort");
        device.await(() -> device.shows("stroke_rate"), 3000);
        device.click("stroke_rate");
        // Strokes a minute, highest first.
        device.await(() -> "Bruno D.".equals(text(R.id.textViewLeaderboardHeader1Title)), 3000);
        assertEquals("Carla S.", text(R.id.textViewLeaderboardHeader2Title));
        // The subtitle names the column the board is sorted by.
        assertEquals("stroke_rate", String.valueOf(toolbar().getSubtitle()));

        device.click("action_sort");
        device.await(() -> device.shows("time"), 3000);
        // Choosing time again restores the board's own order.
        device.click("time");
        device.await(() -> "Carla S.".equals(text(R.id.textViewLeaderboardHeader1Title)), 3000);
    }

    @Test
    public void myRowIsEditedInTheFormAndTheBoardIsRankedAgain() throws Exception {
        openRowing();
        // Her pinned row opens the form on this board.
        device.click("leaderboardRowLeaderboardContainer");
        device.await(() -> device.shows("My records"), 3000);
        // A cancelled edit changes nothing.
        field(0).setText("380.0");
        device.click("Cancel");
        device.click("leaderboardRowLeaderboardContainer");
        device.await(() -> device.shows("My records"), 3000);
        // Reopened, the form shows the stored 402.5, not the cancelled 380.0.
        assertEquals("402.5", field(0).getText().toString());

        field(0).setText("390.0");
        // 390.0 beats Carla's time, which 402.5 did not, so after confirming, Ana moves to first
        // and Carla to second.
        device.click("Confirm");

        device.await(() -> "Ana G.".equals(text(R.id.textViewLeaderboardHeader1Title)) && "390.0".equals(text(R.id.textViewRowLeaderboardRowInfo)), 10000);
        assertEquals("Carla S.", text(R.id.textViewLeaderboardHeader2Title));
        // Row 0 of the data is Ana's, the one just edited.
        JsonObject row = BackendServer.data().getAsJsonArray("leaderboard_rows").get(0).getAsJsonObject();
        assertEquals("390.0", row.getAsJsonObject("values").get("time").getAsString());
        // The backend ranks her first as well.
        assertEquals(1, row.get("position_at_leaderboard").getAsInt());
    }

    //region Helpers

    private void openWall() throws Exception {
        // Saves the session without keeping its serial, since these tests read
        // BackendServer.data() directly.
        new Gson().fromJson(Device.logIn("ana@example.com", "secret123"), AccessToken.class).save();
        device.launch(null);
        device.await(() -> device.screen() instanceof FeedFragment && device.rowsOfTheWall() > 0, 15000);
    }

    private void openRowing() throws Exception {
        openWall();
        scrollTo("Rowing 2k");
        device.click("Rowing 2k");
        // Waits for the pinned row and the third podium place, so every row the tests read is
        // filled.
        device.await(() -> device.screen() instanceof LeaderboardFragment && "Ana G.".equals(text(R.id.textViewRowLeaderboardRowTitle))
                && "Bruno D.".equals(text(R.id.textViewLeaderboardHeader3Title)), 10000);
    }

    /**
     * The form's field of the n-th column, in the open dialog.
     */
    private TextView field(int n) {
        View form = device.find("textInputEditTextRowLeaderboardRowItemEdit");
        while (!(form instanceof RecyclerView)) form = (View) form.getParent();
        // Child n is counted among the list's laid-out children, so n picks a visible field by its
        // place from the top.
        return ((RecyclerView) form).getChildAt(n).findViewById(R.id.textInputEditTextRowLeaderboardRowItemEdit);
    }

    private Toolbar toolbar() {
        return device.screen().getView().findViewById(R.id.toolbar);
    }

    private String title() {
        // Answers "" while no screen or view exists, so equals in an await doesn't throw.
        return device.screen() == null || device.screen().getView() == null ? "" : String.valueOf(toolbar().getTitle());
    }

    private String text(int id) {
        TextView view = device.screen() == null || device.screen().getView() == null ? null : device.screen().getView().findViewById(id);
        // Null when there is no screen, no view or no such id, which is why callers compare as
        // "x".equals(text(id)).
        return view == null ? null : view.getText().toString();
    }

    /**
     * Scrolls the wall until the row that holds the view (by id name or text) is on the screen.
     */
    private void scrollTo(String idOrText) {
        // The wall's list on the top screen.
        RecyclerView rows = device.top().findViewById(R.id.recyclerViewWall);
        LinearLayoutManager layout = (LinearLayoutManager) rows.getLayoutManager();
        for (int n = 0; n < rows.getAdapter().getItemCount(); n++) {
            // Brings row n to the top, waits 200 ms for it to lay out, then looks for the view;
            // rows are tried from the first down.
            layout.scrollToPositionWithOffset(n, 0);
            device.waitMs(200);
            try {
                device.find(idOrText);
                return;
            } catch (NoSuchElementException notThere) {
                // further down
            }
        }
        // Reached only when no row, once brought to the top, showed the view.
        throw new AssertionError("no row of the wall shows " + idOrText);
    }

    //endregion
}
