/*
 * Sets its own checkmark drawable and adapts CompoundButton's listener to a local interface that
 * receives the button typed as a plain View.
 */
package com.telrevio.healthy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telrevio.healthy.R;

/**
 * A check box whose listener gets the box as a plain View.
 */
public class AnimateCheckBox extends CheckBox {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View buttonView, boolean isChecked);
    }

    public AnimateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(R.drawable.animate_check);
    }

    /**
     * This overloads rather than overrides the CheckBox method because the parameter type differs;
     * a null listener fails at the first check change, not here.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }
}
