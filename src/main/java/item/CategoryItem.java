package item;

import java.io.Serializable;

/**
 * A category of the IPTV server with its numeric id.
 */
public final class CategoryItem implements Serializable {
    public final int id;
    public final String name;

    public CategoryItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
