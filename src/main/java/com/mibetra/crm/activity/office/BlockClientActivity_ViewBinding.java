/*
 * Connects BlockClientActivity's annotated fields and click handler to views in a source view
 * tree. The constructor looks up each required view by id and stores it in the activity's public
 * fields. It also sets debouncing click listeners on the back icon and the submit row that call
 * onClickView. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.mibetra.crm.activity.office;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class BlockClientActivity_ViewBinding implements Unbinder {
  public BlockClientActivity target;

  public View toolbarBackView;

  public View blockLayoutView;

  @UiThread
  public BlockClientActivity_ViewBinding(final BlockClientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, which keeps a fast double
    // tap on the submit row from sending the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.block_edit = Utils.findRequiredViewAsType(source, R.id.block_edit, "field 'block_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.block_layout, "field 'block_layout' and method 'onClickView'");
    target.block_layout = Utils.castView(view, R.id.block_layout, "field 'block_layout'", LinearLayout.class);
    blockLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.block_btn = Utils.findRequiredViewAsType(source, R.id.block_btn, "field 'block_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockClientActivity target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.toolbar_title = null;
    target.block_edit = null;
    target.block_layout = null;
    target.block_btn = null;

    // The view references are kept so their listeners can be removed here after the activity
    // fields are cleared.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    blockLayoutView.setOnClickListener(null);
    blockLayoutView = null;
  }
}
