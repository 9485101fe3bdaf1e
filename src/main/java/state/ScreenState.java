package state;

/**
 * A screen handed to a list: the owning activity and the kind of screen it is.
 */
public final class ScreenState {
    public final Object owner;
    public final int kind;

    public ScreenState(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
