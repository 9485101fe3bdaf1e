/*
 * Two tests over the settings screens. The first puts one row in each of five history and seek
 * tables and a one-byte file in the cache. It then taps each of six clear rows twice: the first
 * tap of each table row must empty that table and toast the row's title, and every second tap must
 * report that it is already cleared. The second test checks that the format screen and three
 * checkbox screens show the stored value, save a toggled value and close after a short delay.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import helper.DBHelper;
import nemosofts.streambox.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.Preferences;

@RunWith(RobolectricTestRunner.class)
public class SettingActivitiesTest {

    @Test
    public void clearRowsClearOnceThenSayAlreadyCleared() throws Exception {
        String[] tables = {"recent_live", "recent_movie", "recent_series", "movie_seek", "epi_seek"};
        // The controller is built without setup, so the rows and cache file exist before the
        // screen's create step measures them.
        var controller = Robolectric.buildActivity(SettingClearDataActivity.class);
        SettingClearDataActivity activity = controller.get();
        DBHelper db = new DBHelper(activity);
        for (String table : tables) {
            db.getWritableDatabase().execSQL("INSERT INTO " + table + " (id, title) VALUES ('1', 'a')");
        }
        new File(activity.getCacheDir(), "a").mkdir();
        Files.write(new File(activity.getCacheDir(), "a/b").toPath(), new byte[1]);
        controller.setup();
        // Even one byte is expected to show as "1 MB", so this pins how small cache sizes are
        // displayed.
        assertEquals("1 MB", activity.cacheSize);
        RecyclerView list = activity.findViewById(R.id.rv_setting);
        // Rows 0 to 4 match the tables array by index, and row 5 is the cache row, so the screen's
        // row order and this array must stay in step.
        for (int i = 0; i < 6; i++) {
            list.getChildAt(i).performClick();
            TestSupport.settle();
            if (i < 5) {
                // The toast is setting_cleared filled with that row's title from activity.actions,
                // so each message names what was cleared.
                assertEquals(activity.getString(R.string.setting_cleared, activity.actions.get(i).title), ShadowToast.getTextOfLatestToast());
                assertEquals(0, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), tables[i]));
            }
            // The second tap is checked without settling first, so the already-cleared answer must
            // come at once; the sixth row's first tap is checked only by the empty cache directory
            // at the end.
            list.getChildAt(i).performClick();
            assertEquals(activity.getString(R.string.already_cleared), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, activity.getCacheDir().list().length);
    }

    @Test
    public void settingsShowTheStoredValueSaveAndClose() {
        Preferences prefs = new Preferences(RuntimeEnvironment.getApplication());
        prefs.saveFormat("m3u8");
        prefs.editor.putBoolean("is_screen", true).putBoolean("hardware_decoding", false).putBoolean("time_format", true).apply();
        Activity format = Robolectric.buildActivity(SettingFormatActivity.class).setup().get();
        assertTrue(((RadioButton) format.findViewById(R.id.rb_m3u8)).isChecked());
        format.findViewById(R.id.rb_ts).performClick();
        save(format);
        assertEquals("ts", prefs.getFormat());
        String[] keys = {"is_screen", "hardware_decoding", "time_format"};
        Class<? extends Activity>[] screens = new Class[]{SettingMultiScreenActivity.class, SettingPlayerActivity.class, SettingTimeFormatActivity.class};
        for (int i = 0; i < 3; i++) {
            Activity screen = Robolectric.buildActivity(screens[i]).setup().get();
            CheckBox box = screen.findViewById(R.id.cb_setting);
            // Only hardware_decoding (index 1) was stored false, so only the middle box starts
            // unchecked; each click flips its box and the saved value becomes the opposite.
            assertEquals(i != 1, box.isChecked());
            box.performClick();
            save(screen);
            // The default passed here is the old value, so a key that was never written fails the
            // check.
            assertEquals(i == 1, prefs.sharedPreferences.getBoolean(keys[i], i != 1));
        }
    }

    /**
     * A save tap must hide the save text and show the progress bar at once, and the screen must be
     * finishing after 500 ms of main-looper time; a longer save delay breaks every caller.
     */
    private static void save(Activity screen) {
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.tv_save).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pb_save).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
    }
}
