/*
 * Connects an inflated UpdateVersionDialog layout to the dialog. The constructor looks up each
 * required view under source and stores it in the dialog's fields. It also routes clicks on
 * show_next and update_dialog to onClickView through debounced listeners. unbind reverses this by
 * clearing the fields and detaching both listeners, and it may be called only once.
 */
package com.mibetra.crm.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;

import com.mibetra.crm.widget.progress.NumberProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
  public UpdateVersionDialog target;

  public View showNextView;

  public View updateDialogView;

  @UiThread
  public UpdateVersionDialog_ViewBinding(final UpdateVersionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type. The quoted description names the field in that message.
    target.update_progress_version = Utils.findRequiredViewAsType(source, R.id.update_progress_version, "field 'update_progress_version'", TextView.class);
    target.num_progress = Utils.findRequiredViewAsType(source, R.id.num_progress, "field 'num_progress'", NumberProgressBar.class);
    target.update_progress_info = Utils.findRequiredViewAsType(source, R.id.update_progress_info, "field 'update_progress_info'", TextView.class);
    target.notice_view = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'notice_view'", LinearLayout.class);
    target.down_view = Utils.findRequiredViewAsType(source, R.id.down_view, "field 'down_view'", LinearLayout.class);
    // show_next is both a field and a click source. It is looked up once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.show_next, "field 'show_next' and method 'onClickView'");
    target.show_next = Utils.castView(view, R.id.show_next, "field 'show_next'", TextView.class);
    // Kept so that unbind can detach the listener after the dialog's fields have been cleared.
    showNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_dialog, "method 'onClickView'");
    updateDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVersionDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_progress_version = null;
    target.num_progress = null;
    target.update_progress_info = null;
    target.notice_view = null;
    target.down_view = null;
    target.show_next = null;

    showNextView.setOnClickListener(null);
    showNextView = null;
    updateDialogView.setOnClickListener(null);
    updateDialogView = null;
  }
}
