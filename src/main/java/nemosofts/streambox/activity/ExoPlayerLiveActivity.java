/*
 * Plays live channels from the shared AppState.liveList, starting at AppState.livePosition, and
 * shows that list beside the video. If the list was already filled, as the home grid does before
 * opening this screen, the chosen channel plays at once. Otherwise EPGOneActivity.loadChannels
 * fills it, the adapter refreshes, and playback starts only if the saved position lies inside the
 * loaded list. Each channel played is written to the recent-live records.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import app.adapter.MultiRowAdapter;
import controller.LiveController;
import helper.ApiHelper;
import helper.DBHelper;
import item.ListItem;
import prefs.Preferences;
import state.AppState;
import ui.ActivityTitle;

/**
 * The live player with its channel list.
 */
public class ExoPlayerLiveActivity extends Activity {
    public MultiRowAdapter adapter;
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player_live);
        videoView = findViewById(R.id.video_view);
        adapter = new MultiRowAdapter(this, AppState.liveList, new LiveController(this));
        adapter.selectedPosition = AppState.livePosition;
        RecyclerView list = findViewById(R.id.rv_live);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Returning here keeps a filled list from being loaded a second time.
        if (!AppState.liveList.isEmpty()) {
            playSelected();
            return;
        }
        EPGOneActivity.loadChannels(this, AppState.liveList, false, () -> {
            adapter.notifyDataSetChanged();
            // After a fresh load the saved position may be past the end, for example 5 with three
            // channels; then nothing plays instead of the lookup throwing.
            if (AppState.livePosition < AppState.liveList.size()) {
                playSelected();
            }
        });
    }

    /** Plays the channel at AppState.livePosition. */
    public void playSelected() {
        ListItem item = AppState.liveList.get(AppState.livePosition);
        new ActivityTitle(this).setTitle(item.title);
        // The stream extension is the format saved in preferences.
        videoView.setVideoURI(Uri.parse(new ApiHelper(this).streamUrl("live", item.id, new Preferences(this).getFormat())));
        videoView.start();
        // try-with-resources closes the database after the one write.
        try (DBHelper db = new DBHelper(this)) {
            db.addRecent("recent_live", item.id, item.title);
        }
    }
}
