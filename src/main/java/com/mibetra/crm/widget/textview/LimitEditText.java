/*
 * An edit text that refuses committed input containing emoji, some symbol-block characters or
 * characters outside its accepted char ranges, and shows a toast instead. onCreateInputConnection
 * wraps the framework's connection in LimitInputConnection. Its commitText first runs a regex
 * through containsPattern, then checks each char with isAllowedChar, which delegates to
 * isValidChar. The checks live only in commitText: a refused commit returns false and nothing is
 * inserted.
 */
package com.mibetra.crm.widget.textview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.mibetra.crm.R;
import com.mibetra.crm.core.App;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static app.util.ToastUtilsKt.showToast;

public class LimitEditText extends AppCompatEditText {
    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 过滤字符
    public static boolean isAllowedChar(char c) {
        // Delegates wholly to isValidChar; commitText calls this once per char of the committed
        // text.
        if (isValidChar(c)) {
            return true;
        } else {
            return false;
        }
    }

    // 过滤方式
    public static boolean isValidChar(char ch) {
        // Accepts NUL, tab, line feed, carriage return and the ranges 0x20–0xD7FF and
        // 0xE000–0xFFFD. Surrogate halves 0xD800–0xDFFF fall in none of the ranges, so a character
        // that needs a surrogate pair fails when checked char by char. For example, 'A' (0x41)
        // passes and escape (0x1B) fails.
        if ((ch == 0x0) ||
                (ch == 0x9) ||
                (ch == 0xA) ||
                (ch == 0xD) ||
                ((ch >= 0x20) && (ch <= 0xD7FF)) ||
                ((ch >= 0xE000) && (ch <= 0xFFFD)) ||
                ((ch >= 0x10000) && (ch <= 0x10FFFF))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection handed to the keyboard is wrapped with mutable false, so committed text
        // passes through LimitInputConnection.commitText before it reaches the editor.
        return new LimitInputConnection(super.onCreateInputConnection(outAttrs), false);
    }

    /**
     * 判断字符串中是否含有特殊字符
     *
     * @param str     带判断字符串
     * @param pattern 正则表达式
     * @return 是否含有特殊字符
     */
    public boolean containsPattern(String str, String pattern) {
        // The pattern is compiled anew on each call. find() returns true when any substring
        // matches, not only the whole string.
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 过滤特殊字符和表情
     */
    public class LimitInputConnection extends InputConnectionWrapper implements InputConnection {
        public LimitInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Null text is swallowed and reported as handled, without calling the wrapped
            // connection.
            if (text == null || text.toString() == null)
                return true;

            // 匹配特殊字符串和表情
            String regEx = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\u2500-\\u29ff]|[\\u20d0-\\u20f0]" +
                    "|[\\u2b00-\\u2bff]|[\\u3297-\\u3299]|[\\u2300-\\u23ff]|[\\u2190-\\u21ff]|[\\u24b6-\\u24e9]";

            // The first three classes each pair one high surrogate with a low-surrogate range, so
            // they match supplementary-plane characters as whole code points. The remaining
            // classes are single-char ranges. A match anywhere aborts the commit with a toast.
            if (containsPattern(text.toString(), regEx)) {
                showToast(App.getApp().getString(R.string.tips_special_characters));
                return false;
            }

            // Second pass: text that the regex lets through is still refused if any single char
            // fails isAllowedChar. Examples are a surrogate half from a pair outside the regex
            // ranges, or a control char such as 0x1B.
            for (int i = 0; i < text.toString().length(); i++) {
                if (!isAllowedChar(text.toString().charAt(i))) {
                    showToast(App.getApp().getString(R.string.tips_special_characters));
                    return false;
                }
            }
            // Only fully accepted text reaches the wrapped connection, with the caller's cursor
            // position unchanged.
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public Handler getHandler() {
            // A new Handler, bound to the calling thread's Looper, is created on every call.
            return new Handler();
        }

        @Override
        public void closeConnection() {

        }

        @Override
        public boolean clearMetaKeyStates(int states) {
            return false;
        }

        @Override
        public boolean finishComposingText() {
            return false;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Key events and selection changes pass straight to the wrapped connection without any
            // character check.
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean setSelection(int start, int end) {
            return super.setSelection(start, end);
        }

        @Override
        public boolean reportFullscreenMode(boolean enabled) {
            return false;
        }
    }
}
