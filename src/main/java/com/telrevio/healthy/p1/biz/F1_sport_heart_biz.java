package com.telrevio.healthy.p1.biz;

import com.telrevio.healthy.SQLiteTable.TB_61_data;
import com.telrevio.healthy.moldel.UserConfig;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * A sport session's minutes from the 61 records of the user's device.
 */
public class F1_sport_heart_biz {

    private static F1_sport_heart_biz instance;

    public static synchronized F1_sport_heart_biz getInstance() {
        if (instance == null) instance = new F1_sport_heart_biz();
        return instance;
    }

    /**
     * The 61 minutes of this sport type that start in [start, end) (Unix seconds), in time order.
     */
    public List<TB_61_data> query61(long start, long end, int sportType) {
        return DataSupport.where("uid=? and data_from=? and sport_type=? and time>=? and time<?",
                "" + UserConfig.getInstance().getNewUID(), "" + UserConfig.getInstance().getDerviceTwo(),
                "" + sportType, "" + start, "" + end).order("time").find(TB_61_data.class);
    }

    /**
     * The average heart rate of the session's minutes that measured one; 0 when none did.
     */
    public int getBpmAvg(long start, long end, int sportType) {
        int sum = 0, count = 0;
        for (TB_61_data data : query61(start, end, sportType)) {
            if (data.getHeart() > 0) {
                sum += data.getHeart();
                count++;
            }
        }
        return count == 0 ? 0 : sum / count;
    }
}
