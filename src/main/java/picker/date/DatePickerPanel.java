/*
 * Drives a date-time picker whose whole date part is one day-offset wheel. The selected day is
 * minMillis plus the wheel position in DAY_MILLIS steps, and year, month and day are read back
 * from that instant. Hour and minute wheels hold offsets from the lowest hour and minute that
 * calendarHelper allows for the selected day and hour, so their adapters are rebuilt whenever the
 * wheel above them moves. Setup must run in the order day, hour, minute, because each step reads
 * the selection of the one before it. Every wheel change ends in changeListener.onChanged().
 */
package picker.date;

import android.content.Context;
import android.view.View;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.tiempicker.wheel.WheelView;

import app.main.common.lib.picker.adapter.DayOffsetAdapter;
import app.main.common.lib.picker.adapter.NumericWheelAdapter;
import app.main.base.widget.picker.config.PickerConfig;
import app.main.common.lib.picker.model.calendar.CalendarHelper;
import app.main.base.widget.picker.listener.ChangeListener;
import app.main.common.lib.picker.util.PickerUtils;
import app.main.common.lib.picker.event.OnWheelChangedListener;

import java.util.Calendar;

/**
 * 选择器面板
 *
 */
public class DatePickerPanel {
    /**
     * 控制类
     */
    public PickerConfig pickerConfig;

    /**
     * Built from the same config, calendarHelper supplies the minimum and maximum hour and minute
     * allowed for a given date.
     */
    public CalendarHelper calendarHelper;
    public ChangeListener changeListener;

    /**
     * This class only binds yearWheel and monthWheel and may hide them. It never gives them
     * adapters, and the date is read from dayOffsetWheel alone.
     */
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayOffsetWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;

    /**
     * 上下文对象
     */
    public Context context;

    public DatePickerPanel(View rootView, PickerConfig config, ChangeListener changeListener) {
        this.pickerConfig = config;
        this.changeListener = changeListener;
        this.calendarHelper = new CalendarHelper(config);

        // The context must be taken before initWheels, because every adapter is created with it.
        this.context = rootView.getContext();
        initWheels(rootView);
    }

    /**
     * These adapters are replaced with new ones, not updated, each time the bounds change.
     */
    public DayOffsetAdapter dayOffsetAdapter;
    public NumericWheelAdapter hourAdapter;
    public NumericWheelAdapter minuteAdapter;

