/*
 * Builds a horizontal bar from three parts: a padded left TextView, a centre column with the title
 * over a hidden subtitle, and a padded action TextView on the right. Each setter forwards to one
 * of these views. setImmersive adds the status bar's height as top padding so the content sits
 * below a bar the window draws under.
 */
package com.telrevio.healthy.activity.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: a left image and text (usually back), the title with a subtitle line under it, and a
 * right action text.
 */
public class TitleBar extends LinearLayout {

    private TextView mLeftText;
    private TextView mTitleText;
    private TextView mSubTitleText;
    private TextView mActionText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp turned into pixels; at density 3.0 that is 36px on every side of the left and
        // action texts.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(pad, pad, pad, pad);
        addView(mLeftText);
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        center.addView(mTitleText);
        // The subtitle line stays hidden: nothing here gives a subtitle text.
        mSubTitleText = new TextView(context);
        mSubTitleText.setVisibility(GONE);
        center.addView(mSubTitleText);
        // Width 0 with weight 1 lets the centre column fill whatever width the two side texts
        // leave.
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mActionText = new TextView(context);
        mActionText.setPadding(pad, pad, pad, pad);
        addView(mActionText);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setLeftImageResource(int resId) {
        // The drawable goes left of the text at its intrinsic size; the zeros clear the top, right
        // and bottom drawables.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setSubTitleColor(int color) {
        mSubTitleText.setTextColor(color);
    }

    public void setActionTextColor(int color) {
        mActionText.setTextColor(color);
    }

    /**
     * Immersive: the window draws under the status bar, so the bar's content moves below it.
     */
    public void setImmersive(boolean immersive) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The whole padding is replaced: top gets the status bar height, for example 72px if the
        // dimen is 72px, or 0 when not immersive or the dimen id is not found. Left, right and
        // bottom always become 0.
        setPadding(0, immersive && id > 0 ? getResources().getDimensionPixelSize(id) : 0, 0, 0);
    }
}
