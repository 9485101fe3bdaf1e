package nemosofts.streambox;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here, Robolectric, with the stand-in server running, and prints what
 * the screen shows. -Dscreen=NameActivity picks another screen (signed in as the stand-in's demo
 * user); -Dextras=key=value,... adds intent extras.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @After
    public void tearDown() {
        TestSupport.tearDownPicasso();
    }

    @Test
    public void start() throws Exception {
        TestSupport.server();
        TestSupport.setUpPicasso();
        String screen = System.getProperty("screen", "SelectPlayerActivity");
        if (!screen.equals("SelectPlayerActivity")) {
            TestSupport.signIn(RuntimeEnvironment.getApplication());
        }
        Class<? extends Activity> type = Class.forName("nemosofts.streambox.activity." + screen).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.settle();
        System.out.println("== " + screen);
        for (String text : TestSupport.texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
