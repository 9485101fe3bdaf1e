/*
 * Shows live channels in a MultiRowAdapter and the selected channel's programmes in ll_epg. The
 * static helpers take the activity and list as arguments, so they do not rely on this screen's
 * fields. onCreate loads the channels, then refreshes the adapter and the guide for
 * selectedPosition. The catch-up button opens CatchUpEpgActivity for the same position.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.MultiRowAdapter;
import helper.ApiHelper;
import helper.DBHelper;
import item.ListItem;
import prefs.Preferences;
import state.ScreenState;
import task.RequestTask;

/**
 * The guide: live channels and the selected channel's programmes.
 */
public class EPGOneActivity extends Activity {
    public final ArrayList<ListItem> channels = new ArrayList<>();
    /**
     * The index into channels, starting at 0; refreshEpg and the catch-up button both read it, so
     * it must stay within the list.
     */
    public int selectedPosition;
    public MultiRowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg);
        // kind 18 is this screen; EPGTwoActivity's rows take the other branch
        adapter = new MultiRowAdapter(this, channels, new ScreenState(this, this instanceof EPGTwoActivity ? 19 : 18));
        RecyclerView list = findViewById(R.id.rv_epg_live);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_catch_up).setOnClickListener(v -> openCatchUp(this, channels, selectedPosition));
        // The refresh runs only after the channels are in, because done is called from the
        // request's callback.
        loadChannels(this, channels, false, () -> {
            adapter.notifyDataSetChanged();
            refreshEpg();
        });
    }

    /** Shows the programmes of the selected channel. */
    public void refreshEpg() {
        // done also runs after a failed load, so an empty list must be skipped here.
        if (!channels.isEmpty()) {
            showEpg(this, channels.get(selectedPosition).id);
        }
    }

    /**
     * Loads the live streams into list, then runs done: radio stations only when radio is true,
     * else the live channels; categories in the live filter are left out.
     */
    public static void loadChannels(Activity activity, ArrayList<ListItem> list, boolean radio, Runnable done) {
        new RequestTask(result -> {
            try (DBHelper db = new DBHelper(activity)) {
                ArrayList<String> filters = db.getFilters("filter_live");
                JSONArray rows = new JSONArray(result);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // Comparing radio to the type test keeps radio_streams rows when radio is true
                    // and every other type when false: "live" with false is kept, "radio_streams"
                    // with false is dropped.
                    if (radio == "radio_streams".equals(row.optString("stream_type"))
                            && !filters.contains(row.optString("category_id"))) {
                        // get throws when stream_id or name is missing, which stops the loop; the
                        // rows added before it stay.
                        list.add(new ListItem(row.getString("stream_id"), row.getString("name"), row.optString("stream_icon")));
                    }
                }
            } catch (Exception e) {
                Toasty.makeText(activity, activity.getString(R.string.err_server_not_connected), 0);
            }
            // Called after both success and failure, so callers always get their callback.
            done.run();
        }, new ApiHelper(activity).buildRequest("get_live_streams")).execute();
    }

    /** Shows a channel's coming programmes (times in the user's format, decoded titles) in the screen's ll_epg. */
    public static void showEpg(Activity activity, String streamId) {
        new RequestTask(result -> {
            // The view is looked up in the given activity, so any screen that uses this needs an
            // ll_epg.
            LinearLayout box = activity.findViewById(R.id.ll_epg);
            // Clearing first makes a channel switch replace the old programmes.
            box.removeAllViews();
            Preferences preferences = new Preferences(activity);
            try {
                JSONArray listings = new JSONObject(result).getJSONArray("epg_listings");
                for (int i = 0; i < listings.length(); i++) {
                    JSONObject row = listings.getJSONObject(i);
                    TextView text = new TextView(activity);
                    text.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    text.setPadding(0, 8, 0, 8);
                    // Each row reads "start - end  title", with times formatted by Preferences and
                    // the Base64 title decoded.
                    text.setText(preferences.formatTime(row.getString("start")) + " - " + preferences.formatTime(row.getString("end"))
                            + "  " + EncrypterUtils.decodeBase64(row.getString("title")));
                    box.addView(text);
                }
            } catch (Exception e) {
                // no answer: no programmes
            }
        }, new ApiHelper(activity).buildRequest("get_short_epg", "stream_id", streamId)).execute();
    }

    /** Opens the catch-up guide of the channel at position. */
    public static void openCatchUp(Activity activity, ArrayList<ListItem> channels, int position) {
        // With no channels there is nothing to open, so the tap is ignored.
        if (!channels.isEmpty()) {
            activity.startActivity(new Intent(activity, CatchUpEpgActivity.class).putExtra("stream_id", channels.get(position).id));
        }
    }
}
