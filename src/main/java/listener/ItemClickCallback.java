package listener;

/**
 * Told which row was tapped.
 */
public interface ItemClickCallback {
    void onItemClick(int position);
}
