/*
 * Adapts a list to a RecyclerView in one of two modes fixed by the constructor: a radio-button
 * list of CategoryItem entries with one checked id, or a grid of ListItem cards whose logos load
 * through Picasso. The mode is kept in viewType, and every override branches on it rather than on
 * the type RecyclerView passes in. The fields tvBox and selectedId mean different things in each
 * mode, so each must only be read in the mode that set it. Clicks in both modes go to a
 * ClickDispatcher that receives this adapter and the bound holder.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.clicks.ClickDispatcher;
import item.CategoryItem;
import item.ListItem;
import app.ui.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class ChannelListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * In mode 1 this is the Boolean TV-box flag; in mode 0 it is the SelectAdapter. The Boolean
     * cast in onBindViewHolder is only valid in mode 1.
     */
    public final Object tvBox;
    public final List items;
    /**
     * In mode 1 this is the id of the checked category. In mode 0 it is a column width, computed
     * for 8 columns on a TV box and 7 elsewhere, and passed to each MovieCardViewHolder.
     */
    public int selectedId;
    public final int viewType;

    public ChannelListAdapter2(Context context, ArrayList arrayList, int selectCategoryId) {
        this.viewType = 1;
        this.items = arrayList;
        this.selectedId = selectCategoryId;
        this.tvBox = DeviceUtils.isTvBox(context);
    }

    public ChannelListAdapter2(Context context, ArrayList arrayList, SelectAdapter selectAdapter) {
        this.viewType = 0;
        this.items = arrayList;
        this.tvBox = selectAdapter;
        Boolean isTv = DeviceUtils.isTvBox(context);
        int columns = isTv ? 8 : 7;
        this.selectedId = DeviceUtils.getColumnWidth(context, columns, 0);
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        if (viewType == 0) {
            return items.size();
        }
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Only the grid mode declares stable ids, so only it returns the position; the category
        // mode keeps the default id.
        return this.viewType != 0 ? super.getItemId(position) : position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.viewType == 0) {
            View view = ViewInflater.inflate(parent, R.layout.row_list_live, parent, false);
            return new MovieCardViewHolder(view, this.selectedId);
        }
        View view2 = ViewInflater.inflate(parent, R.layout.row_radio_button, parent, false);
        return new ShowBinder(view2);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (viewType != 0) {
            ShowBinder showBinder = (ShowBinder) holder;
            CategoryItem category = (CategoryItem) items.get(position);
            showBinder.radioButton.setText(category.name);
            // On a TV box the checked row also requests focus, so focus starts on the current
            // category when the list is shown.
            showBinder.radioButton.setChecked(this.selectedId == category.id);
            Boolean isTv = (Boolean) tvBox;
            if (Boolean.TRUE.equals(isTv)) {
                if (this.selectedId == category.id) {
                    showBinder.radioButton.requestFocus();
                }
            }
            showBinder.radioButton.setOnClickListener(new ClickDispatcher(24, this, showBinder));
            return;
        }
        MovieCardViewHolder movieCardViewHolder = (MovieCardViewHolder) holder;
        ListItem listItem = (ListItem) items.get(position);
        // An empty title hides the text view instead of leaving a blank line.
        if (listItem.title.isEmpty()) {
            movieCardViewHolder.title.setVisibility(View.GONE);
        } else {
            movieCardViewHolder.title.setVisibility(View.VISIBLE);
            movieCardViewHolder.title.setText(listItem.title);
        }
        movieCardViewHolder.starContainer.setVisibility(View.GONE);
        try {
            if (listItem.image != null && !listItem.image.isEmpty()) {
                // load the logo without fade, with the live placeholder for loading and error
                RequestCreator request = Picasso.get().load(listItem.image);
                request.noFade();
                request.placeholder(R.drawable.placeholder_live);
                request.error(R.drawable.placeholder_live);
                request.into(movieCardViewHolder.image);
            } else {
                movieCardViewHolder.image.setImageResource(R.drawable.placeholder_live);
            }
        } catch (Exception e) {
            movieCardViewHolder.image.setImageResource(R.drawable.placeholder_live);
        }
        movieCardViewHolder.card.setOnClickListener(new ClickDispatcher(11, this, movieCardViewHolder));
    }
}
