/*
 * Provides null-aware equality: two nulls are equal, exactly one null is not, and otherwise the
 * values are compared.
 */
package com.beldavik.util;

import java.util.Date;

public class Objects {
    public static boolean equals(Object a, Object b) {
        if (a == null) {
            return (b == null);
        }
        if (b == null)
            return false;
        return (a.equals(b));
    }

    public static boolean equals(String a, String b) {
        if (a == null) {
            return (b == null);
        }
        if (b == null)
            return false;
        return (a.equals(b));
    }

    public static boolean equals(Date a, Date b) {
        if (a == null) {
            return (b == null);
        }
        if (b == null)
            return false;
        // Dates count as equal when compareTo returns 0.
        return (a.compareTo(b) == 0);
    }
}
