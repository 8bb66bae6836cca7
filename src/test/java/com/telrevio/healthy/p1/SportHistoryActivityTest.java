/*
 * Checks SportHistoryActivity's gallery of day bars, which covers last month's days plus this
 * month's days up to today. Bars come from stored TB_v3_sport_data and walking rows and from
 * months downloaded from a local server. A test either marks months downloaded and stores records,
 * or writes them to the served sport/7.json; without serve, requests go to a port where nothing
 * listens. assertLoaded waits for the day count and checks that the tallest bar fills the gallery
 * height, while bar reads one day's bar view from the adapter. The tests cover the selected-day
 * figures, prepending the month before, the error dialog with retry, and a request still pending
 * after the screen closes.
 */
package com.telrevio.healthy.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.TestNet;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

import server.ApiServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class SportHistoryActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiServerStandIn server;
    // the current month, the one before (m1) and the one before that (m2), each at its first day
    private final Calendar now = Calendar.getInstance(), m1 = month(-1), m2 = month(-2);
    /**
     * d1 and d2 are the numbers of days in those two months.
     */
    private final int today = now.get(Calendar.DAY_OF_MONTH), d1 = days(m1), d2 = days(m2);

    @Before
    public void setUp() {
        UserConfig.getInstance().setNewUID(7);
        UserConfig.getInstance().setDerviceTwo("P1");
        System.setProperty("api.base.url", "http://127.0.0.1:1/venus/"); // nothing listens
    }

    @After
    public void tearDown() {
        // Only serve sets server, so tests that never call it have nothing to stop.
        if (server != null) server.stop();
    }

    private static Calendar month(int add) {
        Calendar c = Calendar.getInstance();
        // Setting day 1 before adding keeps the result on day 1 of the target month, whatever
        // today's day is.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, add);
        return c;
    }

    private static int days(Calendar c) {
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** A sport record (SportData JSON) of the given day of c's month. */
    private static String record(Calendar c, int day, float cal, int step, int count, float metres, int min) {
        // detail_data is itself a JSON string, hence the escaped quotes; start_uxtime adds day
        // times 86400 seconds and step seconds to c's time.
        return "{\"uid\":7,\"data_from\":\"P1\",\"year\":" + c.get(Calendar.YEAR) + ",\"month\":" + (c.get(Calendar.MONTH) + 1)
                + ",\"day\":" + day + ",\"start_uxtime\":" + (c.getTimeInMillis() / 1000 + day * 86400 + step) + ",\"calorie\":" + cal + ",\"detail_data\":\"{\\\"activity\\\":"
                + min + ",\\\"step\\\":" + step + ",\\\"count\\\":" + count + ",\\\"distance\\\":" + metres + "}\"}";
    }

    private static void store(String record) {
        // Parses the same JSON text the server file carries and saves it as a local row.
        new Gson().fromJson(record, TB_v3_sport_data.class).save();
    }

    private void serve(String records) throws Exception {
        File f = new File(tmp.getRoot(), "sport/7.json");
        f.getParentFile().mkdirs();
        // Wraps the records in one JSON array; an empty string gives an empty array.
        Files.write(f.toPath(), ("[" + records + "]").getBytes());
        server = TestNet.startServer(tmp.getRoot());
    }

    private static void downloaded(Calendar c) {
        DataUtil.updataMonth(7, "sport", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    /** Runs the posted work and the next layout frames. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static SportHistoryActivity open() {
        SportHistoryActivity a = Robolectric.buildActivity(SportHistoryActivity.class).setup().windowFocusChanged(true).get();
        idle();
        return a;
    }

    private static View bar(SportHistoryActivity a, int pos) {
        // Builds a fresh item view for that position and returns its bar.
        return a.gallery.getAdapter().getView(pos, null, a.gallery).findViewById(R.id.gallery_item_bg);
    }

    private static void assertLoaded(SportHistoryActivity a, int count, int fullBar) {
        TestNet.waitFor(() -> a.gallery.getCount() == count);
        idle();
        // Heights can only be compared once a layout has given the gallery a size.
        assertTrue(a.gallery.getHeight() > 0);
        // The bar at fullBar, the day with the highest value, takes the full gallery height.
        assertEquals(a.gallery.getHeight(), bar(a, fullBar).getLayoutParams().height);
    }

    @Test
    public void showsTheDaysOfThisAndLastMonthLocally() {
        downloaded(m1);
        // Last month's first day has 300 kcal; today has two records of 100 and 50.7 kcal, lasting
        // 45 and 90 minutes.
        store(record(m1, 1, 300, 10, 0, 10, 1));
        store(record(now, today, 100, 1000, 0, 1500, 45));
        store(record(now, today, 50.7f, 200, 500, 500, 90));
        rn_Walking_data walk = new rn_Walking_data();
        walk.setUid(7);
        walk.setData_from("P1");
        walk.setDate(String.format("%tY%<tm%<td", now));
        walk.setStep(1200);
        walk.setDistance(2.5f);
        walk.save();
        SportHistoryActivity a = open();

        int last = d1 + today - 1;
        // The 300 kcal day at index 0 is the tallest bar.
        assertLoaded(a, d1 + today, 0);
        // Today's 150.7 kcal against 300 gives half the height; today is the last bar and the
        // selected one.
        assertEquals(a.gallery.getHeight() / 2, bar(a, last).getLayoutParams().height);
        assertEquals(0, bar(a, 1).getLayoutParams().height);
        // The selected bar is white and the others are blue.
        assertEquals(0xffffffff, ((ColorDrawable) bar(a, last).getBackground()).getColor());
        assertEquals(0xff599DE0, ((ColorDrawable) bar(a, 0).getBackground()).getColor());
        // 150.7 kcal is shown as 150.
        assertEquals("150 kcal", a.historyTitleCal.getText().toString());
        assertEquals("1500", a.sportHistoryStep.getText().toString());
        // The distance comes from the walking row's 2.5 km.
        assertEquals("2.50", a.sportHistoryDistance.getText().toString());
        // 45 plus 90 minutes give 2 hours 15 minutes.
        assertEquals("2", a.sportHistoryHour.getText().toString());
        assertEquals("15", a.sportHistoryMin.getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void firstBarPrependsTheMonthBefore() throws Exception {
        downloaded(m1);
        store(record(m1, 1, 300, 10, 0, 10, 1));
        // Last month is stored and marked, and the server holds a 600 kcal record for the first
        // day of the month before it.
        serve(record(m2, 1, 600, 10, 0, 10, 1));
        SportHistoryActivity a = open();
        assertLoaded(a, d1 + today, 0);

        a.gallery.setSelection(0, false); // as a scroll does (the one-argument form is shadowed to call the listener itself)
        idle();
        // The month before is prepended, so the gallery grows by d2 days and its 600 kcal day
        // becomes the tallest bar.
        assertLoaded(a, d2 + d1 + today, 0);
        // The same day stays selected and is now at index d2.
        assertEquals(d2, a.gallery.getSelectedItemPosition());
        assertEquals("300", a.sportHistoryCalories.getText().toString());
        // 300 against the new maximum of 600 gives half height.
        assertEquals(a.gallery.getHeight() / 2, bar(a, d2).getLayoutParams().height);
        assertTrue(DataUtil.isDownload(7, "sport", m2.get(Calendar.YEAR), m2.get(Calendar.MONTH) + 1));
    }

    @Test
    public void monthWithNoRecordsOnTheServerShowsTheStoredDays() throws Exception {
        store(record(now, today, 100, 1000, 0, 1500, 45));
        // Last month is requested but the server returns an empty array.
        serve("");
        SportHistoryActivity a = open();
        // Today's 100 kcal is the only value, so the last bar is full.
        assertLoaded(a, d1 + today, d1 + today - 1);
        assertEquals(d1 + today - 1, a.gallery.getSelectedItemPosition());
        assertEquals("1000", a.sportHistoryStep.getText().toString());
        assertEquals(0, bar(a, 0).getLayoutParams().height);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // An empty result leaves last month unmarked.
        assertTrue(!DataUtil.isDownload(7, "sport", m1.get(Calendar.YEAR), m1.get(Calendar.MONTH) + 1));
    }

    @Test
    public void failedDownloadShowsErrorAndRetriesTheSameMonth() throws Exception {
        SportHistoryActivity a = open();
        // The request to the unused port fails and raises an alert whose message must contain
        // 90003.
        TestNet.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("90003"));
        // Nothing is shown until a download succeeds.
        assertEquals(0, a.gallery.getCount());

        serve(record(m1, 1, 300, 10, 0, 10, 1));
        // The positive button retries last month, which the now running server answers.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertLoaded(a, d1 + today, 0);
    }

    @Test
    public void aDownloadEndingAfterTheScreenClosedShowsNoDialog() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) { // takes the request and never answers
            System.setProperty("api.base.url", "http://127.0.0.1:" + silent.getLocalPort() + "/venus/");
            ActivityController<SportHistoryActivity> history = Robolectric.buildActivity(SportHistoryActivity.class).setup().windowFocusChanged(true);
            idle();
            // The screen is destroyed while the request waits; leaving the try block then closes
            // the socket.
            history.destroy();
        }
        Thread.sleep(1000);
        idle();
        // The request ends only after destroy, and no alert may be shown for it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
