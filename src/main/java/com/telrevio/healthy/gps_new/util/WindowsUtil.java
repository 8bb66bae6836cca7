package com.telrevio.healthy.gps_new.util;

import android.view.Window;
import android.view.WindowManager;

public class WindowsUtil {

    /**
     * Immersive status bar: the window's content is laid out under a translucent status bar.
     */
    public static void setTopWindows(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
