/*
 * Holder for a notification row whose constructor looks up no views. The creating adapter must
 * assign all four public fields before binding.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    public TextView notifyTitle, notifySubTitle, notifyOn;
    public RelativeLayout notifyLayout;

    public NotificationViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
