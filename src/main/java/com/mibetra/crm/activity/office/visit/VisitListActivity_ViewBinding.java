/*
 * Connects the views of a VisitListActivity layout to the activity's fields and click handling.
 * The constructor finds each required view under the given root, casts it to the field's type and
 * stores it on the activity. The seven clickable views each get a DebouncingOnClickListener that
 * forwards to onClickView, and those views are also kept here. unbind reverses this by nulling the
 * activity's fields and detaching the listeners, and it may run only once per binding.
 */
package com.mibetra.crm.activity.office.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class VisitListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and relies on that to detect a second call.
     */
    public VisitListActivity target;
    /**
     * These views are held only so unbind can remove their listeners; the two tab views have no
     * field on the activity.
     */
    public View viewFilterTab;
    public View viewSortTab;
    public View viewFab;
    public View viewToolbarSearch;
    public View viewToolbarRight;
    public View viewToolbarBack;
    public View viewToolbarTitle;

    @Override
    @CallSuper
    public void unbind() {
        // target is read once and cleared first, so a repeated call finds null and throws.
        VisitListActivity visitListActivity = this.target;
        if (visitListActivity != null) {
            this.target = null;
            visitListActivity.toolbar = null;
            visitListActivity.toolbar_back = null;
            visitListActivity.toolbar_title = null;
            visitListActivity.toolbar_title_select_mode = null;
            visitListActivity.toolbar_right = null;
            visitListActivity.toolbar_search = null;
            visitListActivity.follow_time = null;
            visitListActivity.follow_filter = null;
            visitListActivity.ll_fab = null;
            visitListActivity.ll_filter = null;
            visitListActivity.rv = null;
            // Each listener is removed before its reference is dropped, so no click can reach the
            // activity after unbind.
            this.viewToolbarBack.setOnClickListener(null);
            this.viewToolbarBack = null;
            this.viewToolbarTitle.setOnClickListener(null);
            this.viewToolbarTitle = null;
            this.viewToolbarRight.setOnClickListener(null);
            this.viewToolbarRight = null;
            this.viewToolbarSearch.setOnClickListener(null);
            this.viewToolbarSearch = null;
            this.viewFab.setOnClickListener(null);
            this.viewFab = null;
            this.viewSortTab.setOnClickListener(null);
            this.viewSortTab = null;
            this.viewFilterTab.setOnClickListener(null);
            this.viewFilterTab = null;
            return;
        }
        // A second unbind on the same binding ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Must run on the UI thread. A required view that is missing or of the wrong class makes
     * ButterKnife's Utils throw an IllegalStateException that includes the description string, so
     * the layout must contain every id listed here.
     */
    @UiThread
    public VisitListActivity_ViewBinding(final VisitListActivity visitListActivity, View view) {
        this.target = visitListActivity;
        visitListActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        View backView = Utils.findRequiredView(view, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
        visitListActivity.toolbar_back = Utils.castView(backView, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        this.viewToolbarBack = backView;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, which stops rapid double taps from reaching onClickView twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                visitListActivity.onClickView(view);
            }
        });
        View titleView = Utils.findRequiredView(view, R.id.toolbar_title, "field 'toolbar_title' and method 'onClickView'");
        visitListActivity.toolbar_title = Utils.castView(titleView, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        this.viewToolbarTitle = titleView;
        titleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                visitListActivity.onClickView(view);
            }
        });
        // This view, follow_time, follow_filter, ll_filter and rv are plain fields with no click
        // handling.
        visitListActivity.toolbar_title_select_mode = Utils.findRequiredViewAsType(view, R.id.toolbar_title_select_mode, "field 'toolbar_title_select_mode'", TextView.class);
        View rightView = Utils.findRequiredView(view, R.id.toolbar_right, "field 'toolbar_right' and method 'onClickView'");
        visitListActivity.toolbar_right = Utils.castView(rightView, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        this.viewToolbarRight = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                visitListActivity.onClickView(view);
            }
        });
        View searchView = Utils.findRequiredView(view, R.id.toolbar_search, "field 'toolbar_search' and method 'onClickView'");
        visitListActivity.toolbar_search = Utils.castView(searchView, R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
        this.viewToolbarSearch = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                visitListActivity.onClickView(view);
            }
        });
        visitListActivity.follow_time = Utils.findRequiredViewAsType(view, R.id.follow_time, "field 'follow_time'", TextView.class);
        visitListActivity.follow_filter = Utils.findRequiredViewAsType(view, R.id.follow_filter, "field 'follow_filter'", TextView.class);
        // ll_fab is bound both as a field, which FabUtils toggles, and as a click source.
        View fabView = Utils.findRequiredView(view, R.id.ll_fab, "field 'll_fab' and method 'onClickView'");
        visitListActivity.ll_fab = Utils.castView(fabView, R.id.ll_fab, "field 'll_fab'", LinearLayout.class);
        this.viewFab = fabView;
        fabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                visitListActivity.onClickView(view);
            }
        });
        visitListActivity.ll_filter = Utils.findRequiredViewAsType(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        visitListActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        // The sort and filter tabs are bound only for clicks, and onClickView tells them apart by
        // id.
        View sortView = Utils.findRequiredView(view, R.id.my_client_time_layout, "method 'onClickView'");
        this.viewSortTab = sortView;
        sortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                visitListActivity.onClickView(view);
            }
        });
        View filterView = Utils.findRequiredView(view, R.id.my_client_filter_layout, "method 'onClickView'");
        this.viewFilterTab = filterView;
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                visitListActivity.onClickView(view);
            }
        });
    }
}
