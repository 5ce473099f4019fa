/*
 * Binds the views of an AddOrEditClientActivity layout to the activity's fields and sends taps on
 * eight of them to the activity's single onClickView handler, using ButterKnife's Utils lookups.
 * The constructor does all binding at once from the target and its root view. Each lookup is
 * required, so a missing id or a view of the wrong type throws right away instead of leaving a
 * field null. Every view that gets a click listener is also kept in a viewNNN field so that unbind
 * can detach the listener after it clears the activity's fields. unbind works once per binding and
 * throws if called again.
 */
package com.mibetra.crm.activity.office;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity between construction and unbind; the target field doubles as the marker
 * for whether unbinding has already happened.
 */
public class AddOrEditClientActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind, so a null value means the bindings
     * are gone.
     */
    public AddOrEditClientActivity target;
    /**
     * Each viewNNN field keeps one view that received a click listener, named after its id, so
     * unbind can remove that listener. Five of them, such as view2131230879, are kept only for
     * this, because no activity field receives those views.
     */
    public View view2131231397;
    public View view2131230868;
    public View view2131230873;
    public View view2131230879;
    public View view2131230884;
    public View view2131230880;
    public View view2131230902;
    public View view2131230858;

    /**
     * Must run on the UI thread, since it reads the view tree and attaches listeners. A throw
     * partway through leaves the fields bound so far set and the rest unset.
     */
    @UiThread
    public AddOrEditClientActivity_ViewBinding(final AddOrEditClientActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message Utils raises when the id is
        // missing or the cast fails, naming both the field and the handler it was bound for.
        view = Utils.findRequiredView(source, 2131231397, "field 'toolbar_back' and method 'onClickView'");
        target.toolbar_back = Utils.castView(view, 2131231397, "field 'toolbar_back'", ImageView.class);
        view2131231397 = view;
        // The debouncing listener filters rapid repeat taps before forwarding. It passes the
        // tapped view on, which is how the one shared onClickView tells the eight clickable views
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, 2131231402, "field 'toolbar_title'", TextView.class);
        target.add_or_edit_save = Utils.findRequiredViewAsType(source, 2131230800, "field 'add_or_edit_save'", TextView.class);
        target.client_name = Utils.findRequiredViewAsType(source, 2131230896, "field 'client_name'", EditText.class);
        target.client_phone = Utils.findRequiredViewAsType(source, 2131230898, "field 'client_phone'", EditText.class);
        target.client_info_add_phone_container = Utils.findRequiredViewAsType(source, 2131230878, "field 'client_info_add_phone_container'", LinearLayout.class);
        target.client_info_add_phone = Utils.findRequiredViewAsType(source, 2131230876, "field 'client_info_add_phone'", TextView.class);
        // Bound as a plain View with no cast, because this field only needs View methods. The same
        // applies to client_info_assist_alpha further down.
        target.client_info_add_phone_alpha = Utils.findRequiredView(source, 2131230877, "field 'client_info_add_phone_alpha'");
        target.client_address = Utils.findRequiredViewAsType(source, 2131230860, "field 'client_address'", TextView.class);
        target.client_info_city = Utils.findRequiredViewAsType(source, 2131230886, "field 'client_info_city'", TextView.class);
        target.client_house_number = Utils.findRequiredViewAsType(source, 2131230875, "field 'client_house_number'", EditText.class);
        target.client_floor = Utils.findRequiredViewAsType(source, 2131230871, "field 'client_floor'", EditText.class);
        target.client_info_assist_contract_container = Utils.findRequiredViewAsType(source, 2131230883, "field 'client_info_assist_contract_container'", LinearLayout.class);
        target.client_info_assist_contract = Utils.findRequiredViewAsType(source, 2131230882, "field 'client_info_assist_contract'", TextView.class);
        target.client_do_not_disturb = Utils.findRequiredViewAsType(source, 2131230870, "field 'client_do_not_disturb'", CheckBox.class);

        // Same pattern as the back button: one required lookup yields both the typed field and the
        // view that receives the click listener.
        view = Utils.findRequiredView(source, 2131230868, "field 'client_customer_tag_layout' and method 'onClickView'");
        target.client_customer_tag_layout = Utils.castView(view, 2131230868, "field 'client_customer_tag_layout'", LinearLayout.class);
        view2131230868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        target.client_customer_tag_content = Utils.findRequiredViewAsType(source, 2131230867, "field 'client_customer_tag_content'", TextView.class);
        target.client_info_config_layout = Utils.findRequiredViewAsType(source, 2131230889, "field 'client_info_config_layout'", LinearLayout.class);
        target.client_info_config_container = Utils.findRequiredViewAsType(source, 2131230888, "field 'client_info_config_container'", LinearLayout.class);
        target.client_info_assist_alpha = Utils.findRequiredView(source, 2131230881, "field 'client_info_assist_alpha'");
        target.client_info_note_layout = Utils.findRequiredViewAsType(source, 2131230892, "field 'client_info_note_layout'", LinearLayout.class);
        target.client_info_note = Utils.findRequiredViewAsType(source, 2131230891, "field 'client_info_note'", EditText.class);
        target.client_info_note_num = Utils.findRequiredViewAsType(source, 2131230893, "field 'client_info_note_num'", TextView.class);
        target.client_info_note_total_num = Utils.findRequiredViewAsType(source, 2131230895, "field 'client_info_note_total_num'", TextView.class);
        target.level_view = Utils.findRequiredViewAsType(source, 2131230770, "field 'level_view'", LinearLayout.class);
        target.floor_view = Utils.findRequiredViewAsType(source, 2131231154, "field 'floor_view'", LinearLayout.class);
        target.client_account_level = Utils.findRequiredViewAsType(source, 2131230857, "field 'client_account_level'", TextView.class);

        view = Utils.findRequiredView(source, 2131230873, "field 'get_contract' and method 'onClickView'");
        target.get_contract = Utils.castView(view, 2131230873, "field 'get_contract'", TextView.class);
        view2131230873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        // This view is looked up only to attach the click handler. The activity keeps no field for
        // it, so the viewNNN field below is its only reference.
        view = Utils.findRequiredView(source, 2131230879, "method 'onClickView'");
        view2131230879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = Utils.findRequiredView(source, 2131230884, "method 'onClickView'");
        view2131230884 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = Utils.findRequiredView(source, 2131230880, "method 'onClickView'");
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = Utils.findRequiredView(source, 2131230902, "method 'onClickView'");
        view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = Utils.findRequiredView(source, 2131230858, "method 'onClickView'");
        view2131230858 = view;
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
        // Copies the target to a local first, so the field can be nulled before the per-view
        // clearing and a second call hits the check below.
        AddOrEditClientActivity target = this.target;
        // A repeated unbind fails loudly here instead of dereferencing null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every activity field lets the views be released together with the binding. Code
        // in the activity that runs after unbind will see nulls here.
        target.toolbar_back = null;
        target.toolbar_title = null;
        target.add_or_edit_save = null;
        target.client_name = null;
        target.client_phone = null;
        target.client_info_add_phone_container = null;
        target.client_info_add_phone = null;
        target.client_info_add_phone_alpha = null;
        target.client_address = null;
        target.client_info_city = null;
        target.client_house_number = null;
        target.client_floor = null;
        target.client_info_assist_contract_container = null;
        target.client_info_assist_contract = null;
        target.client_do_not_disturb = null;
        target.client_customer_tag_layout = null;
        target.client_customer_tag_content = null;
        target.client_info_config_layout = null;
        target.client_info_config_container = null;
        target.client_info_assist_alpha = null;
        target.client_info_note_layout = null;
        target.client_info_note = null;
        target.client_info_note_num = null;
        target.client_info_note_total_num = null;
        target.level_view = null;
        target.floor_view = null;
        target.client_account_level = null;
        target.get_contract = null;

        // Detaching each listener drops the anonymous listener, which captures the activity, from
        // views that may outlive it. Order does not matter, but every listener view must still be
        // non-null, which holds only on the first unbind.
        view2131231397.setOnClickListener(null);
        view2131231397 = null;
        view2131230868.setOnClickListener(null);
        view2131230868 = null;
        view2131230873.setOnClickListener(null);
        view2131230873 = null;
        view2131230879.setOnClickListener(null);
        view2131230879 = null;
        view2131230884.setOnClickListener(null);
        view2131230884 = null;
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131230902.setOnClickListener(null);
        view2131230902 = null;
        view2131230858.setOnClickListener(null);
        view2131230858 = null;
    }
}
