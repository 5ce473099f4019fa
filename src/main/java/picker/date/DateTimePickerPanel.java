/*
 * Builds a picker from year, month, day, label and item wheels, where each numeric wheel stores an
 * offset from the minimum that calendarHelper allows given the wheels above it. A year change
 * rebuilds the month and label wheels, and a month change rebuilds the day wheel. Label and item
 * changes write their positions back into pickerConfig so that rebuilds restore them. initWheels
 * sets the wheels up from the top down, then loads items and finally applies visibility by picker
 * type. Every wheel change ends in changeListener.onChanged().
 */
package picker.date;

import android.content.Context;
import android.view.View;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.tiempicker.wheel.WheelView;

import app.main.common.lib.picker.adapter.ItemWheelAdapter;
import app.main.common.lib.picker.adapter.LabelWheelAdapter;
import app.main.common.lib.picker.adapter.NumericWheelAdapter;
import app.main.base.widget.picker.config.PickerConfig;
import app.main.base.widget.picker.model.PickerItem;
import app.main.common.lib.picker.model.calendar.CalendarHelper;
import app.main.base.widget.picker.listener.ChangeListener;
import app.main.common.lib.picker.util.PickerUtils;
import app.main.common.lib.picker.event.OnWheelChangedListener;

import java.util.Calendar;
import java.util.List;

public class DateTimePickerPanel {
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView labelWheel;
    public WheelView itemWheel;

    /**
     * 控制类
     */
    public PickerConfig pickerConfig;
    /**
     * Copied from config once in the constructor, these labels are the entries the label wheel
     * shows.
     */
    public String[] labels;
    /**
     * 上下文对象
     */
    public Context context;

    public ItemWheelAdapter itemAdapter;
    /**
     * loadItems fills this list, and getSelectedItem indexes it by the item wheel position.
     */
    public List<PickerItem> items;

    /**
     * 标签
     */
    public LabelWheelAdapter labelAdapter;
    /**
     * Set once the label wheel is moved, so that later rebuilds keep a chosen index of 0 instead
     * of falling back to the month-based default.
     */
    private boolean labelChosen;

    public CalendarHelper calendarHelper;
    public ChangeListener changeListener;
    public NumericWheelAdapter yearAdapter;
    public NumericWheelAdapter monthAdapter;
    public NumericWheelAdapter dayAdapter;

    /**
     * 构造方法
     *
     * @param rootView       根视图
     * @param config         控制类
     * @param changeListener 数据变化回调
     */
    public DateTimePickerPanel(View rootView, PickerConfig config, ChangeListener changeListener) {
        this.pickerConfig = config;
        this.labels = config.labels;
        this.changeListener = changeListener;
        this.calendarHelper = new CalendarHelper(config);

        // The context must be set before initWheels, because the adapters are created with it.
        this.context = rootView.getContext();
        initWheels(rootView);
    }

