/*
 * Pins ValidatorUtil's checks: a password is invalid when null or shorter than six characters, an
 * empty email counts as valid, and versionCompare returns -1, 0 or 1, comparing dotted parts as
 * numbers.
 */
package com.beldavik.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks that log-in, register, password change and the minimum-version gate rest on. */
public class ValidatorUtilTest {

    @Test
    public void passwordNeedsSixCharacters() {
        assertTrue(ValidatorUtil.isPassInvalid(null));
        assertTrue(ValidatorUtil.isPassInvalid("12345"));
        assertFalse(ValidatorUtil.isPassInvalid("123456"));
    }

    @Test
    public void emailIsCheckedOnlyWhenGiven() {
        assertFalse(ValidatorUtil.isEmailInvalid(""));
        assertFalse(ValidatorUtil.isEmailInvalid("ann@example.com"));
        assertTrue(ValidatorUtil.isEmailInvalid("ann@"));
        assertTrue(ValidatorUtil.isEmailInvalid("ann example.com"));
    }

    @Test
    public void versionsCompareByNumberThenLength() {
        assertEquals(1, ValidatorUtil.versionCompare("1.2.10", "1.2.9"));
        assertEquals(-1, ValidatorUtil.versionCompare("4.9.3", "4.10.0"));
        assertEquals(0, ValidatorUtil.versionCompare("4.9.3", "4.9.3"));
        // When all shared parts are equal, length decides: the version with fewer parts compares
        // lower, so a missing part is not read as zero.
        assertEquals(-1, ValidatorUtil.versionCompare("1.2", "1.2.0"));
    }
}
