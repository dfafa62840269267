/*
 * String helpers: blank checks that treat whitespace-only text as empty, email validation,
 * localized URL lookup, grouped formatting of gem amounts, and SHA-256 hex hashing. The sha256
 * method keeps a one-entry cache in two static fields.
 */
package com.weldaren.gamemachine.utils;

import android.content.Context;
import android.util.Patterns;

import com.weldaren.gamemachine.core.GameSettings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

public class TextUtils {

    /**
     * Together with lastHash this is the sha256 cache; both are set only after a successful
     * digest.
     */
    private static String lastText;
    private static String lastHash;
    public static boolean isEmpty(String text) {
        // The platform check catches null first, so trim never runs on null.
        return android.text.TextUtils.isEmpty(text) || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Returns true only when every argument is non-blank, and true for an empty argument list.
     */
    public static boolean isNotEmpty(String... args) {
        for (String arg : args) {
            if (isEmpty(arg)) return false;
        }
        return true;
    }

    public static String notEmptyOr(String text, String other) {
        return isNotEmpty(text) ? text : other;
    }

    public static Long notZeroElseNull(Long value) {
        return value == null || value == 0 ? null : value;
    }

    public static boolean isValidEmail(String email) {
        return isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getLocalizedUrl(Context context, int id) {
        return context.getString(id, GameSettings.getContentLang());
    }

    public static String formatGemsAmount(long gems) {
        return formatGemsAmount(gems, false);
    }

    public static String formatGemsAmount(long gems, boolean showMillions) {
        if (showMillions) {
            String million = "";
            // Each pass divides by a million and adds one suffix character, discarding the
            // remainder: 2,500,000,000 becomes 2500 plus one suffix, printed as "2,500".
            while ((gems / 1000000) > 0) {
                million += "\u041c";
                gems = gems / 1000000;
            }
            return new Formatter().format("%,d" + million, gems).toString();
        } else {
            return new Formatter().format("%,d", gems).toString();
        }
    }

    // Returns the cached hash when called again with the same text.
    public static String sha256(String text) {
        if (lastText != null && lastText.equals(text)) {
            return lastHash;
        }

        byte[] digest;
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // getBytes uses the platform default charset.
            sha256.update(text.getBytes());
            digest = sha256.digest();
        } catch (NoSuchAlgorithmException e) {
            // A failure returns an empty string and leaves the cache untouched.
            return "";
        }

        lastText = text;
        lastHash = toHexString(digest);
        return lastHash;
    }

    private static String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter(new StringBuilder(bytes.length * 2));
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits, with negative bytes printed unsigned, so
            // a 32-byte digest gives 64 characters.
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }
}
