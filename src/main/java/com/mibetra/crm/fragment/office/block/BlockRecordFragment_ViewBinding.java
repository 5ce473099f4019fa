/*
 * Looks up the fragment's bottom bar, selection label, header and three bulk action buttons in the
 * layout and assigns them to its fields. Clicks on the buttons are routed to onClickView through
 * debouncing listeners. unbind nulls those fields, detaches the listeners and then releases the
 * base bindings, and it throws if called a second time.
 */
package com.mibetra.crm.fragment.office.block;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.fragment.base.BaseListFragment_ViewBinding;

public class BlockRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null and checks it to detect a second call.
     */
    public BlockRecordFragment target;
    /**
     * The three click views are kept so unbind can detach their listeners.
     */
    public View clientRemoveView;
    public View clientDispatchView;
    public View clientReceiveView;

    @UiThread
    public BlockRecordFragment_ViewBinding(final BlockRecordFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type,
        // naming the field in the message.
        target.my_client_bottom = Utils.findRequiredViewAsType(source, R.id.my_client_bottom, "field \'my_client_bottom\'", RelativeLayout.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field \'cb\'", TextView.class);
        View view;

        view = Utils.findRequiredView(source, R.id.client_remove, "field \'client_remove\' and method \'onClickView\'");
        target.client_remove = Utils.castView(view, R.id.client_remove, "field \'client_remove\'", TextView.class);
        clientRemoveView = view;
        // The debouncing listener ignores clicks repeated in quick succession, so one tap cannot
        // start the same bulk action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.client_dispatch, "field \'client_dispatch\' and method \'onClickView\'");
        target.client_dispatch = Utils.castView(view, R.id.client_dispatch, "field \'client_dispatch\'", TextView.class);
        clientDispatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.client_receive, "field \'client_receive\' and method \'onClickView\'");
        target.client_receive = Utils.castView(view, R.id.client_receive, "field \'client_receive\'", TextView.class);
        clientReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field \'topView\'", TextView.class);
    }

    @Override
    public void unbind() {
        BlockRecordFragment target = this.target;
        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_client_bottom = null;
        target.cb = null;
        target.client_remove = null;
        target.client_dispatch = null;
        target.client_receive = null;
        target.topView = null;

        clientRemoveView.setOnClickListener(null);
        clientRemoveView = null;
        clientDispatchView.setOnClickListener(null);
        clientDispatchView = null;
        clientReceiveView.setOnClickListener(null);
        clientReceiveView = null;

        // The base class releases its own bindings after this class has cleared its fields.
        super.unbind();
    }
}
