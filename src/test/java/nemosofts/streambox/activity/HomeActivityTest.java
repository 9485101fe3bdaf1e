/*
 * Checks the home screen. Movie and series rows open details or their category, and live tiles
 * open the live player. Filtered categories are left out of the rows, and a card setting hides
 * titles. The live category dialog switches the grid, and each bottom button opens its screen. A
 * @Before method signs in before every test, and start opens the activity and settles it. Small
 * helpers find views by adapter position and tap a view, then assert which activity was started.
 */
package nemosofts.streambox.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static nemosofts.streambox.TestSupport.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EpgAdapter;
import app.adapter.GroupViewHolder;
import com.alfabox.boxalfa.R;
import dialog.DialogHelper;
import helper.DBHelper;
import item.EpgItem;
import item.ListItem;
import java.util.ArrayList;
import java.util.List;
import nemosofts.streambox.TestSupport;
import prefs.Preferences;
import state.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        TestSupport.signIn(app);
    }

    private HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    /**
     * Uses the adapter position, so the position must be laid out. For an off-screen position the
     * holder is null and this call throws.
     */
    private static View item(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static View card(RecyclerView list, int i) {
        return item(list, i).findViewById(R.id.fd_movie_card);
    }

    /**
     * Returns the outer row at position i. The test reads its category title and its nested card
     * list.
     */
    private static GroupViewHolder row(Activity activity, int list, int i) {
        return (GroupViewHolder) ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(i);
    }

    /**
     * The expected class name is built from the screen prefix, so Movie means MovieActivity. The
     * started intent is returned so callers can check its extras.
     */
    private static Intent tap(Activity activity, View view, String screen) {
        view.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("nemosofts.streambox.activity." + screen + "Activity", next.getComponent().getClassName());
        return next;
    }

    @Test
    public void rowCardsOpenDetailsAndTitlesOpenTheCategory() {
        HomeActivity activity = start();
        GroupViewHolder drama = row(activity, R.id.rv_home_movies, 1);
        assertEquals("Drama", drama.title.getText().toString());
        // With card titles on, a card's texts are the star, the rating and the title.
        assertEquals(asList("★", "8.1", "Quiet Rooms"), texts(item(drama.recycler, 0)));
        assertEquals("105", tap(activity, card(drama.recycler, 1), "DetailsMovie").getStringExtra("movie_id"));
        // Tapping a row title opens MovieActivity with pageType online and the category id as an
        // int extra.
        Intent next = tap(activity, drama.title, "Movie");
        assertEquals("online", next.getStringExtra("pageType"));
        assertEquals(11, next.getIntExtra("cat_id", 0));
        GroupViewHolder rivers = row(activity, R.id.rv_home_series, 1);
        assertEquals("203", tap(activity, card(rivers.recycler, 0), "DetailsSeries").getStringExtra("series_id"));
        assertEquals(21, tap(activity, rivers.title, "Series").getIntExtra("cat_id", 0));
    }

    @Test
    public void rowsLeaveOutFilteredCategoriesAndFollowCardSettings() {
        // Filtering category 10 leaves Drama as the only movie row, at position 0. Turning off
        // ui_card_title hides card titles.
        new DBHelper(app).addFilter("filter_movie", "10");
        new Preferences(app).editor.putBoolean("ui_card_title", false).apply();
        HomeActivity activity = start();
        GroupViewHolder drama = row(activity, R.id.rv_home_movies, 0);
        EpgAdapter movies = (EpgAdapter) drama.getBindingAdapter();
        assertEquals(1, movies.getItemCount());
        assertEquals("Drama", drama.title.getText().toString());
        // With no item animator, notifyItemChanged rebinds the same view holder, so item(…, 0)
        // reads the rebound view.
        drama.recycler.setItemAnimator(null);
        ((List) movies.programs.get(0)).set(0, new EpgItem("104", "Quiet Rooms", "0", ""));
        drama.recycler.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList(), texts(item(drama.recycler, 0)));
        ((List) movies.programs.get(0)).set(0, new EpgItem("104", "Quiet Rooms", "8.1", ""));
        drama.recycler.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("★", "8.1"), texts(item(drama.recycler, 0)));
    }

    @Test
    public void liveTileOpensThePlayerOnIt() {
        HomeActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.rv_home_live);
        grid.setItemAnimator(null);
        // Row 0 is bound first with an empty title and then with Demo News. Only the last binding
        // is asserted, so a tile rebound after an empty title must show its text again.
        for (String title : new String[] {"", "Demo News"}) {
            activity.channels.set(0, new ListItem("1", title, ""));
            grid.getAdapter().notifyItemChanged(0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(asList("Demo News", "Demo World"), texts(grid));
        tap(activity, card(grid, 1), "ExoPlayerLive");
        // Tapping tile 1 copies the grid's channels into AppState.liveList and stores 1 as
        // AppState.livePosition before opening the player.
        assertEquals(1, AppState.livePosition);
        assertEquals("Demo World", AppState.liveList.get(1).title);
    }

    @Test
    public void categoryDialogSwitchesTheGrid() {
        HomeActivity activity = start();
        activity.findViewById(R.id.btn_home_live_cat).performClick();
        // DialogHelper.dialog holds the dialog that was just opened, so the test can find its
        // views.
        Dialog dialog = DialogHelper.dialog;
        RecyclerView list = dialog.findViewById(R.id.rv_dialog_cat);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("News", "Sports", "Music", "Radio"), texts(list));
        assertTrue(((Checkable) item(list, 0)).isChecked());
        item(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping row 1 unchecks row 0, so only one category is checked at a time.
        assertFalse(((Checkable) item(list, 0)).isChecked());
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        TestSupport.settle();
        // After OK closes the dialog and settle runs, the grid shows the channels of the chosen
        // category.
        assertEquals(asList("Demo Sports", "Demo Sports 2"), texts(activity.findViewById(R.id.rv_home_live)));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // Screen names in button order. The last three buttons all open FilterCategories, and the
        // loop records each pageType extra.
        String[] screens = {"EPGOne", "EPGTwo", "Radio", "Notifications", "Download", "UsersList", "SettingClearData",
                "SettingFormat", "SettingMultiScreen", "SettingPlayer", "SettingTimeFormat", "FilterCategories", "FilterCategories",
                "FilterCategories"};
        List<String> pages = new ArrayList<>();
        HomeActivity activity = start();
        LinearLayout buttons = activity.findViewById(R.id.ll_home_buttons);
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            pages.add(tap(activity, buttons.getChildAt(i), screens[i]).getStringExtra("pageType"));
        }
        // Only the three filter buttons are checked. They pass live, movie and series at indices
        // 11 to 13.
        assertEquals(asList("live", "movie", "series"), pages.subList(11, 14));
    }
}
