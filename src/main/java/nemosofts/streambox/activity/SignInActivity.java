package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapter.MultiRowAdapter;

/**
 * Signs in to an IPTV server from the DNS list.
 */
public class SignInActivity extends Activity {
    public boolean passwordVisible;
    public EditText passwordField;
    public ProgressBar progressBar;
    public TextView messageText;
    public MultiRowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
