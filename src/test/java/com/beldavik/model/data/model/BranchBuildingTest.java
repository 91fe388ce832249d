package com.beldavik.model.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;

import com.beldavik.model.data.layer.BranchBuildingLayer;
import com.beldavik.model.data.layer.BranchBuildingLayer.PaymentMethodService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the center list, the card screens and the theme read from a branch building. */
@RunWith(RobolectricTestRunner.class)
public class BranchBuildingTest {

    private static BranchBuilding building(String id, Integer orderIndex) {
        BranchBuilding b = new BranchBuilding();
        b.setId(id);
        b.setOrderIndex(orderIndex);
        return b;
    }

    @Test
    public void buildingsSortByIndexWithUnindexedLast() {
        ArrayList<BranchBuildingLayer> rows = BranchBuilding.fromList(new ArrayList<>(Arrays.asList(
                building("c", null), building("b", 2), building("a", 1))));
        Collections.sort(rows, new BranchBuilding.OrderingByIndex());
        assertEquals("a", rows.get(0).getId());
        assertEquals("b", rows.get(1).getId());
        assertEquals("c", rows.get(2).getId());
    }

    @Test
    public void paymentServiceIsReadInAnyCaseAndUnknownMeansNone() {
        BranchBuilding b = new BranchBuilding();
        assertEquals(PaymentMethodService.NONE, b.getPaymentMethodServiceType());
        b.setPaymentMethodService("Stripe");
        assertEquals(PaymentMethodService.STRIPE, b.getPaymentMethodServiceType());
        b.setPaymentMethodService("paypal");
        assertEquals(PaymentMethodService.NONE, b.getPaymentMethodServiceType());
    }

    @Test
    public void accentFallsBackToPrimaryAndNoColourMeansAppTheme() {
        BranchBuilding b = new BranchBuilding();
        assertNull(b.getPrimaryColor());
        assertNull(b.getAccentColor());
        b.setCustomColor("#102030");
        assertEquals(Integer.valueOf(Color.rgb(0x10, 0x20, 0x30)), b.getAccentColor());
        b.setCustomColorAccent("#405060");
        assertEquals(Integer.valueOf(Color.rgb(0x40, 0x50, 0x60)), b.getAccentColor());
    }
}
