/*
 * Holder for a user-name row, keeping the name text and its row layout, both looked up once at
 * construction.
 */
package app.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

public final class UserNameViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final RelativeLayout layout;
    public UserNameViewHolder(@NonNull View view) {
        super(view);
        name = view.findViewById(R.id.tv_users_name);
        layout = view.findViewById(R.id.rl_users_list);
    }
}
