/*
 * ButterKnife binding for CallRecordsListFragment. The constructor binds the base list views
 * through super and then finds the required mImg layout in the inflated view. unbind clears mImg
 * before the base bindings and throws if the bindings were already cleared.
 */
package com.mibetra.crm.fragment.office.telephone;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.fragment.base.BaseListFragment_ViewBinding;

public class CallRecordsListFragment_ViewBinding extends BaseListFragment_ViewBinding {

  public CallRecordsListFragment target;

  @UiThread
  public CallRecordsListFragment_ViewBinding(CallRecordsListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CallRecordsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;

    super.unbind();
  }
}
