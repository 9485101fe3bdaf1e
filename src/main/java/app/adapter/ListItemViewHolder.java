package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;

import e5.c1_2;

/**
 * No views are looked up here. All fields stay null until assigned from outside.
 */
public final class ListItemViewHolder extends c1_2 {
    public TextView numberTV;
    public TextView desc;
    public ImageHelperView logo;
    public LinearLayout layout;
    public ListItemViewHolder(View view) {
        super(view);
    }
}
