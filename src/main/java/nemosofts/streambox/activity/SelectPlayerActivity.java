/*
 * Builds the nine login options, each a LoginItem of label, icon and checked flag, and shows them
 * in a list. An option is checked only when the stored "login_type" equals its key: "xui",
 * "stream", "playlist" or "videos". The device ID, single stream, users, downloads and activation
 * code options are never checked. The same list goes to the adapter and to the MovieController, so
 * both see this one order.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.ArrayList;

import app.adapter.ListRowAdapter;
import controller.MovieController;
import item.LoginItem;
import prefs.Preferences;

/**
 * The login options; the current login type is checked.
 */
public class SelectPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_player);
        // The empty default, used when no type is stored, checks no option.
        String loginType = new Preferences(this).sharedPreferences.getString("login_type", "");
        ArrayList<LoginItem> options = new ArrayList<>();
        options.add(new LoginItem(getString(R.string.login_with_xtream_codes), R.drawable.ic_login_xtream, "xui".equals(loginType)));
        options.add(new LoginItem(getString(R.string._1_stream), R.drawable.ic_login_stream, "stream".equals(loginType)));
        options.add(new LoginItem(getString(R.string.m3u_playlist), R.drawable.ic_login_playlist, "playlist".equals(loginType)));
        options.add(new LoginItem(getString(R.string.login_with_device_id), R.drawable.ic_login_device, false));
        options.add(new LoginItem(getString(R.string.play_single_stream), R.drawable.ic_login_single, false));
        options.add(new LoginItem(getString(R.string.list_users), R.drawable.ic_login_users, false));
        options.add(new LoginItem(getString(R.string._downloads), R.drawable.ic_login_downloads, false));
        options.add(new LoginItem(getString(R.string._local_storage), R.drawable.ic_login_storage, "videos".equals(loginType)));
        options.add(new LoginItem(getString(R.string.login_with_activation_code), R.drawable.ic_login_code, false));
        RecyclerView recyclerView = findViewById(R.id.rv_login);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ListRowAdapter(options, new MovieController(this, options), 3));
    }
}
