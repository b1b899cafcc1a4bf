/*
 * Opens the settings screen through HomeActivity's settings button and checks what it shows and
 * does. The two permission switches must mirror the overlay and usage-access permissions as the
 * system reports them. The hide switch must react only to a real tap, saving hide_unhide and
 * disabling or re-enabling SplashActivity, the launcher entry. Share, rate and update must each
 * start an intent that carries the store page.
 */
package apps.kidspi.applocker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import apps.kidspi.applocker.HomeActivity;
import apps.kidspi.applocker.R;
import apps.kidspi.applocker.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * The store page for this package, expected in the share text and as the data of both view
     * intents.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=apps.kidspi.applocker";

    Activity openSettings() {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.findViewById(R.id.settings_btn).performClick();
        // Idles the main looper so the settings fragment is committed and its views exist.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    boolean checked(Activity activity, int id) {
        return ((Switch) activity.findViewById(id)).isChecked();
    }

    @Test
    public void switchesShowThePermissions() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity activity = openSettings();
        assertTrue(checked(activity, R.id.overlay_permission_switch));
        assertTrue(checked(activity, R.id.usage_access_permission));

        ShadowSettings.setCanDrawOverlays(false);
        // Denies usage access for this app's uid and package, so that switch should show off.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Reopens so the switches are read against the changed permissions.
        activity = openSettings();
        assertFalse(checked(activity, R.id.overlay_permission_switch));
        assertFalse(checked(activity, R.id.usage_access_permission));
    }

    @Test
    public void tappingHideSwitchHidesAndShowsTheIcon() {
        Activity activity = openSettings();
        SharedPreferences prefs = activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        PackageManager pm = activity.getPackageManager();
        ComponentName splash = new ComponentName(activity, SplashActivity.class);
        Switch hide = activity.findViewById(R.id.hide_switch);

        // A programmatic setChecked must change neither the preference nor the component state.
        hide.setChecked(true);
        assertFalse(prefs.contains("hide_unhide"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(splash));
        hide.setChecked(false);

        // Marks the switch pressed so the click looks like a real tap.
        hide.setPressed(true);
        hide.performClick();
        assertTrue(prefs.getBoolean("hide_unhide", false));
        // Disabling SplashActivity removes the app's launcher entry.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(splash));
        // A newly opened screen reads the saved flag and shows the switch on.
        assertTrue(checked(openSettings(), R.id.hide_switch));

        hide.performClick();
        assertFalse(prefs.getBoolean("hide_unhide", true));
        // It is re-enabled explicitly, so the state is ENABLED rather than back to DEFAULT.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(splash));
        assertFalse(checked(openSettings(), R.id.hide_switch));
    }

    @Test
    public void shareRateAndUpdateOpenTheStorePage() {
        Activity activity = openSettings();
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App Locker", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", share.getType());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        // Rate and check-for-update are both expected to open the same page.
        for (int button : new int[] {R.id.rate_btn, R.id.check_update_btn}) {
            activity.findViewById(button).performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(STORE, view.getDataString());
        }
    }
}
