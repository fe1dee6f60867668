/*
 * Turns the stored key_application_theme index and related preferences into Android styles,
 * colors, bar sizes and system-bar settings for activities. Every method is static and reads its
 * preferences through Prefs on each call, so nothing is cached and a changed preference applies on
 * the next call. setTheme picks a style family from the activity's class. setStatusBar and
 * transparentStatusBar paint the system bars through setStatusBarView or direct window calls. The
 * height helpers return padding only while the Tools.ISGRADIENT("DeGoColorpriamy") flag is set,
 * and onActionModeChange switches the home screen between that layout and plain setWarnaPrimer bar
 * colors.
 */
package BraleRa.stayhome.socialdistancing;

import X._28a;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.whatsapp.ArchivedConversationsActivity;
import com.whatsapp.ContactPicker;
import com.whatsapp.HiddenConversationsActivity;
import com.whatsapp.HomeActivity;
import com.whatsapp.PhoneContactsSelector;
import com.whatsapp.TextStatusComposerActivity;

import id.nusantara.value.Tabs;

public class Themes {

    /**
     * These are mutable shared fields, not constants; setStatusBarAlpha reads them at call time,
     * so a reassignment changes the alpha of every status bar painted afterwards.
     */
    public static int DEF_STATUSTRANS = 0;
    public static int DEF_STATUSDARK = 40;

    private static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public static int windowBackground() {
        // The index is stored as a string and defaults to "0". A non-numeric value makes parseInt
        // throw NumberFormatException, which this method does not catch.
        int i = Integer.parseInt(Prefs.getString("key_application_theme", "0"));

        if (i == 0) {
            return Colors.windowLightBg;
        } else if (i == 1) {
            return Colors.windowDarkBg;
        } else if (i == 2) {
            return Color.TRANSPARENT;
        } else if (i == 3) {
            // Index 3 takes its color from key_custom_theme, the same value setAppTheme and the
            // other style setters paint onto the window background.
            return customBackground();
        } else {
            return i;
        }
    }

    public static int customBackground() {
        return Prefs.getInt("key_custom_theme", Colors.warnaNightBackground);
    }

    /**
     * Only index 0 gives the light card color; indexes 1, 2, 3 and any other value all give
     * cardBgDark.
     */
    public static int dialogBackground() {
        int i = Integer.parseInt(Prefs.getString("key_application_theme", "0"));

        if (i == 0) {
            return Colors.cardBgLight;
        } else return Colors.cardBgDark;
    }

