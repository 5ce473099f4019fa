/*
 * A bottom-anchored date-and-minute picker dialog for reminders, built around a DatePickerPanel
 * and config.remindListener. It has no factory or setConfig, so a caller must assign the public
 * config field before the dialog is created. createContentView wires the views and creates the
 * panel with this dialog as its ChangeListener. updateDisplay rebuilds config.selectedMillis from
 * the panel and shows it to the minute. Confirm rebuilds once more, reports the millis to
 * remindListener and dismisses.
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
import picker.date.DatePickerPanel;
import app.main.base.widget.picker.config.PickerConfig;
import app.main.base.widget.picker.listener.ChangeListener;
import app.main.base.widget.picker.model.TimeValue;

import java.util.Calendar;

public class TimeRemindDialog extends DialogFragment implements View.OnClickListener, ChangeListener {

    public TextView timeText;
    public DatePickerPanel picker;
    /**
     * Must be assigned by the caller before onCreateDialog runs. createContentView reads the
     * title, confirm text and selectedMillis from it.
     */
    public PickerConfig config;

    /**
     * 根据用户选择计算当前选择的时间并显示
     */
    @Override
    public void updateDisplay() {
        buildCalendar();
        // Always uses the minute pattern, whatever config.type holds.
        timeText.setText(DateUtils.formatMillis(config.selectedMillis, DatePattern.YYYY_MM_DD_HH_MM_CN.getPattern()));
    }

    public Calendar buildCalendar() {
        // Without a panel yet, the current time is returned and config is left untouched.
        Calendar calendar = Calendar.getInstance();

        // update year, month, day, hour, min

        if (null != picker) {
            // clear() zeroes seconds and milliseconds. The month is then shifted from the panel's
            // 1-based value to Calendar's 0-based one, so 12 becomes 11.
            calendar.clear();
            calendar.set(Calendar.YEAR, picker.getYear());
            calendar.set(Calendar.MONTH, picker.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, picker.getDayOfMonth());
            calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
            calendar.set(Calendar.MINUTE, picker.getMinute());
            config.selectedMillis = calendar.getTimeInMillis();
        }

        return calendar;
    }

    public View createContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_picker_date, null);

        TextView titleText = contentView.findViewById(R.id.title);
        timeText = contentView.findViewById(R.id.selected_value_text);
        ImageView closeImgView = contentView.findViewById(R.id.close);
        closeImgView.setOnClickListener(this);
        TextView confirmBtn = contentView.findViewById(R.id.confirm_tv);
        confirmBtn.setOnClickListener(this);

        // 标题
        titleText.setText(config.title);
        confirmBtn.setText(config.confirmText);

        // The first text uses DateUtils.formatDateTime's default format. Changes use the minute pattern in
        // updateDisplay.
        timeText.setText(DateUtils.formatDateTime(config.selectedMillis));

        /*
        创建选择框
         */
        picker = new DatePickerPanel(contentView, config, this);

        return contentView;
    }

    public void confirmSelection() {
        // Reads the panel again so the reported value matches the wheels even when no change
        // callback has run since they were set.
        Calendar calendar = buildCalendar();
        config.selectedValue = new TimeValue(calendar.getTimeInMillis());
        if (config.remindListener != null) {
            config.remindListener.onRemindSelected(this, config.selectedMillis);
        }
        // Dismisses whether or not a remind listener is set.
        dismiss();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismiss();
        } else if (id == R.id.confirm_tv) {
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
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A cancel through a back press or an outside touch skips remindListener.
        dialog.setCanceledOnTouchOutside(true);
        View contentView = createContentView();
        dialog.setContentView(contentView);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        int height = getResources().getDimensionPixelSize(R.dimen.dialog_date_view_height);
        Window window = getDialog().getWindow();
        // Applied on every resume: full width, the fixed dialog_date_view_height and bottom
        // gravity.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        // commitAllowingStateLoss avoids an exception when showing after state save, at the cost
        // of possibly losing the fragment on restore.
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
