/*
 * Lets the user pick the live stream format and keeps the choice in selectedFormat until Save,
 * which hands this activity and the preferences to ClickDispatcher kind 2.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.alfabox.boxalfa.R;

import app.clicks.ClickDispatcher;
import prefs.Preferences;

/**
 * The live stream format.
 */
public class SettingFormatActivity extends Activity {
    public String selectedFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_format);
        Preferences preferences = new Preferences(this);
        selectedFormat = preferences.getFormat();
        RadioGroup group = findViewById(R.id.rg_format);
        // Any stored value other than "m3u8", including the default "ts", checks the ts button.
        group.check("m3u8".equals(selectedFormat) ? R.id.rb_m3u8 : R.id.rb_ts);
        group.setOnCheckedChangeListener((radioGroup, id) -> selectedFormat = id == R.id.rb_m3u8 ? "m3u8" : "ts");
        findViewById(R.id.tv_save).setOnClickListener(new ClickDispatcher(2, this, preferences));
    }
}
