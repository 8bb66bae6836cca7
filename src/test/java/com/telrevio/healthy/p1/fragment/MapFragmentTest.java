/*
 * Checks MapFragment, the map page of RunActivity, for a 30-minute session starting 2024-03-05
 * 08:00. It covers the session totals from TB_v3_sport_data and TB_61_data rows, and a track taken
 * from TB_62_data rows, from a 62 file in external storage, or from a file downloaded from a local
 * server. heart, sport and row62 store rows, hex62 builds a 62 file line, and map idles the main
 * looper so the page's delayed load runs. converted gives the expected points by passing each fix
 * through the map library's GPS converter, the form in which the drawn track is compared.
 */
package com.telrevio.healthy.p1.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.telrevio.healthy.SQLiteTable.TB_61_data;
import com.telrevio.healthy.SQLiteTable.TB_62_data;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.TestNet;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.p1.NewRetrofitSportUtil;
import com.telrevio.healthy.p1.RunActivity;
import com.telrevio.healthy.p1.model.FileDownAndSaveBean;
import com.telrevio.healthy.p1.view.WithUnitText;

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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.ApiServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiServerStandIn server;
    private long start;

    @Before
    public void setUp() {
        UserConfig.getInstance().setNewUID(7);
        UserConfig.getInstance().setDerviceTwo("P1");
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months count from zero, so 2 is March; start is 08:00:00 local time, in
        // seconds.
        c.set(2024, 2, 5, 8, 0, 0);
        start = c.getTimeInMillis() / 1000;
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    private void heart(int type, int bpm) {
        TB_61_data d = new TB_61_data();
        d.setUid(7);
        d.setData_from("P1");
        d.setYear(2024);
        d.setMonth(3);
        d.setDay(5);
        d.setSport_type(type);
        // One minute into the session.
        d.setTime(start + 60);
        d.setHeart(bpm);
        d.save();
    }

    private void sport(int type, int minute, String detail, float cal) {
        TB_v3_sport_data d = new TB_v3_sport_data();
        d.setUid(7);
        d.setData_from("P1");
        d.setSport_type(type);
        d.setStart_uxtime(start + minute * 60);
        // Each record lasts 900 seconds, or 15 minutes.
        d.setEnd_uxtime(start + minute * 60 + 900);
        d.setDetail_data(detail);
        d.setCalorie(cal);
        d.save();
    }

    private void row62(int minute, String gnss) {
        TB_62_data d = new TB_62_data();
        d.setUid(7);
        d.setData_from("P1");
        // 62 rows keep their time in milliseconds, unlike the seconds used in the other tables.
        d.setTime((start + minute * 60) * 1000L);
        d.setYear(2024);
        d.setMonth(3);
        d.setDay(5);
        d.setGnssData(gnss);
        d.save();
    }

    /** A 62 record as its file line: 2024-03-05 08:mm:00 and the fixes (lat, lon, ...). */
    private static String hex62(int minute, double... fixes) {
        // Six header bytes, then four bytes per coordinate, in little-endian order.
        ByteBuffer b = ByteBuffer.allocate(6 + fixes.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        b.put(new byte[]{24, 3, 5, 8, (byte) minute, 0});
        // Each coordinate is scaled by a million and rounded: 22.54 becomes 22540000, and negative
        // values are stored in two's complement.
        for (double f : fixes) b.putInt((int) Math.round(f * 1e6));
        StringBuilder s = new StringBuilder();
        // Each byte becomes two upper-case hex digits, so a line with one fix has 28 characters.
        for (byte x : b.array()) s.append(String.format("%02X", x));
        return s.toString();
    }

    private ActivityController<RunActivity> build(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunActivity.class)
                .putExtra("sport_type", type).putExtra("start_time", start).putExtra("end_time", start + 1800);
        return Robolectric.buildActivity(RunActivity.class, intent).setup();
    }

    private MapFragment open(int type) {
        return map(build(type));
    }

    /** The run screen's map page, once its delayed load has run. */
    private static MapFragment map(ActivityController<RunActivity> run) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return (MapFragment) run.get().getSupportFragmentManager().findFragmentByTag("MAP");
    }

    /** The server with the day's 62 file of these lines. */
    private void serve62(List<String> lines) throws Exception {
        // A fresh folder, so each call serves only its own 62 file.
        File data = tmp.newFolder();
        new File(data, "62").mkdirs();
        Files.write(new File(data, "62/7_20240305_P1.txt").toPath(), lines);
        server = TestNet.startServer(data);
    }

    private static String num(WithUnitText v) {
        return ((TextView) v.getChildAt(0)).getText().toString();
    }

    private static List<LatLng> converted(double... fixes) {
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < fixes.length; i += 2) {
            CoordinateConverter c = new CoordinateConverter(RuntimeEnvironment.getApplication());
            c.from(CoordinateConverter.CoordType.GPS);
            // Each pair is latitude, then longitude.
            c.coord(new LatLng(fixes[i], fixes[i + 1]));
            list.add(c.convert());
        }
        return list;
    }

    @Test
    public void showsTheSessionTotalsAndTheStoredTrack() {
        // Two type-7 records inside the session, at 8:00 and 8:15, with 2500 and 2734 m and 60.2
        // and 60.3 kcal.
        sport(7, 0, "{\"activity\":15,\"step\":3500,\"count\":0,\"distance\":2500}", 60.2f);
        sport(7, 15, "{\"activity\":15,\"step\":3000,\"count\":3500,\"distance\":2734}", 60.3f);
        sport(5, 0, "{\"activity\":9,\"step\":900,\"count\":0,\"distance\":900}", 9f); // other type
        sport(7, 60, "{\"activity\":9,\"step\":900,\"count\":0,\"distance\":900}", 9f); // after the session
        heart(7, 120);
        heart(7, 130);
        // The stored tracks are out of order: the 8:01 row must come first.
        row62(5, "[{\"latitude\":22.54,\"longitude\":113.95},{\"latitude\":22.55,\"longitude\":113.96}]");
        row62(1, "[{\"latitude\":22.53,\"longitude\":113.94}]");
        row62(60, "[{\"latitude\":23.0,\"longitude\":114.0}]"); // after the session

        MapFragment f = open(7);

        // 2500 plus 2734 m is 5.234 km, shown as 5.23.
        assertEquals("5.23", num(f.mDistanceTv));
        assertEquals("2024-3-5", f.mDateTv.getText().toString());
        // The session's 1800 seconds.
        assertEquals("00:30", f.mTime.getText().toString());
        assertEquals("120.5", num(f.mCalTv));
        // 1800 seconds over 5.234 km is about 343.9 seconds per km, shown as 5'43".
        assertEquals("5'43\"", num(f.mPaceTv));
        // The mean of 120 and 130.
        assertEquals("125", num(f.mHeartRateTv));
        assertEquals("7000", num(f.mTotalStepsTv));
        // 5.234 km in half an hour is 10.468 km/h, shown as 10.46.
        assertEquals("10.46", num(f.mSpeedTv));
        // 5234 m over 7000 steps is about 0.748 m, shown as 74.
        assertEquals("74", num(f.mStrideTv));
        // 7000 steps over 30 minutes is about 233 per minute.
        assertEquals("233", num(f.mRateTv));
        assertTrue(f.is62Ok);
        // Points come in time order, and the 9:00 row after the session end is left out.
        assertEquals(converted(22.53, 113.94, 22.54, 113.95, 22.55, 113.96), f.polyine.getPoints());
    }

    @Test
    public void dashesForNoDistanceNoHeartRateAndType0x88() {
        // Type 0x88 with zero distance: the distance shows 0.0 and the derived figures show
        // dashes.
        sport(0x88, 0, "{\"activity\":10,\"step\":500,\"count\":0,\"distance\":0}", 5f);
        heart(7, 120); // the day's 61 data (no 61 download), of another type
        row62(5, "[{\"latitude\":22.54,\"longitude\":113.95}]");

        MapFragment f = open(0x88);

        assertEquals("0.0", num(f.mDistanceTv));
        for (WithUnitText v : Arrays.asList(f.mPaceTv, f.mHeartRateTv, f.mTotalStepsTv, f.mSpeedTv, f.mStrideTv, f.mRateTv)) {
            assertEquals("--", num(v));
        }
    }

    @Test
    public void emptyStoredTrackIsDroppedAndTheLocal62FileParsed() throws Exception {
        heart(7, 0); // the day's 61 data is there: no 61 download
        // A stored row with an empty gnss value.
        row62(5, "");
        row62(60, "[{\"latitude\":23.0,\"longitude\":114.0}]"); // same day: dropped too
        File dir = new File(Environment.getExternalStorageDirectory(), "Zeroner/blelog/62_data");
        dir.mkdirs();
        // The local file holds lines for 8:10, for 8:05 with two fixes, and for 8:45, which is
        // after the session end.
        Files.write(new File(dir, "7_20240305_P1.txt").toPath(), Arrays.asList(
                hex62(10, 22.55, 113.96), hex62(5, 22.54, 113.95, -22.5, -113.9), hex62(45, 23.0, 114.0)));

        MapFragment f = open(7);
        TestNet.waitFor(() -> f.is62Ok);

        // The fixes come in time order with the two from 8:05 first; the negative values are kept
        // and 8:45 is left out.
        assertEquals(converted(22.54, 113.95, -22.5, -113.9, 22.55, 113.96), f.polyine.getPoints());
        // The three file lines are stored in place of the two dropped rows.
        assertEquals(3, DataSupport.findAll(TB_62_data.class).size());
    }

    @Test
    public void trackDownloadedFromTheServerWhenNotStoredAnywhere() throws Exception {
        List<String> lines = Arrays.asList(hex62(5, 22.54, 113.95), hex62(6, 22.55, 113.96));
        // With nothing stored and no local file, the track has to come from the server.
        serve62(lines);

        MapFragment f = open(7);
        // the drawing is posted 10 ms later: the main looper's clock has to move
        TestNet.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return !f.polyine.getPoints().isEmpty();
        });

        assertEquals(converted(22.54, 113.95, 22.55, 113.96), f.polyine.getPoints());
        TestNet.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // and the 61 step ended
        assertTrue(f.is62Ok);
        File saved = new File(Environment.getExternalStorageDirectory(), "Zeroner/blelog/62_data/7_20240305_P1.txt");
        // The downloaded file is saved to external storage line for line.
        assertEquals(lines, Files.readAllLines(saved.toPath()));
    }

    @Test
    public void a62DownloadReportsItsOneOutcomeOnceSaved() throws Exception {
        serve62(Arrays.asList(hex62(5, 22.54, 113.95)));
        List<Integer> results = new CopyOnWriteArrayList<>();
        FileDownAndSaveBean bean = new FileDownAndSaveBean();
        // Downloads the served file directly and names where it is saved.
        bean.setDown_url(server.baseUrl() + "files/62/7_20240305_P1.txt");
        bean.setFile_name("7_20240305_P1");
        bean.setSave_path("/Zeroner/blelog/62_data/");
        bean.setData_from("P1");
        new NewRetrofitSportUtil((result, type) -> results.add(result)).downloadFileAndSave(bean);
        TestNet.waitFor(() -> !results.isEmpty());
        Thread.sleep(200);
        // Exactly one result, 0, even after waiting 200 ms more for any second callback.
        assertEquals(Arrays.asList(0), results);
        // The saved file's single line is also stored as one row.
        assertEquals(1, DataSupport.findAll(TB_62_data.class).size());
    }

    @Test
    public void leavingWhileTheTrackDownloadsDrawsNothingLate() throws Exception {
        heart(7, 0); // the day's 61 data is there: no 61 download
        serve62(Arrays.asList(hex62(5, 22.54, 113.95)));
        ActivityController<RunActivity> run = build(7);
        MapFragment f = map(run);
        // Destroyed before the download finishes.
        run.destroy();
        TestNet.waitFor(() -> f.is62Ok);
        Thread.sleep(100);
        // Runs any drawing posted after the download; the track must stay empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(f.polyine.getPoints().isEmpty());
    }

    @Test
    public void noTrackAnywhereClosesTheLoadingDialogWithoutAMap() throws Exception {
        // An empty folder: the server has neither the 61 nor the 62 file for the day.
        server = TestNet.startServer(tmp.newFolder());

        MapFragment f = open(7);
        TestNet.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The 62 step still counts as finished.
        assertTrue(f.is62Ok);
        assertTrue(f.polyine.getPoints().isEmpty());
    }
}
