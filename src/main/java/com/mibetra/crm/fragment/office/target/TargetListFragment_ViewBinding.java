/*
 * ButterKnife binding for TargetListFragment. The constructor binds the base list views through
 * super and then looks up topView in the inflated view. unbind clears topView before the base
 * bindings and throws if it is called a second time.
 */
package com.mibetra.crm.fragment.office.target;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.fragment.base.BaseListFragment_ViewBinding;

public class TargetListFragment_ViewBinding extends BaseListFragment_ViewBinding {

  public TargetListFragment target;

  @UiThread
  public TargetListFragment_ViewBinding(TargetListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
  }

  @Override
  public void unbind() {
    TargetListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;

    super.unbind();
  }
}
