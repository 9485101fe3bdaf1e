/*
 * Stand-in for the maker's widget library (androidx.nemosofts.material): a plain ImageView.
 */
package androidx.nemosofts.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageHelperView extends ImageView {

    public ImageHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
