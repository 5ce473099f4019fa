/*
 * Abstract base for dialogs using the dialog_passive style. The constructor sets the subclass's
 * layout, binds its ButterKnife fields and lets the subclass configure the window. For an
 * AppCompatActivity context, it also closes a showing dialog when the activity is destroyed.
 */
package com.mibetra.crm.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.ButterKnife;

import com.mibetra.crm.R;

public abstract class NormalDialog extends Dialog implements LifecycleObserver {

    public NormalDialog(Context context) {
        super(context, R.style.dialog_passive);

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }

        // getLayoutId and configureWindow run here, before subclass field initializers and
        // constructor bodies, so they must not depend on subclass state. The layout is set before
        // binding so the bound views exist.
        setContentView(getLayoutId());

        ButterKnife.bind(this);

        configureWindow();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    public abstract void configureWindow();

    public abstract int getLayoutId();
}
