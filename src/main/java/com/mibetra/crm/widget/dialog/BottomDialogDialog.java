/*
 * Base for dialogs that use the DialogBottom theme: the constructor sets the subclass layout,
 * binds its views with ButterKnife and calls initView. When built from an AppCompatActivity, it
 * observes that activity's lifecycle and dismisses itself on destroy if still showing.
 */
package com.mibetra.crm.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mibetra.crm.R;

import butterknife.ButterKnife;

public abstract class BottomDialogDialog extends Dialog implements LifecycleObserver {

    public BottomDialogDialog(Context context) {
        super(context, R.style.DialogBottom);
        // This runs inside the superclass constructor, so subclass field initializers have not run
        // yet when getLayoutId and initView are called.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }
}
