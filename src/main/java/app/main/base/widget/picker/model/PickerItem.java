package app.main.base.widget.picker.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the item wheel, e.g. a week: start and end are the shown dates, values the
 * millis of each day from start to end (a week holds seven).
 */
public class PickerItem {
    public String start;
    public String end;
    public List<Long> values = new ArrayList<>();

    public PickerItem(String start, String end, List<Long> values) {
        this.start = start;
        this.end = end;
        this.values = values;
    }

    @Override
    public String toString() {
        return start + "-" + end;
    }
}
