/*
 * Holder for a season row, keeping its name text and the surrounding layout, both looked up once
 * when the holder is created.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class SeasonViewHolder extends RecyclerView.ViewHolder {
    public final TextView seasonName;
    public final RelativeLayout seasonLayout;
    public SeasonViewHolder(@NonNull View itemView) {
        super(itemView);
        seasonName = itemView.findViewById(R.id.tv_season_name);
        seasonLayout = itemView.findViewById(R.id.rl_season);
    }
}
