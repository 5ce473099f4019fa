/*
 * Binds TargetSearchActivity's search field and cancel button by id and forwards cancel clicks to
 * onClickView; unbind clears both fields and detaches the listener.
 */
package com.mibetra.crm.activity.office.target;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TargetSearchActivity_ViewBinding implements Unbinder {


  public TargetSearchActivity activity;


  public View cancelClickView;

  @UiThread
  public TargetSearchActivity_ViewBinding(final TargetSearchActivity target,
                                          View source) {
    this.activity = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText.
    target.toolbar_edit = Utils.findRequiredViewAsType(source, 2131231564, "field 'toolbar_edit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, 2131231563, "field 'toolbar_cancel' and method 'onClickView'");
    target.toolbar_cancel = Utils.castView(view, 2131231563,
            "field 'toolbar_cancel'", TextView.class);
    cancelClickView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetSearchActivity target = this.activity;
    // A null activity means unbind already ran, so a second call throws instead of touching
    // released views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.toolbar_edit = null;
      target.toolbar_cancel = null;
      // The listener holds the activity, so it is removed together with the kept view reference.
      this.cancelClickView.setOnClickListener(null);
      this.cancelClickView = null;
    }
  }
}
