/*
 * Takes the reminder dialog and the chosen reminder time in milliseconds.
 */
package app.main.base.widget.picker.listener;

import com.mibetra.crm.widget.tiempicker.TimeRemindDialog;

/**
 * 提醒时间选择确认回调
 */
public interface TimeRemindListener {
    void onRemindSelected(TimeRemindDialog dialog, long millis);
}
