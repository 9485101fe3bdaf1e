/*
 * Narrows the category list to names holding the typed text: performFiltering builds the matches
 * from allCategories on the Filter's worker thread, and publishResults swaps them into the
 * adapter's categories on the UI thread.
 */
package app.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import item.ChannelItem;

/**
 * Kind 1: keeps the categories of allCategories whose name holds the typed text.
 */
public final class CategoryFilter extends Filter {
    public final CategoryAdapter adapter;
    public final int kind;

    public CategoryFilter(CategoryAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Both sides are lower-cased with Locale.ROOT, so "spo" matches "Sports HD"; a null query
        // becomes "", which every name contains, so all categories come back.
        String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
        List<ChannelItem> found = new ArrayList<>();
        for (Object item : adapter.allCategories) {
            if (((ChannelItem) item).name.toLowerCase(Locale.ROOT).contains(text)) {
                found.add((ChannelItem) item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.categories = (List<ChannelItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
