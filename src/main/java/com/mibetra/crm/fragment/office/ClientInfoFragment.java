/*
 * Shows one client's details on a single tab. A factory puts the client bean, the group list and
 * permission flags into the arguments; onCreateView binds the views, and initData reads the
 * arguments back and hands them to bindBasicInfo. bindBasicInfo fills fixed text views and adds
 * rows to several LinearLayout containers through the add* helpers. Those helpers read the fields
 * canCall, clientRType, clientId and basicInfo, which initData and bindBasicInfo set first. Rows
 * can copy a number to the clipboard or open a CallPhonePopupWindow, whose result goes on through
 * submitCallResult, and tapping a group label opens a ClientGroupConditionDialog for that group.
 */
package com.mibetra.crm.fragment.office;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mibetra.crm.R;
import com.mibetra.crm.adapter.office.client.GroupLabelAdapter;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.client.ClientInfoBean;
import com.mibetra.crm.bean.office.filter.DescGroupBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.fragment.base.BaseFragment;
import com.mibetra.crm.widget.dialog.CallPhonePopupWindow;
import com.mibetra.crm.widget.dialog.ClientGroupConditionDialog;

import app.util.click.ClickThrottle;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.IntentUtils;
import app.bootstrap.EmptyUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

import rx.functions.Action1;

