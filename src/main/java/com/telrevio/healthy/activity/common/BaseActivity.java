/*
 * Wraps each subclass's layout in a vertical LinearLayout below a TitleBar with white title text,
 * then binds ButterKnife. titleBar only exists after setContentView(int), so setTitleText and
 * setLeftBackTo must be called after it. Only this overload adds the bar; setContentView(View)
 * still goes straight to Activity.
 */
package com.telrevio.healthy.activity.common;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

/**
 * Puts a TitleBar above the screen's layout and binds the screen's views once the layout is set.
 */
public class BaseActivity extends Activity {

    protected TitleBar titleBar;

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        titleBar.setBackgroundResource(R.color.title_bar_color);
        titleBar.setTitleColor(Color.WHITE);
        root.addView(titleBar);
        // Inflating with root as parent attaches the layout under the bar inside the same column.
        getLayoutInflater().inflate(layoutResID, root);
        super.setContentView(root);
        // Binding comes after super.setContentView so the views can be found in the window.
        ButterKnife.bind(this);
    }

    public void setTitleText(int resId) {
        titleBar.setTitle(getString(resId));
    }

    public void setLeftBackTo() {
        titleBar.setLeftImageResource(R.mipmap.back3x);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() simply closes this screen; no result is set.
                finish();
            }
        });
    }

    public V3_userConfig getUserConfig() {
        return V3_userConfig.getInstance(this);
    }
}
