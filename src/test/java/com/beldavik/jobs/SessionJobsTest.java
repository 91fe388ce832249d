package com.beldavik.jobs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.launch.Device;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.model.manager.DataManagerImpl;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.login.LoginFragment;
import com.beldavik.view.section.profile.ProfileFragment;
import com.beldavik.view.section.register.RegisterFragment;
import com.beldavik.view.section.sign_tos.SignTosFragment;
import com.beldavik.view.section.splash.SplashActivity;
import com.beldavik.view.section.tutorial.TutorialFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.TimeZone;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Start and session jobs through the app as it joins itself, against the backend
 * stand-in: the user's taps and typing, what the screen shows and what the backend then holds.
 * The logged-in user's landing is in StartTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionJobsTest {

    /**
     * Root of the deep links passed to launchLoggedIn: the local server on its default port, with
     * the verify-email path appended by the email tests.
     */
    private static final String BASE = "http://127.0.0.1:" + BackendServer.DEFAULT_PORT;

    /**
     * Receives everything Device prints; the PrintStream autoflushes, so log.toString() already
     * holds the text written by the time the update test searches it.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * JUnit builds a fresh test instance per method, so each test gets its own Device and an empty
     * log.
     */
    @Rule
    public final Device device = new Device(new PrintStream(log, true));
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read when the instance is built, before any test body runs, so reset can put the original
     * zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void reset() {
        // Without this, the UTC zone set by theEmailLinkValidatesTheEmail would leak into every
        // later test in the JVM.
        TimeZone.setDefault(zone);
    }

    //region Helpers

    private void waitForScreen(Class<?> type) {
        // waitFor polls the screen check for up to 15000 ms; the failure message names the screen
        // actually shown so a wrong turn in the flow is visible.
        assertTrue("expected " + type.getSimpleName() + ", shown: " + device.screen(),
                device.waitFor(() -> type.isInstance(device.screen()), 15000));
        // The new screen's enter animation is pushed to its end so the next click hits settled
        // views.
        drawFrame();
    }

    private void waitForText(int string) {
        // The resource is turned into its text first because device.shows matches visible text; on
        // timeout the message carries the whole screen dump.
        String text = context.getString(string);
        assertTrue("expected \"" + text + "\" on screen, shown: " + device.dump(), device.waitFor(() -> device.shows(text), 10000));
    }

    private CharSequence fieldError(String layoutId) {
        // A null result means the field passed validation, which the register test relies on after
        // a field is corrected; the cast fails if the id names some other view type.
        return ((TextInputLayout) device.find(layoutId)).getError();
    }

    /** The anonymous start: the tutorial, then the wall as a guest, then the log in screen from the drawer. */
    private void openLoginAsGuest() {
        // A null link is a plain start with no deep link.
        device.launch(null);
        waitForScreen(TutorialFragment.class);
        // This button leads to the wall as a guest, not straight to log in, so the log in screen
        // is reached through the drawer.
        device.click("appCompatButtonTutorialLogin");
        waitForScreen(FeedFragment.class);
        openDrawer();
        tapAndDraw(context.getString(R.string.main_drawer_login));
        waitForScreen(LoginFragment.class);
    }

    /**
     * The menu button opens the drawer; its slide moves on as the screen draws its frames, and
     * nothing draws here between steps, so one frame is drawn once it has had time to end.
     */
    private void openDrawer() {
        tapAndDraw(context.getString(R.string.main_drawer_open));
    }

    /** A tap on a view whose answer slides (the drawer, the tutorial's pages), then a drawn frame. */
    private void tapAndDraw(String idOrText) {
        device.click(idOrText);
        drawFrame();
    }

    /**
     * Slides and screen changes (the drawer, the pages, the screens' enter and exit animations) move
     * on as the screen draws, and nothing draws here between steps: a frame starts them and one
     * drawn once they have had time to end finishes them.
     */
    private void drawFrame() {
        // At most two frames and 1000 ms per call; the loop stops as soon as the device reports
        // the app finished, as happens in the tests where the app closes.
        for (int n = 0; n < 2 && !device.finished(); n++) {
            // Drawing the decor view draws the whole window's view tree, so every running
            // animation gets its frame.
            View screen = device.top().getWindow().getDecorView();
            // The bitmap only serves as a draw target of the window's size and is dropped right
            // after; native graphics mode makes the draw real.
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            device.waitMs(500);
        }
    }

    /** The user scrolls the register form down to the terms box and ticks it. */
    private void tickTerms() {
        scrollTo(R.id.checkBoxRegisterToS);
        device.click("checkBoxRegisterToS");
    }

    private void submitRegister() {
        scrollTo(R.id.appCompatButtonRegisterSend);
        device.click("appCompatButtonRegisterSend");
    }

    private void scrollTo(int id) {
        // Looks the view up by resource id inside the current fragment's view, unlike device.find,
        // which takes id names as strings.
        View view = device.screen().getView().findViewById(id);
        // The rectangle is the whole view in its own coordinates; scroll parents bring it on
        // screen at once (immediate), and settle lets layout catch up before the click.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        device.settle();
    }

    private void logInWithForm(String email, String password) {
        // device.type adds to what a field already holds (the link test builds one address in
        // three pieces), so a second call needs the fields emptied first, as the form-check test
        // does.
        device.type("editTextLoginEmail", email);
        device.type("editTextLoginPass", password);
        device.click("appCompatButtonLoginSend");
    }

    /** A start with the session stored as the app stores the one its log in receives. */
    private JsonObject launchLoggedIn(String email, String link) throws Exception {
        // Logs in directly against the server rather than through the screens; the JSON is mapped
        // to AccessToken and saved so the app starts authenticated, and is returned so callers can
        // read the serial.
        JsonObject token = Device.logIn(email, "secret123");
        new Gson().fromJson(token, AccessToken.class).save();
        // The link is either null for a plain start or a URL the app opens as it launches.
        device.launch(link);
        return token;
    }

    private void openProfile() {
        openDrawer();
        // The user header at the top of the drawer is what opens the profile.
        tapAndDraw("linearLayoutMainDrawerUser");
        waitForScreen(ProfileFragment.class);
    }

    private static JsonObject user(String id) {
        // Linear scan comparing ids as strings; the email tests edit the object it returns before
        // launching.
        for (JsonElement user : BackendServer.data().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(id)) return user.getAsJsonObject();
        }
        // No match gives null, so a caller reading a property fails with a NullPointerException
        // rather than an assertion.
        return null;
    }

    private static JsonObject lastMail() {
        // The newest mail is the last element; with no mail sent it returns null, which the link
        // test asserts after an invalid address.
        int size = BackendServer.data().getAsJsonArray("mails").size();
        return size == 0 ? null : BackendServer.data().getAsJsonArray("mails").get(size - 1).getAsJsonObject();
    }

    private static boolean sessionExists(String serial) {
        // The serial picks out one session, so the logout test can check that its own session, and
        // no other, is gone.
        for (JsonElement token : BackendServer.data().getAsJsonArray("access_tokens")) {
            if (serial.equals(token.getAsJsonObject().get("serial").getAsString())) return true;
        }
        return false;
    }

    private static JsonObject post(String path, String form) throws Exception {
        // The answer is kept only when it is a JSON object; any other answer gives null.
        JsonElement answer = Device.call("POST", path, form, null);
        return answer.isJsonObject() ? answer.getAsJsonObject() : null;
    }

    //endregion

    //region The start

    @Test
    public void aFailedLoadShowsTheConnectionDialogOnTheSplash() {
        // With the server stopped, the app's first load fails.
        BackendServer.stop();

        device.launch(null);

        waitForText(R.string.info_message_connection_issue);
        // The pause gives any screen change that would follow time to happen before the top
        // activity is checked.
        device.waitMs(1500);
        assertTrue(device.top() instanceof SplashActivity);
    }

    @Test
    public void anOutdatedAppAsksToUpdateAndUpdateOpensTheStore() {
        // A minimum version the app falls below, as the must-update message that follows shows.
        BackendServer.data().getAsJsonObject("app_config").addProperty("min_version_required", "4.10.0");

        device.launch(null);

        waitForText(R.string.info_message_version_must_update);
        device.click(context.getString(R.string.action_update));
        // The update tap is seen only through Device's printed output, which must carry the store
        // URI in the intent's printed form.
        assertTrue(log.toString(), log.toString().contains("dat=market://details"));
        device.waitMs(1500);
        assertTrue(device.top() instanceof SplashActivity);
    }

    @Test
    public void cancellingTheUpdateClosesTheApp() {
        BackendServer.data().getAsJsonObject("app_config").addProperty("min_version_required", "5.0.0");

        device.launch(null);

        waitForText(R.string.info_message_version_must_update);
        device.click(context.getString(R.string.action_cancel));
        // Checked with no wait, so the close must already have happened once the click returns.
        assertTrue(device.finished());
    }

    //endregion

    //region The tutorial

    @Test
    public void theTutorialShowsItsPagesAndFinishingItOpensTheWallAsAGuest() {
        device.launch(null);
        waitForScreen(TutorialFragment.class);
        ViewPager pages = (ViewPager) device.find("viewPagerTutorial");
        // Three pages; a swipe must move to index 1 and change the shown title.
        assertEquals(3, pages.getAdapter().getCount());
        String first = ((TextView) device.find("textViewTutorialPageTitle")).getText().toString();

        device.swipe("textViewTutorialPageTitle");
        // The page slide ends only as frames draw, so one is drawn before the current item is
        // read.
        drawFrame();
        assertEquals(1, pages.getCurrentItem());
        assertFalse(first.equals(((TextView) device.find("textViewTutorialPageTitle")).getText().toString()));

        device.click("appCompatButtonTutorialLogin");
        waitForScreen(FeedFragment.class);
        // The custom flavour: a guest on the wall, with the drawer's log in entry.
        openDrawer();
        assertTrue(device.shows(context.getString(R.string.main_drawer_login)));
    }

    //endregion

    //region Log in, links, password, register

    @Test
    public void aMemberLogsInWithEmailAndPassword() {
        openLoginAsGuest();
        // Session count before the log in: exactly one new access token must appear on the server.
        int sessions = BackendServer.data().getAsJsonArray("access_tokens").size();

        logInWithForm("ana@example.com", "secret123");

        waitForScreen(FeedFragment.class);
        assertEquals(sessions + 1, BackendServer.data().getAsJsonArray("access_tokens").size());
        // "1" is the id of the first seeded user, the same id user("1") looks up.
        assertEquals("1", DataManagerImpl.getInstance().getCurrentAccessToken().getResourceId());
        openDrawer();
        assertEquals("Ana Garcia", ((TextView) device.find("textViewMainDrawerUserName")).getText().toString());
        // Once authenticated, the drawer no longer offers the log in entry.
        assertFalse(device.shows(context.getString(R.string.main_drawer_login)));
    }

    @Test
    public void theLogInFormChecksTheEmailThePasswordAndThenTheServer() {
        openLoginAsGuest();

        // The address has no dot after its domain, so the email check fails before any request is
        // sent.
        logInWithForm("ana@example", "secret123");
        assertEquals(context.getString(R.string.validator_email_invalid), fieldError("textInputLayoutLoginEmail"));

        ((TextView) device.find("editTextLoginEmail")).setText("");
        ((TextView) device.find("editTextLoginPass")).setText("");
        logInWithForm("ana@example.com", "123");
        // With a valid email, the three-character password now fails the length check.
        assertEquals(context.getString(R.string.validator_password_invalid_length), fieldError("textInputLayoutLoginPass"));

        ((TextView) device.find("editTextLoginPass")).setText("");
        // The password is long enough this time, so the request reaches the server, whose refusal
        // text is shown as is; the app stays on log in with no token stored.
        device.type("editTextLoginPass", "wrong-password");
        device.click("appCompatButtonLoginSend");
        assertTrue(device.dump().toString(), device.waitFor(() -> device.shows("The email or the password is not right"), 10000));
        assertTrue(device.screen() instanceof LoginFragment);
        assertNull(DataManagerImpl.getInstance().getCurrentAccessToken());
    }

    @Test
    public void aMemberWithoutSubscriptionsGetsTheNotSignedInDialog() {
        // Carla's only subscription is removed (her leaderboard rows, which the guest's wall shows,
        // still name it).
        BackendServer.data().getAsJsonArray("suscriptions").get(3).getAsJsonObject().addProperty("removed", true);
        openLoginAsGuest();

        logInWithForm("carla@example.com", "secret123");

        // The dialog's text is two resources joined, so the match is on the concatenated string.
        assertTrue(device.waitFor(() -> device.shows(context.getString(R.string.info_message_login_not_signed_in)
                + context.getString(R.string.info_message_login_not_signed_in_opt)), 10000));
        assertTrue(device.screen() instanceof LoginFragment);
        assertFalse(DataManagerImpl.getInstance().isUserAuthenticated());
    }

    @Test
    public void aMemberAsksForALogInLinkByEmail() {
        openLoginAsGuest();
        // The mode switch turns the form into a request for a log in link, so only the email field
        // is used.
        tapAndDraw("buttonLoginModeSwitch");

        device.type("editTextLoginEmail", "ana@");
        device.click("appCompatButtonLoginSend");
        assertEquals(context.getString(R.string.validator_email_invalid), fieldError("textInputLayoutLoginEmail"));
        // An invalid address sends nothing: the server has no mail at all.
        assertNull(lastMail());

        // The field now holds a well-formed address, so the request is sent; the server answers
        // with a dialog that is closed.
        device.type("editTextLoginEmail", "example.co");
        device.click("appCompatButtonLoginSend");
        assertTrue(device.waitFor(() -> device.shows("Close"), 5000));
        device.click("Close");
        // The server's refusal ends the request, and with it the loading dialog.
        assertTrue(device.waitFor(() -> !device.shows(context.getString(R.string.generic_loading)), 2000));

        // One more letter completes the first user's address; the mail goes to that user with a
        // link for id 1.
        device.type("editTextLoginEmail", "m");
        device.click("appCompatButtonLoginSend");
        waitForText(R.string.info_message_email_magic_link_sent);
        assertEquals("ana@example.com", lastMail().get("to").getAsString());
        assertTrue(lastMail().get("link").getAsString().contains("/sessions/login_by_mail/1/"));
    }

    @Test
    public void theEmailedLinkLogsTheMemberIn() throws Exception {
        // The link mail is requested from the server directly, skipping the screens; the link it
        // records is then the launch's deep link.
        post("sessions/login_by_mail", "email=ana@example.com");

        device.launch(lastMail().get("link").getAsString());

        waitForScreen(FeedFragment.class);
        assertEquals("1", DataManagerImpl.getInstance().getCurrentAccessToken().getResourceId());
        openDrawer();
        assertEquals("Ana Garcia", ((TextView) device.find("textViewMainDrawerUserName")).getText().toString());
    }

    @Test
    public void aForgottenPasswordIsSentAndAnUnknownEmailIsNotFound() {
        openLoginAsGuest();

        device.click("buttonLoginForgotPassword");
        // The forgot-password dialog's field is found by a framework id name and its confirm
        // button by the platform's own OK string.
        device.type("android:id/input", "nobody@example.com");
        device.click(context.getString(android.R.string.ok));
        waitForText(R.string.info_message_email_not_found);

        device.click("buttonLoginForgotPassword");
        device.type("android:id/input", "ana@example.com");
        device.click(context.getString(android.R.string.ok));
        waitForText(R.string.info_message_password_sent_reset);
        assertEquals("ana@example.com", lastMail().get("to").getAsString());
        // The reset link is for the web page: the app has no screen for it and leaves it alone.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(lastMail().get("link").getAsString())).setPackage(context.getPackageName());
        assertNull(context.getPackageManager().resolveActivity(link, 0));
    }

    @Test
    public void aNewMemberRegistersAtABuildingThatTakesSignUps() throws Exception {
        openLoginAsGuest();
        device.click("textViewLoginSignUp");
        waitForScreen(RegisterFragment.class);
        // The form is filled only once the building list has arrived and holds exactly one entry.
        assertTrue(device.waitFor(() -> ((android.widget.Spinner) device.find("spinnerRegisterbranchBuilding")).getCount() == 1, 10000));

        device.type("textInputEditTextRegisterName", "Dora");
        device.type("textInputEditTextRegisterSurname", "Lopez");
        device.type("textInputEditTextRegisterEmail", "dora@example.com");
        device.type("textInputEditTextRegisterPass", "secret123");
        tickTerms();
        submitRegister();

        // user() matches by id only and the new member's id is unknown, so the users are scanned
        // by email.
        waitForText(R.string.info_message_sign_in_check_email);
        JsonObject dora = null;
        for (JsonElement user : BackendServer.data().getAsJsonArray("users")) {
            if ("dora@example.com".equals(user.getAsJsonObject().get("email").getAsString())) dora = user.getAsJsonObject();
        }
        assertNotNull(dora);
        assertEquals("Dora", dora.get("name").getAsString());
        // The new member can log in.
        assertNotNull(Device.logIn("dora@example.com", "secret123"));
    }

    @Test
    public void theRegisterFormChecksNameEmailPasswordThenTheBuilding() {
        // No building takes sign-ups from the app, so none can be chosen.
        BackendServer.data().getAsJsonArray("branch_buildings").get(1).getAsJsonObject().addProperty("allow_app_signup", false);
        openLoginAsGuest();
        device.click("textViewLoginSignUp");
        waitForScreen(RegisterFragment.class);
        // User count before submitting: with no building to choose, no user may be created.
        int users = BackendServer.data().getAsJsonArray("users").size();
        // The terms are ticked once at the start; the checks then fail one at a time, in order:
        // name, email, password, building.
        tickTerms();

        submitRegister();
        assertEquals(context.getString(R.string.validator_name_empty), fieldError("textInputLayoutRegisterName"));

        device.type("textInputEditTextRegisterName", "Dora");
        device.type("textInputEditTextRegisterEmail", "dora@");
        submitRegister();
        // A corrected field's error is cleared (null) on the next submit.
        assertNull(fieldError("textInputLayoutRegisterName"));
        assertEquals(context.getString(R.string.validator_email_format), fieldError("textInputLayoutRegisterEmail"));

        // Appended to the partial address typed before, completing it.
        device.type("textInputEditTextRegisterEmail", "example.com");
        submitRegister();
        assertEquals(context.getString(R.string.validator_password_empty_current), fieldError("textInputLayoutRegisterPass"));

        device.type("textInputEditTextRegisterPass", "secret123");
        submitRegister();
        waitForText(R.string.info_message_sign_in_branchbuilding_choose_one);
        assertEquals(users, BackendServer.data().getAsJsonArray("users").size());
    }

    //endregion

    //region Terms, email validation, log out

    @Test
    public void aStoredSessionWithUnsignedTermsSignsThemAndTheLaunchGoesOn() throws Exception {
        // User 2 starts with unsigned terms, so the launch stops at the signing screen with its
        // reject button showing.
        launchLoggedIn("bruno@example.com", null);

        waitForScreen(SignTosFragment.class);
        assertTrue(device.find("buttonSignTosReject").isShown());
        device.click("buttonSignTos");

        waitForScreen(FeedFragment.class);
        // Signing is written to the server's user record.
        assertTrue(user("2").get("tos_signed").getAsBoolean());
    }

    @Test
    public void acceptingTheTermsAtLogInGoesOnToHisOwnBuilding() {
        // Moves the subscription at index 2 to building 2; after accepting, the app's current
        // building must be 2.
        BackendServer.data().getAsJsonArray("suscriptions").get(2).getAsJsonObject().addProperty("branch_building_id", 2);
        openLoginAsGuest();
        logInWithForm("bruno@example.com", "secret123");
        waitForScreen(SignTosFragment.class);

        device.click("buttonSignTos");

        waitForScreen(FeedFragment.class);
        // The building id is set after the wall appears, hence a wait instead of a plain assert.
        assertTrue(device.waitFor(() -> "2".equals(DataManagerImpl.getInstance().getCurrentBranchBuildingId()), 5000));
    }

    @Test
    public void rejectingTheTermsAtLogInClosesTheApp() {
        openLoginAsGuest();
        logInWithForm("bruno@example.com", "secret123");
        waitForScreen(SignTosFragment.class);

        device.click("buttonSignTosReject");

        assertTrue(device.waitFor(device::finished, 5000));
        // Rejecting leaves the server's flag false.
        assertFalse(user("2").get("tos_signed").getAsBoolean());
    }

    @Test
    public void theProfileShowsTheTermsWithoutTheButtons() throws Exception {
        launchLoggedIn("ana@example.com", null);
        waitForScreen(FeedFragment.class);
        openProfile();

        device.click("buttonProfileDataTOS");

        waitForScreen(SignTosFragment.class);
        // The terms text arrives from the server, so the test waits for its heading; opened from
        // the profile, the container holding the buttons is GONE.
        assertTrue(device.waitFor(() -> ((TextView) device.find("textViewSignTosContent")).getText().toString().startsWith("Terms of service"), 10000));
        assertEquals(View.GONE, device.screen().getView().findViewById(R.id.viewSignTosContainer).getVisibility());
    }

    @Test
    public void theEmailLinkValidatesTheEmail() throws Exception {
        // The user is marked unverified on the server, and the token in the link path matches the
        // stored _email_token.
        user("1").addProperty("email_verified", false);
        user("1").addProperty("_email_token", "t0k3n");
        // The phone is in the center's time zone: otherwise the wall's time zone reminder, a
        // snackbar shown just after, takes the confirmation's place.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));

        launchLoggedIn("ana@example.com", BASE + "/users/1/verify_my_email/t0k3n");

        waitForText(R.string.info_message_email_validated);
        assertTrue(device.screen() instanceof FeedFragment);
        assertTrue(user("1").get("email_verified").getAsBoolean());
    }

    @Test
    public void aStaleEmailLinkShowsTheServersMessage() throws Exception {
        user("1").addProperty("email_verified", false);

        // A token other than the stored one: the server's message is shown verbatim and the flag
        // stays false.
        launchLoggedIn("ana@example.com", BASE + "/users/1/verify_my_email/used-t0k3n");

        assertTrue(device.dump().toString(), device.waitFor(() -> device.shows("This link is not valid any more"), 10000));
        assertFalse(user("1").get("email_verified").getAsBoolean());
    }

    @Test
    public void loggingOutRemovesTheSessionAndRelaunchesToTheTutorial() throws Exception {
        // The serial comes from the token JSON launchLoggedIn returns, so logout can be checked
        // against that exact session.
        String serial = launchLoggedIn("ana@example.com", null).get("serial").getAsString();
        waitForScreen(FeedFragment.class);
        openProfile();

        device.click("buttonProfileLogout");
        // Logging out asks for confirmation first.
        device.click(context.getString(R.string.action_accept));

        // After logout the app restarts at the tutorial, the server no longer holds the session
        // and the app holds no user.
        waitForScreen(TutorialFragment.class);
        assertFalse(sessionExists(serial));
        assertFalse(DataManagerImpl.getInstance().isUserAuthenticated());
    }

    //endregion
}
