/*
 * Wires the views of WeekRepeat_activity to its fields and the OK button to saveWeekRepeat. The
 * constructor looks up each view by id under the given root, failing if one is missing or of the
 * wrong type. It keeps the OK button so that unbind can detach its listener and null every field.
 */
package com.telrevio.healthy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.AnimateCheckBox;

public class WeekRepeat_activity_ViewBinding implements Unbinder {
  private WeekRepeat_activity target;

  private View okBtnView;

  @UiThread
  public WeekRepeat_activity_ViewBinding(WeekRepeat_activity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekRepeat_activity_ViewBinding(final WeekRepeat_activity target, View source) {
    this.target = target;

    View view;
    target.mon = Utils.findRequiredViewAsType(source, R.id.repeat_mon, "field 'mon'", AnimateCheckBox.class);
    target.tue = Utils.findRequiredViewAsType(source, R.id.repeat_tue, "field 'tue'", AnimateCheckBox.class);
    target.wes = Utils.findRequiredViewAsType(source, R.id.repeat_wes, "field 'wes'", AnimateCheckBox.class);
    target.thur = Utils.findRequiredViewAsType(source, R.id.repeat_thir, "field 'thur'", AnimateCheckBox.class);
    target.fir = Utils.findRequiredViewAsType(source, R.id.repeat_fir, "field 'fir'", AnimateCheckBox.class);
    target.sat = Utils.findRequiredViewAsType(source, R.id.repeat_sat, "field 'sat'", AnimateCheckBox.class);
    target.sun = Utils.findRequiredViewAsType(source, R.id.repeat_sun, "field 'sun'", AnimateCheckBox.class);
    // The OK view is fetched once as a plain View, then cast for the field and kept in okBtnView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'btnok' and method 'saveWeekRepeat'");
    target.btnok = Utils.castView(view, R.id.ok_btn, "field 'btnok'", Button.class);
    okBtnView = view;
    // The debouncing listener ignores further clicks for a short moment after one is handled, so a
    // quick double tap does not save and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveWeekRepeat(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekRepeat_activity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mon = null;
    target.tue = null;
    target.wes = null;
    target.thur = null;
    target.fir = null;
    target.sat = null;
    target.sun = null;
    target.btnok = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