    public static void setAppTheme(Activity activity) {
        try {
            // Here a bad index string is caught and printed, so the activity keeps its manifest
            // theme. An index outside 0 to 3 sets no style at all.
            int i = Integer.parseInt(Prefs.getString("key_application_theme", "0"));

            if (i == 0) {
                activity.setTheme(Tools.intStyle("Theme.App"));
            } else if (i == 1) {
                activity.setTheme(Tools.intStyle("Theme.App.Dark"));
            } else if (i == 2) {
                activity.setTheme(Tools.intStyle("Theme.App.Trans"));
            } else if (i == 3) {
                // Index 3 reuses the dark style and then replaces the window background with the
                // custom color. The drawable is set after setTheme, so the style's own window
                // background does not override it.
                activity.setTheme(Tools.intStyle("Theme.App.Dark"));
                activity.getWindow().setBackgroundDrawable(new ColorDrawable(customBackground()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setChatTheme(Activity activity) {
        try {
            int i = Integer.parseInt(Prefs.getString("key_application_theme", "0"));

            if (i == 0) {
                // The branches follow setAppTheme with the CondensedActionBar style family,
                // including the dark style plus custom background for index 3.
                activity.setTheme(Tools.intStyle("Theme.App.CondensedActionBar"));
            } else if (i == 1) {
                activity.setTheme(Tools.intStyle("Theme.App.CondensedActionBar.Dark"));
            } else if (i == 2) {
                activity.setTheme(Tools.intStyle("Theme.App.CondensedActionBar.Trans"));
            } else if (i == 3) {
                activity.setTheme(Tools.intStyle("Theme.App.CondensedActionBar.Dark"));
                activity.getWindow().setBackgroundDrawable(new ColorDrawable(customBackground()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setHomeTheme(Activity activity) {
        try {
            int i = Integer.parseInt(Prefs.getString("key_application_theme", "0"));

            if (i == 0) {
                // The index-to-style mapping is the same as setAppTheme, but with the
                // Theme.App.Home family.
                activity.setTheme(Tools.intStyle("Theme.App.Home"));
            } else if (i == 1) {
                activity.setTheme(Tools.intStyle("Theme.App.Home.Dark"));
            } else if (i == 2) {
                activity.setTheme(Tools.intStyle("Theme.App.Home.Trans"));
            } else if (i == 3) {
                activity.setTheme(Tools.intStyle("Theme.App.Home.Dark"));
                activity.getWindow().setBackgroundDrawable(new ColorDrawable(customBackground()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setPrefTheme(Activity activity) {
        try {
            int i = Integer.parseInt(Prefs.getString("key_application_theme", "0"));

            if (i == 0) {
                // The index-to-style mapping is the same as setAppTheme, but with the Theme.Prefs
                // family.
                activity.setTheme(Tools.intStyle("Theme.Prefs"));
            } else if (i == 1) {
                activity.setTheme(Tools.intStyle("Theme.Prefs.Dark"));
            } else if (i == 2) {
                activity.setTheme(Tools.intStyle("Theme.Prefs.Trans"));
            } else if (i == 3) {
                activity.setTheme(Tools.intStyle("Theme.Prefs.Dark"));
                activity.getWindow().setBackgroundDrawable(new ColorDrawable(customBackground()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTheme(Activity activity) {
        // Archived and hidden conversation screens get the plain app style. Home, contact pickers
        // and the text status composer get the Home style. Any other activity is left unchanged.
        if(activity instanceof ArchivedConversationsActivity
                || activity instanceof HiddenConversationsActivity) {
            setAppTheme(activity);
        } else if(activity instanceof HomeActivity
                || activity instanceof PhoneContactsSelector
                || activity instanceof ContactPicker
                || activity instanceof TextStatusComposerActivity) {
            setHomeTheme(activity);
        }
    }

    public static int defaultTextColor() {
        int i = Integer.parseInt(Prefs.getString("key_application_theme", "0"));

        // Index 0 gives warnaTitle; every other value, including out-of-range ones, gives
        // warnaPutih.
        if (i != 0) {
            return Colors.warnaPutih;
        } else return Colors.warnaTitle;
    }

    public static int storiNameColor() {
        int i = Integer.parseInt(Prefs.getString("key_application_theme", "0"));

        // A color saved under key_stories_name always wins. Only the fallback depends on the
        // theme: warnaPutih for non-zero indexes and warnaHitam for index 0.
        if (i != 0) {
            return Prefs.getInt("key_stories_name", Colors.warnaPutih);
        } else return Prefs.getInt("key_stories_name", Colors.warnaHitam);
    }

    public static int setStatusBarAlpha() {
        // The preference defaults to true, so without a saved value the alpha is DEF_STATUSDARK
        // (40). With it off the alpha is DEF_STATUSTRANS (0). The result feeds Colors.alphaColor
        // in setStatusBar.
        if (Prefs.getBoolean("key_translucent_statusbar", true)) {
            return DEF_STATUSDARK;
        } else {
            return DEF_STATUSTRANS;
        }
    }

    public static int statusBarColor() {
        // A separate boolean, stored under the key Tools.CHECK derives from the picker key,
        // decides whether the picked color is used. Otherwise setWarnaPrimer is returned, which is
        // also the fallback when nothing was picked.
        if (Prefs.getBoolean(Tools.CHECK("key_statusbar_picker"), false)) {
            return Prefs.getInt("key_statusbar_picker", Colors.setWarnaPrimer());
        } else return Colors.setWarnaPrimer();
    }

    public static int navigationBarColor() {
        if (Prefs.getBoolean(Tools.CHECK("key_navigationbar_picker"), false)) {
            return Prefs.getInt("key_navigationbar_picker", Colors.setWarnaPrimer());
        } else return Colors.setWarnaPrimer();
    }

    public static void hideWallpaper(View v) {
        if (Prefs.getBoolean("key_wallpaper_view", false)) {
            // GONE removes the view from layout entirely, while hideBackground below only clears
            // its fill. Both are gated by the same key_wallpaper_view flag.
            v.setVisibility(View.GONE);
        }
    }

    public static void hideBackground(View v) {
        if (Prefs.getBoolean("key_wallpaper_view", false)) {
            v.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public static int statusbarHeight(Activity activity) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimen, so result then stays 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        // The size is looked up first but is returned only while the gradient flag is set;
        // otherwise callers get 0 padding.
        if (Prefs.getBoolean(Tools.ISGRADIENT("DeGoColorpriamy"), false)) {
            return result;
        } else {
            return 0;
        }
    }

    public static int navigationBarHeight(Activity activity) {
        if (Prefs.getBoolean(Tools.ISGRADIENT("DeGoColorpriamy"), false)) {
            // Both the gradient flag and key_navigation_padding (default true) must hold. Turning
            // either off yields 0.
            if(Prefs.getBoolean("key_navigation_padding", true)) {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    return resources.getDimensionPixelSize(resourceId);
                }
            }
        }
        return 0;
    }

    public static int navigationBarAutoHeight(Activity activity) {
        // Unlike navigationBarHeight, this ignores key_navigation_padding and instead needs
        // Tools.hasNavBar() to be true.
        if (Tools.hasNavBar()) {
            if (Prefs.getBoolean(Tools.ISGRADIENT("DeGoColorpriamy"), false)) {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    return resources.getDimensionPixelSize(resourceId);
                }
            }
        }
        return 0;
    }

    public static void transparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These flags let content draw beneath the status bar while keeping insets stable. The
            // status bar is made transparent, but the navigation bar still gets its configured
            // color.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().setNavigationBarColor(navigationBarColor());
        }
    }

    public static void setStatusBar(Activity activity) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(activity instanceof HomeActivity) {
                if (Prefs.getBoolean(Tools.ISGRADIENT("DeGoColorpriamy"), false)) {
                    // Both bars are first made transparent through setStatusBarView. The next call
                    // then replaces the whole visibility mask, so any light-bar flags set there
                    // are dropped.
                    setStatusBarView(activity, Color.TRANSPARENT, Color.TRANSPARENT);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    Window window = activity.getWindow();
                    // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars;
                    // onActionModeChange clears it again when leaving this layout.
                    window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    // The navigation bar matches the bottom tabs only when they use cardBgLight
                    // exactly; any other tab color leaves it transparent.
                    if(Tabs.setBottomTabColor() == Colors.cardBgLight) {
                        window.setNavigationBarColor(Colors.cardBgLight);
                    } else {
                        window.setNavigationBarColor(Color.TRANSPARENT);
                    }
                } else {
                    // Home without the gradient flag takes the same path as every other activity,
                    // a status color with preference alpha and the configured navigation color.
                    setStatusBarView(activity, Colors.alphaColor(statusBarColor(), setStatusBarAlpha()), navigationBarColor());
                }
            } else {
                setStatusBarView(activity, Colors.alphaColor(statusBarColor(), setStatusBarAlpha()), navigationBarColor());
            }
        }
    }

    public static void setStatusBarView(Activity activity, int statusColor, int navColor) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // Drawing the bar backgrounds while clearing translucent status is what lets
                // setStatusBarColor and setNavigationBarColor take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(statusColor);
                window.setNavigationBarColor(navColor);
                // This call replaces the whole visibility mask with only the light-status flag.
                // That is why the navigation check below ORs onto the current mask instead of
                // overwriting it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Colors.isDarken(statusColor)) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                // Light navigation icons need API 26. For a dark status color the first call is
                // skipped, so the flag is ORed onto whatever mask the window already had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Colors.isDarken(navColor)) {
                    window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onActionModeChange(_28a contex, boolean is_action_mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only a HomeActivity with the gradient flag set is affected; every other activity
            // returns without changes.
            Activity activity = contex.A0F();
            if (activity instanceof HomeActivity) {
                Window window = activity.getWindow();
                if (Prefs.getBoolean(Tools.ISGRADIENT("DeGoColorpriamy"), false)) {
                    if (is_action_mode) {
                        // When is_action_mode is true, the full setStatusBar path is reapplied and
                        // mNav is shown.
                        Themes.setStatusBar(activity);
                        ((HomeActivity) activity).mNav.setVisibility(View.VISIBLE);
                    } else {
                        // When is_action_mode is false, the no-limits layout is undone, both bars
                        // get the solid setWarnaPrimer color, and mNav is hidden.
                        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        window.setStatusBarColor(Colors.setWarnaPrimer());
                        window.setNavigationBarColor(Colors.setWarnaPrimer());
                        ((HomeActivity) activity).mNav.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
