package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The home screen after sign-in.
 */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
