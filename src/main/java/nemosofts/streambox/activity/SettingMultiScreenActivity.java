/*
 * Shows the multi-screen option as one checkbox, read from the "is_screen" preference with false
 * when unset, and passes the checkbox itself to ClickDispatcher kind 3 when Save is tapped.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;

import com.alfabox.boxalfa.R;

import app.clicks.ClickDispatcher;
import prefs.Preferences;
import ui.ActivityTitle;

/**
 * The multi-screen setting.
 */
public class SettingMultiScreenActivity extends Activity {
    public Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_check);
        new ActivityTitle(this).setTitle(getString(R.string.setting_multi_screen));
        preferences = new Preferences(this);
        CheckBox checkBox = findViewById(R.id.cb_setting);
        checkBox.setText(R.string.setting_multi_screen_on);
        checkBox.setChecked(preferences.sharedPreferences.getBoolean("is_screen", false));
        // Unlike the player and time-format screens, no listener mirrors the checkbox into a
        // field, so its checked state is what Save receives.
        findViewById(R.id.tv_save).setOnClickListener(new ClickDispatcher(3, this, checkBox));
    }
}
