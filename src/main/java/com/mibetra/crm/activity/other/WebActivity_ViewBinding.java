/*
 * Connects a WebActivity to its inflated views. The constructor looks up the back button, title
 * and web view under the given source view, stores them on the activity, and routes back-button
 * clicks to onClickView through a debouncing listener. unbind undoes this once, clearing the
 * activity's fields and the listener so the views are no longer referenced.
 */
package com.mibetra.crm.activity.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  public View toolbarBackView;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131231813, "field 'toolbar_back' and method 'onClickView'");
    target.toolbar_back = Utils.castView(view, 2131231813, "field 'toolbar_back'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, 2131231819, "field 'toolbar_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, 2131232046, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second call to unbind fails here because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.toolbar_title = null;
    target.webView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
