package item;

import java.io.Serializable;

/**
 * A downloaded video: its name and file path.
 */
public final class DownloadItem implements Serializable {
    public final String title;
    public final String url;

    public DownloadItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
