/*
 * Shows the host activity's session as elapsed time and kilometres in one centred TextView. Start,
 * end and type come from the ActivityFragmentCallBack that the activity must implement; distance
 * comes from the sport-data query for that range and type.
 */
package com.telrevio.healthy.p1.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_sport_data_biz;
import com.telrevio.healthy.p1.model.DataFragmentBean;

/**
 * The data page: the session's time and distance.
 */
public class DataFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityFragmentCallBack callBack = (ActivityFragmentCallBack) getActivity();
        long start = callBack.getStartTime(), end = callBack.getEndTime();
        // The sport data gives the distance in metres.
        DataFragmentBean bean = new DataFragmentBean(end - start,
                new V3_sport_data_biz().query_distance(start, end, callBack.getType()) / 1000);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // formatElapsedTime reads its argument as seconds, so 3725 shows as 1:02:05.
        view.setText(getString(R.string.run_data, DateUtils.formatElapsedTime((long) bean.time_s), bean.totlaKm));
        return view;
    }

    /**
     * The session the pages show, from the activity that holds them.
     */
    public interface ActivityFragmentCallBack {
        /**
         * ChartFragment and HeartFragment also cast their activity to this interface, so all three
         * pages read the same session.
         */
        long getStartTime();

        long getEndTime();

        int getType();
    }
}
