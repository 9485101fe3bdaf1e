/*
 * Declares an icon, a label and a container for one card row; the constructor only hands the view
 * to ViewHolder and assigns none of the three.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageCardViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView label;
    public RelativeLayout container;

    public ImageCardViewHolder(View view) {
        super(view);
    }
}
