/*
 * Binds MessageListActivity's views after the base binding runs: the constructor fills the four
 * required view fields and attaches a debouncing click listener on toolbar_back that forwards to
 * onClickView. The back view is kept in a field so unbind can detach that listener. unbind then
 * clears the target's fields, drops the target reference and calls the base unbind last.
 */
package com.mibetra.crm.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseListActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageListActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public MessageListActivity target;

  public View toolbarBackView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required, so the layout must contain every one of these ids with a matching
    // view type.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.tipContainer = Utils.findRequiredViewAsType(source, R.id.tipContainer, "field 'tipContainer'", ShapeConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickView'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // target is set to null on the first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar_right = null;
    target.imgClose = null;
    target.tipContainer = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    // The base class's bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
