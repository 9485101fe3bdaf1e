/*
 * Immutable pair of an EpgAdapter and an int position, both fixed at construction.
 */
package app.adapter;

public final class AdapterPosition {
    public final int position;
    public final EpgAdapter adapter;

    public AdapterPosition(EpgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
