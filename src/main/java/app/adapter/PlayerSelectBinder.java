/*
 * Caches the four views of a login option row, found by id once in the constructor so each bind
 * reuses them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

/**
 * A login option row: label, check mark, icon and tap area.
 */
public final class PlayerSelectBinder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final ImageView checkMarkView;
    public final ImageView icon;
    public final View container;

    public PlayerSelectBinder(View view) {
        super(view);
        // Each id must exist in the row layout, or the matching field stays null.
        name = view.findViewById(R.id.tv_login_name);
        checkMarkView = view.findViewById(R.id.iv_login_check);
        icon = view.findViewById(R.id.iv_login_icon);
        container = view.findViewById(R.id.rl_login);
    }
}
