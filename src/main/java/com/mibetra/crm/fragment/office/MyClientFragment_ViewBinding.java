package com.mibetra.crm.fragment.office;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.mibetra.crm.R;
import com.mibetra.crm.fragment.base.BaseListFragment_ViewBinding;

import d.c.b_2;
import d.c.c_2;

/**
 * Binds the fragment's bottom bar and header views and sends clicks on both buttons to
 * onClickView. a() reverses this.
 */
public class MyClientFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public MyClientFragment target;

    public View clientReceiveView;
    public View clientDispatchView;

    @UiThread
    public MyClientFragment_ViewBinding(final MyClientFragment target, View source) {
        super(target, source);
        this.target = target;

        target.my_client_bottom = c_2.c(source, R.id.my_client_bottom, "field 'my_client_bottom'", RelativeLayout.class);
        View view;
        view = c_2.b(source, R.id.client_receive, "field 'client_receive' and method 'onClickView'");
        target.client_receive = c_2.a(view, R.id.client_receive, "field 'client_receive'", TextView.class);
        // The button is also kept here so a() can clear its listener after the target's fields
        // have been nulled.
        clientReceiveView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClickView(p0);
            }
        });
        view = c_2.b(source, R.id.client_dispatch, "field 'client_dispatch' and method 'onClickView'");
        target.client_dispatch = c_2.a(view, R.id.client_dispatch, "field 'client_dispatch'", TextView.class);
        clientDispatchView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClickView(p0);
            }
        });
        target.cb = c_2.c(source, R.id.cb, "field 'cb'", TextView.class);
        target.topView = c_2.c(source, R.id.topView, "field 'topView'", TextView.class);
    }

    /**
     * Nulling target first makes a second call throw. Listeners are removed so the views no longer
     * reach the fragment, and the base bindings are released last.
     */
    @Override
    public void a() {
        MyClientFragment target = this.target;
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

        super.a();
    }
}
