package com.telrevio.healthy.gps_new.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * A plain screen shown over the lock screen while the GPS service records.
 */
public class LockScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }
}
