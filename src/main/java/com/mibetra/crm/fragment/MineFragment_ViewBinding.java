/*
 * Connects a MineFragment to the views of its inflated layout and routes one view's clicks to its
 * onClickView method. The constructor looks up each required view in source, stores it in the
 * fragment's matching field, and attaches a click listener. unbind reverses this by nulling every
 * field and removing the listener, and it works only once per binding.
 */
package com.mibetra.crm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class MineFragment_ViewBinding implements Unbinder {

    /**
     * Held until unbind and set to null there, so a second unbind can detect that the bindings are
     * already gone.
     */
    public MineFragment target;
    /**
     * Kept so that unbind can remove the listener from this same view.
     */
    public View clickView;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view has
        // another type; the quoted text names the field in that error.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title , "field 'toolbar_title'", TextView.class);
        target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right , "field 'toolbar_right'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head , "field 'img_head'", ImageView.class);
        target.mine_name = Utils.findRequiredViewAsType(source, R.id.mine_name , "field 'mine_name'", TextView.class);
        target.mine_phone = Utils.findRequiredViewAsType(source, R.id.mine_phone , "field 'mine_phone'", TextView.class);
        target.mine_platform = Utils.findRequiredViewAsType(source, R.id.mine_platform , "field 'mine_platform'", TextView.class);
        target.mine_version = Utils.findRequiredViewAsType(source, R.id.mine_version , "field 'mine_version'", TextView.class);
        target.new_version = Utils.findRequiredViewAsType(source, 2131231633 , "field 'new_version'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow , "field 'iv_arrow'", ImageView.class);
        target.rl_version = Utils.findRequiredViewAsType(source, R.id.rl_version , "field 'rl_version'", RelativeLayout.class);
        // view_status is looked up as a plain View, so no type check is made for it.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.protocol_text = Utils.findRequiredViewAsType(source, R.id.protocol_text , "field 'protocol_text'", TextView.class);

        clickView = Utils.findRequiredView(source, 2131231287, "method 'onClickView'");
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so onClickView is
        // not run twice for a double tap.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // target is read and then cleared before the fields, so calling unbind again throws
        // instead of nulling a fragment twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_right = null;
        target.img_head = null;
        target.mine_name = null;
        target.mine_phone = null;
        target.mine_platform = null;
        target.mine_version = null;
        target.new_version = null;
        target.iv_arrow = null;
        target.rl_version = null;
        target.view_status = null;
        target.protocol_text = null;

        // The anonymous listener captures target, so it is removed to stop the view from keeping
        // the fragment reachable.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
