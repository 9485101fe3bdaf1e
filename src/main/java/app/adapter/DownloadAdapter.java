/*
 * Shows the downloaded videos: each bound row shows the item's title and path over a fixed
 * placeholder image, and wires a ClickDispatcher of kind 15 for taps and an ItemLongClickListener
 * for long presses.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import app.clicks.ClickDispatcher;
import download.DownloadManager;
import item.DownloadItem;

/**
 * Downloaded files: a tap plays one, a long press deletes it on the executor.
 */
public final class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DownloadManager manager;
    /**
     * The same list DownloadAction removes entries from on the main thread before notifying this
     * adapter, so getItemCount reads the size after that removal.
     */
    public final ArrayList<DownloadItem> items;
    public final ExecutorService executor;

    public DownloadAdapter(DownloadManager manager, ArrayList<DownloadItem> items, ExecutorService executor) {
        this.manager = manager;
        this.items = items;
        this.executor = executor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_download, parent, false);
        return new SingleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SingleItemViewHolder row = (SingleItemViewHolder) holder;
        DownloadItem item = items.get(position);
        row.name.setText(item.title);
        row.url.setText(item.url);
        row.image.setImageResource(R.drawable.placeholder_horizontal);
        // Listeners are made anew on every bind, so a recycled row acts on the item it now shows
        // rather than the one it held before.
        row.container.setOnClickListener(new ClickDispatcher(15, this, row));
        row.container.setOnLongClickListener(new ItemLongClickListener(this, row, item));
    }
}
