/*
 * Holds the seven views of an episode row, each looked up by id once when the holder is created,
 * so binding can set them without searching the layout again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

/**
 * An episode row: cover, title, saved progress, rating, duration, plot and its tap area.
 */
public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView title;
    public final ProgressBar seekProgress;
    public final RatingBar ratingBar;
    public final TextView duration;
    public final TextView plot;
    public final View clickArea;

    public EpisodeViewHolder(View view) {
        // findViewById returns null for an id the inflated layout lacks, so the layout passed in
        // must contain all seven.
        super(view);
        thumbnail = view.findViewById(R.id.iv_episodes);
        title = view.findViewById(R.id.tv_episodes_title);
        seekProgress = view.findViewById(R.id.pb_episodes);
        ratingBar = view.findViewById(R.id.rb_episodes);
        duration = view.findViewById(R.id.tv_episodes_duration);
        plot = view.findViewById(R.id.tv_episodes_plot);
        clickArea = view.findViewById(R.id.rl_episodes);
    }
}
