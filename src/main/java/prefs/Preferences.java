package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's settings and the current user's login, in the shared preferences file.
 */
public final class Preferences {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public Preferences(Context context) {
        sharedPreferences = context.getSharedPreferences("APPLICATION_ID_sp_streambox5", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /** Makes a login current: its type, server address (ending in "/"), username and password. */
    public void setLogin(String type, String server, String username, String password) {
        editor.putString("login_type", type);
        editor.putString("server", server);
        editor.putString("username", username);
        editor.putString("password", password);
        editor.apply();
    }

    public String getServer(String defaultServer) {
        return sharedPreferences.getString("server", defaultServer);
    }

    public String getUsername() {
        return sharedPreferences.getString("username", "");
    }

    public String getPassword() {
        return sharedPreferences.getString("password", "");
    }

    /** The live stream format: "ts" or "m3u8". */
    public String getFormat() {
        return sharedPreferences.getString("format", "ts");
    }

    public void saveFormat(String format) {
        editor.putString("format", format);
        editor.apply();
    }

    /** A guide time ("yyyy-MM-dd HH:mm:ss") as a clock time: 24-hour when time_format is set, else 12-hour. */
    public String formatTime(String dateTime) {
        String pattern = sharedPreferences.getBoolean("time_format", false) ? "HH:mm" : "h:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new SimpleDateFormat("HH:mm", Locale.US).parse(dateTime.substring(11, 16), new ParsePosition(0)));
    }
}
