/*
 * Keeps five date-time wheels and the year-to-minute fields they select in step, within the bounds
 * CalendarHelper works out from the config. Construction binds the wheels, seeds the fields from
 * the selected time and runs the setup chain from year down to minute. Each step in that chain
 * clamps its own field before the next step reads it. A scroll turns the wheel index back into a
 * value by adding that wheel's current minimum, rebuilds every wheel below it and then notifies
 * the change listener. Listeners and setup methods share the fields, so the higher fields must be
 * set before any lower range is computed.
 */
package app.main.base.widget.picker;

import android.content.Context;
import android.view.View;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.tiempicker.wheel.WheelView;

import app.main.base.widget.picker.config.PickerConfig;
import app.main.base.widget.picker.listener.ChangeListener;
import app.main.base.widget.picker.model.TimeValue;
import app.main.common.lib.picker.adapter.NumericWheelAdapter;
import app.main.common.lib.picker.event.OnWheelChangedListener;
import app.main.common.lib.picker.model.calendar.CalendarHelper;
import app.main.common.lib.picker.util.PickerUtils;

/**
 * 年月日时分选择面板: five numeric wheels kept within the config's minValue..maxValue. Changing
 * a wheel rebuilds the ones below it, keeping their value where it is still allowed.
 */
public class TimePanel {
    public PickerConfig config;
    public CalendarHelper calendarHelper;
    public ChangeListener changeListener;
    public Context context;

    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;

    /**
     * 当前选择的值 (month is 1-based)
     */
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public TimePanel(View rootView, PickerConfig config, ChangeListener changeListener) {
        this.config = config;
        this.changeListener = changeListener;
        this.calendarHelper = new CalendarHelper(config);
        this.context = rootView.getContext();
        // Field initialisers run before this constructor body, so the listener fields already
        // exist when initWheels attaches them.
        initWheels(rootView);
    }

