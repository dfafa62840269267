/*
 * Unit tests for the static TextUtils helpers, run under Robolectric so a Context and Android
 * resources exist. Only the JVM default locale is shared state, and the gems test sets it to US.
 */
package com.weldaren.gamemachine.utils;

import static org.junit.Assert.*;

import android.content.Context;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TextUtilsTest {

    /**
     * Expected lowercase hex SHA-256 digest of the input "abc".
     */
    private static final String ABC =
            "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";

    @Test
    public void emptiness() {
        assertTrue(TextUtils.isEmpty(null));
        assertTrue(TextUtils.isEmpty(" \t"));
        assertTrue(TextUtils.isNotEmpty("a"));
        // With no arguments the varargs check passes vacuously, but one blank argument makes it
        // fail.
        assertTrue(TextUtils.isNotEmpty());
        assertFalse(TextUtils.isNotEmpty("a", " "));
        assertEquals("b", TextUtils.notEmptyOr(" ", "b"));
        assertEquals("a", TextUtils.notEmptyOr("a", "b"));
    }

    @Test
    public void zeroToNull() {
        assertNull(TextUtils.notZeroElseNull(null));
        assertNull(TextUtils.notZeroElseNull(0L));
        assertEquals(Long.valueOf(7), TextUtils.notZeroElseNull(7L));
    }

    @Test
    public void email() {
        assertTrue(TextUtils.isValidEmail("a@b.com"));
        assertFalse(TextUtils.isValidEmail("a@"));
        assertFalse(TextUtils.isValidEmail(null));
    }

    @Test
    public void localizedUrl() {
        assertEquals("en", TextUtils.getLocalizedUrl(context(), urlId()));
    }

    @Test
    @Config(qualifiers = "ru")
    public void localizedUrlRussian() {
        assertEquals("ru", TextUtils.getLocalizedUrl(context(), urlId()));
    }

    @Test
    public void gems() {
        // US grouping uses commas; this also changes the default locale for later code in the same
        // JVM.
        Locale.setDefault(Locale.US);
        assertEquals("1,234,567", TextUtils.formatGemsAmount(1234567));
        assertEquals("2,500\u041c", TextUtils.formatGemsAmount(2500000000L, true));
        // 2,500,000,000,000 shows as 2 with a doubled suffix, so the value is truncated, not
        // rounded.
        assertEquals("2\u041c\u041c", TextUtils.formatGemsAmount(2500000000000L, true));
        assertEquals("999,999", TextUtils.formatGemsAmount(999999, true));
        // Negative amounts keep all their digits even when abbreviation is requested.
        assertEquals("-5,000,000", TextUtils.formatGemsAmount(-5000000, true));
    }

    @Test
    public void sha256() {
        assertEquals(ABC, TextUtils.sha256("abc"));
        // Repeated calls must give the same digest, and empty input still yields 64 hex
        // characters.
        assertEquals(ABC, TextUtils.sha256("abc"));
        assertEquals(64, TextUtils.sha256("").length());
        assertEquals(ABC, TextUtils.sha256("abc"));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static int urlId() {
        return context().getResources()
                .getIdentifier("network_available_sign_in_detailed", "string", "android");
    }
}
