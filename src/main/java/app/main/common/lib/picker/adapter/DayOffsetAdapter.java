/*
 * Wheel adapter whose items are whole-day offsets from startMillis, formatted as month, day and
 * weekday in the Chinese locale.
 */
package app.main.common.lib.picker.adapter;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Days counted from startMillis: item i shows the date i days after it, with its weekday.
 */
public class DayOffsetAdapter extends AbstractWheelTextAdapter {
    public static final long DAY_MILLIS = 86400000L;

    public int minOffset;
    public int maxOffset;
    public long startMillis;
    public SimpleDateFormat format = new SimpleDateFormat("MM月dd日 E", Locale.CHINA);

    public DayOffsetAdapter(Context context, int minOffset, int maxOffset, long startMillis) {
        super(context);
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
        this.startMillis = startMillis;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included: offsets -2..2 give five items, and an inverted range gives none.
        return Math.max(0, maxOffset - minOffset + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        // Days are fixed 86,400,000 ms steps, not calendar days: with minOffset -2, index 0 shows
        // the day two days before startMillis.
        return format.format(startMillis + (minOffset + index) * DAY_MILLIS);
    }
}
