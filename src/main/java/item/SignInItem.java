package item;

import java.io.Serializable;

/**
 * A server of the DNS list: its address and the panel's message for it.
 */
public final class SignInItem implements Serializable {
    public final String name;
    public final String message;

    public SignInItem(String name, String message) {
        this.name = name;
        this.message = message;
    }
}
