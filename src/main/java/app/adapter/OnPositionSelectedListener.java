/*
 * Callback that receives the position of a selected item.
 */
package app.adapter;

public interface OnPositionSelectedListener {
    void onSelect(int position);
}
