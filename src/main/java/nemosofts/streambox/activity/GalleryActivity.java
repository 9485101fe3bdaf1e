package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.ArrayList;

import app.adapter.ListRowAdapter;
import item.GalleryItem;
import state.ScreenState;

/**
 * A movie's images (String[] extra "backdrops"); a tap shows one full screen.
 */
public class GalleryActivity extends Activity {
    public final ArrayList<GalleryItem> galleryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        String[] backdrops = getIntent().getStringArrayExtra("backdrops");
        // The server gives no sizes: every backdrop is taken as landscape 16:9.
        for (int i = 0; backdrops != null && i < backdrops.length; i++) {
            galleryList.add(new GalleryItem(backdrops[i], 1280, 720));
        }
        RecyclerView recyclerView = findViewById(R.id.rv_gallery);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(new ListRowAdapter(galleryList, new ScreenState(this, 0), 4));
    }
}
