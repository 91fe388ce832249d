package com.beldavik.jobs;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.launch.Device;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.feed.service.FeedServiceFragment;
import com.beldavik.view.section.feed.slide.SlideDetailsFragment;
import com.beldavik.view.section.gallery.ZoomableFragment;
import com.beldavik.view.section.main.MainActivity;
import com.beldavik.view.section.webview.WebViewFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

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
        TimeZone.setDefault(zone);
    }

    @Test
    public void switchingTheBuildingFromTheWallMenuMakesItCurrent() throws Exception {
        openWall();

        device.click("action_switch_center");
        assertTrue(device.waitFor(() -> shows("Beldavik Riverside"), 10000));
        device.click("Beldavik Riverside");

        assertTrue(device.waitFor(() -> wall() != null && shows("20 River Walk, Barcelona"), 15000));
        assertEquals("2", DataManagerImpl.getInstance().getCurrentBranchBuildingId());
        TextView drawerBuilding = device.top().findViewById(R.id.textViewMainDrawerBranchBuilding);
        assertEquals("Beldavik Riverside", drawerBuilding.getText().toString());
    }

    @Test
    public void theWallShowsEachSectionOfTheFeedAndTheTimeZoneReminder() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        openWall();

        assertTrue(device.waitFor(() -> shows(app.getString(R.string.info_message_timezone_remember)), 5000));
        RecyclerView rows = device.top().findViewById(R.id.recyclerViewWall);
        List<String> captions = captions(rows);
        for (String caption : new String[]{"Beldavik Central", "News", "Services", "Gallery", "Store", "Leaderboards", "More"}) {
            assertTrue(caption + " in " + captions, captions.contains(caption));
        }
        assertTrue(rows.getAdapter().getItemCount() >= 9);

        // Pulling the list down loads the wall again.
        pullDown(device.top().findViewById(R.id.swipeRefreshLayout));
        assertTrue(device.waitFor(() -> captions(rows).contains("More"), 10000));
    }

    @Test
    public void theContactRowDialsMailsAndBrowses() throws Exception {
        openWall();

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
        scrollTo("Yoga week");

        device.click("Yoga week");
        assertTrue(device.waitFor(() -> screen() instanceof SlideDetailsFragment, 5000));
        assertTrue(shows("A free yoga class every morning this week."));

        Intent share = tapForIntent("action_share");
        assertEquals("https://beldavik.example/news/2", share.getStringExtra(Intent.EXTRA_TEXT));

        device.click("imageViewSlideDetailsImage");
        assertTrue(device.waitFor(() -> screen() instanceof ZoomableFragment, 5000));
    }

    @Test
    public void theGalleryOpensFullScreenAndPagesWithItsCaptions() throws Exception {
        openWall();
        scrollTo("The gym floor");

        device.click("The gym floor");
        assertTrue(device.waitFor(() -> screen() instanceof ZoomableFragment, 5000));
        assertTrue(shows("Open every day"));

        ViewPager pager = device.top().findViewById(R.id.viewPagerZoomable);
        pager.setCurrentItem(1);
        device.settle();
        assertTrue(device.waitFor(() -> shows("Cycling room") && shows("New bikes"), 3000));
    }

    @Test
    public void aServiceShowsItsActivitiesAndItsHeaderImageZoomed() throws Exception {
        openWall();
        scrollTo("Services");

        RecyclerView services = device.top().findViewById(R.id.recyclerViewFeedServices);
        TextView first = services.getChildAt(0).findViewById(R.id.textViewRowSimpleSmallCard);
        String name = first.getText().toString();
        device.click(name);
        assertTrue(device.waitFor(() -> screen() instanceof FeedServiceFragment, 5000));
        assertTrue(shows(name));

        device.click("imageViewSlideDetailsImage");
        assertTrue(device.waitFor(() -> screen() instanceof ZoomableFragment, 5000));
    }

    @Test
    public void customContentOpensGoesBackThroughItsHistoryAndCloses() throws Exception {
        openWall();
        scrollTo("Summer timetable");

        device.click("Summer timetable");
        assertTrue(device.waitFor(() -> screen() instanceof WebViewFragment, 5000));
        WebView web = device.top().findViewById(R.id.webViewWebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/timetable.html"));
        // A link followed inside the page, then Back returns to the first page.
        web.loadUrl("http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/files/pixel.png");
        device.back();
        assertTrue(screen() instanceof WebViewFragment);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        device.back();
        assertTrue(device.waitFor(() -> wall() != null, 5000));

        scrollTo("Summer timetable");
        device.click("Summer timetable");
        assertTrue(device.waitFor(() -> screen() instanceof WebViewFragment, 5000));
        ((Toolbar) device.top().findViewById(R.id.toolbar)).getChildAt(1).performClick();
        // The close button.
        assertTrue(device.waitFor(() -> wall() != null, 5000));
    }

    //region Helpers

    /**
     * Logs the seeded member in as the app stores the session its log in receives, starts the app
     * and waits for the wall.
     */
    private void openWall() throws Exception {
        new Gson().fromJson(logIn("ana@example.com", "secret123"), AccessToken.class).save();
        device.launch(null);
        assertTrue(device.waitFor(() -> wall() != null && shows("Beldavik Central"), 15000));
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
     * Scrolls the wall until the row that shows the text is at the top.
     */
    private void scrollTo(String text) {
        RecyclerView rows = device.top().findViewById(R.id.recyclerViewWall);
        LinearLayoutManager layout = (LinearLayoutManager) rows.getLayoutManager();
        for (int n = 0; n < rows.getAdapter().getItemCount(); n++) {
            layout.scrollToPositionWithOffset(n, 0);
            device.waitMs(200);
            if (shows(text)) return;
        }
        throw new AssertionError("no row of the wall shows " + text);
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
     * A finger drags the view down by half the screen.
     */
    private void pullDown(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        float x = rect.exactCenterX(), y = rect.top + 20;
        touch(root, time, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(root, time + step * 16, MotionEvent.ACTION_MOVE, x, y + step * rect.height() * 0.05f);
        }
        touch(root, time + 176, MotionEvent.ACTION_UP, x, y + rect.height() * 0.5f);
        device.waitMs(1000);
    }

    private static void touch(View root, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    private static List<String> captions(RecyclerView rows) {
        List<String> captions = new ArrayList<>();
        for (int n = 0; n < rows.getAdapter().getItemCount(); n++) {
            rows.scrollToPosition(n);
            rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
            rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(n);
            TextView header = holder == null ? null : holder.itemView.findViewById(R.id.textViewRowNavigationHeader);
            if (header != null) captions.add(header.getText().toString());
        }
        return captions;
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
