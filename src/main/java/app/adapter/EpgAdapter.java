/*
 * Serves four kinds of list from one adapter: the constructor that was called sets viewType, and
 * both onCreateViewHolder and onBindViewHolder switch on it to pick the row layout and the
 * binding. items decides the row count in every mode, while programs holds the per-category card
 * lists for the movie and series modes and the same programme list for catch-up. onAdapterClick
 * and onAdapterLongClick look a card up in programs by row and card index and open its details
 * screen.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ClickDispatcher;
import controller.CatchUpController;
import item.CategoryItem;
import item.ChannelItem;
import item.EpgItem;
import item.EpgProgram;
import item.VodItem;
import nemosofts.streambox.activity.DetailsMovieActivity;
import nemosofts.streambox.activity.DetailsSeriesActivity;
import prefs.Preferences;
import state.ScreenState;

/**
 * Like MultiRowAdapter, the constructor fixes viewType: 0 movie category rows, 1 series category
 * rows, 2 filter checkboxes, 3 catch-up programmes. owner, items, listener and programs hold what
 * that mode needs.
 */
public final class EpgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewType;
    public final Object owner;
    public final List items;
    /**
     * Holds the CatchUpController in mode 3; null in the other modes.
     */
    public final Object listener;
    public final List programs;

    /**
     * Types 0 (movies) and 1 (series): one row per category, rows.get(i) holding its cards.
     */
    public EpgAdapter(Context context, ArrayList<CategoryItem> categories, ArrayList<ArrayList> rows, int viewType) {
        // Any value other than 2 or 3 binds as a category row; only 0 picks the movie card
        // adapter.
        this.viewType = viewType;
        this.owner = context;
        this.items = categories;
        // rows needs an entry for each category, since binding reads rows.get(position) at every
        // category position.
        this.programs = rows;
        this.listener = null;
    }

    /**
     * Type 2: owner is the filter screen's ScreenState.
     */
    public EpgAdapter(ScreenState screenState, ArrayList<ChannelItem> categories) {
        this.viewType = 2;
        this.owner = screenState;
        this.items = categories;
        this.programs = null;
        this.listener = null;
    }

    /**
     * Type 3: the programmes of a catch-up day.
     */
    public EpgAdapter(Context context, ArrayList<EpgProgram> programs, CatchUpController controller) {
        this.viewType = 3;
        this.owner = context;
        this.items = programs;
        // items and programs are the same list here, so the row count and the programme lookup in
        // binding agree.
        this.programs = programs;
        this.listener = controller;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The mode fixed at construction decides the layout; the viewType parameter is not
        // consulted.
        switch (this.viewType) {
            case 2:
                return new CheckboxViewHolder(inflater.inflate(R.layout.row_checkbox, parent, false));
            case 3:
                return new CategoryViewHolder2(inflater.inflate(R.layout.row_programme, parent, false));
            default:
                View view = inflater.inflate(R.layout.row_home_category, parent, false);
                GroupViewHolder holder = new GroupViewHolder(view);
                holder.title = view.findViewById(R.id.tv_home_title);
                holder.icon = view.findViewById(R.id.itv_home_more);
                holder.recycler = view.findViewById(R.id.rv_home_row);
                // The horizontal layout manager is set once per holder, so binding only swaps the
                // card adapter.
                holder.recycler.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 2 -> {
                CheckboxViewHolder checkbox = (CheckboxViewHolder) holder;
                ChannelItem item = (ChannelItem) items.get(position);
                checkbox.label.setText(item.name);
                // The icon follows item.selected at each bind, so a recycled checkbox row shows
                // the state of the channel it now holds.
                checkbox.checkIcon.setImageResource(item.selected ? R.drawable.ic_checkbox : R.drawable.ic_checkbox_blank);
                checkbox.container.setOnClickListener(new FilterReportClickListener(this, item, checkbox, 0));
            }
            case 3 -> {
                CategoryViewHolder2 row = (CategoryViewHolder2) holder;
                EpgProgram program = (EpgProgram) programs.get(position);
                // the start's clock time in the user's time format, and the decoded title
                row.categoryName.setText(new Preferences((Context) owner).formatTime(program.start) + "  "
                        + EncrypterUtils.decodeBase64(program.title));
                // Only a catchUpEnabled of exactly 1 shows the catch-up icon; 0 or any other value
                // hides it.
                row.catchUpImage.setVisibility(program.catchUpEnabled == 1 ? View.VISIBLE : View.GONE);
                row.categoryLayout.setOnClickListener(new ClickDispatcher(9, this, row));
            }
            default -> {
                GroupViewHolder row = (GroupViewHolder) holder;
                Context context = (Context) owner;
                row.title.setText(((CategoryItem) items.get(position)).name);
                // The card list at the same position as the category: category 2 shows
                // programs.get(2).
                ArrayList cards = (ArrayList) programs.get(position);
                ViewHolderPair pair = new ViewHolderPair(this, row);
                // A fresh card adapter is built on each bind; mode 0 uses the three-argument
                // MovieCardAdapter and any other mode the one tagged with a byte.
                row.recycler.setAdapter(viewType == 0 ? new MovieCardAdapter(context, cards, pair)
                        : new MovieCardAdapter(context, cards, pair, (byte) 0));
                row.title.setOnClickListener(new OpenCategoryClickListener(this, row, viewType));
            }
        }
    }

    /** A movie card of a row: opens its details. */
    public void onAdapterClick(int row, int index) {
        Context context = (Context) owner;
        // row picks the category's card list and index the card within it; the card is read as an
        // EpgItem.
        EpgItem movie = (EpgItem) ((List) programs.get(row)).get(index);
        context.startActivity(new Intent(context, DetailsMovieActivity.class).putExtra("movie_id", movie.id));
    }

    /** A series card of a row: opens its details. */
    public void onAdapterLongClick(int row, int index) {
        Context context = (Context) owner;
        // Same lookup as onAdapterClick, but the card is read as a VodItem and its id goes out as
        // series_id.
        VodItem series = (VodItem) ((List) programs.get(row)).get(index);
        context.startActivity(new Intent(context, DetailsSeriesActivity.class).putExtra("series_id", series.id));
    }
}
