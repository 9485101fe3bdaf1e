/*
 * Adapter for a list of category rows, each drawn from a ChannelItem. Every row inflates both a TV
 * label and a mobile label, and shows only one of them depending on whether the device is a TV
 * box. The row at selectedPosition gets the select colour and its indicator; all other rows are
 * reset to white with no indicator. Tapping a label hands the category to a ClickDispatcher with
 * code 10. A CategoryFilter is built on first request and reused after that.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.List;

import app.clicks.ClickDispatcher;
import item.ChannelItem;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Holds the list given to the constructor, so it still points at that list if categories is
     * later reassigned.
     */
    public final List allCategories;
    public final CategoryListener listener;

    /**
     * The value -1 matches no row, so nothing is highlighted until a position is set.
     */
    public int selectedPosition = -1;
    public List<ChannelItem> categories;
    /**
     * Worked out once in the constructor and used for every bind.
     */
    public final Boolean isTvBox;
    /**
     * When TRUE, binding the selected row on a TV box moves focus to its label; when FALSE, the
     * highlight is drawn without taking focus.
     */
    public Boolean focusEnabled = Boolean.TRUE;
    public CategoryFilter filter;

    public CategoryAdapter(Context context, List<ChannelItem> categories, CategoryListener listener){
        this.context = context;
        this.categories = categories;
        this.allCategories = categories;
        this.listener = listener;
        this.isTvBox = DeviceUtils.isTvBox(context);
    }

    /**
     * Redraws every row rather than just two, so the old highlight is cleared along with the new
     * one being drawn.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Does a linear search and keeps the first row whose id matches. With no match,
     * selectedPosition keeps its old value, but the list is still refreshed. The id argument must
     * be non-null, because equals is called on it.
     */
    public void selectCategory(String id) {
        for (int i = 0; i < categories.size(); i++) {
            if (id.equals(categories.get(i).id)) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        final ChannelItem category = categories.get(position);

        // Exactly one label is visible on each row: the TV label on a TV box, the mobile label
        // everywhere else.
        categoryHolder.tvLabel.setVisibility(Boolean.TRUE.equals(isTvBox) ? View.VISIBLE : View.GONE);
        categoryHolder.mobileLabel.setVisibility(Boolean.TRUE.equals(isTvBox) ? View.GONE : View.VISIBLE);

        // A category with an empty name is shown as "Uncategorized" on both labels.
        categoryHolder.tvLabel.setText(category.name.isEmpty() ? "Uncategorized" : category.name);
        // Both labels get the same listener, and only the visible one can be tapped.
        categoryHolder.tvLabel.setOnClickListener(new ClickDispatcher(10, this, category));

        categoryHolder.mobileLabel.setText(category.name.isEmpty() ? "Uncategorized" : category.name);
        categoryHolder.mobileLabel.setOnClickListener(new ClickDispatcher(10, this, category));

        // Both labels are coloured, so the highlight is correct whichever label is visible.
        if (selectedPosition == position) {
            categoryHolder.mobileLabel.setTextColor(ContextCompat.getColor(context, R.color.color_select));
            categoryHolder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.color_select));
            if (Boolean.TRUE.equals(isTvBox)) {
                if (Boolean.TRUE.equals(focusEnabled)) {
                    categoryHolder.tvLabel.requestFocus();
                }
                categoryHolder.mobileIndicator.setVisibility(View.GONE);
                categoryHolder.tvIndicator.setVisibility(View.VISIBLE);
            } else {
                categoryHolder.mobileIndicator.setVisibility(View.VISIBLE);
                categoryHolder.tvIndicator.setVisibility(View.GONE);
            }
        } else {
            // Every field is reset explicitly because holders are recycled; without this, a
            // recycled row would keep the colour and indicator of an earlier selected row.
            categoryHolder.mobileLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
            categoryHolder.mobileIndicator.setVisibility(View.GONE);
            categoryHolder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
            categoryHolder.tvIndicator.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Created lazily on first call with code 1, then the same instance is returned each time.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new CategoryFilter(this, 1);
        }
        return filter;
    }
}
