/*
 * Robolectric tests that drive MainActivity and the UI start helpers, checking which screen each
 * action starts by reading the next started intent from main's shadow. That queue is read one
 * entry at a time, so each start is checked before the next one is made. The repeat-setting test
 * feeds the picker's result back into main with receiveResult and then reopens the picker, so the
 * days it shows come from what main kept.
 */
package com.telrevio.healthy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Checkable;

import com.telrevio.healthy.activity.Forgetpassword_activity;
import com.telrevio.healthy.activity.GuideViwaActivity;
import com.telrevio.healthy.activity.HelpActivity;
import com.telrevio.healthy.activity.InitWristbandActivity;
import com.telrevio.healthy.activity.MessagePushActivity;
import com.telrevio.healthy.activity.PeronerCenter_activity;
import com.telrevio.healthy.activity.PhoneOrEmailActivity;
import com.telrevio.healthy.activity.SearchConnectActivity;
import com.telrevio.healthy.activity.SedentaryActivity;
import com.telrevio.healthy.activity.WeekRepeat_activity;
import com.telrevio.healthy.activity.device.NewHardwareUpdateActivity1;
import com.telrevio.healthy.activity.device.SearchDeviceActivity;
import com.telrevio.healthy.activity.login.Login_activity;
import com.telrevio.healthy.club.activity.MyClubAndRankingActivity;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.p1.SportDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new instance for each test method, so each test starts with a freshly set-up
     * main and an empty queue of started activities.
     */
    private final Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Asserts the screen main started last and opens it. */
    private Intent opened(Class<? extends Activity> screen) {
        // getNextStartedActivity pops the oldest start, so calls must follow the order of starts.
        // Building the target with setup() also proves it can be created from that intent. The
        // intent is returned so callers can check its flags or extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(screen, next).setup();
        return next;
    }

    @Test
    public void launcherOpensMainWhoseButtonsOpenTheirScreens() throws Exception {
        // The launcher intent is resolved through the package manager rather than by naming
        // MainActivity, so the test fails if the manifest's launcher entry points elsewhere.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage("com.telrevio.healthy");
        String name = pm.resolveActivity(launch, 0).activityInfo.name;
        Activity act = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        // buttons and screens are parallel arrays: index i pairs a button id with the screen its
        // click must start. Each check pops that start, so the next click is checked on its own.
        int[] buttons = {R.id.main_sport, R.id.main_club, R.id.main_repeat};
        Class<?>[] screens = {SportDetailsActivity.class, MyClubAndRankingActivity.class, WeekRepeat_activity.class};
        for (int i = 0; i < 3; i++) {
            act.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Checkbox ids from Monday to Sunday; the picks below refer to days by their index into this
     * array.
     */
    private static final int[] DAYS = {R.id.repeat_mon, R.id.repeat_tue, R.id.repeat_wes, R.id.repeat_thir,
            R.id.repeat_fir, R.id.repeat_sat, R.id.repeat_sun};

    @Test
    public void repeatSettingReopensWithThePickedDaysAndBackKeepsThem() {
        // Picks run in order, and each starts from the previous state. The first is Monday and
        // Saturday. Monday to Friday then unticks Saturday and ticks three more days. The empty
        // pick finally clears all five.
        int[][] picks = {{0, 5}, {0, 1, 2, 3, 4}, {}};
        Activity picker = pickerFromMain();
        for (int[] pick : picks) {
            // Clicks only the boxes whose state differs from the pick, because a click toggles.
            for (int i = 0; i < DAYS.length; i++)
                if (((Checkable) picker.findViewById(DAYS[i])).isChecked() != contains(pick, i))
                    picker.findViewById(DAYS[i]).performClick();
            picker.findViewById(R.id.ok_btn).performClick();
            // The picker's own result code and intent are handed to main as if the picker had
            // finished, so main can keep the choice.
            answer(picker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            picker = pickerFromMain();
            assertTicked(picker, pick);
            // A cancel with no data must leave main's kept days as they were, which is checked by
            // reopening once more.
            answer(picker, Activity.RESULT_CANCELED, null); // back
            picker = pickerFromMain();
            assertTicked(picker, pick);
        }
    }

    /**
     * Passing the picker's launch intent lets main match the result to the request it started.
     */
    private void answer(Activity picker, int resultCode, Intent data) {
        shadowOf(main).receiveResult(picker.getIntent(), resultCode, data);
    }

    private static void assertTicked(Activity picker, int[] pick) {
        for (int i = 0; i < DAYS.length; i++)
            assertEquals(contains(pick, i), ((Checkable) picker.findViewById(DAYS[i])).isChecked());
    }

    /**
     * Each call clicks main's repeat button and builds the started picker, so its ticks reflect
     * whatever main passed to it.
     */
    private Activity pickerFromMain() {
        main.findViewById(R.id.main_repeat).performClick();
        return Robolectric.buildActivity(WeekRepeat_activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Linear scan; an empty pick returns false for every day.
     */
    private static boolean contains(int[] pick, int day) {
        for (int p : pick) if (p == day) return true;
        return false;
    }

    @Test
    public void everyHelperOpensItsScreen() {
        UI.startSignup(main);
        opened(PhoneOrEmailActivity.class);
        UI.startSignin(main);
        // Comparing with getFlags requires exactly these two flags and no others on the sign-in
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, opened(Login_activity.class).getFlags());
        UI.startSplsh(main);
        opened(GuideViwaActivity.class);
        UI.startForgetPassword(main);
        opened(Forgetpassword_activity.class);
        UI.startMain(main);
        opened(MainActivity.class);
        UI.startPersonCenter(main);
        opened(PeronerCenter_activity.class);
        UI.startRepeatSetting(main);
        opened(WeekRepeat_activity.class);
        UI.startHelp(main);
        opened(HelpActivity.class);
        UI.startSedentary(main);
        opened(SedentaryActivity.class);
        UI.startMessagePushActivity(main);
        opened(MessagePushActivity.class);
        UI.startHardwareActivity(main);
        opened(NewHardwareUpdateActivity1.class);
        UI.startSearchDevice(main);
        opened(SearchDeviceActivity.class);
        UI.startSearchConnectActivity(main);
        opened(SearchConnectActivity.class);
    }

    @Test
    public void wristbandSetupIsSkippedOnceInfoIsChosen() {
        // The flag is stored on the config that startInitWristband consults: true sends the user
        // straight to main, false to wristband setup.
        V3_userConfig.getInstance(main).setChooseInfo(true);
        UI.startInitWristband(main);
        opened(MainActivity.class);
        V3_userConfig.getInstance(main).setChooseInfo(false);
        UI.startInitWristband(main);
        opened(InitWristbandActivity.class);
    }

    @Test
    public void extrasOverloadsSendOnlyWhatTheyDocument() {
        // An int of 0 and a null string both count as nothing to send, so the intent ends up with
        // no extras bundle at all.
        UI.startActivity(main, HelpActivity.class, "n", 0);
        assertEquals(null, opened(HelpActivity.class).getExtras());
        UI.startActivity(main, HelpActivity.class, "n", 3);
        assertEquals(3, opened(HelpActivity.class).getIntExtra("n", 0));
        UI.startActivity(main, HelpActivity.class, "s", (String) null);
        assertEquals(null, opened(HelpActivity.class).getExtras());

        // Ten entries go in and seven survive: the plain Object value, the null value and the null
        // key are left out. Each kept value keeps its own type in the bundle, so 1.5f stays a
        // float and 7L stays a long.
        Map<String, Object> map = new HashMap<>();
        map.put("i", 1);
        map.put("s", "x");
        map.put("f", 1.5f);
        map.put("d", 2.5);
        map.put("b", true);
        map.put("a", new String[]{"y"});
        map.put("l", 7L);
        map.put("o", new Object());
        map.put("null", null);
        map.put(null, "z");
        UI.startActivity(main, HelpActivity.class, map);
        Bundle extras = opened(HelpActivity.class).getExtras();
        assertEquals(7, extras.size());
        assertEquals(1, extras.get("i"));
        assertEquals("x", extras.get("s"));
        assertEquals(1.5f, extras.get("f"));
        assertEquals(2.5, extras.get("d"));
        assertEquals(true, extras.get("b"));
        assertEquals("y", extras.getStringArray("a")[0]);
        assertEquals(7L, extras.get("l"));
    }
}
