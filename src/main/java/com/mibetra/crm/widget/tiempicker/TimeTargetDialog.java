/*
 * A bottom-anchored dialog for choosing a target period: a year, a season of a year, a month, a
 * week or a single day. A radio group switches config.type, and
 * DateTimePickerPanel.setupWheelVisibility and updateDisplay then refresh the panel and the
 * header. buildCalendar turns the panel's year, month and day into midnight millis in
 * config.selectedMillis. updateValueText formats that value per type, using config.labels for
 * seasons and the panel's selected item for weeks. Confirm validates the choice, passes millis,
 * item, label index and type to config.targetListener, then dismisses.
 */
package com.mibetra.crm.widget.tiempicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mibetra.crm.R;

import app.util.date.DatePattern;
import app.util.date.DateUtils;
import picker.date.DateTimePickerPanel;
import app.main.base.widget.picker.config.PickerConfig;
import app.main.base.widget.picker.listener.ChangeListener;
import app.main.base.widget.picker.listener.TimeTargetListener;
import app.main.base.widget.picker.model.PickerType;
import app.main.base.widget.picker.model.TimeValue;
import app.main.common.lib.picker.util.PickerUtils;

import java.util.Calendar;
import java.util.Date;

import static app.util.ToastUtilsKt.showToast;

public class TimeTargetDialog extends DialogFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, ChangeListener {
    public TextView valueText;
    public RadioGroup typeGroup;
    /**
     * Bound in createContentView, one per period type the group can select.
     */
    public RadioButton yearRadio, yearSeasonRadio, yearMonthRadio, weekRadio, yearMonthDayRadio;

    public DateTimePickerPanel picker;
    /**
     * Shared with the panel. Its type field drives checkSelectedRadio, updateValueText and the
     * season check in confirmSelection.
     */
    public PickerConfig config;

    public static TimeTargetDialog newInstance(PickerConfig config) {
        return newInstanceWithConfig(config);
    }

    public static TimeTargetDialog newInstanceWithConfig(PickerConfig config) {
        TimeTargetDialog dialog = new TimeTargetDialog();
        dialog.setConfig(config);
        return dialog;
    }

    /**
     * 根据用户选择计算当前选择的时间并显示
     */
    @Override
    public void updateDisplay() {
        buildCalendar();
        updateValueText();
    }

    public Calendar buildCalendar() {
        // Only year, month and day are set after clear(), so the result is midnight of that day in
        // the default time zone. getMonthIndex is 1-based, so 7 becomes Calendar.JULY (6). Without
        // a panel, the current time is returned and config is not touched.
        Calendar calendar = Calendar.getInstance();
        // update year,month,day
        if (null != picker) {
            calendar.clear();
            calendar.set(Calendar.YEAR, picker.getYear());
            calendar.set(Calendar.MONTH, picker.getMonthIndex() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, picker.getDayIndex());
            config.selectedMillis = calendar.getTimeInMillis();
        }
        return calendar;
    }

