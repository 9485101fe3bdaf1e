package app.clicks;

import playerapi.PlayerBridge;

/**
 * The trailer player's controller and the bridge its page reports state to.
 */
public final class PlayerHolder {
    public final PlayerBridge controller;
    public final PlayerBridge playback;

    public PlayerHolder(PlayerBridge controller, PlayerBridge playback) {
        this.controller = controller;
        this.playback = playback;
    }
}
