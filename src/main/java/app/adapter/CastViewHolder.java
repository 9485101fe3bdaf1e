/*
 * Caches the image, title and click container of one cast row. Each is found by id once, when the
 * holder is created, so every later bind reuses the same views without searching again.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class CastViewHolder extends RecyclerView.ViewHolder {

    public final ImageHelperView image;
    public final TextView title;
    public final LinearLayout container;

    public CastViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.iv_cast);
        title = view.findViewById(R.id.tv_cast);
        container = view.findViewById(R.id.ll_cast);
    }
}
