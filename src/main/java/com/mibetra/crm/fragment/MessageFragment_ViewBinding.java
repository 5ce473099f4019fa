/*
 * Extends the base list binding: super binds the base class's views first, then this class binds
 * four fields and sends clicks on toolbar_right and back to onClickView. unbind clears these
 * fields and both listeners before handing off to the base unbind.
 */
package com.mibetra.crm.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.fragment.base.BaseListFragment_ViewBinding;

public class MessageFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public MessageFragment target;

  public View toolbarRightView;

  /**
   * Holds the back view, which has no field on the target; it is kept only so its listener can be
   * removed.
   */
  public View notificationSettingView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    // The base binding runs first, so the inherited views are bound before this class's own.
    super(target, source);

    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'onClickView'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.notification_hint_layout = Utils.findRequiredViewAsType(source, R.id.notification_hint_layout, "field 'notification_hint_layout'", LinearLayout.class);
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    // Only the click is bound here, since no target field names this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickView'");
    notificationSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_right = null;
    target.notification_hint_layout = null;
    target.view_status = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    notificationSettingView.setOnClickListener(null);
    notificationSettingView = null;

    // The base unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
