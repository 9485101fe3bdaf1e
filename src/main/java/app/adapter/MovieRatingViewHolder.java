/*
 * Holder for a movie card that also shows a rating text. It looks up the card, image, title,
 * rating and star container once; unlike the square card holder it sets no size or scale type,
 * leaving those to the layout.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class MovieRatingViewHolder extends RecyclerView.ViewHolder {
    public final View card;
    public final ImageHelperView image;
    public final TextView title;
    public final TextView rating;
    public final LinearLayout starContainer;
    public MovieRatingViewHolder(View v) {
        super(v);
        card = v.findViewById(R.id.fd_movie_card);
        image = v.findViewById(R.id.iv_movie);
        starContainer = v.findViewById(R.id.ll_card_star);
        rating = v.findViewById(R.id.tv_movie_rating);
        title = v.findViewById(R.id.tv_movie_title);
    }
}
