/*
 * Shows one recorded workout in tabbed pages (map, heart, data, chart), using the sport type and
 * the start and end times passed in the launching Intent. `onlyShowHeartFrg` returns false for
 * every sport type, so the top tabs are always wired up and the map page always opens first. On
 * creation it looks for the workout day's 61 record in the local database. If there is none, it
 * downloads the record and shows a loading dialog, which is closed only once that download and the
 * map page's own 62 load have both finished. `DataFragment` reads the times and type back through
 * the callback methods, and the pause and sport durations are derived from the same times.
 */
package com.telrevio.healthy.p1;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_61_data;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.gps_new.util.WindowsUtil;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.p1.fragment.ChartFragment;
import com.telrevio.healthy.p1.fragment.DataFragment;
import com.telrevio.healthy.p1.fragment.HeartFragment;
import com.telrevio.healthy.p1.fragment.MapFragment;
import com.telrevio.healthy.p1.model.File62UrlSend;
import com.telrevio.healthy.p1.view.TopBar;
import com.telrevio.healthy.util.DataUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;

import org.litepal.crud.DataSupport;

/**运动详情
 */

public class RunActivity extends FragmentActivity implements DataFragment.ActivityFragmentCallBack {

    /**
     * Tags under which each page is added to the container, one per page type.
     */
    private final static String TAG_MAP = "MAP";
    private final static String TAG_HEART = "heart";
    private final static String TAG_DATA = "data";
    private final static String TAG_CHART = "chart";

    /**
     * Set in `onCreate` to the latest instance and never cleared here.
     */
    public static RunActivity instance = null;

