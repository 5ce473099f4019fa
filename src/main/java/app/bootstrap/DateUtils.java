/*
 * Converts between epoch times and date strings in the device's default time zone. Each method
 * builds a new SimpleDateFormat for its pattern and stores it in the shared static formatter
 * before using it.
 */
package app.bootstrap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * This field is replaced on every call, so it only ever holds the pattern of the most recent
     * method used.
     */
    public static SimpleDateFormat formatter;

    /**
     * @param strDateTime 字符串 格式："yyyy-MM-dd HH:mm:ss"
     * @return time second
     */
    public static long parseToSeconds(final String strDateTime) {
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(strDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An unparsable string yields 0. Otherwise the milliseconds are truncated to whole
        // seconds, so 1500 ms becomes 1.
        if (date == null) {
            return 0;
        }
        long time = date.getTime();
        return time / 1000;
    }

    public static String formatDate(long time) {
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return formatter.format(date);
    }

    /**
     * 去掉秒的时间
     */
    public static String formatDateTime(final long time) {
        // The Chinese characters are literal text in the pattern, and seconds are left out of the
        // output.
        formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date = new Date(time);
        return formatter.format(date);
    }


    public static String formatWithPattern(final long time, final String pattern) {
        // The pattern comes from the caller; an invalid pattern throws IllegalArgumentException.
        formatter = new SimpleDateFormat(pattern);
        Date date = new Date(time);
        return formatter.format(date);
    }

}
