/*
 * Drives the pattern-setup screen shown by SplashActivity by synthesizing touch strokes across the
 * 3x3 pattern view. A first stroke asks for a redraw, and a matching second stroke enables
 * Confirm. Confirm saves the pattern, flags is_password_set, starts HomeActivity and finishes. A
 * mismatch shows a toast, returns to the first step and leaves Confirm disabled, and Retry also
 * returns to the first step.
 */
package apps.kidspi.applocker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apps.kidspi.applocker.HomeActivity;
import apps.kidspi.applocker.R;
import apps.kidspi.applocker.SplashActivity;
import apps.kidspi.applocker.storage.LockedAppStore;

@RunWith(RobolectricTestRunner.class)
public class PasswordSetFragmentTest {
    Activity activity;
    View confirm;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        confirm = activity.findViewById(R.id.confirmButton);
    }

    /** Draws the pattern with one finger, from node to node. */
    void draw(String pattern) {
        View view = activity.findViewById(R.id.lock_9_view);
        // The view is split into three equal columns and three equal rows, and each node sits at
        // the centre of its cell.
        float cellW = view.getWidth() / 3f, cellH = view.getHeight() / 3f;
        long time = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < pattern.length(); i++) {
            // Digits 1 to 9 map to nodes 0 to 8 row by row; for example, '5' gives node 4, which
            // is column 1, row 1, the centre cell.
            int node = pattern.charAt(i) - '1';
            x = (node % 3 + 0.5f) * cellW;
            y = (node / 3 + 0.5f) * cellH;
            // The first point goes down and the rest move, so the stroke is one continuous
            // gesture; every event shares one time stamp.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at the last point ends the stroke and hands the pattern on.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }

    String status() {
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void samePatternTwiceIsSavedOnConfirm() {
        assertEquals("", new LockedAppStore().getPassword(activity));
        draw("1235");
        assertEquals("Re-Draw Pattern", status());
        assertFalse(confirm.isEnabled());
        draw("1235");
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        assertEquals("1235", new LockedAppStore().getPassword(activity));
        assertTrue(activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean("is_password_set", false));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void differentPatternStartsOverWithConfirmDisabled() {
        draw("1235");
        draw("1236");
        // Runs the posted toast so its text can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Both Pattern did not match - Try again", ShadowToast.getTextOfLatestToast());
        assertEquals("Draw Pattern", status());
        assertFalse(confirm.isEnabled());

        // A match enables Confirm; a third, different pattern must disable it again.
        draw("1235");
        draw("1235");
        // A third stroke after a match counts as a new first draw, so Confirm must turn off.
        draw("159");
        assertEquals("Draw Pattern", status());
        assertFalse(confirm.isEnabled());
        // A following, different second stroke must still not enable it.
        draw("7415");
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void retryGoesBackToTheFirstDraw() {
        draw("1235");
        activity.findViewById(R.id.retryButton).performClick();
        assertEquals("Draw Pattern", status());
        draw("7415");
        assertEquals("Re-Draw Pattern", status());
        draw("7415");
        assertTrue(confirm.isEnabled());
    }
}
