package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alfabox.boxalfa.R;

import e5.c1_2;

/**
 * A server row of the DNS list: address, tap area and the check icon of the chosen one.
 */
public final class SignInBinder extends c1_2 {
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
