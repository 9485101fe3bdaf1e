package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import item.ActionItem;

/**
 * Clears recents, playback positions and the cache.
 */
public class SettingClearDataActivity extends Activity {
    public final ArrayList<ActionItem> actions = new ArrayList<>();
    public Boolean channelsCleared = false;
    public Boolean moviesCleared = false;
    public Boolean seriesCleared = false;
    public Boolean playbackMoviesCleared = false;
    public Boolean playbackEpisodesCleared = false;
    public String cacheSize = "0 MB";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Empties a table and says so. */
    public void clearData(String table, String title) {
    }
}
