/*
 * Shows the office home screen: two three-column grids of menu entries, one for work items and one
 * for personal items, loaded through OfficeHomeApi. Loading happens in initData, on
 * pull-to-refresh, on retry from the EmptyLayout, and when a ChangePlatform event with its flag
 * set arrives; results land in onSuccess or onError. Both grid adapters receive the same Handler.
 * A tapped entry reaches handleMessage as message 1, which opens a native screen or a web page
 * depending on the entry's menu type. A dismissible tip is shown until its PrefKeys flag is set.
 */
package com.mibetra.crm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.MyClientActivity;
import com.mibetra.crm.activity.office.audit.AuditListActivity;
import com.mibetra.crm.activity.office.follow.FollowListActivity;
import com.mibetra.crm.activity.office.target.MyTargetListActivity;
import com.mibetra.crm.activity.office.telephone.TelephoneListActivity;
import com.mibetra.crm.activity.office.waitdeal.WaitDealActivity;
import com.mibetra.crm.activity.other.WebActivity;
import com.mibetra.crm.adapter.office.OfficeFragmentAdapter;
import com.mibetra.crm.bean.mine.ChangePlatform;
import com.mibetra.crm.bean.office.OfficeHomeBean;
import com.mibetra.crm.fragment.base.LazyFragment;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.recycleview.CustomerRecycleView;
import com.mibetra.crm.widget.recycleview.SpaceItemDecoration;

