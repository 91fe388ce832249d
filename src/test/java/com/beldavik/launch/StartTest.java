package com.beldavik.launch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.beldavik.R;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.main.MainActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starting the app as the launcher does (in the same graphics mode), against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private final Device device = new Device(System.out);

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @After
    public void stopBackend() {
        device.shutDown();
        BackendServer.stop();
    }

    /**
     * The screen the hub shows in its container, once the splash has handed over to it.
     */
    static Fragment shownScreen(Device device) {
        if (!(device.top() instanceof MainActivity)) return null;
        return ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.frameLayoutMainContainer);
    }

    @Test
    public void aStoredLoggedInUserLandsOnTheWallOfTheMainBranchBuilding() throws Exception {
        // The session is stored as the app stores the one its log in receives.
        new Gson().fromJson(Device.logIn("ana@example.com", "secret123"), AccessToken.class).save();

        device.launch(null);

        assertTrue(device.waitFor(() -> shownScreen(device) instanceof FeedFragment, 15000));
        // Beldavik Central, the main branch building of the user's center.
        assertEquals("1", DataManagerImpl.getInstance().getCurrentBranchBuildingId());
    }
}
