/*
 * Card brands as an enum. Each brand except UNKNOWN carries an anchored regex, and detect returns
 * the first brand whose pattern matches a full card number. detectBrand maps a brand name to a
 * constant, and getResourceId gives the brand's drawable. The static constants describe how the
 * card number, expiry and CVC inputs are laid out.
 */
package com.beldavik.util;

import com.beldavik.R;

import java.util.regex.Pattern;

public enum CreditCardUtils {
    UNKNOWN(),
    VISA("^4[0-9]{12}(?:[0-9]{3})?$"),
    MASTERCARD("^5[1-5][0-9]{14}$"),
    AMERICAN_EXPRESS("^3[47][0-9]{13}$"),
    DISCOVER("^6(?:011|5[0-9]{2})[0-9]{12}$");

    /**
     * 16 digits in groups of four with three dividers: 16 + 3 = 19.
     */
    public static final int CARD_NUMBER_TOTAL_SYMBOLS = 19;

    /**
     * A group is four digits plus one divider, so every fifth symbol is a divider at index 4 of
     * its group, which is positions 4, 9 and 14.
     */
    public static final int CARD_NUMBER_DIVIDER_MODULO = 5;

    public static final int CARD_NUMBER_DIVIDER_POSITION = CARD_NUMBER_DIVIDER_MODULO - 1;

    public static final char CARD_NUMBER_DIVIDER = '-';

    /**
     * Four digits as two pairs with the '/' divider at index 2, giving five symbols.
     */
    public static final int CARD_DATE_TOTAL_SYMBOLS = 5;

    public static final int CARD_DATE_TOTAL_DIGITS = 4;

    public static final int CARD_DATE_DIVIDER_MODULO = 3;

    public static final int CARD_DATE_DIVIDER_POSITION = CARD_DATE_DIVIDER_MODULO - 1;

    public static final char CARD_DATE_DIVIDER = '/';

    public static final int CARD_CVC_TOTAL_SYMBOLS = 3;

    public static final int CARD_NUMBER_TOTAL_DIGITS = 16;

    private Pattern pattern = null;

    CreditCardUtils() {
        pattern = null;
    }

    CreditCardUtils(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    /**
     * The string must be bare digits; dividers or spaces make every pattern fail and give UNKNOWN.
     * VISA takes 13 or 16 digits starting with 4, MASTERCARD takes 16 starting 51 to 55,
     * AMERICAN_EXPRESS takes 15 starting 34 or 37, and DISCOVER takes 16 starting 6011 or 65.
     */
    public static CreditCardUtils detect(String str) {
        for (CreditCardUtils cc : values()) {
            if (cc.pattern != null && cc.pattern.matcher(str).matches())
                return cc;
        }
        return UNKNOWN;
    }

    /**
     * Compares against the constant names ignoring case, so "visa" gives VISA, but "American
     * Express" gives UNKNOWN because of the space.
     */
    public static CreditCardUtils detectBrand(String brandName) {
        if (brandName == null)
            return UNKNOWN;
        for (CreditCardUtils cc : values()) {
            if (brandName.equalsIgnoreCase(cc.name())) {
                return cc;
            }
        }
        return UNKNOWN;
    }

    public int getResourceId(){
        switch (this) {
            case VISA:
                return R.drawable.bank_type_visa;
            case MASTERCARD:
                return R.drawable.bank_type_mastercard;
            case AMERICAN_EXPRESS:
                return R.drawable.bank_type_american_express;
            case DISCOVER:
                return R.drawable.bank_type_discover;
            case UNKNOWN:
            default:
                return R.drawable.bank_type_bank;
        }
    }
}
