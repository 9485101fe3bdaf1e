package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import e5.c1_2;

/**
 * The fields are not final and stay null until the creating adapter assigns them after inflating.
 */
public final class NotificationViewHolder extends c1_2 {

    public TextView notifyTitle, notifySubTitle, notifyOn;
    public RelativeLayout notifyLayout;

    public NotificationViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
