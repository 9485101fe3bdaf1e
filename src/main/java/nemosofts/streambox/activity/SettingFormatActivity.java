package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The live stream format.
 */
public class SettingFormatActivity extends Activity {
    public String selectedFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
