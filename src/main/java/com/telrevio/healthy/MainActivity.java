package com.telrevio.healthy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telrevio.healthy.club.activity.MyClubAndRankingActivity;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.p1.SportDetailsActivity;

/**
 * The launcher: one button each for the screens nothing else starts (the layout's onClick names
 * the methods below).
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void openSport(View view) {
        UI.startActivity(this, SportDetailsActivity.class);
    }

    public void openClub(View view) {
        UI.startActivity(this, MyClubAndRankingActivity.class);
    }

    public void openRepeat(View view) {
        UI.startRepeatSetting(this);
    }
}
