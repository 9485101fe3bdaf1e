package playerapi;

import android.webkit.JavascriptInterface;

/**
 * What the embedded trailer page reports back: its player state (4 while playing).
 */
public class PlayerBridge {
    public volatile int state;

    @JavascriptInterface
    public void onStateChange(int state) {
        this.state = state;
    }
}
