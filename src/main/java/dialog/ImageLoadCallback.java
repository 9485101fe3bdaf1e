package dialog;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

/**
 * Hides a dialog's progress bar when its image load ends, loaded or not.
 */
public final class ImageLoadCallback implements Callback {
    public final ProgressBar progressBar;
    public final int kind;

    public ImageLoadCallback(ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        progressBar.setVisibility(View.GONE);
    }
}
