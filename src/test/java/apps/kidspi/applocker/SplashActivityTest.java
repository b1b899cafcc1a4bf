/*
 * Verifies the app's entry point by launching whichever activity the manifest names for the
 * launcher, not a fixed class. With no saved flag, the pattern-setup view and its prompt must
 * show. With is_password_set true in MyPreferences, the launched activity must start HomeActivity
 * and finish itself.
 */
package apps.kidspi.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the activity that the manifest's launcher intent names, as Android does. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher intent, so a change to the manifest's launcher
        // entry is exercised here too.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void firstStartShowsPatternSetup() throws Exception {
        Activity activity = launch();
        assertNotNull(activity.findViewById(R.id.lock_9_view));
        assertEquals("Draw Pattern", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void savedPatternOpensHome() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("is_password_set", true).commit();
        Activity activity = launch();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
