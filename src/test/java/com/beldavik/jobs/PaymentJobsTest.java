package com.beldavik.jobs;

import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.beldavik.R;
import com.beldavik.events.ScreenSwitchEvent;
import com.beldavik.launch.Device;
import com.beldavik.model.data.model.AccessToken;
import com.beldavik.view.section.auto_purchase_list.AutoPurchaseListFragment;
import com.beldavik.view.section.center_item.CenterItemFragment;
import com.beldavik.view.section.feed.FeedFragment;
import com.beldavik.view.section.voucher_list.VoucherFragment;
import com.beldavik.view.section.webview.WebViewFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Vouchers, payments and the store, run through the app against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentJobsTest {

    @Rule
    public final Device device = new Device(System.out);

    @After
    public void reset() {
        BackendServer.paid = false;
    }

    private String serial;

    /** Ana's stored session, the app started on her wall. */
    private void startAsAna() throws Exception {
        JsonObject session = Device.logIn("ana@example.com", "secret123");
        serial = session.get("serial").getAsString();
        new Gson().fromJson(session, AccessToken.class).save();
        device.launch(null);
        assertTrue(device.waitFor(() -> device.screen() instanceof FeedFragment, 15000));
    }

    /** What the backend now holds, read as the app's user. */
    private JsonObject backend(String path) throws Exception {
        return Device.call("GET", path, null, serial).getAsJsonObject();
    }

    /** Opens a drawer screen as the hub's drawer items do. */
    private void open(ScreenSwitchEvent.FragmentType type, String text) {
        ScreenSwitchEvent.to(type).setParent(true).show();
        assertTrue(device.waitFor(() -> device.shows(text), 10000));
    }

    /** The current subscription's vouchers under their token type, with the info sheet. */
    @Test
    public void vouchersAreGroupedByTokenTypeWithTheirAvailability() throws Exception {
        startAsAna();
        open(ScreenSwitchEvent.FragmentType.VOUCHER_LIST, "10-class pass");

        List<String> screen = device.dump();
        assertTrue(screen.contains("AppCompatTextView textViewRowNavigationHeader: \"Classes\""));
        // 10 tokens: none redeemed, 2 used, 8 left; the other building's pool pass is not shown.
        assertTrue(screen.contains("AppCompatTextView secondViewBarsTextView: \"2\""));
        assertTrue(screen.contains("AppCompatTextView thirdViewBarsTextView: \"8\""));
        assertFalse(device.shows("Pool month"));

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(device.top().findViewById(R.id.linearLayoutVoucherBottomSheet));
        device.click("action_info");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        device.back();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        assertTrue(device.screen() instanceof VoucherFragment);
    }

    /** The payments screen lists pending then paid; paying answers unpaid here. */
    @Test
    public void payingAPendingPaymentMeetsTheBanksRequestForAction() throws Exception {
        startAsAna();
        open(ScreenSwitchEvent.FragmentType.PURCHASE_LIST, "December fee");
        List<String> screen = device.dump();
        assertTrue(screen.indexOf("AppCompatTextView textViewRowNavigationHeader: \"Pending\"") < screen.indexOf("AppCompatTextView textViewRowPaymentTitle: \"December fee\""));
        assertTrue(screen.indexOf("AppCompatTextView textViewRowNavigationHeader: \"Paid\"") < screen.indexOf("AppCompatTextView textViewRowPaymentTitle: \"November fee\""));

        payDecemberFee();

        // Ana has a card, so the unpaid answer is the bank asking her to confirm.
        assertTrue(device.waitFor(() -> device.shows("The payment needs your action."), 10000));
        assertFalse(backend("suscription_payments/1").get("paid").getAsBoolean());
        // Closing the dialog lets the payment's worker go; it would hold the app's background tasks.
        device.click("Cancel");
        assertTrue(device.waitFor(() -> device.shows("Payment failed."), 5000));
    }

    /** The payments screen's menu opens the automatic purchases. */
    @Test
    public void thePaymentsMenuOpensTheAutomaticPurchases() throws Exception {
        startAsAna();
        open(ScreenSwitchEvent.FragmentType.PURCHASE_LIST, "December fee");

        device.click("Automatic purchases");

        assertTrue(device.waitFor(() -> device.screen() instanceof AutoPurchaseListFragment && device.shows("Monthly fee (automatic)"), 10000));
    }

    /**
     * A fee paid (test only), from the payment's notification card: the success message, and the
     * payments screen shows the payment among the paid ones.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aPaidPaymentIsNoLongerPending() throws Exception {
        BackendServer.paid = true;
        startAsAna();
        open(ScreenSwitchEvent.FragmentType.NOTIFICATIONS, "I'LL GO");
        device.scroll("PAY");
        assertTrue(device.shows("December fee"));

        device.click("PAY");

        assertTrue(device.waitFor(() -> device.shows("Payment done."), 10000));
        assertTrue(backend("suscription_payments/1").get("paid").getAsBoolean());
        open(ScreenSwitchEvent.FragmentType.PURCHASE_LIST, "December fee");
        assertTrue(device.waitFor(() -> {
            List<String> screen = device.dump();
            return screen.indexOf("AppCompatTextView textViewRowNavigationHeader: \"Paid\"") < screen.indexOf("AppCompatTextView textViewRowPaymentTitle: \"December fee\"");
        }, 10000));
    }

    private void payDecemberFee() {
        View row = device.find("December fee");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.viewRowPaymentActionContainer).performClick();
        device.settle();
        // No screen lock on this device: the app asks to confirm instead.
        assertTrue(device.waitFor(() -> device.shows("Pay Beldavik Sports S.L. (B12345678)? No screen lock is set."), 5000));
        device.click("Confirm");
    }

    /**
     * Booking a class without tokens offers the in-app vouchers; buying one answers unpaid
     * here, and once paid (test only) the voucher is bought and the booking goes through.
     */
    @Test
    public void aBookingWithoutTokensBuysAnInAppVoucher() throws Exception {
        startAsAna();
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.ADMISSION_DETAILS).setId("phantom-6").show();
        assertTrue(device.waitFor(() -> device.shows("Book it"), 10000));

        buyCyclingSingleClass();
        assertTrue(device.waitFor(() -> device.shows("The payment needs your action."), 10000));
        device.click("Cancel");
        assertFalse(device.waitFor(() -> device.shows("The payment needs your action."), 1000));
        assertEquals(0, backend("admissions/6").get("valid_linked_tickets_cache").getAsInt());

        BackendServer.paid = true;
        buyCyclingSingleClass();
        assertTrue(device.waitFor(() -> device.shows("Your place is booked."), 10000));
        assertEquals(1, backend("admissions/6").get("valid_linked_tickets_cache").getAsInt());
        assertTrue(BackendServer.data().getAsJsonArray("purchases").toString().contains("\"caption_cache\":\"Cycling single class\""));
    }

    private void buyCyclingSingleClass() {
        device.click("linearLayoutAdmissionDetailsBook");
        assertTrue(device.waitFor(() -> device.shows("Choose a voucher to pay with."), 10000));
        assertTrue(device.shows("Cycling 5-pack"));
        device.click("Cycling single class");
        assertTrue(device.waitFor(() -> device.shows("Pay Beldavik Sports S.L. (B12345678)? No screen lock is set."), 5000));
        device.click("Confirm");
    }

    /** Browse the store by category, open an item, buy it; unpaid here. */
    @Test
    public void buyingAStoreItemAnswersUnpaid() throws Exception {
        startAsAna();
        open(ScreenSwitchEvent.FragmentType.CENTER_ITEM_LIST, "Water bottle");
        device.click("APPAREL");
        assertTrue(device.waitFor(() -> device.shows("Club T-shirt") && !device.shows("Water bottle"), 10000));
        device.click("All");
        assertTrue(device.waitFor(() -> device.shows("Water bottle"), 10000));

        device.click("Water bottle");
        assertTrue(device.waitFor(() -> device.screen() instanceof CenterItemFragment && device.shows("A steel bottle with the club's logo."), 10000));
        device.click("buttonCenterItemBuy");
        device.click("buttomCenterItemConfirmBuy");
        device.click("Confirm");

        assertTrue(device.waitFor(() -> device.shows("The payment needs your action."), 10000));
        assertEquals(20, backend("center_items/1").get("stock").getAsInt());
    }

    /** A purchase paid (test only): the success dialog, the stock drops, the receipt opens. */
    @Test
    public void aPaidStoreItemShowsItsReceipt() throws Exception {
        BackendServer.paid = true;
        startAsAna();
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.CENTER_ITEM).setId("1").show();
        assertTrue(device.waitFor(() -> device.shows("A steel bottle with the club's logo."), 10000));
        device.click("buttonCenterItemBuy");
        device.click("buttomCenterItemConfirmBuy");
        device.click("Confirm");

        assertTrue(device.waitFor(() -> device.shows("Your purchase is done."), 10000));
        assertEquals(19, backend("center_items/1").get("stock").getAsInt());
        device.click("Show receipt");
        assertTrue(device.waitFor(() -> device.screen() instanceof WebViewFragment, 10000));
        WebView web = (WebView) device.top().findViewById(R.id.webViewWebView);
        assertTrue(device.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Water bottle"), 10000));
    }

    /** A purchase the backend refuses shows its message. */
    @Test
    public void aRefusedPurchaseShowsTheBackendsMessage() throws Exception {
        startAsAna();
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.CENTER_ITEM).setId("1").show();
        assertTrue(device.waitFor(() -> device.shows("A steel bottle with the club's logo."), 10000));
        BackendServer.data().getAsJsonArray("center_items").get(0).getAsJsonObject().addProperty("stock", 0);
        device.click("buttonCenterItemBuy");
        device.click("buttomCenterItemConfirmBuy");
        device.click("Confirm");

        assertTrue(device.waitFor(() -> device.showsPart("Water bottle is out of stock"), 10000));
    }

    /** An item out of stock can't be bought. */
    @Test
    public void anItemOutOfStockCantBeBought() throws Exception {
        startAsAna();
        ScreenSwitchEvent.to(ScreenSwitchEvent.FragmentType.CENTER_ITEM).setId("2").show();
        assertTrue(device.waitFor(() -> device.shows("Chocolate or vanilla."), 10000));
        assertFalse(device.find("buttonCenterItemBuy").isEnabled());
    }
}
