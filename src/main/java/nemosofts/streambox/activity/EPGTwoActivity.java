package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import app.adapter.MultiRowAdapter;

/**
 * The guide, second layout: live channels and a channel's programmes.
 */
public class EPGTwoActivity extends Activity {
    public int selectedPosition;
    public MultiRowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Shows the programmes of the channel at index. */
    public void loadEpg(int index) {
    }
}
