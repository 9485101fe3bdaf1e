package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import item.PlaylistItem;

/**
 * The saved users.
 */
public class UsersListActivity extends Activity {
    public final ArrayList<PlaylistItem> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
