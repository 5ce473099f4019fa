/*
 * Connects MyClientFragment's annotated fields and click handler to the views of its inflated
 * layout. The constructor runs once per view, and the base binding first binds the list views of
 * BaseListFragment. Butter Knife's findRequiredView throws when an id is missing from the layout,
 * so every bound id must exist there.
 */
package com.mibetra.crm.fragment.office;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.mibetra.crm.R;
import com.mibetra.crm.fragment.base.BaseListFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the fragment's bottom bar and header views and sends clicks on both buttons to
 * onClickView. unbind() reverses this.
 */
public class MyClientFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public MyClientFragment target;

    public View clientReceiveView;
    public View clientDispatchView;

    @UiThread
    public MyClientFragment_ViewBinding(final MyClientFragment target, View source) {
        super(target, source);
        this.target = target;

        target.my_client_bottom = Utils.findRequiredViewAsType(source, R.id.my_client_bottom, "field 'my_client_bottom'", RelativeLayout.class);
        View view;
        // The description names the field and method for the error raised when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.client_receive, "field 'client_receive' and method 'onClickView'");
        target.client_receive = Utils.castView(view, R.id.client_receive, "field 'client_receive'", TextView.class);
        // The button is also kept here so unbind() can clear its listener after the target's fields
        // have been nulled.
        clientReceiveView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // open PartnerActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.client_dispatch, "field 'client_dispatch' and method 'onClickView'");
        target.client_dispatch = Utils.castView(view, R.id.client_dispatch, "field 'client_dispatch'", TextView.class);
        clientDispatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
    }

    @Override
    public void unbind() {
        MyClientFragment target = this.target;
        // A second call to unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_client_bottom = null;
        target.client_receive = null;
        target.client_dispatch = null;
        target.cb = null;
        target.topView = null;

        clientReceiveView.setOnClickListener(null);
        clientReceiveView = null;
        clientDispatchView.setOnClickListener(null);
        clientDispatchView = null;

        // The base binding is released last, after this class's own views.
        super.unbind();
    }
}
