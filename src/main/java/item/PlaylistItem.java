package item;

import java.io.Serializable;

/**
 * A saved user: database id, type (stream, xui or playlist), name and its server login.
 */
public final class PlaylistItem implements Serializable {
    public final String id;
    public final String type;
    public final String name;
    public final String server;
    public final String username;
    public final String password;

    public PlaylistItem(String id, String type, String name, String server, String username, String password) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.server = server;
        this.username = username;
        this.password = password;
    }
}