    /**
     * A different day can move the hour bounds, so the hour wheel is rebuilt before the listener
     * is told.
     */
    public OnWheelChangedListener dayOffsetListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateHourWheel();
            changeListener.onChanged();
        }
    };

    /**
     * Minute bounds depend on the selected hour, so the minute wheel is rebuilt before notifying.
     */
    public OnWheelChangedListener hourListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateMinuteWheel();
            changeListener.onChanged();
        }
    };

    public OnWheelChangedListener minuteListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            changeListener.onChanged();
        }
    };

    /**
     * The selected instant is minMillis plus whole DAY_MILLIS steps in the default time zone. For
     * example, if minMillis is midnight on the first of a month, item 2 reads back as the third.
     */
    public int getYear() {
        // 选择后的日期
        long selectDate = (dayOffsetWheel.getCurrentItem() * PickerUtils.DAY_MILLIS) + pickerConfig.minMillis;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(selectDate);
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // 选择后的日期
        long selectDate = (dayOffsetWheel.getCurrentItem() * PickerUtils.DAY_MILLIS) + pickerConfig.minMillis;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(selectDate);
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12, with January returning 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDayOfMonth() {
        // 选择后的日期
        long selectDate = (dayOffsetWheel.getCurrentItem() * PickerUtils.DAY_MILLIS) + pickerConfig.minMillis;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(selectDate);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        int year = getYear();
        int month = getMonth();
        int day = getDayOfMonth();
        int startHour = calendarHelper.getMinHour(year, month, day);
        // The wheel holds an offset from the day's minimum hour. A minimum of 8 with item 3 gives
        // hour 11.
        return startHour + hourWheel.getCurrentItem();
    }

    public int getMinute() {
        int year = getYear();
        int month = getMonth();
        int day = getDayOfMonth();
        int currentHour = getHour();
        // This works the same way as getHour. A minimum minute of 30 with item 5 gives 35.
        int startMinute = calendarHelper.getMinMinute(year, month, day, currentHour);
        return startMinute + minuteWheel.getCurrentItem();
    }

    /**
     * 初始化日期部分，设置好默认选择项目
     */
    public void initDayOffsetWheel() {
        setupDayOffsetWheel();
    }

    public void initHourWheel() {
        // updateHourWheel runs first so that the adapter for the selected day exists before the
        // default item is set.
        updateHourWheel();
        int year = getYear();
        int month = getMonth();
        int day = getDayOfMonth();

        // The default item is the current hour minus the minimum. A current hour of 14 with a
        // minimum of 9 selects item 5.
        int startHour = calendarHelper.getMinHour(year, month, day);
        // 默认选择小时为当前小时
        hourWheel.setCurrentItem(calendarHelper.getCurrentDate().hour - startHour);
        hourWheel.setCyclic(pickerConfig.cyclic);
    }

    public void initMinuteWheel() {
        // The minute adapter must be built first, for the same reason as in initHourWheel.
        updateMinuteWheel();
        int year = getYear();
        int month = getMonth();
        int day = getDayOfMonth();
        int currentHour = getHour();

        // The current minute minus the minimum gives the default item. For example, 45 with a
        // minimum of 30 selects item 15.
        int startMinute = calendarHelper.getMinMinute(year, month, day, currentHour);
        // 默认选择分钟为当前分钟
        minuteWheel.setCurrentItem(calendarHelper.getCurrentDate().minute - startMinute);
        minuteWheel.setCyclic(pickerConfig.cyclic);
    }

    public void initWheels(View rootView) {
        bindWheels(rootView);
        // Order matters: hour setup reads the day selection and minute setup reads the hour, so
        // any other order would compute bounds from a wheel that has no adapter yet.
        initDayOffsetWheel();
        initHourWheel();
        initMinuteWheel();
    }

    /**
     * 绑定到界面对象 <br>
     * 设置滚轮可见性<br>
     * 设置滚轮变动时间
     *
     * @param contentView 界面对象
     */
    public void bindWheels(View contentView) {
        yearWheel = (WheelView) contentView.findViewById(R.id.wheelYear);
        monthWheel = (WheelView) contentView.findViewById(R.id.wheelMonth);
        dayOffsetWheel = (WheelView) contentView.findViewById(R.id.wheelDay);
        hourWheel = (WheelView) contentView.findViewById(R.id.wheelHour);
        minuteWheel = (WheelView) contentView.findViewById(R.id.wheelMinute);

        // 不显示滚轮
        switch (pickerConfig.type) {
            // Hidden wheels are skipped later by the GONE checks in updateHourWheel and
            // updateMinuteWheel.
            case YEAR_MONTH_DAY:
                PickerUtils.hideViews(hourWheel, minuteWheel);
                break;
            case YEAR_MONTH:
                PickerUtils.hideViews(dayOffsetWheel, hourWheel, minuteWheel);
                break;
            case MONTH_DAY_HOUR_MIN:
                PickerUtils.hideViews(yearWheel);
                break;
            case DAYWEEK_HOUR_MIN:
                PickerUtils.hideViews(yearWheel, monthWheel);
                break;
            case HOURS_MINS:
                PickerUtils.hideViews(yearWheel, monthWheel, dayOffsetWheel);
                break;
            case YEAR:
                PickerUtils.hideViews(monthWheel, dayOffsetWheel, hourWheel, minuteWheel);
                break;
            // Any other type hides nothing here.
            default:
                break;
        }

        // 设置滚轮变化事件
        dayOffsetWheel.addChangingListener(dayOffsetListener);
        // dayOffsetWheel also carries hourListener, so a day change rebuilds both the hour and the
        // minute wheel, and changeListener is notified by each of the two listeners.
        dayOffsetWheel.addChangingListener(hourListener);
        hourWheel.addChangingListener(hourListener);
        minuteWheel.addChangingListener(minuteListener);
    }

    public void setupDayOffsetWheel() {
        // Items run from 0 to the day offset of maxMillis.
        int endDay = PickerUtils.getDayOffset(pickerConfig.maxMillis, pickerConfig.minMillis);
        // The adapter receives the range 0 to endDay together with minMillis as its base.
        dayOffsetAdapter = new DayOffsetAdapter(context, 0, endDay, pickerConfig.minMillis);
        dayOffsetAdapter.setConfig(pickerConfig);
        dayOffsetWheel.setViewAdapter(dayOffsetAdapter);
        // This preselects the offset that getDayOffset gives for currentMillis, measured from
        // minMillis.
        dayOffsetWheel.setCurrentItem(PickerUtils.getDayOffset(pickerConfig.currentMillis, pickerConfig.minMillis));
        dayOffsetWheel.setCyclic(pickerConfig.cyclic);
    }

    /**
     * 设置小时数据
     */
    public void updateHourWheel() {
        // A hidden hour wheel gets no adapter. getHour still reads its current item, which keeps
        // whatever initHourWheel set.
        if (hourWheel.getVisibility() == View.GONE) {
            return;
        }
        // 当前日期
        int currentYear = getYear();
        int currentMonth = getMonth();
        int currentDay = getDayOfMonth();

        int minHour = calendarHelper.getMinHour(currentYear, currentMonth, currentDay);
        int maxHour = calendarHelper.getMaxHour(currentYear, currentMonth, currentDay);

        // The format "%02d" pads to two digits, so hour 7 shows as 07.
        hourAdapter = new NumericWheelAdapter(context, minHour, maxHour, "%02d", pickerConfig.hourLabel, pickerConfig.wheelStyle);
        hourAdapter.setConfig(pickerConfig);
        hourWheel.setViewAdapter(hourAdapter);

        //拖动变动时判断最小小时锁定标识
        if (calendarHelper.isMinDay(currentYear, currentMonth, currentDay)) {
            // On the minimum day the selection jumps back to the first allowed hour, without
            // animation, every time the adapter is rebuilt.
            hourWheel.setCurrentItem(0, false);
        }
    }

    /**
     * 设置分钟数据
     */
    public void updateMinuteWheel() {
        // A hidden minute wheel is left without an adapter, just as the hour wheel is.
        if (minuteWheel.getVisibility() == View.GONE) {
            return;
        }
        // 当前日期
        int currentYear = getYear();
        int currentMonth = getMonth();
        int currentDay = getDayOfMonth();
        // The hour is read after the hour adapter is current, because the minute bounds depend on
        // it.
        int currentHour = getHour();
        int minMinute = calendarHelper.getMinMinute(currentYear, currentMonth, currentDay, currentHour);
        int maxMinute = calendarHelper.getMaxMinute(currentYear, currentMonth, currentDay, currentHour);

        minuteAdapter = new NumericWheelAdapter(context, minMinute, maxMinute, "%02d", pickerConfig.minuteLabel, pickerConfig.wheelStyle);
        minuteAdapter.setConfig(pickerConfig);
        minuteWheel.setViewAdapter(minuteAdapter);
        //拖动变动时判断分钟最小锁定标识
        if (calendarHelper.isMinHour(currentYear, currentMonth, currentDay, currentHour)) {
            // On the minimum hour the minute wheel returns to its first item, without animation.
            minuteWheel.setCurrentItem(0, false);
        }
    }
}
