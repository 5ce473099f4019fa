/*
 * Binds the views of TargetAllotActivity's layout to its fields and sends taps on the back button
 * and the allot button to its onClickView. The two clickable views are kept in fields so unbind
 * can detach their listeners; all other views are only assigned to the activity. Binding happens
 * once, on the UI thread, and unbind may run only once afterwards.
 */
package com.mibetra.crm.activity.office.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class TargetAllotActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null first, which is how a repeated unbind is
     * detected.
     */
    public TargetAllotActivity target;

    public View view2131231813;

    public View view2131231898;

    @UiThread
    public TargetAllotActivity_ViewBinding(final TargetAllotActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks toolbar_back; the description text names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        view2131231813 = view;
        // Debouncing keeps a double tap on the back button from reaching onClickView, and so
        // onBackPressed, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        target.target_sell = Utils.findRequiredViewAsType(source, R.id.target_sell, "field 'target_sell'", TextView.class);
        target.target_date = Utils.findRequiredViewAsType(source, R.id.target_date, "field 'target_date'", TextView.class);
        target.target_sum = Utils.findRequiredViewAsType(source, R.id.target_sum, "field 'target_sum'", TextView.class);
        target.target_branch = Utils.findRequiredViewAsType(source, R.id.target_branch, "field 'target_branch'", TextView.class);
        // Same pattern as the back button: the view is found once, cast to TextView, remembered
        // for unbind and forwarded to onClickView, which opens the allot screen for this id.
        view = Utils.findRequiredView(source, R.id.allot_target, "field 'allot_target' and method 'onClickView'");
        target.allot_target = Utils.castView(view, R.id.allot_target, "field 'allot_target'", TextView.class);
        view2131231898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // findRequiredViewAsType both checks that the view exists and casts it, so a layout where
        // allot_view is not a LinearLayout fails here.
        target.allot_view = Utils.findRequiredViewAsType(source, R.id.allot_view, "field 'allot_view'", LinearLayout.class);
        target.finish_rate = Utils.findRequiredViewAsType(source, R.id.finish_rate, "field 'finish_rate'", TextView.class);
        target.finish_num = Utils.findRequiredViewAsType(source, R.id.finish_num, "field 'finish_num'", TextView.class);
        target.view_finish = Utils.findRequiredViewAsType(source, R.id.view_finish, "field 'view_finish'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetAllotActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_right = null;
        target.target_sell = null;
        target.target_date = null;
        target.target_sum = null;
        target.target_branch = null;
        target.allot_target = null;
        target.allot_view = null;
        target.finish_rate = null;
        target.finish_num = null;
        target.view_finish = null;

        // Clearing the click listeners drops the references from the views back to the activity,
        // which the anonymous listeners hold.
        view2131231813.setOnClickListener(null);
        view2131231813 = null;
        view2131231898.setOnClickListener(null);
        view2131231898 = null;
    }
}
