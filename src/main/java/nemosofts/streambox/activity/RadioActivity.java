/*
 * Loads radio stations into its own list through EPGOneActivity.loadChannels and shows them in a
 * six-column grid that refreshes once loading ends. openPlayer reads AppState.radioList and
 * AppState.radioPosition, not the radios field, so its caller must fill those first. It opens the
 * single-video player with a live stream URL.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.ArrayList;

import app.adapter.RadioListAdapter;
import helper.ApiHelper;
import item.ListItem;
import state.AppState;
import state.ScreenState;

/**
 * Radio stations.
 */
public class RadioActivity extends Activity {
    public final ArrayList<ListItem> radios = new ArrayList<>();
    public RadioListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        adapter = new RadioListAdapter(new ScreenState(this, 0), radios);
        RecyclerView list = findViewById(R.id.rv_radio);
        list.setLayoutManager(new GridLayoutManager(this, 6));
        list.setAdapter(adapter);
        // The adapter's refresh is the completion callback, so the grid stays empty until the
        // stations arrive.
        EPGOneActivity.loadChannels(this, radios, true, adapter::notifyDataSetChanged);
    }

    /** Plays AppState.radioList at AppState.radioPosition, in the saved stream format. */
    public void openPlayer() {
        ListItem item = AppState.radioList.get(AppState.radioPosition);
        ApiHelper api = new ApiHelper(this);
        // "single" takes the player's non-series path, and with no movie_id no progress is saved
        // when it pauses.
        startActivity(new Intent(this, ExoPlayerActivity.class).putExtra("player_type", "single")
                .putExtra("video_name", item.title)
                .putExtra("video_url", api.streamUrl("live", item.id, api.preferences.getFormat())));
    }
}
