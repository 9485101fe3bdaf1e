package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import app.adapter.MultiRowAdapter;

/**
 * The guide: live channels and the selected channel's programmes.
 */
public class EPGOneActivity extends Activity {
    public int selectedPosition;
    public MultiRowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Shows the programmes of the selected channel. */
    public void refreshEpg() {
    }
}
