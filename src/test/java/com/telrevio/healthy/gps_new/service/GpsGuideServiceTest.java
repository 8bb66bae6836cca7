/*
 * Drives GpsGuideService through a ServiceController and feeds it AMapLocation fixes by calling
 * onLocationChanged directly. The service writes tracks and points to the database and keeps a
 * wake lock and a foreground notification. It also appends to a per-run log file named by
 * AmapLocationManger's time id, and probes the network through the local server when a fix fails.
 * tearDown destroys the service after every test, and stops the server only if a test started one.
 */
package com.telrevio.healthy.gps_new.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.telrevio.healthy.SQLiteTable.TB_TRACKPOINT_DATA;
import com.telrevio.healthy.SQLiteTable.TB_Track_DATA;
import com.telrevio.healthy.TestNet;
import com.telrevio.healthy.gps_4.utils.TB_TRACK_DATA_UTILS;
import com.telrevio.healthy.gps_new.activity.LockScreenActivity;
import com.telrevio.healthy.moldel.UserConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.ApiServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class GpsGuideServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ServiceController<GpsGuideService> controller;
    private ApiServerStandIn server;

    @After
    public void tearDown() {
        controller.destroy();
        if (server != null) server.stop();
    }

    private GpsGuideService start(int type) {
        // Tracks are stored under this uid, which getAllTrackData(7) reads later.
        UserConfig.getInstance().setNewUID(7);
        Intent intent = new Intent().putExtra("type", type);
        // Calls create, then one start command with flags 0 and start id 1, as the system would
        // deliver them.
        controller = Robolectric.buildService(GpsGuideService.class, intent).create().startCommand(0, 1);
        return controller.get();
    }

    /**
     * Going by the assertions below, error code 0 is a usable fix and a nonzero code a failure.
     * The coordinates are fixed so the stored latitude can be checked.
     */
    private static AMapLocation fix(int errorCode) {
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(errorCode);
        location.setLatitude(31.25);
        location.setLongitude(121.5);
        return location;
    }

    private static String log() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(),
                "Zeroner/blelog/gps/" + AmapLocationManger.getInstance().getTimeId() + ".txt");
        // Returning an empty string when no log exists yet keeps the marker counts valid.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : "";
    }

    @Test
    public void startRecordsFixesProbesOnFailureAndShowsLockScreen() throws Exception {
        server = TestNet.startServer(tmp.getRoot());
        GpsGuideService service = start(0);
        // Starting acquires a held wake lock and moves the service to the foreground with
        // notification id 237.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(237, shadowOf(service).getLastForegroundNotificationId());
        // The location client starts asynchronously, so the interval is checked only once it has
        // started; type 0 uses 4000 ms.
        TestNet.waitFor(() -> service.mLocationClient.isStarted());
        assertEquals(4000, service.mLocationOption.getInterval());

        service.onLocationChanged(fix(0));
        TB_Track_DATA track = TB_TRACK_DATA_UTILS.getLastData();
        // The first good fix opens a track whose start time is the run's time id and stores its
        // one point.
        assertEquals(AmapLocationManger.getInstance().getTimeId(), track.getmTimeStart());
        assertEquals(1, TB_TRACK_DATA_UTILS.getAllTrackData(7).size());
        List<TB_TRACKPOINT_DATA> points = TB_TRACK_DATA_UTILS.getContentPonit(track);
        assertEquals(1, points.size());
        assertEquals(31.25, points.get(0).getmLatitude(), 1e-9);

        // split with a limit of -1 keeps trailing empty parts, so the part count is the number of
        // occurrences plus one, even when the marker ends the file. Comparing the counts before
        // and after shows exactly one new probe.
        int probes = log().split("准备测试网络", -1).length;
        service.onLocationChanged(fix(12));
        assertEquals(probes + 1, log().split("准备测试网络", -1).length);
        // The failed fix adds no point to the current track.
        assertEquals(1, TB_TRACK_DATA_UTILS.getContentPonit(TB_TRACK_DATA_UTILS.getLastData()).size());
        // The probe must reach the server's startpage endpoint with region=en and get status 200,
        // which shows under the HttpLogUtils log tag. The response line must then appear in the
        // GPS log.
        TestNet.waitFor(() -> ShadowLog.getLogsForTag("HttpLogUtils").stream().anyMatch(
                l -> l.msg.equals("<-- 200 " + server.baseUrl() + "customer/startpage?region=en")));
        TestNet.waitFor(() -> {
            try {
                return log().contains("测试网络返回res");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        // The screen-off broadcast reaches the service's receiver through the looper, which
        // waitFor drains, and must start LockScreenActivity.
        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestNet.waitFor(() -> shadowOf(service).peekNextStartedActivity() != null);
        assertEquals(LockScreenActivity.class.getName(),
                shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restartsWithoutAnIntentAndReleasesTheOneLockAtDestroy() {
        GpsGuideService service = start(0);
        controller.startCommand(0, 2);
        // A null intent with START_FLAG_RETRY mimics the system restarting a sticky service, and
        // onStartCommand must accept it.
        service.onStartCommand(null, Service.START_FLAG_RETRY, 3); // the system's sticky restart
        controller.destroy();
        // getLatestWakeLock sees only the newest lock. The check passes only if repeated starts
        // leave no newer held lock and destroy releases it.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void watchdogRestartsLocationAfterStall() {
        GpsGuideService service = start(1);
        // Type 1 uses a 2500 ms interval.
        assertEquals(2500, service.mLocationOption.getInterval());
        service.mLocationClient.stopLocation();
        int[] starts = {0};
        // The real client is stopped and swapped for one whose startLocation only counts, so no
        // fixes arrive. The watchdog must call startLocation on whatever client the field holds,
        // within waitFor's 10 seconds.
        service.mLocationClient = new AMapLocationClient(service) {
            @Override
            public void startLocation() {
                starts[0]++;
            }
        };
        TestNet.waitFor(() -> starts[0] > 0);
    }
}
