package item;

import java.io.Serializable;

/**
 * A live channel or radio station: stream id, title and logo address.
 */
public final class ListItem implements Serializable {
    public final String id;
    public final String title;
    public final String image;

    public ListItem(String id, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }
}
