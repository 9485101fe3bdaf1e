package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The panel's notifications.
 */
public class NotificationsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
