package app.adapter;

import android.view.View;

import app.action.DownloadAction;
import item.DownloadItem;
import app.task.TaskRunner;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final DownloadAdapter owner;
    public final SingleItemViewHolder callback;
    public final DownloadItem item;

    public ItemLongClickListener(DownloadAdapter downloadAdapter, SingleItemViewHolder downloadBinder, DownloadItem cover) {
        this.owner = downloadAdapter;
        this.callback = downloadBinder;
        this.item = cover;
    }

    @Override
    public boolean onLongClick(View v) {
        // Runs DownloadAction for this item on the owning adapter's executor.
        TaskRunner.execute(owner.executor, new DownloadAction(owner, callback, item, 11));
        // The long press is consumed, so no click fires on release.
        return true;
    }
}
