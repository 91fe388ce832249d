package com.beldavik.jobs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.CollapsingToolbarLayout;

import com.beldavik.R;
import com.beldavik.launch.Device;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.data.repo.ThemeRepository;
import com.beldavik.view.section.feed.FeedFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * The app-wide notices on the wall of the seeded member Ana: the connection and maintenance dialogs,
 * a server error's dialog, and the colours of the app and of the building.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeJobsTest {

    @Rule
    public final Device device = new Device(System.out);

    @After
    public void reset() {
        BackendServer.maintenance = false;
    }

    @Test
    public void aMaintenanceAnswerShowsTheMaintenanceDialog() throws Exception {
        openWall();

        BackendServer.maintenance = true;
        pullDown();

        device.await(() -> device.shows(device.top().getString(R.string.info_message_issue)), 10000);
    }

    @Test
    public void theConnectionDialogShowsWhileTheBackendIsDownAndGoesWhenItIsBack() throws Exception {
        openWall();
        String noConnection = device.top().getString(R.string.info_message_connection_issue);

        JsonElement sessions = BackendServer.data().get("access_tokens");
        BackendServer.stop();
        pullDown();
        device.await(() -> device.shows(noConnection), 10000);

        BackendServer.start(BackendServer.DEFAULT_PORT);
        BackendServer.data().add("access_tokens", sessions);
        // The next call is answered: the dialog goes by itself.
        pullDown();
        device.await(() -> !device.shows(noConnection), 10000);
    }

    @Test
    public void aServerErrorShowsItsMessageInTheErrorDialog() throws Exception {
        openWall();
        // The building is taken off the backend: asking for it again answers 404 with a message.
        BackendServer.data().getAsJsonArray("branch_buildings").remove(building("1"));

        pullDown();

        device.await(() -> device.windows().size() > 1 && device.shows("Not found") && device.shows("Close"), 10000);
    }

    @Test
    public void theAppColoursGiveWayToTheBuildingsOwnWhenItsCustomModuleIsOn() throws Exception {
        openWall();
        // The app's colour from the config; Central has no custom module.
        int app = Color.parseColor(BackendServer.data().getAsJsonObject("app_config").get("custom_color").getAsString());
        assertEquals(rgb(app), scrim());
        assertEquals(rgb(ThemeRepository.dark(app)), statusBarScrim());

        device.click("action_switch_center");
        device.await(() -> device.shows("Beldavik Riverside"), 10000);
        device.click("Beldavik Riverside");

        // Riverside's custom module is on: its own colour.
        int own = Color.parseColor(building("2").get("custom_color").getAsString());
        device.await(() -> device.screen() instanceof FeedFragment && scrim() == rgb(own), 15000);
        assertEquals(rgb(ThemeRepository.dark(own)), statusBarScrim());
    }

    //region Helpers

    private void openWall() throws Exception {
        new Gson().fromJson(Device.logIn("ana@example.com", "secret123"), AccessToken.class).save();
        device.launch(null);
        device.await(() -> device.screen() instanceof FeedFragment && device.rowsOfTheWall() > 0, 15000);
    }

    private static JsonObject building(String id) {
        for (JsonElement building : BackendServer.data().getAsJsonArray("branch_buildings")) {
            if (building.getAsJsonObject().get("id").getAsString().equals(id)) return building.getAsJsonObject();
        }
        throw new AssertionError("no building " + id);
    }

    private int scrim() {
        CollapsingToolbarLayout toolbar = device.top().findViewById(R.id.collapsingToolbarWall);
        return rgb(((ColorDrawable) toolbar.getContentScrim()).getColor());
    }

    private int statusBarScrim() {
        CollapsingToolbarLayout toolbar = device.top().findViewById(R.id.collapsingToolbarWall);
        return rgb(((ColorDrawable) toolbar.getStatusBarScrim()).getColor());
    }

    /**
     * A colour without its alpha: the scrims are see-through while the wall's toolbar is open.
     */
    private static int rgb(int color) {
        return color & 0xFFFFFF;
    }

    /**
     * The wall's pull to refresh, pulled down as a finger does.
     */
    private void pullDown() {
        device.pull("swipeRefreshLayout");
        device.waitMs(1000);
    }

    //endregion
}
