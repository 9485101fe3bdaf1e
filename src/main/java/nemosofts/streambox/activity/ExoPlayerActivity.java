package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The video player.
 */
public class ExoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Plays the list's entry at AppState.streamPosition. */
    public void playSelected() {
    }
}
