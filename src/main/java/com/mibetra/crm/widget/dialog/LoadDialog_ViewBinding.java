/*
 * Fills LoadDialog's notice, container and progress fields from a root view and clears them again
 * in unbind. Each lookup throws if the view is missing or has the wrong type. unbind may run once;
 * a second call throws IllegalStateException.
 */
package com.mibetra.crm.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.R;

public class LoadDialog_ViewBinding implements Unbinder {
  public LoadDialog target;

  @UiThread
  public LoadDialog_ViewBinding(LoadDialog target, View source) {
    this.target = target;

    target.load_notice = Utils.findRequiredViewAsType(source, com.mibetra.crm.R.id.load_notice, "field 'load_notice'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.load_progress = Utils.findRequiredViewAsType(source, com.mibetra.crm.R.id.load_progress, "field 'load_progress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails fast instead of nulling the fields
    // twice.
    this.target = null;

    target.load_notice = null;
    target.container = null;
    target.load_progress = null;
  }
}
