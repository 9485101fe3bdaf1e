package item;

import java.io.Serializable;

/**
 * A cast member: name and profile image path.
 */
public final class MovieItem implements Serializable {
    public final String title;
    public final String poster;

    public MovieItem(String title, String poster) {
        this.title = title;
        this.poster = poster;
    }
}
