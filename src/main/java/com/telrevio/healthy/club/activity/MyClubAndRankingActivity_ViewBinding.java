/*
 * Connects the activity's layout views to its annotated fields and routes clicks on left_rl,
 * right_rl, rl_show_function and iv_group to the activity's onClick. The constructor looks up each
 * id under a source view and throws if one is missing, then keeps each clickable view in a private
 * field. unbind clears the activity's fields and removes those listeners, and it can run only
 * once.
 */
package com.telrevio.healthy.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

public class MyClubAndRankingActivity_ViewBinding implements Unbinder {
  private MyClubAndRankingActivity target;

  private View leftRlView;
  private View rightRlView;
  private View ivGroupView;
  private View rlShowFunctionView;

  @UiThread
  public MyClubAndRankingActivity_ViewBinding(MyClubAndRankingActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClubAndRankingActivity_ViewBinding(final MyClubAndRankingActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.leftView = Utils.findRequiredView(source, R.id.left_view, "field 'leftView'");
    // left_rl is both a field and a click target, so it is found as a plain View, kept for unbind,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.left_rl, "field 'leftRl' and method 'onClick'");
    target.leftRl = Utils.castView(view, R.id.left_rl, "field 'leftRl'", RelativeLayout.class);
    leftRlView = view;
    // The debouncing listener drops further clicks until the main thread has run its posted reset,
    // then forwards the clicked view to onClick, whose switch acts on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightView = Utils.findRequiredView(source, R.id.right_view, "field 'rightView'");
    view = Utils.findRequiredView(source, R.id.right_rl, "field 'rightRl' and method 'onClick'");
    target.rightRl = Utils.castView(view, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    rightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShowFunction = Utils.findRequiredViewAsType(source, R.id.iv_show_function, "field 'ivShowFunction'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_function, "field 'rlShowFunction' and method 'onClick'");
    target.rlShowFunction = Utils.castView(view, R.id.rl_show_function, "field 'rlShowFunction'", RelativeLayout.class);
    rlShowFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'flContent'", FrameLayout.class);
    target.buttomBarGroup = Utils.findRequiredViewAsType(source, R.id.buttom_bar_group, "field 'buttomBarGroup'", LinearLayout.class);
    // iv_group has no field in the activity, so only its listener and the view kept for unbind are
    // set.
    view = Utils.findRequiredView(source, R.id.iv_group, "method 'onClick'");
    ivGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClubAndRankingActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.leftView = null;
    target.leftRl = null;
    target.rightView = null;
    target.rightRl = null;
    target.ivShowFunction = null;
    target.rlShowFunction = null;
    target.flContent = null;
    target.buttomBarGroup = null;

    // Listeners are removed so the views no longer call back into the released activity.
    leftRlView.setOnClickListener(null);
    leftRlView = null;
    rightRlView.setOnClickListener(null);
    rightRlView = null;
    rlShowFunctionView.setOnClickListener(null);
    rlShowFunctionView = null;
    ivGroupView.setOnClickListener(null);
    ivGroupView = null;
  }
}
