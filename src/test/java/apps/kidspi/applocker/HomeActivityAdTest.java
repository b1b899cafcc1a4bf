/*
 * Checks the ad gate on HomeActivity's screen switches through the Prefs key that holds the last
 * press time. The first test clears that time and switches to settings through an ad. It then
 * expects the time to be recorded and the gate closed, the gate to reopen once the time is moved
 * ten seconds back, and the next switch to go through without changing the time once it is
 * restored. The second test checks AdTimer alone: open after clearing, closed right after a press.
 */
package apps.kidspi.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.kidspi.applocker.ads.AdTimer;
import apps.kidspi.applocker.ads.Prefs;
import apps.kidspi.applocker.fragment.AllAppsFragment;
import apps.kidspi.applocker.fragment.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityAdTest {

    @Test
    public void firstMoveShowsAnAdAndASecondWithinTenSecondsDoesNot() {
        // Prefs keeps the first Context it was given, so the press time is cleared through it.
        Prefs prefs = Prefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLong("key_last_press", 0);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(activity.adHandler.canShowAd(activity));

        activity.findViewById(R.id.settings_btn).performClick();
        // Runs posted main-thread work so the fragment transaction commits before the container is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        long closed = prefs.getLong("key_last_press");
        assertNotEquals(0, closed);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof SettingsFragment);
        assertFalse(activity.adHandler.canShowAd(activity));
        // Pretends the press happened ten seconds earlier, which the test expects to reopen the
        // gate.
        prefs.setLong("key_last_press", closed - 10 * 1000);
        assertTrue("a new ad is loaded", activity.adHandler.canShowAd(activity));
        prefs.setLong("key_last_press", closed);

        activity.findViewById(R.id.apps_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged time shows that this switch went through without an ad.
        assertEquals(closed, prefs.getLong("key_last_press"));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof AllAppsFragment);
    }

    @Test
    public void adTimerWaitsTenSecondsAfterAPress() {
        Prefs.getInstance(RuntimeEnvironment.getApplication()).setLong("key_last_press", 0);
        assertTrue(AdTimer.shouldShowAd(RuntimeEnvironment.getApplication()));
        AdTimer.recordPress(RuntimeEnvironment.getApplication());
        assertFalse(AdTimer.shouldShowAd(RuntimeEnvironment.getApplication()));
    }
}
