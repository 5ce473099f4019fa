/*
 * Binds a FollowDetailActivity to the views under a root by numeric id, checking each view's type
 * and storing it on the activity; unbind later releases them. Only the back button gets a
 * listener, which forwards its clicks to onClickView.
 */
package com.mibetra.crm.activity.office.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FollowDetailActivity_ViewBinding implements Unbinder {


  /**
   * Non-null until unbind; a null here is how a second unbind is caught.
   */
  public FollowDetailActivity activity;


  /**
   * Kept only so unbind can detach the back button's listener.
   */
  public View toolbarBackView;

  @UiThread
  public FollowDetailActivity_ViewBinding(final FollowDetailActivity target,
                                          View source) {
    this.activity = target;

    View view;
    // A missing id makes findRequiredView throw with the description string in its message, so the
    // layout must contain every id used below.
    view = Utils.findRequiredView(source, 2131231562, "field 'toolbar_back' and method 'onClickView'");
    target.toolbar_back = Utils.castView(view, 2131231562,
            "field 'toolbar_back'", ImageView.class);
    toolbarBackView = view;
    // Debouncing drops extra taps until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.toolbar_title = Utils
            .findRequiredViewAsType(source, 2131231567, "field 'toolbar_title'",
                    TextView.class);
    target.toolbar_right = Utils
            .findRequiredViewAsType(source, 2131231565, "field 'toolbar_right'",
                    TextView.class);
    // findRequiredViewAsType combines the lookup and the type check, so a view of another class
    // fails here rather than at first use.
    target.client_name = Utils.findRequiredViewAsType(source, 2131231603, "field 'client_name'", TextView.class);
    target.follow_type = Utils.findRequiredViewAsType(source, 2131231626, "field 'follow_type'", TextView.class);
    target.follow_effect = Utils.findRequiredViewAsType(source, 2131231624, "field 'follow_effect'", TextView.class);
    target.notify_time = Utils.findRequiredViewAsType(source, 2131231634, "field 'notify_time'", TextView.class);
    target.follow_content = Utils.findRequiredViewAsType(source, 2131231623, "field 'follow_content'", TextView.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, 2131231435, "field 'rv_pic'", RecyclerView.class);
    target.content_text = Utils.findRequiredViewAsType(source, 2131231238, "field 'content_text'", TextView.class);
    target.content_view = Utils.findRequiredViewAsType(source, 2131231239, "field 'content_view'", LinearLayout.class);
    target.tv_location = Utils.findRequiredViewAsType(source, 2131231629, "field 'tv_location'", TextView.class);
    target.view_location = Utils.findRequiredViewAsType(source, 2131231698, "field 'view_location'", LinearLayout.class);
    target.view_time = Utils.findRequiredViewAsType(source, 2131231702, "field 'view_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowDetailActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing activity first makes a second unbind throw; after this block every view field on
      // the activity is null.
      this.activity = null;
      target.toolbar_back = null;
      target.toolbar_title = null;
      target.toolbar_right = null;
      target.client_name = null;
      target.follow_type = null;
      target.follow_effect = null;
      target.notify_time = null;
      target.follow_content = null;
      target.rv_pic = null;
      target.content_text = null;
      target.content_view = null;
      target.tv_location = null;
      target.view_location = null;
      target.view_time = null;
      // The listener captures the activity, so it is removed to stop the view keeping the activity
      // reachable.
      this.toolbarBackView.setOnClickListener(null);
      this.toolbarBackView = null;
    }
  }
}
