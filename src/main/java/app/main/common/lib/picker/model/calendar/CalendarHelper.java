/*
 * Bounds cascade field by field: a lower field is narrowed only while every field above equals the
 * matching bound field, which the isMin and isMax chains check. Otherwise the natural range
 * applies: months 1-12, days up to the month's real length, hours 0-23 and minutes 0-59. TimePanel
 * asks for each range using the fields it has already chosen.
 */
package app.main.common.lib.picker.model.calendar;

import java.util.Calendar;

import app.main.base.widget.picker.config.PickerConfig;
import app.main.base.widget.picker.model.TimeValue;

/**
 * Works out, from the config's minValue and maxValue, which years, months (1-12), days, hours and
 * minutes a picker may offer. A missing bound leaves the full range (years 1900-2100).
 */
public class CalendarHelper {
    public static final int DEFAULT_MIN_YEAR = 1900;
    public static final int DEFAULT_MAX_YEAR = 2100;

    public PickerConfig config;

    public CalendarHelper(PickerConfig config) {
        this.config = config;
    }

    /**
     * 默认选择的时间
     */
    public TimeValue getCurrentDate() {
        // selectedValue wins over selectedMillis; the millis are split into fields through
        // TimeValue's Calendar in the default time zone.
        return config.selectedValue != null ? config.selectedValue : new TimeValue(config.selectedMillis);
    }

    public int getMinYear() {
        return config.minValue != null ? config.minValue.year : DEFAULT_MIN_YEAR;
    }

    public int getMaxYear() {
        return config.maxValue != null ? config.maxValue.year : DEFAULT_MAX_YEAR;
    }

    public int getMinMonth(int year) {
        // Example: a minValue in March 2024 gives 3 for year 2024 and 1 for every other year.
        return isMinYear(year) ? config.minValue.month : 1;
    }

    public int getMaxMonth(int year) {
        return isMaxYear(year) ? config.maxValue.month : 12;
    }

    public int getMinDay(int year, int month) {
        return isMinMonth(year, month) ? config.minValue.day : 1;
    }

    public int getMaxDay(int year, int month) {
        // The maximum day applies only in the bound's own year and month: a maxValue of 15 May
        // 2025 caps May 2025 at 15.
        if (isMaxMonth(year, month)) {
            return config.maxValue.day;
        }
        // clear() drops the current time fields so that only year and month count. Day 1 avoids
        // rollover, and Calendar months are 0-based. February 2024 is month 2, Calendar index 1,
        // and gives 29.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMinHour(int year, int month, int day) {
        return isMinDay(year, month, day) ? config.minValue.hour : 0;
    }

    public int getMaxHour(int year, int month, int day) {
        return isMaxDay(year, month, day) ? config.maxValue.hour : 23;
    }

    public int getMinMinute(int year, int month, int day, int hour) {
        return isMinHour(year, month, day, hour) ? config.minValue.minute : 0;
    }

    public int getMaxMinute(int year, int month, int day, int hour) {
        return isMaxHour(year, month, day, hour) ? config.maxValue.minute : 59;
    }

    public boolean isMinYear(int year) {
        // Entry of the min chain: each deeper check calls the one above it, so none of them reads
        // minValue when it is null.
        return config.minValue != null && config.minValue.year == year;
    }

    public boolean isMinMonth(int year, int month) {
        return isMinYear(year) && config.minValue.month == month;
    }

    public boolean isMinDay(int year, int month, int day) {
        return isMinMonth(year, month) && config.minValue.day == day;
    }

    public boolean isMinHour(int year, int month, int day, int hour) {
        return isMinDay(year, month, day) && config.minValue.hour == hour;
    }

    /**
     * The same null guard heads the max chain, so the getMax methods read maxValue only after a
     * match.
     */
    public boolean isMaxYear(int year) {
        return config.maxValue != null && config.maxValue.year == year;
    }

    public boolean isMaxMonth(int year, int month) {
        return isMaxYear(year) && config.maxValue.month == month;
    }

    public boolean isMaxDay(int year, int month, int day) {
        return isMaxMonth(year, month) && config.maxValue.day == day;
    }

    public boolean isMaxHour(int year, int month, int day, int hour) {
        return isMaxDay(year, month, day) && config.maxValue.hour == hour;
    }
}
