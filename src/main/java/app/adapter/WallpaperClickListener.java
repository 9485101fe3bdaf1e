/*
 * Click handler with two behaviours chosen by kind, each casting owner and item as it needs. Kind
 * 0 opens a full-screen dialog with an image fetched by appending the tapped gallery entry's path
 * to the TMDB original-size image base, shows a progress bar through an ImageLoadCallback, and
 * closes the dialog on a tap of the back icon or the root area. Every other kind passes a
 * ChannelListAdapter2's selectedId to the owner as a SelectionListener, then dismisses through
 * DialogHelper. The dialog is kept in the static DialogHelper.dialog field.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.nemosofts.material.ImageHelperView;

import com.alfabox.boxalfa.R;
import com.squareup.picasso.Picasso;

import dialog.DialogHelper;
import dialog.ImageLoadCallback;
import dialog.SelectionListener;
import nemosofts.streambox.activity.GalleryActivity;
import state.ScreenState;
import ui.WindowUtil;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public WallpaperClickListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ListRowAdapter adapter = (ListRowAdapter) owner;
                GalleryItemViewHolder holder = (GalleryItemViewHolder) item;
                // adapter.host must be a ScreenState whose owner is a GalleryActivity; otherwise
                // the casts throw.
                ScreenState parent = (ScreenState) adapter.host;
                int pos = holder.getAdapterPosition();
                GalleryActivity activity = (GalleryActivity) parent.owner;
                // The path comes from the activity's galleryList at the holder's position, not from
                // the adapter.
                String imagePath = activity.galleryList.get(pos).path;
                // Nothing is shown while the activity is finishing or when the path is empty.
                if (!activity.isFinishing() && !imagePath.isEmpty()) {
                    if (DialogHelper.dialog != null) {
                        DialogHelper.dialog = null;
                    }
                    // The new dialog is stored in the shared static field before it is set up.
                    DialogHelper.dialog = new Dialog(activity);
                    Dialog dialog = DialogHelper.dialog;
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_wallpaper);
                    ImageHelperView image = dialog.findViewById(R.id.iv_wallpaper);
                    ProgressBar pb = dialog.findViewById(R.id.pb);

                    // The path is appended as-is, so it must start with a slash; for example,
                    // "/a.jpg" gives the original-size URL ending in "/a.jpg".
                    Picasso.get()
                            .load("https://image.tmdb.org/t/p/original".concat(imagePath))
                            .into(image, new ImageLoadCallback(pb, 1));
                    dialog.findViewById(R.id.iv_back_wallpaper).setOnClickListener(v1 -> DialogHelper.dismiss());
                    dialog.findViewById(R.id.rl_root_dialog).setOnClickListener(v12 -> DialogHelper.dismiss());

                    WindowUtil.setBackground(dialog, android.R.color.transparent);
                    // The animation is set before show(), so it applies when the dialog opens.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                    dialog.show();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Sized to fill the screen only after show() and only when a window
                        // exists.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }
                break;
            default:
                ((SelectionListener) owner).onSelected(((ChannelListAdapter2) item).selectedId);
                // The listener is notified first, and only then is the dialog dismissed.
                DialogHelper.dismiss();
                break;
        }
    }
}
