package controller;

import android.app.Activity;

/**
 * The step after a settings save (kinds 14, 16, 18, 19): closes the screen.
 */
public final class TaskRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public TaskRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
