// Stand-in for the host app's home screen part that hands out its screen's Activity.
package X;

import android.app.Activity;

public class _28a {

    private final Activity activity;

    public _28a(Activity activity) {
        this.activity = activity;
    }

    public Activity A0F() {
        return activity;
    }
}
