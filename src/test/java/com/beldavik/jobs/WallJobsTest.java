package com.beldavik.jobs;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.model.manager.SharedPreferencesManager;
import com.beldavik.launch.Device;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.feed.service.FeedServiceFragment;
import com.beldavik.view.section.feed.slide.SlideDetailsFragment;
import com.beldavik.view.section.gallery.ZoomableFragment;
import com.beldavik.view.section.main.MainActivity;
import com.beldavik.view.section.webview.WebViewFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The center switch and the wall of the current building (jobs C1 to C7), run through the app
 * from its start against the backend stand-in, as the seeded member who has logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallJobsTest {

    private final Device device = new Device(System.out);
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(BackendServer.DEFAULT_PORT);
    }

    @After
    public void stopBackend() {
        device.shutDown();
        BackendServer.stop();
        // The preferences outlive the test in the app's singleton: the next start picks the main
        // building again.
        SharedPreferencesManager.getInstance().setCurrentBranchBuldingId(null);
        TimeZone.setDefault(zone);
    }

    @Test
    public void switchingTheBuildingFromTheWallMenuMakesItCurrent() throws Exception {
        openWall();

        device.click("action_switch_center");
        await(() -> shows("Beldavik Riverside"), 10000);
        device.click("Beldavik Riverside");

        await(() -> wall() != null && shows("20 River Walk, Barcelona"), 15000);
        assertEquals("2", DataManagerImpl.getInstance().getCurrentBranchBuildingId());
        TextView drawerBuilding = device.top().findViewById(R.id.textViewMainDrawerBranchBuilding);
        assertEquals("Beldavik Riverside", drawerBuilding.getText().toString());
    }

    @Test
    public void theWallShowsEachSectionOfTheFeedAndTheTimeZoneReminder() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        openWall();

        await(() -> shows(app.getString(R.string.info_message_timezone_remember)), 5000);
        RecyclerView rows = device.top().findViewById(R.id.recyclerViewWall);
        // The backend's feed: contact, profile (with the tickets), stories, services, gallery,
        // store, leaderboards and custom content.
        assertEquals(Arrays.asList(0, 5, 1, 2, 3, 4, 7, 8, 6), sections(rows));

        // Pulling the list down empties the wall and loads it again.
        int[] reloads = new int[2];
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                reloads[0] += count;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                reloads[1] += count;
            }
        });
        device.pull("swipeRefreshLayout");
        await(() -> reloads[0] >= 9 && reloads[1] >= 9 && sections(rows).size() == 9, 10000);
    }

    @Test
    public void theContactRowMapsDialsMailsAndBrowses() throws Exception {
        openWall();

        Intent map = tapForIntent("imageButtonFeedContactMap");
        assertEquals("http://maps.google.com/maps?daddr=41.3874,2.1686", map.getDataString());
        Intent dial = tapForIntent("imageButtonFeedContactPhone");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+34 900 000 001", dial.getData().toString());
        Intent mail = tapForIntent("imageButtonFeedContactEmail");
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("central@beldavik.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent web = tapForIntent("imageButtonFeedContactWebsite");
        assertEquals("http://beldavik.example/central", web.getDataString());
    }

    @Test
    public void aStoryShowsItsTextZoomsItsImageAndShares() throws Exception {
        openWall();
        device.scroll("Yoga week");

        tap("Yoga week");
        await(() -> screen() instanceof SlideDetailsFragment, 5000);
        assertEquals("A free yoga class every morning this week.", ((TextView) device.find("textViewSlideDetailsDescription")).getText().toString().trim());

        Intent share = tapForIntent("action_share");
        assertEquals("https://beldavik.example/news/2", share.getStringExtra(Intent.EXTRA_TEXT));

        tap("imageViewSlideDetailsImage");
        await(() -> screen() instanceof ZoomableFragment, 5000);
    }

    @Test
    public void theGalleryOpensFullScreenAndPagesWithItsCaptions() throws Exception {
        openWall();
        device.scroll("viewPagerFeedImageGallery");

        tap("viewPagerFeedImageGallery");
        await(() -> screen() instanceof ZoomableFragment, 5000);
        assertTrue(shows("Open every day"));

        ViewPager pager = device.top().findViewById(R.id.viewPagerZoomable);
        pager.setCurrentItem(1);
        device.settle();
        await(() -> shows("Cycling room") && shows("New bikes"), 3000);
    }

    @Test
    public void aServiceShowsItsActivitiesAndItsHeaderImageZoomed() throws Exception {
        openWall();
        device.scroll("Classes");

        String name = "Classes";
        tap(name);
        await(() -> screen() instanceof FeedServiceFragment, 5000);
        assertTrue(shows(name));

        tap("imageViewSlideDetailsImage");
        await(() -> screen() instanceof ZoomableFragment, 5000);
    }

    @Test
    public void customContentOpensGoesBackThroughItsHistoryAndCloses() throws Exception {
        openWall();
        device.scroll("Summer timetable");

        tap("Summer timetable");
        await(() -> screen() instanceof WebViewFragment, 5000);
        WebView web = device.top().findViewById(R.id.webViewWebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/timetable.html"));
        // The page's history once a link in it has been followed: Back returns to the first page.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl() + "#more");
        device.back();
        assertTrue(screen() instanceof WebViewFragment);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        device.back();
        await(() -> wall() != null, 5000);

        device.scroll("Summer timetable");
        tap("Summer timetable");
        await(() -> screen() instanceof WebViewFragment, 5000);
        // The close button.
        Toolbar toolbar = device.top().findViewById(R.id.toolbar);
        for (int n = 0; n < toolbar.getChildCount(); n++) {
            if (toolbar.getChildAt(n) instanceof ImageButton) toolbar.getChildAt(n).performClick();
        }
        device.settle();
        await(() -> wall() != null, 5000);
    }

    //region Helpers

    /**
     * Logs the seeded member in as the app stores the session its log in receives, starts the app
     * and waits for the wall.
     */
    private void openWall() throws Exception {
        new Gson().fromJson(Device.logIn("ana@example.com", "secret123"), AccessToken.class).save();
        device.launch(null);
        await(() -> wall() != null && rowsOfTheWall() > 0, 15000);
    }

    /**
     * Waits for the condition, and prints the screen when it does not come.
     */
    private void await(BooleanSupplier condition, long ms) {
        if (device.waitFor(condition, ms)) return;
        for (String line : device.dump()) System.out.println("  " + line);
        throw new AssertionError("not shown on " + screen() + " " + device.windows());
    }

    private int rowsOfTheWall() {
        RecyclerView rows = device.top().findViewById(R.id.recyclerViewWall);
        return rows == null || rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    private Fragment screen() {
        if (!(device.top() instanceof MainActivity)) return null;
        return ((FragmentActivity) device.top()).getSupportFragmentManager().findFragmentById(R.id.frameLayoutMainContainer);
    }

    private FeedFragment wall() {
        return screen() instanceof FeedFragment ? (FeedFragment) screen() : null;
    }

    private boolean shows(String text) {
        for (String line : device.dump()) {
            if (line.endsWith(": \"" + text + "\"")) return true;
        }
        return false;
    }

    /**
     * Taps the view and answers the intent it starts, before the device looks at it.
     */
    private Intent tapForIntent(String idOrText) {
        device.find(idOrText).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        device.settle();
        return intent;
    }

    /**
     * A tap on the view, handed to the nearest view that takes taps (a list row, a gallery page).
     */
    private View tap(String idOrText) {
        View view = device.find(idOrText);
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            for (int n = 0; n < pager.getChildCount(); n++) {
                if (pager.getChildAt(n).getLeft() == pager.getScrollX()) view = pager.getChildAt(n);
            }
        }
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        device.settle();
        return view;
    }

    /**
     * The wall's row types in order (contact 0, tickets 1, stories 2, services 3, gallery 4,
     * profile 5, custom 6, store 7, leaderboards 8).
     */
    private static List<Integer> sections(RecyclerView rows) {
        List<Integer> types = new ArrayList<>();
        for (int n = 0; n < rows.getAdapter().getItemCount(); n++) types.add(rows.getAdapter().getItemViewType(n));
        return types;
    }

    //endregion
}
