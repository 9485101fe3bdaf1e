/*
 * Lists six clear-data actions and the current cache size for the settings screen. Each row is an
 * ActionItem with one shared icon, and the list hands this activity to ListRowAdapter through a
 * ScreenState of kind 0. clearData empties one database table and confirms it with a toast. The
 * private size walks the cache directory recursively.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.nemosofts.material.Toasty;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.io.File;
import java.util.ArrayList;

import app.adapter.ListRowAdapter;
import helper.DBHelper;
import item.ActionItem;
import state.ScreenState;
import ui.ActivityTitle;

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
        setContentView(R.layout.activity_setting_list);
        new ActivityTitle(this).setTitle(getString(R.string.setting_clear_data));
        for (int title : new int[]{R.string.clear_channels, R.string.clear_movies, R.string.clear_series,
                R.string.clear_playback_movies, R.string.clear_playback_episodes, R.string.setting_clear_cache}) {
            // Rows are added in the order of the array, so actions index 0 is channels and index 5
            // is the cache.
            actions.add(new ActionItem(getString(title), R.drawable.ic_clear_data));
        }
        // rounded up, so a cache that holds anything never reads "0 MB"
        cacheSize = (size(getCacheDir()) + 1048575) / 1048576 + " MB";
        RecyclerView list = findViewById(R.id.rv_setting);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ListRowAdapter(actions, new ScreenState(this, 0), 0));
    }

    /** Empties a table and says so. */
    public void clearData(String table, String title) {
        new DBHelper(this).clearData(table);
        Toasty.makeText(this, getString(R.string.setting_cleared, title), 0);
    }

    /**
     * Sums file lengths under a directory. listFiles returns null for a plain file, which ends the
     * recursion with that file's length, and an empty directory adds 0. Example: a cache holding
     * files of 1 byte and 2 MB totals 2097153 bytes, which rounds up to 3 MB.
     */
    private static long size(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long total = 0;
        for (File child : files) {
            total += size(child);
        }
        return total;
    }
}
