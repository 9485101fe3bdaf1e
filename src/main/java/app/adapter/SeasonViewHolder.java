package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alfabox.boxalfa.R;

import e5.c1_2;

/**
 * Season name and its row layout, found once when the row is created.
 */
public final class SeasonViewHolder extends c1_2 {
    public final TextView seasonName;
    public final RelativeLayout seasonLayout;
    public SeasonViewHolder(@NonNull View itemView) {
        super(itemView);
        seasonName = itemView.findViewById(R.id.tv_season_name);
        seasonLayout = itemView.findViewById(R.id.rl_season);
    }
}
