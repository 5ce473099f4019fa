/*
 * Maps a wheel index to minValue plus that index and renders it as text; the wheelStyle argument
 * becomes the adapter's text appearance.
 */
package app.main.common.lib.picker.adapter;

import android.content.Context;

/**
 * Numbers from minValue to maxValue, formatted (e.g. "%02d") and followed by the unit label
 * when the config shows labels.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    public int minValue;
    public int maxValue;
    public String format;
    public String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String label, int wheelStyle) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.label = label;
        this.textAppearance = wheelStyle;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included: 1..12 gives 12 items, and a maximum below the minimum gives
        // none.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        // With "%02d" and minValue 0, index 5 shows "05"; a null format prints the plain number.
        String text = format != null ? String.format(format, minValue + index) : String.valueOf(minValue + index);
        // A non-null unit is appended unless a config is set with showLabel false.
        if (label != null && (config == null || config.showLabel)) {
            text += label;
        }
        return text;
    }
}
