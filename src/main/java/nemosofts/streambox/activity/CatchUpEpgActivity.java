package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import item.EpgProgram;
import item.SeasonItem;
import prefs.Preferences;

/**
 * The catch-up guide of a channel: its days and a day's archive programmes.
 */
public class CatchUpEpgActivity extends Activity {
    public final ArrayList<EpgProgram> programs = new ArrayList<>();
    public final ArrayList<SeasonItem> episodes = new ArrayList<>();
    public Preferences prefs;
    public String streamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Shows a day's programmes. */
    public void showPrograms(ArrayList<EpgProgram> dayPrograms) {
    }
}
