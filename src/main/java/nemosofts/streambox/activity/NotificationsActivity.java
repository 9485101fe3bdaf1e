/*
 * Fetches the panel's notifications into the shared AppState.notifications list, which the adapter
 * shows and NotificationsWebActivity later reads by position. The answer must be an object whose
 * "notifications" array has entries with a title, description and date; each entry becomes a
 * SeriesItem. After parsing, the list refreshes, and the empty text shows when nothing was kept.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.ListRowAdapter;
import helper.ApiHelper;
import item.SeriesItem;
import state.AppState;
import state.ScreenState;
import task.RequestTask;

/**
 * The panel's notifications; a tap opens one.
 */
public class NotificationsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        RecyclerView recyclerView = findViewById(R.id.rv_notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the shared list itself, so clearing and refilling it in place is
        // enough for a refresh.
        ListRowAdapter adapter = new ListRowAdapter(AppState.notifications, new ScreenState(this, 0), 2);
        recyclerView.setAdapter(adapter);
        new RequestTask(result -> {
            // Cleared only when the answer arrives. A failed or malformed answer leaves the
            // entries parsed before the error, or none.
            AppState.notifications.clear();
            try {
                JSONArray array = new JSONObject(result).getJSONArray("notifications");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    AppState.notifications.add(new SeriesItem(o.getString("title"), o.getString("description"), o.getString("date")));
                }
            } catch (Exception e) {
                // no answer: the list stays empty
            }
            adapter.notifyDataSetChanged();
            findViewById(R.id.tv_empty).setVisibility(AppState.notifications.isEmpty() ? View.VISIBLE : View.GONE);
        }, new ApiHelper(this).buildRequest("get_notifications")).execute();
    }
}