    /**
     * -1 until `onCreate` reads the Intent; `onlyShowHeartFrg`, `initTitleBar` and the 61 lookup
     * all depend on it.
     */
    public int sport_type = -1;
    public long startTime;
    public long endTime;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.top_tab)
    TopBar mTopTab;
    @BindView(R.id.run_fragments_container)
    FrameLayout mFragmentsContainer;

    private FragmentTransaction transaction;
    private FragmentManager mFragmentManager;
    private Fragment mContent;
    private MapFragment mMapFragment;
    private HeartFragment mHeartFragment;
    private DataFragment mDataFragment;
    private ChartFragment mChartFragment;

    private LoadingDialog mLoadingDialog = null;
    private Handler mHandler;
    /**
     * -1 means the pause time has not been computed yet; `getPauseTime` fills it in lazily.
     */
    private int pauseTime = -1;
    /**
     * Set once the 61 record is known to be available, either found locally or after the download
     * ends.
     */
    private boolean isf1Ok = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run);
        ButterKnife.bind(this);
        instance = this;
        WindowsUtil.setTopWindows(getWindow());
        // Defaults to 5 when the Intent has no sport type; missing start and end times default to
        // 0.
        sport_type = getIntent().getIntExtra("sport_type",5);
        startTime=getIntent().getLongExtra("start_time",0L);
        endTime=getIntent().getLongExtra("end_time",0L);
        initView();
        initEvent();
        // The handler must exist before `get61Url`, because `showDialog` posts its timeout through
        // it.
        mHandler=new Handler();
        get61Url();
    }

    private void initEvent() {
        if(!onlyShowHeartFrg())
        mTopTab.setOnTabSelectedListener(new TopBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                showFragment(index);
            }
        });
    }

    /**
     * 切换fragment
     * @param index
     */
    public void showFragment(int index) {
        switch (index) {
            case 0:
                if (mMapFragment == null) {
                    mMapFragment = new MapFragment();
                }
                // `mContent` is updated only after the switch, because `switchFragment` skips the
                // transaction when `mContent` already equals the target page.
                switchFragment(mContent, mMapFragment, TAG_MAP);
                mContent = mMapFragment;
                break;
            case 1:
                if (mHeartFragment == null) {
                    mHeartFragment = new HeartFragment();
                }
                switchFragment(mContent, mHeartFragment, TAG_HEART);
                mContent = mHeartFragment;
                break;
            case 2:
                if (mDataFragment == null) {
                    mDataFragment = new DataFragment();
                }
                switchFragment(mContent, mDataFragment, TAG_DATA);
                mContent = mDataFragment;
                break;
            case 3:
                if (mChartFragment == null) {
                    mChartFragment = new ChartFragment();
                }
                switchFragment(mContent, mChartFragment, TAG_CHART);
                mContent = mChartFragment;
                break;
            default:
                break;
        }


    }

    /**
     * 加载第一个fragment
     */
    private void initView() {
        initTitleBar();
        // An empty placeholder page acts as the first "from" page, so the null check in
        // `switchFragment` lets the first real page through.
        mContent = new Fragment();

        if(!onlyShowHeartFrg()){
            // After a recreation the restored map page is reused and the other restored pages are
            // hidden, as the tabs start on the map again.
            if (mMapFragment == null) mMapFragment = new MapFragment();
            for (Fragment page : getSupportFragmentManager().getFragments())
                if (page != mMapFragment) getSupportFragmentManager().beginTransaction().hide(page).commitAllowingStateLoss();
            switchFragment(mContent, mMapFragment, TAG_MAP);
            mContent = mMapFragment;
        }else {
            mTopTab.setVisibility(View.GONE);
            mHeartFragment = new HeartFragment();
            switchFragment(mContent, mHeartFragment, TAG_HEART);
            mContent = mHeartFragment;
        }
    }


    private boolean onlyShowHeartFrg(){
        // Every case breaks out of the switch, so the result is false for any sport type.
        switch (sport_type) {
            case 147:
                break;
            case 7:
                break;
            case 136:
                break;
            case 5:
                break;
            case 149:
                break;
            case 137:
                break;
        }
        return false;
    }

    /**
     * 根据运动类型，设置标题栏的内容
     */
    private void initTitleBar() {
        // -1 means no sport-specific name resource exists, and the generic run title is used
        // instead.
        int SportImgOrName = Utils.getSporyImgOrName(0, sport_type);
        if (SportImgOrName != -1){
            mTitleBar.setTitle(getString(SportImgOrName));
        }else {
            mTitleBar.setTitle(getString(R.string.run));
        }


        mTitleBar.setLeftImageResource(R.mipmap.back3x);
        mTitleBar.setLeftTextColor(Color.WHITE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setBackgroundResource(R.color.title_bar_color);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setSubTitleColor(Color.WHITE);
        mTitleBar.setActionTextColor(Color.WHITE);
        mTitleBar.setImmersive(true);
    }


    /**
     * 切换fragment
     * @param from
     * @param to
     * @param tag
     */
    public  void switchFragment(Fragment from,Fragment to,String tag) {
        // Null pages, or a switch to the page already shown, do nothing.
        if (from==null||to==null||mContent==to) {
            return;
        }
        transaction=getSupportFragmentManager().beginTransaction();
        // A page is added with its tag on first use and only re-shown afterwards, so each page
        // keeps its state between tab switches.
        if (!to.isAdded()) {
            // `commitAllowingStateLoss` lets the switch go through even after the activity's state
            // has been saved.
            transaction.hide(from).add(R.id.run_fragments_container, to, tag).commitAllowingStateLoss();
        }else {
            transaction.hide(from).show(to).commitAllowingStateLoss();
        }
    }

    /**
     * 获取fragment
     * @param fragment
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps only the first attached page of each type, which is how pages restored by the
        // fragment manager get back into these fields.
        if (mMapFragment == null && (fragment instanceof MapFragment)) {
            mMapFragment = (MapFragment) fragment;
        } else if (mHeartFragment == null && (fragment instanceof HeartFragment)) {
            mHeartFragment = (HeartFragment) fragment;
        } else if (mDataFragment == null && (fragment instanceof DataFragment)) {
            mDataFragment = (DataFragment) fragment;
        } else if (mChartFragment == null && (fragment instanceof ChartFragment)) {
            mChartFragment = (ChartFragment) fragment;
        }
    }

    /**
     * DataFragment回调方法，处理跨fragment传值问题
     */
    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public int getType() {
        return sport_type;
    }

    private void showDialog(){
        // The dialog is created once and reused.
        if(mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(RunActivity.this);
        }
        if(!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            // After 20000 ms the timeout calls `dissDialog`, which still closes the dialog only if
            // the load flags are set.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dissDialog();
                }
            },20000);
        }
    }

    public void dissDialog(){
        if(mLoadingDialog == null){//如果还没创建
            return;
        }
        // Before the map page exists, only the 61 flag is checked; once it exists, its `is62Ok`
        // flag must be set as well.
        if(mMapFragment==null){
            if (isf1Ok)
                mLoadingDialog.dismiss();
        }else {
            if(isf1Ok && mMapFragment.is62Ok)
            mLoadingDialog.dismiss();
        }

    }




    /**
     * Leaving closes the loading dialog and drops its timeout; a 61 download that ends later then
     * finds no map page to refresh.
     */
    @Override
    protected void onDestroy() {
        // Removes the pending dialog timeout and any queued download callback.
        mHandler.removeCallbacksAndMessages(null);
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        mMapFragment = null;
        super.onDestroy();
    }

    private NewRetrofitSportUtil sportUtil;
    private void get61Url(){
        String whereQuary = "uid=? and year=? and month=? and day=?";
        long uid = UserConfig.getInstance().getNewUID();
        DateUtil dateUtil = new DateUtil(startTime,true);
        // Matches on uid and on the year, month and day of `startTime`; a hit skips the download
        // entirely.
        boolean isExist = DataSupport.isExist(TB_61_data.class,whereQuary,uid+"",dateUtil.getYear()+"",dateUtil.getMonth()+"",dateUtil.getDay()+"");
        if(!isExist){
            if(sportUtil == null) {
                // The download helper is created on first need and reused.
                sportUtil = new NewRetrofitSportUtil(this, down61Listener,true);
            }
            File62UrlSend urlSend = new File62UrlSend();
            urlSend.setUid(uid);
            // The device value is converted to a string for the request.
            urlSend.setData_from(UserConfig.getInstance().getDerviceTwo() + "");
            urlSend.setRecordDate(dateUtil.getSyyyyMMddDate());
            sportUtil.get61FileUrl(urlSend);
            showDialog();
        }else {
            isf1Ok = true;
        }

    }

    private NewRetrofitSportUtil.onWorkEndListener down61Listener = new NewRetrofitSportUtil.onWorkEndListener() {
        @Override
        public void onNetWorkEnd(int result, int loadType) {
            // Marks the record as available whatever `result` is, then returns to the main thread
            // to update the dialog and the map page.
            isf1Ok = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dissDialog();
                    // The map page is null after `onDestroy`, so a download that finishes late
                    // refreshes nothing.
                    if(mMapFragment != null)
                        mMapFragment.showDataView();
                }
            });
        }

    };

    public int getPauseTime() {
        // Computed once from the workout times and type; later calls return the cached value until
        // `setPauseTime` replaces it.
        if(pauseTime == -1){
            pauseTime = DataUtil.get61SportPauseTime(startTime,endTime,sport_type);
        }
        return pauseTime;
    }

    public void setPauseTime(int pauseTime) {
        this.pauseTime = pauseTime;
    }

    public int getSportTime(){
        // Only under version 2 is the pause subtracted, e.g. start 1000, end 4600 and pause 600
        // give 3000; otherwise the result is 3600.
        if(DataUtil.isP1Version2()){
            return  (int)(endTime - startTime - getPauseTime());
        }else {
            return (int)(endTime - startTime);
        }
    }
}
