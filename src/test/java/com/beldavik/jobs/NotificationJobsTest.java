/*
 * Drives the notification list, the inbox and push messages through the running app and checks
 * both what the screen shows and what the backend then holds. Before every test, logIn stores a
 * session from a real log-in and keeps its serial, so call reads the backend as the same member
 * the app is logged in as. Most tests launch the app, wait for the wall and reach a drawer item
 * through open and openFromMenu. Push tests build the message data with message(String, String)
 * and either hand it to the device or call the messaging service directly, then read the posted
 * notifications.
 */
package com.beldavik.jobs;

import android.app.NotificationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.launch.Device;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.util.notification.MyFirebaseMessagingService;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.inbox_message_list.InboxMessageFragment;
import com.beldavik.view.section.notification_list.NotificationListFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.NoSuchElementException;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Notifications, inbox messages and push messages, through the app started as the
 * launcher starts it, logged in as the seeded member, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotificationJobsTest {

    /**
     * Notification data for the Open gym confirmation request. Its resource_id 2 is the ticket the
     * button tests read back from tickets/2 as confirmed, and two push tests share it so both post
     * the same notification.
     */
    private static final String CONFIRM_OPEN_GYM = "{\"id\":12,\"action\":\"ticket_request_confirm_pending\",\"resource_type\":\"Ticket\",\"resource_id\":2}";

    /**
     * As a JUnit rule it wraps every test method; it is given System.out as its output.
     */
    @Rule
    public final Device device = new Device(System.out);
    /**
     * Serial of the session stored before each test; call sends it with every backend read so
     * those reads are made as the logged-in member.
     */
    private String serial;

    /**
     * Runs before every test, so each one starts with a freshly stored session and a matching
     * serial.
     */
    @Before
    public void logIn() throws Exception {
        // The session is stored as the app stores the one its log in receives.
        AccessToken token = new Gson().fromJson(Device.logIn("ana@example.com", "secret123"), AccessToken.class);
        token.save();
        // Read after save so the helper calls use the same session the app is started with.
        serial = token.getSerial();
    }

    @Test
    public void theListShowsEachKindMarksThemSeenRemovesOneAndThenAll() throws Exception {
        // Opening the list is what the seen_at check further down depends on.
        open("Notifications", NotificationListFragment.class);
        assertTrue(device.waitFor(() -> device.shows("A place is free for you in Pilates, do you take it?"), 5000));
        // Plain rows, ticket cards and action cards with their buttons.
        assertTrue(device.shows("You took the free place in Yoga"));
        assertTrue(device.shows("I'LL GO"));
        // Every notification the backend returns must now have a non-null seen_at, meaning the
        // visit marked all of them seen and not only the visible rows.
        for (JsonObject n : notifications()) assertFalse(n.get("seen_at").isJsonNull());

        // Total taken before the swipe so the removal can be checked as exactly one fewer, n
        // becoming n - 1.
        int before = count();
        device.swipe("You took the free place in Yoga");
        assertTrue(device.waitFor(() -> device.shows("Notifications removed"), 3000));
        assertEquals(before - 1, count());

        // Remove all must empty the backend too: total_count drops to 0 as well as the first row
        // leaving the screen.
        device.click("Remove all");
        assertTrue(device.waitFor(() -> !device.shows("A place is free for you in Pilates, do you take it?"), 3000));
        assertEquals(0, count());
    }

    @Test
    public void aRowsCountdownStopsOnceTheListIsLeft() {
        // The newest notification counts down to an expiry an hour away.
        BackendServer.data().getAsJsonArray("notifications").get(14).getAsJsonObject()
                .addProperty("expires_at", Instant.now().plusSeconds(3600).truncatedTo(ChronoUnit.SECONDS).toString());
        open("Notifications", NotificationListFragment.class);
        assertTrue(device.waitFor(() -> device.shows("Please confirm you will come to Pilates"), 5000));
        // The list's first child is the newest row, whose date view shows the countdown. The view
        // is kept so it can still be read after the screen changes.
        TextView date = ((RecyclerView) device.find("recyclerViewNotificationList")).getChildAt(0).findViewById(R.id.textViewRowNotificationDate);
        // Minutes and seconds left, such as 59:51.
        assertTrue(device.waitFor(() -> date.getText().toString().matches("5\\d:\\d\\d"), 3000));

        // Leaving for the inbox must stop the ticking. The text read now and again 2.5 s later
        // must be equal, although on the list it was moving second by second.
        openFromMenu("Inbox", InboxMessageFragment.class);
        String left = date.getText().toString();
        device.waitMs(2500);
        assertEquals(left, date.getText().toString());
    }

    @Test
    public void theCardButtonsAndARowReachTheirJobs() throws Exception {
        open("Notifications", NotificationListFragment.class);
        assertTrue(device.waitFor(() -> device.shows("Please confirm you will come to Open gym"), 5000));

        // The request is confirmed; the request for a canceled ticket answers an error.
        tapIn("Please confirm you will come to Open gym", "I'LL GO");
        assertTrue(device.waitFor(() -> device.shows("Booking done."), 5000));
        // The backend agrees with the message: ticket 2 is now confirmed.
        assertTrue(call("GET", "tickets/2").get("confirmed").getAsBoolean());
        tapIn("Please confirm you will come to Pilates", "I'LL GO");
        assertTrue(device.waitFor(() -> device.shows("Booking failed."), 5000));

        // The free place is taken.
        tapIn("A place is free for you in Pilates, do you take it?", "I'LL GO");
        assertTrue(device.waitFor(() -> device.shows("Your place is booked."), 8000));
        // Taking the free place takes ticket 3 off the queue.
        assertFalse(call("GET", "tickets/3").get("at_queue").getAsBoolean());
        device.click("Close");
        // Back on the list, it loads again.
        assertTrue(device.waitFor(() -> device.shows("Please confirm you will come to Open gym"), 5000));

        // Paying the fee reaches the payment, which the bank answers by asking for action.
        device.scroll("PAY");
        device.click("PAY");
        assertTrue(device.waitFor(() -> device.shows("The payment needs your action."), 8000));
        // The bank's request for action leaves payment 1 unpaid on the backend.
        assertFalse(call("GET", "suscription_payments/1").get("paid").getAsBoolean());
        // Cancel dismisses that dialog before the next row is used.
        device.click("Cancel");

        // A plain row opens its target: the inbox message.
        device.scroll("Welcome pack - Welcome pack");
        device.click("Welcome pack - Welcome pack");
        // Both conditions are waited for: the screen type alone does not show that the detail
        // title exists yet, and find on the next line needs it.
        assertTrue(device.waitFor(() -> device.screen() instanceof InboxMessageFragment && device.shows("textViewInboxMessageDetailTitle"), 5000));
        assertEquals("Welcome pack", ((TextView) device.find("textViewInboxMessageDetailTitle")).getText().toString());
    }

    @Test
    public void openingAMessageShowsItAndMarksItReadAndItsAttachmentDownloadsOnceAllowed() {
        open("Inbox", InboxMessageFragment.class);
        assertTrue(device.waitFor(() -> device.shows("Welcome pack"), 5000));

        device.click("Welcome pack");

        // Opening the message marks message 1 read: the backend's read_at stops being null.
        assertTrue(device.waitFor(() -> !message(1).get("read_at").isJsonNull(), 3000));
        assertEquals("Welcome pack", ((TextView) device.find("textViewInboxMessageDetailTitle")).getText().toString());

        // The storage permission refused, nothing is downloaded; allowed, the file is queued.
        device.click("club-rules.txt");
        // A refusal must leave the download list empty. The second tap asks again, and once
        // granted exactly one download is queued.
        device.answerPermissions(false);
        assertEquals(0, device.downloads().size());
        device.click("club-rules.txt");
        device.answerPermissions(true);
        assertEquals(1, device.downloads().size());
        // The queued entry names the file, the backend's file address and a target in the Download
        // folder; only the path before that folder is left open by the pattern.
        assertTrue(device.downloads().get(0).matches("club-rules.txt: http://127.0.0.1:8089/files/club-rules.txt -> file:.*/Download/club-rules.txt"));
    }

    @Test
    public void starringAMessageAddsItToFavouritesAndUnstarringTakesItOut() {
        open("Inbox", InboxMessageFragment.class);
        assertTrue(device.waitFor(() -> device.shows("Holiday opening hours"), 5000));
        // The Favourites tab starts with only the starred message, so Holiday opening hours must
        // not be on it.
        device.click("Favourites");
        assertTrue(device.waitFor(() -> device.shows("Your training plan") && !device.shows("Holiday opening hours"), 3000));
        device.click("All");
        // The pager slides to the page.
        device.waitMs(1500);

        // The lowest row's star: Holiday opening hours.
        device.click("imageButtonRowInboxStar");
        // The star on the lowest row sets pin_up on message 3 in the backend.
        assertTrue(device.waitFor(() -> message(3).get("pin_up").getAsBoolean(), 3000));
        device.click("Favourites");
        // Favourites now holds Holiday opening hours but not Welcome pack, which was never
        // starred.
        assertTrue(device.waitFor(() -> device.shows("Holiday opening hours") && !device.shows("Welcome pack"), 3000));

        // Unstarred on the Favourites tab, the lowest one (Your training plan) leaves it.
        device.click("imageButtonRowInboxStar");
        assertTrue(device.waitFor(() -> !device.shows("Your training plan"), 3000));
        // Unstarring writes pin_up false for message 2 as well as removing its row from the tab.
        assertFalse(message(2).get("pin_up").getAsBoolean());
    }

    @Test
    public void theInboxShowsItIsOffWhenTheCenterHasItOff() throws Exception {
        // The first center's inbox module is turned off before the app loads, so the screen meets
        // the off state on its first load.
        BackendServer.data().getAsJsonArray("centers").get(0).getAsJsonObject().addProperty("module_inbox_messages", false);

        open("Inbox", InboxMessageFragment.class);

        // The empty state fills in its texts as it is drawn.
        assertTrue(device.waitFor(() -> device.shows("emptyView"), 5000));
        // A picture of the screen is written to the temp folder for a person to look at; nothing
        // in the test reads it back.
        device.shot(new File(System.getProperty("java.io.tmpdir"), "inbox-off.png"));
        assertTrue(device.shows("The inbox is not available."));
        assertFalse(device.shows("Welcome pack"));
    }

    @Test
    public void aPushMessagePostsANotificationWithItsButtons() {
        device.push(message("Please confirm you will come to Open gym", CONFIRM_OPEN_GYM));

        // The posted notification reads as title, colon, body, then its two action buttons in
        // order; the list must hold exactly this one entry.
        assertEquals(Collections.singletonList("Beldavik Sports Club: Please confirm you will come to Open gym [I'LL GO] [I WON'T GO]"), device.notifications());
    }

    @Test
    public void eachPushedNotificationOpensTheAppWhenTapped() throws Exception {
        device.push(message("Sauna closed on Thursday afternoon", "{\"id\":5,\"action\":\"info\"}"));
        // Both pushes carry notification id 5 and differ only in their body; the two taps below
        // reach each of them.
        device.push(message("Towels are back at the front desk", "{\"id\":5,\"action\":\"info\"}"));

        device.tapNotification("Sauna closed on Thursday afternoon");
        assertTrue(device.waitFor(() -> device.screen() instanceof NotificationListFragment, 15000));
        // The first tap leaves the second notification's own intent usable.
        device.tapNotification("Towels are back at the front desk");
    }

    @Test
    public void aPushWithAnImageShowsItOnceLoadedThoughItArrivesOnAWorkerThread() throws Exception {
        device.launch(null);
        assertTrue(device.waitFor(() -> device.screen() instanceof FeedFragment, 15000));
        Bundle data = message("Sauna closed on Thursday afternoon", "{\"id\":5,\"action\":\"info\"}");
        // The image is served by the backend on its default port, so the service can fetch it
        // while handling the message.
        data.putString("image_url", "http://127.0.0.1:" + BackendServer.DEFAULT_PORT + "/files/pixel.png");
        // The service is built by Robolectric and driven directly, not through device.push, so the
        // thread it runs on can be chosen.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // onMessageReceived runs on a new thread and join waits for it to finish, as a push
        // delivered off the main thread would be; the image must still end up on the notification.
        Thread worker = new Thread(() -> service.onMessageReceived(new RemoteMessage(data)));
        worker.start();
        worker.join();

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Waits until exactly one notification is active and it carries a large icon, which is
        // where the loaded image goes.
        assertTrue(device.waitFor(() -> manager.getActiveNotifications().length == 1
                && manager.getActiveNotifications()[0].getNotification().getLargeIcon() != null, 10000));
    }

    @Test
    public void aPushButtonConfirmsTheTicketRequestAndClearsTheNotification() throws Exception {
        device.launch(null);
        assertTrue(device.waitFor(() -> device.screen() instanceof FeedFragment, 15000));
        device.push(message("Please confirm you will come to Open gym", CONFIRM_OPEN_GYM));

        device.tapNotification("I'LL GO");

        // The button both opens the notification list and confirms ticket 2 there.
        assertTrue(device.waitFor(() -> device.screen() instanceof NotificationListFragment && device.shows("Booking done."), 8000));
        assertTrue(call("GET", "tickets/2").get("confirmed").getAsBoolean());
        // The tapped notification is cleared from the shade.
        assertEquals(0, device.notifications().size());

        // A second push's button acts on its own (cancelled) ticket and clears its own notification.
        device.waitMs(4000);
        // This push has its own notification id 15 and ticket 5, so the failure and the cleared
        // shade below show the button acted on this push's data and not on the first one's.
        device.push(message("Please confirm you will come to Pilates", "{\"id\":15,\"action\":\"ticket_request_confirm_pending\",\"resource_type\":\"Ticket\",\"resource_id\":5}"));
        device.tapNotification("I'LL GO");

        assertTrue(device.waitFor(() -> device.shows("Booking failed."), 8000));
        assertEquals(0, device.notifications().size());
    }

    /**
     * A push message's data as the server sends it.
     */
    private static Bundle message(String body, String notification) {
        // The message is read under the keys title, body and notification; the title is what the
        // posted notification shows before the body.
        Bundle data = new Bundle();
        data.putString("title", "Beldavik Sports Club");
        data.putString("body", body);
        data.putString("notification", notification);
        return data;
    }

    /**
     * Starts the app, waits for the wall, and opens the drawer item.
     */
    private void open(String item, Class<? extends Fragment> screen) {
        // Every drawer visit starts from a fresh launch and waits for the wall first, since the
        // menu is opened from there.
        device.launch(null);
        assertTrue(device.waitFor(() -> device.screen() instanceof FeedFragment, 15000));
        openFromMenu(item, screen);
    }

    private void openFromMenu(String item, Class<? extends Fragment> screen) {
        // The pause lets the drawer slide out before its item is clicked.
        device.click("Open menu");
        device.waitMs(500);
        device.click(item);
        // Fails the test if the item does not lead to the expected fragment within 5 s.
        assertTrue(device.waitFor(() -> screen.isInstance(device.screen()), 5000));
        // The drawer closes.
        device.waitMs(1000);
    }

    /**
     * Taps the button showing that text in the list row that shows the other text.
     */
    private void tapIn(String rowText, String button) {
        assertTrue(device.waitFor(() -> device.shows(rowText), 5000));
        // Climbs from the matched text to the row that is a direct child of the RecyclerView, so
        // only that row's buttons are searched and not those of other cards with the same label.
        View row = device.find(rowText);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        for (View view : row.getTouchables()) {
            // Case is ignored, so the label matches however the button's text is cased.
            if (view instanceof TextView && button.equalsIgnoreCase(((TextView) view).getText().toString())) {
                device.click(view);
                return;
            }
        }
        // No matching button in that row fails the test with both texts in the message.
        throw new NoSuchElementException(button + " in the row of " + rowText);
    }

    private java.util.List<JsonObject> notifications() throws Exception {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        // The notifications' rows are under the collection array of the answer.
        call("GET", "notifications").getAsJsonArray("collection").forEach(n -> list.add(n.getAsJsonObject()));
        return list;
    }

    private int count() throws Exception {
        // Reads the backend's total rather than counting rows, so rows not yet on screen still
        // count.
        return call("GET", "notifications").get("total_count").getAsInt();
    }

    /**
     * Wraps the checked exception so it can be called inside the waitFor conditions, which are
     * lambdas that cannot throw it.
     */
    private JsonObject message(int id) {
        try {
            return call("GET", "inbox_messages/" + id);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A call to the backend as the logged-in member; answers the parsed body.
     */
    private JsonObject call(String method, String path) throws Exception {
        // No request body is sent; the member's serial goes with the call.
        return Device.call(method, path, null, serial).getAsJsonObject();
    }
}
