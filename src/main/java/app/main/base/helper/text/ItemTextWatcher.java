/*
 * Adapts Android's TextWatcher to an AfterTextChangedListener: the before-change and on-change
 * callbacks do nothing, and afterTextChanged passes the edited Editable straight through.
 */
package app.main.base.helper.text;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.listener.AfterTextChangedListener;

/**
 * TextWatcher that hands only the final text of each change to an AfterTextChangedListener.
 */
public class ItemTextWatcher implements TextWatcher {

    private final AfterTextChangedListener listener;

    public ItemTextWatcher(AfterTextChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null listener is allowed; the watcher then ignores every change instead of throwing.
        if (listener != null) {
            listener.afterTextChanged(s);
        }
    }
}
