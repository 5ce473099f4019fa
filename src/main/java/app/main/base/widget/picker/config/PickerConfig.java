package app.main.base.widget.picker.config;

import androidx.appcompat.app.AppCompatActivity;

import app.main.base.widget.picker.listener.TimePickerListener;
import app.main.base.widget.picker.listener.TimeTargetListener;
import app.main.base.widget.picker.listener.TimeRemindListener;
import app.main.base.widget.picker.model.PickerType;
import app.main.base.widget.picker.model.TimeValue;

/**
 * 选择器配置: everything a picker dialog and its panel share.
 */
public class PickerConfig {
    public AppCompatActivity activity;
    public String title = "";
    public String confirmText = "确定";
    public PickerType type = PickerType.ALL;

    /**
     * The selected time; the wheels open on it. Defaults to now. selectedValue, once a dialog
     * sets it, takes the place of selectedMillis.
     */
    public long selectedMillis = System.currentTimeMillis();
    public TimeValue selectedValue;

    /**
     * Range of the year/month/day/hour/minute wheels; null means no bound.
     */
    public TimeValue minValue;
    public TimeValue maxValue;

    /**
     * Range and start of the day-offset wheel, and the range of the week items.
     */
    public long minMillis;
    public long maxMillis;
    public long currentMillis = System.currentTimeMillis();

    /**
     * 标签 (e.g. season names) and the remembered indexes of the label and item wheels.
     */
    public String[] labels;
    public int labelIndex;
    public int itemIndex;

    /**
     * Whether the numeric wheels append their unit (年, 月, ...).
     */
    public boolean showLabel = true;
    public String yearLabel = "年";
    public String monthLabel = "月";
    public String dayLabel = "日";
    public String hourLabel = "时";
    public String minuteLabel = "分";

    /**
     * Rows a wheel shows at once.
     */
    public int wheelCount = 5;
    /**
     * Text appearance style of the wheel items; 0 keeps the plain default.
     */
    public int wheelStyle;
    public boolean cyclic;

    public TimePickerListener timeListener;
    public TimeTargetListener targetListener;
    public TimeRemindListener remindListener;
}
