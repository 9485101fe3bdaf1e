/*
 * Requests get_series_info and passes the parsed answer to show; if the answer fails to parse, the
 * screen stays blank. show sets the title and records the series in recent_series. It builds the
 * season row from "seasons", keeps the "episodes" object, which is keyed by season number, and
 * loads the first season. loadEpisodes then fills the shared episode list from that object for the
 * current seasonId, so a caller sets seasonId before calling it.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.EpisodeListAdapter;
import app.adapter.MultiRowAdapter;
import app.clicks.ClickDispatcher;
import controller.SeriesController;
import helper.ApiHelper;
import helper.DBHelper;
import item.RadioItem;
import item.SeasonItem;
import item.SeriesItem;
import task.RequestTask;
import ui.ActivityTitle;

/**
 * A series' details: seasons and their episodes.
 */
public class DetailsSeriesActivity extends Activity {
    public final ArrayList<SeasonItem> seasons = new ArrayList<>();
    public final ArrayList<RadioItem> episodes = new ArrayList<>();
    public final SeriesController seasonSelector = new SeriesController(this);
    public String seasonId;
    /**
     * Keyed by season number, each value an array of episode objects; show replaces it with the
     * server's object.
     */
    private JSONObject seasonEpisodes = new JSONObject();
    private EpisodeListAdapter episodeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_series);
        String id = getIntent().getStringExtra("series_id");
        new RequestTask(result -> {
            try {
                show(id, new JSONObject(result));
            } catch (Exception e) {
                // no answer: the screen stays empty
            }
        }, new ApiHelper(this).buildRequest("get_series_info", "series_id", id)).execute();
    }

    private void show(String id, JSONObject json) throws Exception {
        JSONObject info = json.getJSONObject("info");
        String name = info.optString("name");
        new ActivityTitle(this).setTitle(name);
        findViewById(R.id.tv_page_title).setOnClickListener(new ClickDispatcher(1, this, new SeriesItem(name, info.optString("plot"), "")));
        // try-with-resources closes the helper once the recent is saved.
        try (DBHelper db = new DBHelper(this)) {
            db.addRecent("recent_series", id, name);
        }
        JSONArray list = json.getJSONArray("seasons");
        for (int i = 0; i < list.length(); i++) {
            JSONObject season = list.getJSONObject(i);
            // season_number becomes the id, which is the key into the episodes object: season 2
            // reads the key "2".
            seasons.add(new SeasonItem(season.optString("season_number"), season.optString("name")));
        }
        // A missing "episodes" key throws out of show before any adapter is attached, leaving the
        // lists unshown.
        seasonEpisodes = json.getJSONObject("episodes");
        RecyclerView seasonList = findViewById(R.id.rv_seasons);
        seasonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        seasonList.setAdapter(new MultiRowAdapter(this, seasons, new SeriesController(this)));
        RecyclerView episodeList = findViewById(R.id.rv_episodes);
        episodeList.setLayoutManager(new LinearLayoutManager(this));
        episodeAdapter = new EpisodeListAdapter(this, episodes, info.optString("cover"), getString(R.string.no_plot), new SeriesController(this));
        episodeList.setAdapter(episodeAdapter);
        // With no seasons, nothing is selected and the episode list stays empty.
        if (!seasons.isEmpty()) {
            seasonId = seasons.get(0).id;
            loadEpisodes();
        }
    }

    /** Shows the episodes of season seasonId. */
    public void loadEpisodes() {
        // Clearing first makes a season switch replace the rows rather than append to them.
        episodes.clear();
        // An unknown season number gives null, which leaves the list empty.
        JSONArray list = seasonEpisodes.optJSONArray(seasonId);
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject e = list.optJSONObject(i);
            JSONObject info = e.optJSONObject("info");
            // The duration is kept as the server's string of seconds, and the extension is the
            // episode's own container.
            episodes.add(new RadioItem(e.optString("id"), e.optString("title"), info.optString("movie_image"), info.optString("rating"),
                    info.optString("duration_secs"), info.optString("plot"), e.optString("container_extension")));
        }
        episodeAdapter.notifyDataSetChanged();
    }
}
