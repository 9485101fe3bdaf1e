package download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.alfabox.boxalfa.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import item.DownloadItem;
import task.RequestTask;

/**
 * The app's downloads folder for its owning screen: what it holds, and saving a file into it.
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

    /** The video files of a folder (downloads, or the device's Movies folder), by name. */
    public ArrayList<DownloadItem> getDownloads(File folder) {
        ArrayList<DownloadItem> items = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            java.util.Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                if (String.valueOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1)))
                        .startsWith("video/")) {
                    items.add(new DownloadItem(name, file.getAbsolutePath()));
                }
            }
        }
        return items;
    }

    /** Saves the file at url into the folder as name on the app's background thread, then toasts how it went. */
    public void download(String url, String name) {
        Context context = (Context) owner;
        RequestTask.executor.execute(() -> {
            int message = save(url, new File(folder(context), name)) ? R.string.download_saved : R.string.download_failed;
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        });
    }

    private static boolean save(String url, File file) {
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            RequestTask.copy(in, out);
            return true;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }
}
