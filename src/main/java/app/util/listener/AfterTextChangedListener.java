/*
 * Single-method callback that receives the Editable after its text changes.
 */
package app.util.listener;

import android.text.Editable;

/**
 * 属于android.text.TextWatcher 文本变动监听
 */
public interface AfterTextChangedListener {
    void afterTextChanged(Editable editable);
}
