/*
 * Checks SportDetailsActivity and its MySportPresenter. It covers the day totals taken from the
 * walking row, the session list built from TB_v3_sport_data rows, row clicks, the month download
 * from a local server and calendar paging. It also covers the merging, leftover and hourly-calorie
 * rules of the built day. rec builds a session record from minutes of a day, walk stores the day
 * totals, and show marks a month downloaded before asking the presenter for a day's SportAllData.
 * The screen tests go through Robolectric and view ids, while the rule tests call the presenter
 * directly.
 */
package com.telrevio.healthy.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.TestNet;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.p1.model.SportAllData;
import com.telrevio.healthy.p1.model.SportDetailsData;
import com.telrevio.healthy.p1.presenter.MySportPresenter;
import com.telrevio.healthy.util.DataUtil;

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

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import server.ApiServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class SportDetailsActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiServerStandIn server;
    /**
     * The screen tests take this as the day the screen opens on.
     */
    private final DateUtil today = new DateUtil();

    @Before
    public void setUp() throws Exception {
        server = TestNet.startServer(tmp.getRoot());
        UserConfig.getInstance().setNewUID(7);
        UserConfig.getInstance().setDerviceTwo("P1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A record of user 7 on day d from start to end (minutes of that day; end may pass 1440). */
    private static TB_v3_sport_data rec(DateUtil d, int type, int start, int end, int act, int steps, float metres, float cal) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // DateUtil months start at 1 and Calendar's at 0, hence the minus one; clear() leaves the
        // local midnight of that day.
        c.set(d.getYear(), d.getMonth() - 1, d.getDay());
        long midnight = c.getTimeInMillis() / 1000;
        TB_v3_sport_data r = new TB_v3_sport_data();
        r.setUid(7);
        r.setData_from("P1");
        r.setYear(d.getYear());
        r.setMonth(d.getMonth());
        r.setDay(d.getDay());
        r.setSport_type(type);
        r.setStart_time(start);
        // end_time keeps only the minute within the day, while end_uxtime does not wrap: start
        // 1360 and end 1460 store end_time 20 and an end_uxtime of 00:20 the next day.
        r.setEnd_time(end % 1440);
        r.setStart_uxtime(midnight + start * 60L);
        r.setEnd_uxtime(midnight + end * 60L);
        r.setCalorie(cal);
        // Distance here is in metres, and count is always 0.
        r.setDetail_data("{\"activity\":" + act + ",\"step\":" + steps + ",\"count\":0,\"distance\":" + metres + "}");
        return r;
    }

    private static void walk(DateUtil d, int steps, float km, float cal) {
        rn_Walking_data w = new rn_Walking_data();
        w.setUid(7);
        w.setData_from("P1");
        w.setDate(d.getSyyyyMMddDate());
        w.setStep(steps);
        // Distance here is in km, unlike the metres used by rec.
        w.setDistance(km);
        w.setCalorie(cal);
        w.save();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String text(SportDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(SportDetailsActivity a) {
        return (RecyclerView) a.findViewById(R.id.sport_recycler);
    }

    /** The built day of the presenter, its month marked as downloaded. */
    private static SportAllData show(DateUtil d) {
        DataUtil.updataMonth(7, "sport", d.getYear(), d.getMonth());
        final SportAllData[] out = new SportAllData[1];
        // The callback's second argument is the built day; out[0] is read right after getSportData
        // returns, so the test relies on the callback having run by then.
        new MySportPresenter(RuntimeEnvironment.getApplication(), (result, all) -> out[0] = all, 7)
                .getSportData(7, d.getYear(), d.getMonth(), d.getDay(), d.getSyyyyMMddDate());
        return out[0];
    }

    private static List<String> times(SportAllData all) {
        List<String> t = new ArrayList<>();
        for (SportDetailsData s : all.getDetailsDatas()) t.add(s.getTime());
        return t;
    }

    /** Today with a run and the wristband's day totals, month already downloaded. */
    private SportDetailsActivity openToday() {
        // A run from 08:40 to 10:20 with 6000 steps and 5000 m, against day totals of 9000 steps
        // and 7 km, leaves 3000 steps and 2 km for the Other row.
        rec(today, 7, 520, 620, 30, 6000, 5000, 60).save();
        walk(today, 9000, 7, 300);
        DataUtil.updataMonth(7, "sport", today.getYear(), today.getMonth());
        SportDetailsActivity a = Robolectric.buildActivity(SportDetailsActivity.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void showsTodayTotalsRowsAndUploadsRecords() throws Exception {
        SportDetailsActivity a = openToday();
        // The header shows the walking row's totals, not the run's.
        assertEquals("9000", text(a, R.id.sport_step_txt));
        assertEquals("7.00", text(a, R.id.sport_distance_txt));
        assertEquals("300.0", text(a, R.id.sport_calories_txt));
        RecyclerView rows = rows(a);
        // The list holds the run row plus an Other row made from the leftover totals.
        assertEquals(2, rows.getAdapter().getItemCount());
        View run = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Running", ((TextView) run.findViewById(R.id.sport_item_type)).getText().toString());
        assertEquals("08:40-10:20", ((TextView) run.findViewById(R.id.sport_item_time)).getText().toString());
        View other = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Other", ((TextView) other.findViewById(R.id.sport_item_type)).getText().toString());
        assertEquals("3000 steps", ((TextView) other.findViewById(R.id.sport_item_step)).getText().toString());
        assertEquals("2.00 km", ((TextView) other.findViewById(R.id.sport_item_distance)).getText().toString());
        File stored = new File(tmp.getRoot(), "sport/7.json");
        // The upload reaches the server as sport/7.json, and the run's start second must appear in
        // it.
        TestNet.waitFor(stored::exists);
        assertTrue(new String(Files.readAllBytes(stored.toPath())).contains("\"start_uxtime\":" + rec(today, 7, 520, 0, 0, 0, 0, 0).getStart_uxtime()));
    }

    @Test
    public void runRowOpensRunDetailsOtherRowDoesNot() {
        SportDetailsActivity a = openToday();
        rows(a).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The Other row starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        rows(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent run = shadowOf(a).getNextStartedActivity();
        assertEquals(RunActivity.class.getName(), run.getComponent().getClassName());
        // The record is rebuilt only to get the start and end seconds the run row should pass on.
        TB_v3_sport_data r = rec(today, 7, 520, 620, 0, 0, 0, 0);
        assertEquals(7, run.getIntExtra("sport_type", 0));
        assertEquals(r.getStart_uxtime(), run.getLongExtra("start_time", 0));
        assertEquals(r.getEnd_uxtime(), run.getLongExtra("end_time", 0));
    }

    @Test
    public void monthNotDownloadedIsFetchedStoredAndShown() throws Exception {
        File f = new File(tmp.getRoot(), "sport/7.json");
        f.getParentFile().mkdirs();
        // The server's month file holds a single type-136 record from 10:00 to 10:30, and nothing
        // is stored locally.
        Files.write(f.toPath(), new Gson().toJson(Arrays.asList(rec(today, 136, 600, 630, 10, 0, 8000, 90))).getBytes());
        SportDetailsActivity a = Robolectric.buildActivity(SportDetailsActivity.class).setup().get();
        idle();
        TestNet.waitFor(() -> rows(a).getAdapter().getItemCount() == 1);
        // A successful fetch marks the month downloaded and stores the record.
        assertTrue(DataUtil.isDownload(7, "sport", today.getYear(), today.getMonth()));
        assertEquals(1, DataSupport.where("uid=? and sport_type=136", "7").count(TB_v3_sport_data.class));
    }

    @Test
    public void monthWithoutServerDataStillShowsLocalDay() {
        walk(today, 4321, 3, 120);
        SportDetailsActivity a = Robolectric.buildActivity(SportDetailsActivity.class).setup().get();
        idle();
        TestNet.waitFor(() -> text(a, R.id.sport_step_txt).equals("4321"));
        // With no month file on the server, the header still fills from the local walking row, and
        // the month stays unmarked.
        assertFalse(DataUtil.isDownload(7, "sport", today.getYear(), today.getMonth()));
    }

    private static void click(SportDetailsActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calendarPagesWithinLimitsAndDayTapReloadsThatDay() {
        DateUtil feb15 = new DateUtil(2012, 2, 15);
        rec(feb15, 1, 600, 660, 3, 1234, 900, 40).save();
        DataUtil.updataMonth(7, "sport", 2012, 2);
        SportDetailsActivity a = openToday();
        // Opening the month bar shows the calendar.
        click(a, R.id.month_layout);
        assertEquals(View.VISIBLE, a.findViewById(R.id.sport_layout_view).getVisibility());
        String month = a.getResources().getStringArray(R.array.months_items)[today.getMonth() - 1];
        // After left, right, right the title is back on the current month, so the second right
        // does not move past it.
        click(a, R.id.calendar_left);
        click(a, R.id.calendar_right);
        click(a, R.id.calendar_right);
        assertEquals(month + " " + today.getYear(), text(a, R.id.calendar_title));
        // Going from the current month to Jan 2012 takes one click fewer than this count; the
        // extra click checks that the calendar stops at Jan 2012.
        for (int i = (today.getYear() - 2012) * 12 + today.getMonth(); i > 0; i--) click(a, R.id.calendar_left);
        assertEquals("Jan  2012", text(a, R.id.calendar_title));
        click(a, R.id.calendar_right);
        assertEquals("Feb  2012", text(a, R.id.calendar_title));
        ViewGroup cal = (ViewGroup) a.findViewById(R.id.calendar_view);
        // Taps the cell with text 15 in each week row of the February 2012 grid.
        for (int w = 0; w < cal.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) cal.getChildAt(w);
            for (int c = 0; c < week.getChildCount(); c++) {
                View cell = week.getChildAt(c);
                if (cell instanceof TextView && ((TextView) cell).getText().toString().equals("15")) cell.performClick();
            }
        }
        idle();
        // The tap loads that day, shows its record's 1234 steps and hides the calendar.
        assertEquals("Feb 15", text(a, R.id.sport_details_month));
        assertEquals("1234", text(a, R.id.sport_step_txt));
        assertEquals(View.GONE, a.findViewById(R.id.sport_layout_view).getVisibility());
    }

    @Test
    public void mergesWalkingWithinAnHourAndOtherTypesWithinTenMinutes() {
        DateUtil d = new DateUtil(2020, 3, 10);
        // On 2020-03-10: walks of types 1 and 256 at 9:00-9:30, 10:00-10:20, 12:00-12:10 and
        // 12:30-12:40, and three runs at 8:00-8:20, 8:29-8:40 and 8:50-8:55.
        rec(d, 1, 540, 570, 3, 1000, 700, 30).save();
        rec(d, 256, 600, 620, 4, 800, 500, 20).save();
        rec(d, 1, 720, 730, 3, 100, 70, 5).save();
        rec(d, 1, 750, 760, 8, 900, 600, 9).save();
        rec(d, 7, 480, 500, 20, 2000, 2000, 50).save();
        rec(d, 7, 509, 520, 20, 1000, 1000, 25).save();
        rec(d, 7, 530, 535, 20, 500, 500, 10).save();
        SportAllData all = show(d);
        // Rows come newest first. The 9:00 and 10:00 walks, 30 minutes apart, become one
        // 09:00-10:20 row, while the two 12:xx walks stay apart. The runs 9 minutes apart join
        // into 08:00-08:40, and the run starting 10 minutes after 8:40 stays alone.
        assertEquals(Arrays.asList("12:30-12:40", "12:00-12:10", "09:00-10:20", "08:50-08:55", "08:00-08:40"), times(all));
        SportDetailsData walked = all.getDetailsDatas().get(2);
        // 1000 plus 800 steps, with type 256 counted together with type 1 under Walking.
        assertEquals(1800, walked.getStep());
        assertEquals("Walking", walked.getStrType());
        SportDetailsData ran = all.getDetailsDatas().get(4);
        // 2000 plus 1000 steps and 50 plus 25 kcal from the joined runs.
        assertEquals(3000, ran.getStep());
        assertEquals("75.0", ran.getStrCalories());
    }

    @Test
    public void leftoverDayTotalsMakeOtherRowAboveThreshold() {
        DateUtil d = new DateUtil(2020, 3, 11);
        // The run has 3000 steps, 2500 m and 60 kcal; the day totals are 5000 steps, 4 km and 200
        // kcal.
        rec(d, 7, 520, 620, 30, 3000, 2500, 60).save();
        walk(d, 5000, 4, 200);
        SportDetailsData other = show(d).getDetailsDatas().get(1);
        // The Other row has type -1 and holds the totals less the run: 2000 steps, 1.5 km and 140
        // kcal.
        assertEquals(-1, other.getType());
        assertEquals(2000, other.getStep());
        assertEquals(1.5, other.getDistance(), 1e-3);
        assertEquals("140.0", other.getStrCalories());

        DateUtil d2 = new DateUtil(2020, 3, 12);
        rec(d2, 7, 520, 620, 30, 3000, 2500, 60).save();
        // Leftovers of 0 steps, 0.005 km and 0.04 kcal produce no Other row, so only the run
        // remains.
        walk(d2, 3000, 2.505f, 60.04f);
        assertEquals(1, show(d2).getDetailsDatas().size());
    }

    @Test
    public void spreadsCaloriesOverHoursIncludingPastMidnight() {
        DateUtil d = new DateUtil(2020, 3, 13);
        // 60 kcal over 100 minutes is 0.6 per minute: 20 minutes in hour 8 give 12, all of hour 9
        // gives 36, and 20 minutes of hour 10 give 12.
        rec(d, 7, 520, 620, 30, 3000, 2500, 60).save();
        float[] cal = show(d).getCaloreis();
        assertEquals(12, cal[8], 1e-3);
        assertEquals(36, cal[9], 1e-3);
        assertEquals(12, cal[10], 1e-3);

        DateUtil late = new DateUtil(2020, 3, 14);
        // Starts at 22:40 and ends 20 minutes past midnight.
        rec(late, 136, 1360, 1460, 30, 0, 9000, 60).save();
        SportAllData all = show(late);
        assertEquals("22:40-00:20", times(all).get(0));
        cal = all.getCaloreis();
        assertEquals(0, cal[0], 1e-3);
        assertEquals(12, cal[22], 1e-3);
        // Hour 22 gets 20 minutes (12). Hour 23 gets its own 60 minutes (36) plus the 20 minutes
        // past midnight (12), 48 in all, while hour 0 stays empty.
        assertEquals(48, cal[23], 1e-3);
    }
}
