/*
 * Shows the average heart rate of the host activity's session in one centred TextView, using the
 * start, end and type from the activity's ActivityFragmentCallBack.
 */
package com.telrevio.healthy.p1.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.p1.biz.F1_sport_heart_biz;

/**
 * The heart page: the session's average heart rate, "--" when none was measured.
 */
public class HeartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DataFragment.ActivityFragmentCallBack callBack = (DataFragment.ActivityFragmentCallBack) getActivity();
        int bpm = F1_sport_heart_biz.getInstance().getBpmAvg(callBack.getStartTime(), callBack.getEndTime(), callBack.getType());
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // An average of 0 counts as no measurement, so an empty session shows the dash; any other
        // value is turned into text with + "".
        view.setText(getString(R.string.run_heart_avg, bpm == 0 ? "--" : bpm + ""));
        return view;
    }
}
