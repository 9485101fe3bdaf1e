package helper;

import android.content.Context;
import android.net.Uri;

import com.alfabox.boxalfa.R;

import prefs.Preferences;

/**
 * Builds the addresses of the app's two servers: the panel (DNS list, notifications, reports) and
 * the current user's IPTV server (player API and streams).
 */
public final class ApiHelper {
    public final String panelUrl;
    public final Preferences preferences;

    public ApiHelper(Context context) {
        this.panelUrl = context.getString(R.string.panel_url);
        this.preferences = new Preferences(context);
    }

    /**
     * The request for a method. Panel methods take their values in order; player API actions take
     * name and value pairs (for example "category_id", "10").
     */
    public String buildRequest(String method, String... args) {
        Uri.Builder builder;
        switch (method) {
            case "get_dns":
            case "get_notifications":
                return Uri.parse(panelUrl + "api.php").buildUpon().appendQueryParameter("method_name", method).build().toString();
            case "post_report":
                return Uri.parse(panelUrl + "api.php").buildUpon()
                        .appendQueryParameter("method_name", method)
                        .appendQueryParameter("report_type", args[0])
                        .appendQueryParameter("report_msg", args[1])
                        .appendQueryParameter("user_name", args[2])
                        .appendQueryParameter("user_pass", args[3]).build().toString();
            default:
                builder = Uri.parse(preferences.getServer("") + "player_api.php").buildUpon()
                        .appendQueryParameter("username", preferences.getUsername())
                        .appendQueryParameter("password", preferences.getPassword());
                if (!method.isEmpty()) {
                    builder.appendQueryParameter("action", method);
                }
                for (int i = 0; i + 1 < args.length; i += 2) {
                    builder.appendQueryParameter(args[i], args[i + 1]);
                }
                return builder.build().toString();
        }
    }

    /** A stream address: kind is live, movie or series. */
    public String streamUrl(String kind, String id, String extension) {
        return preferences.getServer("") + kind + "/" + preferences.getUsername() + "/"
                + preferences.getPassword() + "/" + id + "." + extension;
    }
}
