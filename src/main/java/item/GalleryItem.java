package item;

import java.io.Serializable;

/**
 * A gallery image: path on the image server and its size.
 */
public final class GalleryItem implements Serializable {
    public final String path;
    public final int width;
    public final int height;

    public GalleryItem(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }
}
