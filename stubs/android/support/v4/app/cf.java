/*
 * Stand-in for the support library's share-intent builder: an ACTION_SEND intent of the given
 * type and text, started through Intent.createChooser with the given title.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class cf {
    private final Activity activity;
    private final Intent intent = new Intent(Intent.ACTION_SEND);
    private CharSequence title;

    private cf(Activity activity) {
        this.activity = activity;
    }

    public static cf a(Activity activity) {
        return new cf(activity);
    }

    /** MIME type */
    public cf a(String type) {
        intent.setType(type);
        return this;
    }

    /** Chooser title */
    public cf a(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Text */
    public cf b(String text) {
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    /** Starts the chooser. */
    public void c() {
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
