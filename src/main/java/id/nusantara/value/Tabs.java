package id.nusantara.value;

import BraleRa.stayhome.socialdistancing.Themes;

public class Tabs {

    /**
     * The bottom tabs use the theme's card color.
     */
    public static int setBottomTabColor() {
        // Read on each call, so it follows a theme change between cardBgLight and cardBgDark.
        return Themes.dialogBackground();
    }
}
