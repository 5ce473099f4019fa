/*
 * Shows the detail screen for one CRM client: it reads the client id and a list type from the
 * launching Intent, loads the client record through ClientActionApi, then builds the tabs and
 * header from the result. The list type (clientRType 1, 2 or 3) decides which header fields
 * appear, whether the bottom bar can show, and which backend calls the toolbar actions make.
 * Actions come from the server's button list (sceneConditions) through ClientHandleDialog into
 * performAction, which opens forms, a partner picker or confirm dialogs. A picked partner comes
 * back as a RemovePartnerEvent on EventBus. blacklistMode, transferMode, selectedUserId and
 * clientIds carry state between these steps, and the transfer, assign, blacklist and public-sea
 * success callbacks end in finishWithRefresh.
 */
package com.mibetra.crm.activity.office;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.ClientInfoPagerAdapter;
import com.mibetra.crm.bean.ResultDetailBean;
import com.mibetra.crm.bean.ResultMessageBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.block.ResultOptionBean;
import com.mibetra.crm.bean.office.client.ClientInfoBean;
import com.mibetra.crm.bean.office.client.ClientLevelBean;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.bean.office.follow.ClientSellerEntity;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.event.office.client.RemovePartnerEvent;
import com.mibetra.crm.fragment.office.ClientInfoFragment;
import com.mibetra.crm.fragment.office.follow.FollowRecordFragment;
import com.mibetra.crm.widget.dialog.CallPhonePopupWindow;
import com.mibetra.crm.widget.dialog.ClientHandleDialog;
import com.mibetra.crm.widget.dialog.HintDialog;
import com.mibetra.crm.widget.dialog.SingleChoiceShowSureDialog;

import app.net.LogUtil;
import app.util.click.ClickThrottle;
import app.block.BlockOptionApi;
import app.office.client.api.ClientActionApi;
import app.office.search.ResultDetail;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.IntentUtils;
import app.bootstrap.FilterUtils;
import app.bootstrap.DisplayUtils;
import app.bootstrap.EmptyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * Implements five API callback interfaces so the activity itself is passed as the callback in
 * every load and action call below; the results arrive in the overridden methods further down.
 */
public class ClientInfoActivity extends BaseActivity implements ClientActionApi.ClientInfoCallback, ClientActionApi.ActionCallback, ClientActionApi.SimpleCallback, BlockOptionApi.OptionResultCallback, ResultDetail.DetailCallback {

