/*
 * Exercises the app list hosted by HomeActivity against two registered launchable apps, Alpha and
 * Beta. Background work is held in a paused executor so the test can first see the loading dialog
 * and the hidden list, then run the load and check that the dialog closes and the list appears.
 * The tests then check the rows and their order. They also check that tapping a row's lock switch
 * writes the package to and from LockedAppStore and that this survives reopening the list.
 */
package apps.kidspi.applocker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import apps.kidspi.applocker.HomeActivity;
import apps.kidspi.applocker.R;
import apps.kidspi.applocker.storage.LockedAppStore;

@RunWith(RobolectricTestRunner.class)
public class AllAppsFragmentTest {
    PausedExecutorService background = new PausedExecutorService();

    @Before
    public void installApps() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (String app : new String[] {"Alpha", "Beta"}) {
            // The package names become com.example.alpha and com.example.beta, which the lock test
            // compares against.
            ComponentName cn = new ComponentName("com.example." + app.toLowerCase(), "Main");
            shadowOf(pm).addActivityIfNotPresent(cn).nonLocalizedLabel = app;
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            // Without a MAIN/LAUNCHER filter, the launcher query made by AppLoadTask would not
            // return the activity.
            shadowOf(pm).addIntentFilterForActivity(cn, filter);
        }
        // Queues AsyncTask work instead of running it, so the loading state can be observed before
        // the load finishes.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    ListView openList() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.my_recycler_view);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, list.getVisibility());
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
        // A measure and layout pass is needed before getChildAt returns rows; a 480 by 800 area
        // fits both.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void listsLaunchableAppsButThisOne() {
        ListView list = openList();
        assertEquals(2, list.getChildCount());
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        assertEquals("Beta", ((TextView) list.getChildAt(1).findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void toggleLocksAndUnlocksTheApp() {
        CompoundButton toggle = openList().getChildAt(1).findViewById(R.id.lock_switch);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertEquals(Arrays.asList("com.example.beta"), new LockedAppStore().getLockedApps(toggle.getContext()));
        // Reopening builds a fresh activity and adapter, so this reads the stored state rather
        // than the old switch.
        assertTrue(((CompoundButton) openList().getChildAt(1).findViewById(R.id.lock_switch)).isChecked());

        toggle.performClick();
        assertEquals(Arrays.asList(), new LockedAppStore().getLockedApps(toggle.getContext()));
        assertFalse(((CompoundButton) openList().getChildAt(1).findViewById(R.id.lock_switch)).isChecked());
    }
}
