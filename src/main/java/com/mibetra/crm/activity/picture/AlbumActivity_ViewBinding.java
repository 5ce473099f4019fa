/*
 * Connects AlbumActivity's fields to views in the inflated layout and routes clicks on the back,
 * title and use views to onClickView. The constructor looks up each required view, casts it to the
 * field's type and keeps the clickable ones so unbind can detach their listeners. unbind clears
 * the activity's view fields and may run only once per binding.
 */
package com.mibetra.crm.activity.picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mibetra.crm.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlbumActivity_ViewBinding implements Unbinder {
  public AlbumActivity target;

  public View toolbarBackView;

  public View toolbarTitleView;

  public View toolbarRightView;

  @UiThread
  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the quoted field in the message.
    target.mRecyclerAlbum = Utils.findRequiredViewAsType(source, R.id.mRecyclerAlbum, "field 'mRecyclerAlbum'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    toolbarBackView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so rapid
    // taps reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title' and method 'onClickView'");
    target.toolbar_title = Utils.castView(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'onClickView'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerAlbum = null;
    target.toolbar = null;
    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_right = null;

    // Listeners are detached so the views stop holding the anonymous listeners, which reference
    // the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
