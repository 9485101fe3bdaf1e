/*
 * Logs into a saved user from the users grid: onItemClick stores that user's login in Preferences,
 * then opens HomeActivity and closes the list.
 */
package controller;

import android.content.Intent;

import item.PlaylistItem;
import listener.ItemClickCallback;
import nemosofts.streambox.activity.HomeActivity;
import nemosofts.streambox.activity.UsersListActivity;
import prefs.Preferences;

/**
 * Opens the saved user tapped in the users grid.
 */
public final class WallpaperController implements ItemClickCallback {
    public final UsersListActivity activity;

    public WallpaperController(UsersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        PlaylistItem user = activity.users.get(position);
        new Preferences(activity).setLogin(user.type, user.server, user.username, user.password);
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing takes the users list off the back stack, so Back from home does not return to
        // it.
        activity.finish();
    }
}
