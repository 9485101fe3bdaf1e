/*
 * Holder for a single list entry, keeping its name text, a second text view, an image and the
 * container layout, all looked up once at construction.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class SingleItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView url;
    public final ImageHelperView image;
    public final LinearLayout container;
    public SingleItemViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_any_name);
        url = itemView.findViewById(R.id.tv_video_url);
        // The image comes from the iv_color_bg id, the same id UserViewHolder uses for its
        // colorBackground.
        image = itemView.findViewById(R.id.iv_color_bg);
        container = itemView.findViewById(R.id.ll_single_list);
    }
}
