/*
 * Lists video files through DownloadManager, from the public Movies folder when the screen is a
 * LocalStorageActivity and from the app's download folder otherwise. The adapter gets the manager,
 * the shared list and RequestTask's executor. A data observer updates the empty label after each
 * removal.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.ArrayList;

import app.adapter.DownloadAdapter;
import download.DownloadManager;
import item.DownloadItem;
import task.RequestTask;

/**
 * The downloaded videos, or on LocalStorageActivity the device's Movies folder: a tap plays one, a long press
 * deletes it.
 */
public class DownloadActivity extends Activity {
    public final ArrayList<DownloadItem> downloads = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        DownloadManager manager = new DownloadManager(this);
        // The subclass check picks the folder, so LocalStorageActivity reuses this whole screen.
        downloads.addAll(manager.getDownloads(this instanceof LocalStorageActivity
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) : DownloadManager.folder(this)));
        RecyclerView recyclerView = findViewById(R.id.rv_download);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the downloads list: case 15 reads it by the adapter's index.
        DownloadAdapter adapter = new DownloadAdapter(manager, downloads, RequestTask.executor);
        // Only removals re-check emptiness, since the list is filled once here.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                showEmpty();
            }
        });
        recyclerView.setAdapter(adapter);
        // Sets the initial state: with no files, the empty label shows at once.
        showEmpty();
    }

    private void showEmpty() {
        findViewById(R.id.tv_empty).setVisibility(downloads.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
