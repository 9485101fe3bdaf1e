package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.ImageHelperView;

import e5.c1_2;

/**
 * image and layout are assigned after construction and are null until then.
 */
public final class GalleryItemViewHolder extends c1_2 {

    public ImageHelperView image;
    public RelativeLayout layout;

    public GalleryItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
