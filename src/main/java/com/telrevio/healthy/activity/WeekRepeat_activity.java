/*
 * Lets the user pick the weekdays a setting repeats on and returns the choice to the calling
 * screen. onCreate inflates the layout, makes this activity the listener of all seven day
 * checkboxes, then checks the days named in the repeat text stored in the user config. Each check
 * change updates weekMask one bit at a time. The OK button turns the checked boxes into a display
 * string and sends it, with the mask, back through setResult before finishing.
 */
package com.telrevio.healthy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.AnimateCheckBox;

public class WeekRepeat_activity extends BaseActivity implements AnimateCheckBox.OnCheckedChangeListener {

    @BindView(R.id.repeat_mon)
    AnimateCheckBox mon;

    @BindView(R.id.repeat_tue)
    AnimateCheckBox tue;

    @BindView(R.id.repeat_wes)
    AnimateCheckBox wes;

    @BindView(R.id.repeat_thir)
    AnimateCheckBox thur;

    @BindView(R.id.repeat_fir)
    AnimateCheckBox fir;

    @BindView(R.id.repeat_sat)
    AnimateCheckBox sat;

    @BindView(R.id.repeat_sun)
    AnimateCheckBox sun;
    @BindView(R.id.ok_btn)
    Button btnok;

    /**
     * Bit layout: Monday is 0x40 down to Saturday 0x02, and Sunday is 0x01. The top bit 0x80
     * starts set and no listener branch clears it, so with no day checked the mask is 0x80. Monday
     * plus Sunday give 0xC1, which, being a signed byte, logs as -63.
     */
    private byte weekMask = (byte) 0x80; //传递天数的掩码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置基本视图
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_repeat);
        // 设置标题名称
        setTitleText(R.string.activity_weekrepeat_title);
        // 设置返回按钮
        setLeftBackTo();
        // 初始化其他控件
        initView();
        //初始化数据
        initData();

    }

    private void initData() {
        // The stored text is matched by substring against the localized day labels, so it must use
        // the wording saveWeekRepeat writes; a null or empty value leaves every box unchecked.
        String repeat = getUserConfig().getStrWeekrepeat();
        if (!TextUtils.isEmpty(repeat)) {
            if (repeat.contains(getString(R.string.activity_weekrepeat_sun)))
                sun.setChecked(true);
            if (repeat.contains(getString(R.string.activity_weekrepeat_mon)))
                mon.setChecked(true);
            if (repeat.contains(getString(R.string.activity_weekrepeat_tue)))
                tue.setChecked(true);
            if (repeat.contains(getString(R.string.activity_weekrepeat_wes)))
                wes.setChecked(true);
            if (repeat.contains(getString(R.string.activity_weekrepeat_thir)))
                thur.setChecked(true);
            if (repeat.contains(getString(R.string.activity_weekrepeat_fir)))
                fir.setChecked(true);
            // The working-day label stands for Monday to Friday, because saveWeekRepeat writes it
            // in place of those five names.
            if (repeat.contains(getString(R.string.activity_weekrepeat_working_day))) {
                mon.setChecked(true);
                tue.setChecked(true);
                wes.setChecked(true);
                thur.setChecked(true);
                fir.setChecked(true);
            }
            if (repeat.contains(getString(R.string.activity_weekrepeat_sat)))
                sat.setChecked(true);
        }
    }

    private void initView() {
        mon.setOnCheckedChangeListener(this);
        tue.setOnCheckedChangeListener(this);
        wes.setOnCheckedChangeListener(this);
        thur.setOnCheckedChangeListener(this);
        fir.setOnCheckedChangeListener(this);
        sat.setOnCheckedChangeListener(this);
        sun.setOnCheckedChangeListener(this);
    }

    /**
     * 保存所选的重复日期，并把文字和掩码作为结果返回
     */
    @OnClick(R.id.ok_btn)
    public void saveWeekRepeat(View view) {
        Intent intent = new Intent();

        // dayCount counts only Monday to Friday and decides whether those five collapse into the
        // working-day label; weekday names wait in weekStrSb until that is known.
        int dayCount = 0;
        StringBuilder weekStrSb = new StringBuilder();
        StringBuilder repeatStrSb = new StringBuilder();

        // Sunday goes straight into the result, so when it is checked it comes before any weekday
        // name.
        if (sun.isChecked())
            repeatStrSb.append(getString(R.string.activity_weekrepeat_sun)).append(" ");


        if (mon.isChecked()) {
            weekStrSb.append(getString(R.string.activity_weekrepeat_mon)).append(" ");
            dayCount++;
        }
        if (tue.isChecked()) {
            weekStrSb.append(getString(R.string.activity_weekrepeat_tue)).append(" ");
            dayCount++;
        }
        if (wes.isChecked()) {
            weekStrSb.append(getString(R.string.activity_weekrepeat_wes)).append(" ");
            dayCount++;
        }
        if (thur.isChecked()) {
            weekStrSb.append(getString(R.string.activity_weekrepeat_thir)).append(" ");
            dayCount++;
        }
        if (fir.isChecked()) {
            weekStrSb.append(getString(R.string.activity_weekrepeat_fir)).append(" ");
            dayCount++;
        }


        // All five weekdays checked: their names are swapped for the single working-day label,
        // kept apart from repeatStrSb so it can be moved to the front below.
        if (dayCount == 5) {
            weekStrSb.delete(0, weekStrSb.length());
            weekStrSb.append(getString(R.string.activity_weekrepeat_working_day)).append(" ");
        } else {
            repeatStrSb.append(weekStrSb);
        }

        if (sat.isChecked())
            repeatStrSb.append(getString(R.string.activity_weekrepeat_sat)).append(" ");

        // weekStrSb 里面有五个工作日说明用户选择了全选，此时是工作日，需要把设定的置于开头位置
        if (dayCount == 5) {
            // Trace with every day checked: repeatStrSb holds Sunday then Saturday, so the result
            // is the working-day label, Sunday, Saturday. Otherwise, Sunday, Monday and Saturday
            // give those three names in that order. Each name keeps a trailing space, and no day
            // checked gives an empty string.
            repeatStrSb = weekStrSb.append(repeatStrSb);
        }


        intent.putExtra("week", repeatStrSb.toString());

        // The mask comes from the listener updates, not from the isChecked calls above, so it
        // matches the boxes only if every state change reached onCheckedChanged.
        intent.putExtra("weekByte", weekMask);
        LogUtil.i("bt=" + weekMask);
        // The caller reads this result under code 20 with the extras "week" and "weekByte".
        setResult(20, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(View buttonView, boolean isChecked) {
        // Each box sets or clears only its own bit, chosen by view id; each clear constant is the
        // complement of its set value within the byte, e.g. Monday sets 0x40 and clears with 0xbf.
        if (isChecked) {
            if (buttonView.getId() == R.id.repeat_sun) {
                weekMask |= 0x01;
            }
            if (buttonView.getId() == R.id.repeat_mon) {
                weekMask |= 0x40;
            }
            if (buttonView.getId() == R.id.repeat_tue) {
                weekMask |= 0x20;
            }
            if (buttonView.getId() == R.id.repeat_wes) {
                weekMask |= 0x10;
            }
            if (buttonView.getId() == R.id.repeat_thir) {
                weekMask |= 0x08;
            }
            if (buttonView.getId() == R.id.repeat_fir) {
                weekMask |= 0x04;
            }
            if (buttonView.getId() == R.id.repeat_sat) {
                weekMask |= 0x02;
            }
        } else {
            // The compound & widens the byte with sign extension and casts back, so the 0x80 bit
            // survives every clear, e.g. 0xC1 &= 0xbf gives 0x81.
            if (buttonView.getId() == R.id.repeat_sun) {
                weekMask &= 0xfe;
            }
            if (buttonView.getId() == R.id.repeat_mon) {
                weekMask &= 0xbf;
            }
            if (buttonView.getId() == R.id.repeat_tue) {
                weekMask &= 0xdf;
            }
            if (buttonView.getId() == R.id.repeat_wes) {
                weekMask &= 0xef;
            }
            if (buttonView.getId() == R.id.repeat_thir) {
                weekMask &= 0xf7;
            }
            if (buttonView.getId() == R.id.repeat_fir) {
                weekMask &= 0xfb;
            }
            if (buttonView.getId() == R.id.repeat_sat) {
                weekMask &= 0xfd;
            }
        }
    }
}
