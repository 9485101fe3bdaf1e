package prefs;

import android.content.Context;
import android.content.SharedPreferences;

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
}
