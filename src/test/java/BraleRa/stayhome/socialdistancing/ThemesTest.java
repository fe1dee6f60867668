package BraleRa.stayhome.socialdistancing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.whatsapp.ArchivedConversationsActivity;
import com.whatsapp.ContactPicker;
import com.whatsapp.HiddenConversationsActivity;
import com.whatsapp.HomeActivity;
import com.whatsapp.PhoneContactsSelector;
import com.whatsapp.TextStatusComposerActivity;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowViewConfiguration;

import X._28a;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    /**
     * Through Colors.alphaColor at alpha 40 each channel keeps 1 - 40/255 ≈ 0.843, so 63, 81 and
     * 181 become 53, 68 and 153, which gives PRIMARY_DARKENED.
     */
    private static final int PRIMARY = 0xFF3F51B5;
    // PRIMARY with black laid over it at alpha 40.
    private static final int PRIMARY_DARKENED = 0xFF354499;
    /**
     * The tests compare whole visibility values against this, so any light-bar flag set beside it
     * would fail them.
     */
    private static final int EDGE_TO_EDGE = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    private static final int NO_LIMITS = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

    @Test
    public void setThemeThemesOnlyTheListedScreens() {
        // Value 1 is dark: the two conversation lists get the dark app style and the four other
        // listed screens the dark home style.
        Start.putPrefs("key_application_theme=1");
        assertEquals("Theme.App.Dark", Start.themeName(Start.open(ArchivedConversationsActivity.class)));
        assertEquals("Theme.App.Dark", Start.themeName(Start.open(HiddenConversationsActivity.class)));
        for (Class<? extends Activity> screen : List.of(HomeActivity.class, PhoneContactsSelector.class,
                ContactPicker.class, TextStatusComposerActivity.class)) {
            assertEquals("Theme.App.Home.Dark", Start.themeName(Start.open(screen)));
        }
        // An unlisted Activity keeps a theme from the framework's own package, so setTheme leaves
        // it alone.
        Activity other = Start.open(Activity.class);
        assertEquals("android", other.getResources().getResourcePackageName(other.getThemeResId()));
    }

    @Test
    public void setThemeMethodsPickTheStyleOfThePreference() {
        Map<String, Consumer<Activity>> methods = Map.of("Theme.App", Themes::setAppTheme,
                "Theme.App.CondensedActionBar", Themes::setChatTheme, "Theme.App.Home", Themes::setHomeTheme,
                "Theme.Prefs", Themes::setPrefTheme);
        // Indexed by the key_application_theme value: 0 plain, 1 dark, 2 translucent, and 3
        // custom, which reuses the dark style.
        String[] variants = {"", ".Dark", ".Trans", ".Dark"};
        methods.forEach((style, method) -> {
            Activity activity = null;
            for (int i = 0; i < variants.length; i++) {
                Start.putPrefs("key_application_theme=" + i, "key_custom_theme=#123456");
                activity = Robolectric.buildActivity(Activity.class).get();
                method.accept(activity);
                assertEquals(style + variants[i], Start.themeName(activity));
            }
            // activity is left over from value 3, whose window background must be the
            // key_custom_theme color.
            assertEquals(0xFF123456, ((ColorDrawable) shadowOf(activity.getWindow()).getBackgroundDrawable()).getColor());
            // A value that is not a number falls back to the dark style here, whereas
            // windowBackground throws on the same value below.
            Start.putPrefs("key_application_theme=x");
            method.accept(activity);
            assertEquals(style + ".Dark", Start.themeName(activity));
        });
    }

    @Test
    public void colorQueriesFollowTheTheme() {
        Start.putPrefs("key_application_theme=0");
        assertEquals(Colors.windowLightBg, Themes.windowBackground());
        assertEquals(Colors.cardBgLight, Themes.dialogBackground());
        assertEquals(Colors.warnaTitle, Themes.defaultTextColor());
        assertEquals(Colors.warnaHitam, Themes.storiNameColor());
        Start.putPrefs("key_application_theme=1");
        assertEquals(Colors.windowDarkBg, Themes.windowBackground());
        assertEquals(Colors.cardBgDark, Themes.dialogBackground());
        assertEquals(Colors.warnaPutih, Themes.defaultTextColor());
        assertEquals(Colors.warnaPutih, Themes.storiNameColor());
        // Value 2 gives a transparent window; value 3 takes the window color from key_custom_theme
        // and the story name color from key_stories_name.
        Start.putPrefs("key_application_theme=2");
        assertEquals(Color.TRANSPARENT, Themes.windowBackground());
        Start.putPrefs("key_application_theme=3", "key_custom_theme=#123456", "key_stories_name=#FF0000");
        assertEquals(0xFF123456, Themes.windowBackground());
        assertEquals(Color.RED, Themes.storiNameColor());
        Start.putPrefs("key_application_theme=x");
        assertThrows(NumberFormatException.class, Themes::windowBackground);
    }

    @Test
    public void barColorsTakeThePickedColorOnlyWhenChecked() {
        // The picked colors alone are ignored: without the key + "_check" flag from Tools.CHECK
        // both bars fall back to the primary color.
        Start.putPrefs("DeGoColorpriamy=#3F51B5", "key_statusbar_picker=#FF0000", "key_navigationbar_picker=#00FF00");
        assertEquals(PRIMARY, Themes.statusBarColor());
        assertEquals(PRIMARY, Themes.navigationBarColor());
        Start.putPrefs("key_statusbar_picker_check=true", "key_navigationbar_picker_check=true");
        assertEquals(Color.RED, Themes.statusBarColor());
        assertEquals(Color.GREEN, Themes.navigationBarColor());
    }

    @Test
    public void setStatusBarPaintsPlainScreens() {
        Start.putPrefs("DeGoColorpriamy=#3F51B5");
        Activity activity = Start.open(ContactPicker.class);
        Window window = activity.getWindow();
        // With key_translucent_statusbar unset the status bar gets the darkened primary; PRIMARY's
        // luminance (63·299 + 81·587 + 181·114)/1000 = 87 is below 128, so no light status-bar
        // flag is set.
        assertEquals(PRIMARY_DARKENED, window.getStatusBarColor());
        assertEquals(PRIMARY, window.getNavigationBarColor());
        assertEquals(0, window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Start.putPrefs("key_navigationbar_picker=#00FF00", "key_navigationbar_picker_check=true");
        // Clears the status bar, lays the window edge to edge and reapplies the navigation color,
        // now the checked green.
        Themes.transparentStatusBar(activity);
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertEquals(Color.GREEN, window.getNavigationBarColor());
        assertEquals(EDGE_TO_EDGE, window.getDecorView().getSystemUiVisibility());
        // Yellow's luminance (255·299 + 235·587 + 59·114)/1000 = 220 is light, and with the
        // translucent option off the status bar takes the primary undarkened; the still-checked
        // green bar scores 149, so both light flags are set and nothing else.
        Start.putPrefs("DeGoColorpriamy=#FFEB3B", "key_translucent_statusbar=false");
        window = Start.open(ContactPicker.class).getWindow();
        assertEquals(0xFFFFEB3B, window.getStatusBarColor());
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                window.getDecorView().getSystemUiVisibility());
    }

    @Test
    public void setStatusBarLaysGradientHomeEdgeToEdge() {
        // The gradient flag is the Tools.ISGRADIENT key of the primary color's key; on the home
        // screen it clears the status bar and lets the window draw under both bars.
        Start.putPrefs("DeGoColorpriamy_isGradient=true", "key_application_theme=0");
        Window window = Start.open(HomeActivity.class).getWindow();
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertEquals(Colors.cardBgLight, window.getNavigationBarColor());
        assertEquals(EDGE_TO_EDGE, window.getDecorView().getSystemUiVisibility());
        assertEquals(NO_LIMITS, window.getAttributes().flags & NO_LIMITS);
        // Under the dark theme the navigation bar goes transparent instead of taking the card
        // color.
        Start.putPrefs("key_application_theme=1");
        assertEquals(Color.TRANSPARENT, Start.open(HomeActivity.class).getWindow().getNavigationBarColor());
    }

    @Test
    public void wallpaperOptionHidesViews() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setBackgroundColor(Color.RED);
        Themes.hideWallpaper(view);
        Themes.hideBackground(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
        Start.putPrefs("key_wallpaper_view=true");
        Themes.hideWallpaper(view);
        Themes.hideBackground(view);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void barHeightsNeedTheGradientFlag() {
        Activity activity = Start.open(ContactPicker.class);
        // No permanent menu key means Tools.hasNavBar reports a software bar; without the gradient
        // flag every height is still 0.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        assertEquals(0, Themes.statusbarHeight(activity));
        assertEquals(0, Themes.navigationBarHeight(activity));
        assertEquals(0, Themes.navigationBarAutoHeight(activity));
        // With the flag the status height turns positive, navigationBarHeight stays 0 while
        // key_navigation_padding is false, and the auto height follows the software bar.
        Start.putPrefs("DeGoColorpriamy_isGradient=true", "key_navigation_padding=false");
        assertTrue(Themes.statusbarHeight(activity) > 0);
        assertEquals(0, Themes.navigationBarHeight(activity));
        assertTrue(Themes.navigationBarAutoHeight(activity) > 0);
        Start.putPrefs("key_navigation_padding=true");
        // Padding on but no software bar: the plain height turns positive while the auto height
        // drops to 0.
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        assertTrue(Themes.navigationBarHeight(activity) > 0);
        assertEquals(0, Themes.navigationBarAutoHeight(activity));
    }

    @Test
    public void actionModeTogglesTheGradientHome() {
        // Without the gradient flag an action-mode change keeps mNav visible and the status bar at
        // the darkened primary that setStatusBar gave it.
        Start.putPrefs("DeGoColorpriamy=#3F51B5");
        HomeActivity home = Start.open(HomeActivity.class);
        Window window = home.getWindow();
        Themes.onActionModeChange(new _28a(home), false);
        assertEquals(View.VISIBLE, home.mNav.getVisibility());
        assertEquals(PRIMARY_DARKENED, window.getStatusBarColor());
        Start.putPrefs("DeGoColorpriamy_isGradient=true");
        // On the gradient home, false takes the window out of no-limits layout, gives both bars
        // the plain primary and hides mNav.
        Themes.onActionModeChange(new _28a(home), false);
        assertEquals(0, window.getAttributes().flags & NO_LIMITS);
        assertEquals(PRIMARY, window.getStatusBarColor());
        assertEquals(PRIMARY, window.getNavigationBarColor());
        assertEquals(View.GONE, home.mNav.getVisibility());
        // true brings back the no-limits layout and the transparent status bar and shows mNav
        // again.
        Themes.onActionModeChange(new _28a(home), true);
        assertEquals(NO_LIMITS, window.getAttributes().flags & NO_LIMITS);
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        assertEquals(View.VISIBLE, home.mNav.getVisibility());
    }
}
