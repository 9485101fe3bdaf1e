package app.helper;

import android.content.Context;

/**
 * Grid facts of a screen; the users grid keeps one beside its rows.
 */
public final class GridHelper {
    public final Context context;

    public GridHelper(Context context) {
        this.context = context;
    }
}
