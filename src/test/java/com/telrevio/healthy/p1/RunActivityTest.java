/*
 * Drives RunActivity under Robolectric against a local server that serves files from a temporary
 * folder. It checks the loading dialog, the storage of the downloaded day file as TB_61_data rows,
 * the title bar, the four tab pages and the sport-time figure. serve61 writes the day file, build
 * starts a ten-minute session at 2019-05-06 08:00 from intent extras, and loaded advances the main
 * looper and then waits until the map page reports its 62 step done and the dialog is gone. Each
 * test starts as user 7 on device P1, and the server is stopped after each test.
 */
package com.telrevio.healthy.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.SQLiteTable.TB_61_data;
import com.telrevio.healthy.TestNet;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.p1.fragment.MapFragment;
import com.telrevio.healthy.p1.model.File62UrlSend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.ApiServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class RunActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiServerStandIn server;
    private long start;

    @Before
    public void setUp() throws Exception {
        UserConfig.getInstance().setNewUID(7);
        UserConfig.getInstance().setDerviceTwo("P1");
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months count from zero, so 4 is May; clear() first drops the current seconds
        // and milliseconds, so start is exactly 08:00:00 local time, in seconds.
        c.set(2019, 4, 6, 8, 0);
        start = c.getTimeInMillis() / 1000;
        // The server root is the temporary folder, so the files serve61 writes under it are what
        // the downloads receive.
        server = TestNet.startServer(tmp.getRoot());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A 61 line of 2019-05-06 08:mm (see DataUtil.save61TBDown). */
    private static String line(int min, int type, int heart, int state) {
        // Appends five two-digit hex fields to the fixed prefix: minute, type low byte, type high
        // byte, heart, state; line(5, 136, 200, 1) ends in 05 88 00 C8 01.
        return String.format("13050608%02X%02X%02X%02X%02X\n", min, type & 0xFF, type >> 8, heart, state);
    }

    /**
     * The server gets the day's 61 file: running 8:00-8:09, heart 100/120 then none, paused at
     * 8:03 and 8:04; cycling (paused, heart 200) at 8:05; running (paused, heart 200) at 8:10.
     */
    private void serve61() throws Exception {
        StringBuilder day = new StringBuilder();
        // Ten type-7 minutes: heart is 100 on even and 120 on odd minutes up to 8:07 and 0 at 8:08
        // and 8:09, and state is 1 only at 8:03 and 8:04.
        for (int m = 0; m < 10; m++) day.append(line(m, 7, m < 8 ? 100 + m % 2 * 20 : 0, m == 3 || m == 4 ? 1 : 0));
        // These two lines bring the total to 12, the count the first test expects stored.
        day.append(line(5, 136, 200, 1)).append(line(10, 7, 200, 1));
        File f = new File(tmp.getRoot(), "61/7_20190506_P1.txt");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), day.toString().getBytes());
    }

    /** A 10-minute session at 8:00. */
    private ActivityController<RunActivity> build(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunActivity.class)
                .putExtra("sport_type", type).putExtra("start_time", start).putExtra("end_time", start + 600);
        return Robolectric.buildActivity(RunActivity.class, intent).setup();
    }

    /** Opens the session and waits until the 61 and the map's 62 steps ended. */
    private RunActivity open(int type) {
        return loaded(build(type).get());
    }

    private static RunActivity loaded(RunActivity run) {
        // Lets the map page's delayed load run before its flag is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        MapFragment map = (MapFragment) run.getSupportFragmentManager().findFragmentByTag("MAP");
        // Both conditions are needed, since the 61 download behind the dialog and the map's 62
        // step finish independently.
        TestNet.waitFor(() -> map.is62Ok && !ShadowDialog.getLatestDialog().isShowing());
        return run;
    }

    @Test
    public void aDayWithout61DataDownloadsItUnderTheDialog() throws Exception {
        serve61();
        open(7);
        // Exactly one dialog was shown for the download.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(12, DataSupport.findAll(TB_61_data.class).size());
        // The day is now stored: opening again asks nothing.
        Robolectric.buildActivity(RunActivity.class, new Intent().putExtra("start_time", start)).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noDayFileOnTheServerStillClosesTheDialog() {
        open(7);
        // open returned, so the dialog closed even without a day file, and nothing was stored.
        assertEquals(0, DataSupport.findAll(TB_61_data.class).size());
    }

    @Test
    public void titleIsTheSportNameElseRunAndBackFinishes() {
        RunActivity run = open(7);
        // The title text sits in the title bar's second child; type 7 has a name, while type 5
        // falls back to Run.
        assertEquals("Running", ((TextView) ((ViewGroup) run.mTitleBar.getChildAt(1)).getChildAt(0)).getText().toString());
        run = open(5);
        assertEquals("Run", ((TextView) ((ViewGroup) run.mTitleBar.getChildAt(1)).getChildAt(0)).getText().toString());
        // The first child of the title bar acts as the back button.
        run.mTitleBar.getChildAt(0).performClick();
        assertTrue(run.isFinishing());
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        serve61();
        RunActivity run = open(7);
        String[] tags = {"MAP", "heart", "data", "chart"};
        // Visits the tabs out of order and ends on the map, checking after each click that only
        // the clicked page is visible.
        for (int i : new int[]{1, 2, 3, 0}) {
            run.mTopTab.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int t = 0; t < 4; t++) {
                Fragment page = run.getSupportFragmentManager().findFragmentByTag(tags[t]);
                assertEquals(tags[t], t == i, page != null && page.isVisible());
            }
        }
        // Heart: the minutes of this sport and session that measured one (100/120).
        assertTrue(((TextView) run.getSupportFragmentManager().findFragmentByTag("heart").getView()).getText().toString().contains(" 110 "));
        // The session's 600 seconds show as 10:00.
        assertTrue(((TextView) run.getSupportFragmentManager().findFragmentByTag("data").getView()).getText().toString().contains("10:00"));
    }

    @Test
    public void recreatedScreenShowsItsOneMapPageAlone() throws Exception {
        serve61();
        ActivityController<RunActivity> controller = build(7);
        // Selects the heart tab before recreating, yet after recreation the map is expected to be
        // the one visible page.
        controller.get().mTopTab.getChildAt(1).performClick();
        RunActivity run = loaded(controller.recreate().get());
        // Counting map pages catches a second MapFragment left over from the first instance.
        int maps = 0;
        for (Fragment page : run.getSupportFragmentManager().getFragments()) {
            if (page instanceof MapFragment) maps++;
            assertEquals(page instanceof MapFragment, page.isVisible());
        }
        assertEquals(1, maps);
    }

    @Test
    public void leavingWhileLoadingClosesTheDialogAndLateResultsTouchNoPage() throws Exception {
        serve61();
        // Destroys the screen before the looper has run any posted load work.
        build(7).destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The download still finishes in the background and stores all 12 lines.
        TestNet.waitFor(() -> DataSupport.count(TB_61_data.class) == 12);
        Thread.sleep(300);
        // Runs any callbacks that arrive after destroy; the test passes if none of them throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void a61FileThatCannotBeSavedReportsAFailure() throws Exception {
        serve61();
        // A plain file at the 61_data path blocks creating that folder, so saving the downloaded
        // file has to fail.
        File blocked = new File(Environment.getExternalStorageDirectory(), "Zeroner/blelog/61_data");
        blocked.getParentFile().mkdirs();
        assertTrue(blocked.createNewFile()); // a file where the folder goes
        List<Integer> results = new CopyOnWriteArrayList<>();
        File62UrlSend send = new File62UrlSend();
        send.setUid(7);
        send.setData_from("P1");
        send.setRecordDate("20190506");
        // Calls the 61 download directly with the day's uid, device and date; the callback's first
        // argument is the result code.
        new NewRetrofitSportUtil((result, type) -> results.add(result)).get61FileUrl(send);
        TestNet.waitFor(() -> !results.isEmpty());
        // Any nonzero result counts as the failure report.
        assertNotEquals(0, (int) results.get(0));
    }

    @Test
    public void sportTimeLessPausedMinutesOnlyForP1Version2() throws Exception {
        serve61();
        RunActivity run = open(7);
        assertEquals(600, run.getSportTime());
        UserConfig.getInstance().setP1Version2(true);
        // With the version flag set, the paused minutes 8:03 and 8:04 are subtracted: 600 minus 2
        // times 60 gives 480. The paused lines at 8:05 (another type) and 8:10 (the session end)
        // are not counted.
        assertEquals(480, run.getSportTime());
    }
}
