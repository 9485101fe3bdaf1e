package item;

import java.io.Serializable;

/**
 * A login option: label, icon resource and whether it is checked.
 */
public final class LoginItem implements Serializable {
    public final String name;
    public final int icon;
    public final Boolean selected;

    public LoginItem(String name, int icon, Boolean selected) {
        this.name = name;
        this.icon = icon;
        this.selected = selected;
    }
}
