/*
 * Checks health sync and the health queries of ProtocolUtils. After StartSyncHealthData, each
 * day's sport, sleep and heart-rate records are stored with their items, keyed by that day's
 * midnight. A day sent again replaces its data, and listeners hear each record followed by a
 * completion event. Further tests cover date ranges, per-day upload flags and the clear calls.
 * They also cover the week, month and year views, including each week start and month offsets that
 * reach into the previous year. give queues records on the band stub, and sync runs the sync,
 * waits and sets sdk.
 */
package com.solmeza.multi.nativeprotocol;

import static java.util.Calendar.DATE;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_WEEK;
import static java.util.Calendar.MONDAY;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SATURDAY;
import static java.util.Calendar.SUNDAY;
import static java.util.Calendar.YEAR;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmeza.multi.AppTest;
import com.solmeza.multi.config.Constants;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HealthSportAndItems;
import com.solmeza.multi.nativedatabase.healthSleep;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class HealthDataTest extends AppTest {

    private final Calendar today = Calendar.getInstance();
    /**
     * Set only in sync, so each test calls sync before using it.
     */
    private ProtocolUtils sdk;

    /** Gives the band a sport, a sleep and a heart-rate record of the day (full year, month 1-12), two items each. */
    private void give(Calendar c, int value) {
        // Calendar months start at 0 while the records' months start at 1, hence the + 1.
        int y = c.get(YEAR), m = c.get(MONTH) + 1, d = c.get(DATE);
        // value becomes the sport total, the sleep total minutes and the heart-rate silentHeart,
        // so one number identifies the day in every table. Each item array holds two items: sport
        // items take four ints each (first item's steps value, second 200), while sleep and
        // heart-rate items take two ints each (second heart rate 82).
        band.dayRecords.add(new Object[]{new HealthSport(0, false, 0, y, m, d, value, 40, 600, 30, 0, 15, null), new int[]{value, 5, 4, 70, 200, 6, 8, 140}});
        band.dayRecords.add(new Object[]{new healthSleep(0, false, 0, y, m, d, 7, 30, value, 3, 2, 1, 300, 120, null), new int[]{60, 2, 90, 3}});
        band.dayRecords.add(new Object[]{new HealthHeartRate(0, false, 0, y, m, d, 0, value, 100, 130, 160, 10, 20, 5, null), new int[]{5, 78, 10, 82}});
    }

    private void sync() {
        sdk = ProtocolUtils.getInstance();
        // StartSyncHealthData is followed by a 1 s wait for the band's answers to be stored.
        sdk.StartSyncHealthData();
        idle(1000);
    }

    /** A day's key: the start of that day. */
    private static Date midnight(Calendar c) {
        // day builds a GregorianCalendar at 00:00 local time, so the key is that day's midnight.
        return day(c.get(YEAR), c.get(MONTH), c.get(DATE)).getTime();
    }

    private static Calendar day(int year, int month, int date) {
        // month is 0-based here, as GregorianCalendar expects.
        return new GregorianCalendar(year, month, date);
    }

    @Test
    public void healthSyncStoresEachDayWithItsItemsAndTellsListeners() {
        bound();
        listen();
        give(today, 900);
        // A sleep record with year, month and day all 0 is queued as well. It is not stored, which
        // leaves one sleep day.
        band.dayRecords.add(new Object[]{new healthSleep(0, false, 0, 0, 0, 0, 6, 0, 360, 1, 1, 1, 200, 160, null), new int[]{2, 60}});
        sync();

        Date day = midnight(today);
        assertEquals(900, sdk.getHealthSport(day).totalStepCount);
        // Index 1 is the second sport item, whose step count is 200.
        assertEquals(200, sdk.getHealthSportItem(day).get(1).stepCount);
        assertEquals(900, sdk.getHealthSleep(day).totalSleepMinutes);
        assertEquals(2, sdk.getHealthSleepItem(day).size());
        assertEquals(900, sdk.getHealthRate(day).silentHeart);
        assertEquals(82, sdk.getHeartRateItems(day).get(1).getHeartRaveValue());
        assertEquals("the sleep record without a date is ignored", 1, sdk.getAllHealthSleep().size());

        // The second argument of onHealthSport carries the day's items, two here.
        assertEquals(2, ((HealthSportAndItems) heard("onHealthSport").get(0)[1]).items.size());
        assertEquals(1, heard("onSleepData").size());
        assertEquals(1, heard("onHealthHeartRate").size());
        List<Object[]> evts = heard("onSysEvt");
        // The last event is base EVT_BASE_BLE_REPLY, type SYNC_EVT_HEALTH_SYNC_COMPLETE, error 0
        // and value 0.
        assertArrayEquals(new Object[]{ProtocolEvt.EVT_BASE_BLE_REPLY.toIndex(), ProtocolEvt.SYNC_EVT_HEALTH_SYNC_COMPLETE.toIndex(), 0, 0}, evts.get(evts.size() - 1));
    }

    @Test
    public void aDaySentAgainReplacesItsRecordAndItems() {
        bound();
        give(today, 900);
        sync();
        // Clearing the queue before the second give means only the 1200 day is sent again. Each
        // table must still hold one day, and each item list two entries, so items are replaced
        // rather than appended.
        band.dayRecords.clear();
        give(today, 1200);
        sync();

        Date day = midnight(today);
        assertEquals(1, sdk.getAllHealthSport().size());
        assertEquals(1200, sdk.getHealthSport(day).totalStepCount);
        assertEquals(Arrays.asList(1200, 200), Arrays.asList(sdk.getHealthSportItem(day).get(0).stepCount, sdk.getHealthSportItem(day).get(1).stepCount));
        assertEquals(1, sdk.getAllHealthSleep().size());
        assertEquals(1200, sdk.getHealthSleep(day).totalSleepMinutes);
        assertEquals(2, sdk.getHealthSleepItem(day).size());
        assertEquals(1, sdk.getAllHealthRate().size());
        assertEquals(1200, sdk.getHealthRate(day).silentHeart);
        assertEquals(2, sdk.getHeartRateItems(day).size());
    }

    @Test
    public void dayRangeItemsUploadFlagsAndClears() {
        bound();
        give(today, 900);
        // Last year's 31 December, month 11 in 0-based form, adds a second day outside the range
        // used below.
        give(day(today.get(YEAR) - 1, 11, 31), 500);
        sync();
        Date day = midnight(today);
        // A range of 1 ms either side of today's midnight catches today's records alone.
        Date before = new Date(day.getTime() - 1), after = new Date(day.getTime() + 1);

        assertEquals(900, sdk.getHealthSportByDate(before, after).get(0).totalStepCount);
        assertEquals(1, sdk.getHealthSportByDate(before, after).size());
        assertEquals(1, sdk.getHealthSleepByDate(before, after).size());
        assertEquals(1, sdk.getHealthHeartRateByDate(before, after).size());

        assertFalse(sdk.getHealthSport(day).isUpload);
        assertFalse(sdk.getSportItemIsUpLoad(day));
        assertFalse(sdk.getSleepItemIsUpLoad(day));
        assertFalse(sdk.getHeartRateItemIsUpLoad(day));
        sdk.updateSportIsUpload(day, true);
        sdk.updateSportItemIsUpload(day, true);
        sdk.updateSleepIsUpload(day, true);
        sdk.updateSleepItemIsUpload(day, true);
        sdk.updateHeartRateIsUpload(day, true);
        sdk.updateHeartRateItemIsUpload(day, true);
        assertTrue(sdk.getHealthSport(day).isUpload && sdk.getHealthSleep(day).isUpload && sdk.getHealthRate(day).isUpload);
        assertTrue(sdk.getSportItemIsUpLoad(day) && sdk.getSleepItemIsUpLoad(day) && sdk.getHeartRateItemIsUpLoad(day));
        // The flags were set for today only, so last year's day keeps its item flag false.
        assertFalse(sdk.getSportItemIsUpLoad(midnight(day(today.get(YEAR) - 1, 11, 31))));
        assertEquals(2, sdk.getHealthSportItem(day).size());

        // Each call clears one table. After all six, both days and all items are gone.
        sdk.clearHealthSport();
        sdk.clearHealthSportItem();
        sdk.clearHealthSleep();
        sdk.clearHealthSleepItem();
        sdk.clearHealthHeartRate();
        sdk.clearHealthHeartRateItem();
        assertTrue(sdk.getAllHealthSport().isEmpty() && sdk.getAllHealthSleep().isEmpty() && sdk.getAllHealthRate().isEmpty());
        assertTrue(sdk.getHealthSportItem(day).isEmpty() && sdk.getHealthSleepItem(day).isEmpty() && sdk.getHeartRateItems(day).isEmpty());
        assertTrue("a day without items reads as uploaded", sdk.getSportItemIsUpLoad(day));
    }

    @Test
    public void weekFromEachStartAndMonthFillDaysWithoutDataYearKeepsItsRecordsNullWithoutAny() {
        bound();
        // Syncing with nothing queued leaves every week, month and year view null for offset 0.
        sync();
        assertTrue(Arrays.asList(sdk.getWeekHealthSport(0), sdk.getWeekHealthSleep(0), sdk.getWeekHealthHeartRate(0),
                sdk.getMonthHealthSprort(0), sdk.getMonthHealthSleep(0), sdk.getMonthHeartRate(0),
                sdk.getYearHealthSport(0), sdk.getYearHealthSleep(0), sdk.getYearHealthHeartRate(0)).stream().allMatch(l -> l == null));
        give(today, 900);
        sync();

        // With the default Sunday start, today's slot is DAY_OF_WEEK - 1. On a Wednesday, for
        // example, DAY_OF_WEEK is 4, so the record sits at index 3.
        assertEquals("Sunday starts the week by default", 900, sdk.getWeekHealthSleep(0).get(today.get(DAY_OF_WEEK) - 1).totalSleepMinutes);
        assertEquals(900, sdk.getWeekHealthHeartRate(0).get(today.get(DAY_OF_WEEK) - 1).silentHeart);
        // Each pair maps a Constants week start to the Calendar weekday that the week's first
        // entry must fall on.
        for (int[] start : new int[][]{{Constants.WEEK_START_SUNDAY, SUNDAY}, {Constants.WEEK_START_MONDAY, MONDAY}, {Constants.WEEK_START_SATURDAY, SATURDAY}}) {
            sdk.setWeekStart(start[0]);
            List<HealthSport> week = sdk.getWeekHealthSport(0);
            assertEquals(7, week.size());
            // Records hold months 1-12, hence month - 1 when building the GregorianCalendar.
            Calendar first = day(week.get(0).year, week.get(0).month - 1, week.get(0).day);
            assertEquals(start[1], first.get(DAY_OF_WEEK));
            int withData = 0;
            // first advances one day per entry, so the entries must be consecutive days. Days
            // without data read 0 steps.
            for (int i = 0; i < 7; i++, first.add(DATE, 1)) {
                HealthSport d = week.get(i);
                assertEquals(first.get(DATE), d.day);
                assertEquals(d.day == today.get(DATE) ? 900 : 0, d.totalStepCount);
                // 900 / 900 is 1 for today and 0 / 900 is 0 elsewhere, so withData counts the
                // entries holding today's record.
                withData += d.totalStepCount / 900;
            }
            assertEquals("the week holds today", 1, withData);
        }

        // A month view has one entry per day of the month, and d is today's 0-based index. The
        // empty index checked is 0, or 1 when today is the 1st.
        int days = today.getActualMaximum(DAY_OF_MONTH), d = today.get(DATE) - 1;
        assertEquals(days, sdk.getMonthHealthSprort(0).size());
        assertEquals(900, sdk.getMonthHealthSprort(0).get(d).totalStepCount);
        assertEquals(0, sdk.getMonthHealthSprort(0).get(d == 0 ? 1 : 0).totalStepCount);
        assertEquals(900, sdk.getMonthHealthSleep(0).get(d).totalSleepMinutes);
        assertEquals(900, sdk.getMonthHeartRate(0).get(d).silentHeart);

        // For offset 0 the year view holds only days that have records, one here. Offset -1 has
        // none and gives null.
        assertEquals(1, sdk.getYearHealthSport(0).size());
        assertEquals(1, sdk.getYearHealthSleep(0).size());
        assertEquals(1, sdk.getYearHealthHeartRate(0).size());
        assertNull(sdk.getYearHealthSport(-1));
    }

    @Test
    public void monthOffsetsReachBackIntoTheYearBefore() {
        bound();
        // month is today's 1-based month, so offset -month steps back to last December. In March,
        // for example, month is 3: -1 is February, -2 January, and -3 the December before.
        int year = today.get(YEAR) - 1, month = today.get(MONTH) + 1;
        // Month 1 is February in 0-based form. Setting the date to its actual maximum covers both
        // 28 and 29 days.
        Calendar lastOfFebruary = day(year, 1, 1);
        lastOfFebruary.set(DATE, lastOfFebruary.getActualMaximum(DAY_OF_MONTH));
        give(day(year, 11, 31), 500);
        give(lastOfFebruary, 700);
        sync();

        // Last December has 31 entries starting on 1 December, and the record on the 31st sits at
        // index 30.
        List<HealthSport> december = sdk.getMonthHealthSprort(-month);
        assertEquals(31, december.size());
        assertEquals(Arrays.asList(year, 12, 1), Arrays.asList(december.get(0).year, december.get(0).month, december.get(0).day));
        assertEquals(500, december.get(30).totalStepCount);
        assertEquals(500, sdk.getMonthHealthSleep(-month).get(30).totalSleepMinutes);
        assertEquals(500, sdk.getMonthHeartRate(-month).get(30).silentHeart);

        // -month - 10 is ten months before last December, which is last year's February. Its entry
        // count equals February's length, and its last entry holds the 700 record.
        List<healthSleep> february = sdk.getMonthHealthSleep(-month - 10);
        assertEquals(lastOfFebruary.get(DATE), february.size());
        assertEquals(Arrays.asList(year, 2), Arrays.asList(february.get(0).year, february.get(0).month));
        assertEquals(700, february.get(february.size() - 1).totalSleepMinutes);
        assertEquals(700, sdk.getMonthHealthSprort(-month - 10).get(february.size() - 1).totalStepCount);
        assertEquals(700, sdk.getMonthHeartRate(-month - 10).get(february.size() - 1).silentHeart);
        // Last year's heart-rate view holds exactly the two days that have records.
        assertEquals(2, sdk.getYearHealthHeartRate(-1).size());
    }
}
