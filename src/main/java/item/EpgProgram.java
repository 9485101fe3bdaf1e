package item;

import java.io.Serializable;

/**
 * A programme of the guide: Base64 title, start and end as "yyyy-MM-dd HH:mm:ss", and 1 when it
 * can be watched again.
 */
public final class EpgProgram implements Serializable {
    public final String title;
    public final String start;
    public final String end;
    public final int catchUpEnabled;

    public EpgProgram(String title, String start, String end, int catchUpEnabled) {
        this.title = title;
        this.start = start;
        this.end = end;
        this.catchUpEnabled = catchUpEnabled;
    }
}
