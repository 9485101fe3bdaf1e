package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * A movie's details: cast, trailer and gallery.
 */
public class DetailsMovieActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
