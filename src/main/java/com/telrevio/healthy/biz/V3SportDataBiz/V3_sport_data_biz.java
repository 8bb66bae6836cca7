package com.telrevio.healthy.biz.V3SportDataBiz;

import com.google.gson.Gson;
import com.telrevio.healthy.SQLiteTable.TB_v3_sport_data;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.Detail_data;
import com.telrevio.healthy.util.Utils;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * Totals of the user's and device's sport records of one type that lie within [start, end]
 * (Unix seconds).
 */
public class V3_sport_data_biz {

    private Gson gson = new Gson();

    private List<TB_v3_sport_data> query(long start, long end, int type) {
        return DataSupport.where("uid=? and data_from=? and sport_type=? and start_uxtime>=? and end_uxtime<=?",
                UserConfig.getInstance().getNewUID() + "", UserConfig.getInstance().getDerviceTwo() + "",
                type + "", start + "", end + "").find(TB_v3_sport_data.class);
    }

    /** Metres. */
    public float query_distance(long start, long end, int type) {
        float distance = 0;
        for (TB_v3_sport_data data : query(start, end, type)) {
            distance += gson.fromJson(data.getDetail_data(), Detail_data.class).getDistance();
        }
        return distance;
    }

    /** Active minutes. */
    public int query_activity(long start, long end, int type) {
        int activity = 0;
        for (TB_v3_sport_data data : query(start, end, type)) {
            activity += gson.fromJson(data.getDetail_data(), Detail_data.class).getActivity();
        }
        return activity;
    }

    /** The larger of step and count of each record, as the sport list counts them. */
    public int query_steps(long start, long end, int type) {
        int steps = 0;
        for (TB_v3_sport_data data : query(start, end, type)) {
            Detail_data detail = gson.fromJson(data.getDetail_data(), Detail_data.class);
            steps += Math.max(detail.getStep(), detail.getCount());
        }
        return steps;
    }

    /** kcal, one decimal as the sport list shows them. */
    public float query_calories(long start, long end, int type) {
        float calories = 0;
        for (TB_v3_sport_data data : query(start, end, type)) {
            calories += data.getCalorie();
        }
        return Utils.doubleToFloat(1, calories);
    }
}
