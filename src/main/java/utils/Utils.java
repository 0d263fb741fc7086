package utils;

import android.view.View;
import android.view.Window;

public class Utils {
    /**
     * Immersive sticky full screen: hides the status and navigation bars on the decor view. A
     * swipe shows them for a moment, and they hide again by themselves.
     */
    public static void setSystemUiVisibility(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
