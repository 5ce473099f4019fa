package app.main.base.widget.picker.model;

/**
 * 选择器类型: which wheels a picker shows. The code is the period type that the target screens
 * send to the server (period_type).
 */
public enum PickerType {
    YEAR_MONTH_DAY(1),
    WEEK(2),
    YEAR_MONTH(3),
    YEAR_SEASON(4),
    YEAR(5),
    ALL(6),
    YEAR_MONTH_DAY_HOUR(7),
    MONTH_DAY_HOUR_MIN(8),
    DAYWEEK_HOUR_MIN(9),
    HOURS_MINS(10);

    private final int code;

    PickerType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
