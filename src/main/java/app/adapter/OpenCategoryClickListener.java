/*
 * Click handler that starts an activity for a category in the adapter's items, picking the item at
 * the holder's position when tapped. Kind 0 starts MovieActivity with pageType "online" and the
 * category id; any other kind starts SeriesActivity with only the category id.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import item.CategoryItem;
import nemosofts.streambox.activity.MovieActivity;
import nemosofts.streambox.activity.SeriesActivity;

/**
 * Opens the list for the category at the holder's position in adapter.items. adapter.owner must be
 * a Context.
 */
public final class OpenCategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final EpgAdapter adapter;
    public final GroupViewHolder holder;

    public OpenCategoryClickListener(EpgAdapter adapter, GroupViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Context context = (Context) adapter.owner;
                Intent intent = new Intent(context, MovieActivity.class);
                intent.putExtra("pageType", "online");
                // The element at that position must be a CategoryItem; otherwise the cast throws.
                intent.putExtra("cat_id", ((CategoryItem) adapter.items.get(holder.getAdapterPosition())).id);
                context.startActivity(intent);
                break;
            default:
                Context context2 = (Context) adapter.owner;
                Intent intent2 = new Intent(context2, SeriesActivity.class);
                intent2.putExtra("cat_id", ((CategoryItem) adapter.items.get(holder.getAdapterPosition())).id);
                context2.startActivity(intent2);
                break;
        }
    }
}
