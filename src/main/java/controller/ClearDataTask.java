/*
 * Clears the app's cache: execute reads the cache folder, deletes its contents on RequestTask's
 * shared executor, then posts back to the main looper to reset the activity's cacheSize and show a
 * toast.
 */
package controller;

import android.os.Handler;
import android.os.Looper;

import androidx.nemosofts.material.Toasty;

import com.alfabox.boxalfa.R;

import java.io.File;

import nemosofts.streambox.activity.SettingClearDataActivity;
import task.RequestTask;

/**
 * Kind 7: empties the cache folder off the main thread, then shows the cache as "0 MB".
 */
public final class ClearDataTask {
    public final SettingClearDataActivity activity;
    public final int kind;

    public ClearDataTask(SettingClearDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void execute() {
        File cache = activity.getCacheDir();
        RequestTask.executor.execute(() -> {
            delete(cache);
            new Handler(Looper.getMainLooper()).post(() -> {
                activity.cacheSize = "0 MB";
                Toasty.makeText(activity, activity.getString(R.string.cache_cleared), 0);
            });
        });
    }

    /**
     * Goes depth-first so each directory is emptied before its own delete, as File.delete fails on
     * a non-empty directory; failed deletes are ignored and the top folder itself is kept.
     */
    private static void delete(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    delete(file);
                }
                file.delete();
            }
        }
    }
}
