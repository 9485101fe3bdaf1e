/*
 * Shows a plain page titled for device-id sign-in, with the title set on tv_page_title directly.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alfabox.boxalfa.R;

/**
 * Signs in with the device id.
 */
public class SignInDeviceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.login_with_device_id);
    }
}
