/*
 * Holder for a gallery row; its constructor leaves image and layout null, so whoever creates it
 * must assign them before binding.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

public final class GalleryItemViewHolder extends RecyclerView.ViewHolder {

    public ImageHelperView image;
    public RelativeLayout layout;

    public GalleryItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
