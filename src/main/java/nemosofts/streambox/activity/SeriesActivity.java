package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The series of a category.
 */
public class SeriesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
