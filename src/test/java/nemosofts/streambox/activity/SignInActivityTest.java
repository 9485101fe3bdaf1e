/*
 * Tests SignInActivity opened with "stream" as its from extra. It checks that picking a server row
 * shows its message and moves the selection mark, and that the eye icon reveals the password. It
 * also checks that a wrong password reports failure and starts nothing. The right password must
 * start HomeActivity, save a user of type "stream" with the server address and password, and
 * finish the screen.
 */
package nemosofts.streambox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alfabox.boxalfa.R;

import helper.DBHelper;
import nemosofts.streambox.TestSupport;
import prefs.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /**
     * Both tests start from a fresh screen built the same way; its rows and fields are used only
     * after settle.
     */
    private SignInActivity open() {
        TestSupport.server();
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("from", "stream")).setup().get();
        TestSupport.settle();
        return a;
    }

    @Test
    public void rowShowsMessageAndCheckEyeShowsPassword() {
        SignInActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_dns);
        // The third row carries a message beginning "This server is closed". Choosing it must show
        // that message, hide the progress bar, mark that row and leave the first row unmarked.
        list.getChildAt(2).findViewById(R.id.rl_dns).performClick();
        TestSupport.settle();
        assertTrue(activity.messageText.getText().toString().startsWith("This server is closed"));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_dns_selected).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_dns_selected).getVisibility());
        activity.findViewById(R.id.iv_visibility).performClick();
        // Both the flag and the field's transformation are checked, so they must change together.
        assertTrue(activity.passwordVisible);
        assertFalse(activity.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void signInChecksThenSavesAndOpensHome() {
        SignInActivity activity = open();
        activity.usernameField.setText("demo");
        activity.passwordField.setText("wrong");
        activity.findViewById(R.id.btn_login).performClick();
        TestSupport.settle();
        assertEquals(activity.getString(R.string.sign_in_failed), activity.messageText.getText().toString());
        // The null also means no intent is left queued for the later getNextStartedActivity call
        // to pick up by mistake.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.passwordField.setText("demo123");
        activity.findViewById(R.id.btn_login).performClick();
        TestSupport.settle();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("stream", new DBHelper(activity).getUsers().get(0).type);
        Preferences prefs = new Preferences(activity);
        // Server and password are compared joined, so one assertion covers both stored values.
        assertEquals(TestSupport.SERVER + "demo123", prefs.getServer("") + prefs.getPassword());
        assertTrue(activity.isFinishing());
    }
}
