package item;

import java.io.Serializable;

/**
 * A series card: id, title, rating and poster address.
 */
public final class VodItem implements Serializable {
    public final String id;
    public final String title;
    public final String rating;
    public final String imageUrl;

    public VodItem(String id, String title, String rating, String imageUrl) {
        this.id = id;
        this.title = title;
        this.rating = rating;
        this.imageUrl = imageUrl;
    }
}
