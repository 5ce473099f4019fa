/*
 * Callback that receives the new checked state when something toggles.
 */
package app.util.listener;

/**
 * 切换监听
 */
public interface ToggleListener {
    void onToggle(boolean isChecked);
}
