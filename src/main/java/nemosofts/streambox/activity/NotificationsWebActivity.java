package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * One notification.
 */
public class NotificationsWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
