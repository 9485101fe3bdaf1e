package app.adapter;

/**
 * Told the index of the chosen category in the full list.
 */
public interface CategoryListener {
    void onChannelSelected(int position);
}
