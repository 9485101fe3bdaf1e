/*
 * Holder for a group row with a nested RecyclerView, a title and an icon; all three fields stay
 * null until the creating code assigns them.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.material.IconTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recycler;
    public TextView title;
    public IconTextView icon;
    public GroupViewHolder(View view) {
        super(view);
    }
}
