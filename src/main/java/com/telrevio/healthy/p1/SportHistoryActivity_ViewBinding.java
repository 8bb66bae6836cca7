/*
 * Binds eleven views of SportHistoryActivity by id: a gallery and its layout, plus text views for
 * steps, distance, calories and the hour and minute parts of a duration with their units. The
 * one-argument constructor searches the window's decor view, so the activity's content must be set
 * before it runs. unbind nulls the same eleven fields and then refuses to run again.
 */
package com.telrevio.healthy.p1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.p1.view.MyTextView;

public class SportHistoryActivity_ViewBinding implements Unbinder {
  private SportHistoryActivity target;

  @UiThread
  public SportHistoryActivity_ViewBinding(SportHistoryActivity target) {
    // Getting the decor view here requires the activity's window to exist, so this constructor
    // suits use after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportHistoryActivity_ViewBinding(SportHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view is
    // not of the given type, so a layout change breaks binding at once rather than leaving a null
    // field.
    target.galleryLl = Utils.findRequiredViewAsType(source, R.id.gallery_ll, "field 'galleryLl'", RelativeLayout.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
    target.sportHistoryStep = Utils.findRequiredViewAsType(source, R.id.sport_history_step, "field 'sportHistoryStep'", MyTextView.class);
    target.sportUnit = Utils.findRequiredViewAsType(source, R.id.sport_unit, "field 'sportUnit'", TextView.class);
    target.sportHistoryDistance = Utils.findRequiredViewAsType(source, R.id.sport_history_distance, "field 'sportHistoryDistance'", MyTextView.class);
    target.sportHistoryCalories = Utils.findRequiredViewAsType(source, R.id.sport_history_calories, "field 'sportHistoryCalories'", MyTextView.class);
    target.historyTitleCal = Utils.findRequiredViewAsType(source, R.id.history_title_cal, "field 'historyTitleCal'", TextView.class);
    target.sportHistoryHour = Utils.findRequiredViewAsType(source, R.id.sport_history_hour, "field 'sportHistoryHour'", MyTextView.class);
    target.sportHistoryMin = Utils.findRequiredViewAsType(source, R.id.sport_history_min, "field 'sportHistoryMin'", MyTextView.class);
    target.historyHourUnit = Utils.findRequiredViewAsType(source, R.id.history_hour_unit, "field 'historyHourUnit'", TextView.class);
    target.historyMinUnit = Utils.findRequiredViewAsType(source, R.id.history_min_unit, "field 'historyMinUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportHistoryActivity target = this.target;
    // target is cleared before the fields are nulled, so a second call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references after unbind keeps the binding from holding views of a destroyed
    // activity; touching these fields after unbind yields null.
    target.galleryLl = null;
    target.gallery = null;
    target.sportHistoryStep = null;
    target.sportUnit = null;
    target.sportHistoryDistance = null;
    target.sportHistoryCalories = null;
    target.historyTitleCal = null;
    target.sportHistoryHour = null;
    target.sportHistoryMin = null;
    target.historyHourUnit = null;
    target.historyMinUnit = null;
  }
}
