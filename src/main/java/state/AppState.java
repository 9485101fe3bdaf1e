package state;

import java.util.ArrayList;

import item.ListItem;
import item.RadioItem;
import item.SeriesItem;

/**
 * What the screens share while the app runs: the lists the players play and the chosen rows.
 */
public final class AppState {
    public static int livePosition;
    public static int streamPosition;
    public static int notificationPosition;
    public static int radioPosition;
    public static final ArrayList<ListItem> radioList = new ArrayList<>();
    public static final ArrayList<ListItem> liveList = new ArrayList<>();
    public static final ArrayList<RadioItem> episodeList = new ArrayList<>();
    public static final ArrayList<SeriesItem> notifications = new ArrayList<>();

    private AppState() {
    }
}
