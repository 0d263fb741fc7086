/*
 * Holds one static helper that hides the status and navigation bars of the window it is given.
 */
package utils;

import android.view.View;
import android.view.Window;

public class Utils {
    /** Immersive sticky full screen: no status or navigation bar. */
    public static void setSystemUiVisibility(Window window) {
        // The flags are 0x2, 0x4 and 0x1000, 4102 together; with the sticky flag, a swipe shows
        // the bars only briefly before they hide again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
