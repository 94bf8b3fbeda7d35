/*
 * Checks activity-record sync and storage in ProtocolUtils. Records the band holds without a year
 * are stored keyed by their start time, with the year filled in. A repeated start replaces the
 * earlier record, and listeners hear each record followed by a completion event. A second test
 * stores a record directly, then walks its upload flag and an update through the raw database row.
 * The fields now, year, month and day pin every record to today, so the stored key can be rebuilt
 * with TimeUtils.dateToStamp.
 */
package com.solmeza.multi.nativeprotocol;

import static java.util.Calendar.DATE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solmeza.multi.AppTest;
import com.solmeza.multi.entity.SportData;
import com.solmeza.multi.nativedatabase.ActivityData;
import com.solmeza.multi.util.TimeUtils;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

public class ActivityDataTest extends AppTest {

    private final Calendar now = Calendar.getInstance();
    /**
     * month is 1-12 because Calendar.MONTH starts at 0.
     */
    private final int year = now.get(YEAR), month = now.get(MONTH) + 1, day = now.get(DATE);

    /** An activity record as the band keeps it: no year, started today at the given hour. */
    private SportData record(int hour, int step) {
        SportData s = new SportData();
        s.month = month;
        s.day = day;
        s.hour = hour;
        s.minute = 10;
        s.second = 5;
        s.type = 2;
        s.step = step;
        // Two heart-rate values. After the sync they appear as the first entry of hr.
        s.hr_data_vlaue = new int[]{90, 120};
        return s;
    }

    @Test
    public void activitySyncStoresEachRecordByItsStartAndTellsListeners() {
        bound();
        listen();
        band.activityRecords.add(record(8, 1000));
        band.activityRecords.add(record(18, 3000));
        // This record has the same start as the previous one, and its 3500 steps are what is kept.
        band.activityRecords.add(record(18, 3500));
        // An empty string in place of a record reaches listeners as null but is not stored.
        // Storage therefore counts 2 records while listeners hear 4.
        band.activityRecords.add("");
        ProtocolUtils sdk = ProtocolUtils.getInstance();
        sdk.startSyncActivityData();
        idle(1000);

        SportData morning = sdk.getActivityData(TimeUtils.dateToStamp(year, month, day, 8, 10, 5));
        assertEquals(1000, morning.step);
        // The year is filled in from the current year when the record is stored.
        assertEquals(year, morning.year);
        assertArrayEquals(new int[]{90, 120}, morning.hr.get(0));
        assertEquals("a record sent again replaces itself", 3500, sdk.getActivityData(TimeUtils.dateToStamp(year, month, day, 18, 10, 5)).step);
        assertEquals(2, sdk.getAllActivityData().size());
        List<SportData> today = sdk.getSportDataByDate(year, month, day);
        // Today's records come newest first, so the 18:10:05 record with 3500 steps leads.
        assertEquals("newest first", 3500, today.get(0).step);
        assertEquals(2, today.size());
        // A day without records gives null, not an empty list.
        assertNull(sdk.getSportDataByDate(year - 1, month, day));

        List<Object[]> told = heard("onActivityData");
        assertEquals(4, told.size());
        assertEquals(1000, ((SportData) told.get(0)[0]).step);
        assertNull("an empty record reaches listeners as null", told.get(3)[0]);
        List<Object[]> evts = heard("onSysEvt");
        // The last event is base EVT_BASE_APP_GET, type ACTIVITY_SYNC_COMPLETE, error 0 and value
        // 0. After it the sync status reads false.
        assertArrayEquals(new Object[]{ProtocolEvt.EVT_BASE_APP_GET.toIndex(), ProtocolEvt.ACTIVITY_SYNC_COMPLETE.toIndex(), 0, 0}, evts.get(evts.size() - 1));
        assertFalse(sdk.getSyncActivityDataStatus());
    }

    @Test
    public void addedRecordTakesUploadFlagAndUpdates() {
        bound();
        ProtocolUtils sdk = ProtocolUtils.getInstance();
        long start = TimeUtils.dateToStamp(year, month, day, 7, 10, 5);
        SportData s = record(7, 500);
        // Here the year and date are set by hand, and date is the key the later lookups use.
        s.year = year;
        s.date = start;
        sdk.addActivityData(s);

        assertFalse(sdk.isSportDataUpLoad(start));
        sdk.upDateSportDataIsUpLoad(start, true);
        assertTrue(sdk.isSportDataUpLoad(start));

        // getActivityData1 returns the raw row holding the record as JSON. Editing that JSON and
        // passing the row to updateActivityData changes the steps to 650. The upload flag set
        // earlier stays true, and no second row appears.
        ActivityData row = sdk.getActivityData1(start);
        SportData changed = new Gson().fromJson(row.getActivityData(), SportData.class);
        changed.step = 650;
        row.setActivityData(new Gson().toJson(changed));
        sdk.updateActivityData(row);
        assertEquals(650, sdk.getActivityData(start).step);
        assertTrue(sdk.getActivityData(start).isUpLoad());
        assertEquals(1, sdk.getAllActivityData().size());
    }
}
