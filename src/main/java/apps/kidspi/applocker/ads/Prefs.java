/*
 * Lazily created singleton over the private pref_settings file that stores long values; getLong
 * returns 0 for a missing key.
 */
package apps.kidspi.applocker.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    private static Prefs instance = null;
    private Context context;

    private Prefs(Context context) {
        this.context = context;
    }

    /**
     * Only the first context passed is kept; contexts given in later calls are ignored.
     */
    public static Prefs getInstance(Context context) {
        if (instance == null)
            instance = new Prefs(context);
        return instance;
    }

    private SharedPreferences.Editor getEditor() {
        return context.getSharedPreferences("pref_settings", Context.MODE_PRIVATE).edit();
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("pref_settings", Context.MODE_PRIVATE);
    }

    public void setLong(String key, long val) {
        // apply updates the in-memory values at once and writes to disk in the background.
        getInstance(context).getEditor().putLong(key, val).apply();
    }

    public long getLong(String key) {
        return getInstance(context).getPrefs().getLong(key, 0);
    }
}
