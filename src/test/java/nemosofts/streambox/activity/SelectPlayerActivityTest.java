package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.List;

import nemosofts.streambox.TestSupport;
import prefs.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectPlayerActivityTest {

    @Test
    public void showsTheNineLoginOptions() {
        SelectPlayerActivity activity = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        List<String> texts = TestSupport.texts(activity.findViewById(R.id.rv_login));
        assertEquals(9, texts.size());
        assertEquals(activity.getString(R.string.login_with_xtream_codes), texts.get(0));
        assertEquals(activity.getString(R.string.login_with_activation_code), texts.get(8));
    }

    @Test
    public void xtreamOpensSignInAndLeaves() {
        ActivityController<SelectPlayerActivity> controller = Robolectric.buildActivity(SelectPlayerActivity.class).setup();
        SelectPlayerActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_login);
        list.getChildAt(0).findViewById(R.id.rl_login).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("xtream", next.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadsStaysLocalStorageSetsVideos() {
        SelectPlayerActivity activity = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_login);
        list.getChildAt(6).findViewById(R.id.rl_login).performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        list.getChildAt(7).findViewById(R.id.rl_login).performClick();
        assertEquals(LocalStorageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("videos", new Preferences(activity).sharedPreferences.getString("login_type", ""));
    }
}
