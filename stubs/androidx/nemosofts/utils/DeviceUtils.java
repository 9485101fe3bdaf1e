/*
 * Stand-in for the maker's utility library (androidx.nemosofts.utils): device facts the app reads.
 */
package androidx.nemosofts.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** True on a television (leanback) device. */
    public static Boolean isTvBox(Context context) {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Screen width split in columns, less the spacing around them, in pixels. */
    public static int getColumnWidth(Context context, int columns, int spacing) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return (width - (columns + 1) * spacing) / columns;
    }

    /** True when the image is wider than high. */
    public static boolean isLandscapeView(int width, int height) {
        return width > height;
    }
}
