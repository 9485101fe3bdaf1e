package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import prefs.Preferences;

/**
 * The multi-screen setting.
 */
public class SettingMultiScreenActivity extends Activity {
    public Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