import app.base.PrefKeys;
import app.office.OfficeHomeApi;
import app.net.LogUtil;
import app.bootstrap.DisplayUtils;
import app.bootstrap.EmptyUtils;
import app.core.common.util.SystemUtils;
import app.util.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfficeFragment extends LazyFragment implements OfficeHomeApi.OfficeHomeCallback, EmptyLayout.OnClickReTryListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView through
     * OfficeFragment_ViewBinding. They are null before that call and after unbind.
     */
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.office_client)
    public CustomerRecycleView office_client;
    @BindView(R.id.office_operate)
    public CustomerRecycleView office_operate;
    @BindView(R.id.view_status)
    public View view_status;
    @BindView(R.id.office_scroll)
    public ScrollView office_scroll;
    @BindView(R.id.empty)
    public EmptyLayout empty;
    @BindView(R.id.imgDelete)
    public ImageView imgDelete;
    @BindView(R.id.tipContainer)
    public ConstraintLayout tipContainer;

    public OfficeFragmentAdapter adapter;
    public OfficeFragmentAdapter operateAdapter;
    /**
     * Backing lists for the two grids. onSuccess clears and refills them in place, keeping the
     * same list objects that were handed to the adapters.
     */
    public List<OfficeHomeBean.OfficeBean> officeList = new ArrayList<>();
    public List<OfficeHomeBean.OfficeBean> personalList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    OfficeHomeBean.OfficeBean bean = (OfficeHomeBean.OfficeBean) msg.obj;
                    // menu_type "1" opens a native screen chosen by menu_id, and menu_type "2"
                    // opens WebActivity with the entry's name as title and its h5_url. Any other
                    // type, or a menu_id not listed, does nothing. Each screen that opens is
                    // logged through LogUtil.logClick.
                    if (bean.getMenu_type().equals("1")) {
                        if (bean.getMenu_id().equals("3")) {
                            // Menu ids 3, 5 and 4 all open MyClientActivity and are told apart
                            // only by client_list_type 1, 3 and 5. For example, menu_id "5" sends
                            // client_list_type 3.
                            Intent intent = new Intent(activity, MyClientActivity.class);
                            intent.putExtra("client_list_type", 1);
                            activity.startActivity(intent);
                            LogUtil.logClick("办公进入私海列表", "无特殊参数");
                        } else if (bean.getMenu_id().equals("9")) {
                            WaitDealActivity.start(activity);
                            LogUtil.logClick("待办列表", "无特殊参数");
                        } else if (bean.getMenu_id().equals("1")) {
                            Intent intent = new Intent(activity, FollowListActivity.class);
                            activity.startActivity(intent);
                            LogUtil.logClick("办公进入跟进列表", "无特殊参数");
                        } else if (bean.getMenu_id().equals("5")) {
                            Intent intent = new Intent(activity, MyClientActivity.class);
                            intent.putExtra("client_list_type", 3);
                            activity.startActivity(intent);
                            LogUtil.logClick("办公进入黑名单列表", "无特殊参数");
                        } else if (bean.getMenu_id().equals("4")) {
                            Intent intent = new Intent(activity, MyClientActivity.class);
                            intent.putExtra("client_list_type", 5);
                            activity.startActivity(intent);
                            LogUtil.logClick("办公进入公海列表", "无特殊参数");
                        } else if (bean.getMenu_id().equals("6")) {
                            Intent intent = new Intent(activity, TelephoneListActivity.class);
                            activity.startActivity(intent);
                            LogUtil.logClick("办公进入通话列表", "无特殊参数");
                        } else if (bean.getMenu_id().equals("7")) {
                            Intent intent = new Intent(activity, AuditListActivity.class);
                            activity.startActivity(intent);
                            LogUtil.logClick("办公进入审批列表", "无特殊参数");
                        } else if (bean.getMenu_id().equals("8")) {
                            Intent intent = new Intent(activity, MyTargetListActivity.class);
                            activity.startActivity(intent);
                            LogUtil.logClick("办公进入目标列表", "无特殊参数");
                        }
                    } else if (bean.getMenu_type().equals("2")) {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("title", bean.getMenu_name());
                        intent.putExtra("url", bean.getH5_url());
                        activity.startActivity(intent);
                        LogUtil.logClick("办公进入网页", "title:" + bean.getMenu_name() + "  url:" + bean.getH5_url());
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtils.makeActivityStatusBarTransparent(activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife.bind must run before any field is used, including
        // in initData below.
        View view = inflater.inflate(R.layout.layout_office_fragment, null);
        ButterKnife.bind(this, view);
        if (Build.VERSION.SDK_INT >= 21) {
            SystemUtils.applyStatusBarPadding(activity, view_status);
        }
        toolbar_title.setText("办公");
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Sets the no-permission text on the empty layout and routes its retry taps to
        // onClickReTry.
        empty.showMessage("您还没有查看权限～");
        empty.setOnClickReTryListener(this);
        //下拉
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light);
        // Pull-to-refresh reloads through the same path as the first load.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData2();
            }
        });
        //加载工作
        adapter = new OfficeFragmentAdapter(activity, officeList, handler);
        // Both grids use 3 columns with 24dp spacing and share the handler, so taps from either
        // grid reach handleMessage.
        office_client.setLayoutManager(new GridLayoutManager(activity, 3));
        office_client.addItemDecoration(new SpaceItemDecoration(3, DisplayUtils.dpToPx(activity, 24), false));
        office_client.setAdapter(adapter);
        //加载个人
        operateAdapter = new OfficeFragmentAdapter(activity, personalList, handler);
        office_operate.setLayoutManager(new GridLayoutManager(activity, 3));
        office_operate.addItemDecoration(new SpaceItemDecoration(3, DisplayUtils.dpToPx(activity, 24), false));
        office_operate.setAdapter(operateAdapter);
        // The first load happens only after both adapters exist, since onSuccess notifies them.
        loadData2();

        // The tip is shown while the flag is false. dismissTip sets the flag to true so the tip
        // stays hidden, and logout in MineFragment resets it to false.
        if (!PrefKeys.INSTANCE.getThreeMonthDataTipKey().getValue()) {
            tipContainer.setVisibility(View.VISIBLE);
        }
        imgDelete.setOnClickListener(this::dismissTip);
    }

    private void dismissTip(View view) {
        tipContainer.setVisibility(View.GONE);
        PrefKeys.INSTANCE.getThreeMonthDataTipKey().setValue(true);
    }

    @Override
    public void onSuccess(OfficeHomeBean home) {
        // Stops the pull-to-refresh spinner whether or not the load was started by a pull.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The empty state is set first, so a null home or two empty lists leave it showing;
        // content appears only when at least one list has entries. Each grid is then hidden if its
        // own list is empty. For example, an empty office list with two personal items shows only
        // the personal grid.
        empty.showEmpty();
        if (home != null && (!EmptyUtils.isListEmpty(home.getOffice()) || !EmptyUtils.isListEmpty(home.getPersonal()))) {
            empty.hideContent();
            office_scroll.setVisibility(View.VISIBLE);
            officeList.clear();
            if (home.getOffice() != null) {
                officeList.addAll(home.getOffice());
            }
            adapter.notifyDataSetChanged();
            if (EmptyUtils.isListEmpty(officeList)) {
                office_client.setVisibility(View.GONE);
            } else {
                office_client.setVisibility(View.VISIBLE);
            }
            personalList.clear();
            if (home.getPersonal() != null) {
                personalList.addAll(home.getPersonal());
            }
            operateAdapter.notifyDataSetChanged();
            if (EmptyUtils.isListEmpty(personalList)) {
                office_operate.setVisibility(View.GONE);
            } else {
                office_operate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // The error is shown by EmptyLayout, which is given the failure directly.
        empty.showError(activity, e);
    }

    /**
     * Normal load path; onClickReTry differs only in passing true as the flag.
     */
    public void loadData2() {
        OfficeHomeApi.loadOfficeHome(activity, false, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePlatform(ChangePlatform bean) {
        if (bean.isChangePlatform) {
            loadData2();
        }
    }

    @Override
    public void onClickReTry(View view) {
        OfficeHomeApi.loadOfficeHome(activity, true, this);
    }

    @Override
    public void onDestroy() {
        // Drops pending tap messages so none start activities after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
