package com.telrevio.healthy.util;

import com.google.gson.Gson;
import com.telrevio.healthy.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {

    // ---- sport names and icons ----

    /**
     * mode 0: the sport type's name (string id), else its icon (mipmap id); -1 for a type with no
     * name (1 walking, 7 running, 136 cycling have one).
     */
    public static int getP1SportImgOrName(int mode, int sportType) {
        switch (sportType) {
            case 1:
                return mode == 0 ? R.string.sport_walking : R.mipmap.walk_yel3x;
            case 7:
                return mode == 0 ? R.string.sport_running : R.mipmap.run_yel3x;
            case 136:
                return mode == 0 ? R.string.sport_cycling : R.mipmap.bike_yel3x;
            default:
                return -1;
        }
    }

    public static int getSporyImgOrName(int mode, int sportType) {
        return getP1SportImgOrName(mode, sportType);
    }

    // ---- map tab helpers ----

    public static <T> List<T> jsonToList(String json, Class<T[]> clazz) {
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, clazz)));
    }

    /** Rounds to the given number of decimals. */
    public static float doubleToFloat(int scale, double value) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /** Two digits: 5 gives "05". */
    public static String getTimeString_OD(int value) {
        return (value < 10 ? "0" : "") + value;
    }
}
