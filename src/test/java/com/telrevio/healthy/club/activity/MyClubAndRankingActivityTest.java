/*
 * Tests the two-tab club screen, which hosts one fragment per tab and switches tabs by showing and
 * hiding fragments it has already added. Each click or setup commits fragment work, which runs
 * only when the main looper is idled before asserting. The first test enters from
 * MainActivity.openClub. It checks that the ranking fragment is added only on first use and that
 * later switches keep the same instances. The second test checks what survives activity
 * recreation.
 */
package com.telrevio.healthy.club.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.club.fragment.ClubRankingFragment;

import net.oschina.app.fragment.HotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyClubAndRankingActivityTest {

    @Test
    public void opensOnMyClubsAndSwitchesTabsReusingFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing null as the clicked view still starts the club screen.
        main.openClub(null);
        MyClubAndRankingActivity club = Robolectric.buildActivity(MyClubAndRankingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        List<Fragment> fragments = club.getSupportFragmentManager().getFragments();
        // Only the HotFragment exists at first; the ranking tab's fragment is not added until that
        // tab is opened.
        assertEquals(1, fragments.size());
        Fragment hot = fragments.get(0);
        assertTrue(hot instanceof HotFragment && hot.isVisible());
        // leftView and rightView mark the selected tab: one is VISIBLE and the other GONE.
        assertEquals(View.VISIBLE, club.leftView.getVisibility());
        assertEquals(View.GONE, club.rightView.getVisibility());

        club.rightRl.performClick();
        idle();
        fragments = club.getSupportFragmentManager().getFragments();
        // Opening the right tab adds a second fragment and hides the first rather than replacing
        // it.
        assertEquals(2, fragments.size());
        Fragment ranking = fragments.get(1);
        assertTrue(ranking instanceof ClubRankingFragment && ranking.isVisible());
        assertTrue(hot.isHidden());
        assertEquals(View.GONE, club.leftView.getVisibility());
        assertEquals(View.VISIBLE, club.rightView.getVisibility());

        club.leftRl.performClick();
        idle();
        fragments = club.getSupportFragmentManager().getFragments();
        // Switching back adds nothing: the count stays 2, and both entries are the same objects as
        // before.
        assertEquals(2, fragments.size());
        assertSame(hot, fragments.get(0));
        assertSame(ranking, fragments.get(1));
        assertTrue(hot.isVisible());
        assertFalse(ranking.isVisible());
        assertEquals(View.VISIBLE, club.leftView.getVisibility());
        assertEquals(View.GONE, club.rightView.getVisibility());
    }

    @Test
    public void recreatedScreenReusesItsRestoredTabs() {
        ActivityController<MyClubAndRankingActivity> controller = Robolectric.buildActivity(MyClubAndRankingActivity.class).setup();
        idle();
        controller.get().rightRl.performClick();
        idle();
        // Recreation restores both fragments from saved state. The screen must reuse them rather
        // than add new ones, and it comes back on the left tab even though the right one was
        // selected.
        MyClubAndRankingActivity club = controller.recreate().get();
        idle();
        List<Fragment> fragments = club.getSupportFragmentManager().getFragments();
        assertEquals(2, fragments.size());
        assertTrue(fragments.get(0) instanceof HotFragment && fragments.get(0).isVisible());
        assertTrue(fragments.get(1).isHidden());
    }

    /**
     * Fragment transactions and posted work run only when the paused main looper is drained.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
