package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

/**
 * A server row of the DNS list: address, tap area and the check icon of the chosen one.
 */
public final class SignInBinder extends RecyclerView.ViewHolder {
    public final TextView dnsName;
    public final View container;
    public final ImageView selectedIcon;

    public SignInBinder(View view) {
        super(view);
        dnsName = view.findViewById(R.id.tv_dns_name);
        container = view.findViewById(R.id.rl_dns);
        selectedIcon = view.findViewById(R.id.iv_dns_selected);
    }
}
