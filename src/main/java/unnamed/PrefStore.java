/*
 * Reads and writes string values in one private SharedPreferences file. Every instance opens that
 * same file, so separate get() calls see the same data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one store of cached values, over SharedPreferences.
 */
public class PrefStore {
    private final SharedPreferences preferences;

    private PrefStore(Context context) {
        // Uses the application context, so the store doesn't keep an activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("rain_photo_frame", Context.MODE_PRIVATE);
    }

    public static PrefStore get(Context context) {
        // Builds a new wrapper each call; all wrappers share the one preferences file.
        return new PrefStore(context);
    }

    /** Returns null when the key is unset. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a getString
        // right after this sees the new value. Passing null removes the key.
        preferences.edit().putString(key, value).apply();
    }
}
