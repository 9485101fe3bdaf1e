/*
 * Loads server addresses through ApiHelper's get_dns request, shows them in a selectable list, and
 * checks a username and password against the chosen server. The login type comes from the "from"
 * extra and is saved with the user. An answer whose user_info.auth is 1 stores the user, makes the
 * login current and opens HomeActivity, while any other answer shows the failure message. Both
 * requests go through RequestTask, so their callbacks run on the main thread.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.MultiRowAdapter;
import app.clicks.ClickDispatcher;
import helper.ApiHelper;
import helper.DBHelper;
import item.SignInItem;
import prefs.Preferences;
import state.ScreenState;
import task.RequestTask;
import ui.ActivityTitle;

/**
 * Signs in to an IPTV server from the DNS list.
 */
public class SignInActivity extends Activity {
    public boolean passwordVisible;
    public EditText passwordField;
    public ProgressBar progressBar;
    public TextView messageText;
    public MultiRowAdapter adapter;
    public final ArrayList<SignInItem> servers = new ArrayList<>();
    public EditText usernameField;
    /** The saved user's type: "stream" from 1-Stream, else "xui". */
    public String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Any value other than "stream", including a missing extra, gives "xui".
        type = "stream".equals(getIntent().getStringExtra("from")) ? "stream" : "xui";
        if ("stream".equals(type)) {
            new ActivityTitle(this).setTitle(getString(R.string._1_stream));
        }
        usernameField = findViewById(R.id.et_username);
        passwordField = findViewById(R.id.et_password);
        progressBar = findViewById(R.id.pb_login);
        messageText = findViewById(R.id.tv_login_message);
        ImageView eye = findViewById(R.id.iv_visibility);
        eye.setOnClickListener(new ClickDispatcher(6, this, eye));
        adapter = new MultiRowAdapter(this, servers, new ScreenState(this, 4));
        RecyclerView recyclerView = findViewById(R.id.rv_dns);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_login).setOnClickListener(v -> signIn());
        new RequestTask(result -> {
            try {
                // A null or unparsable answer, or a missing "dns" array or "url", throws into the
                // catch. Entries parsed before the error stay in the list.
                JSONArray dns = new JSONObject(result).getJSONArray("dns");
                for (int i = 0; i < dns.length(); i++) {
                    servers.add(new SignInItem(dns.getJSONObject(i).getString("url"), dns.getJSONObject(i).optString("message")));
                }
            } catch (Exception e) {
                messageText.setText(R.string.err_server_not_connected);
            }
            // Runs whether or not parsing failed, so a partial list still shows.
            adapter.notifyDataSetChanged();
        }, new ApiHelper(this).buildRequest("get_dns")).execute();
    }

    /** Checks the login on the chosen server; a good one is saved and made current. */
    public void signIn() {
        // Nothing happens until the server list has loaded at least one entry.
        if (servers.isEmpty()) {
            return;
        }
        String server = servers.get(adapter.selectedPosition).name;
        // Credentials are read once here, so the callback saves these values, not whatever the
        // fields hold when the answer arrives.
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();
        progressBar.setVisibility(View.VISIBLE);
        new RequestTask(result -> {
            progressBar.setVisibility(View.GONE);
            try {
                // A null answer, a missing user_info or auth, or an auth other than 1 all fall
                // through to the failure message.
                if (new JSONObject(result).getJSONObject("user_info").getInt("auth") == 1) {
                    new DBHelper(this).addUser(type, username, server, username, password);
                    new Preferences(this).setLogin(type, server, username, password);
                    startActivity(new Intent(this, HomeActivity.class));
                    // finish removes the sign-in screen, so going back from HomeActivity does not
                    // return here.
                    finish();
                    return;
                }
            } catch (Exception e) {
                // no answer or not a login answer
            }
            messageText.setText(R.string.sign_in_failed);
        }, Uri.parse(server + "player_api.php").buildUpon().appendQueryParameter("username", username)
                .appendQueryParameter("password", password).build().toString()).execute();
    }
}
