/*
 * Binds NewTargetDetailActivity's toolbar, list and group by numeric id, and routes both the back
 * button and one further view to onClickView. unbind reverses all of it. The second clickable view
 * has no field on the activity, so clickView is the only reference unbind can use to detach its
 * listener.
 */
package com.mibetra.crm.activity.office.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewTargetDetailActivity_ViewBinding implements Unbinder {


  /**
   * Null after unbind, which makes a second unbind throw.
   */
  public NewTargetDetailActivity activity;


  public View toolbarBackView;


  public View clickView;

  @UiThread
  public NewTargetDetailActivity_ViewBinding(final NewTargetDetailActivity target,
                                             View source) {
    this.activity = target;

    View view;
    view = Utils.findRequiredView(source, 2131231562, "field 'toolbar_back' and method 'onClickView'");
    target.toolbar_back = Utils.castView(view, 2131231562,
            "field 'toolbar_back'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.toolbar_title = Utils
            .findRequiredViewAsType(source, 2131231567, "field 'toolbar_title'",
                    TextView.class);
    target.toolbar_right = Utils
            .findRequiredViewAsType(source, 2131231565, "field 'toolbar_right'",
                    TextView.class);
    // These lookups throw if an id is missing or the view has another type, so the layout must
    // provide a RecyclerView and a Group under these ids.
    target.rv = Utils.findRequiredViewAsType(source, 2131231433, "field 'rv'", RecyclerView.class);
    target.group = Utils.findRequiredViewAsType(source, 2131231044, "field 'group'", Group.class);
    view = Utils.findRequiredView(source, 2131231437, "method 'onClickView'");
    clickView = view;
    // Debouncing lets only the first of several quick taps reach onClickView.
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
    NewTargetDetailActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.toolbar_back = null;
      target.toolbar_title = null;
      target.toolbar_right = null;
      target.rv = null;
      target.group = null;
      // Each listener captures the activity, so it is detached before the view reference is
      // dropped.
      this.toolbarBackView.setOnClickListener(null);
      this.toolbarBackView = null;
      this.clickView.setOnClickListener(null);
      this.clickView = null;
    }
  }
}
