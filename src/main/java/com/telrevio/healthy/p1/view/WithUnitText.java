/*
 * Places two TextViews side by side in LinearLayout's default horizontal orientation, the number
 * at 20 sp and the unit at 12 sp; the setters only replace their text.
 */
package com.telrevio.healthy.p1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number followed by its unit in smaller type.
 */
public class WithUnitText extends LinearLayout {

    private TextView mNumTv;
    private TextView mUnitTv;

    public WithUnitText(Context context) {
        // Passes null attributes to the XML constructor, so both paths build the same children.
        this(context, null);
    }

    public WithUnitText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNumTv = new TextView(context);
        mNumTv.setTextSize(20);
        mUnitTv = new TextView(context);
        mUnitTv.setTextSize(12);
        addView(mNumTv);
        addView(mUnitTv);
    }

    public void setNumTv(String num) {
        mNumTv.setText(num);
    }

    public void setUnitTv(String unit) {
        mUnitTv.setText(unit);
    }
}
