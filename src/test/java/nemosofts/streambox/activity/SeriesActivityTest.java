/*
 * Adds category 21 to the series filter and opens the series screen on category 20. The category
 * list must show only Comedy, and the grid must hold two series. Tapping the second card must
 * start DetailsSeriesActivity with series id "202".
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import helper.DBHelper;
import nemosofts.streambox.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {

    @Test
    public void leavesFilteredCategoriesOutAndOpensTheTappedSeries() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        // The filter takes the category id as text, while the screen's cat_id extra below is
        // passed as an int.
        new DBHelper(app).addFilter("filter_series", "21");
        Intent intent = new Intent(app, SeriesActivity.class).putExtra("cat_id", 20);
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        TestSupport.settle();
        assertEquals("[Comedy]", TestSupport.texts(activity.findViewById(R.id.rv_cat)).toString());
        RecyclerView grid = activity.findViewById(R.id.rv_grid);
        // The count comes from the adapter, not from attached children, so cards that are not laid
        // out still count.
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.getChildAt(1).findViewById(R.id.fd_movie_card).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsSeriesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra("series_id"));
    }
}