    @BindView(R.id.write_record)
    public TextView write_record;
    @BindView(R.id.client_call)
    public ImageView client_call;
    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.client_captain)
    public TextView client_captain;
    @BindView(R.id.stvInstitution)
    public ShapeTextView stvInstitution;
    @BindView(R.id.client_start)
    public TextView client_start;
    @BindView(R.id.client_phone)
    public TextView client_phone;
    @BindView(R.id.intention_degree)
    public TextView intention_degree;
    @BindView(R.id.decision_maker)
    public TextView decision_maker;
    @BindView(R.id.container)
    public CoordinatorLayout container;

    @BindView(R.id.client_tag)
    public TextView client_tag;

    @BindView(R.id.tabLayout)
    public XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.info_bottom)
    public LinearLayout info_bottom;
    @BindView(R.id.pas_day)
    public TextView pas_day;
    @BindView(R.id.item_client_member)
    public ShapeTextView item_client_member;
    @BindView(R.id.client_branch)
    public TextView client_branch;

    /**
     * Parallel to tabFragments, index for index; the titles also serve as tab keys, since
     * currentTab holds a title and is compared against literal title strings.
     */
    public List<String> tabTitles = new ArrayList();
    public List<Fragment> tabFragments = new ArrayList();
    public ClientInfoPagerAdapter pagerAdapter;

    public CallPhonePopupWindow callPhonePopup;
    public ClientHandleDialog handleDialog;

    public String clientId;
    public ClientInfoBean clientInfo;

    public FollowRecordFragment followRecordFragment;

    /**
     * Defaults to 1 when the Intent has no CLIENT_RTYPE; values above 1 hide the bottom bar, and 3
     * makes the load and receive calls use seaId instead of listId.
     */
    public int clientRType;
    public String listId;
    public String seaId;
    public String selectedUserId;
    public String selectedUserName;
    /**
     * Title of the selected tab; it stays null until initTabs runs after the first successful
     * load.
     */
    public String currentTab ;
    public ClientInfoFragment clientInfoFragment;
    public CustomerValueFragment customerValueFragment;

    /**
     * Set by performAction to 2 (blacklist receive), 3 (blacklist remove) or 4 (blacklist assign);
     * onOptionsLoaded and confirmBlacklistAction both branch on it, so it must be set before
     * BlockOptionApi.loadOptions is called.
     */
    public int blacklistMode = 2 ;
    public List<SceneCondition> sceneConditions;

    /**
     * Holds the single listId added in init; its JSON string is the id list sent by the blacklist
     * and public-sea calls.
     */
    public JSONArray clientIds = new JSONArray();
    /**
     * Set by selectPartner; true only for the transfer action, so confirmAssign and
     * onRemovePartnerEvent can tell a type-1 transfer from an assign.
     */
    public boolean transferMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.color_background);
        setContentView(R.layout.activity_client_info );
        ButterKnife.bind(this);
        init();
    }

    @Override
    public boolean isStateRestorable()
    {
        return true;
    }

    @Override
    public void init() {
        super.init();
        toolbar_title.setText("客户详情");
        clientId = getIntent().getStringExtra("CLIENT_ID");
        clientRType = getIntent().getIntExtra("CLIENT_RTYPE", 1);
        // For blacklist and public-sea lists the extra ids are read and the bottom bar and call
        // icon start hidden; bindClientInfo can show the call icon again when the server enables
        // the dial button.
        if (clientRType > 1) {
            listId = getIntent().getStringExtra("LIST_ID");
            seaId = getIntent().getStringExtra("SEA_ID");
            info_bottom.setVisibility(View.GONE);
            client_call.setVisibility(View.GONE);
        }

        clientIds.put(listId);

        // Type 3 passes seaId as the list argument and every other type passes listId;
        // changeClientLevel repeats the same choice when it reloads.
        if(clientRType == 3) {
            ClientActionApi.loadClientInfo(this, clientId, clientRType, seaId, this);
        } else {
            ClientActionApi.loadClientInfo(this, clientId, clientRType, listId, this);
        }
        // Clicks pass through ClickThrottle with a 1000 ms window. The handler reads clientInfo,
        // so it depends on the load having finished.
        ClickThrottle.throttleClicks(client_call, 1000L, new Action1<View>() {
            private void onCallResult(BaseEntity entity) {
                IntentUtils.showDialog(ClientInfoActivity.this, entity, clientInfo.getMain_info().getClient_mobile());
            }

            @Override
            public void call(View view) {
                // The popup gets the client's id, name and mobile; its result entity is handed,
                // together with the mobile, to IntentUtils.showDialog through onCallResult.
                callPhonePopup = new CallPhonePopupWindow(ClientInfoActivity.this, clientId, clientInfo.getMain_info().getClient_name(), clientInfo.getMain_info().getClient_mobile(), new CallPhonePopupWindow.OnCallResultListener() {
                    @Override
                    public void onResult(BaseEntity entity) {
                        onCallResult(entity);
                    }
                });
                callPhonePopup.showPopup(findViewById(R.id.info_bottom), 0);
            }
        });
    }

    @Override
    public void onError(Throwable t) {
        handleError(t);
    }

    /**
     * A null result is ignored. Tabs are built only on the first load, while pagerAdapter is still
     * null, so a reload after a level change only rebinds the header. The content container stays
     * hidden until the first bind.
     */
    @Override
    public void onInfo(ClientInfoBean info) {
        if (null != info) {
            this.clientInfo = info;
            if(pagerAdapter == null) {
                initTabs();
            }

            bindClientInfo();
            container.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Adds up to three tabs in a fixed order (info, value, follow records), each gated by a flag
     * in main info. The offscreen limit equals the tab count so every fragment stays alive while
     * the user swipes. currentTab is set to the first title by hand because the page listener
     * reports only later page changes, not the page shown at setup.
     */
    public final void initTabs() {
        if (clientInfo.getMain_info().isDetail_tab()) {
            tabTitles.add("客户信息");
            clientInfoFragment = ClientInfoFragment.newInstance(clientRType, clientId, clientInfo.getMain_info().getAuto_group_list(), clientInfo.getBasic_info(),clientInfo.isDial_button(), clientInfo.isCopy_phone_button());
            tabFragments.add(clientInfoFragment);
        }

        if (clientInfo.getMain_info().isValue_tab()) {
            tabTitles.add("客户价值");
            customerValueFragment = CustomerValueFragment.create();
            tabFragments.add(customerValueFragment);
        }

        if (clientInfo.getMain_info().isFollow_tab()) {
            tabTitles.add("跟进记录");
            followRecordFragment = FollowRecordFragment.newInstance(10, null, clientId, false, "");
            tabFragments.add(followRecordFragment);
        }

        pagerAdapter = new ClientInfoPagerAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
        viewpager.setOffscreenPageLimit(tabTitles.size() );
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentTab in step with the visible page so the bottom bar and the
                // write-record button act on the right tab.
                currentTab = tabTitles.get(position);
                updateBottomBar();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        currentTab = tabTitles.get(0);
    }

    public final void bindClientInfo() {
        client_captain.setText(clientInfo.getMain_info().getClient_name());

        // A has_leaf value of 1 gives one institution label; any other value gives the other.
        if (clientInfo.getMain_info().getHas_leaf() == 1) {
            stvInstitution.setText("装企");
        } else {
            stvInstitution.setText("散户");
        }

        // customerValueFragment exists only when the value tab was built, so values are pushed
        // only in that case.
        if(customerValueFragment != null) {
            customerValueFragment.showValues(clientInfo.getValueInfo());
        }
        if(clientInfo.isDial_button()){
            client_call.setVisibility(View.VISIBLE);
        }

        // The star badge appears only for a non-empty level other than "0"; for example "3" is
        // shown as "3星".
        if (!StringUtils.isEmpty(clientInfo.getMain_info().getStar_level()) && !clientInfo.getMain_info().getStar_level().equals("0")) {
            client_start.setVisibility(View.VISIBLE);
            client_start.setText(clientInfo.getMain_info().getStar_level() + "星");
        }
        client_phone.setText("手机号：" + clientInfo.getMain_info().getClient_mobile());
        // Intention levels 1 to 4 map to high, medium, low and uncertain; any other value hides
        // the badge.
        switch (clientInfo.getBasic_info().getIntention_level()) {
            case 1:
                intention_degree.setVisibility(View.VISIBLE);
                intention_degree.setText("意向度高");
                break;
            case 2:
                intention_degree.setVisibility(View.VISIBLE);
                intention_degree.setText("意向度中");
                break;
            case 3:
                intention_degree.setVisibility(View.VISIBLE);
                intention_degree.setText("意向度低");
                break;
            case 4:
                intention_degree.setVisibility(View.VISIBLE);
                intention_degree.setText("意向度不确定");
                break;
            default:
                intention_degree.setVisibility(View.GONE);
                break;
        }
        if (clientInfo.getBasic_info().getIs_supervisor() == 1) {
            decision_maker.setVisibility(View.VISIBLE);
        }

        // Only member_type "2" gets the customer label and the blue stroke; every other value,
        // including null, gets the member label in the other color.
        if("2".equals(clientInfo.getMain_info().getMember_type())){
            item_client_member.setTextColor(ContextCompat.getColor(this, R.color.color_3388FF));
            item_client_member.getShapeConfig().setStroke2(DisplayUtils.dpToPx(1.0F), ContextCompat.getColor(this, R.color.color_3388FF),
                    0, 0);
            item_client_member.setText(getString(R.string.field_customer));
        }else{
            item_client_member.setText(getString(R.string.field_member));
            item_client_member.setTextColor(ContextCompat.getColor(this, R.color.text_v_sensor_6A00FF));
            item_client_member.getShapeConfig().setStroke2(DisplayUtils.dpToPx(1.0F), ContextCompat.getColor(this, R.color.text_v_sensor_6A00FF),
                    0, 0);

        }

        // The tag row shows only when the label object is non-null and its toString is non-empty.
        if(clientInfo.getMain_info().getClient_label() != null&& !StringUtils.isEmpty(clientInfo.getMain_info().getClient_label().toString())) {
            client_tag.setVisibility(View.VISIBLE);
            client_tag.setText("标签：" + clientInfo.getMain_info().getClient_label().toString());
        }


        // For type 1 the days-since-follow-up text is blue while past_day is at most unfollow_days
        // (for example 3 ≤ 7) and grey once it exceeds it (8 > 7); a past_day of 0 shows the
        // followed-today text instead of a count. Type 2 shows who blacklisted the client and
        // when, falling back to a fixed text when the name is empty, and type 3 shows the
        // public-sea source and inflow time.
        if(clientRType == 1) {
            client_branch.setText("销售：" + clientInfo.getMain_info().getSeller_name());
            if(clientInfo.getMain_info().getPast_day() <= clientInfo.getMain_info().getUnfollow_days()){
                pas_day.setTextColor(Color.parseColor("#1467FF"));
            }else{
                pas_day.setTextColor(Color.parseColor("#666666"));
            }

            if (clientInfo.getMain_info().getPast_day() == 0) {
                pas_day.setText("今日已跟进");
            } else {
                pas_day.setText("距离上次跟进已过去" + clientInfo.getMain_info().getPast_day() + "天");
            }
        }else if(clientRType == 2) {
            if(StringUtils.isEmpty(clientInfo.getMain_info().getPull_black_name())){
                client_branch.setText("拉黑人：来源于后台");
            }else {
                client_branch.setText("拉黑人：" + clientInfo.getMain_info().getPull_black_name());
            }
            pas_day.setText("拉黑时间：" + clientInfo.getMain_info().getPull_black_time());
        }else if(clientRType == 3) {

            if(StringUtils.isEmpty(clientInfo.getMain_info().getFrom_name())) {
                client_branch.setText("来源：后台");
            } else {
                client_branch.setText((clientRType == 3 ? "公海" : "") + "来源：" + clientInfo.getMain_info().getFrom_name());
            }
            pas_day.setText("流入时间：" + clientInfo.getMain_info().getDown_time());
        }

        // A non-empty button list enables the toolbar handle icon and the action dialog. An empty
        // list hides the bottom bar, because updateBottomBar would find no matching button anyway.
        if(!EmptyUtils.isListEmpty(clientInfo.getButtons())) {
            sceneConditions = new ArrayList<>();
            sceneConditions = clientInfo.getButtons();
            toolbar_right.setBackgroundResource(R.drawable.icon_handle);
        }else{
            info_bottom.setVisibility(View.GONE);
        }
        // Runs last so the bar reflects the sceneConditions just stored.
        updateBottomBar();
    }

    @OnClick(value = {R.id.toolbar_back, R.id.toolbar_right, R.id.write_record_layout})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_back) {
            finish();
        } else if (id == R.id.toolbar_right) {
            // The toolbar button opens the action dialog only when the server sent actions.
            if(!EmptyUtils.isListEmpty(sceneConditions)) {
                showHandleDialog();
            }
        } else if (id == R.id.write_record_layout) {
            Intent intent = new Intent();


            // The bottom button acts on the visible tab: the follow tab opens the same follow-up
            // form as the crm_customer_add_follow action, and the info tab opens the edit screen.
            if (currentTab.equals("跟进记录")) {
                FormActivity.start(this, "crm_follow_up", new ClientSellerEntity(),"","",clientId);
                LogUtil.logClick("客户详情", "填写跟进   携带参数 client_id:" + clientId + "     CLIENT_NAME" + clientInfo.getBasic_info().getClient_name());
            } else if (currentTab.equals("客户信息")) {
                intent.setClass(this, AddOrEditClientActivity.class);
                // Copies the id from main info into basic info before passing it, so the edit
                // screen receives the client id inside the object it edits.
                clientInfo.getBasic_info().setClient_id(clientInfo.getMain_info().getClient_id());
                intent.putExtra("CLIENT_INFO", clientInfo.getBasic_info());
                LogUtil.logClick("客户详情", "填写拜访   携带参数 CLIENT_INFO:" + clientInfo.getBasic_info());
                startActivity(intent);
            }
        }
    }

    /**
     * Dispatches on a server action id from sceneConditions; ids not listed here do nothing.
     * Blacklist actions set blacklistMode before requesting options, because onOptionsLoaded
     * branches on it. Transfer and the assign actions go through selectPartner, and the reply
     * comes back through onRemovePartnerEvent.
     */
    public final void performAction(String action){
        if(action.equals("crm_customer_add_follow")) {
            FormActivity.start(this, "crm_follow_up", new ClientSellerEntity(),"","",clientId);
            LogUtil.logClick("客户详情", "添加跟进记录 参数 client_id:" + clientId + "     CLIENT_NAME" + clientInfo.getBasic_info().getClient_name());
        } else if(action.equals("crm_edit_customer")) {
            Intent intent = new Intent();
            intent.setClass(this, AddOrEditClientActivity.class);
            clientInfo.getBasic_info().setClient_id(clientInfo.getMain_info().getClient_id());
            intent.putExtra("CLIENT_INFO", clientInfo.getBasic_info());
            FilterUtils.startActivitySafely(this, intent);
            LogUtil.logClick("客户详情", "编辑客户信息 参数 client_id:" + clientId + "     CLIENT_INFO"+ clientInfo.getBasic_info().toString());
        } else if(action.equals("crm_transfer_customer")){
            LogUtil.logClick("客户详情", "点击转移");
            selectPartner(true);
        } else if(action.equals("crm_customer_give_up")){
            LogUtil.logClick("客户详情", "点击放弃");
            NewBlockClientActivity.launch(this,"apply_give_up", clientId,"","crm_customer_give_up");
        }else if(action.equals("crm_customer_block")){
            NewBlockClientActivity.launch(this,"apply_block", clientId,"","crm_customer_block");
            LogUtil.logClick("客户详情", "点击拉黑 client_id" + clientId);
        }else if(action.equals("crm_customer_assign")){
            LogUtil.logClick("客户详情", "点击指派");
            selectPartner(false);
        }else if(action.equals("crm_public_sea_receive")){
            confirmReceive("确定领取" + clientInfo.getMain_info().getClient_name() + "？");
            LogUtil.logClick("客户详情", "点击领取");
        }else if(action.equals("crm_public_sea_assign")){
            LogUtil.logClick("客户详情", "点击指派");
            selectPartner(false);
        }else if(action.equals("crm_blacklist_remove")){
            blacklistMode = 3;
            LogUtil.logClick("客户详情", "3移除按钮");
            BlockOptionApi.loadOptions(this, blacklistMode, this);
        }else if(action.equals("crm_blacklist_receive")){
            blacklistMode = 2;
            LogUtil.logClick("客户详情", "2领取按钮");
            BlockOptionApi.loadOptions(this,  blacklistMode,this);
        }else if(action.equals("crm_client_transform_member")){
            showLevelPicker("请选择会员类型");
            LogUtil.logClick("客户详情", "转会员");
        }else if(action.equals("crm_blacklist_assign")){
            blacklistMode = 4;
            LogUtil.logClick("客户详情", "4指派按钮");
            selectPartner(false);
        }
    }


    /**
     * Records transferMode for the later partner event and confirmation, then opens
     * PartnerActivity with a one-element JSON array holding clientId and its length.
     */
    public void selectPartner(boolean transfer) {
        transferMode = transfer;
        JSONArray jArray = new JSONArray();
        jArray.put(clientId);
        PartnerActivity.start(this, jArray.toString(), jArray.length(), 2, transferMode);
    }

    /**
     * Linear search of sceneConditions by id; a null list, before any buttons arrive, gives false.
     */
    public boolean hasButton(String btnId) {
        if(sceneConditions != null) {
            for(int i =0;i<sceneConditions.size();i++){
                if(sceneConditions.get(i).id.equals(btnId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only type 1 can show the bar. It appears when the visible tab has its matching server action
     * (follow tab with crm_customer_add_follow, info tab with crm_edit_customer) and is hidden
     * otherwise.
     */
    public void updateBottomBar() {
        if(clientRType > 1){
            return;
        }
        if (currentTab.equals("跟进记录")&&hasButton("crm_customer_add_follow")) {
            info_bottom.setVisibility(View.VISIBLE);
            write_record.setText("写跟进记录");
            write_record.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.writeclient_record_icon), null, null, null);
        } else if (currentTab.equals("客户信息")&&hasButton("crm_edit_customer")) {
            info_bottom.setVisibility(View.VISIBLE);
            write_record.setText("编辑客户信息");
            write_record.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.writeclient_record_icon), null, null, null);
        } else {
            info_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * The selected condition's id goes straight to performAction; the dialog is toggled open or
     * closed at the toolbar button.
     */
    public void showHandleDialog() {
        handleDialog = new ClientHandleDialog(this, sceneConditions, new ClientHandleDialog.OnHandleListener() {
            @Override
            public void onConditionSelected(SceneCondition condition) {
                performAction(condition.id);
            }

            @Override
            public void onBeforeShow() {

            }
        });
        handleDialog.toggle(findViewById(R.id.toolbar_right));
    }

    public final void showLevelPicker(String title) {
        // The choices are the client_level list from the loaded info, and the picked index goes to
        // changeClientLevel, which reads the same list, so the index lines up with it.
        SingleChoiceShowSureDialog dialog = new SingleChoiceShowSureDialog(true, this, clientInfo.getClient_level(),new SingleChoiceShowSureDialog.OnSureSelectedListener(){
            @Override
            public void onSureSelected(int index) {
                changeClientLevel(index);
            }
        });
        dialog.setTitleText(title);
        dialog.showAt(intention_degree);
    }

    /**
     * Sends the chosen level's id. It uses its own callback, so success reloads the client info
     * and does not reach the activity's onUpdated toast; the reload passes through onInfo, which
     * only rebinds the header.
     */
    private void changeClientLevel(int selectPosition) {
        ClientLevelBean item = clientInfo.getClient_level().get(selectPosition);
        ClientActionApi.updateClients(this, clientId,String.valueOf(item.getId()), new ClientActionApi.ActionCallback() {
            @Override
            public void onUpdated(BaseEntity<Object> data) {
                if(clientRType == 3) {
                    ClientActionApi.loadClientInfo(ClientInfoActivity.this, clientId, clientRType, seaId, ClientInfoActivity.this);
                } else {
                    ClientActionApi.loadClientInfo(ClientInfoActivity.this, clientId, clientRType, listId, ClientInfoActivity.this);
                }
            }
            @Override
            public void onError(Throwable t) {
                ClientInfoActivity.this.onError(t);
            }
        });
    }

    /**
     * Success callback for updates sent with the activity as ActionCallback; it only shows a toast
     * and leaves the screen open, unlike the finishing callbacks below.
     */
    @Override
    public void onUpdated(BaseEntity<Object> data) {
        ToastUtilsKt.showToast("设置会员成功");
    }

    @Override
    public void onError2(Throwable t) {
        handleError(t);
    }


    /**
     * The backend call depends on blacklistMode: mode 2 calls updateBlock, mode 3 calls
     * addBlockItem, and mode 4 calls saveOption with selectedUserId. All three send the clientIds
     * string. Any other mode makes the confirm button do nothing.
     */
    public void confirmBlacklistAction(String msg) {
        HintDialog actionDialog = new HintDialog(this, "", msg, "确定", "我再想想");
        actionDialog.setListener(new HintDialog.HintDialogListener() {
            @Override
            public void onConfirm() {
                if(blacklistMode == 2) {
                    BlockOptionApi.updateBlock(ClientInfoActivity.this, "", clientIds.toString(), null, ClientInfoActivity.this);
                } else if(blacklistMode == 3) {
                    BlockOptionApi.addBlockItem(ClientInfoActivity.this, "", clientIds.toString(), null, ClientInfoActivity.this);
                } else if(blacklistMode == 4) {
                    BlockOptionApi.saveOption(ClientInfoActivity.this, "", selectedUserId, clientIds.toString(), null, ClientInfoActivity.this);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        actionDialog.show();
    }

    public void confirmReceive(String msg) {
        HintDialog actionDialog = new HintDialog(this, "", msg, "确定", "我再想想");
        actionDialog.setListener(new HintDialog.HintDialogListener() {
            @Override
            public void onConfirm() {
                // Receiving from the public sea sends clientIds together with seaId.
                ResultDetail.getResultDetailByIds(ClientInfoActivity.this, clientIds.toString(), seaId,false, ClientInfoActivity.this);
            }

            @Override
            public void onCancel() {


            }
        });
        actionDialog.show();
    }

    /**
     * Runs on the main thread. Events whose data is null or whose type is not 2 are ignored, and
     * so is a partner without an id. A blacklist list in mode 4 first reloads block options, so
     * the confirmation goes through onOptionsLoaded. Public-sea and plain assigns confirm with
     * assign wording, and only type 1 in transferMode uses transfer wording.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemovePartnerEvent(RemovePartnerEvent event) {
        if (event.getDataBean() == null || event.getType() != 2) {
            return;
        }
        selectedUserId = event.getDataBean().getId();
        if(selectedUserId == null) return;
        selectedUserName = event.getDataBean().getUser_name() ;
        if(clientRType == 2 && blacklistMode == 4) {
            BlockOptionApi.loadOptions(this, blacklistMode, this);
        }else if(clientRType == 3) {
            confirmAssign("确定指派给" + selectedUserName + "?");
        } else if(clientRType == 1 && transferMode){
            confirmAssign("确定转移给" + selectedUserName + "?");
        } else {
            confirmAssign("确定指派给" + selectedUserName + "?");
        }
    }

    //通知刷新页面
    public final void finishWithRefresh(String msg, boolean isRemove) {
        // Shows the message, posts a RefreshEvent carrying isRemove so listeners can update, then
        // closes this screen; the toast comes first because finish ends the activity.
        ToastUtilsKt.showToast(msg);
        RefreshEvent refreshEvent = new RefreshEvent(true);
        refreshEvent.setRemove(isRemove);
        EventBus.getDefault().post(refreshEvent);
        finish();
    }

    @Override
    public void onAddSuccess(BaseEntity<ResultMessageBean> data) {
        // The three block-option results show the server's message and post with isRemove false,
        // while the transfer, assign and receive results below pass true.
        finishWithRefresh(data.data.getMessage(), false);
    }

    @Override
    public void onSaveSuccess(BaseEntity<ResultMessageBean> data) {
        finishWithRefresh(data.data.getMessage(), false);
    }

    @Override
    public void onUpdateSuccess(BaseEntity<ResultMessageBean> data) {
        finishWithRefresh(data.data.getMessage(), false);
    }

    @Override
    public void onFinished() {
        finishWithRefresh("转移成功", true);
    }

    public void confirmAssign(String msg) {
        HintDialog actionDialog = new HintDialog(this, "", msg, "确定", "我再想想");
        actionDialog.setListener(new HintDialog.HintDialogListener() {
            @Override
            public void onConfirm() {
                // Type 3 assigns from the public sea with seaId. Type 1 in transferMode calls the
                // finish action, and any other case calls the plain seller action. Both seller
                // calls build a fresh one-element array from clientId rather than using clientIds.
                if (clientRType == 3) {
                    ResultDetail.getResultDetail(ClientInfoActivity.this, clientIds.toString(), selectedUserId, seaId, ClientInfoActivity.this);
                } else if(clientRType == 1 && transferMode){
                    JSONArray jArray = new JSONArray();
                    jArray.put(clientId);
                    ClientActionApi.finishSellerClientAction(ClientInfoActivity.this, selectedUserId, jArray.toString(), ClientInfoActivity.this);
                } else {
                    JSONArray jArray = new JSONArray();
                    jArray.put(clientId);
                    ClientActionApi.doSellerClientAction(ClientInfoActivity.this, selectedUserId, jArray.toString(), ClientInfoActivity.this);
                }
            }

            @Override
            public void onCancel() {


            }
        });
        actionDialog.show();
    }

    @Override
    public void onDone() {
        finishWithRefresh("指派成功",true);
    }

    @Override
    public void onResultLoaded(BaseEntity<ResultDetailBean> data) {
        finishWithRefresh(data.data.getDetail(),true);
    }

    @Override
    public void onInfoError(Throwable t) {
        // A failed load leaves nothing to show, so the screen closes after the error is reported.
        handleError(t);
        finish();
    }
    @Override
    public void onDetailLoaded(BaseEntity<ResultDetailBean> data) {
        finishWithRefresh(data.data.getDetail(),true);
    }

    @Override
    public void onOptionsLoaded(BaseEntity<ResultOptionBean> data) {
        // A signal of 1 goes to a direct confirmation. Any other signal opens
        // NewBlockClientActivity with the apply type and action id for the current mode, and
        // assign mode also passes the chosen user. The client name used in the messages comes from
        // the already-loaded clientInfo.
        if(data.data.getSignal() == 1) {
            if(blacklistMode == 2) {
                confirmBlacklistAction("确定领取" + clientInfo.getMain_info().getClient_name() + "？");
            } else if(blacklistMode == 3) {
                confirmBlacklistAction("确定转移" + clientInfo.getMain_info().getClient_name() + "到公海？");
            } else if(blacklistMode == 4) {
                confirmBlacklistAction("确定指派黑名单给" + selectedUserName + "？");
            }
        } else {
            if(blacklistMode == 2) {
                NewBlockClientActivity.launch(this,"apply_get", clientIds.toString(),"","crm_blacklist_receive");
            } else if(blacklistMode == 3) {
                NewBlockClientActivity.launch(this,"apply_remove", clientIds.toString(),"", "crm_blacklist_remove");
            } else if(blacklistMode == 4) {
                NewBlockClientActivity.launch(this,"apply_assign", clientIds.toString(),selectedUserId, "crm_blacklist_assign");
            }
        }

    }

    @Override
    public void onDestroy() {
        // The action dialog is dismissed before the activity is destroyed; a dialog still showing
        // after that would leak the activity's window.
        if (handleDialog != null)
            handleDialog.dismiss();
        super.onDestroy();
    }

}
