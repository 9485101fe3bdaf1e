/*
 * Reads a stream address and, when play is tapped, hands it to ExoPlayerActivity as a single video
 * whose name is the address itself; an empty field only shows a toast.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.alfabox.boxalfa.R;

/**
 * Plays a single stream address.
 */
public class AddSingleURLActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_single_url);
        EditText urlField = findViewById(R.id.et_url);
        findViewById(R.id.btn_play).setOnClickListener(v -> {
            // Trimming makes a field that holds only spaces count as empty.
            String url = urlField.getText().toString().trim();
            if (url.isEmpty()) {
                Toast.makeText(this, R.string.stream_url, Toast.LENGTH_SHORT).show();
            } else {
                // The address goes in as both video_name and video_url, because no separate title
                // is asked for.
                startActivity(new Intent(this, ExoPlayerActivity.class).putExtra("player_type", "single")
                        .putExtra("video_name", url).putExtra("video_url", url));
            }
        });
    }
}
