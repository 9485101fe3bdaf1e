/*
 * Shows the 24-hour clock option as one checkbox and keeps the toggled value in timeFormat until
 * Save hands the activity and preferences to ClickDispatcher kind 5.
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
 * The time format setting.
 */
public class SettingTimeFormatActivity extends Activity {
    public boolean timeFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_check);
        new ActivityTitle(this).setTitle(getString(R.string.setting_time_format));
        Preferences preferences = new Preferences(this);
        // Same key and default that Preferences.formatTime reads: unset or false gives "h:mm a"
        // times, true gives "HH:mm".
        timeFormat = preferences.sharedPreferences.getBoolean("time_format", false);
        CheckBox checkBox = findViewById(R.id.cb_setting);
        checkBox.setText(R.string.setting_time_24);
        checkBox.setChecked(timeFormat);
        checkBox.setOnCheckedChangeListener((button, checked) -> timeFormat = checked);
        findViewById(R.id.tv_save).setOnClickListener(new ClickDispatcher(5, this, preferences));
    }
}
