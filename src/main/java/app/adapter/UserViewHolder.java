/*
 * Holder for a user row, keeping three text views, two layouts and a colour-background image, all
 * looked up once at construction so that binding does not repeat the findViewById calls.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.nemosofts.material.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    /**
     * Declared as a TextView, so whatever is shown in this slot is text, not an image view.
     */
    public final TextView logo;
    public final TextView subtitle;
    public final RelativeLayout listLayout;
    public final RelativeLayout background;
    public final ImageHelperView colorBackground;
    public UserViewHolder(@NonNull View view) {
        super(view);
        name = view.findViewById(R.id.tv_users_list);
        logo = view.findViewById(R.id.tv_users_logo);
        subtitle = view.findViewById(R.id.tv_users_list_sub);
        colorBackground = view.findViewById(R.id.iv_color_bg);
        background = view.findViewById(R.id.rl_users_bg);
        listLayout = view.findViewById(R.id.rl_users_list);
    }
}
