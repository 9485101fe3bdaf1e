package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import controller.SeriesController;
import item.RadioItem;
import item.SeasonItem;

/**
 * A series' details: seasons and their episodes.
 */
public class DetailsSeriesActivity extends Activity {
    public final ArrayList<SeasonItem> seasons = new ArrayList<>();
    public final ArrayList<RadioItem> episodes = new ArrayList<>();
    public final SeriesController seasonSelector = new SeriesController(this);
    public String seasonId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Shows the episodes of season seasonId. */
    public void loadEpisodes() {
    }
}
