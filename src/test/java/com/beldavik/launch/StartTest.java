package com.beldavik.launch;

import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.view.section.feed.FeedFragment;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starting the app as the launcher does (in the same graphics mode), against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Rule
    public final Device device = new Device(System.out);

    @Test
    public void aStoredLoggedInUserLandsOnTheWallOfTheMainBranchBuilding() throws Exception {
        // The session is stored as the app stores the one its log in receives.
        new Gson().fromJson(Device.logIn("ana@example.com", "secret123"), AccessToken.class).save();

        device.launch(null);

        assertTrue(device.waitFor(() -> device.screen() instanceof FeedFragment, 15000));
        // Beldavik Central, the main branch building of the user's center.
        assertEquals("1", DataManagerImpl.getInstance().getCurrentBranchBuildingId());
    }
}
