package dialog;

/**
 * Told the id chosen in a dialog.
 */
public interface SelectionListener {
    void onSelected(int id);
}
