package com.beldavik.model.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** What the payment list shows of a payment: the date it refers to and whether it was refunded. */
public class SuscriptionPaymentTest {

    @Test
    public void dateIsThePaymentDayOncePaidElseTheDayItWasAsked() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        SuscriptionPayment payment = new SuscriptionPayment();
        payment.setCreatedAt(day.parse("01/03/2024"));
        assertEquals("01/03/2024", payment.getStringDate());
        assertFalse(payment.isRefunded());

        payment.setPaidAt(day.parse("05/03/2024"));
        payment.setRefundedAt(new Date());
        assertEquals("05/03/2024", payment.getStringDate());
        assertTrue(payment.isRefunded());
    }
}
