/*
 * Sets the text of the given activity's tv_page_title view.
 */
package ui;

import android.app.Activity;
import android.widget.TextView;

import com.alfabox.boxalfa.R;

/**
 * The title line of a screen.
 */
public final class ActivityTitle {
    public final Activity activity;

    public ActivityTitle(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must be called after setContentView with a layout that has tv_page_title, or findViewById
     * returns null and this throws.
     */
    public void setTitle(String title) {
        ((TextView) activity.findViewById(R.id.tv_page_title)).setText(title);
    }
}
