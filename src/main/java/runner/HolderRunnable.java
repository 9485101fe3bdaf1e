/*
 * Sets an episode row's thumbnail from the adapter's loadingImage, or a fixed placeholder when
 * there is none. The kind, adapter and target row are fixed at construction.
 */
package runner;

import com.alfabox.boxalfa.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.adapter.EpisodeListAdapter;
import app.adapter.EpisodeViewHolder;

/**
 * Kind 18: shows the series cover in an episode row whose own cover is missing or failed.
 */
public final class HolderRunnable implements Runnable {
    public final int kind;
    public final EpisodeListAdapter adapter;
    public final EpisodeViewHolder holder;

    public HolderRunnable(int kind, EpisodeListAdapter adapter, EpisodeViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Null and empty are both treated as no image, so no Picasso request is made.
        if (adapter.loadingImage == null || adapter.loadingImage.isEmpty()) {
            holder.thumbnail.setImageResource(R.drawable.placeholder_horizontal);
            return;
        }
        RequestCreator request = Picasso.get().load(adapter.loadingImage);
        // centerCrop only works with a target size, so without the resize Picasso rejects the
        // request. 450 by 300 gives a 3:2 crop.
        request.resize(450, 300);
        request.centerCrop();
        request.placeholder(R.drawable.placeholder_horizontal);
        request.error(R.drawable.placeholder_horizontal);
        // into replaces any earlier Picasso request on the same view, so a recycled row shows this
        // image rather than a late-arriving older one.
        request.into(holder.thumbnail);
    }
}
