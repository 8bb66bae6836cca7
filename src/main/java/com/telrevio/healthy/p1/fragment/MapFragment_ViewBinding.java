/*
 * Binds the views of a MapFragment layout to the fragment's fields with ButterKnife, and releases
 * them again. The constructor looks up each view id in the given root view and assigns it, cast to
 * the expected widget type, to the matching field of the target. unbind then nulls those same
 * fields. Each binding is used once: after unbind the target reference is gone, so a second unbind
 * throws.
 */
package com.telrevio.healthy.p1.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telrevio.healthy.R;
import com.telrevio.healthy.p1.view.MyScrollView;
import com.telrevio.healthy.p1.view.MyTextView;
import com.telrevio.healthy.p1.view.WithUnitText;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings are already cleared.
   */
  private MapFragment target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws if source lacks the id or the
   * view is of another type, and the quoted field name goes into that error message.
   */
  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mTimeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'mTimeTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.map_time, "field 'mTime'", MyTextView.class);
    target.mCalTitle = Utils.findRequiredViewAsType(source, R.id.cal_title, "field 'mCalTitle'", TextView.class);
    target.mCalTv = Utils.findRequiredViewAsType(source, R.id.cal_tv, "field 'mCalTv'", WithUnitText.class);
    target.mPaceTitle = Utils.findRequiredViewAsType(source, R.id.pace_title, "field 'mPaceTitle'", TextView.class);
    target.mPaceTv = Utils.findRequiredViewAsType(source, R.id.pace_tv, "field 'mPaceTv'", WithUnitText.class);
    target.mHeartRateTitle = Utils.findRequiredViewAsType(source, R.id.heart_rate_title, "field 'mHeartRateTitle'", TextView.class);
    target.mHeartRateTv = Utils.findRequiredViewAsType(source, R.id.heart_rate_tv, "field 'mHeartRateTv'", WithUnitText.class);
    target.mTotalStepsTitle = Utils.findRequiredViewAsType(source, R.id.total_steps_title, "field 'mTotalStepsTitle'", TextView.class);
    target.mTotalStepsTv = Utils.findRequiredViewAsType(source, R.id.total_steps_tv, "field 'mTotalStepsTv'", WithUnitText.class);
    target.mSpeedTitle = Utils.findRequiredViewAsType(source, R.id.speed_title, "field 'mSpeedTitle'", TextView.class);
    target.mSpeedTv = Utils.findRequiredViewAsType(source, R.id.speed_tv, "field 'mSpeedTv'", WithUnitText.class);
    target.mStrideTitle = Utils.findRequiredViewAsType(source, R.id.stride_title, "field 'mStrideTitle'", TextView.class);
    target.mStrideTv = Utils.findRequiredViewAsType(source, R.id.stride_tv, "field 'mStrideTv'", WithUnitText.class);
    target.mRateTitle = Utils.findRequiredViewAsType(source, R.id.rate_title, "field 'mRateTitle'", TextView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'mRateTv'", WithUnitText.class);
    target.mTotalScl = Utils.findRequiredViewAsType(source, R.id.total_scl, "field 'mTotalScl'", MyScrollView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistanceTv'", WithUnitText.class);
  }

  /**
   * Because of CallSuper, a subclass override must call this. Clearing target before the fields
   * makes a repeated call fail fast instead of nulling the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree, so those views can be
    // collected once nothing else holds them.
    target.mMapView = null;
    target.mDateTv = null;
    target.mTimeTitle = null;
    target.mTime = null;
    target.mCalTitle = null;
    target.mCalTv = null;
    target.mPaceTitle = null;
    target.mPaceTv = null;
    target.mHeartRateTitle = null;
    target.mHeartRateTv = null;
    target.mTotalStepsTitle = null;
    target.mTotalStepsTv = null;
    target.mSpeedTitle = null;
    target.mSpeedTv = null;
    target.mStrideTitle = null;
    target.mStrideTv = null;
    target.mRateTitle = null;
    target.mRateTv = null;
    target.mTotalScl = null;
    target.mDistanceTv = null;
  }
}
