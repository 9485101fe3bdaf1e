/*
 * Holder wrapping one nested RecyclerView; that field stays null until the creating code assigns
 * it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalRowViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recycler;
    public HorizontalRowViewHolder(View view) {
        super(view);
    }
}
