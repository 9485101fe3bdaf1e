package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import dialog.DialogHelper;
import nemosofts.streambox.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Before
    public void setUp() {
        TestSupport.setUpPicasso();
        TestSupport.signIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestSupport.tearDownPicasso();
    }

    @Test
    public void galleryButtonShowsBackdropsAndATapOpensTheImage() throws Exception {
        DetailsMovieActivity details = DetailsMovieActivityTest.open("101");
        assertNotNull(details.getPackageManager().resolveContentProvider("com.alfabox.boxalfa.com.squareup.picasso", 0));
        details.findViewById(R.id.btn_gallery).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        assertEquals("/harbour2.jpg", activity.galleryList.get(1).path);
        RecyclerView grid = activity.findViewById(R.id.rv_gallery);
        grid.getChildAt(1).performClick();
        View progress = DialogHelper.dialog.findViewById(R.id.pb);
        for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(DialogHelper.dialog.isShowing());
        DialogHelper.dialog.findViewById(R.id.iv_back_wallpaper).performClick();
        assertNull(DialogHelper.dialog);
    }
}
