package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

/**
 * Two label and indicator pairs, one for phones and one for TV boxes. The adapter shows only the
 * pair for the current device.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView mobileLabel;
    public final View mobileIndicator;
    public final TextView tvLabel;
    public final View tvIndicator;
    public CategoryViewHolder(@NonNull View view) {
        super(view);
        mobileLabel = view.findViewById(R.id.tv_cat_mob);
        mobileIndicator = view.findViewById(R.id.vw_cat_mob);
        tvLabel = view.findViewById(R.id.tv_cat_tv);
        tvIndicator = view.findViewById(R.id.vw_cat_tv);
    }
}
