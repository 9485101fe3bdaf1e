package app.adapter;

import android.view.View;

import androidx.nemosofts.material.ImageHelperView;

import com.alfabox.boxalfa.R;

import e5.c1_2;

/**
 * Holds one radio row's artwork and its card view. They are looked up once when the holder is
 * created.
 */
public final class RadioViewHolder extends c1_2 {

    public final ImageHelperView image;
    public final View card;

    public RadioViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.iv_radio_list);
        card = view.findViewById(R.id.fd_radio_card);
    }
}
