package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

/**
 * Label plus a check icon. On click, FilterReportClickListener swaps the icon between its checked
 * and blank drawables.
 */
public final class CheckboxViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final ImageView checkIcon;
    public final RelativeLayout container;
    public CheckboxViewHolder(@NonNull View view) {
        super(view);
        label = view.findViewById(R.id.tv_checkbox);
        checkIcon = view.findViewById(R.id.iv_checkbox);
        container = view.findViewById(R.id.rl_checkbox);
    }
}
