/*
 * Handles a long press on a download row. It keeps the adapter, holder and item it was built with,
 * and on a press hands them to a DownloadAction run on the adapter's executor.
 */
package app.adapter;

import android.view.View;

import app.action.DownloadAction;
import item.DownloadItem;
import app.task.TaskRunner;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final DownloadAdapter owner;
    public final SingleItemViewHolder holder;
    public final DownloadItem item;

    public ItemLongClickListener(DownloadAdapter downloadAdapter, SingleItemViewHolder holder, DownloadItem item) {
        this.owner = downloadAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        // The action receives the item captured when this listener was built, not one looked up at
        // press time.
        TaskRunner.execute(owner.executor, new DownloadAction(owner, holder, item, 11));
        // The long press is consumed, so no click fires on release.
        return true;
    }
}
