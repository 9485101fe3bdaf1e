package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import item.DownloadItem;

/**
 * The downloaded videos.
 */
public class DownloadActivity extends Activity {
    public final ArrayList<DownloadItem> downloads = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
