package app.main.common.lib.picker.event;

import com.mibetra.crm.widget.tiempicker.wheel.WheelView;

/**
 * Told when the user scrolls a wheel to another item.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
