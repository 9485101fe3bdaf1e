/*
 * Holder for a list row with a number, a description, a logo and a layout; the constructor leaves
 * all four fields null, so they must be assigned after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public TextView numberTV;
    public TextView desc;
    public ImageHelperView logo;
    public LinearLayout layout;
    public ListItemViewHolder(View view) {
        super(view);
    }
}
