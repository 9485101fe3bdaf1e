/*
 * Shows a plain page titled with the M3U playlist string; it sets only the layout and that title.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alfabox.boxalfa.R;

/**
 * Adds an M3U playlist.
 */
public class AddPlaylistActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.m3u_playlist);
    }
}
