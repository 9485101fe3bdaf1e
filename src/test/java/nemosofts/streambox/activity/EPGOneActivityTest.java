/*
 * Checks the one-channel programme guide. Tapping channel row 1 selects it and loads its
 * programmes into the guide panel, shown first in 12-hour time. Setting time_format to true and
 * calling refreshEpg redraws the same programme in 24-hour time.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import nemosofts.streambox.TestSupport;
import prefs.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EPGOneActivityTest {

    @Test
    public void tapSelectsTheChannelAndShowsItsProgrammesIn12ThenIn24HourTime() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        EPGOneActivity activity = Robolectric.buildActivity(EPGOneActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.rv_epg_live);
        list.getChildAt(1).performClick();
        TestSupport.settle();
        // The tapped row's index is stored in selectedPosition, and that row's highlight layout
        // becomes visible.
        assertEquals(1, activity.selectedPosition);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.rl_epg_live).getVisibility());
        String first = TestSupport.texts(activity.findViewById(R.id.ll_epg)).get(0);
        // Expects start and end as h:mm AM/PM, then two spaces and the title. The dot before AM or
        // PM matches any one character, so a plain or a narrow space both pass. The title may end
        // in Tonight or Today, so the check does not depend on which programme is on at the time
        // of day.
        assertTrue(first, first.matches("\\d\\d?:\\d\\d.[AP]M - \\d\\d?:\\d\\d.[AP]M  World To(night|day)"));
        // With time_format true the guide uses 24-hour time. refreshEpg must redraw the list,
        // because changing the preference alone does not.
        new Preferences(activity).editor.putBoolean("time_format", true).apply();
        activity.refreshEpg();
        TestSupport.settle();
        first = TestSupport.texts(activity.findViewById(R.id.ll_epg)).get(0);
        // Hours must have two digits here, so 9 in the morning shows as 09:00 with no AM/PM.
        assertTrue(first, first.matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d  World To(night|day)"));
    }

}
