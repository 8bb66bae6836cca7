/*
 * Thin wrappers over android.util.Log; i and the one-argument e use the fixed tag healthy, and the
 * others take the caller's tag.
 */
package com.telrevio.healthy.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "healthy";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