    public OnWheelChangedListener yearListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // The month range depends on the selected year, so it is rebuilt. The label wheel is
            // rebuilt as well and restores its stored index.
            setupMonthWheel();
            setupLabelWheel();
            changeListener.onChanged();
        }
    };

    public OnWheelChangedListener monthListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // The day range depends on both year and month, so it is recomputed.
            setupDayWheel();
            changeListener.onChanged();
        }
    };

    public OnWheelChangedListener dayListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            changeListener.onChanged();
        }
    };

    public OnWheelChangedListener labelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Storing the position in the shared config lets setupLabelWheel restore it after a
            // rebuild.
            pickerConfig.labelIndex = newValue;
            labelChosen = true;
            changeListener.onChanged();
        }
    };

    public OnWheelChangedListener itemListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // setupItemWheel restores this stored index only when it is above 0.
            pickerConfig.itemIndex = newValue;
            changeListener.onChanged();
        }
    };

    public int getYear() {
        // The wheel holds an offset from the minimum year. If the minimum is M, item 2 gives M +
        // 2.
        return yearWheel.getCurrentItem() + calendarHelper.getMinYear();
    }

    public int getMonthIndex() {
        // This adds the wheel item to the selected year's minimum month. A minimum of 3 with item
        // 2 gives month 5.
        return monthWheel.getCurrentItem() + calendarHelper.getMinMonth(getYear());
    }

    public int getDayIndex() {
        // The day is the wheel item plus the minimum day for the selected year and month.
        return dayWheel.getCurrentItem() + calendarHelper.getMinDay(getYear(), getMonthIndex());
    }

    public int getLabelIndex() {
        return labelWheel.getCurrentItem();
    }

    public PickerItem getSelectedItem() {
        // loadItems must have filled items first. A wheel position outside the list throws
        // IndexOutOfBoundsException.
        return items.get(itemWheel.getCurrentItem());
    }

    public void initMonthWheel() {
        setupMonthWheel();
        int startMonth = calendarHelper.getMinMonth(getYear());
        // The default item is the current month minus the minimum. Current month 7 with minimum 3
        // selects item 4.
        monthWheel.setCurrentItem(calendarHelper.getCurrentDate().month - startMonth);
        monthWheel.setCyclic(pickerConfig.cyclic);
    }

    public void initDayWheel() {
        setupDayWheel();
        int startDay = calendarHelper.getMinDay(getYear(), getMonthIndex());
        // The default item is the current day minus the minimum day for the selected month.
        dayWheel.setCurrentItem(calendarHelper.getCurrentDate().day - startDay);
        dayWheel.setCyclic(pickerConfig.cyclic);
    }

    public void initWheels(View rootView) {
        // Year must be set up before month, and month before day, because each reads the selection
        // above it.
        bindWheels(rootView);
        setupYearWheel();
        initMonthWheel();
        initDayWheel();
        // The label and item wheels are set up before setupWheelVisibility, so they test whatever
        // visibility the layout already had. The type-based visibility governs later rebuilds
        // started by the listeners.
        updateLabelWheel();
        loadItems();
        setupWheelVisibility();
    }


    public void bindWheels(View contentView) {
        yearWheel = (WheelView) contentView.findViewById(R.id.wheelYear);
        monthWheel = (WheelView) contentView.findViewById(R.id.wheelMonth);
        dayWheel = (WheelView) contentView.findViewById(R.id.wheelDay);
        labelWheel = (WheelView) contentView.findViewById(R.id.wheelLabels);
        itemWheel = (WheelView) contentView.findViewById(R.id.wheelItems);
        // 设置滚轮变化事件
        yearWheel.addChangingListener(yearListener);
        // yearWheel also carries monthListener and dayListener. A year change therefore rebuilds
        // the month, label and day wheels, and changeListener is notified once by each of the
        // three listeners.
        yearWheel.addChangingListener(monthListener);
        yearWheel.addChangingListener(dayListener);
        monthWheel.addChangingListener(monthListener);
        // monthWheel also carries dayListener, so each month change notifies changeListener twice.
        monthWheel.addChangingListener(dayListener);
        dayWheel.addChangingListener(dayListener);
        labelWheel.addChangingListener(labelListener);
        itemWheel.addChangingListener(itemListener);
    }

    public void setupWheelVisibility() {
        // Every wheel is shown first so that wheels hidden by an earlier type come back.
        PickerUtils.showViews(yearWheel, monthWheel, dayWheel, labelWheel, itemWheel);
        // Types not matched keep all five wheels. YEAR_SEASON keeps year and label, and WEEK keeps
        // only the item wheel.
        switch (pickerConfig.type) {
            case YEAR:
                PickerUtils.hideViews(monthWheel, dayWheel, labelWheel, itemWheel);
                break;
            case YEAR_SEASON:
                PickerUtils.hideViews(monthWheel, dayWheel, itemWheel);
                break;
            case YEAR_MONTH:
                PickerUtils.hideViews(dayWheel, labelWheel, itemWheel);
                break;
            case YEAR_MONTH_DAY:
                PickerUtils.hideViews(labelWheel, itemWheel);
                break;
            case WEEK:
                PickerUtils.hideViews(yearWheel, monthWheel, dayWheel, labelWheel);
                break;
        }
    }

    public final void setupItemWheel() {
        if (itemWheel.getVisibility() == View.GONE) {
            return;
        }
        itemAdapter = new ItemWheelAdapter<>(context, items);
        itemAdapter.setConfig(pickerConfig);
        itemWheel.setViewAdapter(itemAdapter);
        // A stored itemIndex of 0 or less selects position 1.
        if (pickerConfig.itemIndex > 0) {
            itemWheel.setCurrentItem(pickerConfig.itemIndex);
        } else {
            itemWheel.setCurrentItem(1);
        }
    }

    public void setupLabelWheel() {
        if (labelWheel.getVisibility() == View.GONE) {
            return;
        }
        labelAdapter = new LabelWheelAdapter<>(context, labels);
        labelAdapter.setConfig(pickerConfig);
        labelWheel.setViewAdapter(labelAdapter);
        // The stored labelIndex is reused when it is positive or was chosen on the wheel.
        // Otherwise the default comes from PickerUtils.getLabelIndex on calendarHelper's current
        // month.
        if (pickerConfig.labelIndex > 0 || labelChosen) {
            labelWheel.setCurrentItem(pickerConfig.labelIndex);
        } else {
            labelWheel.setCurrentItem(PickerUtils.getLabelIndex(calendarHelper.getCurrentDate().month));
        }
    }

    public final void loadItems() {
        // The items depend only on minMillis, so they are loaded once per setup and not per year
        // or month.
        items = PickerUtils.getItems(pickerConfig.minMillis);
        setupItemWheel();
    }

    public void updateLabelWheel() {
        setupLabelWheel();
    }

    public void setupYearWheel() {
        int currentYear = calendarHelper.getMinYear();
        int maxYear = calendarHelper.getMaxYear();
        // The range runs from the minimum year to the maximum year. There is no GONE check here,
        // so the year adapter is set even when the wheel is hidden.
        yearAdapter = new NumericWheelAdapter(context, currentYear, maxYear, "%02d", pickerConfig.yearLabel, pickerConfig.wheelStyle);
        yearAdapter.setConfig(pickerConfig);
        yearWheel.setViewAdapter(yearAdapter);
        // The current year is selected as its distance from the minimum year.
        yearWheel.setCurrentItem(calendarHelper.getCurrentDate().year - currentYear);
    }

    public void setupMonthWheel() {
        if (monthWheel.getVisibility() == View.GONE) {
            return;
        }
        int currentYear = getYear();
        // currentMonth holds the minimum month for the selected year, so item 0 maps to that
        // month.
        int currentMonth = calendarHelper.getMinMonth(currentYear);
        int maxMonth = calendarHelper.getMaxMonth(currentYear);
        monthAdapter = new NumericWheelAdapter(context, currentMonth, maxMonth, "%02d", pickerConfig.monthLabel, pickerConfig.wheelStyle);
        monthAdapter.setConfig(pickerConfig);
        monthWheel.setViewAdapter(monthAdapter);
        // In the minimum year the selection returns to the first allowed month, without animation.
        if (calendarHelper.isMinYear(currentYear)) {
            monthWheel.setCurrentItem(0, false);
        }
    }

    public void setupDayWheel() {
        if (dayWheel.getVisibility() == View.GONE) {
            return;
        }
        int currentYear = getYear();
        int currentMonthIndex = getMonthIndex();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, currentMonthIndex);
        // The day range runs from the minimum day to the maximum day for the selected year and
        // month.
        int maxDay = calendarHelper.getMaxDay(currentYear, currentMonthIndex);
        int currentDay = calendarHelper.getMinDay(currentYear, currentMonthIndex);
        dayAdapter = new NumericWheelAdapter(context, currentDay, maxDay, "%02d", pickerConfig.dayLabel, pickerConfig.wheelStyle);
        dayAdapter.setConfig(pickerConfig);
        dayWheel.setViewAdapter(dayAdapter);
        // In the minimum month the day wheel returns to its first item, with animation.
        if (calendarHelper.isMinMonth(currentYear, currentMonthIndex)) {
            dayWheel.setCurrentItem(0, true);
        }
        // This clamps a selection that the new range no longer holds. Item 30 with a new range of
        // 30 days becomes item 29.
        int count = dayAdapter.getItemsCount();
        if (dayWheel.getCurrentItem() >= count) {
            dayWheel.setCurrentItem(count - 1, true);
        }
    }
}
