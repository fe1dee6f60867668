package BraleRa.stayhome.socialdistancing;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.whatsapp.ArchivedConversationsActivity;
import com.whatsapp.HomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import X._28a;

/**
 * The start: does the host app's part under Robolectric. Takes preferences as key=value
 * arguments (true/false as a boolean, #RRGGBB or #AARRGGBB as a color, else a string), then
 * opens the home screen and one other screen and prints what Themes made of them.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // JUnitCore hands no arguments to tests, so they travel in a property joined by newlines;
        // a value cannot contain one.
        System.setProperty("start.prefs", String.join("\n", args));
        Result result = JUnitCore.runClasses(Start.class);
        // Failures print their traces, and the exit code is 1 if any test failed.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Writes key=value pairs to the app's default preferences.
     */
    static void putPrefs(String... pairs) {
        SharedPreferences.Editor editor = Prefs.prefs().edit();
        for (String pair : pairs) {
            // Limit 2 keeps any later '=' in the value; a pair without '=' is skipped.
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            // Only exact lowercase true or false become booleans, so "True" stays a string.
            if (kv[1].equals("true") || kv[1].equals("false")) {
                editor.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
            } else if (kv[1].matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) {
                // Six digits get alpha FF, so #3F51B5 is stored as 0xFF3F51B5.
                editor.putInt(kv[0], Color.parseColor(kv[1]));
            } else {
                editor.putString(kv[0], kv[1]);
            }
        }
        // commit writes synchronously, so Themes reads the new values right away.
        editor.commit();
    }

    /**
     * Opens a screen as the host does: its theme before the content, its bars after.
     */
    static <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen);
        Themes.setTheme(controller.get());
        controller.setup();
        Themes.setStatusBar(controller.get());
        return controller.get();
    }

    static String themeName(Activity activity) {
        return activity.getResources().getResourceEntryName(activity.getThemeResId());
    }

    private static void print(Activity activity) {
        System.out.printf("%s: theme %s, status bar #%08X, navigation bar #%08X,"
                        + " heights status %d navigation %d auto %d%n",
                activity.getClass().getSimpleName(), themeName(activity),
                activity.getWindow().getStatusBarColor(), activity.getWindow().getNavigationBarColor(),
                Themes.statusbarHeight(activity), Themes.navigationBarHeight(activity),
                Themes.navigationBarAutoHeight(activity));
    }

    @Test
    public void run() {
        // With no arguments this is one empty entry, which putPrefs skips.
        putPrefs(System.getProperty("start.prefs", "").split("\n"));
        HomeActivity home = open(HomeActivity.class);
        print(home);
        print(open(ArchivedConversationsActivity.class));
        // Leaves action mode, then enters it, printing mNav each time.
        for (boolean actionMode : new boolean[] {false, true}) {
            Themes.onActionModeChange(new _28a(home), actionMode);
            System.out.println("onActionModeChange(" + actionMode + "): mNav "
                    + (home.mNav.getVisibility() == View.VISIBLE ? "visible" : "gone"));
        }
    }
}
