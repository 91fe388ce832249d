package com.beldavik.view.section.main;

import android.support.v4.app.FragmentActivity;

import com.beldavik.R;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.launch.Device;
import com.beldavik.view.section.register.RegisterFragment;
import com.beldavik.view.section.tutorial.TutorialFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private final Device device = new Device(System.out);

    @After
    public void stopBackend() {
        // Runs after each test, even a failed one, so the device is shut down and the backend's
        // port is freed before the next start.
        device.shutDown();
        BackendServer.stop();
    }

    private Object shownScreen() {
        return ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.frameLayoutMainContainer);
    }

    @Test
    public void backPopsAPushedScreenAndFinishesOnTheLastOne() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
        device.launch(null);
        // Polls for up to 15000 ms until MainActivity shows the tutorial in its main container,
        // since the first screen is not there right after launch.
        assertTrue(device.waitFor(() -> device.top() instanceof MainActivity && shownScreen() instanceof TutorialFragment, 15000));

        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.REGISTER).show();
        device.settle();
        assertTrue(shownScreen() instanceof RegisterFragment);

        device.back();
        assertTrue(shownScreen() instanceof TutorialFragment);
        // An empty back stack after the pop means the next back has no fragment to pop, so it
        // finishes the activity instead.
        assertEquals(0, ((FragmentActivity) device.top()).getSupportFragmentManager().getBackStackEntryCount());

        device.back();
        assertTrue(device.finished());
    }
}
