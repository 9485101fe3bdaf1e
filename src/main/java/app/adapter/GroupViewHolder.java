package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.material.IconTextView;
import androidx.recyclerview.widget.RecyclerView;

import e5.c1_2;

/**
 * Fields are not bound here and stay null until set by whoever builds the row.
 */
public final class GroupViewHolder extends c1_2 {
    public RecyclerView recycler;
    public TextView title;
    public IconTextView icon;
    public GroupViewHolder(View view) {
        super(view);
    }
}
