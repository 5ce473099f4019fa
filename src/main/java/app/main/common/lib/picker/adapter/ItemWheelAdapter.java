/*
 * Lets any list, such as PickerItem weeks shown as start-end, fill a wheel.
 */
package app.main.common.lib.picker.adapter;

import android.content.Context;

import java.util.List;

/**
 * One item per list entry, shown by its toString().
 */
public class ItemWheelAdapter<T> extends AbstractWheelTextAdapter {
    public List<T> items;

    public ItemWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // A null list gives zero items, so the wheel shows nothing instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public CharSequence getItemText(int index) {
        // String.valueOf shows a null entry as the text "null".
        return String.valueOf(items.get(index));
    }
}
