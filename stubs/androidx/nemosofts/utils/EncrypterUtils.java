/*
 * Stand-in for the maker's utility library (androidx.nemosofts.utils): the Base64 text that the
 * IPTV server's EPG protocol sends.
 */
package androidx.nemosofts.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class EncrypterUtils {

    private EncrypterUtils() {
    }

    /** Decodes Base64 text as UTF-8. */
    public static String decodeBase64(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
