package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alfabox.boxalfa.R;

/**
 * Plays a single stream address.
 */
public class AddSingleURLActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.play_single_stream);
    }
}
