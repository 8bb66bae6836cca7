/*
 * Application that stores itself in a static field and starts LitePal in onCreate. getContext()
 * and showToast() work only after that has run.
 */
package com.telrevio.healthy.common;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import org.litepal.LitePal;

public class ZeronerApplication extends Application {

    /**
     * Holds the application context for the life of the process.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
