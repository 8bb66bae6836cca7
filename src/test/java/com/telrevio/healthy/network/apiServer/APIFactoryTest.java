/*
 * Tests NewRetrofitSportUtil's sport download and 62-file URL calls, and APIFactory's file
 * download, against the local ApiServerStandIn. The server serves files written under the
 * temporary folder. Each call reports through a callback that puts its code in result, where the
 * Integer.MIN_VALUE sentinel means no callback has come yet, and TestNet.waitFor polls for it.
 */
package com.telrevio.healthy.network.apiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.TestNet;
import com.telrevio.healthy.moldel.UpSDFileCode;
import com.telrevio.healthy.p1.NewRetrofitSportUtil;
import com.telrevio.healthy.p1.model.File62UrlSend;
import com.telrevio.healthy.p1.model.SportDownSend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.ApiServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class APIFactoryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ApiServerStandIn server;
    /**
     * An array so the lambdas can write to it; MIN_VALUE marks that no callback has come yet.
     */
    private final int[] result = {Integer.MIN_VALUE};
    private Object body;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server and data folder, and tearDown stops the server.
        server = TestNet.startServer(tmp.getRoot());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Paths are relative to the folder the server was started with.
     */
    private void write(String path, String text) throws Exception {
        File f = new File(tmp.getRoot(), path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
    }

    /**
     * Times are minutes of the day, and each session lasts 30 minutes. For start 480, start_time
     * is 480, end_time is 510 and start_uxtime is 1714550400 + 28800. end_uxtime uses a base 1800
     * seconds higher, matching the 30 minutes. detail_data is itself JSON, escaped into a string.
     */
    private static String record(int month, int day, int start) {
        return "{\"uid\":7,\"data_from\":\"P1\",\"year\":2024,\"month\":" + month + ",\"day\":" + day
                + ",\"sport_type\":7,\"start_time\":" + start + ",\"end_time\":" + (start + 30)
                + ",\"start_uxtime\":" + (1714550400L + start * 60) + ",\"end_uxtime\":" + (1714552200L + start * 60)
                + ",\"calorie\":52.5,\"detail_data\":\"{\\\"activity\\\":8,\\\"step\\\":3200,\\\"count\\\":0,\\\"distance\\\":2500.0}\"}";
    }

    private int downloadSport(String st) {
        // The listener stores the reported code and ignores its type argument.
        NewRetrofitSportUtil util = new NewRetrofitSportUtil(RuntimeEnvironment.getApplication(),
                (r, type) -> result[0] = r, true);
        util.downloadSportData(new SportDownSend(7, 31, st));
        TestNet.waitFor(() -> result[0] != Integer.MIN_VALUE);
        return result[0];
    }

    @Test
    public void downloadSportDataStoresTheServedMonth() throws Exception {
        // Two records fall in month 5 and one in month 6; the request for month 5 must store
        // exactly those two.
        write("sport/7.json", "[" + record(5, 1, 480) + "," + record(5, 31, 600) + "," + record(6, 1, 480) + "]");
        assertEquals(0, downloadSport("20240501"));
        List<TB_v3_sport_data> may = DataSupport.where("uid=? and year=? and month=?", "7", "2024", "5")
                .find(TB_v3_sport_data.class);
        assertEquals(2, may.size());
        assertEquals(0, DataSupport.where("month=?", "6").count(TB_v3_sport_data.class));
        // The stored order is not relied on, so the day-1 record is picked out.
        TB_v3_sport_data first = may.get(0).getDay() == 1 ? may.get(0) : may.get(1);
        assertEquals(480, first.getStart_time());
        assertEquals(1714550400L + 480 * 60, first.getStart_uxtime());
        assertEquals(52.5f, first.getCalorie(), 0.001f);
        assertTrue(first.getDetail_data().contains("3200"));
    }

    @Test
    public void downloadSportDataWithNoRecordsReports10404() throws Exception {
        write("sport/7.json", "[" + record(6, 1, 480) + "]");
        // When none of the served records falls in the requested month, the callback gets 10404
        // and nothing is stored.
        assertEquals(10404, downloadSport("20240501"));
        assertEquals(0, DataSupport.count(TB_v3_sport_data.class));
    }

    private int get62(String date) {
        NewRetrofitSportUtil util = new NewRetrofitSportUtil(RuntimeEnvironment.getApplication());
        // Both the code and the response body are kept; the body is read as an UpSDFileCode.
        util.setNetWorkRspListener((code, o) -> { body = o; result[0] = code; });
        File62UrlSend send = new File62UrlSend();
        send.setUid(7);
        send.setRecordDate(date);
        send.setData_from("P1");
        util.get62FileUrl(send);
        TestNet.waitFor(() -> result[0] != Integer.MIN_VALUE);
        return result[0];
    }

    @Test
    public void get62FileUrlHandsOnTheFileUrlOrANonzeroCode() throws Exception {
        // The file name is built from the same uid, record date and data source that get62 sends.
        write("62/7_20240501_P1.txt", "0a0b\n");
        assertEquals(0, get62("20240501"));
        UpSDFileCode code = (UpSDFileCode) body;
        assertEquals(0, code.getRetCode());
        assertEquals(server.baseUrl() + "files/62/7_20240501_P1.txt", code.getUrl());
        // Fetching the returned URL through APIFactory yields the exact file contents.
        assertEquals("0a0b\n", APIFactory.getInstance().downLoadFile(code.getUrl(), "identity").execute().body().string());

        // Resets the sentinel; otherwise waitFor would return at once with the previous code.
        result[0] = Integer.MIN_VALUE;
        // No file exists for this date, so both the callback code and the body's retCode are
        // nonzero.
        assertNotEquals(0, get62("20240502"));
        assertNotEquals(0, ((UpSDFileCode) body).getRetCode());
    }
}
