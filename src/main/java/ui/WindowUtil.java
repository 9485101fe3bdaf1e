package ui;

import android.app.Dialog;
import android.view.Window;

/**
 * Window settings of dialogs.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    /** Sets the dialog window's background to a colour resource. */
    public static void setBackground(Dialog dialog, int colorRes) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(colorRes);
        }
    }
}
