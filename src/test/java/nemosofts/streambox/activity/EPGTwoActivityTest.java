/*
 * Checks the two-panel programme guide: tapping a channel loads its programmes into the guide
 * panel. The catch-up button then opens the catch-up screen for that same channel.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import nemosofts.streambox.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EPGTwoActivityTest {

    @Test
    public void tapLoadsItsProgrammesAndCatchUpOpensIt() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        EPGTwoActivity activity = Robolectric.buildActivity(EPGTwoActivity.class).setup().get();
        TestSupport.settle();
        ((RecyclerView) activity.findViewById(R.id.rv_epg_live)).getChildAt(2).performClick();
        TestSupport.settle();
        String first = TestSupport.texts(activity.findViewById(R.id.ll_epg)).get(0);
        // Each programme line is "start - end", then two spaces and one of three titles. The check
        // does not depend on the time format or the time of day.
        assertTrue(first, first.matches(".+ - .+  (Replays|Match Day|Highlights)"));
        activity.findViewById(R.id.btn_catch_up).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatchUpEpgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("stream_id"));
    }
}
