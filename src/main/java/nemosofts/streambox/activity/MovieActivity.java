package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The movies of a category.
 */
public class MovieActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
