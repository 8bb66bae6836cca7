/*
 * Binds RunActivity's title bar, top tab bar and fragment container from its layout, and clears
 * them on unbind. The one-argument constructor searches from the window's decor view. Each lookup
 * throws IllegalStateException naming the field if the id is absent or the view has another type.
 */
package com.telrevio.healthy.p1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.p1.view.TopBar;

public class RunActivity_ViewBinding implements Unbinder {
  private RunActivity target;

  @UiThread
  public RunActivity_ViewBinding(RunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunActivity_ViewBinding(RunActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTopTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'mTopTab'", TopBar.class);
    target.mFragmentsContainer = Utils.findRequiredViewAsType(source, R.id.run_fragments_container, "field 'mFragmentsContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTopTab = null;
    target.mFragmentsContainer = null;
  }
}
