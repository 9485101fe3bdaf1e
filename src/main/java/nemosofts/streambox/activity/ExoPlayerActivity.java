/*
 * Plays one video named by intent extras, or an episode from the shared AppState.episodeList, and
 * saves how far playback got when the screen pauses. The "player_type" extra picks the path. With
 * "series", the episode list is shown with AppState.streamPosition marked, and that entry plays
 * through a URL from ApiHelper. Any other value plays "video_url" under the title "video_name".
 * onPause reads the same shared list, position and page title, so AppState must stay filled from
 * start until pause.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import app.adapter.MultiRowAdapter;
import controller.StreamController;
import helper.ApiHelper;
import helper.DBHelper;
import item.RadioItem;
import prefs.Preferences;
import report.ReportDialog;
import state.AppState;

/**
 * The video player: one video (single, download) or a season's episodes (series).
 */
public class ExoPlayerActivity extends Activity {
    public VideoView videoView;
    /**
     * True only for the literal "series", so a missing extra plays a single video; it also picks
     * the seek key in onPause.
     */
    private boolean series;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        videoView = findViewById(R.id.video_view);
        findViewById(R.id.btn_report).setOnClickListener(v -> new ReportDialog(this, new Preferences(this), new ApiHelper(this)));
        series = "series".equals(getIntent().getStringExtra("player_type"));
        if (series) {
            RecyclerView list = findViewById(R.id.rv_episodes);
            list.setVisibility(View.VISIBLE);
            list.setLayoutManager(new LinearLayoutManager(this));
            MultiRowAdapter adapter = new MultiRowAdapter(this, AppState.episodeList, new StreamController(this));
            adapter.selectedPosition = AppState.streamPosition;
            list.setAdapter(adapter);
            playSelected();
        } else {
            play(getIntent().getStringExtra("video_name"), getIntent().getStringExtra("video_url"));
        }
    }

    /** Plays the list's entry at AppState.streamPosition. */
    public void playSelected() {
        // An index outside AppState.episodeList throws here, so callers must set
        // AppState.streamPosition inside that list first.
        RadioItem episode = AppState.episodeList.get(AppState.streamPosition);
        play(episode.title, new ApiHelper(this).streamUrl("series", episode.id, episode.extension));
    }

    private void play(String name, String url) {
        ((TextView) findViewById(R.id.tv_page_title)).setText(name);
        videoView.setVideoPath(url);
        videoView.start();
    }

    /** Keeps how far an episode (epi_seek) or a movie (movie_seek) got, as a percentage. */
    @Override
    protected void onPause() {
        super.onPause();
        String id = series ? AppState.episodeList.get(AppState.streamPosition).id : getIntent().getStringExtra("movie_id");
        // A missing movie_id (single videos and radio pass none) skips saving. A duration of zero
        // or less (not yet known) is skipped too, which also prevents dividing by zero.
        if (id != null && videoView.getDuration() > 0) {
            String title = ((TextView) findViewById(R.id.tv_page_title)).getText().toString();
            try (DBHelper db = new DBHelper(this)) {
                // The 100L makes the product a long, so it cannot overflow int past about
                // 21,474,836 ms. Integer division truncates: 1,799,999 ms of 3,600,000 stores 49.
                db.addSeek(series ? "epi_seek" : "movie_seek", id, title, videoView.getCurrentPosition() * 100L / videoView.getDuration());
            }
        }
    }
}
