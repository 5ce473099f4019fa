/*
 * Static helpers for the pickers: showing and hiding views, day and season arithmetic, and
 * building a list of Monday-first weeks.
 */
package app.main.common.lib.picker.util;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.main.base.widget.picker.model.PickerItem;

/**
 * 选择器工具
 */
public class PickerUtils {
    public static final long DAY_MILLIS = 86400000L;
    /**
     * Weeks offered by getItems.
     */
    public static final int WEEK_COUNT = 53;

    /**
     * Null views are skipped; GONE also frees their layout space.
     */
    public static void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void showViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Whole days from start to end.
     */
    public static int getDayOffset(long end, long start) {
        // Note the end-first order. Division truncates toward zero on fixed 24-hour days: 36 hours
        // gives 1, and minus 36 hours gives -1.
        return (int) ((end - start) / DAY_MILLIS);
    }

    /**
     * Season (0-3) that a 1-based month falls in.
     */
    public static int getLabelIndex(int month) {
        // Months 1-3 give 0, months 4-6 give 1, and month 12 gives 3.
        return (month - 1) / 3;
    }

    /**
     * Weeks (Monday to Sunday) from the one holding startMillis on; each item carries the
     * midnight millis of its seven days.
     */
    public static List<PickerItem> getItems(long startMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startMillis);
        // Starting at midnight makes every stored day value a local midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // 回到本周一
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        List<PickerItem> items = new ArrayList<>();
        for (int week = 0; week < WEEK_COUNT; week++) {
            List<Long> values = new ArrayList<>();
            for (int day = 0; day < 7; day++) {
                // Adding calendar days keeps each value at midnight even across a daylight-saving
                // change.
                values.add(calendar.getTimeInMillis());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Labels show the first and last day of the week, Monday and Sunday, as yyyy.MM.dd.
            items.add(new PickerItem(format.format(values.get(0)), format.format(values.get(6)), values));
        }
        return items;
    }
}
