package player;

import android.webkit.WebView;

import playerapi.PlayerBridge;

/**
 * The embedded trailer player in its host WebView.
 */
public final class PlayerController extends PlayerBridge {
    public final WebView host;

    public PlayerController(WebView host) {
        this.host = host;
    }

    /** Runs a player command of the page, for example playVideo or pauseVideo. */
    public void sendCommand(WebView host, String name) {
        host.loadUrl("javascript:player." + name + "()");
    }
}
