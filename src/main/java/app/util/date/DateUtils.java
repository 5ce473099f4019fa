/*
 * Date helpers that format and parse dates, read Calendar fields and build yyyy-MM-dd start/end
 * strings for a month, quarter or year. formatDate and formatWithPattern reuse one non-lenient
 * SimpleDateFormat per thread from getFormat, while the other formatting methods build a new
 * formatter on each call. Field readers go through getCalendarField, and the range builders take
 * each month's last day from getDaysInMonth.
 */
package app.util.date;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * The instance stays bound to its thread and keeps whatever pattern the latest getFormat call
     * applied.
     */
    public static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    public static final Object LOCK = new Object();

    /**
     * 将日期格式化成指定样式的字符串日期
     */
    public static String formatDate(Date date, DatePattern format) {
        // A null pattern enum gives null without touching the date; formatWithPattern handles a
        // null date and formatting errors.
        return format == null ? null : formatWithPattern(date, format.getPattern());
    }

    /**
     * 用于格式化日期,如果日期为空或者格式化失败则返回null
     */
    public static String formatWithPattern(Date date, String pattern) {
        // Any exception, such as an invalid pattern rejected by getFormat, becomes null, so
        // callers cannot tell a null date from a failure.
        try {
            if (date == null) {
                return null;
            } else {
                return getFormat(pattern).format(date);
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    public static int remainingDaysInMonth(Date date) {
        int daysInMonth;
        int dayOfMonth;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayOfMonth = getDayOfMonth(date);
        // For example, day 10 of a 30-day month gives 20, and the last day gives 0.
        return daysInMonth - dayOfMonth;
    }

    /**
     * Creates the thread's formatter on first use, so non-lenient parsing is set once per thread.
     */
    public static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        SimpleDateFormat threadLocalFormat = formatCache.get();
        SimpleDateFormat format = threadLocalFormat;
        if (threadLocalFormat == null) {
            synchronized (LOCK) {
                if (threadLocalFormat == null) {
                    format = new SimpleDateFormat(pattern);
                    format.setLenient(false);
                    formatCache.set(format);
                }
            }
        }

        // Reapplied on every call because the cached instance may still hold an earlier pattern;
        // the same object is returned each time, so a caller that keeps it sees later pattern
        // changes on that thread.
        format.applyPattern(pattern);
        return format;
    }

    /**
     * 获得日期在当月的天
     */
    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 格式化时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatDateTime(long times) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format accepts a Number as epoch milliseconds, so the boxed long is formatted
        // in the default time zone.
        return sdr.format(times);
    }

    /**
     * 格式化一个毫秒数
     *
     * @param millis 传入的毫秒数
     * @param format 格式化的格式
     * @return 格式化后的时间
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatMillis(long millis, String format) {
        // An invalid pattern throws IllegalArgumentException here, unlike formatWithPattern, which
        // returns null.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(millis);
    }

    /**
     * 根据Calendar的field获取对应的日期字段
     */
    public static int getCalendarField(Date date, int field) {
        // Stays 0 for a null date, so getYear and getDayOfMonth return 0 instead of throwing.
        int fieldInt = 0;
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
            fieldInt = calendar.get(field);
        }
        return fieldInt;
    }

    /**
     * 获取当年当月的天数
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // The day is set to 1 before the month so that a current day such as 31 cannot roll the
        // calendar past a shorter target month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Callers pass 1-based months and Calendar uses 0-based ones, so month 2 becomes index 1
        // (February), which has 28 or 29 days.
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取指定时间所在年份中指定季度的范围
     */
    public static String[] getQuarterRange(long time, int quarter) {
        //返回的数组
        String[] range = new String[2];
        Date date = new Date();
        date.setTime(time);
        //根据时间构造日历对象
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int days;
        int year = cal.get(Calendar.YEAR);
        // Quarter is 0-based; for example, 1 gives 04-01 to 06-30. Any other value leaves both
        // entries null.
        switch (quarter) {
            case 0:
                days = getDaysInMonth(year, 3);
                range[0] = year + "-01-01";
                range[1] = year + "-03-" + days;
                break;
            case 1:
                days = getDaysInMonth(year, 6);
                range[0] = year + "-04-01";
                range[1] = year + "-06-" + days;
                break;
            case 2:
                days = getDaysInMonth(year, 9);
                range[0] = year + "-07-01";
                range[1] = year + "-09-" + days;
                break;
            case 3:
                days = getDaysInMonth(year, 12);
                range[0] = year + "-10-01";
                range[1] = year + "-12-" + days;
                break;
        }
        return range;
    }

    /**
     * 获取指定时间所在月份的月初到月末的日期
     */
    public static String[] getMonthRange(long time) {
        //返回的数组
        String[] range = new String[2];
        Date date = new Date();
        date.setTime(time);
        //根据时间构造日历对象
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int days = getDaysInMonth(year, month);
        // Only the month needs padding because days is at least 28; month 3 gives -03-01 to
        // -03-31.
        if (month < 10) {
            range[0] = year + "-0" + month + "-01";
            range[1] = year + "-0" + month + "-" + days;
        } else {
            range[0] = year + "-" + month + "-01";
            range[1] = year + "-" + month + "-" + days;
        }
        return range;
    }

    /**
     * 根据时间获得问候语
     *
     * @param time 当前时间
     * @return 返回问候语
     */
    public static String getGreeting(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("HH", Locale.getDefault());
        String h = format.format(time);
        // HH yields 00–23, so hours 0–6 map to early morning, 7–10 to morning, 11–12 to noon,
        // 13–18 to afternoon and 19–23 to evening.
        int timeInt = Integer.parseInt(h);
        if (timeInt >= 0 && timeInt <= 6) {
            return "凌晨好！";
        } else if (timeInt > 6 && timeInt < 11) {
            return "上午好！";
        } else if (timeInt >= 11 && timeInt <= 12) {
            return "中午好！";
        } else if (timeInt > 12 && timeInt <= 18) {
            return "下午好！";
        } else if (timeInt > 18 && timeInt <= 24) {
            return "晚上好！";
        } else {
            return null;
        }
    }

    /**
     * 将日期按照指定的格式转化为毫秒值
     *
     * @param date   日期
     * @param format 格式化样式
     * @return 毫秒值
     */
    public static long parseToMillis(String date, String format) {
        long millis = 0;
        // Parsing is lenient by default, so out-of-range fields roll over instead of failing; an
        // invalid format throws before the try.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = new Date(millis);
        try {
            // On a parse failure d keeps its initial value, so 0 is returned.
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        millis = d.getTime();
        return millis;
    }

    /**
     * 获取传入时间对应的星期
     */
    public static Weekday getWeekday(Date date) {
        Weekday weekday = null;
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 matches the 0–6
        // labels.
        int i = instance.get(Calendar.DAY_OF_WEEK) - 1;
        switch (i) {
            case 0:
                weekday = Weekday.SUNDAY;
                break;
            case 1:
                weekday = Weekday.MONDAY;
                break;
            case 2:
                weekday = Weekday.TUESDAY;
                break;
            case 3:
                weekday = Weekday.WEDNESDAY;
                break;
            case 4:
                weekday = Weekday.THURSDAY;
                break;
            case 5:
                weekday = Weekday.FRIDAY;
                break;
            case 6:
                weekday = Weekday.SATURDAY;
                break;
            default:
        }
        return weekday;
    }

    /**
     * 根据日期获取当前年份
     *
     * @param date 日期
     * @return 年份
     */
    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    /**
     * 获取指定时间戳所在的年份的范围
     *
     * @param time   时间戳
     * @return 年份的起始时间和结束时间
     */
    public static String[] getYearRange(long time) {
        String[] range = new String[2];
        Date date = new Date();
        date.setTime(time);
        //根据时间构造日历对象
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        range[0] = year + "-" + "01" + "-" + "01";
        // December 31 is fixed, so only the year comes from the timestamp.
        range[1] = year + "-12-" + "31";
        return range;
    }

    /**
     * 时间戳转换成秒
     */
    public static long millisToSeconds(long millis) {
        // Integer division truncates toward zero; for example, 1999 gives 1.
        return millis / 1000;
    }
}
