/*
 * Fragment whose whole view is a single TextView showing the club_ranking string. A new view is
 * built on every onCreateView, with the hosting activity as its context.
 */
package com.telrevio.healthy.club.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;

/**
 * 排行  fragment (the right tab of MyClubAndRankingActivity)
 */
public class ClubRankingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText(R.string.club_ranking);
        return view;
    }
}
