/*
 * Holds a date, time and weekday as public ints. getCurrentClock fills every field from
 * Calendar.getInstance(), the current time in the default time zone. SetClockDate and SetClockWeek
 * overwrite parts of those fields.
 */
package com.solmeza.multi.nativedatabase;

import java.util.Calendar;

public class SystemClock {
    public int year;
    public int monuth;
    public int day;

    public void SetClockDate(int dateYear, int dateMonth, int dateDay) {
        this.year = dateYear;
        this.monuth = dateMonth;
        this.day = dateDay;
    }

    public void SetClocktime(int hour, int minute, int second) {

    }

    public void SetClockWeek(int week) {
        this.week = week;
    }

    public int hour;
    public int minute;
    public int second;
    public int week;

    public SystemClock getCurrentClock(boolean is24) {
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January becomes 1 here.
        monuth = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        // Without is24, HOUR gives 0 to 11, so noon and midnight both read as 0.
        hour = is24 ? cal.get(Calendar.HOUR_OF_DAY) : cal.get(Calendar.HOUR);
        minute = cal.get(Calendar.MINUTE);
        second = cal.get(Calendar.SECOND);
        // Monday is 0, Sunday is 6
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            week = 6;
        } else {
            week = cal.get(Calendar.DAY_OF_WEEK) - 2;
        }

        return this;

    }

    @Override
    public String toString() {
        return "SystemClock [year=" + year + ", monuth=" + monuth + ", day=" + day + ", hour=" + hour + ", minute=" + minute + ", second=" + second + ", week=" + week + "]";
    }

}
