/*
 * Binds poster cards for movie and series lists to a RecyclerView in one of four modes, chosen by
 * which constructor is called and stored in viewType. Each constructor reads the card-title
 * setting from shared preferences, takes the card width from a column count and derives the height
 * with a fixed ratio. onCreateViewHolder picks the holder class by mode, and onBindViewHolder
 * casts items to VodItem or EpgItem by the same mode, so the list passed in must hold the matching
 * type. Every mode loads the poster with Picasso at card size and gives clicks to a
 * ClickDispatcher along with this adapter and the holder.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.clicks.ClickDispatcher;
import item.EpgItem;
import item.VodItem;
import prefs.Preferences;
import app.ui.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class MovieCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * All items are of one type for the whole adapter: EpgItem in modes 0 and 2, VodItem in modes
     * 1 and 3. A mismatch fails with a ClassCastException at bind.
     */
    public final List items;
    public final Boolean showTitles;
    public final int cardHeight;
    public final int columnWidth;
    /**
     * Kept as Object because each constructor takes a different listener type.
     */
    public final Object listener;
    /**
     * Set once at construction. Mode 0 uses MovieRatingViewHolder, mode 1 uses MovieViewHolder,
     * and modes 2 and 3 use GridMovieViewHolder. The viewType argument of onCreateViewHolder is
     * not used.
     */
    public final int viewType;

    /**
     * Mode 0 sizes cards for 8 columns with a 1.5 height ratio, so a 200 px column gives a 300 px
     * card; ids are marked stable.
     */
    public MovieCardAdapter(Context context, ArrayList items, ViewHolderPair listener) {
        this.viewType = 0;
        this.items = items;
        this.listener = listener;
        new Preferences(context);
        SharedPreferences prefs =
                context.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
        prefs.edit();
        // Titles are shown unless the saved setting is false; a missing key counts as true.
        this.showTitles = prefs.getBoolean("ui_card_title", true);
        this.columnWidth = DeviceUtils.getColumnWidth(context, 8, 0);
        // The int cast truncates, e.g. 201 * 1.5 = 301.5 becomes 301.
        this.cardHeight = (int) (this.columnWidth * 1.50);
        setHasStableIds(true);
    }

    /**
     * Mode 1 sizes cards the same way as mode 0. The byte argument only selects this overload and
     * its value is unused; this mode does not declare stable ids.
     */
    public MovieCardAdapter(Context context, ArrayList items, ViewHolderPair listener, byte marker) {
        this.viewType = 1;
        this.items = items;
        this.listener = listener;
        new Preferences(context);
        SharedPreferences prefs =
                context.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
        prefs.edit();
        this.showTitles = prefs.getBoolean("ui_card_title", true);
        this.columnWidth = DeviceUtils.getColumnWidth(context, 8, 0);
        this.cardHeight = (int) (this.columnWidth * 1.50);
    }

    /**
     * Mode 3 uses 8 columns on a TV box and 7 elsewhere, with a shorter 1.15 ratio, so a 200 px
     * column gives a 230 px card.
     */
    public MovieCardAdapter(Context context, ArrayList items, SeasonBinder listener) {
        this.viewType = 3;
        this.items = items;
        this.listener = listener;
        Boolean isTv = DeviceUtils.isTvBox(context);
        int columns = isTv ? 8 : 7;
        new Preferences(context);
        SharedPreferences prefs =
                context.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
        prefs.edit();
        this.showTitles = prefs.getBoolean("ui_card_title", true);
        this.columnWidth = DeviceUtils.getColumnWidth(context, columns, 0);
        this.cardHeight = (int) (this.columnWidth * 1.15);
        setHasStableIds(true);
    }

    /**
     * Mode 2 is sized like mode 3; it is the only mode that adds a long-press listener in
     * onBindViewHolder.
     */
    public MovieCardAdapter(Context context, ArrayList items, OnPositionSelectedListener listener) {
        this.viewType = 2;
        this.items = items;
        this.listener = listener;
        Boolean isTv = DeviceUtils.isTvBox(context);
        int columns = isTv ? 8 : 7;
        new Preferences(context);
        SharedPreferences prefs =
                context.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
        prefs.edit();
        this.showTitles = prefs.getBoolean("ui_card_title", true);
        this.columnWidth = DeviceUtils.getColumnWidth(context, columns, 0);
        this.cardHeight = (int) (this.columnWidth * 1.15);
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Every mode uses the position as the id, so an item's id changes when the list is reordered
     * or an item is inserted before it.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 1:
                return new MovieViewHolder(ViewInflater.inflate(parent, R.layout.row_list_movie, parent, false));
            case 2:
                View viewInflate = ViewInflater.inflate(parent, R.layout.row_list_movie, parent, false);
                // Grid holders get their fixed size here, once; modes 0 and 1 size their views on
                // every bind instead.
                return new GridMovieViewHolder(viewInflate, this.columnWidth, this.cardHeight);
            case 3:
                View viewInflate2 = ViewInflater.inflate(parent, R.layout.row_list_movie, parent, false);
                return new GridMovieViewHolder(viewInflate2, this.columnWidth, this.cardHeight);
            default:
                return new MovieRatingViewHolder(ViewInflater.inflate(parent, R.layout.row_list_movie, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 1:
                MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
                VodItem vodItem = (VodItem) items.get(position);
                // This holder sets no size of its own, so the card and the poster are sized again
                // on each bind.
                movieViewHolder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                movieViewHolder.posterImage.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, cardHeight));
                movieViewHolder.cardView.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, cardHeight));
                // Visibility is set on every bind because holders are reused and may still carry
                // the previous item's state.
                movieViewHolder.titleText.setVisibility(Boolean.TRUE.equals(showTitles) ? View.VISIBLE : View.GONE);
                String rating2 = vodItem.rating;
                movieViewHolder.titleText.setText(vodItem.title);
                // The star row is hidden only when the rating is exactly "0". Any other text,
                // including an empty string, shows it: "7.5" shows 7.5, and "" shows an empty star
                // row.
                if (rating2.isEmpty() || !rating2.equals("0")) {
                    movieViewHolder.starLayout.setVisibility(View.VISIBLE);
                    movieViewHolder.ratingText.setText(rating2);
                } else {
                    movieViewHolder.starLayout.setVisibility(View.GONE);
                }
                // An exception while starting the load is swallowed here with no fallback image,
                // unlike modes 2 and 3.
                try {
                    // A null or empty URL gets the placeholder directly, because there is nothing
                    // to load.
                    if (vodItem.imageUrl != null && !vodItem.imageUrl.isEmpty()) {
                        // resize to the card, center-crop, vertical placeholder for loading and error
                        RequestCreator request = Picasso.get().load(vodItem.imageUrl);
                        // Resizing to the card makes Picasso decode the bitmap at display size,
                        // and centerCrop fills the card without distortion; Picasso requires a
                        // resize before centerCrop.
                        request.resize(columnWidth, cardHeight);
                        request.centerCrop();
                        request.placeholder(R.drawable.placeholder_vertical);
                        request.error(R.drawable.placeholder_vertical);
                        request.into(movieViewHolder.posterImage);
                    } else {
                        movieViewHolder.posterImage.setImageResource(R.drawable.placeholder_vertical);
                    }
                } catch (Exception e) {
                }
                // Each bind installs a new ClickDispatcher with this adapter and holder, replacing
                // the listener left from the holder's previous item.
                movieViewHolder.cardView.setOnClickListener(new ClickDispatcher(19, this, movieViewHolder));
                break;
            case 2:
                GridMovieViewHolder gridMovieViewHolder = (GridMovieViewHolder) holder;
                EpgItem epgItem = (EpgItem) items.get(position);
                // The card size needs no update here because GridMovieViewHolder fixed it at
                // creation.
                gridMovieViewHolder.titleText.setVisibility(Boolean.TRUE.equals(showTitles) ? View.VISIBLE : View.GONE);
                gridMovieViewHolder.titleText.setText(epgItem.title);
                String rating3 = epgItem.rating;
                if (rating3.isEmpty() || !rating3.equals("0")) {
                    gridMovieViewHolder.starLayout.setVisibility(View.VISIBLE);
                    gridMovieViewHolder.ratingText.setText(rating3);
                } else {
                    gridMovieViewHolder.starLayout.setVisibility(View.GONE);
                }
                try {
                    if (epgItem.imageUrl != null && !epgItem.imageUrl.isEmpty()) {
                        // resize to the card, center-crop, no fade, vertical placeholder for loading and error
                        RequestCreator request = Picasso.get().load(epgItem.imageUrl);
                        request.resize(columnWidth, cardHeight);
                        request.centerCrop();
                        // Unlike modes 0 and 1, the grid modes skip Picasso's fade-in.
                        request.noFade();
                        request.placeholder(R.drawable.placeholder_vertical);
                        request.error(R.drawable.placeholder_vertical);
                        request.into(gridMovieViewHolder.posterImage);
                    } else {
                        gridMovieViewHolder.posterImage.setImageResource(R.drawable.placeholder_vertical);
                    }
                } catch (Exception e) {
                    // Any failure while building the request falls back to the vertical
                    // placeholder.
                    gridMovieViewHolder.posterImage.setImageResource(R.drawable.placeholder_vertical);
                }
                gridMovieViewHolder.cardView.setOnClickListener(new ClickDispatcher(20, this, gridMovieViewHolder));
                // Only mode 2 wires a long press; the listener receives this adapter, the holder
                // and the value 2.
                gridMovieViewHolder.cardView.setOnLongClickListener(new LongPressListener(this, gridMovieViewHolder, 2));
                break;
            case 3:
                // Mode 3 binds VodItem entries into the same grid holder as mode 2, but adds no
                // long-press handler.
                GridMovieViewHolder seriesHolder = (GridMovieViewHolder) holder;
                VodItem vodItem2 = (VodItem) items.get(position);
                seriesHolder.titleText.setVisibility(Boolean.TRUE.equals(showTitles) ? View.VISIBLE : View.GONE);
                seriesHolder.titleText.setText(vodItem2.title);
                String rating4 = vodItem2.rating;
                if (rating4.isEmpty() || !rating4.equals("0")) {
                    seriesHolder.starLayout.setVisibility(View.VISIBLE);
                    seriesHolder.ratingText.setText(rating4);
                } else {
                    seriesHolder.starLayout.setVisibility(View.GONE);
                }
                try {
                    if (vodItem2.imageUrl != null && !vodItem2.imageUrl.isEmpty()) {
                        RequestCreator request = Picasso.get().load(vodItem2.imageUrl);
                        request.resize(columnWidth, cardHeight);
                        request.centerCrop();
                        request.noFade();
                        request.placeholder(R.drawable.placeholder_vertical);
                        request.error(R.drawable.placeholder_vertical);
                        request.into(seriesHolder.posterImage);
                    } else {
                        seriesHolder.posterImage.setImageResource(R.drawable.placeholder_vertical);
                    }
                } catch (Exception e) {
                    seriesHolder.posterImage.setImageResource(R.drawable.placeholder_vertical);
                }
                seriesHolder.cardView.setOnClickListener(new ClickDispatcher(27, this, seriesHolder));
                break;
            // Mode 0 lands here. It binds EpgItem entries into MovieRatingViewHolder and, like
            // mode 1, sizes the card on every bind.
            default:
                MovieRatingViewHolder movieRatingViewHolder = (MovieRatingViewHolder) holder;
                EpgItem epgItem2 = (EpgItem) items.get(position);
                movieRatingViewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                movieRatingViewHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, cardHeight));
                movieRatingViewHolder.card.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, cardHeight));
                movieRatingViewHolder.title.setVisibility(Boolean.TRUE.equals(showTitles) ? View.VISIBLE : View.GONE);
                String rating6 = epgItem2.rating;
                movieRatingViewHolder.title.setText(epgItem2.title);
                if (rating6.isEmpty() || !rating6.equals("0")) {
                    movieRatingViewHolder.starContainer.setVisibility(View.VISIBLE);
                    movieRatingViewHolder.rating.setText(rating6);
                } else {
                    movieRatingViewHolder.starContainer.setVisibility(View.GONE);
                }
                // As in mode 1, an exception from the load is swallowed with no placeholder
                // fallback.
                try {
                    if (epgItem2.imageUrl != null && !epgItem2.imageUrl.isEmpty()) {
                        RequestCreator request = Picasso.get().load(epgItem2.imageUrl);
                        request.resize(columnWidth, cardHeight);
                        request.centerCrop();
                        request.placeholder(R.drawable.placeholder_vertical);
                        request.error(R.drawable.placeholder_vertical);
                        request.into(movieRatingViewHolder.image);
                    } else {
                        movieRatingViewHolder.image.setImageResource(R.drawable.placeholder_vertical);
                    }
                } catch (Exception e) {
                }
                movieRatingViewHolder.card.setOnClickListener(new ClickDispatcher(18, this, movieRatingViewHolder));
                break;
        }
    }
}
