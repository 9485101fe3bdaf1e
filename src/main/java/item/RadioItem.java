package item;

import java.io.Serializable;

/**
 * An episode of a series: id, title, cover, rating, duration in seconds, plot and the file
 * extension its stream address needs.
 */
public final class RadioItem implements Serializable {
    public final String id;
    public final String title;
    public final String cover;
    public final String rating;
    public final String duration;
    public final String plot;
    public final String extension;

    public RadioItem(String id, String title, String cover, String rating, String duration, String plot, String extension) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.rating = rating;
        this.duration = duration;
        this.plot = plot;
        this.extension = extension;
    }
}
