/*
 * Formats amounts as money using the device's default locale, with the currency chosen by the
 * given ISO 4217 code.
 */
package com.beldavik.util;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyUtils {
    /**
     * Parses the text and then delegates; a null amount or a null currency code yields "" instead
     * of throwing.
     */
    public static String get(String from, String currency) {
        try {
            return get(Double.parseDouble(from), currency);
        } catch (NullPointerException e) {
            return "";
        }
    }

    public static String get(Number from, String currency) {
        try {
            NumberFormat form = NumberFormat.getCurrencyInstance(Locale.getDefault());
            form.setCurrency(Currency.getInstance(currency));
            return form.format(from);
        } catch (NullPointerException e) {
            return "";
        }
    }
}
