/*
 * Binds SelectAddressMapActivity's views by id, sends five clicks to its onClickView, and undoes
 * all of it in unbind. The constructor looks up each required view in the source view, assigns it
 * to the matching activity field, and keeps the clickable ones so unbind can later remove their
 * listeners. Each listener is a DebouncingOnClickListener, so quick repeated taps are dropped
 * before reaching onClickView. A missing required view makes the lookup throw, with the quoted
 * field and method names in its message.
 */
package com.mibetra.crm.activity.office;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.mibetra.crm.R;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

public class SelectAddressMapActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and a second unbind then throws.
     */
    public SelectAddressMapActivity target;

    /**
     * Kept only so unbind can remove these listeners; the last two views have no field on the
     * activity.
     */
    public View toolbarBackView;
    public View mapDeleteView;
    public View cancelView;
    public View cityView;
    public View locateView;

    @UiThread
    public SelectAddressMapActivity_ViewBinding(final SelectAddressMapActivity target, View source) {
        this.target = target;

        View view;
        // This view fills an activity field and also sends its clicks to onClickView.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.address_city_name = Utils.findRequiredViewAsType(source, R.id.address_city_name, "field 'address_city_name'", TextView.class);
        target.address_map_search = Utils.findRequiredViewAsType(source, R.id.address_map_search, "field 'address_map_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.address_map_delete, "field 'address_map_delete' and method 'onClickView'");
        target.address_map_delete = Utils.castView(view, R.id.address_map_delete, "field 'address_map_delete'", ImageView.class);
        mapDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_cancel, "field 'address_cancel' and method 'onClickView'");
        target.address_cancel = Utils.castView(view, R.id.address_cancel, "field 'address_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.address_map_layout = Utils.findRequiredViewAsType(source, R.id.address_map_layout, "field 'address_map_layout'", LinearLayout.class);
        target.address_recycle = Utils.findRequiredViewAsType(source, R.id.address_recycle, "field 'address_recycle'", SuperRecyclerView.class);
        target.address_map = Utils.findRequiredViewAsType(source, R.id.address_map, "field 'address_map'", MapView.class);
        target.address_key_recycle = Utils.findRequiredViewAsType(source, R.id.address_key_recycle, "field 'address_key_recycle'", SuperRecyclerView.class);
        // The views with the ids 2131230820 and 2131231380 are looked up only to attach click
        // listeners.
        view = Utils.findRequiredView(source, 2131230820, "method 'onClickView'");
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131231380, "method 'onClickView'");
        locateView = view;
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
        SelectAddressMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_back = null;
        target.toolbar_title = null;
        target.address_city_name = null;
        target.address_map_search = null;
        target.address_map_delete = null;
        target.address_cancel = null;
        target.address_map_layout = null;
        target.address_recycle = null;
        target.address_map = null;
        target.address_key_recycle = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        mapDeleteView.setOnClickListener(null);
        mapDeleteView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        locateView.setOnClickListener(null);
        locateView = null;
    }
}
