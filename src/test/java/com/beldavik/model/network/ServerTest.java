/*
 * Checks both sides of the API that Server builds, against a local mock server. On the request
 * side it covers the fixed headers sent on every call and the token serial that is added once an
 * AccessToken row exists. On the answer side it covers a LiveData call that wraps success and
 * failure in ApiResponse, and image fields with null sizes that still parse.
 */
package com.beldavik.model.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.os.Looper;

import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.data.model.AppImage;
import com.beldavik.model.data.model.CenterItem;
import com.beldavik.model.data.model.User;
import com.beldavik.model.network.response.ApiResponse;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What every request carries, and how a LiveData call delivers its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    private final MockWebServer backend = new MockWebServer();
    private API api;

    @Before
    public void setUp() throws IOException {
        // Each request reads the stored token, so the database must be open.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
        backend.start();
        api = new Server(backend.url("/").toString()).getApi();
    }

    @After
    public void tearDown() throws IOException {
        backend.shutdown();
    }

    @Test
    public void requestsCarryTheTokenSerialOnceATokenIsStored() throws Exception {
        backend.enqueue(new MockResponse().setResponseCode(204));
        backend.enqueue(new MockResponse().setResponseCode(204));

        api.sendResetPassword("ann@example.com").execute();
        RecordedRequest anonymous = backend.takeRequest();
        // With no stored token the serial header is left out entirely, while the access key, app
        // version and accept headers are sent anyway.
        assertNull(anonymous.getHeader("ACCESS_TOKEN_SERIAL"));
        assertEquals(API.ACCESS_KEY, anonymous.getHeader("API-ACCESS-KEY"));
        assertEquals("4.9.3", anonymous.getHeader("APP-VERSION"));
        assertEquals("application/timp.v4", anonymous.getHeader("ACCEPT"));

        AccessToken token = new AccessToken();
        token.setId("1");
        token.setSerial("serial-1");
        // Saving the row is enough: the next request carries its serial without rebuilding the
        // API, so the header is read for each request.
        token.save();
        api.sendResetPassword("ann@example.com").execute();
        assertEquals("serial-1", backend.takeRequest().getHeader("ACCESS_TOKEN_SERIAL"));
    }

    @Test
    public void liveDataCallDeliversSuccessAndError() {
        backend.enqueue(new MockResponse().setBody("{\"id\":\"c1\",\"name\":\"Towel\"}"));
        backend.enqueue(new MockResponse().setResponseCode(404).setBody("{\"errors\":[\"Not found\"]}"));

        ApiResponse<CenterItem> found = observe(api.getCenterItem("c1"));
        assertTrue(found.isSuccessful());
        assertEquals("Towel", found.body.getName());

        // The 404 arrives as a value, not an exception: isSuccessful is false, body is null, and
        // the raw response keeps the status code.
        ApiResponse<CenterItem> missing = observe(api.getCenterItem("c2"));
        assertFalse(missing.isSuccessful());
        assertNull(missing.body);
        assertEquals(404, missing.response.code());
    }

    @Test
    public void anImageWithANullSizeStillParses() throws Exception {
        // Thumb and icon are null here, and the test expects the avatar as a whole to come back
        // null while the rest of the user still parses.
        backend.enqueue(new MockResponse().setBody("{\"id\":\"1\",\"avatar\":{\"url\":\"a.png\",\"thumb\":null,\"icon\":null}}"));
        // A null sd size leaves the banner and its url intact, unlike the avatar above.
        backend.enqueue(new MockResponse().setBody("{\"app_banner\":{\"url\":\"b.png\",\"sd\":null}}"));

        User user = api.getUserById("1").execute().body();
        assertEquals("1", user.getId());
        assertNull(user.getAvatar());

        AppImage banner = api.getAppConfig().execute().body().getAppBanner();
        assertEquals("b.png", banner.getUrl());
    }

    /**
     * Observes until the first value arrives, running the main looper that delivers it.
     */
    private static <T> T observe(LiveData<T> liveData) {
        // Values land in this list from the main looper; the loop ends at the first value or after
        // five seconds.
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        long end = System.currentTimeMillis() + 5000;
        while (values.isEmpty() && System.currentTimeMillis() < end) {
            // Idling Robolectric's main looper runs the posted delivery, and yield gives the
            // network thread a turn between passes.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // If nothing arrived within five seconds, get(0) throws IndexOutOfBoundsException and the
        // test fails.
        return values.get(0);
    }
}
