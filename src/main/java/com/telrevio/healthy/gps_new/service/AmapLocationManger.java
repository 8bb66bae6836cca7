package com.telrevio.healthy.gps_new.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_TRACKPOINT_DATA;
import com.telrevio.healthy.SQLiteTable.TB_Track_DATA;
import com.telrevio.healthy.moldel.UserConfig;

/**
 * The track that GpsGuideService records: its notification, the open TB_Track_DATA and its points.
 */
public class AmapLocationManger {

    private static final AmapLocationManger instance = new AmapLocationManger();
    private Notification notify2;
    private TB_Track_DATA track;

    public static AmapLocationManger getInstance() {
        return instance;
    }

    /**
     * Builds the foreground notification and opens a new track of the signed-in user, starting now.
     */
    public void initLocation(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel("gps", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId("gps");
        }
        notify2 = builder.setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.gps_notify_text))
                .build();
        track = new TB_Track_DATA();
        track.setmUID(UserConfig.getInstance().getNewUID());
        track.setmTimeStart(System.currentTimeMillis());
        track.save();
    }

    public Notification getNotify2() {
        return notify2;
    }

    /**
     * The open track's start time, which names its log file.
     */
    public long getTimeId() {
        return track.getmTimeStart();
    }

    /**
     * Stores a successful fix as a point of the open track, which then ends at it and counts as
     * successful. A null or failed fix stores nothing.
     */
    public void saveLocationChange(AMapLocation aMapLocation) {
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        long now = System.currentTimeMillis();
        TB_TRACKPOINT_DATA point = new TB_TRACKPOINT_DATA();
        point.setmBirthTime(now);
        point.setmLatitude(aMapLocation.getLatitude());
        point.setmLongitude(aMapLocation.getLongitude());
        point.setRecoerdDataCount(1);
        point.save();
        track.setmTimeEnd(now);
        track.setSuccess(1);
        track.save();
    }
}
