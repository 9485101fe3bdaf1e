/*
 * Checks two file lists built from real files on disk. The first lists the app's download folder:
 * a tap opens the player with the file's name and absolute path, and a long press deletes the file
 * and its row. The second lists the public Movies folder: the screen asks for the video read
 * permission, shows only the video file, and plays it on a tap.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.io.File;
import java.util.Arrays;

import nemosofts.streambox.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import download.DownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    @Test
    public void tapPlaysAndLongPressDeletes() throws Exception {
        // Both files are created empty before the activity starts, so the list is built from what
        // is on disk when it opens.
        File folder = DownloadManager.folder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        File a = new File(folder, "a.mp4"), b = new File(folder, "b.mp4");
        a.createNewFile();
        b.createNewFile();
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_download);
        // Row 1 is expected to be b.mp4, so the list is ordered with a.mp4 first.
        list.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the type download, the bare file name and the absolute path, with no
        // server address added.
        assertEquals("download", play.getStringExtra("player_type"));
        assertEquals("b.mp4", play.getStringExtra("video_name"));
        assertEquals(b.getAbsolutePath(), play.getStringExtra("video_url"));

        // The long press deletes a.mp4 without a confirm step. After settle both the file and its
        // row are gone, which leaves b.mp4 in row 0.
        list.getChildAt(0).performLongClick();
        TestSupport.settle();
        assertFalse(a.exists());
        assertEquals(Arrays.asList("b.mp4"), Arrays.asList(activity.downloads.get(0).title));
        // Deleting the last file empties the list, so the empty-state text must become visible.
        list.getChildAt(0).performLongClick();
        TestSupport.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void localStorageListsTheMoviesFolderVideosAndPlaysOne() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File video = new File(movies, "Home Video.mkv");
        video.createNewFile();
        // A text file sits next to the video. The screen's text list must hold only the video, so
        // files that are not videos are left out.
        new File(movies, "notes.txt").createNewFile();
        LocalStorageActivity activity = Robolectric.buildActivity(LocalStorageActivity.class).setup().get();
        // Only the first requested permission is checked, and it must be the video read
        // permission.
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // All texts on the screen, in order, are the page title, the video's name and its absolute
        // path.
        assertEquals(Arrays.asList("Local storage", "Home Video.mkv", video.getAbsolutePath()),
                TestSupport.texts(activity.findViewById(android.R.id.content)));
        ((RecyclerView) activity.findViewById(R.id.rv_download)).getChildAt(0).performClick();
        assertEquals(video.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("video_url"));
    }
}
