/*
 * Removes a downloaded file and its row: run deletes the file at the item's path and, only when
 * that delete succeeds, posts the row removal to the main looper.
 */
package app.action;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.adapter.DownloadAdapter;
import app.adapter.SingleItemViewHolder;
import item.DownloadItem;

/**
 * Kind 11: deletes a downloaded file, then takes its row off the list on the main thread.
 */
public final class DownloadAction implements Runnable {
    public final DownloadAdapter adapter;
    public final SingleItemViewHolder holder;
    public final DownloadItem item;
    public final int kind;

    public DownloadAction(DownloadAdapter adapter, SingleItemViewHolder holder, DownloadItem item, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (new File(item.url).delete()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // The row is found again by the item, not the holder's position, because the list
                // may have shifted before this runs; -1 means the item is already gone.
                int index = adapter.items.indexOf(item);
                if (index >= 0) {
                    adapter.items.remove(index);
                    adapter.notifyItemRemoved(index);
                }
            });
        }
    }
}
