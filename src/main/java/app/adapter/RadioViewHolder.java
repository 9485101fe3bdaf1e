/*
 * Caches the image and card views of one radio row. Both are found by id once in the constructor,
 * so later binds reuse them.
 */
package app.adapter;

import android.view.View;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class RadioViewHolder extends RecyclerView.ViewHolder {

    public final ImageHelperView image;
    public final View card;

    public RadioViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.iv_radio_list);
        card = view.findViewById(R.id.fd_radio_card);
    }
}
