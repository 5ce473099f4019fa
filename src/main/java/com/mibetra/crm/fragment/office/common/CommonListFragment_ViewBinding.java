/*
 * Attaches the views of an inflated list layout to a CommonListFragment's fields once the base
 * list binding has run, and routes clicks on the remove, dispatch and receive buttons to the
 * fragment's onClickView. The constructor looks up every view by id; a missing required view fails
 * there, with a message built from the description string passed alongside each id. unbind undoes
 * the work: it nulls the fragment's fields, detaches the three click listeners it kept handles to,
 * and then calls the base unbind. It can run only once per binding.
 */
package com.mibetra.crm.fragment.office.common;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.mibetra.crm.R;
import com.mibetra.crm.fragment.base.BaseListFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public CommonListFragment target;

  /**
   * Kept only so unbind can detach the click listener; the fragment's own field is nulled first,
   * so it cannot serve for that.
   */
  public View clientRemoveView;

  public View clientReceiveView;

  public View clientDispatchView;

  @UiThread
  public CommonListFragment_ViewBinding(final CommonListFragment target, View source) {
    // The base binding runs first, so the base list views are attached before these fields.
    super(target, source);

    this.target = target;

    target.my_client_bottom = Utils.findRequiredViewAsType(source, R.id.my_client_bottom, "field 'my_client_bottom'", RelativeLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", TextView.class);
    // One lookup feeds both the typed field and the click wiring, so the field and the listener
    // always refer to the same view.
    View view = Utils.findRequiredView(source, R.id.client_remove, "field 'client_remove' and method 'onClickView'");
    target.client_remove = Utils.castView(view, R.id.client_remove, "field 'client_remove'", TextView.class);
    clientRemoveView = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onClickView once. All
    // three buttons share that handler, so it must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_dispatch, "field 'client_dispatch' and method 'onClickView'");
    target.client_dispatch = Utils.castView(view, R.id.client_dispatch, "field 'client_dispatch'", TextView.class);
    clientDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.client_receive, "field 'client_receive' and method 'onClickView'");
    target.client_receive = Utils.castView(view, R.id.client_receive, "field 'client_receive'", TextView.class);
    clientReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
    target.pageNumberText = Utils.findRequiredViewAsType(source, R.id.page_number_txt, "field 'pageNumberText'", TextView.class);
    target.pageNumberEdit = Utils.findRequiredViewAsType(source, R.id.page_number_edit, "field 'pageNumberEdit'", EditText.class);
    target.pageNumberSure = Utils.findRequiredViewAsType(source, R.id.page_number_sure, "field 'pageNumberSure'", TextView.class);
    target.pageNumber = Utils.findRequiredViewAsType(source, R.id.page_number, "field 'pageNumber'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonListFragment target = this.target;
    // A cleared target marks a finished unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_client_bottom = null;
    target.cb = null;
    target.client_remove = null;
    target.client_dispatch = null;
    target.client_receive = null;
    target.topView = null;
    target.pageNumberText = null;
    target.pageNumberEdit = null;
    target.pageNumberSure = null;
    target.pageNumber = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it alive.
    clientRemoveView.setOnClickListener(null);
    clientRemoveView = null;
    clientDispatchView.setOnClickListener(null);
    clientDispatchView = null;
    clientReceiveView.setOnClickListener(null);
    clientReceiveView = null;

    // The base unbind runs last, mirroring the constructor, which bound the base views first.
    super.unbind();
  }
}
