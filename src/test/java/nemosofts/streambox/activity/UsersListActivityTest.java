package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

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
        db.addUser("xui", "demo", "http://a/", "demo", "demo123");
        db.addUser("stream", "bob", "http://b/", "bob", "pw");
        return Robolectric.buildActivity(UsersListActivity.class).setup().get();
    }

    @Test
    public void tapOpensThatUser() {
        UsersListActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_users);
        assertEquals(Arrays.asList("D", "demo", "Xtream Codes / Xui", "B", "bob", "1-stream"), TestSupport.texts(grid));
        grid.getChildAt(1).findViewById(R.id.rl_users_bg).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("http://b/", new Preferences(activity).getServer(""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressDeletesUser() {
        UsersListActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rv_users);
        grid.getChildAt(0).findViewById(R.id.rl_users_list).performLongClick();
        ((AlertDialog) DialogHelper.dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals(1, new DBHelper(activity).getUsers().size());
        assertEquals(Arrays.asList("B", "bob", "1-stream"), TestSupport.texts(grid));
    }
}
