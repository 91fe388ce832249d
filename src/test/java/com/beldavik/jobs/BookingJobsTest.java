/*
 * Drives the booking flows end to end. Each test starts the app through the Device rule, reaches a
 * screen by tapping or by posting a ScreenSwitchEvent, and waits with device.await for what should
 * show. It then checks the backend's JSON after the action. logInAs saves a session token before
 * launch, so the app opens already logged in, and keeps the token's serial; call uses that serial
 * to ask the backend as that member, so any test that calls the backend must log in first.
 * Everything the device prints goes into the printed buffer, which is how the result screen's
 * share and calendar intents are seen. The paging test edits BackendServer.data() before logging
 * in, so the app's requests see the added rows.
 */
package com.beldavik.jobs;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldavik.R;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.launch.Device;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.view.section.activity.ActivityFragment;
import com.beldavik.view.section.activity_list.ActivityListFragment;
import com.beldavik.view.section.auto_ticket_list.AutoTicketListFragment;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.login.LoginFragment;
import com.beldavik.view.section.notification_list.NotificationListFragment;
import com.beldavik.view.section.schedule.ScheduleFragment;
import com.beldavik.view.section.ticket_list.MyTicketsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Booking classes, through the app started as the launcher starts it, against the
 * backend stand-in: what the screens show and what the backend holds afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookingJobsTest {

    /** What the device prints, among it the intents it hands to other apps. */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * The rule is built with the printed buffer as its output, so printed() later reads every line
     * the device wrote during the test.
     */
    @Rule
    public final Device device = new Device(new PrintStream(printed, true));
    /**
     * Set only by logInAs and read by call, so it stays null in a test that never logs in.
     */
    private String serial;

    @Test
    public void anAnonymousUserLogsInFirstAndComesBack() {
        // No token is saved here, so the app starts logged out, and the tutorial's login button
        // leads on to the feed.
        device.launch(null);
        tap("appCompatButtonTutorialLogin");
        device.await(() -> device.screen() instanceof FeedFragment, 5000);

        // Booking as a guest sends her to the login screen first.
        tap("floatingBookAction");

        // Waits for the email field as well as the fragment, since typing needs that view to
        // exist.
        device.await(() -> device.screen() instanceof LoginFragment && device.showsPart("editTextLoginEmail"), 10000);
        device.type("editTextLoginEmail", "ana@example.com");
        device.type("editTextLoginPass", "secret123");
        tap("appCompatButtonLoginSend");

        // Once logged in, she is back where she tapped to book.
        device.await(() -> device.screen() instanceof ActivityListFragment && device.showsPart("Open gym"), 15000);
    }

    @Test
    public void theBuildingShowsItsGroupsAndActivitiesAndAGroupItsNestedGroups() throws Exception {
        logInAs("ana@example.com");
        tap("floatingBookAction");

        // The building's list shows Open gym, Classes and Cycling together before any group is
        // opened.
        device.await(() -> device.screen() instanceof ActivityListFragment && device.showsPart("Open gym")
                && device.showsPart("Classes") && device.showsPart("Cycling"), 10000);
        // Tapping a group's name lists what it holds, here the nested group Mind & Body.
        tap("Classes");
        device.await(() -> device.showsPart("Mind & Body"), 5000);
    }

    @Test
    public void theScheduleShowsTheBuildingsAndTheGroupsSessions() throws Exception {
        logInAs("ana@example.com");
        tap("floatingBookAction");
        device.await(() -> device.screen() instanceof ActivityListFragment && device.showsPart("Cycling"), 10000);
        // At the building level the schedule card lists every group's sessions, so Spinning from
        // Cycling shows.
        tap("cardViewSchedule");
        device.await(() -> device.screen() instanceof ScheduleFragment && device.showsPart("Spinning"), 10000);
        // Back returns to the building list, where a group can be opened.
        device.back();

        tap("Classes");
        device.await(() -> device.showsPart("Mind & Body"), 5000);
        tap("cardViewSchedule");
        // The group's schedule holds its nested group's activities, and nothing of Cycling.
        device.await(() -> device.screen() instanceof ScheduleFragment && device.showsPart("Pilates"), 10000);
        assertTrue(device.showsPart("Yoga"));
        // Spinning belongs to Cycling, outside Classes, so the group's schedule must not show it.
        assertFalse(device.showsPart("Spinning"));
    }

    @Test
    public void anActivityShowsItsSessionsByDay() throws Exception {
        logInAs("ana@example.com");
        // Opens Yoga's screen straight from an event with activity id 1, skipping the lists.
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ACTIVITY).setId("1"));
        // Yoga's first day: the member's place, with its professional.
        device.await(() -> device.screen() instanceof ActivityFragment && device.showsPart("Marta"), 10000);

        // A tab for each of Yoga's three days ahead; the dot on the first, where she holds a place.
        TabLayout tabs = (TabLayout) device.find("tabLayoutActivity");
        // The dot is set after the tabs are built, so it is awaited; tab 0 is the day that holds
        // her place.
        device.await(() -> dot(tabs, 0) == View.VISIBLE, 5000);
        // There are three tabs, one per day ahead. Only the first holds a place of hers, so the
        // second's dot is not visible.
        assertEquals(3, tabs.getTabCount());
        assertNotEquals(View.VISIBLE, dot(tabs, 1));
    }

    @Test
    public void bookingAPlaceShowsItBookedAndTakesThePlace() throws Exception {
        logInAs("ana@example.com");
        // The details screen is opened with "phantom-2". The backend record the booking changes is
        // admission "2", which is read back below.
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ADMISSION_DETAILS).setId("phantom-2"));
        device.await(() -> device.showsPart("Book it"), 10000);

        // The same button books, queues or cancels. Its label, awaited above, tells which action
        // this tap takes.
        tap("linearLayoutAdmissionDetailsBook");

        device.await(() -> device.showsPart("Your place is booked."), 10000);
        // After the booking, the backend counts one valid ticket on admission 2.
        assertEquals(1, admission("2").get("valid_linked_tickets_cache").getAsInt());
    }

    @Test
    public void aBookingAtTheSameTimeAsAnotherOffersTheSwap() throws Exception {
        logInAs("ana@example.com");
        // Pilates starts half an hour after the member's Yoga of the same morning.
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ADMISSION_DETAILS).setId("phantom-4"));
        device.await(() -> device.showsPart("Book it"), 10000);
        tap("linearLayoutAdmissionDetailsBook");
        // The app spots the clash before booking and asks whether to swap her Yoga place for this
        // one.
        device.await(() -> device.showsPart("You already have Yoga at"), 10000);

        tap("Swap");

        device.await(() -> device.showsPart("Your place is booked."), 10000);
        // The swap cancels ticket 1, her Yoga place, and books admission 4, whose valid count then
        // reads 1.
        assertTrue(call("GET", "tickets/1").get("canceled").getAsBoolean());
        assertEquals(1, admission("4").get("valid_linked_tickets_cache").getAsInt());
    }

    @Test
    public void aFullSessionOffersTheQueue() throws Exception {
        logInAs("ana@example.com");
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ADMISSION_DETAILS).setId("phantom-5"));
        // A full session labels the button Join queue instead of Book it.
        device.await(() -> device.showsPart("Join queue"), 10000);

        tap("linearLayoutAdmissionDetailsBook");

        device.await(() -> device.showsPart("You are in the queue."), 10000);
        // Queueing raises the admission's queued count, not its valid one.
        assertEquals(1, admission("5").get("at_queue_tickets_cache").getAsInt());
    }

    @Test
    public void myTicketsShowUpcomingAndTheEmptyHistory() throws Exception {
        // Carla holds upcoming places only.
        logInAs("carla@example.com");
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_LIST_NEXT));
        device.await(() -> device.screen() instanceof MyTicketsFragment && device.showsPart("Pilates"), 10000);

        // History is the tab of past bookings; Carla has none, so the empty view shows.
        tap("History");
        // The empty view writes its texts as it is drawn.
        device.await(() -> {
            try {
                // Taking a shot draws the screen on each poll, which is what fills the empty
                // view's texts in. An IO failure ends the wait with an unchecked exception.
                device.shot(new File("target/shots/history.png"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return device.showsPart("You have no past bookings.");
        }, 5000);
    }

    @Test
    public void cancellingATicketFreesItsPlace() throws Exception {
        logInAs("ana@example.com");
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ADMISSION_DETAILS).setId("phantom-1"));
        // The label's view is matched with its id, so the tap below happens only once the button
        // reads Cancel for her place.
        device.await(() -> device.showsPart("textViewAdmissionDetailsBook: \"Cancel\""), 10000);
        device.waitMs(500);

        tap("linearLayoutAdmissionDetailsBook");
        // The confirm dialog tells the backend's policy.
        device.await(() -> device.showsPart("You can cancel up to 2 hours before the session starts."), 5000);
        // The dialog's positive button confirms the cancellation.
        tap("md_buttonDefaultPositive");

        device.await(() -> device.showsPart("Your booking was cancelled."), 10000);
        assertTrue(call("GET", "tickets/1").get("canceled").getAsBoolean());
        // Freeing her place leaves two valid tickets on admission 1.
        assertEquals(2, admission("1").get("valid_linked_tickets_cache").getAsInt());
    }

    @Test
    public void aTicketPastItsCancelLimitCantBeCancelled() throws Exception {
        logInAs("ana@example.com");
        // Open gym takes cancellations up to 48 hours before; it starts tomorrow.
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ADMISSION_DETAILS).setId("phantom-8"));
        device.await(() -> device.showsPart("textViewAdmissionDetailsBook: \"Cancel\""), 10000);
        device.waitMs(500);

        tap("linearLayoutAdmissionDetailsBook");
        device.waitMs(500);

        // No confirm dialog appears, and ticket 2 stays uncancelled at the backend.
        assertFalse(device.showsPart("Cancel booking"));
        assertFalse(call("GET", "tickets/2").get("canceled").getAsBoolean());
    }

    @Test
    public void theBookingResultSharesAndAddsToTheCalendar() throws Exception {
        logInAs("ana@example.com");
        // Opens the booking result for ticket 1 directly.
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_RESULT).setId("1"));
        device.await(() -> device.showsPart("Your place is booked."), 10000);

        tap("Share");
        // The device prints the intents it would hand to other apps, so SEND in the buffer means
        // Share fired.
        device.await(() -> printed().contains("android.intent.action.SEND"), 5000);
        tap("Add to calendar");
        // INSERT is the calendar intent.
        device.await(() -> printed().contains("android.intent.action.INSERT"), 5000);
        tap("buttonTicketResultClose");

        // Closing removes the result screen.
        device.await(() -> !device.showsPart("Your place is booked."), 5000);
    }

    @Test
    public void aPlaceOfferedFromTheQueueIsTakenFromItsCard() throws Exception {
        logInAs("ana@example.com");
        openNotifications();

        // The row is found by its message text, and the positive button is pressed inside that row
        // only.
        tapInRow("A place is free for you in Pilates, do you take it?", "buttonRowNotificationCardPositive");

        device.await(() -> device.showsPart("Your place is booked."), 10000);
        // Taking the offered place moves ticket 3 out of the queue.
        assertFalse(call("GET", "tickets/3").get("at_queue").getAsBoolean());
    }

    @Test
    public void aPendingTicketRequestIsConfirmedFromItsCard() throws Exception {
        logInAs("ana@example.com");
        openNotifications();

        tapInRow("Please confirm you will come to Open gym", "buttonRowNotificationCardPositive");

        device.await(() -> device.showsPart("Booking done."), 10000);
        // Confirming marks ticket 2 as confirmed at the backend.
        assertTrue(call("GET", "tickets/2").get("confirmed").getAsBoolean());
    }

    @Test
    public void aRequestForACancelledTicketCantBeConfirmed() throws Exception {
        logInAs("ana@example.com");
        openNotifications();

        tapInRow("Please confirm you will come to Pilates", "buttonRowNotificationCardPositive");

        // This request concerns a cancelled ticket, so the app reports Booking failed instead.
        device.await(() -> device.showsPart("Booking failed."), 10000);
    }

    @Test
    public void automaticBookingsAreCancelledUnlessTheActivityForbidsIt() throws Exception {
        logInAs("ana@example.com");
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_LIST_NEXT));
        device.await(() -> device.screen() instanceof MyTicketsFragment, 10000);
        tap("Automatic bookings");
        device.await(() -> device.screen() instanceof AutoTicketListFragment && device.showsPart("Swimming"), 10000);

        tap("Swimming");
        // Swimming's activity forbids cancelling, so its dialog only informs.
        device.await(() -> device.showsPart("This automatic booking can't be cancelled."), 5000);
        tap("Understood");

        tap("Yoga");
        device.await(() -> device.showsPart("Cancel this automatic booking?"), 5000);
        tap("Cancel it");

        // Yoga's row leaves the list once its booking is cancelled.
        device.await(() -> !device.showsPart("Yoga"), 5000);
        // Only Swimming's setting remains at the backend.
        assertEquals(1, call("GET", "auto_purchase_settings").getAsJsonArray("collection").size());
    }

    @Test
    public void automaticBookingsLoadTheirNextPageAtTheEndOfTheList() throws Exception {
        // Ten more automatic bookings: a page holds ten, so the last one, Spinning, is on page two.
        JsonArray autoTickets = BackendServer.data().getAsJsonArray("auto_tickets");
        // Adds ids 3 to 12, ten copies of the first seeded row; deepCopy leaves the seed row
        // itself unchanged. Ids 3 to 11 point at activity "2", and id 12 points at "3",
        // Spinning's.
        for (int id = 3; id <= 12; id++) {
            JsonObject auto = autoTickets.get(0).getAsJsonObject().deepCopy();
            auto.addProperty("id", id);
            auto.addProperty("activity_id", id < 12 ? "2" : "3");
            autoTickets.add(auto);
        }
        // The rows are added before logging in, so every list request sees them.
        logInAs("ana@example.com");
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.TICKET_LIST_NEXT));
        device.await(() -> device.screen() instanceof MyTicketsFragment, 10000);
        tap("Automatic bookings");
        device.await(() -> device.screen() instanceof AutoTicketListFragment && device.showsPart("Swimming"), 10000);

        // Scrolling down to Spinning reaches the list's end, where the second page is fetched.
        device.scroll("Spinning");

        RecyclerView list = device.top().findViewById(R.id.recyclerViewAutoTicketList);
        // The ten rows of page one plus the two of page two make 12.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    //region Helpers

    /**
     * Stores the member's session as the app stores the one its log in receives, starts the app,
     * and waits for the wall.
     */
    private void logInAs(String email) throws Exception {
        // Device.logIn answers the session JSON. Saving the parsed token lets the app start
        // without its login screen.
        AccessToken token = new Gson().fromJson(Device.logIn(email, "secret123"), AccessToken.class);
        token.save();
        // Kept so that call can ask the backend as this member.
        serial = token.getSerial();
        device.launch(null);
        device.await(() -> device.screen() instanceof FeedFragment, 15000);
    }

    /** Taps the view with that id name or text once it shows. */
    private void tap(String idOrText) {
        // While the view is absent, find either throws or returns null; both count as not there
        // yet, within ten seconds.
        device.await(() -> {
            try {
                return device.find(idOrText) != null;
            } catch (NoSuchElementException e) {
                return false;
            }
        }, 10000);
        // Clicks by the same id name or text once it has been found.
        device.click(idOrText);
    }

    /** The state of the dot on a day's tab. */
    private static int dot(TabLayout tabs, int day) {
        // The dot is the circle image in the day tab's custom view. The result is a View
        // visibility constant, compared with View.VISIBLE.
        return tabs.getTabAt(day).getCustomView().findViewById(R.id.circleImageViewRowActivityDays).getVisibility();
    }

    /** Taps the view with that id in the list row that shows the text. */
    private void tapInRow(String text, String id) {
        View row = device.find(text);
        // Climbs from the text up to the view whose parent is the list, which is the whole row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Looks the id up by name and searches only inside this row, because every row has a
        // button with that id and a click by id could hit another card.
        row.findViewById(row.getResources().getIdentifier(id, "id", row.getContext().getPackageName())).performClick();
        // Lets the click's work finish before the caller waits or asserts.
        device.settle();
    }

    /** Opens a screen as the hub's screens ask for one. */
    private void open(ScreenSwitchEvent event) {
        // show() asks for the screen as the app's own screens do, and settle lets the switch
        // happen.
        event.show();
        device.settle();
    }

    private void openNotifications() {
        open(ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.NOTIFICATIONS));
        // Awaiting I'LL GO checks that the cards have loaded, not only that the fragment is there.
        device.await(() -> device.screen() instanceof NotificationListFragment && device.showsPart("I'LL GO"), 10000);
    }

    private String printed() {
        // Decodes the whole buffer on each call, so a check sees everything printed since the test
        // began.
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    private JsonObject admission(String id) throws Exception {
        return call("GET", "admissions/" + id);
    }

    /** A call to the backend as the logged-in member; answers the parsed body. */
    private JsonObject call(String method, String path) throws Exception {
        // Sends no body, and the serial set by logInAs identifies the member. The answer must be a
        // JSON object.
        return Device.call(method, path, null, serial).getAsJsonObject();
    }

    //endregion
}
