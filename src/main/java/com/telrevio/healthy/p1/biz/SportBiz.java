/*
 * Fetches one day's sport records for a user and data source from LitePal, matching the stored
 * year, month and day columns.
 */
package com.telrevio.healthy.p1.biz;

import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;

import org.litepal.crud.DataSupport;

import java.util.List;

public class SportBiz {

    /**
     * The day's records of the user and device, newest start first.
     */
    public List<TB_v3_sport_data> getDaySport(long uid, int year, int month, int day, String dataFrom) {
        // Every value is bound as text, so month must use the same numbering as the stored month
        // column.
        return DataSupport.where("uid=? and year=? and month=? and day=? and data_from=?",
                uid + "", year + "", month + "", day + "", dataFrom)
                .order("start_uxtime desc").find(TB_v3_sport_data.class);
    }
}
