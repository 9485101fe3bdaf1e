/*
 * Checks the live player. Sign-in, the m3u8 stream format and a live category filter are set up
 * before the activity starts. The channel list shows four rows, and the player starts on the
 * channel at AppState.livePosition. Tapping a row plays that channel's stream with the saved
 * format as its extension, stores the new position and highlights the row.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import helper.DBHelper;
import nemosofts.streambox.TestSupport;
import prefs.Preferences;
import state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerLiveActivityTest {

    @Test
    public void loadsFilteredChannelsAndTapPlaysOneInTheFormat() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        // The saved format becomes the file extension of every live stream URL.
        new Preferences(RuntimeEnvironment.getApplication()).saveFormat("m3u8");
        try (DBHelper db = new DBHelper(RuntimeEnvironment.getApplication())) {
            // Stores category 1 under filter_live. With this filter in place the list must have
            // exactly four rows.
            db.addFilter("filter_live", "1");
        }
        // The static live list and position are cleared so the activity fills the list itself and
        // starts at index 0.
        AppState.liveList.clear();
        AppState.livePosition = 0;
        ExoPlayerLiveActivity activity = Robolectric.buildActivity(ExoPlayerLiveActivity.class).setup().get();
        TestSupport.settle();
        String live = TestSupport.SERVER + "live/demo/demo123/";
        assertEquals(live + "3.m3u8", shadowOf(activity.videoView).getVideoURIString());
        RecyclerView list = activity.findViewById(R.id.rv_live);
        assertEquals(4, list.getChildCount());
        // Row 2 shows its number 3, which is one more than its index, and its name. Its stream id,
        // which shows in the URL after the tap, is 5, so the shown number is not the stream id.
        assertEquals("[3, Demo Hits]", TestSupport.texts(list.getChildAt(2)).toString());
        list.getChildAt(2).performClick();
        TestSupport.settle();
        assertEquals(2, AppState.livePosition);
        assertEquals(live + "5.m3u8", shadowOf(activity.videoView).getVideoURIString());
        TextView name = list.getChildAt(2).findViewById(R.id.tv_live_list_name);
        assertEquals(activity.getColor(R.color.color_select), name.getCurrentTextColor());
    }
}
