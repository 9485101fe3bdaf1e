/*
 * Stand-in for the maker's widget library (androidx.nemosofts.material): shows a plain toast.
 */
package androidx.nemosofts.material;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {

    private Toasty() {
    }

    /** Shows message; type is the library's style and is not used here. */
    public static void makeText(Context context, String message, int type) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
