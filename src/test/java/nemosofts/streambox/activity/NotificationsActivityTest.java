/*
 * Checks the notifications screen from list to detail. After the screen loads, the second row
 * shows a title, a body and a date. Tapping it records the row's position in AppState and starts
 * NotificationsWebActivity. Built from that same intent, the web screen shows the same three
 * values, with the date placed before the body.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.Arrays;

import nemosofts.streambox.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    @Test
    public void tapOpensThatNotification() {
        TestSupport.server();
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        // Index 1 is the second attached row, so both rows must be laid out when the screen first
        // draws.
        assertEquals(Arrays.asList("New movies", "Six movies were added.", "2025-02-14"), TestSupport.texts(list.getChildAt(1)));
        list.getChildAt(1).performClick();
        // AppState is read through its class, so this field is static and its value can carry over
        // to other tests run in the same process.
        assertEquals(1, AppState.notificationPosition);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationsWebActivity.class.getName(), next.getComponent().getClassName());
        NotificationsWebActivity web = Robolectric.buildActivity(NotificationsWebActivity.class, next).setup().get();
        assertEquals(Arrays.asList("New movies", "2025-02-14", "Six movies were added."),
                TestSupport.texts(web.getWindow().getDecorView()));
    }
}
