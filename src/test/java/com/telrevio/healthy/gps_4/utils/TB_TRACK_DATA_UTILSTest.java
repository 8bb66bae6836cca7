/*
 * Tests the track and track-point query helpers against the LitePal database. Small builders save
 * the rows that each helper call then reads.
 */
package com.telrevio.healthy.gps_4.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.telrevio.healthy.SQLiteTable.TB_TRACKPOINT_DATA;
import com.telrevio.healthy.SQLiteTable.TB_Track_DATA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TB_TRACK_DATA_UTILSTest {

    /**
     * Saves at once, so the row exists before the helper under test queries.
     */
    private static TB_Track_DATA track(long start, long end, int success) {
        TB_Track_DATA track = new TB_Track_DATA();
        track.setmTimeStart(start);
        track.setmTimeEnd(end);
        track.setSuccess(success);
        track.save();
        return track;
    }

    private static void point(long time, int count, int repeat) {
        TB_TRACKPOINT_DATA point = new TB_TRACKPOINT_DATA();
        point.setmBirthTime(time);
        point.setRecoerdDataCount(count);
        point.setRepeatSize(repeat);
        point.save();
    }

    @Test
    public void removeInvalidDataKeepsNullAndSuccessfulTracks() {
        track(10, 20, 1);
        track(30, 40, 0);
        // Raw SQL leaves success as NULL, which the int setter cannot do. removeInvalidData must
        // keep such rows and delete only those with success 0.
        LitePal.getDatabase().execSQL("insert into TB_Track_DATA (mTimeStart, mTimeEnd) values (50, 60)");
        TB_TRACK_DATA_UTILS.removeInvalidData();
        List<TB_Track_DATA> left = DataSupport.findAll(TB_Track_DATA.class);
        // Kept are the track starting at 10 with success 1 and the NULL one at 50; the track at 30
        // with success 0 is gone.
        assertEquals(2, left.size());
        assertEquals(10, left.get(0).getmTimeStart());
        assertEquals(50, left.get(1).getmTimeStart());
    }

    @Test
    public void pointsExpandByRecordCountAndRepeatSize() {
        TB_Track_DATA track = track(100, 200, 1);
        // The points at 100, 150 and 200 fall inside the track's span of 100 to 200, while 201
        // lies past its end.
        point(100, 3, 2);
        point(150, 0, 0);
        point(200, 1, 0);
        point(201, 1, 0);

        List<TB_TRACKPOINT_DATA> records = TB_TRACK_DATA_UTILS.getDataRecordPonit(track);
        assertEquals(4, records.size());
        assertEquals(3, records.get(0).getRecoerdDataCount());
        assertEquals(0, records.get(1).getRecoerdDataCount());
        assertEquals(0, records.get(2).getRecoerdDataCount());
        assertEquals(1, records.get(3).getRecoerdDataCount());

        List<TB_TRACKPOINT_DATA> all = TB_TRACK_DATA_UTILS.getAllPonit(track);
        assertEquals(5, all.size());
        // Entries 0 and 2 are the same instance, so a point repeated through repeatSize is handed
        // back by reference rather than copied.
        assertSame(all.get(0), all.get(2));
        assertEquals(0, all.get(3).getRecoerdDataCount());
        assertEquals(1, all.get(4).getRecoerdDataCount());
    }

    @Test
    public void getTrackBDKeepsSuccessfulTracksInsideWindow() {
        track(100, 199, 1);
        track(99, 150, 1);
        track(100, 200, 1);
        track(120, 150, 0);
        // The window is 100 to 200. Track 100–199 qualifies. Track 99–150 starts too early, and
        // 100–200 ends on the bound, so the end is exclusive while a start of 100 is allowed.
        // Track 120–150 has success 0.
        List<TB_Track_DATA> found = TB_TRACK_DATA_UTILS.getTrackBD(100, 200);
        assertEquals(1, found.size());
        assertEquals(199, found.get(0).getmTimeEnd());
    }
}
