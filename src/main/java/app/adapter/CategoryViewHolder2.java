/*
 * Caches the views of one category row so an adapter can bind it without repeated lookups: the
 * name text, a catch-up image and the row's layout, each found once by id.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {

    public final ImageView catchUpImage;
    public final RelativeLayout categoryLayout;
    public final TextView categoryName;

    public CategoryViewHolder2(View view) {
        super(view);
        this.categoryName = view.findViewById(R.id.tv_cat);
        this.catchUpImage = view.findViewById(R.id.iv_catch_up);
        this.categoryLayout = view.findViewById(R.id.rl_cat);
    }
}
