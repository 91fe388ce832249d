/*
 * Runs the app's Retrofit callbacks against a local mock server and checks what they do with each
 * answer. Each test queues canned responses and runs its calls synchronously through deliver. It
 * then reads either the values handed to onData or the events that Recorder collected from the
 * default EventBus. Recorder is registered in setUp and unregistered in tearDown.
 */
package com.beldavik.model.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.beldavik.events.Events;
import com.beldavik.events.OnServerError;
import com.beldavik.model.data.model.Ticket;
import com.beldavik.model.data.model.Ticket_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * What the callbacks do with an answer: the rows of a page are stored before the page is handed
 * on, and an error nobody handles reaches the screens as the event they listen to.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultCallbackTest {

    private final MockWebServer backend = new MockWebServer();
    private final Recorder recorder = new Recorder();
    private API api;

    @Before
    public void setUp() throws IOException {
        // Each request reads the stored token, so the database must be open.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
        backend.start();
        // The API is built on the mock server's root URL, so each call in a test takes the next
        // queued response.
        api = new Server(backend.url("/").toString()).getApi();
        // Registering here and unregistering in tearDown keeps one test's Recorder from collecting
        // events that another test posts on the shared default bus.
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() throws IOException {
        EventBus.getDefault().unregister(recorder);
        backend.shutdown();
    }

    @Test
    public void paginationSavesTheRowsThenHandsOnPageTotalAndPages() {
        // Page 2 of 3 with 7 rows in total, but only two rows in this page; t2 has no starting_at,
        // so a row with a missing field must still be stored.
        backend.enqueue(new MockResponse().setBody("{\"current_page\":2,\"total_count\":7,\"total_pages\":3,"
                + "\"collection\":[{\"id\":\"t1\",\"starting_at\":\"2024-05-06T10:00:00.000Z\"},{\"id\":\"t2\"}]}"));
        List<Object> handed = new ArrayList<>();
        deliver(api.getPendingTickets("s1", 2), new DefaultCallback.MultiplePaginationCache<Ticket>() {
            @Override
            public void onData(ArrayList<Ticket> collection, Integer currentPage, Integer totalCount, Integer totalPages) {
                // The rows are already stored when the page arrives.
                handed.add(SQLite.select().from(Ticket.class).where(Ticket_Table.id.eq("t2")).querySingle());
                handed.add(collection.size());
                handed.add(currentPage);
                handed.add(totalCount);
                handed.add(totalPages);
            }
        });
        // A non-null t2 proves the rows were saved before onData ran. The other values show that
        // the page, total and page count are passed on unchanged, and that the collection holds
        // only this page's rows.
        assertNotNull(handed.get(0));
        assertEquals(2, handed.get(1));
        assertEquals(2, handed.get(2));
        assertEquals(7, handed.get(3));
        assertEquals(3, handed.get(4));
        // t1's start is read back from the database and compared in epoch milliseconds, which pins
        // how its ISO timestamp with a Z suffix is parsed.
        Ticket stored = SQLite.select().from(Ticket.class).where(Ticket_Table.id.eq("t1")).querySingle();
        assertEquals(1714989600000L, stored.getStartingAt().getTime());
    }

    @Test
    public void anErrorPostsTheEventItsCodeStandsFor() {
        // The four calls below use these in queue order: two 401s told apart only by the
        // error-code header, then a 503, then a 401 without that header whose errors list carries
        // the text.
        backend.enqueue(new MockResponse().setResponseCode(401).setHeader("Timp-Error-Code", "sign_tos_required").setBody("{\"errors\":[]}"));
        backend.enqueue(new MockResponse().setResponseCode(401).setHeader("Timp-Error-Code", "login_required").setBody("{\"errors\":[]}"));
        backend.enqueue(new MockResponse().setResponseCode(503).setBody("{\"errors\":[\"Down for maintenance\"]}"));
        backend.enqueue(new MockResponse().setResponseCode(401).setBody("{\"errors\":[\"Wrong password\"]}"));
        for (int n = 0; n < 4; n++) deliver(api.sendResetPassword("ann@example.com"), new VoidCallback());

        assertEquals(4, recorder.events.size());
        assertTrue(recorder.events.get(0) instanceof Events.Tos.UserShouldSign);
        assertTrue(recorder.events.get(1) instanceof Events.User.ResetLogin);
        assertTrue(recorder.events.get(2) instanceof Events.OnMaintenanceIssue);
        // A 401 without a code header falls through to the generic server error, whose message is
        // the errors entry followed by a newline.
        assertEquals("Wrong password\n", ((OnServerError) recorder.events.get(3)).getMessage());
    }

    @Test
    public void noAnswerPostsConnectionLostUntilTheNextAnswer() {
        // A failure with a null exception posts nothing; this is checked before any real request
        // is made.
        new VoidCallback().onError(null);
        assertTrue(recorder.events.isEmpty());

        // The server drops the connection at once, so execute throws IOException and deliver hands
        // it to onFailure.
        backend.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        deliver(api.sendResetPassword("ann@example.com"), new VoidCallback());
        backend.enqueue(new MockResponse().setResponseCode(204));
        deliver(api.sendResetPassword("ann@example.com"), new VoidCallback());
        // The 204 that follows posts Connection.Restored, which Recorder only counts, so the event
        // list still holds the single Lost event.
        assertEquals(1, recorder.events.size());
        assertTrue(recorder.events.get(0) instanceof Events.Connection.Lost);
        assertEquals(1, recorder.restored);
    }

    /**
     * Runs the call and hands its outcome to the callback, as Retrofit does for enqueue.
     */
    private static <T> void deliver(Call<T> call, Callback<T> callback) {
        // Executing on the test thread and calling the callback directly makes each outcome
        // synchronous, so assertions can follow the call at once.
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException e) {
            callback.onFailure(call, e);
        }
    }

    private static class VoidCallback extends DefaultCallback.SingleCache<Void> {
        @Override
        public void onData(Void data) {
        }
    }

    /**
     * Keeps the error events in order; a restored connection is only counted, since any answer
     * after another test's lost connection posts one.
     */
    public static class Recorder {
        final List<Object> events = new ArrayList<>();
        int restored;

        @Subscribe
        public void onShouldSign(Events.Tos.UserShouldSign event) {
            events.add(event);
        }

        @Subscribe
        public void onResetLogin(Events.User.ResetLogin event) {
            events.add(event);
        }

        @Subscribe
        public void onMaintenance(Events.OnMaintenanceIssue event) {
            events.add(event);
        }

        @Subscribe
        public void onServerError(OnServerError event) {
            events.add(event);
        }

        @Subscribe
        public void onLost(Events.Connection.Lost event) {
            events.add(event);
        }

        @Subscribe
        public void onRestored(Events.Connection.Restored event) {
            restored++;
        }
    }
}
