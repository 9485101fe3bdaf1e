/*
 * Caches the poster card views of one movie cell, found by the same ids GridMovieViewHolder uses
 * in row_list_movie, but sets no size. In MovieCardAdapter's mode 1, the card width and height are
 * applied on every bind instead.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class MovieViewHolder extends RecyclerView.ViewHolder {

    public final View cardView;
    public final ImageHelperView posterImage;
    public final LinearLayout starLayout;
    public final TextView ratingText;
    public final TextView titleText;

    public MovieViewHolder(View view) {
        super(view);
        this.cardView = view.findViewById(R.id.fd_movie_card);
        this.posterImage = view.findViewById(R.id.iv_movie);
        this.starLayout = view.findViewById(R.id.ll_card_star);
        this.ratingText = view.findViewById(R.id.tv_movie_rating);
        this.titleText = view.findViewById(R.id.tv_movie_title);
    }
}
