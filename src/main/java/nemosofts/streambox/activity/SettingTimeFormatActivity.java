package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The time format setting.
 */
public class SettingTimeFormatActivity extends Activity {
    public boolean timeFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
