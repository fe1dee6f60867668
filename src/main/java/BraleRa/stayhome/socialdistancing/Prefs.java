/*
 * Each getter reads the default SharedPreferences of the context Tools.init stored, so Tools.init
 * must run first; a missing key returns def, and Start writes test values through the same
 * prefs().
 */
package BraleRa.stayhome.socialdistancing;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences, where the host app's settings screens write them.
 */
public class Prefs {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(Tools.context);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }
}
