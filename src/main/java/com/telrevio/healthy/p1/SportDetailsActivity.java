/*
 * Shows the sport summary for the current user: a bar chart, totals for steps, distance and
 * calories, and a list of detail rows. A popup calendar lets the user browse months from 2012 up
 * to the current month. The `selected*` fields follow that browsing, while the `my*` fields hold
 * the confirmed day shown in the header. Picking a day copies the browsed year and month into
 * `my*`, reloads the data and closes the calendar, and reopening the calendar resets the browsed
 * date to the confirmed one. `MySportPresenter` loads the data and delivers it back through
 * `refreshView`. Recorded sport data is uploaded once, when the screen is created.
 */
package com.telrevio.healthy.p1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.util.WindowsUtil;
import com.telrevio.healthy.moldel.CalendarDayClickData;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.OnCalendarDayClick;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.p1.adapter.SportDetailsAdapter;
import com.telrevio.healthy.p1.contract.SportContract;
import com.telrevio.healthy.p1.model.SportAllData;
import com.telrevio.healthy.p1.model.SportDetailsData;
import com.telrevio.healthy.p1.presenter.MySportPresenter;
import com.telrevio.healthy.p1.view.HistoryCalendar;
import com.telrevio.healthy.p1.view.MyTextView;
import com.telrevio.healthy.p1.view.SportBarChat;
import com.telrevio.healthy.p1.view.SportPopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**进入运动主界面
 */

public class SportDetailsActivity extends Activity implements SportContract.SportView{
    private Context mContext;
    public String TAG="SportDetailsActivity";

