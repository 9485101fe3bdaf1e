package app.adapter;

import android.view.View;

import listener.ItemClickCallback;

/**
 * Both modes do the same thing: they pass the holder's adapter position to the owner's callback.
 * The cast fails unless that callback is an ItemClickCallback.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int mode;
    public final MultiRowAdapter owner;
    public final UserViewHolder holder;
    public PositionClickListener(MultiRowAdapter owner, UserViewHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((ItemClickCallback) owner.callback).onItemClick(holder.getAdapterPosition());
                break;
            default:
                ((ItemClickCallback) owner.callback).onItemClick(holder.getAdapterPosition());
                break;
        }
    }
}
