/*
 * Binds MyClientSearchActivity's toolbar search field and cancel button from a source view tree.
 * Cancel clicks go through a debouncing listener to onClickView. unbind clears both fields and the
 * listener, and it throws if called a second time.
 */
package com.mibetra.crm.activity.office;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class MyClientSearchActivity_ViewBinding implements Unbinder {
  public MyClientSearchActivity target;

  public View toolbarCancelView;

  @UiThread
  public MyClientSearchActivity_ViewBinding(final MyClientSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view has the wrong
    // type.
    target.toolbar_edit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbar_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_cancel, "field 'toolbar_cancel' and method 'onClickView'");
    target.toolbar_cancel = Utils.castView(view, R.id.toolbar_cancel, "field 'toolbar_cancel'", TextView.class);
    toolbarCancelView = view;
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
    MyClientSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_edit = null;
    target.toolbar_cancel = null;

    // toolbarCancelView is kept only so its listener can be removed here.
    toolbarCancelView.setOnClickListener(null);
    toolbarCancelView = null;
  }
}
