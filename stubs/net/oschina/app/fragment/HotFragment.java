// Stands in for the OSChina client library's HotFragment (net.oschina.app.fragment), not served by any
// registry here: the "my clubs" tab of club and ranking.
package net.oschina.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HotFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText("My clubs");
        return view;
    }
}
