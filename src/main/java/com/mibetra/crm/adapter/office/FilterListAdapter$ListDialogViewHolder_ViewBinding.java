/*
 * Attaches the name label, check mark and divider of FilterListAdapter.ListDialogViewHolder to
 * views found by id in the row. unbind() nulls them again and may be called only once.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mibetra.crm.R;

import butterknife.internal.Utils;

public class FilterListAdapter$ListDialogViewHolder_ViewBinding implements Unbinder {
     public FilterListAdapter.ListDialogViewHolder target;

     @UiThread
     public FilterListAdapter$ListDialogViewHolder_ViewBinding(FilterListAdapter.ListDialogViewHolder target, View source) {
          this.target = target;

          target.item_list_dialog_name = Utils.findRequiredViewAsType(source, R.id.item_list_dialog_name, "field 'item_list_dialog_name'", TextView.class);
          target.choice_check = Utils.findRequiredViewAsType(source, R.id.choice_check, "field 'choice_check'", ImageView.class);
          // The divider is fetched as a plain View with no type check, so any view class works for
          // this id; the lookup still throws if the id is absent.
          target.item_list_dialog_line = Utils.findRequiredView(source, R.id.item_list_dialog_line, "field 'item_list_dialog_line'");
     }

     @Override
     @CallSuper
     public void unbind() {
          FilterListAdapter.ListDialogViewHolder target = this.target;
          // Throws on a second call, since the first call cleared target.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.item_list_dialog_name = null;
          target.choice_check = null;
          target.item_list_dialog_line = null;
     }
}
