/*
 * Drives the movie details screen against the local test server for movie 101 and the unknown id
 * 999. Each test starts with Picasso's provider registered and the demo login stored, and shuts
 * Picasso down afterwards. open builds the screen with a movie_id extra and settles the background
 * requests. The tests cover the cast list, the trailer play/pause button, starting playback with
 * its recent row, downloading, the error toast and the gallery dialog.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import dialog.DialogHelper;
import download.DownloadManager;
import helper.DBHelper;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import nemosofts.streambox.TestSupport;
import playerapi.PlayerBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsMovieActivityTest {

    @Before
    public void setUp() {
        TestSupport.setUpPicasso();
        TestSupport.signIn(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestSupport.tearDownPicasso();
    }

    /**
     * setup runs the activity through create, start and resume. settle then waits for the details
     * request and its main-thread callback, so the returned screen shows loaded data.
     */
    static DetailsMovieActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsMovieActivity.class).putExtra("movie_id", id);
        DetailsMovieActivity activity = Robolectric.buildActivity(DetailsMovieActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    @Test
    public void castTapToastsTheName() {
        RecyclerView cast = open("101").findViewById(R.id.rv_cast);
        // texts collects only visible, non-empty text views, so the list holds exactly the two
        // names.
        assertEquals(List.of("Ann Example", "Ben Example"), TestSupport.texts(cast));
        ImageView noProfile = cast.getChildAt(1).findViewById(R.id.iv_cast);
        // The second member's image falls back to the ic_credits resource.
        assertEquals(R.drawable.ic_credits, shadowOf(noProfile.getDrawable()).getCreatedFromResId());
        cast.getChildAt(1).findViewById(R.id.ll_cast).performClick();
        assertEquals("Ben Example", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trailerButtonPausesOnlyWhilePlaying() {
        DetailsMovieActivity activity = open("101");
        WebView web = activity.findViewById(R.id.wv_trailer);
        ImageView button = activity.findViewById(R.id.iv_trailer_play);
        // The trailer page is loaded with data containing the movie's trailer id before any tap.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("aaaaaaaaa01"));
        button.performClick();
        // With no state reported yet, the first tap sends playVideo as a javascript: URL and
        // switches the icon to pause.
        assertEquals("javascript:player.playVideo()", shadowOf(web).getLastLoadedUrl());
        assertEquals(R.drawable.ic_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
        ((PlayerBridge) shadowOf(web).getJavascriptInterface("Android")).onStateChange(4);
        // The page's bridge has just reported state 4, playing, so this tap pauses instead.
        button.performClick();
        assertEquals("javascript:player.pauseVideo()", shadowOf(web).getLastLoadedUrl());
        assertEquals(R.drawable.ic_play, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playStartsThePlayerAndKeepsARecent() {
        DetailsMovieActivity activity = open("101");
        activity.findViewById(R.id.btn_play).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // player_type "single" marks a movie, as opposed to series or download playback.
        assertEquals("single", next.getStringExtra("player_type"));
        assertEquals("Harbour Chase", next.getStringExtra("video_name"));
        // The play address is the server, then movie/username/password/id.mp4: demo, demo123 and
        // 101 here.
        assertEquals(TestSupport.SERVER + "movie/demo/demo123/101.mp4", next.getStringExtra("video_url"));
        assertEquals("101", next.getStringExtra("movie_id"));
        // Playing also stores the title in recent_movie, keyed by the movie id.
        assertEquals("Harbour Chase", DatabaseUtils.stringForQuery(new DBHelper(activity).getReadableDatabase(),
                "SELECT title FROM recent_movie WHERE id='101'", null));
    }

    @Test
    public void downloadSavesTheMovieForTheDownloadsScreen() throws Exception {
        DetailsMovieActivity activity = open("101");
        activity.findViewById(R.id.btn_download).performClick();
        // Settles so the download and its toast have finished before the file is read.
        TestSupport.settle();
        File file = new File(DownloadManager.folder(activity), "Harbour Chase.mp4");
        // The file holds exactly the body the server sent for that path.
        assertEquals("stand-in media /movie/demo/demo123/101.mp4", new String(Files.readAllBytes(file.toPath())));
        assertEquals(activity.getString(R.string.download_saved), ShadowToast.getTextOfLatestToast());
        // A freshly built DownloadActivity lists the saved file first.
        assertEquals("Harbour Chase.mp4", Robolectric.buildActivity(DownloadActivity.class).setup().get().downloads.get(0).title);
        // refused by the server: nothing kept
        new DownloadManager(activity).download(TestSupport.SERVER + "movie/demo/wrong/101.mp4", "Bad.mp4");
        TestSupport.settle();
        // A refused request gives the failure toast and leaves no partial file behind.
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(DownloadManager.folder(activity), "Bad.mp4").exists());
    }

    @Test
    public void unknownMovieToastsTheError() {
        DetailsMovieActivity activity = open("999");
        // Id 999 gets no movie, which the screen reports as the not-connected error.
        assertEquals(activity.getString(R.string.err_server_not_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryButtonShowsBackdropsAndATapOpensTheImage() throws Exception {
        DetailsMovieActivity details = open("101");
        // Checks that setUpPicasso registered Picasso's provider under the app package's
        // authority.
        assertNotNull(details.getPackageManager().resolveContentProvider("com.alfabox.boxalfa.com.squareup.picasso", 0));
        details.findViewById(R.id.btn_gallery).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        // The gallery is built from the intent the details screen started, so the backdrops come
        // through its extras.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        assertEquals("/harbour2.jpg", activity.galleryList.get(1).path);
        RecyclerView grid = activity.findViewById(R.id.rv_gallery);
        grid.getChildAt(1).performClick();
        View progress = DialogHelper.dialog.findViewById(R.id.pb);
        // Picasso decodes on its own threads, which settle does not wait for. Each pass therefore
        // sleeps 20 ms of real time and then advances the main looper 100 ms, and 200 passes cap
        // the wait at about 4 s of sleeping.
        for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(DialogHelper.dialog.isShowing());
        DialogHelper.dialog.findViewById(R.id.iv_back_wallpaper).performClick();
        // Closing the image clears DialogHelper's static dialog, not just hides it.
        assertNull(DialogHelper.dialog);
    }
}
