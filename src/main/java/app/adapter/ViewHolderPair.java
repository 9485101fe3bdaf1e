/*
 * Immutable pairing of an EpgAdapter with a GroupViewHolder, both fixed at construction.
 */
package app.adapter;

public final class ViewHolderPair {
    public final EpgAdapter adapter;
    public final GroupViewHolder holder;
    public ViewHolderPair(EpgAdapter adapter, GroupViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
