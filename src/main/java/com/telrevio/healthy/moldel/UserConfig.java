package com.telrevio.healthy.moldel;

import android.content.SharedPreferences;

import com.telrevio.healthy.common.ZeronerApplication;

/**
 * The signed-in user and the bound device. Sign-in and device binding are screens outside this
 * part; they (and runs) set the values, which are kept in SharedPreferences.
 */
public class UserConfig {

    private static final UserConfig instance = new UserConfig();

    public static UserConfig getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return ZeronerApplication.getContext().getSharedPreferences("user_config", 0);
    }

    public long getNewUID() {
        return preferences().getLong("new_uid", 0);
    }

    public void setNewUID(long uid) {
        preferences().edit().putLong("new_uid", uid).apply();
    }

    public String getDerviceTwo() {
        return preferences().getString("dervice_two", "");
    }

    public void setDerviceTwo(String device) {
        preferences().edit().putString("dervice_two", device).apply();
    }

    /**
     * Whether the bound device is a P1 of the second version, whose records carry pause state.
     */
    public boolean isP1Version2() {
        return preferences().getBoolean("p1_version2", false);
    }

    public void setP1Version2(boolean p1Version2) {
        preferences().edit().putBoolean("p1_version2", p1Version2).apply();
    }
}
