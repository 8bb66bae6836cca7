package com.telrevio.healthy.activity.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stands in for the screens of the larger app that UI starts but that are outside this part: each
 * only opens and shows its class name.
 */
public class PlainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getClass().getSimpleName());
        setContentView(title);
    }
}
