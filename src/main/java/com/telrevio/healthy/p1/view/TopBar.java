/*
 * The constructor builds one equal-width TextView tab per entry of the run_tabs string array, and
 * each tab's click handler keeps its own index. A click recolours every child through select and
 * then notifies the listener if one is set. The first select(0) notifies no one.
 */
package com.telrevio.healthy.p1.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * The run details tabs (map, heart, data, chart). A tap marks the tab selected (white text) and
 * tells the listener its index; the first tab starts selected.
 */
public class TopBar extends LinearLayout {

    private OnTabSelectedListener mListener;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = getResources().getStringArray(R.array.run_tabs);
        // 10 dp in pixels, so 30 px at density 3.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(names[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    // The selection is updated even when no listener is set, and tapping the tab
                    // that is already selected still notifies.
                    if (mListener != null) mListener.onTabSelected(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    /**
     * Expects every child to be a TextView, since each one is cast here.
     */
    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == index ? Color.WHITE : 0x80FFFFFF);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }
}
