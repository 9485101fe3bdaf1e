/*
 * Checks that the series details screen highlights the current season, lists its episodes with
 * watch progress and rating, and plays a tapped episode. The test signs in, stores a seek value,
 * opens the screen for series 203, then switches seasons. It taps a season row that has no server
 * data, reads the title, and ends by tapping an episode. Each step that loads data is followed by
 * TestSupport.settle before its views are read.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.Arrays;

import helper.DBHelper;
import item.SeasonItem;
import nemosofts.streambox.TestSupport;
import state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsSeriesActivityTest {

    /**
     * Reads the current text colour of a season row's name, which the assertions compare with
     * color_select to tell which season is highlighted.
     */
    private static int color(RecyclerView seasons, int row) {
        return ((TextView) seasons.getChildAt(row).findViewById(R.id.tv_season_name)).getCurrentTextColor();
    }

    @Test
    public void showsEpisodesOfTheTappedSeasonAndPlaysATappedEpisodeWithItsSeason() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        // Stores 40 as the saved progress for episode 2211, titled Source, so the first episode
        // row should show a progress bar at 40 while the second, with nothing saved, hides its
        // bar.
        new DBHelper(RuntimeEnvironment.getApplication()).addSeek("epi_seek", "2211", "Source", 40);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsSeriesActivity.class).putExtra("series_id", "203");
        DetailsSeriesActivity activity = Robolectric.buildActivity(DetailsSeriesActivity.class, intent).setup().get();
        TestSupport.settle();
        RecyclerView seasons = activity.findViewById(R.id.rv_seasons);
        RecyclerView episodes = activity.findViewById(R.id.rv_episodes);
        int select = activity.getColor(R.color.color_select);
        // On opening, the first season row is highlighted before any tap.
        assertEquals(select, color(seasons, 0));
        View row = episodes.getChildAt(0);
        // The row's texts come in order: title, duration, then plot.
        assertEquals(Arrays.asList("Source", "45:00", "Where rivers begin."), TestSupport.texts(row));
        assertEquals(40, ((ProgressBar) row.findViewById(R.id.pb_episodes)).getProgress());
        assertEquals(View.GONE, episodes.getChildAt(1).findViewById(R.id.pb_episodes).getVisibility());
        // The 0.05 tolerance allows for the rating bar rounding the stored value to its step size.
        assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.rb_episodes)).getRating(), 0.05f);

        seasons.getChildAt(1).findViewById(R.id.rl_season).performClick();
        TestSupport.settle();
        assertEquals("2", activity.seasonId);
        assertEquals("Floods", TestSupport.texts(episodes).get(0));
        assertEquals(select, color(seasons, 1));
        // Adds a Specials season with id 0 straight into the activity's list as row 2. Tapping it
        // must leave seasonId at 2 and keep row 1 highlighted, so that season is not selected.
        activity.seasons.add(new SeasonItem("0", "Specials"));
        seasons.getAdapter().notifyDataSetChanged();
        TestSupport.settle();
        seasons.getChildAt(2).findViewById(R.id.rl_season).performClick();
        TestSupport.settle();
        assertEquals("2", activity.seasonId);
        assertEquals(select, color(seasons, 1));

        // Clicking the title must not change it; it still reads the page type followed by the
        // series name.
        activity.findViewById(R.id.tv_page_title).performClick();
        assertEquals("Series - Rivers", ((TextView) activity.findViewById(R.id.tv_page_title)).getText().toString());

        episodes.getChildAt(1).findViewById(R.id.rl_episodes).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), next.getComponent().getClassName());
        // Tapping episode row 1 hands the player its index through AppState.streamPosition and the
        // whole episode list through AppState.episodeList, so row 1's title must be at index 1.
        assertEquals(1, AppState.streamPosition);
        assertEquals("Droughts", AppState.episodeList.get(1).title);
    }
}
