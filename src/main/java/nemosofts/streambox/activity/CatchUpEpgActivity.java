/*
 * Builds seven day entries and shows them in a horizontal row through MultiRowAdapter, with the
 * programmes in an EpgAdapter; each adapter gets its own CatchUpController. At start, a
 * CatchUpTask is run for the newest day. showPrograms swaps the contents of the list the programme
 * adapter holds.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.adapter.EpgAdapter;
import app.adapter.MultiRowAdapter;
import controller.CatchUpController;
import item.EpgProgram;
import item.SeasonItem;
import prefs.Preferences;
import task.CatchUpTask;

/**
 * The catch-up guide of a channel: its days and a day's archive programmes.
 */
public class CatchUpEpgActivity extends Activity {
    /**
     * The EpgAdapter holds this same list, so it is changed in place and never reassigned.
     */
    public final ArrayList<EpgProgram> programs = new ArrayList<>();
    /**
     * Holds the days rather than episodes: each entry has a "yyyy-MM-dd" id and a short label such
     * as "Tue 4".
     */
    public final ArrayList<SeasonItem> episodes = new ArrayList<>();
    public Preferences prefs;
    public String streamId;
    public EpgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up_epg);
        streamId = getIntent().getStringExtra("stream_id");
        prefs = new Preferences(this);
        // the last 7 days, oldest first: the day adapter selects the last, today
        SimpleDateFormat id = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The id uses Locale.US so its digits stay ASCII whatever the device language, while the
        // label follows the device locale.
        SimpleDateFormat name = new SimpleDateFormat("EEE d", Locale.getDefault());
        Calendar day = Calendar.getInstance();
        // Stepping back 6 days and then forward 7 times ends on today: on the 10th the entries run
        // from the 4th to the 10th.
        day.add(Calendar.DATE, -6);
        for (int i = 0; i < 7; i++) {
            episodes.add(new SeasonItem(id.format(day.getTime()), name.format(day.getTime())));
            day.add(Calendar.DATE, 1);
        }
        RecyclerView days = findViewById(R.id.rv_days);
        days.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        days.setAdapter(new MultiRowAdapter(this, episodes, new CatchUpController(this)));
        adapter = new EpgAdapter(this, programs, new CatchUpController(this));
        RecyclerView list = findViewById(R.id.rv_programmes);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The last entry is today, matching the day the day adapter marks as selected.
        new CatchUpTask(this, episodes.get(episodes.size() - 1)).execute();
    }

    /** Shows a day's programmes. */
    public void showPrograms(ArrayList<EpgProgram> dayPrograms) {
        programs.clear();
        programs.addAll(dayPrograms);
        // The whole list may change, so the full data set is refreshed.
        adapter.notifyDataSetChanged();
    }
}
