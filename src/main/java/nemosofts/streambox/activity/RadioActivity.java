package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import item.ListItem;

/**
 * Radio stations.
 */
public class RadioActivity extends Activity {
    public final ArrayList<ListItem> radios = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Plays AppState.radioList at AppState.radioPosition. */
    public void openPlayer() {
    }
}
