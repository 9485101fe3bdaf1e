package item;

import java.io.Serializable;

/**
 * A titled text with a date: a series' details or a notification.
 */
public final class SeriesItem implements Serializable {
    public final String title;
    public final String plot;
    public final String releaseDate;

    public SeriesItem(String title, String plot, String releaseDate) {
        this.title = title;
        this.plot = plot;
        this.releaseDate = releaseDate;
    }
}
