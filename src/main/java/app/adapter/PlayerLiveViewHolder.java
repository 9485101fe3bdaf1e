package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A channel row of the live player; the adapter assigns the views after inflating.
 */
public final class PlayerLiveViewHolder extends RecyclerView.ViewHolder {
    public TextView number;
    public ImageHelperView logo;
    public TextView name;
    public LinearLayout channelsLayout;

    public PlayerLiveViewHolder(View view) {
        super(view);
    }
}
