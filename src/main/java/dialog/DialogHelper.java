/*
 * Keeps a single shown dialog in a static field: each show method first dismisses whatever is
 * open, then builds, stores and shows its own, so a later dismiss can close it from anywhere.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import java.util.ArrayList;

import app.adapter.ChannelListAdapter2;
import app.adapter.WallpaperClickListener;
import item.CategoryItem;

/**
 * The app's one open dialog at a time.
 */
public final class DialogHelper {
    public static Dialog dialog;

    private DialogHelper() {
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes a second dismiss a no-op.
            dialog = null;
        }
    }

    /** Asks to confirm, then runs the action. */
    public static void showActionDialog(Context context, Runnable action) {
        dismiss();
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_delete)
                .setPositiveButton(R.string.ok, (d, w) -> action.run())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    /** Lists the categories with the current one checked; OK hands the checked id to the listener. */
    public static void showCategoryDialog(Context context, ArrayList<CategoryItem> categories, int selectedId, SelectionListener listener) {
        dismiss();
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_category);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_dialog_cat);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ChannelListAdapter2 adapter = new ChannelListAdapter2(context, categories, selectedId);
        recyclerView.setAdapter(adapter);
        // OK is wired to a WallpaperClickListener of kind 1 with the listener and this adapter,
        // which was given selectedId.
        dialog.findViewById(R.id.btn_dialog_ok).setOnClickListener(new WallpaperClickListener(1, listener, adapter));
        dialog.show();
    }
}
