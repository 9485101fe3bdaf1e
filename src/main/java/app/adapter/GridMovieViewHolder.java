/*
 * Caches the poster card views of one movie cell. Unlike MovieViewHolder, it fixes the card and
 * the poster to the given width and height once, at creation, so the bind step need not resize
 * them.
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

public final class GridMovieViewHolder extends RecyclerView.ViewHolder {

    public final View cardView;
    public final ImageHelperView posterImage;
    public final LinearLayout starLayout;
    public final TextView ratingText;
    public final TextView titleText;

    public GridMovieViewHolder(View view, int width, int height) {
        super(view);
        this.cardView = view.findViewById(R.id.fd_movie_card);
        this.posterImage = view.findViewById(R.id.iv_movie);
        // One LayoutParams instance, sized width by height, is shared by the poster and the card,
        // so both always get the same size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        this.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.posterImage.setLayoutParams(layoutParams);
        this.cardView.setLayoutParams(layoutParams);
        this.starLayout = view.findViewById(R.id.ll_card_star);
        this.ratingText = view.findViewById(R.id.tv_movie_rating);
        this.titleText = view.findViewById(R.id.tv_movie_title);
    }
}
