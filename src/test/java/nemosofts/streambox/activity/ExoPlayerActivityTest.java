/*
 * Checks the video player for three player types: series, single and download. Series mode lists
 * episodes from AppState.episodeList, builds each episode's URL from the server, the signed-in
 * user and the file extension, and saves watch progress as a percentage when paused. Single mode
 * saves progress under the movie id passed in the intent. Download mode plays the given URL
 * unchanged. The report dialog needs non-blank text and a network before it posts to the test
 * server. The start helper signs in and passes the same name, URL and movie id for every test.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.Arrays;
import java.util.Map;

import helper.DBHelper;
import item.RadioItem;
import nemosofts.streambox.TestSupport;
import state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerActivityTest {
    /**
     * Shared application context, used both to build intents and to open DBHelper for progress
     * checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Calls setup, so the returned controller has already reached the resumed state. Tests call
     * pause on it to trigger the progress save.
     */
    private ActivityController<ExoPlayerActivity> start(String type) {
        TestSupport.signIn(app);
        return Robolectric.buildActivity(ExoPlayerActivity.class, new Intent(app, ExoPlayerActivity.class)
                .putExtra("player_type", type).putExtra("video_name", "Clip").putExtra("video_url", TestSupport.SERVER + "clip.mp4")
                .putExtra("movie_id", "101")).setup();
    }

    /**
     * Text colour of an episode row's number, which tells which episode is highlighted.
     */
    private static int color(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.episodes_num)).getCurrentTextColor();
    }

    @Test
    public void seriesListsTheSeasonPlaysATappedEpisodeAndKeepsItsProgress() {
        // AppState holds static fields that other tests also set. The list and position are reset
        // so this test sees exactly two episodes starting at index 0.
        AppState.episodeList.clear();
        AppState.episodeList.addAll(Arrays.asList(new RadioItem("2011", "First Day", "", "7.5", "1500", "", "mp4"),
                new RadioItem("2012", "The Printer", "", "7.8", "1440", "", "mkv")));
        AppState.streamPosition = 0;
        ActivityController<ExoPlayerActivity> controller = start("series");
        ExoPlayerActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_episodes);
        // Each row shows a number, one more than its index, followed by the title.
        assertEquals(Arrays.asList("1", "First Day", "2", "The Printer"), TestSupport.texts(list));

        list.getChildAt(1).performClick();
        TestSupport.settle();
        // Tapping row 1 plays SERVER + series/demo/demo123/2012.mkv. The user and password match
        // the values the report test sees, and the extension is the episode's own, mkv.
        assertEquals(TestSupport.SERVER + "series/demo/demo123/2012.mkv", shadowOf(activity.videoView).getVideoPath());
        assertEquals(activity.getColor(R.color.color_select), color(list, 1));
        assertEquals(activity.getColor(R.color.white), color(list, 0));

        // With a duration of 1000 ms and a position of 250 ms, pausing stores 250 / 1000 = 25
        // percent under epi_seek, keyed by episode id 2012 and its title.
        shadowOf(activity.videoView).setDuration(1000);
        activity.videoView.seekTo(250);
        controller.pause();
        assertEquals(25, new DBHelper(app).getSeek("epi_seek", "2012", "The Printer"));
    }

    @Test
    public void movieKeepsItsProgress() {
        ActivityController<ExoPlayerActivity> controller = start("single");
        // 400 of 1000 ms gives 40 percent, stored under movie_seek with the intent's movie_id 101
        // and video_name Clip.
        shadowOf(controller.get().videoView).setDuration(1000);
        controller.get().videoView.seekTo(400);
        controller.pause();
        assertEquals(40, new DBHelper(app).getSeek("movie_seek", "101", "Clip"));
    }

    @Test
    public void downloadPlaysItsUrlAndItsReportNeedsTextAndANetworkThenReachesThePanel() {
        ExoPlayerActivity activity = start("download").get();
        assertEquals(TestSupport.SERVER + "clip.mp4", shadowOf(activity.videoView).getVideoPath());
        activity.findViewById(R.id.btn_report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.et_report);
        // The report count is taken before any send, so each later check compares against it and
        // ignores reports left by earlier tests.
        int sent = TestSupport.server().reports().size();
        // Text with only spaces counts as empty. The field shows an error and no toast appears, so
        // nothing is sent.
        text.setText("  ");
        dialog.findViewById(R.id.btn_report_send).performClick();
        TestSupport.settle();
        assertEquals(activity.getString(R.string.please_describe_the_problem), text.getError().toString());
        assertEquals(0, ShadowToast.shownToastCount());

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // Dropping the active network makes the send show the no-internet toast, and the report
        // count must not grow.
        shadowOf(manager).setActiveNetworkInfo(null);
        text.setText("No sound");
        dialog.findViewById(R.id.btn_report_send).performClick();
        TestSupport.settle();
        assertEquals(activity.getString(R.string.err_internet_not_connected), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, TestSupport.server().reports().size());

        // The network object saved earlier is put back. The text No sound is still in the field,
        // so this send goes through.
        shadowOf(manager).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.btn_report_send).performClick();
        TestSupport.settle();
        // The new report sits at index sent, just after those that were already there.
        Map<String, String> report = TestSupport.server().reports().get(sent);
        // The report carries the player type as its type, the typed message, and the signed-in
        // user name and password.
        assertEquals(Arrays.asList("download", "No sound", "demo", "demo123"), Arrays.asList(report.get("report_type"),
                report.get("report_msg"), report.get("user_name"), report.get("user_pass")));
        assertEquals("Report sent", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
