/*
 * Signs in, stores m3u8 as the stream format and taps the second radio station. AppState must then
 * hold that position and the full station list. ExoPlayerActivity must start as a single-stream
 * player, with the station name and a live URL that ends in the station id and the stored
 * extension.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import nemosofts.streambox.TestSupport;
import prefs.Preferences;
import state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RadioActivityTest {

    @Test
    public void tapFillsTheRadioListAndPlaysTheStation() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        // The format saved here sets the ".m3u8" suffix expected in the last assertion, so
        // changing one means changing the other.
        new Preferences(RuntimeEnvironment.getApplication()).saveFormat("m3u8");
        RadioActivity activity = Robolectric.buildActivity(RadioActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.rv_radio);
        // Rows are identified by content description here, not by their texts.
        assertEquals("Demo Jazz Radio", list.getChildAt(1).getContentDescription());
        list.getChildAt(1).performClick();
        assertEquals(1, AppState.radioPosition);
        // Two entries means the whole station list is stored, not only the tapped station.
        assertEquals(2, AppState.radioList.size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("single", next.getStringExtra("player_type"));
        assertEquals("Demo Jazz Radio", next.getStringExtra("video_name"));
        assertEquals(TestSupport.SERVER + "live/demo/demo123/8.m3u8", next.getStringExtra("video_url"));
    }
}
