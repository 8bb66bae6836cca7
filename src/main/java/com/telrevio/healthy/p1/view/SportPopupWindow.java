package com.telrevio.healthy.p1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The calendar panel of the sport day screen, slid in and out by its animations.
 */
public class SportPopupWindow extends LinearLayout {

    public SportPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
