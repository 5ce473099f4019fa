/*
 * Fills the ShowViewHolder's image and delete-button fields with views found by id in the row
 * view, and sets them back to null on unbind. findRequiredViewAsType throws if a view is missing
 * or has another type.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class AddImageAdapter$ShowViewHolder_ViewBinding implements Unbinder {
  public AddImageAdapter.ShowViewHolder target;

  @UiThread
  public AddImageAdapter$ShowViewHolder_ViewBinding(AddImageAdapter.ShowViewHolder target,
      View source) {
    this.target = target;

    target.iv_detele = Utils.findRequiredViewAsType(source, R.id.iv_detele, "field 'iv_detele'", ImageButton.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageAdapter.ShowViewHolder target = this.target;
    // unbind works only once. The first call sets target to null, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_detele = null;
    target.iv = null;
  }
}
