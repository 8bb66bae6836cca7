/*
 * setChatData swaps in the array and asks for a redraw. onDraw scales each bar against the largest
 * value and draws nothing when all values are zero or less.
 */
package com.telrevio.healthy.p1.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar chart of the day's hourly calories: one bar per value, heights scaled to the largest.
 */
public class SportBarChat extends View {

    private float[] datas = new float[24];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SportBarChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffffffff);
    }

    /**
     * The array is kept, not copied, so later changes to it show on the next redraw.
     */
    public void setChatData(float[] datas) {
        this.datas = datas;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = 0;
        for (float v : datas) max = Math.max(max, v);
        if (max <= 0) return;
        float w = (float) getWidth() / datas.length;
        int h = getHeight();
        for (int i = 0; i < datas.length; i++) {
            // Each bar fills the middle half of its slot: with a width of 240 px and 24 values,
            // each slot is 10 px and its bar spans 2.5 to 7.5.
            canvas.drawRect(i * w + w / 4, h - h * datas[i] / max, (i + 1) * w - w / 4, h, paint);
        }
    }
}
