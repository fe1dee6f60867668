package BraleRa.stayhome.socialdistancing;

import android.graphics.Color;

public class Colors {

    public static int windowLightBg = 0xFFFAFAFA;
    public static int windowDarkBg = 0xFF121212;
    public static int warnaNightBackground = 0xFF0D1B2A;
    public static int cardBgLight = 0xFFFFFFFF;
    public static int cardBgDark = 0xFF1E1E1E;
    public static int warnaPutih = 0xFFFFFFFF;
    public static int warnaHitam = 0xFF000000;
    public static int warnaTitle = 0xFF212121;

    /**
     * The primary color, stored under the key whose gradient flag Themes reads.
     */
    public static int setWarnaPrimer() {
        // Saved colors and the DeGoColorpriamy_isGradient flag depend on this exact key string.
        return Prefs.getInt("DeGoColorpriamy", 0xFF00796B);
    }

    /**
     * Lays black over the color at the given alpha (0 to 255): 0 returns it unchanged.
     */
    public static int alphaColor(int color, int alpha) {
        // Each channel is scaled by 1 - alpha/255 and rounded, with alpha kept. At 40, 0x3F51B5
        // becomes 0x354499; at 255 the result is black.
        float keep = 1f - alpha / 255f;
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) * keep),
                Math.round(Color.green(color) * keep), Math.round(Color.blue(color) * keep));
    }

    /**
     * True when the color's luminance is low enough for white status bar icons. Transparent
     * counts as black.
     */
    public static boolean isDarken(int color) {
        // This is integer luma with weights summing to 1000 and alpha ignored. 0x3F51B5 gives 87
        // (dark) and 0xFFEB3B gives 220 (light).
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 < 128;
    }
}
