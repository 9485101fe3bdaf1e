package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The live player with its channel list.
 */
public class ExoPlayerLiveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Plays the channel at AppState.livePosition. */
    public void playSelected() {
    }
}
