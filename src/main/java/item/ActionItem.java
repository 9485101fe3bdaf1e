package item;

/**
 * A settings action row: label and icon resource.
 */
public final class ActionItem {
    public final String title;
    public final int icon;

    public ActionItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
