package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import item.GalleryItem;

/**
 * A movie's images.
 */
public class GalleryActivity extends Activity {
    public final ArrayList<GalleryItem> galleryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
