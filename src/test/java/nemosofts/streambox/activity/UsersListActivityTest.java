/*
 * Stores two users with different login types and checks the users grid. Each user gets an
 * initial, a name and a type label. A tap on the second tile starts HomeActivity with that user's
 * server saved. A long press on the first tile opens a confirm dialog, and its positive button
 * deletes the user without starting anything.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.time.Duration;
import java.util.Arrays;

import dialog.DialogHelper;
import helper.DBHelper;
import nemosofts.streambox.TestSupport;
import prefs.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsersListActivityTest {

    private UsersListActivity open() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        // The grid lists users in this insertion order, so demo is the first tile and bob the
        // second.
        db.addUser("xui", "demo", "http://a/", "demo", "demo123");
        db.addUser("stream", "bob", "http://b/", "bob", "pw");
        return Robolectric.buildActivity(UsersListActivity.class).setup().get();
    }

    @Test
    public void tapOpensThatUser() {
        UsersListActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_users);
        // Three strings per tile; "1-stream" is the label expected for the second user's type.
        assertEquals(Arrays.asList("D", "demo", "Xtream Codes / Xui", "B", "bob", "1-stream"), TestSupport.texts(grid));
        // The tap goes to rl_users_bg while the long press below goes to rl_users_list, so the two
        // gestures are handled by different views.
        grid.getChildAt(1).findViewById(R.id.rl_users_bg).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://b/", new Preferences(activity).getServer(""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressDeletesUserAndOpensNothing() {
        UsersListActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_users);
        View tile = grid.getChildAt(0).findViewById(R.id.rl_users_list);
        // One second of main-looper time between down and up is past Android's long-press timeout,
        // so the view's own long-press fires before the finger lifts.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing may start, so the long press must not also count as a tap.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((AlertDialog) DialogHelper.dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals(1, new DBHelper(activity).getUsers().size());
        // The same grid view now shows only bob, so it must be refreshed in place after the
        // delete.
        assertEquals(Arrays.asList("B", "bob", "1-stream"), TestSupport.texts(grid));
    }
}
