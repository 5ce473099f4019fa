/*
 * Attaches FollowRecordFragment's topView count banner after the base list bindings, and on unbind
 * clears it before the base unbind runs. A second unbind throws IllegalStateException.
 */
package com.mibetra.crm.fragment.office.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.mibetra.crm.R;
import com.mibetra.crm.fragment.base.BaseListFragment_ViewBinding;

import butterknife.internal.Utils;

public class FollowRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public FollowRecordFragment target;

  @UiThread
  public FollowRecordFragment_ViewBinding(FollowRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowRecordFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;

    super.unbind();
  }
}
