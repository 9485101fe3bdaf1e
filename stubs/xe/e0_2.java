/*
 * Stand-in for the app's obfuscated image request: a thin replacement that hands on to Picasso's
 * RequestCreator. Only the members the app calls.
 */
package xe;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

/**
 * One image request. {@code b} is the request's size part, {@code c} the no-fade flag.
 */
public final class e0_2 {

    public final e0_2 b = this;
    public boolean c;
    private final RequestCreator creator;

    e0_2(RequestCreator creator) {
        this.creator = creator;
    }

    /** Resize to width and height. */
    public e0_2 a(int width, int height) {
        creator.resize(width, height);
        return this;
    }

    /** Center-crop. */
    public e0_2 a() {
        creator.centerCrop();
        return this;
    }

    /** No fade. */
    public e0_2 h() {
        c = true;
        return this;
    }

    /** Placeholder while loading. */
    public e0_2 g(int resId) {
        creator.placeholder(resId);
        return this;
    }

    /** Image on error. */
    public e0_2 c(int resId) {
        creator.error(resId);
        return this;
    }

    /** Loads into the view; the callback may be null. */
    public void e(ImageView target, Callback callback) {
        if (c) {
            creator.noFade();
        }
        creator.into(target, callback);
    }
}
