/*
 * Shows the hardware-decoding option as one checkbox and mirrors each toggle into
 * hardwareDecoding. Nothing is written until Save hands the activity and preferences to
 * ClickDispatcher kind 4.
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
 * The player setting.
 */
public class SettingPlayerActivity extends Activity {
    public boolean hardwareDecoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_check);
        new ActivityTitle(this).setTitle(getString(R.string.setting_player));
        Preferences preferences = new Preferences(this);
        // Defaults to true, so a fresh install starts with the box checked.
        hardwareDecoding = preferences.sharedPreferences.getBoolean("hardware_decoding", true);
        CheckBox checkBox = findViewById(R.id.cb_setting);
        checkBox.setText(R.string.setting_hardware_decoding);
        checkBox.setChecked(hardwareDecoding);
        // The listener is set after setChecked, so only user toggles reach the field, which
        // already holds the stored value.
        checkBox.setOnCheckedChangeListener((button, checked) -> hardwareDecoding = checked);
        findViewById(R.id.tv_save).setOnClickListener(new ClickDispatcher(4, this, preferences));
    }
}
