package app.main.base.widget.picker.listener;

/**
 * Told by a picker panel whenever one of its wheels changes.
 */
public interface ChangeListener {

    /**
     * 根据用户选择刷新显示
     */
    void updateDisplay();

    /**
     * Called by the panels after a wheel moved; the screen then refreshes what it shows.
     */
    default void onChanged() {
        updateDisplay();
    }
}
