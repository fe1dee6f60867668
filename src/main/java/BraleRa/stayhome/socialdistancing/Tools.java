package BraleRa.stayhome.socialdistancing;

import android.content.Context;
import android.view.ViewConfiguration;

public class Tools {

    /**
     * Null until init runs; intStyle and hasNavBar both read it.
     */
    static Context context;

    /**
     * The host app hands over its application context once at start.
     */
    public static void init(Context appContext) {
        context = appContext;
    }

    public static int intStyle(String name) {
        // Gives 0 when the package has no style of that name.
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    /**
     * The boolean key that enables the color picked under key.
     */
    public static String CHECK(String key) {
        // For example, key_statusbar_picker becomes key_statusbar_picker_check.
        return key + "_check";
    }

    /**
     * The boolean key saying the color under key is a gradient.
     */
    public static String ISGRADIENT(String key) {
        return key + "_isGradient";
    }

    /**
     * A device without a permanent menu key shows a software navigation bar.
     */
    public static boolean hasNavBar() {
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }
}
