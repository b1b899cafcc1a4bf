/*
 * Stand-in for the support library's share-intent builder: an ACTION_SEND intent of the given
 * type and text, started through Intent.createChooser with the given title.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class ShareCompat {

    public static class IntentBuilder {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence title;

        private IntentBuilder(Activity activity) {
            this.activity = activity;
        }

        public static IntentBuilder from(Activity activity) {
            return new IntentBuilder(activity);
        }

        public IntentBuilder setType(String type) {
            intent.setType(type);
            return this;
        }

        public IntentBuilder setChooserTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public void startChooser() {
            activity.startActivity(Intent.createChooser(intent, title));
        }
    }
}
