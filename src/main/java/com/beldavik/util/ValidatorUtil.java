/*
 * Provides simple checks for names, passwords and emails, plus a numeric comparison of dotted
 * version strings.
 */
package com.beldavik.util;

import android.text.TextUtils;
import android.util.Patterns;

public class ValidatorUtil {

    private static final Integer PASS_MIN_LENGTH = 6;

    public static boolean isNameValid(String name) {
        return name != null && name.length() > 0;
    }

    public static boolean isPassInvalid(String pass){
        return pass == null || pass.length() < PASS_MIN_LENGTH;
    }

    public static boolean isEmailInvalid(String email){
        // A null or empty email is not reported as invalid, so this check alone doesn't require a
        // value.
        return !TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * Skips equal leading parts, then compares the first differing part as integers. If one string
     * runs out first, the longer one is greater. So "1.2.10" against "1.2.9" gives 1, and "1.2"
     * against "1.2.0" gives -1. A non-numeric differing part throws NumberFormatException.
     */
    public static int versionCompare(String str1, String str2){
        String[] v1 = str1.split("\\.");
        String[] v2 = str2.split("\\.");
        int i = 0;
        while(i < v1.length && i < v2.length && v1[i].equals(v2[i])) {
            i++;
        }
        if (i < v1.length && i < v2.length){
            return Integer.signum(Integer.valueOf(v1[i]).compareTo(Integer.valueOf(v2[i])));
        } else {
            return  Integer.signum(v1.length - v2.length);
        }
    }

}
