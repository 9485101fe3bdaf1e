package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e5.c1_2;

/**
 * The recycler is not looked up here and stays null until assigned.
 */
public final class HorizontalRowViewHolder extends c1_2 {
    public RecyclerView recycler;
    public HorizontalRowViewHolder(View view) {
        super(view);
    }
}