    @BindView(R.id.sport_tool_bar)
    Toolbar sportToolBar;//标题
    @BindView(R.id.details_back)
    LinearLayout detailsBack;//标题返回
    @BindView(R.id.details_title)
    TextView detailsTitle;//标题名称
    @BindView(R.id.details_history)
    LinearLayout detailsHistory;//历史记录
    @BindView(R.id.sport_bar_chat)
    SportBarChat sportBarChat;//柱状图
    @BindView(R.id.sport_step_txt)
    MyTextView sportStepTxt;//运动步数
    @BindView(R.id.sport_distance_unit)
    TextView sportDistanceUnit;//运动距离单位
    @BindView(R.id.sport_distance_txt)
    MyTextView sportDistanceTxt;//运动距离
    @BindView(R.id.sport_calories_txt)
    MyTextView sportCaloriesTxt;//运动消耗
    @BindView(R.id.sport_chat_layout)
    LinearLayout sportChatLayout;
    @BindView(R.id.sport_details_month)
    TextView sportDetailsMonth;//月份
    @BindView(R.id.month_img)
    ImageView monthImg;
    @BindView(R.id.month_layout)
    LinearLayout monthLayout;//月份布局
    @BindView(R.id.sport_recycler)
    RecyclerView sportRecycler;
    @BindView(R.id.sport_app_bar)
    AppBarLayout sportAppBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.sport_coordinator)
    CoordinatorLayout sportCoordinator;

    //---------------日历---------
    @BindView(R.id.sport_popup)
    SportPopupWindow sportPopup;
    @BindView(R.id.calendar_left)
    ImageView calendarLeft;
    @BindView(R.id.calendar_view)
    HistoryCalendar calendarView;
    @BindView(R.id.calendar_right)
    ImageView calendarRight;
    @BindView(R.id.calendar_title)
    TextView calendarTitle;
    @BindView(R.id.sport_layout_view)
    LinearLayout sportLayoutView;
    AlphaAnimation chatAnimation;


    /**
     * `decimalFormat` gives two decimals for distance, and `decimalFormat1` gives one decimal for
     * calories.
     */
    private DecimalFormat decimalFormat,decimalFormat1;
    /**
     * The same list instance is handed to the adapter, so it must be refilled in place and never
     * reassigned.
     */
    private List<SportDetailsData> detailsDatas;
    private SportDetailsAdapter detailsAdapter;
    private MySportPresenter sportPresenter;
    private Handler mHandler;
    /**
     * `today*` is fixed at creation and caps forward navigation; `my*` is the confirmed day shown
     * in the header.
     */
    private int todayYear, todayMonth, myDay,myYear;
    /**
     * `selected*` is the date being browsed in the calendar and may differ from `my*` until a day
     * is clicked.
     */
    private int selectedYear, selectedMonth, selectedDay,myMonth;
    /**
     * Backward navigation stops at January of this year.
     */
    private int minYear = 2012;
    private String[] months;
    private boolean isCalendarShown;
    private String guideStr;
    private long uid;
    Animation mHiddenAction;
    Animation mShowAction;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowsUtil.setTopWindows(getWindow());//设置沉浸状态栏
        setContentView(R.layout.sport_details_main);
        ButterKnife.bind(this);
        mContext = this;
        initData();
    }

    private void initData() {
        mHandler=new Handler();
        detailsTitle.setText(getString(R.string.sport_title));
        uid=UserConfig.getInstance().getNewUID();//获取当前用户的uid
        decimalFormat = new DecimalFormat("0.00");//格式化数据
        decimalFormat1 = new DecimalFormat("0.0");//格式化数据
        // The presenter gets this activity as its view and calls `refreshView` with the loaded
        // data.
        sportPresenter = new MySportPresenter(mContext, this, uid);
        detailsDatas = new ArrayList<>();
        calendarView.setOnCalendarDayClick(mOnCalendarDayClick);
        calendarView.setRoundColor(0xff1374d4);

        detailsAdapter = new SportDetailsAdapter(this, detailsDatas);
        sportRecycler.setLayoutManager(new LinearLayoutManager(this));
        sportRecycler.setAdapter(detailsAdapter);

        DateUtil mDateUtil = new DateUtil();
        // Browsing starts on today's date, which is why the forward arrow is hidden further down.
        todayYear = selectedYear = mDateUtil.getYear();
        todayMonth = selectedMonth = mDateUtil.getMonth();
        selectedDay = mDateUtil.getDay();

        myYear=todayYear;
        myMonth=todayMonth;
        myDay=selectedDay;
        // Must be loaded before `updateTitle`, which indexes this array by month.
        months = getResources().getStringArray(R.array.months_items);
        updateTitle();
        getDatas();
        calendarRight.setVisibility(View.INVISIBLE);

        //上传运动数据
        upLoadSport();
    }

    @OnClick({R.id.details_back, R.id.details_history, R.id.calendar_left, R.id.calendar_right,R.id.month_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.details_back:
                finish();
                break;
            case R.id.details_history:
                //历史记录
                startActivity(new Intent(this,SportHistoryActivity.class));
                break;
            case R.id.calendar_left:
                // Stepping back from January wraps to December of the previous year; e.g. January
                // 2012 becomes December 2011, which is then clamped back to January 2012 and
                // returns without redrawing.
                selectedMonth--;
                if (selectedMonth == 0) {
                    selectedMonth = 12;
                    selectedYear--;
                    if (selectedYear < minYear) {
                        selectedMonth = 1;
                        selectedYear = minYear;
                        return;
                    }
                }
                Calendar cal = Calendar.getInstance();
                // From the 1st, so today's day cannot roll the shorter month into the next one.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.YEAR, selectedYear);
                cal.set(Calendar.MONTH, selectedMonth - 1);
                // The day is clamped to the target month's length; e.g. day 31 moved into a 28-day
                // February becomes 28.
                int maxDay = cal.getActualMaximum(Calendar.DATE);
                if (selectedDay > maxDay) {
                    selectedDay = maxDay;
                }
                cal.set(Calendar.DAY_OF_MONTH, selectedDay);
                calendarView.update(selectedYear, selectedMonth, selectedDay);

                // After stepping back, the current month is always ahead, so the forward arrow can
                // be shown.
                calendarRight.setVisibility(View.VISIBLE);
                updateCanTitle();
                break;
            case R.id.calendar_right:
                selectedMonth++;
                if (selectedMonth > 12) {
                    selectedMonth = 1;
                    selectedYear++;
                }

                // The forward arrow is hidden on reaching the current month.
                if (selectedMonth == todayMonth && selectedYear == todayYear) {
                    calendarRight.setVisibility(View.INVISIBLE);
                }

                // A step past the current month is undone, leaving the date unchanged and the
                // calendar not redrawn.
                if ((selectedMonth > todayMonth && selectedYear == todayYear) || selectedYear > todayYear) {
                    selectedMonth = todayMonth;
                    selectedYear = todayYear;
                    return;
                }
                Calendar cal2 = Calendar.getInstance();
                // Starts from the 1st for the same reason as in the backward branch.
                cal2.set(Calendar.DAY_OF_MONTH, 1);
                cal2.set(Calendar.YEAR, selectedYear);
                cal2.set(Calendar.MONTH, selectedMonth - 1);
                int maxDay2 = cal2.getActualMaximum(Calendar.DATE);

                if (selectedDay > maxDay2) {
                    selectedDay = maxDay2;
                }

                cal2.set(Calendar.DAY_OF_MONTH, selectedDay);
                calendarView.update(selectedYear, selectedMonth, selectedDay);
                updateCanTitle();
                break;
            case R.id.month_layout:
                // The month header toggles the calendar popup open or closed.
                if (isCalendarShown) {
                    hiddenCalendar();
                }else {
                    showCalendar();
                }
                break;
        }
    }


    /**
     * 更新标题日期
     */
    private void updateTitle() {
        // Months are 1 to 12, so they map onto indexes 0 to 11 of the month names.
        String month = months[myMonth - 1];
        String day = myDay + mContext.getString(R.string.mon_unit);
        sportDetailsMonth.setText(month + day);
        // The same parts are stored in `guideStr` in reversed order, day first.
        guideStr = day + " " + month;
    }

    /**
     * 刷新日历中间的年月
     */
    private void updateCanTitle() {
        String month = months[selectedMonth - 1];
        calendarTitle.setText(month + " " + selectedYear);
    }

    /**
     * 显示日历
     */
    private void showCalendar() {
        isCalendarShown = true;
        monthImg.setImageResource(R.mipmap.sport_calendar_up);
        // The animation and its listener are built once and reused on each opening.
        if (mShowAction==null) {
            mShowAction = AnimationUtils.loadAnimation(this, R.anim.show_canlendar);
            mShowAction.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Each opening discards earlier unconfirmed browsing and starts again from the
                    // confirmed day.
                    selectedYear=myYear;
                    selectedMonth=myMonth;
                    selectedDay=myDay;

                    if (selectedMonth==todayMonth&&selectedYear==todayYear) {
                        calendarRight.setVisibility(View.INVISIBLE);
                    } else {
                        calendarRight.setVisibility(View.VISIBLE);
                    }
                    updateCanTitle();
                    calendarView.update(selectedYear, selectedMonth, selectedDay);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The chart is hidden only after the popup has finished sliding in.
                    sportChatLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        sportLayoutView.setVisibility(View.VISIBLE);
        sportPopup.startAnimation(mShowAction);
    }

    /**
     * 隐藏日历
     */
    private void hiddenCalendar() {
        isCalendarShown = false;
        monthImg.setImageResource(R.mipmap.sport_calendar);
        if (mHiddenAction==null) {
            mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.hidden_canlendar);
            mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The calendar container is removed from the layout only after the hide
                    // animation finishes, so the popup stays visible while it animates out.
                    sportLayoutView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
        sportPopup.startAnimation(mHiddenAction);
        // The chart fades back in at the same time as the calendar hides, reversing the `GONE` set
        // by `showCalendar`.
        showChat();
    }

    /**
     * 显示柱状图
     */
    private void showChat() {
        if (chatAnimation==null) {
            // A 300 ms fade from transparent to opaque, created once and reused.
            chatAnimation=new AlphaAnimation(0f,1f);
            chatAnimation.setDuration(300);
        }
        sportChatLayout.setVisibility(View.VISIBLE);
        sportChatLayout.startAnimation(chatAnimation);
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified through `setNoShow` before the activity is torn down.
        if (sportPresenter != null)
            sportPresenter.setNoShow();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * 刷新UI
     */
    private void refreshUI(SportAllData allData) {
        //构建柱状图
        sportBarChat.setChatData(allData.getCaloreis());
        sportStepTxt.setText(String.valueOf(allData.getSteps()));
        sportDistanceUnit.setText(mContext.getString(R.string.distance_unit));
        // Distance shows two decimals, e.g. 3.456 becomes "3.46"; calories show one.
        sportDistanceTxt.setText(decimalFormat.format(allData.getDistance()));
        sportCaloriesTxt.setText(decimalFormat1.format(allData.getCalorie()));
        // Clearing and refilling the shared list lets the adapter, which holds the same list, show
        // the new rows.
        detailsDatas.clear();
        detailsDatas.addAll(allData.getDetailsDatas());
        detailsAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshView(int result, SportAllData allData) {
        // `result` is not checked; the view is always refreshed with the data it was given.
        refreshUI(allData);
    }

    /**
     * 获取当月的数据
     */
    private void getDatas() {
        // The request runs 400 ms later with the `selected*` values as they are then, and a date
        // string for the 1st of the selected month.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DateUtil dateUtil = new DateUtil(selectedYear,selectedMonth,1);
                sportPresenter.getSportData(uid, selectedYear, selectedMonth, selectedDay,dateUtil.getSyyyyMMddDate());
            }
        },400);

    }

    /**
     * 日历点击事件监听---添加数据
     */
    private CalendarDayClickData calendarDayClickData=new CalendarDayClickData();
    private OnCalendarDayClick mOnCalendarDayClick = new OnCalendarDayClick() {
        @Override
        public void onDayClick(CalendarDayClickData item) {
            // The clicked day is confirmed together with the browsed year and month, so the header
            // and the loaded data follow the calendar page.
            calendarDayClickData.set(item);
            selectedDay = item.getDay();
            myDay = selectedDay;
            myYear = selectedYear;
            myMonth = selectedMonth;
            updateTitle();
            getDatas();
            hiddenCalendar();
        }
    };

    /**
     * 上传运动数据
     */
    private void upLoadSport(){
        // Uploads using the uid read in `initData`.
        sportPresenter.uploadSport(uid);
    }


}
