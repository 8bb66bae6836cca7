/*
 * Draws a line chart of heart-rate samples for the session the host activity describes.
 * onCreateView gets start, end and type from the activity, which must implement
 * DataFragment.ActivityFragmentCallBack. It queries the matching 61 records, keeps those with a
 * positive heart rate and passes them to LineView, which scales them to its own size each time it
 * draws.
 */
package com.telrevio.healthy.p1.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_61_data;
import com.telrevio.healthy.p1.biz.F1_sport_heart_biz;
import com.telrevio.healthy.p1.model.DlineDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart page: the session's heart rate minute by minute, drawn as a line.
 */
public class ChartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the hosting activity does not implement the
        // callback.
        DataFragment.ActivityFragmentCallBack callBack = (DataFragment.ActivityFragmentCallBack) getActivity();
        List<DlineDataBean> points = new ArrayList<>();
        for (TB_61_data data : F1_sport_heart_biz.getInstance().query61(callBack.getStartTime(), callBack.getEndTime(), callBack.getType())) {
            // Zero readings are dropped so they cannot pull the line to the bottom; onDraw takes
            // the first and last kept points as the time range, so the query's order matters.
            if (data.getHeart() > 0) points.add(new DlineDataBean(data.getTime(), data.getHeart()));
        }
        return new LineView(getContext(), points);
    }

    /**
     * Time runs across the view, the value up from 0 to the highest value.
     */
    private static class LineView extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<DlineDataBean> mPoints;

        LineView(Context context, List<DlineDataBean> points) {
            super(context);
            mPoints = points;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
            mPaint.setColor(getResources().getColor(R.color.title_bar_color));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mPoints.isEmpty()) return;
            // span is at least 1, so a single point or points sharing one time never divide by
            // zero; for example, times 100 to 160 give span 60, and a point at 130 lands at half
            // the width.
            long first = mPoints.get(0).time, span = Math.max(1, mPoints.get(mPoints.size() - 1).time - first);
            float max = 0;
            for (DlineDataBean point : mPoints) max = Math.max(max, point.value);
            Path path = new Path();
            for (DlineDataBean point : mPoints) {
                point.realX = (int) ((point.time - first) * getWidth() / span);
                // max is above zero because only positive readings reach the list, so the highest
                // value touches the top edge (y 0) and a value of half max sits at mid-height.
                point.realY = (int) (getHeight() * (1 - point.value / max));
                if (path.isEmpty()) path.moveTo(point.realX, point.realY);
                else path.lineTo(point.realX, point.realY);
            }
            canvas.drawPath(path, mPaint);
        }
    }
}
