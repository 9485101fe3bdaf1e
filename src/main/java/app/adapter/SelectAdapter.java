package app.adapter;

/**
 * Told which live channel was chosen.
 */
public interface SelectAdapter {
    void onItemSelected(int position);
}
