/*
 * Tests the login chooser and the single-stream screen. The chooser must list nine options. The
 * first option opens SignInActivity and closes the chooser. The seventh opens DownloadActivity and
 * leaves the chooser open, and the eighth opens LocalStorageActivity and stores "videos" as the
 * login type. AddSingleURLActivity refuses an empty address with a toast and otherwise starts the
 * single-stream player with the typed URL.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectPlayerActivityTest {

    @Test
    public void showsTheNineLoginOptions() {
        SelectPlayerActivity activity = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        List<String> texts = TestSupport.texts(activity.findViewById(R.id.rv_login));
        // Only the first and last labels are pinned, so the options in between can be reordered
        // without failing this test.
        assertEquals(9, texts.size());
        assertEquals(activity.getString(R.string.login_with_xtream_codes), texts.get(0));
        assertEquals(activity.getString(R.string.login_with_activation_code), texts.get(8));
    }

    @Test
    public void xtreamOpensSignInAndLeaves() {
        ActivityController<SelectPlayerActivity> controller = Robolectric.buildActivity(SelectPlayerActivity.class).setup();
        SelectPlayerActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_login);
        // The click goes to rl_login inside the row, not to the row itself, so the listener under
        // test must sit on that inner view.
        list.getChildAt(0).findViewById(R.id.rl_login).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("xtream", next.getStringExtra("from"));
        // The sign-in option closes the chooser, unlike the downloads option tested below, which
        // leaves it open.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void singleStreamNeedsAnAddressThenPlaysIt() {
        AddSingleURLActivity activity = Robolectric.buildActivity(AddSingleURLActivity.class).setup().get();
        activity.findViewById(R.id.btn_play).performClick();
        // With the field empty, the stream_url text appears as a toast and nothing starts; the
        // player is started only on the second tap.
        assertEquals(activity.getString(R.string.stream_url), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.et_url)).setText(TestSupport.SERVER + "live/demo/demo123/1.ts");
        activity.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("single", play.getStringExtra("player_type"));
        assertEquals(TestSupport.SERVER + "live/demo/demo123/1.ts", play.getStringExtra("video_url"));
    }

    @Test
    public void downloadsStaysLocalStorageSetsVideos() {
        SelectPlayerActivity activity = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_login);
        // Indexes 6 and 7 are the seventh and eighth options, and both rows must be attached, so
        // all nine rows have to fit on the test screen.
        list.getChildAt(6).findViewById(R.id.rl_login).performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        // Robolectric's getNextStartedActivity removes the intent it returns, so this call sees
        // the LocalStorageActivity intent and not the DownloadActivity one again.
        list.getChildAt(7).findViewById(R.id.rl_login).performClick();
        assertEquals(LocalStorageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The key is read straight from the shared preferences with an empty default, so a missing
        // key fails here instead of matching.
        assertEquals("videos", new Preferences(activity).sharedPreferences.getString("login_type", ""));
    }
}
