/*
 * Binds IndicatorDialog's list and title views from a root view and sends taps on the dismiss icon
 * to onViewClicked through a debouncing click listener. unbind reverses this and may run only
 * once; a second call throws IllegalStateException.
 */
package com.mibetra.crm.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class IndicatorDialog_ViewBinding implements Unbinder {
  public IndicatorDialog target;

  public View dismissView;

  @UiThread
  public IndicatorDialog_ViewBinding(final IndicatorDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all three views.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind fails fast.
    this.target = null;

    target.recycleView = null;
    target.tv_title = null;

    // Removing the listener drops the anonymous listener's reference to target.
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
