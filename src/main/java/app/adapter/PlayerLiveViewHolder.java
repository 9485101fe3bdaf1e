package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;

import e5.c1_2;

/**
 * A channel row of the live player; the adapter assigns the views after inflating.
 */
public final class PlayerLiveViewHolder extends c1_2 {
    public TextView number;
    public ImageHelperView logo;
    public TextView name;
    public LinearLayout channelsLayout;

    public PlayerLiveViewHolder(View view) {
        super(view);
    }
}
