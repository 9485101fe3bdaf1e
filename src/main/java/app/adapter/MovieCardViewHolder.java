/*
 * Holder for a square movie card. It looks up the card, image, title and star container once, then
 * sizes both the image and the card to tileSize by tileSize pixels with one shared RelativeLayout
 * params object, and centre-crops the image to fill it.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class MovieCardViewHolder extends RecyclerView.ViewHolder {
    public final View card;
    public final ImageHelperView image;
    public final TextView title;
    public final LinearLayout starContainer;
    public MovieCardViewHolder(View view, int tileSize) {
        super(view);
        card = view.findViewById(R.id.fd_movie_card);
        image = view.findViewById(R.id.iv_movie);
        title = view.findViewById(R.id.tv_movie_title);
        starContainer = view.findViewById(R.id.ll_card_star);
        // One params instance is shared by both views, so they always get the same size; for
        // example, a tileSize of 300 gives a 300×300 card and image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tileSize, tileSize);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(params);
        card.setLayoutParams(params);
    }
}
