/*
 * Wraps the input method service to hide or show the soft keyboard, and can watch an activity for
 * the keyboard opening or closing. with() builds an instance whose constructor registers a global
 * layout listener on the decor view. On each layout pass that listener compares the visible window
 * frame with the decor height, and it calls the listener from setKeyboardListener only when the
 * state changes. The listener is read on every pass, so it may be set after with(). Until it is
 * set, changes only update the stored state.
 */
package app.bootstrap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers: hiding and showing it, and watching an activity for it coming up or going.
 */
public class KeyboardUtils {

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    private final View rootView;
    private KeyboardListener keyboardListener;
    /**
     * Last known state. It starts false, so a keyboard that is already up when watching begins is
     * reported on the first layout pass.
     */
    private boolean shown;

    private KeyboardUtils(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The keyboard counts as shown when it covers more than a quarter of the window.
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int height = rootView.getHeight();
                // Example: a 2000 px decor whose visible frame ends at 1200 leaves 800, which is
                // more than 500, so the keyboard counts as shown. A small gap from a navigation
                // bar stays under the quarter. A zero height before the first layout counts as
                // hidden.
                boolean nowShown = height > 0 && height - visible.bottom > height / 4;
                if (nowShown == shown) {
                    return;
                }
                shown = nowShown;
                if (keyboardListener != null) {
                    if (shown) {
                        keyboardListener.onKeyboardShown();
                    } else {
                        keyboardListener.onKeyboardHidden();
                    }
                }
            }
        });
    }

    /** Starts watching the activity's window for the keyboard. */
    public static KeyboardUtils with(Activity activity) {
        return new KeyboardUtils(activity);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    public static void hideKeyboard(Activity activity) {
        // Falls back to the decor view when nothing has focus, because hiding needs a window token
        // from some attached view.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    /**
     * A missing input service or a null view does nothing.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        // Focus is requested first because showSoftInput expects a focused view; SHOW_IMPLICIT
        // lets the system decline.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
