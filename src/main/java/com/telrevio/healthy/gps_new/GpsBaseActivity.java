package com.telrevio.healthy.gps_new;

import com.telrevio.healthy.activity.common.BaseActivity;

/**
 * BaseActivity whose title bar can take a background colour.
 */
public class GpsBaseActivity extends BaseActivity {

    public void setTitleBackground(int colorId) {
        titleBar.setBackgroundResource(colorId);
    }
}
