package item;

import java.io.Serializable;

/**
 * A season of a series, or a day of the catch-up guide: id and name.
 */
public final class SeasonItem implements Serializable {
    public final String id;
    public final String name;

    public SeasonItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
