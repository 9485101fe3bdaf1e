/*
 * Long-press handler that opens an action dialog and always consumes the press. Kinds 0 and 1
 * behave the same: they take the holder's current adapter position in a MultiRowAdapter and show a
 * PositionAction with code 4, using the adapter's host as the Context. Every other kind builds a
 * MovieController from a MovieCardAdapter and a GridMovieViewHolder, using the pressed view's
 * context.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import action.PositionAction;
import dialog.DialogHelper;
import controller.MovieController;

public final class LongPressListener implements View.OnLongClickListener {
    public final int kind;
    /**
     * Stored under the general adapter and holder types, then cast per kind in onLongClick; a
     * mismatched pair throws ClassCastException.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public final RecyclerView.ViewHolder holder;

    public LongPressListener(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                MultiRowAdapter adapter1 = (MultiRowAdapter) adapter;
                // The position is read at press time, so it reflects where the row is when
                // pressed, not where it was when this listener was created.
                int index1 = ((UserViewHolder) holder).getAdapterPosition();
                // adapter1.host must be a Context, or this cast throws.
                DialogHelper.showActionDialog((Context) adapter1.host, new PositionAction(adapter1, index1, 4));
                break;
            case 1:
                MultiRowAdapter adapter2 = (MultiRowAdapter) adapter;
                int index2 = ((UserViewHolder) holder).getAdapterPosition();
                DialogHelper.showActionDialog((Context) adapter2.host, new PositionAction(adapter2, index2, 4));
                break;
            default:
                MovieCardAdapter adapter3 = (MovieCardAdapter) adapter;
                GridMovieViewHolder tile = (GridMovieViewHolder) holder;
                DialogHelper.showActionDialog(view.getContext(), new MovieController(adapter3, tile));
                break;
        }
        // The press is consumed, so the view's click does not also fire when it ends.
        return true;
    }
}