public class ClientInfoFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    public TextView tv_name;

    @BindView(R.id.tv_phone)
    public TextView tv_phone;

    @BindView(R.id.tv_area)
    public TextView tv_area;

    @BindView(R.id.client_name)
    public TextView client_name;

    @BindView(R.id.client_phone)
    public TextView client_phone;

    @BindView(R.id.backup_line)
    public View backup_line;

    @BindView(R.id.backup_mobile_container)
    public LinearLayout backup_mobile_container;

    @BindView(R.id.client_area)
    public TextView client_area;

    @BindView(R.id.secondary_contact_line)
    public View secondary_contact_line;

    @BindView(R.id.secondary_contact_container)
    public LinearLayout secondary_contact_container;

    @BindView(R.id.house_info_container)
    public LinearLayout house_info_container;

    @BindView(R.id.behavior_info)
    public LinearLayout behavior_info;

    @BindView(R.id.client_bother)
    public TextView client_bother;

    @BindView(R.id.client_tag)
    public TextView client_tag;

    @BindView(R.id.other_info_container)
    public LinearLayout other_info_container;

    @BindView(R.id.client_behavior)
    public TextView client_behavior;

    @BindView(R.id.other_info)
    public TextView other_info;

    @BindView(R.id.remark_info)
    public LinearLayout remark_info;

    @BindView(R.id.remark)
    public TextView remark;

    @BindView(R.id.tv_company_tab)
    public LinearLayout tv_company_tab;

    @BindView(R.id.tv_client_wechat_tab)
    public LinearLayout tv_client_wechat_tab;

    @BindView(R.id.tv_client_wechat_copy)
    public ImageView tv_client_wechat_copy;

    @BindView(R.id.tv_client_name_copy)
    public ImageView tv_client_name_copy;

    @BindView(R.id.tv_client_wechat)
    public TextView tv_client_wechat;

    @BindView(R.id.tv_client_company_name)
    public TextView tv_client_company_name;

    @BindView(R.id.client_source)
    public TextView client_source;

    @BindView(R.id.client_character)
    public TextView client_character;

    @BindView(R.id.client_decision)
    public TextView client_decision;

    @BindView(R.id.client_intention)
    public TextView client_intention;

    @BindView(R.id.tv_client_contact_address)
    public TextView tv_client_contact_address;

    @BindView(R.id.tv_client_phone_copy)
    public ImageView tv_client_phone_copy;

    @BindView(R.id.rv_tag)
    public RecyclerView rv_tag;
    /**
     * Bean most recently passed to bindBasicInfo. The name and main phone copy actions read it
     * when tapped, not when attached, so they copy from whichever bean was bound last.
     */
    public ClientInfoBean.BasicInfoBean basicInfo;

    /**
     * initData overwrites this with the CLIENT_ID argument, which is null if that key was never
     * put. It is passed unchanged to every CallPhonePopupWindow.
     */
    public String clientId = "";
    /**
     * Copy and call actions on backup and secondary contact rows are offered only when this is 1,
     * which is also the default when the argument is missing.
     */
    public int clientRType = 1;
    /**
     * addBackupMobile and addSecondaryContact read this field instead of taking it as a parameter,
     * which is why bindBasicInfo assigns it before building any row.
     */
    public boolean canCall = false;

    /**
     * Replaced by a new popup on every showCallPopup call, so only the latest one stays
     * referenced.
     */
    public CallPhonePopupWindow callPhonePopup;

    /**
     * Created with the fragment and reused, so each bindBasicInfo call only swaps its list and its
     * item click listener.
     */
    public GroupLabelAdapter groupLabelAdapter = new GroupLabelAdapter();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates tab_information without a parent, then binds the views before initData.
        // initData goes straight into bindBasicInfo, which writes to those views, so swapping the
        // two calls would hit null fields.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.tab_information, null);
        ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    /**
     * Packs everything initData reads back, under the same keys, so a key renamed here must be
     * renamed there too. The group list is cast to Serializable, so the list passed in must be a
     * Serializable implementation such as ArrayList or the cast throws ClassCastException. A null
     * basicInfo leads initData to bind nothing.
     */
    public static ClientInfoFragment newInstance(int rType, String clientId, List<DescGroupBean> desc_group_list, ClientInfoBean.BasicInfoBean basicInfo, boolean canCall, boolean canCopy) {
        Bundle bundle = new Bundle();
        bundle.putInt("CLIENT_RTYPE", rType);
        bundle.putString("CLIENT_ID", clientId);

        bundle.putSerializable("click_basic_info", basicInfo);
        bundle.putSerializable("desc_group_list", (Serializable) desc_group_list);
        bundle.putBoolean("can_call", canCall);
        bundle.putBoolean("can_copy", canCopy);

        ClientInfoFragment fragment = new ClientInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // With no arguments nothing is read and the field defaults stay. The group list is an
        // unchecked cast of whatever was stored. bindBasicInfo is called only when
        // click_basic_info holds a BasicInfoBean (a null value fails instanceof), and can_copy is
        // read straight from the arguments rather than kept in a field.
        super.initData();
        if (getArguments() != null) {
            clientRType = getArguments().getInt("CLIENT_RTYPE", 1);
            clientId = getArguments().getString("CLIENT_ID");
            canCall = getArguments().getBoolean("can_call", false);
            Serializable data = getArguments().getSerializable("click_basic_info");
            List<DescGroupBean> descGroupList = (List<DescGroupBean>) getArguments().getSerializable("desc_group_list");
            if (data instanceof ClientInfoBean.BasicInfoBean) {
                bindBasicInfo(descGroupList, (ClientInfoBean.BasicInfoBean) data, canCall, getArguments().getBoolean("can_copy", false));
            }
        }
    }

    private void copyClientName(View v) {
        // Copies the bound client name, read from the field at tap time, under the clip label
        // "Label" and confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) App.getApp()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", basicInfo.getClient_name());
        clipboard.setPrimaryClip(clip);
        ToastUtilsKt.showToast("复制成功");
    }

    private void showGroupCondition(List<DescGroupBean> descGroupList, BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same list that bindBasicInfo gave to groupLabelAdapter, so the
        // dialog shows the tapped group.
        new ClientGroupConditionDialog(descGroupList.get(position), activity).show();
    }

    public void bindBasicInfo(List<DescGroupBean> descGroupList, ClientInfoBean.BasicInfoBean basicInfo, boolean canCall, boolean can_copy) {
        // A null bean returns before anything changes. Otherwise the bean and canCall are stored
        // first, because the copy listeners and row helpers read those fields. The backup,
        // behavior, secondary contact and other info containers are cleared and refilled from the
        // bean's lists, so binding a new bean replaces those rows. can_copy only decides the copy
        // icons and is not stored.
        if (basicInfo == null) return;
        this.basicInfo = basicInfo;
        this.canCall = canCall;
        client_name.setText(basicInfo.getClient_name());
        // The name copy icon is shown only when there is a name to copy.
        if (StringUtils.isEmpty(this.basicInfo.getClient_name())) {
            tv_client_name_copy.setVisibility(View.GONE);
        } else {
            tv_client_name_copy.setVisibility(View.VISIBLE);
            tv_client_name_copy.setOnClickListener(this::copyClientName);
        }
        client_phone.setText(this.basicInfo.getClient_mobile());
        // The main phone copy icon depends only on can_copy, while the backup and secondary rows
        // also require clientRType to be 1. Taps go through ClickThrottle with 1000 as its
        // interval argument.
        if (can_copy) {
            tv_client_phone_copy.setVisibility(View.VISIBLE);
            ClickThrottle.throttleClicks(tv_client_phone_copy, 1000, new Action1<View>() {
                @Override
                public void call(View view) {
                    ClipboardManager clipboard = (ClipboardManager) App.getApp()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // Reads the outer field rather than the parameter, so the number copied
                    // belongs to the bean bound most recently.
                    ClipData clip = ClipData.newPlainText("Label", ClientInfoFragment.this
                            .basicInfo.getClient_mobile());
                    clipboard.setPrimaryClip(clip);
                    ToastUtilsKt.showToast("复制成功");
                }
            });

        } else {
            tv_client_phone_copy.setVisibility(View.GONE);
        }
        // The WeChat row is made visible and given its copy listener only for a non-empty number.
        // The lambda captures the basicInfo parameter, so it copies the number from this call's
        // bean.
        if (!TextUtils.isEmpty(basicInfo.getWechat_no())) {
            tv_client_wechat_tab.setVisibility(View.VISIBLE);
            tv_client_wechat.setText(basicInfo.getWechat_no());
            tv_client_wechat_copy.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) App.getApp()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", basicInfo.getWechat_no());
                clipboard.setPrimaryClip(clip);
                ToastUtilsKt.showToast("复制成功");
            });
        }
        tv_client_contact_address.setText(basicInfo.getClient_address());
        client_area.setText(basicInfo.getClient_area_text());
        if (!TextUtils.isEmpty(basicInfo.getCompany_name())) {
            tv_company_tab.setVisibility(View.VISIBLE);
            tv_client_company_name.setText(basicInfo.getCompany_name());
        }
        // Cleared before refilling because both the backup phone rows and the decoration company
        // row land in this container.
        backup_mobile_container.removeAllViews();
        if (!EmptyUtils.isListEmpty(this.basicInfo.getBackup_mobile()) && this.basicInfo.getBackup_mobile().size() > 0) {
            backup_line.setVisibility(View.VISIBLE);
            // rows are inserted at the top, so walking backwards keeps the list order
            for (int i = this.basicInfo.getBackup_mobile().size() - 1; i >= 0; i--) {
                // With three numbers the loop adds index 2 into the empty container, then inserts
                // 1 and then 0 at the top, giving 0, 1, 2. The index is passed along so that row 0
                // can be shown and dialled differently.
                addBackupMobile(this.basicInfo.getClient_name(), this.basicInfo.getBackup_mobile().get(i), can_copy, i);
            }
        }
        // Appended after the phone rows, so the decoration company row sits below them. It reveals
        // backup_line even when there are no backup numbers.
        if (!StringUtils.isEmpty(this.basicInfo.getClient_company())) {
            backup_line.setVisibility(View.VISIBLE);
            addCompanyRow("装修公司", this.basicInfo.getClient_company());
        }
        // A floor of "0" is treated like no floor and gets no row.
        if (!StringUtils.isEmpty(this.basicInfo.getFloor()) && !this.basicInfo.getFloor().equals("0")) {
            // Floor is added before the house number, and addHouseInfo puts later rows at the top.
            // On an empty container, the house number row therefore ends up above the floor row.
            addHouseInfo("楼层", this.basicInfo.getFloor());
        }
        if (!StringUtils.isEmpty(this.basicInfo.getClient_house_number())) {
            addHouseInfo("门牌号", this.basicInfo.getClient_house_number());
        }
        if (!StringUtils.isEmpty(this.basicInfo.getRemarks())) {
            remark_info.setVisibility(View.VISIBLE);
            remark.setText(this.basicInfo.getRemarks());
        }
        client_bother.setText(this.basicInfo.getDo_not_disturb());
        client_tag.setText(this.basicInfo.getClient_label());

        // The listener captures descGroupList from this call, so item positions map onto the list
        // just given to the adapter.
        groupLabelAdapter.setList(descGroupList);
        rv_tag.setAdapter(groupLabelAdapter);
        groupLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            showGroupCondition(descGroupList, (BaseQuickAdapter) adapter, view, position);
        });

        // The behavior heading starts hidden and is shown by the first entry with non-empty data.
        // Entries with empty data get no row, so a list in which every entry is empty leaves the
        // heading hidden.
        behavior_info.removeAllViews();
        client_behavior.setVisibility(View.GONE);
        if (this.basicInfo.getBehavior_info() != null && this.basicInfo.getBehavior_info().size() > 0) {
            for (int i = 0; i < this.basicInfo.getBehavior_info().size(); i++) {
                ClientInfoBean.BehaviorInfoBean row = this.basicInfo.getBehavior_info().get(i);
                if (!StringUtils.isEmpty(row.getData())) {
                    client_behavior.setVisibility(View.VISIBLE);
                    addBehaviorInfo(row.getName(), row.getData());
                }
            }
        }
        client_source.setText(this.basicInfo.getChannel_type_name()); //渠道来源
        client_character.setText(basicInfo.getClient_role_type_name()); //角色
        client_decision.setText(basicInfo.getIs_supervisor_name()); //决策
        client_intention.setText(basicInfo.getIntention_level_name()); //意向

        // Built in reverse like the backup numbers, so the rows end up in list order, and only a
        // non-empty list reveals secondary_contact_line.
        secondary_contact_container.removeAllViews();
        if (this.basicInfo.getSecondary_contact() != null && this.basicInfo.getSecondary_contact().size() > 0) {
            secondary_contact_line.setVisibility(View.VISIBLE);
            for (int i = this.basicInfo.getSecondary_contact().size() - 1; i >= 0; i--) {
                ClientInfoBean.SecondaryContact row = this.basicInfo.getSecondary_contact().get(i);
                addSecondaryContact(row.getName(), row.getPhone(), can_copy, i);
            }
        }
        // Unlike the behavior section, every config entry gets a row, and any non-empty list shows
        // the other_info heading.
        other_info_container.removeAllViews();
        other_info.setVisibility(View.GONE);
        if (this.basicInfo.getConfig_info() != null && this.basicInfo.getConfig_info().size() > 0) {
            for (int i = 0; i < this.basicInfo.getConfig_info().size(); i++) {
                ClientInfoBean.ConfigInfoBean info = this.basicInfo.getConfig_info().get(i);
                other_info.setVisibility(View.VISIBLE);
                addConfigInfo(info);
            }
        }
    }

    /**
     * Fills an item_info_row with the entry's title and text, adding a marker to the title when
     * is_required equals "1". markRequired must run after setText because it reads the title back
     * from the view. Rows are appended, so they follow list order.
     */
    public final void addConfigInfo(ClientInfoBean.ConfigInfoBean info) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_info_row, null);
        LinearLayout ll = view.findViewById(R.id.ll_view);
        TextView title = view.findViewById(R.id.title);
        TextView text = view.findViewById(R.id.text);
        title.setText(info.getTitle());
        if (info.getIs_required().equals("1")) markRequired(title);
        text.setText(info.getText());
        other_info_container.addView(view);
    }

    /**
     * The first row into an empty container is appended with its line hidden. Each later row is
     * inserted at the top with its line shown, so rows appear in reverse call order and only the
     * bottom row lacks a line.
     */
    public final void addHouseInfo(String name, String val) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_info_row, null);
        TextView infoName = view.findViewById(R.id.title);
        TextView infoVal = view.findViewById(R.id.text);
        View line = view.findViewById(R.id.line);
        infoName.setText(name);
        infoVal.setText(val);
        if (house_info_container.getChildCount() > 0) {
            line.setVisibility(View.VISIBLE);
            house_info_container.addView(view, 0);
        } else {
            line.setVisibility(View.GONE);
            house_info_container.addView(view);
        }
    }

    /**
     * Reuses item_info_row for a single label and value and appends it to the backup phone
     * container.
     */
    public final void addCompanyRow(String name, String val) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_info_row, null);
        TextView infoName = view.findViewById(R.id.title);
        TextView infoVal = view.findViewById(R.id.text);
        infoName.setText(name);
        infoVal.setText(val);
        backup_mobile_container.addView(view);
    }

    /**
     * Appends one label and value row, so behavior rows keep list order.
     */
    public void addBehaviorInfo(String name, String val) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_info_row, null);
        LinearLayout ll = view.findViewById(R.id.ll_view);
        TextView infoName = view.findViewById(R.id.title);
        TextView infoVal = view.findViewById(R.id.text);
        infoName.setText(name);
        infoVal.setText(val);
        behavior_info.addView(view);
    }

    public void markRequired(TextView textView) {
        // Prepends a blue asterisk by rebuilding the text as HTML. The current text is joined into
        // the HTML source as is, so it is parsed as HTML along with the font tag.
        String text = "<font color='#1467FF'>*</font>" + textView.getText().toString();
        textView.setText(Html.fromHtml(text));
    }

    public void addBackupMobile(String name, String val, boolean can_copy, int i) {
        // Shows the number val in the item_phone_name view. item_phone_val stays visible only on
        // the row for index 0; on the others it is INVISIBLE and still takes space. The copy icon
        // needs clientRType 1 plus can_copy, the call icon needs clientRType 1 plus the canCall
        // field, and dialling passes call type 1 for index 0 and 2 for the rest.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_phone, null);
        TextView infoName = view.findViewById(R.id.item_phone_name);
        TextView infoVal = view.findViewById(R.id.item_phone_val);
        ImageView item_phone_img = view.findViewById(R.id.item_phone_img);
        infoName.setText(val);
        ImageView copy = view.findViewById(R.id.tv_client_phone_copy);
        View line = view.findViewById(R.id.line);
        if (i != 0) {
            infoVal.setVisibility(View.INVISIBLE);
        }
        // Inserting at the top whenever the container has children is what lets the backwards loop
        // in bindBasicInfo produce list order.
        if (backup_mobile_container.getChildCount() > 0) {
            backup_mobile_container.addView(view, 0);
        } else {
            backup_mobile_container.addView(view);
        }

        if (clientRType == 1 && can_copy) {
            copy.setVisibility(View.VISIBLE);
            ClickThrottle.throttleClicks(copy, 1000, new Action1<View>() {
                @Override
                public void call(View view) {
                    ClipboardManager clipboard = (ClipboardManager) App.getApp()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", val);
                    clipboard.setPrimaryClip(clip);
                    ToastUtilsKt.showToast("复制成功");
                }
            });
        } else {
            copy.setVisibility(View.GONE);
        }
        // canCall is the field, which bindBasicInfo sets before calling this.
        if (clientRType == 1 && canCall) {
            item_phone_img.setVisibility(View.VISIBLE);
            ClickThrottle.throttleClicks(item_phone_img, 1000, new Action1<View>() {
                @Override
                public void call(View view) {
                    showCallPopup(clientId, name, val, i == 0 ? 1 : 2);
                }
            });
        } else {
            item_phone_img.setVisibility(View.GONE);
        }
    }

    public void addSecondaryContact(String name, String val, boolean can_copy, int i) {
        // Reuses the call record row layout. call_duration carries the "辅助联系人" heading on index 0
        // only and is INVISIBLE, keeping its space, on the others, and call_date is made invisible
        // on every row. Rows go to the top like the backup numbers. Dialling passes call type 3
        // for index 0 and 4 for the rest.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_record_call_report, null);
        TextView call_date = view.findViewById(R.id.call_date);
        TextView call_duration = view.findViewById(R.id.call_duration);
        TextView phone_name = view.findViewById(R.id.phone_name);
        TextView phone_val = view.findViewById(R.id.phone_val);
        ImageView phone_img = view.findViewById(R.id.item_phone_img);
        phone_name.setText(name);
        phone_val.setText(val);

        ImageView copy = view.findViewById(R.id.copy);
        View line = view.findViewById(R.id.line);
        if (i == 0) {
            call_duration.setVisibility(View.VISIBLE);
            call_duration.setText("辅助联系人");
        } else {
            call_duration.setVisibility(View.INVISIBLE);
        }
        if (secondary_contact_container.getChildCount() > 0) {
            secondary_contact_container.addView(view, 0);
        } else {
            secondary_contact_container.addView(view);
        }
        call_date.setVisibility(View.INVISIBLE);

        if (clientRType == 1 && canCall) {
            phone_img.setVisibility(View.VISIBLE);
            ClickThrottle.throttleClicks(phone_img, 1000, new Action1<View>() {
                @Override
                public void call(View view) {
                    showCallPopup(clientId, name, val, i == 0 ? 3 : 4);
                }
            });
        } else {
            phone_img.setVisibility(View.GONE);
        }
        if (clientRType == 1 && can_copy) {
            copy.setVisibility(View.VISIBLE);
            ClickThrottle.throttleClicks(copy, 1000, new Action1<View>() {
                @Override
                public void call(View view) {
                    ClipboardManager clipboard = (ClipboardManager) App.getApp()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", val);
                    clipboard.setPrimaryClip(clip);
                    ToastUtilsKt.showToast("复制成功");
                }
            });
        } else {
            copy.setVisibility(View.GONE);
        }
    }

    public void showCallPopup(String clientId, String client_name, String phone, int call_type) {
        // Each call builds a new CallPhonePopupWindow. The popup is anchored through
        // this.client_name to the TextView field, because the parameter of the same name is the
        // string. The result callback goes to submitCallResult together with the dialled number.
        callPhonePopup = new CallPhonePopupWindow(activity, clientId, client_name, phone, result -> {
            submitCallResult(phone, result);
        });
        callPhonePopup.showPopup(this.client_name, call_type);
    }

    private void submitCallResult(String phone, BaseEntity result) {
        // Posts a LoadingEvent built with false to the default EventBus, then hands the result and
        // the number to IntentUtils.showDialog.
        EventBus.getDefault().post(new LoadingEvent(false));
        IntentUtils.showDialog(activity, result, phone);
    }
}
