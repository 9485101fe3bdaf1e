/*
 * Checks the catch-up screen end to end against the local test server. The day strip highlights
 * today, and picking a day lists its programmes in 24-hour time. Tapping a programme starts
 * ExoPlayerActivity with a timeshift address, and a programme whose times cannot be parsed shows
 * an error toast.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import item.EpgProgram;
import nemosofts.streambox.TestSupport;
import prefs.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatchUpEpgActivityTest {

    @Test
    public void dayShowsItsArchiveAndATapPlaysTimeshift() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        // Turns on the 24-hour clock so the expected rows read 00:00 rather than a 12-hour form.
        new Preferences(RuntimeEnvironment.getApplication()).editor.putBoolean("time_format", true).apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchUpEpgActivity.class).putExtra("stream_id", "1");
        CatchUpEpgActivity activity = Robolectric.buildActivity(CatchUpEpgActivity.class, intent).setup().get();
        // Lets the catch-up request finish and its callback run before the lists are read.
        TestSupport.settle();
        RecyclerView days = activity.findViewById(R.id.rv_days);
        TextView today = days.getChildAt(6).findViewById(R.id.tv_season_name);
        // The seventh day row is today, labelled like "WED 5" in the default locale and drawn in
        // color_select.
        assertEquals(new SimpleDateFormat("EEE d").format(new Date()).toUpperCase(), today.getText().toString());
        assertEquals(activity.getColor(R.color.color_select), today.getCurrentTextColor());
        days.getChildAt(5).performClick();
        // Picking a day starts another request, so the test settles again before reading the
        // programmes.
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.rv_programmes);
        assertEquals("[00:00  Night News, 06:00  Morning Briefing, 10:00  Midday Report, 18:00  Evening News]",
                TestSupport.texts(list).toString());
        // Evening News is the row whose catch-up icon must be visible.
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById(R.id.iv_catch_up).getVisibility());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Night News", next.getStringExtra("video_name"));
        // The start is the day id followed by ":00:00:00" for a 00:00 programme, and duration 360
        // is its six hours in minutes, 00:00 to 06:00.
        assertEquals(TestSupport.SERVER + "streaming/timeshift.php?username=demo&password=demo123&stream=1&start="
                + activity.episodes.get(5).id + ":00:00:00&duration=360", next.getStringExtra("video_url"));
        // ends at midnight
        list.getChildAt(3).performClick();
        // 18:00 to midnight is likewise 6 × 60 = 360 minutes.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("video_url").endsWith(":18:00:00&duration=360"));
        // times that don't parse
        activity.showPrograms(new ArrayList<>(List.of(new EpgProgram("TmV3cw==", "2025-01-01 10:00:00", "later", 1))));
        // Settles so the replaced list is laid out before its first row is tapped.
        TestSupport.settle();
        list.getChildAt(0).performClick();
        assertEquals("Unexpected error", ShadowToast.getTextOfLatestToast());
    }
}
