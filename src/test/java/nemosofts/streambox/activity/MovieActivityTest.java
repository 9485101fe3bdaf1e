/*
 * Checks the movie list screen in television mode. Opening with cat_id 11 highlights that category
 * and fills an eight-column grid. The test taps another category, opens a card's details, and
 * removes a card through a long-press dialog. Finally, search text filters the category column.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import dialog.DialogHelper;
import nemosofts.streambox.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {

    @Test
    public void opensTheCategoryThenTapsSearchesOpensAndRemoves() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        // In television UI mode the grid is expected to use 8 columns.
        shadowOf((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class).putExtra("cat_id", 11);
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        TestSupport.settle();
        RecyclerView column = activity.findViewById(R.id.rv_cat);
        RecyclerView grid = activity.findViewById(R.id.rv_grid);
        assertEquals(8, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The cat_id extra 11 selects category row 1, so it is highlighted before any tap.
        assertEquals(activity.getColor(R.color.color_select), label(column, 1).getCurrentTextColor());
        assertTrue(TestSupport.texts(grid).contains("Quiet Rooms"));

        label(column, 0).performClick();
        TestSupport.settle();
        assertEquals(activity.getColor(R.color.color_select), label(column, 0).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.white), label(column, 1).getCurrentTextColor());
        assertTrue(TestSupport.texts(grid).contains("Harbour Chase"));

        grid.getChildAt(1).findViewById(R.id.fd_movie_card).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsMovieActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("movie_id"));

        grid.getChildAt(0).findViewById(R.id.fd_movie_card).performLongClick();
        ((AlertDialog) DialogHelper.dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("102", ((item.EpgItem) activity.movies.get(0)).id);

        ((EditText) activity.findViewById(R.id.et_cat_search)).setText("dra");
        // Every looper is idled, not only the main one, before settle, so any delayed search work
        // posted by the text change has run.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        TestSupport.settle();
        // Typing dra keeps only Drama in the category column, so the match ignores case.
        assertEquals("[Drama]", TestSupport.texts(column).toString());
    }

    /**
     * Returns a category row's label, used both to click a row and to read its highlight colour.
     */
    private static TextView label(RecyclerView column, int row) {
        return column.getChildAt(row).findViewById(R.id.tv_cat_mob);
    }
}
