/*
 * Callback that takes no arguments and is fired when an action happens.
 */
package app.util.listener;

/**
 * 操作监听
 */
public interface ActionListener {
    void onAction();
}
