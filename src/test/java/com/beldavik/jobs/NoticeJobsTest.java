package com.beldavik.jobs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.beldavik.R;
import com.beldavik.launch.Device;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The app-wide notices on the wall of the seeded member Ana: the maintenance dialog (job H1).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoticeJobsTest {

    private final Device device = new Device(System.out);

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @After
    public void stopBackend() {
        device.shutDown();
        BackendServer.maintenance = false;
        BackendServer.stop();
    }

    @Test
    public void aMaintenanceAnswerShowsTheMaintenanceDialog() throws Exception {
        openWall();

        BackendServer.maintenance = true;
        pullDown();

        await(() -> shows(device.top().getString(R.string.info_message_issue)), 10000);
    }

    //region Helpers

    private void openWall() throws Exception {
        new Gson().fromJson(logIn("ana@example.com", "secret123"), AccessToken.class).save();
        device.launch(null);
        await(() -> screen() instanceof FeedFragment && rowsOfTheWall() > 0, 15000);
    }

    private void await(BooleanSupplier condition, long ms) {
        if (device.waitFor(condition, ms)) return;
        for (String line : device.dump()) System.out.println("  " + line);
        throw new AssertionError("not shown on " + screen());
    }

    private Fragment screen() {
        if (!(device.top() instanceof MainActivity)) return null;
        return ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.frameLayoutMainContainer);
    }

    private int rowsOfTheWall() {
        RecyclerView rows = device.top().findViewById(R.id.recyclerViewWall);
        return rows == null || rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    private boolean shows(String text) {
        for (String line : device.dump()) {
            if (line.endsWith(": \"" + text + "\"")) return true;
        }
        return false;
    }

    /**
     * The wall's pull to refresh, as its layout reports a finished pull to the wall.
     */
    private void pullDown() throws Exception {
        SwipeRefreshLayout view = device.top().findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        device.waitMs(1000);
    }

    private static JsonObject logIn(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/sessions").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream body = connection.getOutputStream()) {
            body.write(("email=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    //endregion
}
