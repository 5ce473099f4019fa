/*
 * A bottom-anchored date-and-time picker dialog whose state lives in a shared PickerConfig. The
 * builder fills the config, and build hands it to newInstance, which stores it through setConfig.
 * onCreateDialog calls createContentView, which wires the views and creates a TimePanel with this
 * dialog as its ChangeListener. The ChangeListener callback updateDisplay rebuilds
 * config.selectedMillis from the panel values and reformats the header. Confirm repeats that
 * rebuild, reports the millis to config.timeListener and dismisses, while close only dismisses.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mibetra.crm.R;

import app.util.date.DateUtils;
import app.util.date.DatePattern;
import app.main.base.widget.picker.TimePanel;
import app.main.base.widget.picker.config.PickerConfig;
import app.main.base.widget.picker.listener.ChangeListener;
import app.main.base.widget.picker.listener.TimePickerListener;
import app.main.base.widget.picker.model.PickerType;
import app.main.base.widget.picker.model.TimeValue;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment implements View.OnClickListener, ChangeListener {

    /**
     * Assigned in createContentView and null before that, so updateDisplay must not run until the
     * dialog has been created.
     */
    public TextView valueText;
    public TimePanel picker;
    /**
     * Shared with the TimePanel and, when the builder is used, with the builder too. buildCalendar
     * and setRange write back into it.
     */
    public PickerConfig config;

    public static TimePickerDialog newInstance(PickerConfig config) {
        return newInstanceWithConfig(config);
    }

    public static TimePickerDialog newInstanceWithConfig(PickerConfig config) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.setConfig(config);
        return dialog;
    }

    /**
     * 根据用户选择计算当前选择的时间并显示
     */
    @Override
    public void updateDisplay() {
        buildCalendar();
        valueText.setText(DateUtils.formatMillis(config.selectedMillis, patternFor(config.type)));
    }

    public Calendar buildCalendar() {
        // Without a picker, the current time is returned and config.selectedMillis keeps its
        // previous value.
        Calendar calendar = Calendar.getInstance();

        // update year,month,day,hour,min

        if (null != picker) {
            // clear() zeroes seconds and milliseconds, so the result lands on a whole minute in
            // the default time zone.
            calendar.clear();
            calendar.set(Calendar.YEAR, picker.getYear());
            // The panel's month is 1-based while Calendar.MONTH is 0-based: panel month 3 (March)
            // becomes 2.
            calendar.set(Calendar.MONTH, picker.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, picker.getDay());
            calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
            calendar.set(Calendar.MINUTE, picker.getMinute());
            config.selectedMillis = calendar.getTimeInMillis();
        }

        return calendar;
    }

    /**
     * Maps the picker type to the header pattern. Any type other than the three listed falls back
     * to the day pattern, the same as YEAR_MONTH_DAY.
     */
    public final String patternFor(PickerType t) {
        if (t == PickerType.YEAR_MONTH_DAY) {
            return DatePattern.YYYY_MM_DD_CN.getPattern();
        } else if (t == PickerType.YEAR_MONTH_DAY_HOUR) {
            return DatePattern.YYYY_MM_DD_HH_CN.getPattern();
        } else if (t == PickerType.ALL) {
            return DatePattern.YYYY_MM_DD_HH_MM_CN.getPattern();
        } else {
            return DatePattern.YYYY_MM_DD_CN.getPattern();
        }
    }

    public View createContentView() {
        // config must already be set, because title, confirm text, selectedMillis and type are all
        // read while building this view.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_picker_date, null);

        TextView titleText = contentView.findViewById(R.id.title);
        valueText = contentView.findViewById(R.id.selected_value_text);
        ImageView closeImgView = contentView.findViewById(R.id.close);
        closeImgView.setOnClickListener(this);
        TextView confirmBtn = contentView.findViewById(R.id.confirm_tv);
        confirmBtn.setOnClickListener(this);

        // 标题
        titleText.setText(config.title);
        confirmBtn.setText(config.confirmText);

        // The first text shows the configured time. Later updates go through updateDisplay.
        valueText.setText(DateUtils.formatMillis(config.selectedMillis, patternFor(config.type)));

        /*
        创建选择框
         */
        picker = new TimePanel(contentView, config, this);

        return contentView;
    }

    public final void setConfig(PickerConfig config) {
        this.config = config;
    }

    /**
     * 设置合法的时间范围
     */
    public void setRange(long min, long current, long max) {
        // Overwrites the bounds and the selection in config, setting both the raw selectedMillis
        // and its TimeValue so the two agree. config must be non-null.
        config.minValue = new TimeValue(min);
        config.selectedMillis = current;
        config.selectedValue = new TimeValue(current);
        config.maxValue = new TimeValue(max);
    }


    public void confirmSelection() {
        // Rebuilds from the panel instead of relying on the last updateDisplay, then mirrors the
        // result into selectedValue before the listener receives selectedMillis.
        Calendar calendar = buildCalendar();
        config.selectedValue = new TimeValue(calendar.getTimeInMillis());
        TimePickerListener listener = config.timeListener;
        if (listener != null) {
            listener.onTimeSelected(this, config.selectedMillis);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.confirm_tv) {
            confirmSelection();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here. The soft input mode is changed on the host
        // activity's window, not only on the dialog's.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_style);
        // 取消标题栏的显示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches dismiss without calling timeListener.
        dialog.setCancelable(true);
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
        int height = getResources().getDimensionPixelSize(R.dimen.dialog_date_view_height);
        Window window = getDialog().getWindow();
        // Done in onResume, once the dialog window exists: it forces full width, a fixed height
        // and bottom gravity each time the fragment resumes.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // commitAllowingStateLoss lets the dialog be shown after the host has saved its state
        // without throwing, but the added fragment may then be lost on restore.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builder 构造器
     */
    public static class TimePickerDialogBuilder {

        /**
         * Each builder owns one PickerConfig, and build passes that same object. Builder calls
         * made after build therefore still change the built dialog's config.
         */
        public PickerConfig config = new PickerConfig();

        public TimePickerDialogBuilder() {
        }

        public TimePickerDialog build() {
            return TimePickerDialog.newInstance(config);
        }

        public TimePickerDialogBuilder setShowLabel(boolean showLabel) {
            config.showLabel = showLabel;
            return this;
        }

        public TimePickerDialogBuilder setType(PickerType type) {
            config.type = type;
            return this;
        }

        public TimePickerDialogBuilder setTitle(String title) {
            config.title = title;
            return this;
        }

        /**
         * Sets both the raw millis and the TimeValue so the two fields start out agreeing.
         */
        public TimePickerDialogBuilder setSelectedMillis(long selectedMillis) {
            config.selectedMillis = selectedMillis;
            config.selectedValue = new TimeValue(selectedMillis);
            return this;
        }

        /**
         * Only minValue is set here, and the raw minMillis field is left untouched. setMaxMillis
         * behaves the same way for the upper bound.
         */
        public TimePickerDialogBuilder setMinMillis(long min) {
            config.minValue = new TimeValue(min);
            return this;
        }

        public TimePickerDialogBuilder setMaxMillis(long max) {
            config.maxValue = new TimeValue(max);
            return this;
        }

        public TimePickerDialogBuilder setListener(TimePickerListener timePickerListener) {
            config.timeListener = timePickerListener;
            return this;
        }

        public TimePickerDialogBuilder setWheelCount(int wheelCount) {
            config.wheelCount = wheelCount;
            return this;
        }

        public TimePickerDialogBuilder setCyclic(boolean cyclic) {
            config.cyclic = cyclic;
            return this;
        }
    }
}
