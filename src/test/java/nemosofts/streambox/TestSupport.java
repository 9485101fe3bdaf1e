package nemosofts.streambox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import prefs.Preferences;
import server.StandInServer;
import task.RequestTask;

/**
 * What the tests share: the stand-in server on the panel's port, the demo login, and a way to let
 * background requests finish.
 */
public final class TestSupport {
    public static final String SERVER = "http://127.0.0.1:8080/";
    private static StandInServer server;

    private TestSupport() {
    }

    /** Starts the stand-in server once, on the port the panel address names. */
    public static synchronized StandInServer server() {
        if (server == null) {
            server = new StandInServer(8080, "stubs/server/standin.json");
            server.start();
        }
        return server;
    }

    /** Picasso's provider: the manifest declares it, but Robolectric does not create declared providers. */
    public static void setUpPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Picasso outlives a test while Robolectric empties the loopers: shut it down after each. */
    public static void tearDownPicasso() {
        try {
            Picasso.get().shutdown();
        } catch (Exception e) {
            // not started by this test
        }
    }

    /** The state after signing in with the stand-in's demo user. */
    public static void signIn(Context context) {
        server();
        new Preferences(context).setLogin("xui", SERVER, "demo", "demo123");
    }

    /** Lets queued background work finish and delivers its results on the main thread. */
    public static void settle() {
        try {
            for (int i = 0; i < 4; i++) {
                RequestTask.executor.submit(() -> { }).get();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible text views under root, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
