/*
 * Links VisitEditActivity's view fields to views in a layout and routes back-button clicks to its
 * onClickView. The constructor looks up each required id in the source view, casts it, assigns the
 * target field, and installs a debouncing click listener on the back button. unbind reverses this
 * by clearing every field and the listener, and it may run only once.
 */
package com.mibetra.crm.activity.office.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.textview.LimitEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VisitEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public VisitEditActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  public View toolbarBackView;

  @UiThread
  public VisitEditActivity_ViewBinding(final VisitEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before forwarding
    // to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    target.client_name = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'client_name'", TextView.class);
    target.cooperation_type = Utils.findRequiredViewAsType(source, R.id.cooperation_type, "field 'cooperation_type'", LimitEditText.class);
    target.mainly_popularize = Utils.findRequiredViewAsType(source, R.id.mainly_popularize, "field 'mainly_popularize'", LimitEditText.class);
    target.customer_demand = Utils.findRequiredViewAsType(source, R.id.customer_demand, "field 'customer_demand'", LimitEditText.class);
    target.ed_feedback = Utils.findRequiredViewAsType(source, R.id.ed_feedback, "field 'ed_feedback'", LimitEditText.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.visit_content = Utils.findRequiredViewAsType(source, R.id.visit_content, "field 'visit_content'", LimitEditText.class);
    target.visit_notify = Utils.findRequiredViewAsType(source, R.id.visit_notify, "field 'visit_notify'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitEditActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_right = null;
    target.client_name = null;
    target.cooperation_type = null;
    target.mainly_popularize = null;
    target.customer_demand = null;
    target.ed_feedback = null;
    target.rv_pic = null;
    target.visit_content = null;
    target.visit_notify = null;
    target.save = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
