/*
 * Stand-in for the maker's utility library (androidx.nemosofts.utils): text formats.
 */
package androidx.nemosofts.utils;

import java.util.Locale;

public final class FormatUtils {

    private FormatUtils() {
    }

    /** Seconds as "h:mm:ss", or "m:ss" under an hour. */
    public static String formatTimeDuration(String seconds) {
        long total = Long.parseLong(seconds.trim());
        long h = total / 3600, m = total % 3600 / 60, s = total % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%d:%02d", m, s);
    }
}
