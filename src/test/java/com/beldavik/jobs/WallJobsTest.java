/*
 * Drives the app the way a user would, through the Device rule, and checks what the wall shows.
 * Each test logs the seeded member in at the backend and saves the session as an AccessToken, so
 * the launch from the launcher intent lands on the FeedFragment wall. The tests then tap, scroll,
 * pull and press Back through Device, and check the fragment the hub shows, the intents the app
 * starts and the adapter's rows. After each test, the current branch building in the preferences
 * singleton is cleared and the default time zone is restored, because both outlive a single test.
 */
package com.beldavik.jobs;

import android.app.Application;
import android.content.Intent;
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
import com.beldavik.view.section.webview.WebViewFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The center switch and the wall of the current building, run through the app
 * from its start against the backend stand-in, as the seeded member who has logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallJobsTest {

    /**
     * As a rule, Device starts the backend before each test and, after it, closes every open
     * activity and stops the backend; its log lines go to standard out.
     */
    @Rule
    public final Device device = new Device(System.out);
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The JVM's default zone, captured when the test instance is built, so reset can put it back
     * after a test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void reset() {
        // The preferences outlive the test in the app's singleton: the next start picks the main
        // building again.
        SharedPreferencesManager.getInstance().setCurrentBranchBuildingId(null);
        // TimeZone.setDefault is process-wide, so without this the New York zone would carry into
        // the tests that run after.
        TimeZone.setDefault(zone);
    }

    @Test
    public void switchingTheBuildingFromTheWallMenuMakesItCurrent() throws Exception {
        openWall();

        device.click("action_switch_center");
        device.await(() -> device.shows("Beldavik Riverside"), 10000);
        device.click("Beldavik Riverside");

        // The switch counts only once the wall has loaded again with the chosen building's
        // address; then the stored id and the drawer's label must both follow it.
        device.await(() -> wall() != null && device.shows("20 River Walk, Barcelona"), 15000);
        assertEquals("2", DataManagerImpl.getInstance().getCurrentBranchBuildingId());
        TextView drawerBuilding = device.top().findViewById(R.id.textViewMainDrawerBranchBuilding);
        assertEquals("Beldavik Riverside", drawerBuilding.getText().toString());
    }

    @Test
    public void theWallShowsEachSectionOfTheFeedAndTheTimeZoneReminder() throws Exception {
        // Set before openWall, so this zone is already the default when the wall loads.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        openWall();

        device.await(() -> device.shows(app.getString(R.string.info_message_timezone_remember)), 5000);
        RecyclerView rows = device.top().findViewById(R.id.recyclerViewWall);
        // The backend's feed: contact, profile (with the tickets), stories, services, gallery,
        // store, leaderboards and custom content.
        assertEquals(Arrays.asList(0, 5, 1, 2, 3, 4, 7, 8, 6), sections(rows));

        // Pulling the list down empties the wall and loads it again.
        int[] reloads = new int[2];
        // Counts the rows the adapter reports as removed (reloads[0]) and inserted (reloads[1]);
        // an array is used because the anonymous class can only capture effectively final locals.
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
        // At least nine removed and nine inserted shows the whole list was dropped and rebuilt;
        // ">=" allows the adapter to report in several ranges, and size 9 confirms the same
        // sections came back.
        device.await(() -> reloads[0] >= 9 && reloads[1] >= 9 && sections(rows).size() == 9, 10000);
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
        // A chooser carries the real send intent in EXTRA_INTENT; the mail address is the first
        // entry of its EXTRA_EMAIL array.
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("central@beldavik.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent web = tapForIntent("imageButtonFeedContactWebsite");
        assertEquals("http://beldavik.example/central", web.getDataString());
    }

    @Test
    public void aStoryShowsItsTextZoomsItsImageAndShares() throws Exception {
        openWall();
        // Drags the largest scrolling view a page at a time until the story title is on the
        // screen, so the tap below reaches it.
        device.scroll("Yoga week");

        tap("Yoga week");
        device.await(() -> device.screen() instanceof SlideDetailsFragment, 5000);
        // The text is trimmed so only the words are compared, not the whitespace around them.
        assertEquals("A free yoga class every morning this week.", ((TextView) device.find("textViewSlideDetailsDescription")).getText().toString().trim());

        Intent share = tapForIntent("action_share");
        assertEquals("https://beldavik.example/news/2", share.getStringExtra(Intent.EXTRA_TEXT));

        tap("imageViewSlideDetailsImage");
        device.await(() -> device.screen() instanceof ZoomableFragment, 5000);
    }

    @Test
    public void theGalleryOpensFullScreenAndPagesWithItsCaptions() throws Exception {
        openWall();
        device.scroll("viewPagerFeedImageGallery");

        // On a ViewPager, tap hands the tap to the page currently shown, not to the pager.
        tap("viewPagerFeedImageGallery");
        device.await(() -> device.screen() instanceof ZoomableFragment, 5000);
        assertTrue(device.shows("Open every day"));

        ViewPager pager = device.top().findViewById(R.id.viewPagerZoomable);
        // The page change is followed by settle and then waited for, because Device computes the
        // pager's scroll frame by frame while it waits.
        pager.setCurrentItem(1);
        device.settle();
        device.await(() -> device.shows("Cycling room") && device.shows("New bikes"), 3000);
    }

    @Test
    public void aServiceShowsItsActivitiesAndItsHeaderImageZoomed() throws Exception {
        openWall();
        device.scroll("Classes");

        String name = "Classes";
        tap(name);
        device.await(() -> device.screen() instanceof FeedServiceFragment, 5000);
        assertTrue(device.shows(name));

        tap("imageViewSlideDetailsImage");
        device.await(() -> device.screen() instanceof ZoomableFragment, 5000);
    }

    @Test
    public void customContentOpensGoesBackThroughItsHistoryAndCloses() throws Exception {
        openWall();
        device.scroll("Summer timetable");

        tap("Summer timetable");
        device.await(() -> device.screen() instanceof WebViewFragment, 5000);
        WebView web = device.top().findViewById(R.id.webViewWebView);
        // Only the end of the loaded address is checked, so the host part does not matter.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/timetable.html"));
        // The page's history once a link in it has been followed: Back returns to the first page.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        // Two history entries let the WebView go back, so the first Back is expected to call
        // goBack once and stay on the web screen; the second Back returns to the wall.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl() + "#more");
        device.back();
        assertTrue(device.screen() instanceof WebViewFragment);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        device.back();
        device.await(() -> wall() != null, 5000);

        device.scroll("Summer timetable");
        tap("Summer timetable");
        device.await(() -> device.screen() instanceof WebViewFragment, 5000);
        // The close button.
        Toolbar toolbar = device.top().findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar; in this toolbar that is the close button.
        for (int n = 0; n < toolbar.getChildCount(); n++) {
            if (toolbar.getChildAt(n) instanceof ImageButton) toolbar.getChildAt(n).performClick();
        }
        device.settle();
        device.await(() -> wall() != null, 5000);
    }

    //region Helpers

    /**
     * Logs the seeded member in as the app stores the session its log in receives, starts the app
     * and waits for the wall.
     */
    private void openWall() throws Exception {
        // Device.logIn posts the credentials and returns the session JSON; saving it as an
        // AccessToken lets the app start as that member.
        new Gson().fromJson(Device.logIn("ana@example.com", "secret123"), AccessToken.class).save();
        device.launch(null);
        // Both the wall fragment and at least one row are required, since the fragment can be on
        // screen before its feed has loaded.
        device.await(() -> wall() != null && device.rowsOfTheWall() > 0, 15000);
    }

    private FeedFragment wall() {
        // Null whenever another fragment, or no hub, is on top, which lets the await conditions
        // test wall() != null.
        return device.screen() instanceof FeedFragment ? (FeedFragment) device.screen() : null;
    }

    /**
     * Taps the view and answers the intent it starts, before the device looks at it.
     */
    private Intent tapForIntent(String idOrText) {
        device.find(idOrText).performClick();
        // Read before settle: settle takes the next started activity itself and would follow or
        // log it, leaving nothing here.
        Intent intent = shadowOf(app).getNextStartedActivity();
        device.settle();
        return intent;
    }

    /**
     * A tap on the view, handed to the nearest view that takes taps (a list row, a gallery page).
     */
    private View tap(String idOrText) {
        View view = device.find(idOrText);
        // A pager's children include pages that are off the screen; the one whose left equals the
        // pager's scrollX is the page shown. For example, with 360 px pages and scrollX 360, it is
        // the child at left 360.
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
        // Collects the view types in adapter order; the expected list [0, 5, 1, ...] means contact
        // first, then profile, then tickets.
        for (int n = 0; n < rows.getAdapter().getItemCount(); n++) types.add(rows.getAdapter().getItemViewType(n));
        return types;
    }

    //endregion
}
