/*
 * Removes a saved user: run pulls the entry at index out of the adapter's list, hands its id to
 * DBHelper.removeUser, then tells the adapter that row is gone.
 */
package action;

import android.content.Context;

import java.util.List;

import app.adapter.MultiRowAdapter;
import helper.DBHelper;
import item.PlaylistItem;

/**
 * Kind 4: deletes the saved user at index from the database and the users grid.
 */
public final class PositionAction implements Runnable {
    public final MultiRowAdapter adapter;
    public final int index;
    public final int kind;

    public PositionAction(MultiRowAdapter adapter, int index, int kind) {
        this.adapter = adapter;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        List<?> users = (List<?>) adapter.items;
        // The list removal runs first as the argument, so an index outside the list throws before
        // the database is touched.
        new DBHelper((Context) adapter.host).removeUser(((PlaylistItem) users.remove(index)).id);
        adapter.notifyItemRemoved(index);
    }
}
