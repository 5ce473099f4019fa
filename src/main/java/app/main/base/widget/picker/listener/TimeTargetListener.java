package app.main.base.widget.picker.listener;

import com.mibetra.crm.widget.tiempicker.TimeTargetDialog;

import app.main.base.widget.picker.model.PickerItem;
import app.main.base.widget.picker.model.PickerType;

/**
 * 目标周期选择确认回调: the chosen day's millis, the week item, the season label index and the
 * period type.
 */
public interface TimeTargetListener {
    void onTargetConfirmed(TimeTargetDialog dialog, long timeInMillis, PickerItem pickerItem, int position, PickerType pickerType);
}
