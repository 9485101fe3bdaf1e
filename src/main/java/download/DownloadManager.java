package download;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import item.DownloadItem;

/**
 * The app's downloads folder for its owning screen.
 */
public final class DownloadManager {
    public final Object owner;

    public DownloadManager(Object owner) {
        this.owner = owner;
    }

    /** The folder that downloads are saved in. */
    public static File folder(Context context) {
        return new File(context.getFilesDir(), "downloads");
    }

    /** The downloaded files, by name. */
    public ArrayList<DownloadItem> getDownloads() {
        ArrayList<DownloadItem> items = new ArrayList<>();
        File[] files = folder((Context) owner).listFiles();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                items.add(new DownloadItem(file.getName(), file.getAbsolutePath()));
            }
        }
        return items;
    }
}
