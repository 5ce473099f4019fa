/*
 * Wires a FollowAddActivity to the views under a given root. Each required view is looked up by
 * id, checked against its field type and stored on the activity. Six of them get a click listener
 * that forwards to the activity's onClickView. All lookups happen in the constructor, so it must
 * run after the layout holding these ids is in place. The views that carry listeners are also kept
 * here, so that unbind can detach them and drop every view reference on the activity.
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
import com.mibetra.crm.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FollowAddActivity_ViewBinding implements Unbinder {


  /**
   * Non-null from construction until unbind; a null here is how a repeated unbind is detected.
   */
  public FollowAddActivity activity;


  /**
   * The six View fields hold the views that were given listeners, so unbind can remove them; the
   * four numbered ones have no matching field on the activity.
   */
  public View toolbarBackView;


  public View clientNameView;


  public View firstClickView;


  public View secondClickView;


  public View thirdClickView;


  public View fourthClickView;

  @UiThread
  public FollowAddActivity_ViewBinding(FollowAddActivity target,
                                       View source) {
    this.activity = target;

    View view;
    // findRequiredView throws an IllegalStateException, using the description string in its
    // message, when the id is absent, so a layout missing any of these ids fails here rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back,
            "field 'toolbar_back'", ImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops further taps until the current click has been handled. Every
    // listener in this class calls the same onClickView, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.toolbar_title = Utils
            .findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'",
                    TextView.class);
    target.toolbar_right = Utils
            .findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'",
                    TextView.class);
    view = Utils.findRequiredView(source, R.id.client_name_view, "field 'client_name_view' and method 'onClickView'");
    target.client_name_view = Utils.castView(view, R.id.client_name_view,
            "field 'client_name_view'", LinearLayout.class);
    clientNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.iv_client_name = Utils
            .findRequiredViewAsType(source, R.id.iv_client_name, "field 'iv_client_name'",
                    ImageView.class);
    target.client_name = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'client_name'", TextView.class);
    target.follow_type = Utils.findRequiredViewAsType(source, R.id.follow_type, "field 'follow_type'", TextView.class);
    target.follow_effect = Utils.findRequiredViewAsType(source, R.id.follow_effect, "field 'follow_effect'", TextView.class);
    target.notify_time = Utils.findRequiredViewAsType(source, R.id.notify_time, "field 'notify_time'", TextView.class);
    target.follow_content = Utils.findRequiredViewAsType(source, R.id.follow_content, "field 'follow_content'", TextView.class);
    target.rv_add = Utils.findRequiredViewAsType(source, R.id.rv_add, "field 'rv_add'", RecyclerView.class);
    target.follow_address = Utils.findRequiredViewAsType(source, R.id.follow_address, "field 'follow_address'", TextView.class);

    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);

    // From here on, views are bound only for clicks and no activity field is set, so
    // firstClickView through fourthClickView are the only references unbind can use.
    view = Utils.findRequiredView(source, R.id.follow_type_view, "method 'onClickView'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.follow_effect_view, "method 'onClickView'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_time_view, "method 'onClickView'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sdkloc, "method 'onClickView'");
    fourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing activity first makes a repeated call throw instead of working on an
    // already released activity.
    FollowAddActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      // After this the activity holds no views, so any activity code that runs later must expect
      // these fields to be null.
      target.toolbar_back = null;
      target.toolbar_title = null;
      target.toolbar_right = null;
      target.client_name_view = null;
      target.iv_client_name = null;
      target.client_name = null;
      target.follow_type = null;
      target.follow_effect = null;
      target.notify_time = null;
      target.follow_content = null;
      target.rv_add = null;
      target.follow_address = null;
      target.save = null;


      // Each anonymous listener captures the activity, so leaving it attached would keep the
      // activity reachable through its views.
      this.toolbarBackView.setOnClickListener(null);
      this.toolbarBackView = null;
      this.clientNameView.setOnClickListener(null);
      this.clientNameView = null;
      this.firstClickView.setOnClickListener(null);
      this.firstClickView = null;
      this.secondClickView.setOnClickListener(null);
      this.secondClickView = null;
      this.thirdClickView.setOnClickListener(null);
      this.thirdClickView = null;
      this.fourthClickView.setOnClickListener(null);
      this.fourthClickView = null;
    }
  }
}
