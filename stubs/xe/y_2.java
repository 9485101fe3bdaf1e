/*
 * Stand-in for the app's obfuscated image loader entry point: a thin replacement that hands on
 * to the real Picasso library. Only the members the app calls.
 */
package xe;

import com.squareup.picasso.Picasso;

/**
 * The image loader: {@link #d()} is the shared instance, {@link #e(String)} starts a load.
 */
public final class y_2 {

    private final Picasso picasso;

    private y_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static y_2 d() {
        return new y_2(Picasso.get());
    }

    public e0_2 e(String url) {
        return new e0_2(picasso.load(url));
    }
}
