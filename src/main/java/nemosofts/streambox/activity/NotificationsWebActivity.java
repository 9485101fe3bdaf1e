/*
 * Shows the one notification at AppState.notificationPosition in the shared list that
 * NotificationsActivity fills; a position outside that list throws on open.
 */
package nemosofts.streambox.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.alfabox.boxalfa.R;

import item.SeriesItem;
import state.AppState;
import ui.ActivityTitle;

/**
 * One notification: the one at AppState.notificationPosition.
 */
public class NotificationsWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_web);
        // In these items, releaseDate holds the "date" field and plot holds the "description"
        // field.
        SeriesItem item = AppState.notifications.get(AppState.notificationPosition);
        new ActivityTitle(this).setTitle(item.title);
        ((TextView) findViewById(R.id.tv_notify_on)).setText(item.releaseDate);
        ((TextView) findViewById(R.id.tv_notify_sub_title)).setText(item.plot);
    }
}
