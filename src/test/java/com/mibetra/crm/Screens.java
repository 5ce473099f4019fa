package com.mibetra.crm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.core.App;

import app.activity.ActivityStack;
import app.base.PrefKeys;
import app.util3.LoginRedirector;
import stubserver.CrmStubServer;

/** Test and start helpers: runs the app's screens in Robolectric and reads what they show. */
public final class Screens {
    private Screens() {
    }

    /**
     * Starts the stand-in server and points the app's baseUrl setting at it. Process-wide state that
     * Robolectric keeps between tests (the cached service, the activity stack) starts afresh.
     */
    public static CrmStubServer server() throws Exception {
        CrmStubServer server = new CrmStubServer().start();
        PrefKeys.INSTANCE.getBaseUrlKey().setValue(server.baseUrl());
        reset();
        return server;
    }

    public static void reset() {
        App.apiService = null;
        ActivityStack.getInstance();
        ActivityStack.activities.clear();
        LoginRedirector.redirecting = false;
        // calls of earlier tests still under way would answer into this one
        App.getHttpClient().dispatcher().cancelAll();
        // the screens of earlier tests are never destroyed, so they would still take the bus's events
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // FileProvider keeps the cache folders of the first test's app, and each test's app has its own
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new java.util.HashMap<>());
    }

    /**
     * Runs the main looper for the given (virtual) time, then keeps it running in real time while the
     * app's HTTP client has calls under way or RxJava's I/O threads still work on an answer (reading and
     * parsing its body), so that network answers (other threads) arrive.
     */
    public static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        long quiet = System.currentTimeMillis() + 300;
        long cap = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < Math.min(quiet, cap)) {
            shadowOf(Looper.getMainLooper()).idle();
            Dispatcher calls = App.getHttpClient().dispatcher();
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0 || answering()) {
                quiet = System.currentTimeMillis() + 300;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether one of RxJava's I/O threads is running (an idle one waits for work). */
    private static boolean answering() {
        Thread[] threads = new Thread[Thread.activeCount() + 8];
        for (int i = Thread.enumerate(threads) - 1; i >= 0; i--) {
            if (threads[i].getName().startsWith("RxIoScheduler") && threads[i].getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** Types the account and password into a new login screen and taps the login button. */
    public static NewLoginActivity typeAndLogin(String account, String password) {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(account);
        ((EditText) login.findViewById(R.id.edt_pwd)).setText(password);
        login.findViewById(R.id.login).performClick();
        settle(500);
        return login;
    }

    /**
     * Logs in through the login screen and returns the main screen it opens. For an account on two
     * systems, systemButton is the choice dialog's button (R.id.tv_dialog_btn_right: 星河,
     * R.id.tv_dialog_btn_left: 云杉); 0 for one system.
     */
    public static MainActivity login(String account, String password, int systemButton) throws Exception {
        typeAndLogin(account, password);
        if (systemButton != 0) {
            dialog().findViewById(systemButton).performClick();
            settle(500);
        }
        MainActivity main = (MainActivity) next();
        settle(500);
        return main;
    }

    /** The text of the app's last toast (a custom view holding tvToastContent), or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView v = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.tvToastContent);
        return v == null ? null : v.getText().toString();
    }

    /** The next activity of the given class that the app started (those started before it are passed by), set up. */
    public static <T extends Activity> T started(Class<T> cls) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(cls.getName()));
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(300);
        return activity;
    }

    /** The activity that the app started last, set up, or null. */
    @SuppressWarnings("unchecked")
    public static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Taps a view as a user would: it must be shown on the window, with a size, and carry a word or an
     * image. A view below the fold of a scrolling screen is scrolled into view first.
     */
    public static void tap(View v) {
        View window = shown(v).getRootView();
        v.performClick();
        settle(300);
        frames(window);
    }

    /** Taps, as a user, the word shown under root (see {@link #word}). */
    public static void tap(View root, String text) {
        View v = word(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        tap(v);
    }

    /**
     * The view that a user taps to choose a shown word: its text view or the nearest one that takes the
     * tap. A count may follow the word, as in 确定(已选1).
     */
    public static View word(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        String shown = root instanceof TextView ? ((TextView) root).getText().toString() : null;
        if (shown != null && (shown.equals(text) || shown.startsWith(text + "("))) {
            View v = root;
            while (!v.hasOnClickListeners() && !(v instanceof CompoundButton) && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = word(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens an entry of the Office tab's menu as a user does: the Office tab, then the entry. */
    public static void office(MainActivity main, String entry) {
        tap(main.tab_page_indicator.getTabAt(1).view);
        tap(main.fragments.get(1).getView(), entry);
    }

    /**
     * Draws a window as a device does on its next frames: a pager runs its page scroll as it draws,
     * which Robolectric, drawing nothing, leaves undone.
     */
    private static void frames(View window) {
        if (!window.isAttachedToWindow() || window.getWidth() == 0 || window.getHeight() == 0) return;
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 2; i++) window.draw(new Canvas(frame));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks that a view is shown on its window with a size and a word or an image, and returns it. */
    public static <T extends View> T shown(T v) {
        if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Rect r = new Rect();
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || r.width() == 0 || r.height() == 0) {
            throw new AssertionError(name + " is not shown (" + v.getWidth() + "x" + v.getHeight() + ")");
        }
        if (texts(v).isEmpty() && !hasImage(v)) throw new AssertionError(name + " shows no word");
        return v;
    }

    private static boolean hasImage(View v) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof CompoundButton && ((CompoundButton) v).getButtonDrawable() != null) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.getVisibility() == View.VISIBLE && hasImage(c)) return true;
            }
        }
        return false;
    }

    /** The row at a position of a list, scrolled into view as a user would, and shown. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " is not shown");
        return shown(holder.itemView);
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
            else if (h != null && h.length() > 0) out.add("[" + h + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Prints what a screen (and a dialog over it) shows, and writes its PNG screenshot. */
    public static void show(String name, Activity activity, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String t : texts(root)) System.out.println("   " + t);
        shot(root, new File(dir, name + ".png"));
        Dialog d = dialog();
        if (d != null) {
            System.out.println("   -- dialog:");
            for (String t : texts(d.getWindow().getDecorView())) System.out.println("   " + t);
            shot(d.getWindow().getDecorView(), new File(dir, name + "-dialog.png"));
        }
    }

    /** Writes a PNG of a view as the window lays it out. */
    public static void shot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
