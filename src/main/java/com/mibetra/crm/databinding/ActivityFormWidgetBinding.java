/*
 * Holds typed references to an inflated layout whose root is a LinearLayout and which contains a
 * toolbar and a WebView. Both inflate overloads end in bind. bind looks up each required child and
 * then either builds the holder or throws.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityFormWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarCustomeBinding toolbar;

  @NonNull
  public final WebView webview;

  public ActivityFormWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarCustomeBinding toolbar, @NonNull LinearLayout viewRoot,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout parameters from
    // the parent without adding the view to it. The view is added below only on request, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(2131427370, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of this labelled block, so only the first
    // missing view in this order is reported. Reaching the return means every required view was
    // found.
    missingId: {
      View toolbar = rootView.findViewById(2131231195);
      if (toolbar == null) {
        id = 2131231195;
        break missingId;
      }
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, before the
      // WebView is looked up.
      LinearLayout viewRoot = (LinearLayout) rootView;

      WebView webview = (WebView) rootView.findViewById(2131232047);
      if (webview == null) {
        id = 2131232047;
        break missingId;
      }

      return new ActivityFormWidgetBinding((LinearLayout) rootView, binding_toolbar, viewRoot,
          webview);
    }
    // getResourceName turns the stored number into a readable name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
