package com.telrevio.healthy.util;

import android.content.SharedPreferences;
import android.os.Environment;

import com.google.gson.Gson;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.common.ZeronerApplication;
import com.telrevio.healthy.p1.model.SportData;
import com.telrevio.healthy.p1.model.SportDownCode;
import com.telrevio.healthy.SQLiteTable.TB_62_data;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.SQLiteTable.TB_61_data;
import com.telrevio.healthy.p1.biz.F1_sport_heart_biz;
import com.zeroner.blemidautumn.utils.ByteUtil;
import com.telrevio.healthy.moldel.ble_data.LongitudeAndLatitude;

import org.litepal.crud.DataSupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataUtil {

    // ---- sport day and history ----

    /**
     * Whether the month's records of this kind ("sport") were already fetched from the server.
     */
    public static boolean isDownload(long uid, String kind, int year, int month) {
        return downloadedMonths().getBoolean(uid + "_" + kind + "_" + year + "_" + month, false);
    }

    public static void updataMonth(long uid, String kind, int year, int month) {
        downloadedMonths().edit().putBoolean(uid + "_" + kind + "_" + year + "_" + month, true).apply();
    }

    private static SharedPreferences downloadedMonths() {
        return ZeronerApplication.getContext().getSharedPreferences("downloaded_months", 0);
    }

    /**
     * The day's walking totals, or an empty record when there are none. date may be "yyyyMMdd" or
     * "yyyy-MM-dd".
     */
    public static rn_Walking_data queryWalks(long uid, String date, String dataFrom) {
        rn_Walking_data walk = DataSupport.where("uid=? and date=? and data_from=?", uid + "", date.replace("-", ""), dataFrom)
                .findFirst(rn_Walking_data.class);
        return walk == null ? new rn_Walking_data() : walk;
    }

    /**
     * Stores the downloaded sport records; one already stored (same uid, device and start) is skipped.
     */
    public static void downloadTBSport(SportDownCode sportDownCode) {
        Gson gson = new Gson();
        for (SportData data : sportDownCode.getContent()) {
            if (!DataSupport.isExist(TB_v3_sport_data.class, "uid=? and data_from=? and start_uxtime=?",
                    data.getUid() + "", data.getData_from(), data.getStart_uxtime() + ""))
                gson.fromJson(gson.toJson(data), TB_v3_sport_data.class).save();
        }
    }

    // ---- 61 data ----

    /**
     * 61 record (one hex line of a 61 file, one minute of the wristband's day): bytes 0-4 are the
     * local date and time of the minute (year - 2000, month, day, hour, minute), 5-6 the sport type
     * (unsigned 16-bit little-endian), 7 the heart rate in bpm (0 = none), 8 the state (bit 0: the
     * sport was paused; only P1 version 2 devices set it). The record date's file, as downloaded,
     * is saved into TB_61_data for the signed-in user; false when it can't be read.
     */
    public static boolean save61TBDown(String recordDate) {
        long uid = UserConfig.getInstance().getNewUID();
        String dataFrom = UserConfig.getInstance().getDerviceTwo();
        File file = new File(Environment.getExternalStorageDirectory() + "/Zeroner/blelog/61_data/" + uid + "_" + recordDate + "_" + dataFrom + ".txt");
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                byte[] bytes = ByteUtil.hexToBytes(line.trim());
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(2000 + (bytes[0] & 0xFF), (bytes[1] & 0xFF) - 1, bytes[2] & 0xFF, bytes[3] & 0xFF, bytes[4] & 0xFF);
                TB_61_data data = new TB_61_data();
                data.setUid(uid);
                data.setData_from(dataFrom);
                data.setYear(calendar.get(Calendar.YEAR));
                data.setMonth(calendar.get(Calendar.MONTH) + 1);
                data.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                data.setTime(calendar.getTimeInMillis() / 1000);
                data.setSport_type((bytes[5] & 0xFF) | (bytes[6] & 0xFF) << 8);
                data.setHeart(bytes[7] & 0xFF);
                data.setPause((bytes[8] & 1) != 0);
                data.save();
            }
            return true;
        } catch (IOException e) {
            LogUtil.e("DataUtil", "61 file " + file + ": " + e);
            return false;
        }
    }

    /**
     * Seconds paused in this sport between start and end: a minute per paused 61 record.
     */
    public static int get61SportPauseTime(long start, long end, int sportType) {
        int pause = 0;
        for (TB_61_data data : F1_sport_heart_biz.getInstance().query61(start, end, sportType)) {
            if (data.isPause()) pause += 60;
        }
        return pause;
    }

    public static boolean isP1Version2() {
        return UserConfig.getInstance().isP1Version2();
    }

    // ---- 62 data ----

    /**
     * 62 record (one hex line of a 62 file): bytes 0-5 are the local date and time of its first
     * fix (year - 2000, month, day, hour, minute, second); the fixes fill the rest, 8 bytes each:
     * latitude then longitude, each a signed 32-bit little-endian int in 1e-6 degrees (WGS-84).
     * It is saved into TB_62_data for the signed-in user once (a record already saved is skipped).
     */
    public static void saveData(String dataFrom, byte[] bytes) {
        if (bytes == null || bytes.length < 6) return;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2000 + (bytes[0] & 0xFF), (bytes[1] & 0xFF) - 1, bytes[2] & 0xFF,
                bytes[3] & 0xFF, bytes[4] & 0xFF, bytes[5] & 0xFF);
        long uid = UserConfig.getInstance().getNewUID();
        long time = calendar.getTimeInMillis();
        if (DataSupport.isExist(TB_62_data.class, "uid=? and data_from=? and time=?", uid + "", dataFrom, time + "")) return;
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 6, bytes.length - 6).order(ByteOrder.LITTLE_ENDIAN);
        List<LongitudeAndLatitude> fixes = new ArrayList<>();
        while (buffer.remaining() >= 8) {
            fixes.add(new LongitudeAndLatitude(buffer.getInt() / 1e6, buffer.getInt() / 1e6));
        }
        TB_62_data data = new TB_62_data();
        data.setUid(uid);
        data.setData_from(dataFrom);
        data.setTime(time);
        data.setYear(calendar.get(Calendar.YEAR));
        data.setMonth(calendar.get(Calendar.MONTH) + 1);
        data.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        data.setGnssData(new Gson().toJson(fixes));
        data.save();
    }
}
