/*
 * Takes the dialog and the chosen time in milliseconds.
 */
package app.main.base.widget.picker.listener;

import com.mibetra.crm.widget.tiempicker.TimePickerDialog;

/**
 * 时间选择确认回调
 */
public interface TimePickerListener {
    void onTimeSelected(TimePickerDialog dialog, long millis);
}
