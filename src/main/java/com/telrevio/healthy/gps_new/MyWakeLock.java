/*
 * Holds at most one partial wake lock: acquireWakeLock creates and takes it, and releaseWakeLock
 * releases it and clears the field so a later acquire builds a new one.
 */
package com.telrevio.healthy.gps_new;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake (partial wake lock) while the GPS service records.
 */
public class MyWakeLock {
    private Context context;
    private PowerManager.WakeLock wakeLock;

    public MyWakeLock(Context context) {
        this.context = context;
    }

    public void acquireWakeLock() {
        // Calling acquire again while the lock is held does nothing, so one release undoes any
        // number of acquires.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "healthy:gps");
            wakeLock.acquire();
        }
    }

    public void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
