/*
 * Connects a SportDetailsActivity to its layout. The constructor looks up each required view by
 * id, casts it to the declared type and stores it in the activity's field. Five of those views
 * also get a debounced click listener that forwards to the activity's single onClick, and they are
 * kept here so unbind can detach those listeners again. unbind clears every bound activity field
 * and listener; a second call throws instead of running again.
 */
package com.telrevio.healthy.p1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.p1.view.HistoryCalendar;
import com.telrevio.healthy.p1.view.MyTextView;
import com.telrevio.healthy.p1.view.SportBarChat;
import com.telrevio.healthy.p1.view.SportPopupWindow;

public class SportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SportDetailsActivity target;

  /**
   * Views that received click listeners, held only so unbind can remove those listeners later.
   */
  private View detailsBackClick;
  private View detailsHistoryClick;
  private View calendarLeftClick;
  private View calendarRightClick;
  private View monthLayoutClick;

  @UiThread
  public SportDetailsActivity_ViewBinding(SportDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportDetailsActivity_ViewBinding(final SportDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.sportBarChat = Utils.findRequiredViewAsType(source, R.id.sport_bar_chat, "field 'sportBarChat'", SportBarChat.class);
    target.sportToolBar = Utils.findRequiredViewAsType(source, R.id.sport_tool_bar, "field 'sportToolBar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.sportAppBar = Utils.findRequiredViewAsType(source, R.id.sport_app_bar, "field 'sportAppBar'", AppBarLayout.class);
    target.sportRecycler = Utils.findRequiredViewAsType(source, R.id.sport_recycler, "field 'sportRecycler'", RecyclerView.class);
    target.sportCoordinator = Utils.findRequiredViewAsType(source, R.id.sport_coordinator, "field 'sportCoordinator'", CoordinatorLayout.class);
    target.sportDetailsMonth = Utils.findRequiredViewAsType(source, R.id.sport_details_month, "field 'sportDetailsMonth'", TextView.class);
    target.sportStepTxt = Utils.findRequiredViewAsType(source, R.id.sport_step_txt, "field 'sportStepTxt'", MyTextView.class);
    target.sportDistanceTxt = Utils.findRequiredViewAsType(source, R.id.sport_distance_txt, "field 'sportDistanceTxt'", MyTextView.class);
    target.sportCaloriesTxt = Utils.findRequiredViewAsType(source, R.id.sport_calories_txt, "field 'sportCaloriesTxt'", MyTextView.class);
    // Clickable views are found first as a plain View and then cast separately, so the same object
    // both fills the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.details_back, "field 'detailsBack' and method 'onClick'");
    target.detailsBack = Utils.castView(view, R.id.details_back, "field 'detailsBack'", LinearLayout.class);
    detailsBackClick = view;
    // The debouncing listener drops further clicks until the current one has been handled, then
    // passes the clicked view to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_history, "field 'detailsHistory' and method 'onClick'");
    target.detailsHistory = Utils.castView(view, R.id.details_history, "field 'detailsHistory'", LinearLayout.class);
    detailsHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sportChatLayout = Utils.findRequiredViewAsType(source, R.id.sport_chat_layout, "field 'sportChatLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.calendar_left, "field 'calendarLeft' and method 'onClick'");
    target.calendarLeft = Utils.castView(view, R.id.calendar_left, "field 'calendarLeft'", ImageView.class);
    calendarLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarTitle = Utils.findRequiredViewAsType(source, R.id.calendar_title, "field 'calendarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_right, "field 'calendarRight' and method 'onClick'");
    target.calendarRight = Utils.castView(view, R.id.calendar_right, "field 'calendarRight'", ImageView.class);
    calendarRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", HistoryCalendar.class);
    target.sportPopup = Utils.findRequiredViewAsType(source, R.id.sport_popup, "field 'sportPopup'", SportPopupWindow.class);
    target.sportLayoutView = Utils.findRequiredViewAsType(source, R.id.sport_layout_view, "field 'sportLayoutView'", LinearLayout.class);
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_layout, "field 'monthLayout' and method 'onClick'");
    target.monthLayout = Utils.castView(view, R.id.month_layout, "field 'monthLayout'", LinearLayout.class);
    monthLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.monthImg = Utils.findRequiredViewAsType(source, R.id.month_img, "field 'monthImg'", ImageView.class);
    target.sportDistanceUnit = Utils.findRequiredViewAsType(source, R.id.sport_distance_unit, "field 'sportDistanceUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportDetailsActivity target = this.target;
    // Because target is cleared before anything else, a second unbind fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references any bound view.
    target.sportBarChat = null;
    target.sportToolBar = null;
    target.collapsingToolbar = null;
    target.sportAppBar = null;
    target.sportRecycler = null;
    target.sportCoordinator = null;
    target.sportDetailsMonth = null;
    target.sportStepTxt = null;
    target.sportDistanceTxt = null;
    target.sportCaloriesTxt = null;
    target.detailsBack = null;
    target.detailsHistory = null;
    target.sportChatLayout = null;
    target.calendarLeft = null;
    target.calendarTitle = null;
    target.calendarRight = null;
    target.calendarView = null;
    target.sportPopup = null;
    target.sportLayoutView = null;
    target.detailsTitle = null;
    target.monthLayout = null;
    target.monthImg = null;
    target.sportDistanceUnit = null;

    // Listeners are removed through the stored views, since the activity's fields were just
    // nulled. Each anonymous listener captures the activity, so removing it also breaks that link.
    detailsBackClick.setOnClickListener(null);
    detailsBackClick = null;
    detailsHistoryClick.setOnClickListener(null);
    detailsHistoryClick = null;
    calendarLeftClick.setOnClickListener(null);
    calendarLeftClick = null;
    calendarRightClick.setOnClickListener(null);
    calendarRightClick = null;
    monthLayoutClick.setOnClickListener(null);
    monthLayoutClick = null;
  }
}
