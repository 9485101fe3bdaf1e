/*
 * Adapter that binds episode rows from a list of RadioItem. For each row it loads the cover with
 * Picasso, or, if there is no cover URL, runs a HolderRunnable with code 18 straight away;
 * otherwise that runnable goes into the ResultCallback of the image request. It then fills the
 * title, a resume progress bar read from DBHelper under "epi_seek", a star rating, the duration
 * and the plot. Each failing step is caught on its own, so one bad field does not stop the rest of
 * the row from binding. Taps on the row go through a ClickDispatcher with code 16, which receives
 * the holder.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;
import app.clicks.ClickDispatcher;
import helper.DBHelper;
import item.RadioItem;
import controller.SeriesController;
import nemosofts.streambox.activity.DetailsSeriesActivity;
import runner.HolderRunnable;

public final class EpisodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<RadioItem> moviesList;
    public final SeriesController listener;
    /**
     * emptyPlot is the text shown when an episode has an empty plot.
     */
    public final String loadingImage, emptyPlot;
    /**
     * Created once from the activity passed to the constructor; used on every bind to look up
     * saved progress.
     */
    public final DBHelper seekStore;

    public EpisodeListAdapter(DetailsSeriesActivity context, ArrayList<RadioItem> moviesList, String loadingImage, String emptyPlot, SeriesController listener) {
        this.moviesList = moviesList;
        this.listener = listener;
        this.loadingImage = loadingImage;
        this.emptyPlot = emptyPlot;
        this.seekStore = new DBHelper(context);
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    /**
     * The id is the position itself, so an id follows the slot in the list, not the episode in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_episodes, parent, false);
        return new EpisodeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        final RadioItem contentItem = moviesList.get(position);
        // Any exception while setting up the image is swallowed, so the title and the other fields
        // below are still bound.
        try {
            String url = contentItem.cover;
            HolderRunnable runnable = new HolderRunnable(18, this, holder);
            if (TextUtils.isEmpty(url)) {
                runnable.run();
            } else {
                RequestCreator request = Picasso.get().load(url);
                // The cover is resized to 450×300 and centre-cropped; the horizontal placeholder
                // is used both while it loads and when it fails.
                request.resize(450, 300);
                request.centerCrop();
                request.placeholder(R.drawable.placeholder_horizontal);
                request.error(R.drawable.placeholder_horizontal);
                request.into(holder.thumbnail, new ResultCallback(runnable));
            }
        } catch (Exception e) {
        }

        holder.title.setText(contentItem.title);
        // for seekbar
        try {
            // Progress is looked up by the episode's id and title together. A value above int
            // range makes Math.toIntExact throw, and the catch below then hides the bar.
            long seek = seekStore.getSeek("epi_seek", contentItem.id, contentItem.title);
            if (seek > 0) {
                holder.seekProgress.setVisibility(View.VISIBLE);
                holder.seekProgress.setProgress(Math.toIntExact(seek));
            } else {
                holder.seekProgress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            holder.seekProgress.setVisibility(View.GONE);
        }

        float myRating = 0;
        try {
            String ratingStr = contentItem.rating;
            // An empty rating becomes "0", which the formula turns into (0−1)·4/9+1 ≈ 0.56 stars
            // rather than none; for example, "10" gives 5 and "1" gives 1. A null rating throws
            // inside the try and leaves 0.
            if (ratingStr.isEmpty()) ratingStr = "0";
            if (!ratingStr.isEmpty()) {
                // maps a 1..10 rating onto 1..5 stars
                myRating = (float) (((Double.parseDouble(ratingStr) - 1) * 4 / 9) + 1);
            }
        } catch (Exception e) {
            // an unparsable rating leaves the stars at 0
        }
        holder.ratingBar.setRating(myRating);

        try {
            // If the duration cannot be formatted, the text falls back to "0".
            holder.duration.setText(FormatUtils.formatTimeDuration(contentItem.duration));
        } catch (Exception e) {
            holder.duration.setText("0");
        }

        holder.plot.setText(contentItem.plot.isEmpty() ? emptyPlot : contentItem.plot);

        // The dispatcher is given the holder, not the position, so it can read the position at the
        // moment of the tap.
        holder.clickArea.setOnClickListener(new ClickDispatcher(16, this, holder));

    }

}
