/*
 * Adds the top banner lookup to the base list binding, and clears the banner field before the base
 * fields on unbind.
 */
package com.mibetra.crm.fragment.office.visit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.fragment.base.BaseListFragment_ViewBinding;

public class VisitRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public VisitRecordFragment target;

  @UiThread
  public VisitRecordFragment_ViewBinding(VisitRecordFragment target, View source) {
    // The base binding runs first, so the inherited views are set before topView.
    super(target, source);
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;

    // The base fields are cleared after this subclass's own field, the reverse of the binding
    // order.
    super.unbind();
  }
}
