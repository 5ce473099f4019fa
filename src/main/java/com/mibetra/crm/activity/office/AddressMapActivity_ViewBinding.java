/*
 * Looks up views by resource id under a root view, stores them in fields of an AddressMapActivity,
 * and sends clicks on five of them to its onClickView. The constructor must run before the
 * activity touches those fields. Each click-bound view is also kept in a field of this binding so
 * that unbind can detach its listener. unbind nulls the activity's fields and clears all five
 * listeners, and a second call throws IllegalStateException.
 */
package com.mibetra.crm.activity.office;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

public class AddressMapActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null here marks the binding as already cleared.
   */
  public AddressMapActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  public View toolbarBackView;

  public View addressMapDeleteView;

  public View addressCancelView;

  public View methodOnlyView;

  public View secondMethodOnlyView;

  @UiThread
  public AddressMapActivity_ViewBinding(final AddressMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string names the missing field and method in that error.
    view = Utils.findRequiredView(source, 2131231813, "field 'toolbar_back' and method 'onClickView'");
    target.toolbar_back = Utils.castView(view, 2131231813, "field 'toolbar_back'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops further clicks on any debounced view until a posted reset runs
    // on the main thread, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, 2131231819, "field 'toolbar_title'", TextView.class);
    target.address_city_name = Utils.findRequiredViewAsType(source, 2131230821, "field 'address_city_name'", TextView.class);
    target.address_map_search = Utils.findRequiredViewAsType(source, 2131230826, "field 'address_map_search'", EditText.class);
    view = Utils.findRequiredView(source, 2131230824, "field 'address_map_delete' and method 'onClickView'");
    target.address_map_delete = Utils.castView(view, 2131230824, "field 'address_map_delete'", ImageView.class);
    addressMapDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131230819, "field 'address_cancel' and method 'onClickView'");
    target.address_cancel = Utils.castView(view, 2131230819, "field 'address_cancel'", TextView.class);
    addressCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.address_map_layout = Utils.findRequiredViewAsType(source, 2131230825, "field 'address_map_layout'", LinearLayout.class);
    target.address_recycle = Utils.findRequiredViewAsType(source, 2131230827, "field 'address_recycle'", SuperRecyclerView.class);
    target.address_map = Utils.findRequiredViewAsType(source, 2131230823, "field 'address_map'", MapView.class);
    target.address_key_recycle = Utils.findRequiredViewAsType(source, 2131230822, "field 'address_key_recycle'", SuperRecyclerView.class);
    // This id is bound only for its click, so the activity gets no field for it and only this
    // binding keeps the view.
    view = Utils.findRequiredView(source, 2131230820, "method 'onClickView'");
    methodOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, 2131231380, "method 'onClickView'");
    secondMethodOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMapActivity target = this.target;
    // A second unbind fails here instead of silently clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.toolbar_title = null;
    target.address_city_name = null;
    target.address_map_search = null;
    target.address_map_delete = null;
    target.address_cancel = null;
    target.address_map_layout = null;
    target.address_recycle = null;
    target.address_map = null;
    target.address_key_recycle = null;

    // Clearing listeners drops the anonymous listeners, which capture the activity, so the views
    // no longer keep it reachable.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    addressMapDeleteView.setOnClickListener(null);
    addressMapDeleteView = null;
    addressCancelView.setOnClickListener(null);
    addressCancelView = null;
    methodOnlyView.setOnClickListener(null);
    methodOnlyView = null;
    secondMethodOnlyView.setOnClickListener(null);
    secondMethodOnlyView = null;
  }
}
