/*
 * Each constant holds a SimpleDateFormat pattern, read through getPattern. The _CN ones put
 * Chinese unit characters between fields, and SimpleDateFormat copies those as literal text.
 */
package app.util.date;

/**
 * Date format patterns for SimpleDateFormat.
 */
public enum DatePattern {
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH("yyyy-MM-dd HH"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
    YYYY_CN("yyyy年"),
    YYYY_MM_CN("yyyy年MM月"),
    YYYY_MM_DD_CN("yyyy年MM月dd日"),
    YYYY_MM_DD_HH_CN("yyyy年MM月dd日 HH时"),
    YYYY_MM_DD_HH_MM_CN("yyyy年MM月dd日 HH:mm");

    private final String pattern;

    DatePattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
