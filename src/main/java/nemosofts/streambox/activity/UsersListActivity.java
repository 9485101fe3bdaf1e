/*
 * Reads the saved users from the database once at creation and shows them as a six-column grid
 * through MultiRowAdapter, which here gets a WallpaperController instead of the ScreenState the
 * sign-in list passes.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.ArrayList;

import app.adapter.MultiRowAdapter;
import controller.WallpaperController;
import helper.DBHelper;
import item.PlaylistItem;

/**
 * The saved users.
 */
public class UsersListActivity extends Activity {
    public final ArrayList<PlaylistItem> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);
        // Loaded only in onCreate, so users added later appear only when the screen is created
        // again.
        users.addAll(new DBHelper(this).getUsers());
        RecyclerView recyclerView = findViewById(R.id.rv_users);
        // six columns: the tile size the adapter takes from DeviceUtils.getColumnWidth(ctx, 6, 0)
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(new MultiRowAdapter(this, users, new WallpaperController(this)));
    }
}
