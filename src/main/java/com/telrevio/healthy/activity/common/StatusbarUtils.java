/*
 * Static helpers for drawing under the status bar and for measuring it; they keep no state.
 */
package com.telrevio.healthy.activity.common;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusbarUtils {

    /**
     * Lays the window out under a transparent status bar (translucent before Lollipop).
     */
    public static void hideStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // On Lollipop and later, the layout flags let content reach under the bar.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what makes setStatusBarColor take effect, and the
        // colour is made fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The system's status bar height in pixels.
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // The height is read from the framework's own "status_bar_height" dimen, so it does not
        // depend on any activity or window.
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
