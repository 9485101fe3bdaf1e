/*
 * Caches the views of one live-channel row, each looked up once by id when the holder is created:
 * the logo image, the name text, an EPG layout and a separate view with id vw_live.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class LiveChannelViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout epgLayout;
    public final ImageView logoImage;
    public final TextView nameText;
    public final View liveView;

    public LiveChannelViewHolder(View view) {
        super(view);
        this.logoImage = view.findViewById(R.id.iv_live_logo);
        this.nameText = view.findViewById(R.id.tv_live_name);
        this.epgLayout = view.findViewById(R.id.rl_epg_live);
        this.liveView = view.findViewById(R.id.vw_live);
    }
}
