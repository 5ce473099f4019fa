/*
 * Binds the ClientSearchActivity's toolbar_edit field and sends clicks on the back view to
 * onClickView, keeping that view so unbind can remove its listener.
 */
package com.mibetra.crm.activity.office;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClientSearchActivity_ViewBinding implements Unbinder {
  public ClientSearchActivity target;

  /**
   * The only click-bound view here, kept solely for unbind.
   */
  public View backView;

  @UiThread
  public ClientSearchActivity_ViewBinding(final ClientSearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_edit = Utils.findRequiredViewAsType(source, 2131231815, "field 'toolbar_edit'", EditText.class);
    view = Utils.findRequiredView(source, 2131231814, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientSearchActivity target = this.target;
    // A repeated unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_edit = null;

    // Detaching the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