    public OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // The wheel reports an item index, not a year: with a minimum year of 2020, index 3
            // means 2023. The ranges from month down to minute depend on the year, so they are all
            // rebuilt from here.
            year = calendarHelper.getMinYear() + newValue;
            setupMonthWheel();
            // Notified after the rebuild, so the listener reads lower fields already clamped to
            // the new range.
            changeListener.onChanged();
        }
    };

    public OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // In the minValue year the months start at that bound's month: with a March bound,
            // index 0 means 3; in any other year, index 0 means January.
            month = calendarHelper.getMinMonth(year) + newValue;
            setupDayWheel();
            changeListener.onChanged();
        }
    };

    public OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            day = calendarHelper.getMinDay(year, month) + newValue;
            setupHourWheel();
            changeListener.onChanged();
        }
    };

    public OnWheelChangedListener hourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            hour = calendarHelper.getMinHour(year, month, day) + newValue;
            setupMinuteWheel();
            changeListener.onChanged();
        }
    };

    public OnWheelChangedListener minuteListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Minute is last in the chain, so only its field changes before the listener is
            // notified.
            minute = calendarHelper.getMinMinute(year, month, day, hour) + newValue;
            changeListener.onChanged();
        }
    };

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void initWheels(View rootView) {
        bindWheels(rootView);
        // These starting values may lie outside the bounds until the setup chain clamps them.
        TimeValue current = calendarHelper.getCurrentDate();
        year = current.year;
        month = current.month;
        day = current.day;
        hour = current.hour;
        minute = current.minute;
        // Starts the cascade that fills all five wheels, including the hidden ones.
        setupYearWheel();
    }

    /**
     * 绑定滚轮, 隐藏当前类型不需要的滚轮, 设置滚轮变化事件
     */
    public void bindWheels(View contentView) {
        yearWheel = contentView.findViewById(R.id.wheelYear);
        monthWheel = contentView.findViewById(R.id.wheelMonth);
        dayWheel = contentView.findViewById(R.id.wheelDay);
        hourWheel = contentView.findViewById(R.id.wheelHour);
        minuteWheel = contentView.findViewById(R.id.wheelMinute);

        // Hiding only changes visibility: hidden wheels are still filled, and their start values
        // still narrow the ranges below them. ALL, WEEK and YEAR_SEASON hide nothing here.
        switch (config.type) {
            case YEAR:
                PickerUtils.hideViews(monthWheel, dayWheel, hourWheel, minuteWheel);
                break;
            case YEAR_MONTH:
                PickerUtils.hideViews(dayWheel, hourWheel, minuteWheel);
                break;
            case YEAR_MONTH_DAY:
                PickerUtils.hideViews(hourWheel, minuteWheel);
                break;
            case YEAR_MONTH_DAY_HOUR:
                PickerUtils.hideViews(minuteWheel);
                break;
            case MONTH_DAY_HOUR_MIN:
                PickerUtils.hideViews(yearWheel);
                break;
            case DAYWEEK_HOUR_MIN:
                PickerUtils.hideViews(yearWheel, monthWheel);
                break;
            case HOURS_MINS:
                PickerUtils.hideViews(yearWheel, monthWheel, dayWheel);
                break;
            default:
                break;
        }

        // Every wheel gets its listener, visible or not.
        yearWheel.addChangingListener(yearListener);
        monthWheel.addChangingListener(monthListener);
        dayWheel.addChangingListener(dayListener);
        hourWheel.addChangingListener(hourListener);
        minuteWheel.addChangingListener(minuteListener);
    }

    /**
     * Each setup step clamps its own field and then calls the next one down. Starting at any level
     * therefore leaves that wheel and every wheel below it consistent with the fields above.
     */
    public void setupYearWheel() {
        year = setupWheel(yearWheel, calendarHelper.getMinYear(), calendarHelper.getMaxYear(), year, config.yearLabel);
        setupMonthWheel();
    }

    public void setupMonthWheel() {
        month = setupWheel(monthWheel, calendarHelper.getMinMonth(year), calendarHelper.getMaxMonth(year), month, config.monthLabel);
        setupDayWheel();
    }

    public void setupDayWheel() {
        // Example: with day 31 selected, switching to February 2023 gives a maximum of 28, so day
        // becomes 28 and the hour wheel is rebuilt for that date.
        day = setupWheel(dayWheel, calendarHelper.getMinDay(year, month), calendarHelper.getMaxDay(year, month), day, config.dayLabel);
        setupHourWheel();
    }

    public void setupHourWheel() {
        hour = setupWheel(hourWheel, calendarHelper.getMinHour(year, month, day), calendarHelper.getMaxHour(year, month, day), hour, config.hourLabel);
        setupMinuteWheel();
    }

    public void setupMinuteWheel() {
        minute = setupWheel(minuteWheel, calendarHelper.getMinMinute(year, month, day, hour), calendarHelper.getMaxMinute(year, month, day, hour), minute, config.minuteLabel);
    }

    /**
     * Fills a wheel with min..max and selects value, moved into that range; returns the value
     * the wheel now holds.
     */
    public int setupWheel(WheelView wheel, int min, int max, int value, String label) {
        // With min 5 and max 20, a value of 25 becomes 20 and a value of 2 becomes 5; if min
        // exceeds max, the result is min.
        int selected = Math.max(min, Math.min(max, value));
        // A new adapter is built on each call because min and max move with the fields above;
        // "%02d" shows 7 as 07.
        NumericWheelAdapter adapter = new NumericWheelAdapter(context, min, max, "%02d", label, config.wheelStyle);
        adapter.setConfig(config);
        wheel.setViewAdapter(adapter);
        wheel.setCyclic(config.cyclic);
        // Wheel items start at 0, so min 5 with selected 8 selects item 3; the listeners add the
        // minimum back.
        wheel.setCurrentItem(selected - min, false);
        return selected;
    }
}
