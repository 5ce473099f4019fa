package app.main.common.lib.picker.adapter;

import android.content.Context;

import app.main.base.widget.picker.config.PickerConfig;

/**
 * Supplies the texts that a WheelView draws, one per item.
 */
public abstract class AbstractWheelTextAdapter {
    public Context context;
    public PickerConfig config;
    /**
     * Text appearance style of the items; 0 keeps the wheel's plain default.
     */
    public int textAppearance;

    public AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setConfig(PickerConfig config) {
        this.config = config;
    }

    public PickerConfig getConfig() {
        return config;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);
}
