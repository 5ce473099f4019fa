/*
 * Connects ClientInfoFragment's public view fields to its inflated layout for ButterKnife. The
 * constructor finds each view by id in the source hierarchy and stores it into the fragment, and
 * unbind sets every one of those fields back to null. The target reference doubles as state:
 * unbind can run once per binding, and a second call throws.
 */
package com.mibetra.crm.fragment.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mibetra.crm.R;

import butterknife.internal.Utils;

public class ClientInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were filled. It is null once unbind has run, which is how a repeated
     * unbind is detected.
     */
    public ClientInfoFragment target;

    @UiThread
    public ClientInfoFragment_ViewBinding(ClientInfoFragment target, View source) {
        // Runs on the UI thread with the inflated root as source. Each lookup is a required one,
        // so a layout lacking any of these ids fails here instead of leaving a null field, and the
        // quoted field name describes the failure. The AsType variants also check the view's
        // class.
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.client_name = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'client_name'", TextView.class);
        target.client_phone = Utils.findRequiredViewAsType(source, R.id.client_phone, "field 'client_phone'", TextView.class);
        // backup_line and secondary_contact_line are plain View fields, so their lookups need no
        // type check.
        target.backup_line = Utils.findRequiredView(source, R.id.backup_line, "field 'backup_line'");
        target.backup_mobile_container = Utils.findRequiredViewAsType(source, R.id.backup_mobile_container, "field 'backup_mobile_container'", LinearLayout.class);
        target.client_area = Utils.findRequiredViewAsType(source, R.id.client_area, "field 'client_area'", TextView.class);
        target.secondary_contact_line = Utils.findRequiredView(source, R.id.secondary_contact_line, "field 'secondary_contact_line'");
        target.secondary_contact_container = Utils.findRequiredViewAsType(source, R.id.secondary_contact_container, "field 'secondary_contact_container'", LinearLayout.class);
        target.house_info_container = Utils.findRequiredViewAsType(source, R.id.house_info_container, "field 'house_info_container'", LinearLayout.class);
        target.behavior_info = Utils.findRequiredViewAsType(source, R.id.behavior_info, "field 'behavior_info'", LinearLayout.class);
        target.client_bother = Utils.findRequiredViewAsType(source, R.id.client_bother, "field 'client_bother'", TextView.class);
        target.client_tag = Utils.findRequiredViewAsType(source, R.id.client_tag, "field 'client_tag'", TextView.class);
        target.other_info_container = Utils.findRequiredViewAsType(source, R.id.other_info_container, "field 'other_info_container'", LinearLayout.class);
        target.client_behavior = Utils.findRequiredViewAsType(source, R.id.client_behavior, "field 'client_behavior'", TextView.class);
        target.other_info = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'other_info'", TextView.class);
        target.remark_info = Utils.findRequiredViewAsType(source, R.id.remark_info, "field 'remark_info'", LinearLayout.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.tv_company_tab = Utils.findRequiredViewAsType(source, R.id.tv_company_tab, "field 'tv_company_tab'", LinearLayout.class);
        target.tv_client_wechat_tab = Utils.findRequiredViewAsType(source, R.id.tv_client_wechat_tab, "field 'tv_client_wechat_tab'", LinearLayout.class);
        target.tv_client_wechat_copy = Utils.findRequiredViewAsType(source, R.id.tv_client_wechat_copy, "field 'tv_client_wechat_copy'", ImageView.class);
        target.tv_client_name_copy = Utils.findRequiredViewAsType(source, R.id.tv_client_name_copy, "field 'tv_client_name_copy'", ImageView.class);
        target.tv_client_wechat = Utils.findRequiredViewAsType(source, R.id.tv_client_wechat, "field 'tv_client_wechat'", TextView.class);
        target.tv_client_company_name = Utils.findRequiredViewAsType(source, R.id.tv_client_company_name, "field 'tv_client_company_name'", TextView.class);
        target.client_source = Utils.findRequiredViewAsType(source, R.id.client_source, "field 'client_source'", TextView.class);
        target.client_character = Utils.findRequiredViewAsType(source, R.id.client_character, "field 'client_character'", TextView.class);
        target.client_decision = Utils.findRequiredViewAsType(source, R.id.client_decision, "field 'client_decision'", TextView.class);
        target.client_intention = Utils.findRequiredViewAsType(source, R.id.client_intention, "field 'client_intention'", TextView.class);
        target.tv_client_contact_address = Utils.findRequiredViewAsType(source, R.id.tv_client_contact_address, "field 'tv_client_contact_address'", TextView.class);
        target.tv_client_phone_copy = Utils.findRequiredViewAsType(source, R.id.tv_client_phone_copy, "field 'tv_client_phone_copy'", ImageView.class);

        // rv_tag must be a RecyclerView because bindBasicInfo sets groupLabelAdapter on it.
        target.rv_tag = Utils.findRequiredViewAsType(source,R.id.rv_tag,"field 'rv_tag'", RecyclerView.class);

    }


    /**
     * Must run at most once per binding, and overrides must call it. The target is copied to a
     * local and the field cleared before the views are released, so any later call sees null and
     * throws IllegalStateException.
     */
    @Override
    @CallSuper

    public void unbind() {

        ClientInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the fragment keeps no reference to the
        // old views. After this, bindBasicInfo or any row helper would fail on the null fields.
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_area = null;
        target.client_name = null;
        target.client_phone = null;
        target.backup_line = null;
        target.backup_mobile_container = null;
        target.client_area = null;
        target.secondary_contact_line = null;
        target.secondary_contact_container = null;
        target.house_info_container = null;
        target.behavior_info = null;
        target.client_bother = null;
        target.client_tag = null;
        target.other_info_container = null;
        target.client_behavior = null;
        target.other_info = null;
        target.remark_info = null;
        target.remark = null;
        target.tv_company_tab = null;
        target.tv_client_wechat_tab = null;
        target.tv_client_wechat_copy = null;
        target.tv_client_name_copy = null;
        target.tv_client_wechat = null;
        target.tv_client_company_name = null;
        target.client_source = null;
        target.client_character = null;
        target.client_decision = null;
        target.client_intention = null;
        target.tv_client_contact_address = null;
        target.tv_client_phone_copy = null;
        target.rv_tag = null;
    }
}
