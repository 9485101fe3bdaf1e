package item;

import java.io.Serializable;

/**
 * A category row with its string id; selected marks it in the filter list.
 */
public final class ChannelItem implements Serializable {
    public final String id;
    public final String name;
    public boolean selected;

    public ChannelItem(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }
}
