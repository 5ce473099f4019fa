/*
 * ButterKnife binding for TelephoneListFragment. The constructor binds the base list views through
 * super, then finds the required my_client_bottom layout and topView text in the inflated view.
 * unbind nulls both fields before releasing the base bindings, and throws IllegalStateException if
 * it is called after the bindings were already cleared.
 */
package com.mibetra.crm.fragment.office.telephone;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.fragment.base.BaseListFragment_ViewBinding;

public class TelephoneListFragment_ViewBinding extends BaseListFragment_ViewBinding {

  public TelephoneListFragment target;

  @UiThread
  public TelephoneListFragment_ViewBinding(TelephoneListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.my_client_bottom =
        Utils.findRequiredViewAsType(source, R.id.my_client_bottom, "field 'my_client_bottom'", RelativeLayout.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
  }

  @Override
  public void unbind() {
    TelephoneListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_client_bottom = null;
    target.topView = null;

    super.unbind();
  }
}
