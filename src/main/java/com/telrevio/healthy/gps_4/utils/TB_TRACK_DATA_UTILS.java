/*
 * Static LitePal queries over track records and their points. A point belongs to a track only by
 * time: it matches when its mBirthTime lies between the track's mTimeStart and mTimeEnd, both ends
 * included. The methods that take a track therefore run the same window query and differ only in
 * how they filter and expand the rows. getLastData and removeInvalidData delete every track whose
 * success column is not 1, while getTrackBD only filters on success=1 and deletes nothing.
 */
package com.telrevio.healthy.gps_4.utils;

import com.telrevio.healthy.SQLiteTable.TB_TRACKPOINT_DATA;
import com.telrevio.healthy.SQLiteTable.TB_Track_DATA;
import com.telrevio.healthy.homepage_4.utils.DataTimeUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class TB_TRACK_DATA_UTILS {

    public static void removeInvalidData() {
        DataSupport.deleteAll(TB_Track_DATA.class, "success <>  ? ", "" + 1);
    }

    public static TB_Track_DATA getLastData() {
        // Because of the purge, findLast returns the highest-id track with success 1, or null when
        // none remains.
        removeInvalidData();
        return DataSupport.findLast(TB_Track_DATA.class);
    }

    public static void removeDataById(int id) {
        DataSupport.delete(TB_Track_DATA.class, id);
    }

    public static List<TB_Track_DATA> getAllTrackData(long uid) {
        // Tracks still open have mTimeEnd 0 and are left out; the newest start comes first.
        return DataSupport.where("mUID=? and mTimeEnd!=0", "" + uid).order("mTimeStart desc")
                .find(TB_Track_DATA.class);
    }

    public static List<TB_TRACKPOINT_DATA> getContentPonit(TB_Track_DATA tb_track_data) {
        return DataSupport.where("mBirthTime >= ? and mBirthTime <= ?", "" + tb_track_data.getmTimeStart(), "" + tb_track_data.getmTimeEnd())
                .find(TB_TRACKPOINT_DATA.class);
    }

    public static List<TB_TRACKPOINT_DATA> getDataRecordPonit(TB_Track_DATA tb_track_data) {
        List<TB_TRACKPOINT_DATA> tb_trackpoint_datas =
                DataSupport.where("mBirthTime >= ? and mBirthTime <= ? and recoerdDataCount > 0", "" + tb_track_data.getmTimeStart(), "" + tb_track_data.getmTimeEnd())
                        .find(TB_TRACKPOINT_DATA.class);
        List<TB_TRACKPOINT_DATA> lits = new ArrayList<>();
        // Each point expands to getRecoerdDataCount slots: the point itself, then empty
        // placeholder objects. Counts 3 and 1 give [p1, empty, empty, p2], size 4.
        for (int i = 0; i < tb_trackpoint_datas.size(); i++) {
            for (int j = 0; j < tb_trackpoint_datas.get(i).getRecoerdDataCount(); j++) {
                if (j == 0) {
                    lits.add(tb_trackpoint_datas.get(i));
                } else {
                    lits.add(new TB_TRACKPOINT_DATA());
                }
            }
        }
        KLog.e("tb_trackpoint_datas size " + tb_trackpoint_datas.size());
        KLog.e("lits size " + lits.size());
        return lits;
    }

    public static List<TB_TRACKPOINT_DATA> getAllPonit(TB_Track_DATA tb_track_data) {
        List<TB_TRACKPOINT_DATA> tb_trackpoint_datas =
                DataSupport.where("mBirthTime >= ? and mBirthTime <= ?", "" + tb_track_data.getmTimeStart(), "" + tb_track_data.getmTimeEnd())
                        .find(TB_TRACKPOINT_DATA.class);
        List<TB_TRACKPOINT_DATA> lits = new ArrayList<>();
        for (int i = 0; i < tb_trackpoint_datas.size(); i++) {
            lits.add(tb_trackpoint_datas.get(i));
            // Each point appears 1 + getRepeatSize times as the same instance, so a repeat size of
            // 2 yields three references to one object.
            for (int j = 0; j < tb_trackpoint_datas.get(i).getRepeatSize(); j++) {
                lits.add(tb_trackpoint_datas.get(i));
            }

        }
        return lits;
    }

    public static int getAllTrackDataCount(int trackId) {
        // Matches on the primary key, so the result is 0 or 1.
        return DataSupport.where("id = ?", "" + trackId).count(TB_Track_DATA.class);
    }



    public static List<TB_Track_DATA> getTrackBD(long startTime, long endTime) {
        KLog.e("startTime " + DataTimeUtils.getTime1(startTime) + "  endTime " + DataTimeUtils.getTime1(endTime));
        // The start bound is inclusive and the end bound exclusive.
        return DataSupport.where("success=1 and mTimeStart >=? and mTimeEnd< ? ", "" + startTime, "" + endTime)
                .find(TB_Track_DATA.class);
    }

}