    public View createContentView() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_picker_target, null);
        TextView titleText = contentView.findViewById(R.id.title);
        valueText = contentView.findViewById(R.id.period_text);
        ImageView closeImgView = contentView.findViewById(R.id.close);
        TextView confirmBtn = contentView.findViewById(R.id.confirm_tv);
        closeImgView.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        typeGroup = contentView.findViewById(R.id.radioGroup);
        yearRadio = contentView.findViewById(R.id.year_radio);
        yearSeasonRadio = contentView.findViewById(R.id.year_state_radio);
        yearMonthRadio = contentView.findViewById(R.id.year_month_radio);
        weekRadio = contentView.findViewById(R.id.week_radio);
        yearMonthDayRadio = contentView.findViewById(R.id.year_month_day_radio);
        typeGroup.setOnCheckedChangeListener(this);
        // Runs while picker is still null, and checking a radio can fire onCheckedChanged. The
        // year, season and month cases skip because config.type already matches, and the day and
        // week cases test picker for null, so none of them touches the missing panel.
        checkSelectedRadio();
        valueText.setSelected(true);
        titleText.setText(config.title);
        confirmBtn.setText(config.confirmText);
        /*
        创建选择框
         */
        picker = new DateTimePickerPanel(contentView, config, this);
        // Now that the panel exists, the header is filled from it. This also overwrites
        // config.selectedMillis with the panel's date.
        updateDisplay();
        return contentView;
    }

    public final void setConfig(PickerConfig config) {
        this.config = config;
    }

    public void updateValueText() {
        // Types not listed here leave the header text unchanged.
        switch (config.type) {
            case YEAR_MONTH_DAY:
                valueText.setText(DateUtils.formatMillis(config.selectedMillis, DatePattern.YYYY_MM_DD_CN.getPattern()));
                break;
            case YEAR_MONTH:
                valueText.setText(DateUtils.formatMillis(config.selectedMillis, DatePattern.YYYY_MM_CN.getPattern()));
                break;
            case YEAR:
                valueText.setText(DateUtils.formatMillis(config.selectedMillis, DatePattern.YYYY_CN.getPattern()));
                break;
            case YEAR_SEASON:
                String preFix = DateUtils.formatMillis(config.selectedMillis, DatePattern.YYYY_CN.getPattern());
                // config.labels must be non-null and hold an entry at the panel's label index, or
                // this throws. With label index 1, the header shows the formatted year, a space
                // and labels[1].
                valueText.setText(preFix + " " + config.labels[picker.getLabelIndex()]);
                break;
            case WEEK:
                // Weeks show the selected item's start and end joined by a dash, independent of
                // selectedMillis.
                valueText.setText(picker.getSelectedItem().start + "-" + picker.getSelectedItem().end);
                break;
            default:
                break;
        }
    }

    public void checkSelectedRadio() {
        // Only mirrors config.type onto one radio; a type with no matching radio changes nothing.
        switch (config.type) {
            case YEAR_MONTH_DAY:
                yearMonthDayRadio.setChecked(true);
                break;
            case YEAR_MONTH:
                yearMonthRadio.setChecked(true);
                break;
            case YEAR:
                yearRadio.setChecked(true);
                break;
            case YEAR_SEASON:
                yearSeasonRadio.setChecked(true);
                break;
            case WEEK:
                weekRadio.setChecked(true);
                break;
            default:
                break;
        }
    }

    public void confirmSelection() {
        Calendar calendar = buildCalendar();
        config.selectedValue = new TimeValue(calendar.getTimeInMillis());
        // A selectedMillis of 0 counts as no period chosen. A toast is shown and the dialog stays
        // open, although selectedValue has already been updated.
        if (config.selectedMillis == 0L) {
            showToast("选择周期");
            return;
        }
        // In the current year, a season before the one holding picker.getMonthIndex() is refused,
        // and the dialog stays open.
        if (config.type == PickerType.YEAR_SEASON && picker.getYear() == DateUtils.getYear(new Date()) &&
                picker.getLabelIndex() < PickerUtils.getLabelIndex(picker.getMonthIndex())) {
            showToast("不能选择小于当前季度");
            return;
        }
        if (config.targetListener != null) {
            // The listener always receives the panel's selected item and label index, whichever
            // type is active, so it must use the fields that fit the reported type.
            config.targetListener.onTargetConfirmed(this, config.selectedMillis, picker.getSelectedItem(), picker.getLabelIndex(), config.type);
        }
        dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The year, season and month cases act only on a real type change, which also keeps them
        // off a null picker while checkSelectedRadio runs.
        switch (checkedId) {
            case R.id.year_radio:
                if (config.type != PickerType.YEAR) {
                    config.type = PickerType.YEAR;
                    picker.setupWheelVisibility();
                    updateDisplay();
                }
                break;
            case R.id.year_state_radio:
                if (config.type != PickerType.YEAR_SEASON) {
                    config.type = PickerType.YEAR_SEASON;
                    picker.setupWheelVisibility();
                    updateDisplay();
                }
                break;
            case R.id.year_month_day_radio:
                // The day and week cases have no type guard; they reset the wheels and the text
                // once picker exists.
                config.type = PickerType.YEAR_MONTH_DAY;
                if (picker != null) {
                    picker.setupWheelVisibility();
                    updateDisplay();
                }
                break;
            case R.id.year_month_radio:
                if (config.type != PickerType.YEAR_MONTH) {
                    config.type = PickerType.YEAR_MONTH;
                    picker.setupWheelVisibility();
                    updateDisplay();
                }
                break;
            case R.id.week_radio:
                config.type = PickerType.WEEK;
                if (picker != null) {
                    picker.setupWheelVisibility();
                    updateDisplay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.close) {
            dismiss();
        } else if (resId == R.id.confirm_tv) {
            confirmSelection();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the soft keyboard through the host activity's window; getActivity() must be
        // non-null.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        // 取消标题栏的显示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A cancel through a back press or an outside touch skips targetListener.
        dialog.setCanceledOnTouchOutside(true);
        // 加载对话框视图
        View contentView = createContentView();
        // 添加视图到内容区
        dialog.setContentView(contentView);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新设置宽度和高度
        int height = getResources().getDimensionPixelSize(R.dimen.dialog_target_view_height);
        Window window = getDialog().getWindow();
        // Uses dialog_target_view_height rather than the date dialogs' height, with full width and
        // bottom gravity, reapplied on every resume.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss avoids an exception when showing after state save, but the
        // fragment may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builder 构造器
     */
    public static class TimeTargetDialogBuilder {

        /**
         * Each builder owns one PickerConfig, and build passes that same object. Builder calls
         * made after build still change the built dialog's config.
         */
        public PickerConfig config = new PickerConfig();

        public TimeTargetDialogBuilder() {
        }

        public TimeTargetDialog build() {
            return TimeTargetDialog.newInstance(config);
        }

        public TimeTargetDialogBuilder setActivity(AppCompatActivity appCompatActivity) {
            config.activity = appCompatActivity;
            return this;
        }

        public TimeTargetDialogBuilder setType(PickerType type) {
            config.type = type;
            return this;
        }

        public TimeTargetDialogBuilder setTitle(String title) {
            config.title = title;
            return this;
        }

        public TimeTargetDialogBuilder setSelectedMillis(long selectedMillis) {
            config.selectedMillis = selectedMillis;
            // Sets both the raw millis and its TimeValue so the two fields agree.
            config.selectedValue = new TimeValue(selectedMillis);
            return this;
        }

        public TimeTargetDialogBuilder setMinMillis(long min) {
            // Sets both the raw millis and the TimeValue bound, so code reading either field sees
            // the same lower limit; setMaxMillis does the same for the upper one.
            config.minMillis = min;
            config.minValue = new TimeValue(min);
            return this;
        }

        public TimeTargetDialogBuilder setMaxMillis(long max) {
            config.maxMillis = max;
            config.maxValue = new TimeValue(max);
            return this;
        }

        public TimeTargetDialogBuilder setLabels(String[] labels) {
            // Required for YEAR_SEASON, because updateValueText indexes this array with the
            // panel's label index.
            config.labels = labels;
            return this;
        }

        public TimeTargetDialogBuilder setListener(TimeTargetListener timePickerListener) {
            config.targetListener = timePickerListener;
            return this;
        }

        public TimeTargetDialogBuilder setShowLabel(boolean showLabel) {
            config.showLabel = showLabel;
            return this;
        }

        public TimeTargetDialogBuilder setWheelCount(int wheelCount) {
            config.wheelCount = wheelCount;
            return this;
        }

        public TimeTargetDialogBuilder setCyclic(boolean cyclic) {
            config.cyclic = cyclic;
            return this;
        }
    }
}
