package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The player setting.
 */
public class SettingPlayerActivity extends Activity {
    public boolean hardwareDecoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
