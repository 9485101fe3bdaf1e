/*
 * Checks the category filter screen for the movie page type. A filter for category 11 is stored
 * before the activity starts. The test then taps the unfiltered Action row and the filtered Drama
 * row. Each tap toggles the filter in the database, flips the row's checkbox icon and shows a
 * toast, and sets changed.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.Arrays;

import nemosofts.streambox.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilterCategoriesActivityTest {

    @Test
    public void tapsAddAndRemoveThePageTypesFilters() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        // Category 11 is stored as filtered, so after the two taps only the first row's category,
        // 10, is left in filter_movie.
        new helper.DBHelper(RuntimeEnvironment.getApplication()).addFilter("filter_movie", "11");
        // The pageType extra movie makes the screen read and write the filter_movie key.
        FilterCategoriesActivity activity = Robolectric.buildActivity(FilterCategoriesActivity.class,
                new Intent().putExtra("pageType", "movie")).setup().get();
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.rv_setting);
        assertEquals(Arrays.asList("Action", "Drama"), TestSupport.texts(list));
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertTrue(activity.changed);
        assertEquals(R.drawable.ic_checkbox, icon(list, 0));
        assertEquals(R.drawable.ic_checkbox_blank, icon(list, 1));
        // The last toast is the removal message, because the second tap removed the Drama filter.
        assertEquals(activity.getString(R.string.list_remove_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("10"), activity.dbHelper.getFilters("filter_movie"));
    }

    /**
     * Returns the resource id the checkbox drawable was built from. This lets the test tell the
     * checked and blank icons apart.
     */
    private static int icon(RecyclerView list, int row) {
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.iv_checkbox)).getDrawable()).getCreatedFromResId();
    }
}
