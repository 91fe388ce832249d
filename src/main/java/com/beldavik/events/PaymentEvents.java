package com.beldavik.events;

/**
 * Nested classes are bus event types about the user's payment methods.
 */
public class PaymentEvents {

    /**
     * A card was linked or changed, so the payment method list loads again.
     */
    public static class MethodUpdate {
    }
}
