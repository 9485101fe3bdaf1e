package runner;

import com.alfabox.boxalfa.R;

import app.adapter.EpisodeListAdapter;
import app.adapter.EpisodeViewHolder;
import xe.e0_2;
import xe.y_2;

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
        if (adapter.loadingImage == null || adapter.loadingImage.isEmpty()) {
            holder.thumbnail.setImageResource(R.drawable.placeholder_horizontal);
            return;
        }
        e0_2 request = y_2.d().e(adapter.loadingImage);
        request.b.a(450, 300);
        request.a();
        request.g(R.drawable.placeholder_horizontal);
        request.c(R.drawable.placeholder_horizontal);
        request.e(holder.thumbnail, null);
    }
}
