/*
 * Fills a wheel from an array, such as the config's labels; a null array counts as empty.
 */
package app.main.common.lib.picker.adapter;

import android.content.Context;

/**
 * 标签滚轮: one item per label.
 */
public class LabelWheelAdapter<T> extends AbstractWheelTextAdapter {
    public T[] labels;

    public LabelWheelAdapter(Context context, T[] labels) {
        super(context);
        this.labels = labels;
    }

    @Override
    public int getItemsCount() {
        return labels != null ? labels.length : 0;
    }

    @Override
    public CharSequence getItemText(int index) {
        // A null element is shown as the text "null".
        return String.valueOf(labels[index]);
    }
}
