package com.telrevio.healthy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrevio.healthy.activity.WeekRepeat_activity;
import com.telrevio.healthy.club.activity.MyClubAndRankingActivity;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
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

    /** The picker answers with code 20; its "week" text is kept where the picker restores from. */
    public void openRepeat(View view) {
        startActivityForResult(new Intent(this, WeekRepeat_activity.class), 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 20) V3_userConfig.getInstance(this).setStrWeekrepeat(data.getStringExtra("week"));
    }
}
