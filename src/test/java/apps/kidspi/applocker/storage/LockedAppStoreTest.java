/*
 * Pins down LockedAppStore's list behaviour. An empty store returns null rather than an empty
 * list, adding keeps duplicates in insertion order, and each removal drops just one matching
 * entry.
 */
package apps.kidspi.applocker.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LockedAppStoreTest {

    @Test
    public void duplicatesAreKeptAndRemovedOneAtATime() {
        Context context = RuntimeEnvironment.getApplication();
        LockedAppStore store = new LockedAppStore();
        assertNull(store.getLockedApps(context));

        store.addLockedApp(context, "a");
        store.addLockedApp(context, "a");
        store.addLockedApp(context, "b");
        assertEquals(Arrays.asList("a", "a", "b"), store.getLockedApps(context));
        store.removeLockedApp(context, "a");
        assertEquals(Arrays.asList("a", "b"), store.getLockedApps(context));
        // The second removal takes the remaining duplicate, leaving only b.
        store.removeLockedApp(context, "a");
        assertEquals(Arrays.asList("b"), store.getLockedApps(context));
    }
}
