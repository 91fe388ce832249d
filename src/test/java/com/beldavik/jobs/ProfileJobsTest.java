/*
 * Exercises the profile screens end to end: personal data, password, photo, notification settings
 * and payment methods, each reached from the wall by openProfile after a real log-in. Tests act on
 * the screen through the device helper and then read the backend's in-memory data directly through
 * user, settings and cards to check what was stored. The token field is filled by openProfile and
 * read later, so openProfile must run before anything uses it. Some tests change the seeded data
 * before openProfile so the app loads the changed state.
 */
package com.beldavik.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beldavik.R;
import com.beldavik.launch.Device;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.view.section.credit_card.CreditCardLinkFragment;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.profile.ProfileFragment;
import com.beldavik.view.section.profile.data.ProfileDataFragment;
import com.beldavik.view.section.profile.notification_settings_list.ProfileNotificationsFragment;
import com.beldavik.view.section.profile.password.ProfilePasswordFragment;
import com.beldavik.view.section.profile.payment_method_list.ProfilePaymentMethodsFragment;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImage;

import io.card.payment.DataEntryActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile and its settings, run through the app from its start against the
 * backend stand-in, as the seeded member who has logged in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileJobsTest {

    /**
     * As a JUnit rule it wraps every test method; it is given System.out as its output.
     */
    @Rule
    public final Device device = new Device(System.out);
    /**
     * Set by openProfile; the Redsys test compares its serial with the bank page's address.
     */
    private AccessToken token;

    @Test
    public void theProfileShowsTheUserAndAnEditedNameReachesTheBackendAndTheDrawer() throws Exception {
        openProfile();
        assertTrue(device.shows("Ana Garcia"));
        assertTrue(device.shows("ana@example.com"));
        assertTrue(device.shows("Version 4.9.3 (195)"));

        // The data screen counts as ready once the phone number shows.
        device.click("tableRowProfileInfoData");
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfileDataFragment && device.shows("+34 600 000 001"), 5000));
        assertTrue(device.shows("Female"));
        device.click("tableRowProfileInfoName");
        ((TextView) device.find("textInputEditTextRowDialogEditName")).setText("");
        // The field was emptied first so the typed name replaces the old one instead of being
        // appended to it.
        device.type("textInputEditTextRowDialogEditName", "Anna");
        device.click("Confirm");

        // The profile shows the first name followed by the surname, so the new first name Anna
        // appears as Anna Garcia.
        assertTrue(device.waitFor(() -> device.shows("Anna Garcia"), 5000));
        assertTrue(device.shows("Profile saved."));
        // The backend's first user holds only the first name.
        assertEquals("Anna", user().get("name").getAsString());
        // The drawer header changes too, with no reopening of the profile.
        TextView drawerName = device.top().findViewById(R.id.textViewMainDrawerUserName);
        assertEquals("Anna Garcia", drawerName.getText().toString());
    }

    @Test
    public void aMemberWithoutABirthdateSeesNone() throws Exception {
        // The first user's birthday is set to JSON null before the app reads it.
        BackendServer.data().getAsJsonArray("users").get(0).getAsJsonObject().add("birthday", JsonNull.INSTANCE);
        openProfile();
        device.click("tableRowProfileInfoData");
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfileDataFragment && device.shows("+34 600 000 001"), 5000));
        // A missing birthdate must not fall back to today: today's date in the medium format of
        // the default locale must appear nowhere on screen.
        assertFalse(device.showsPart(DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(DateTime.now())));
    }

    @Test
    public void thePasswordFormChecksItsFieldsAndTheBackendChecksTheCurrentPassword() throws Exception {
        openProfile();
        device.click("tableRowProfilePassword");
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfilePasswordFragment, 5000));

        // Client-side checks: a three-letter password and a repeat that does not match both show
        // their messages, with no call needed.
        fill("wrong", "abc", "abd");
        device.click("buttonProfileDataConfirmAction");
        assertTrue(device.waitFor(() -> device.showsPart("Password too short") && device.showsPart("Passwords don't match"), 5000));

        // Valid new fields with a wrong current password reach the backend, which refuses, and the
        // stored password stays as it was.
        fill("wrong", "newsecret1", "newsecret1");
        device.click("buttonProfileDataConfirmAction");
        assertTrue(device.waitFor(() -> device.showsPart("The current password is not right"), 5000));
        assertEquals("secret123", user().get("_password").getAsString());
        // The refusal dialog is closed before the form is filled again.
        device.click("Close");

        fill("secret123", "newsecret1", "newsecret1");
        device.click("buttonProfileDataConfirmAction");
        assertTrue(device.waitFor(() -> device.shows("Password changed."), 5000));
        assertEquals("newsecret1", user().get("_password").getAsString());
        // After a successful change the form is emptied.
        assertEquals("", ((TextView) device.find("editTextProfileDataOldPassword")).getText().toString());
        assertEquals("", ((TextView) device.find("editTextProfileDataNewPasswordAgain")).getText().toString());
    }

    @Test
    public void aPhotoThatNeedsTheRefusedStoragePermissionShowsWhy() throws Exception {
        openProfile();
        device.click("tableRowProfileInfoData");
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfileDataFragment, 5000));
        device.click("buttonProfileDataImage");

        // A file outside the app's own storage, so reading it calls for the storage permission.
        Uri shared = Uri.fromFile(new File("/sdcard/DCIM/photo.png"));
        // Hands the activity the image chooser's result as if the user had picked that file.
        shadowOf(device.top()).receiveResult(CropImage.getPickImageChooserIntent(device.top()), Activity.RESULT_OK, new Intent().setData(shared));
        device.settle();
        // The user refuses the permission the app asks for.
        ShadowActivity.PermissionsRequest request = shadowOf(device.top()).getLastRequestedPermission();
        // The permission asked for must be reading external storage.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The refusal is fed back through the activity's own permission callback.
        device.top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        device.settle();

        assertTrue(device.shows("Permission not granted."));
    }

    @Test
    public void aToggledNotificationSettingIsStoredAndStaysAfterReopening() throws Exception {
        openProfile();
        device.click("tableRowProfileNotificationSettings");
        // row returns null until the list has drawn the building's row, so the wait covers that
        // too.
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfileNotificationsFragment && row("Beldavik Central") != null, 5000));
        CheckBox promoPush = row("Beldavik Central").findViewById(R.id.checkBoxProfileNotificationsPromoPush);
        // Promo push starts unchecked in the seeded settings.
        assertTrue(!promoPush.isChecked());

        promoPush.performClick();
        // The click alone must store promo_push true in settings row 1.
        assertTrue(device.waitFor(() -> settings("1").get("promo_push").getAsBoolean(), 5000));

        // Leaving and reopening makes the list load its rows again, so the checked box below shows
        // the stored value.
        device.back();
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfileFragment, 5000));
        device.click("tableRowProfileNotificationSettings");
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfileNotificationsFragment && row("Beldavik Central") != null, 5000));
        assertTrue(((CheckBox) row("Beldavik Central").findViewById(R.id.checkBoxProfileNotificationsPromoPush)).isChecked());
    }

    @Test
    public void aCardIsRemovedAfterConfirmingAndATypedOneIsLinkedInItsPlace() throws Exception {
        openProfile();
        device.click("tableRowProfilePaymentMethod");
        // The seeded card ending in 4242 is listed.
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfilePaymentMethodsFragment && device.showsPart("4242"), 5000));
        // A building that takes cards shows its row without the disabled veil.
        assertEquals(View.GONE, device.top().findViewById(R.id.viewRowPaymentMethodCardDisableBlock).getVisibility());

        // The remove button asks for confirmation before anything is sent.
        device.click("imageButtonRowPaymentMethodRemove");
        assertTrue(device.shows("Remove this card?"));
        device.click("Confirm");

        // The first card is marked removed rather than deleted, which is why the list later still
        // counts it.
        assertTrue(device.waitFor(() -> cards().get(0).getAsJsonObject().get("removed").getAsBoolean(), 5000));
        assertTrue(device.waitFor(() -> !device.showsPart("4242"), 5000));

        // Beldavik Central (its payment service takes the card's data): typed in card.io's form.
        typeCard(1, "4111111111111111", "1230", "123", "Ana Garcia");
        device.click("Done");
        // The new card shows masked, with only its last four digits.
        assertTrue(device.waitFor(() -> device.showsPart("**** **** **** 1111"), 5000));
        JsonObject card = cards().get(1).getAsJsonObject();
        assertEquals("1111", card.get("last4").getAsString());
        // The typed card is linked to subscription 1 with the holder's name as typed.
        assertEquals(1, card.get("suscription_id").getAsInt());
        assertEquals("Ana Garcia", card.get("holder").getAsString());

        // Beldavik Riverside goes through Stripe, which can't be reached here: nothing is linked
        // and the screen stays usable; a cancelled form tells the card was not taken.
        typeCard(1, "5555555555554444", "1130", "321", "Ana Garcia");
        device.click("Done");
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfilePaymentMethodsFragment, 5000));
        device.waitMs(1000);
        // Still two entries: the removed card and the one just linked; nothing was added by the
        // second form.
        assertEquals(2, cards().size());
        device.click("Add card");
        device.click("Type the card number");
        // Cancelling the form ends in the not-available message.
        device.click("Cancel");
        assertTrue(device.waitFor(() -> device.shows("Payment methods are not available."), 5000));
    }

    /** Opens card.io's form from the n-th "Add card" of the list and types the card in it. */
    private void typeCard(int nth, String number, String expiry, String cvv, String holder) {
        device.click("Add card", nth);
        device.click("Type the card number");
        // Add card followed by the typing option must open card.io's own entry activity.
        assertTrue(device.top() instanceof DataEntryActivity);
        // Values are typed one after the other in this order: number, expiry, CVV, holder.
        device.keys(number);
        device.keys(expiry);
        device.keys(cvv);
        device.keys(holder);
    }

    @Test
    public void theBankPageOfARedsysBuildingClosesOnItsCloseAddress() throws Exception {
        // The second building is switched to Redsys before the app loads its payment methods.
        BackendServer.data().getAsJsonArray("branch_buildings").get(1).getAsJsonObject().addProperty("payment_method_service", "REDSYS");
        openProfile();
        device.click("tableRowProfilePaymentMethod");
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfilePaymentMethodsFragment && device.shows("Add card"), 5000));

        device.click("Add card");
        assertTrue(device.waitFor(() -> device.screen() instanceof CreditCardLinkFragment, 5000));
        WebView page = device.top().findViewById(R.id.webViewCreditCardLink);
        // The loaded address must be the backend's Redsys page for a subscription, with the
        // session's serial as a query parameter.
        String address = shadowOf(page).getLastLoadedUrl();
        assertTrue(address, address.startsWith("http://127.0.0.1:8089/suscriptions/"));
        assertTrue(address, address.endsWith("/redsys?access_token_serial=" + token.getSerial()));

        // The bank's page can't load here: its last address is played as the web view would.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://127.0.0.1:8089/close_webview", null);
        // Reaching the close address returns to the payment methods screen.
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfilePaymentMethodsFragment, 5000));
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndBecomesTheAvatar() throws Exception {
        openProfile();
        device.click("tableRowProfileInfoData");
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfileDataFragment, 5000));
        device.click("buttonProfileDataImage");

        // The system's image chooser answers with the picture the user picks.
        File photo = new File(device.top().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 30 PNG is written so the cropper has an image it can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Maps the png extension to image/png so the picked file's type can be resolved from its
        // name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(device.top()).receiveResult(CropImage.getPickImageChooserIntent(device.top()), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        device.settle();

        // Waits until the first user has an avatar whose URL lies under the avatars folder,
        // showing that the crop and the upload both happened.
        assertTrue(device.waitFor(() -> !user().get("avatar").isJsonNull() && user().getAsJsonObject("avatar").get("url").getAsString().contains("/files/avatars/1/"), 10000));
    }

    private void fill(String current, String password, String again) {
        // All three fields are emptied before typing, so each call replaces what the previous call
        // typed.
        for (String id : new String[]{"editTextProfileDataOldPassword", "editTextProfileDataNewPassword", "editTextProfileDataNewPasswordAgain"}) {
            ((TextView) device.find(id)).setText("");
        }
        device.type("editTextProfileDataOldPassword", current);
        device.type("editTextProfileDataNewPassword", password);
        device.type("editTextProfileDataNewPasswordAgain", again);
    }

    /**
     * Returns null when the list is not there yet or no row has that title; only the rows laid out
     * at the time are searched.
     */
    private View row(String building) {
        RecyclerView rows = device.top().findViewById(R.id.recyclerViewProfileNotificationSettings);
        for (int n = 0; rows != null && n < rows.getChildCount(); n++) {
            TextView title = rows.getChildAt(n).findViewById(R.id.textViewProfileNotificationsTilte);
            if (building.equals(title.getText().toString())) return rows.getChildAt(n);
        }
        return null;
    }

    /**
     * The first seeded user is the logged-in member; the tests read and change it directly.
     */
    private static JsonObject user() {
        return BackendServer.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static JsonObject settings(String id) {
        // Ids are compared as strings, so a numeric id in the data matches a string argument such
        // as 1.
        for (com.google.gson.JsonElement row : BackendServer.data().getAsJsonArray("notification_settings")) {
            if (id.equals(row.getAsJsonObject().get("id").getAsString())) return row.getAsJsonObject();
        }
        return null;
    }

    /**
     * The backend's live array, so later reads see removals and new cards.
     */
    private static com.google.gson.JsonArray cards() {
        return BackendServer.data().getAsJsonArray("payment_methods");
    }

    /**
     * Logs in as the seeded member (the app stores the session its log in receives), starts the
     * app and taps the member's picture on the wall.
     */
    private void openProfile() throws Exception {
        // The token is kept in the field so later checks can use its serial.
        token = new Gson().fromJson(Device.logIn("ana@example.com", "secret123"), AccessToken.class);
        token.save();
        device.launch(null);
        // Waits for the wall to show the member's name, which means the profile data has been
        // loaded.
        assertTrue(device.waitFor(() -> device.screen() instanceof FeedFragment && device.shows("Ana Garcia"), 15000));
        // Tapping the member's picture on the wall opens the profile.
        device.click("imageViewFeedProfileImageBackground");
        assertTrue(device.waitFor(() -> device.screen() instanceof ProfileFragment && device.shows("Version 4.9.3 (195)"), 5000));
    }

}
