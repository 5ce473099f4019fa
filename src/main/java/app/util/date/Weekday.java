package app.util.date;

/**
 * Days of the week, as DateUtils.getWeekday gives them.
 */
public enum Weekday {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
