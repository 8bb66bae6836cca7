/*
 * Tests WeekRepeat_activity on its own. The saved repeat text is put in V3_userConfig before the
 * activity is built, and days are then tapped. The OK result carries both a display text under
 * week and a bit mask under weekByte.
 */
package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Checkable;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeekRepeatActivityTest {

    private static final int[] DAYS = {R.id.repeat_mon, R.id.repeat_tue, R.id.repeat_wes, R.id.repeat_thir,
            R.id.repeat_fir, R.id.repeat_sat, R.id.repeat_sun};

    /**
     * The saved text must be set before setup, because the activity reads it while being created;
     * null means nothing is saved.
     */
    private WeekRepeat_activity open(String saved) {
        V3_userConfig.getInstance(RuntimeEnvironment.getApplication()).setStrWeekrepeat(saved);
        return Robolectric.buildActivity(WeekRepeat_activity.class).setup().get();
    }

    private Intent ok(WeekRepeat_activity act) {
        act.findViewById(R.id.ok_btn).performClick();
        // runs the debounced button's re-enable
        shadowOf(Looper.getMainLooper()).idle();
        // OK must finish the activity with result code 20, not RESULT_OK.
        assertEquals(20, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
        return shadowOf(act).getResultIntent();
    }

    @Test
    public void tappedDaysReturnTextAndMask() {
        WeekRepeat_activity act = open(null);
        for (int id : new int[]{R.id.repeat_mon, R.id.repeat_tue, R.id.repeat_wes, R.id.repeat_thir,
                R.id.repeat_fir, R.id.repeat_sun})
            act.findViewById(id).performClick();
        Intent result = ok(act);
        // Monday to Friday appear as Working days. In the mask, Mon to Sun take bits 6 down to 0,
        // and bit 7 is set as well: 0x80+0x40+0x20+0x10+0x08+0x04+0x01 gives 0xFD, with Saturday's
        // bit 1 clear.
        assertEquals("Working days Sun ", result.getStringExtra("week"));
        assertEquals((byte) 0xFD, result.getByteExtra("weekByte", (byte) 0));
    }

    @Test
    public void savedTextRestoresChecksAndUncheckClearsOnlyItsBit() {
        // Working days Sat stands for Monday to Saturday, so the first six boxes come back ticked
        // and Sunday does not.
        WeekRepeat_activity act = open("Working days Sat ");
        for (int i = 0; i < DAYS.length; i++)
            assertEquals(i < 6, ((Checkable) act.findViewById(DAYS[i])).isChecked());
        act.findViewById(R.id.repeat_wes).performClick();
        Intent result = ok(act);
        // Unticking Wednesday breaks the full weekday run, so the text lists the days one by one.
        // The mask 0xEE clears bit 4 for Wednesday and bit 0 for Sunday.
        assertEquals("Mon Tue Thu Fri Sat ", result.getStringExtra("week"));
        assertEquals((byte) 0xEE, result.getByteExtra("weekByte", (byte) 0));
    }

    @Test
    public void backArrowFinishes() {
        WeekRepeat_activity act = open(null);
        // The first child of the content frame is the screen's inflated root.
        ViewGroup root = (ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
        // the title bar sits above the layout; its first child is the back arrow
        ((ViewGroup) root.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(act.isFinishing());
    }
}
