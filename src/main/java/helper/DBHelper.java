/*
 * Keeps the app's local lists in one SQLite file, "streambox.db", at version 1. onCreate builds
 * the tables, and the other methods insert into them, read from them or delete from them. Callers
 * pass the table name for the recents, seek and clear calls, so a wrong name fails only inside
 * SQLite. Each call opens the database itself through getWritableDatabase or getReadableDatabase,
 * and callers close the helper when they are done.
 */
package helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import item.PlaylistItem;

/**
 * The lists the user keeps: recents, playback positions, category filters and saved users.
 */
public final class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        super(context, "streambox.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Recents are keyed by id alone, so adding an item that is already present replaces its
        // title rather than adding a second row.
        for (String table : new String[]{"recent_live", "recent_movie", "recent_series"}) {
            db.execSQL("CREATE TABLE " + table + " (id TEXT PRIMARY KEY, title TEXT)");
        }
        // Positions are keyed by the pair (id, title), so one id can hold a separate position for
        // each title.
        for (String table : new String[]{"movie_seek", "epi_seek"}) {
            db.execSQL("CREATE TABLE " + table + " (id TEXT, title TEXT, seek INTEGER, PRIMARY KEY (id, title))");
        }
        // The composite key lets each category be stored only once per key, which addFilter relies
        // on when it ignores conflicts.
        db.execSQL("CREATE TABLE filter (filter_key TEXT, category_id TEXT, PRIMARY KEY (filter_key, category_id))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted user, so a removed user's id
        // never comes back for a new one.
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, name TEXT, server TEXT, username TEXT, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Puts an item on a recents table (recent_live, recent_movie or recent_series). */
    public void addRecent(String table, String id, String title) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        // CONFLICT_REPLACE removes the old row that has the same id before it inserts, so
        // re-adding an item updates it rather than failing.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Saves a playback position (movie_seek or epi_seek) as a percentage of the video. */
    public void addSeek(String table, String id, String title, long seek) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("seek", seek);
        // Saving again for the same (id, title) overwrites the earlier position.
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The saved position of an item, 0 when there is none. */
    public long getSeek(String table, String id, String title) {
        // The primary key allows at most one matching row, so the first row is the only one.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"seek"}, "id = ? AND title = ?",
                new String[]{id, title}, null, null, null)) {
            // With no row the result is 0, the same value as a position that was saved as 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** Empties one of the app's tables. */
    public void clearData(String table) {
        // A null where clause deletes every row but keeps the table.
        getWritableDatabase().delete(table, null, null);
    }

    public void addFilter(String key, String categoryId) {
        ContentValues values = new ContentValues();
        values.put("filter_key", key);
        values.put("category_id", categoryId);
        // When the pair already exists, the existing row stays and insert returns -1, so adding
        // the same filter twice does nothing.
        getWritableDatabase().insertWithOnConflict("filter", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFilter(String key, String categoryId) {
        // Removing a pair that is not stored deletes nothing and raises no error.
        getWritableDatabase().delete("filter", "filter_key = ? AND category_id = ?", new String[]{key, categoryId});
    }

    /** The category ids filtered out under a key (filter_live, filter_movie or filter_series). */
    public ArrayList<String> getFilters(String key) {
        ArrayList<String> ids = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("filter", new String[]{"category_id"}, "filter_key = ?",
                new String[]{key}, null, null, null)) {
            // No order is given, so the ids come back in whatever order SQLite returns them.
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    /** Saves a user and returns it with its new id. */
    public PlaylistItem addUser(String type, String name, String server, String username, String password) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("name", name);
        values.put("server", server);
        values.put("username", username);
        values.put("password", password);
        // insert returns the new row id, or -1 on failure, and that value becomes the returned
        // item's id.
        long id = getWritableDatabase().insert("users", null, values);
        return new PlaylistItem(String.valueOf(id), type, name, server, username, password);
    }

    public ArrayList<PlaylistItem> getUsers() {
        ArrayList<PlaylistItem> users = new ArrayList<>();
        // Ordering by the autoincrement id lists users in the order they were added.
        try (Cursor cursor = getReadableDatabase().query("users",
                new String[]{"id", "type", "name", "server", "username", "password"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Columns are read in projection order and all as strings, so the integer id
                // becomes text, the form removeUser takes.
                users.add(new PlaylistItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        }
        return users;
    }

    public void removeUser(String id) {
        // The text id still matches the INTEGER column, because SQLite applies the column's
        // numeric affinity to the bound value.
        getWritableDatabase().delete("users", "id = ?", new String[]{id});
    }
}
