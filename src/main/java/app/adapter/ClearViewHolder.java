/*
 * Caches the text, icon and clickable layout of one action row. They are looked up by id once in
 * the constructor, so binding only has to set content and listeners on them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class ClearViewHolder extends RecyclerView.ViewHolder {

    public final TextView clearText;
    public final ImageView icon;
    public final RelativeLayout clearLayout;

    public ClearViewHolder(View view) {
        super(view);
        clearText = view.findViewById(R.id.tv_clear);
        icon = view.findViewById(R.id.iv_icon);
        clearLayout = view.findViewById(R.id.rl_clear);
    }
}
