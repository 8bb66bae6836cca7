/*
 * Shows one of two tab pages in a shared content frame, switched by taps on a left and a right tab
 * area. onCreate inflates and binds the layout, pads the bar group and selects the left tab. Every
 * switch goes through setTabSelection, which hides both cached fragments and then shows or adds
 * the chosen one in one transaction. The two fragment fields are filled when a tab is first built,
 * or by onAttachFragment after a recreation.
 */
package com.telrevio.healthy.club.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.StatusbarUtils;
import com.telrevio.healthy.club.fragment.ClubRankingFragment;

import net.oschina.app.fragment.HotFragment;

/**
 * desc：我的社团  排行  activity
 */
public class MyClubAndRankingActivity extends FragmentActivity {
    @BindView(R.id.content_fl)
            FrameLayout flContent;
    @BindView(R.id.iv_back)//返回
            ImageView ivBack;
    @BindView(R.id.left_view)
    View leftView;
    @BindView(R.id.left_rl)
    RelativeLayout leftRl;
    @BindView(R.id.right_view)
    View rightView;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.iv_show_function)
    ImageView ivShowFunction;
    @BindView(R.id.rl_show_function)//更多功能
            RelativeLayout rlShowFunction;
    @BindView(R.id.buttom_bar_group)
    LinearLayout buttomBarGroup;

    private FragmentManager fragmentManager;
    private ClubRankingFragment mClubRankingFragment;
    private HotFragment mHotFragment;
    /**
     * Tab indices passed to setTabSelection: 0 selects the left tab backed by HotFragment, 1
     * selects the right tab backed by ClubRankingFragment.
     */
    private final int Tab_Type_Myclub = 0;
    private final int Tab_Type_Randing = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                // The layout must be inflated before ButterKnife.bind, since the binding looks up
                // each id in it and throws if one is absent.
                setContentView(R.layout.activity_myclub_ranking);
        //设置沉浸式
        StatusbarUtils.hideStatusBar(this);
        //绑定activity
        ButterKnife.bind(this);
        //初始化view
        initView();
    }

    private void initView() {
        //获取fragmentManager
        fragmentManager = getSupportFragmentManager();
        // Top padding equal to the status bar height keeps the bar group's contents below the
        // status bar area.
        buttomBarGroup.setPadding(0, StatusbarUtils.getStatusBarHeight(),0,0);
        //先设置成展示第一个页面
        setTabSelection(Tab_Type_Myclub);
    }

    /**
     * After a recreation the restored tabs are kept, so they are hidden and reused rather than
     * covered by new ones.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        // Runs for fragments re-attached during super.onCreate, which comes before initView, so
        // the cached fields already point at the restored instances when the first tab is
        // selected.
        super.onAttachFragment(fragment);
        if (fragment instanceof HotFragment) {
            mHotFragment = (HotFragment) fragment;
        } else if (fragment instanceof ClubRankingFragment) {
            mClubRankingFragment = (ClubRankingFragment) fragment;
        }
    }

    @OnClick({R.id.iv_group, R.id.left_rl, R.id.right_rl, R.id.rl_show_function})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_rl://点击之后显示页面
                setTabSelection(Tab_Type_Randing);
                break;
            case R.id.left_rl:
                setTabSelection(Tab_Type_Myclub);
                break;
            default:
                break;
        }
    }


    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index             每个tab页对应的下标。0表示我的俱乐部，1表示排行。
     */
    private void setTabSelection(int index ) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case Tab_Type_Myclub://点击我的俱乐部  显示我的俱乐部界面
                rightView.setVisibility(View.GONE);
                leftView.setVisibility(View.VISIBLE);
                // Because of the isAdded check, a field that is set but not attached is replaced
                // by a fresh instance rather than shown.
                if (mHotFragment != null&&mHotFragment.isAdded()) {
                    // 如果mHotFragment已添加，则直接将它显示出来
                    transaction.show(mHotFragment);
                } else {
                    // 否则创建一个并添加到界面上
                    mHotFragment = new HotFragment();
                    // Both pages live in the same content_fl frame, and the unselected one stays
                    // added but hidden. Example: left, right, left adds HotFragment, then adds
                    // ClubRankingFragment while hiding HotFragment, then hides ClubRankingFragment
                    // and shows the same HotFragment.
                    transaction.add(R.id.content_fl, mHotFragment);
                }
                break;
            case Tab_Type_Randing:
                rightView.setVisibility(View.VISIBLE);
                leftView.setVisibility(View.GONE);
                if (mClubRankingFragment != null&&mClubRankingFragment.isAdded()) {
                    // 如果mClubRankingFragment已添加，则直接将它显示出来
                    transaction.show(mClubRankingFragment);
                } else {
                    // 否则创建一个并添加到界面上
                    mClubRankingFragment = new ClubRankingFragment();
                    transaction.add(R.id.content_fl, mClubRankingFragment);
                }
                break;
            default:
                break;
        }
        // The hides and the show or add are queued in one transaction and applied together when
        // this commit runs.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction
     *            用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mClubRankingFragment != null) {
            transaction.hide(mClubRankingFragment);
        }
        if (mHotFragment != null) {
            transaction.hide(mHotFragment);
        }


    }



}
