/*
 * Shows a paged list of goal records. initData reads the list type and scene id from the fragment
 * arguments and picks empty-state text. fetchData asks AppHelper for a page using the current
 * filters, and the result comes back through the TargetListView callbacks, which hand it to the
 * base class's setData or onLoadFailed. A tapped row opens the allot or the detail screen
 * according to a flag on its record, and a RefreshEvent from EventBus reloads the list.
 */
package com.mibetra.crm.fragment.office.target;

import app.common.util.AppHelper;

import android.content.Intent;
import android.view.View;

import com.mibetra.crm.activity.office.target.MyTargetListActivity;
import com.mibetra.crm.activity.office.target.TargetAllotActivity;
import com.mibetra.crm.activity.office.target.TargetDetailActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.target.TargetRecordAdapter;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.visit.TargetRecordBean;
import com.mibetra.crm.event.LoadingEvent;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.fragment.base.BaseXListFragment;

import app.core.mvp.office.target.contract.TargetListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class TargetxListFragment extends BaseXListFragment implements TargetListView {

    /**
     * visitListType decides the empty-state text. The remaining four fields are passed as they
     * stand to every list request in loadData.
     */
    public int visitListType;
    public String sceneId;
    public JSONArray extraParams;
    public String keyword;
    public String searchText;

    @Override
    public int getLayoutId() {
        return 2131427423;
    }

    @Override
    public void initData() {
        // Without arguments, visitListType stays 0 and sceneId stays null. The list then shows the
        // no-results text and requests with a null scene.
        if (getArguments() != null) {
            visitListType = getArguments().getInt("visit_list_type");
            sceneId = getArguments().getString("SCENE_ID");
        }
        String tips;
        String tips2;
        // Type 11 gets a "no goals yet" message; every other type gets the "nothing found, try
        // another keyword" message.
        if (visitListType == 11) {
            tips = "您还没有制定目标";
            tips2 = "明确目标是成功的开始～";
        } else {
            tips = "什么也没搜到";
            tips2 = "换个关键字试试吧～";
        }
        setEmptyTips(null, tips, tips2);
    }

    @Override
    public AbsAdapter createAdapter() {
        return new TargetRecordAdapter(activity);
    }

    @Override
    public void fetchData() {
        loadData();
    }

    public void loadData() {
        AppHelper.requestTargetList(activity, keyword, sceneId, searchText, page, extraParams, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Intent intent = new Intent();
        // The data index is one less than the clicked position. For example, a tap at position 3
        // reads the record at index 2. A record whose assign_detail is true opens the allot
        // screen; otherwise it opens the detail screen.
        if (((TargetRecordBean) adapter.getDataList().get(position - 1)).assign_detail) {
            intent.setClass(activity, TargetAllotActivity.class);
        } else {
            intent.setClass(activity, TargetDetailActivity.class);
        }
        intent.putExtra("GOAL_ID", ((TargetRecordBean) adapter.getDataList().get(position - 1)).goal_id);
        AppHelper.startActivity(activity, intent);
    }

    @Override
    public void onTargetListSuccess(BaseListEntity<List<TargetRecordBean>> baseListEntity) {
        // A null response changes nothing, so the list keeps what it showed before.
        if (baseListEntity != null) {
            // Only the first page pushes the total to a hosting MyTargetListActivity, so loading
            // later pages does not resend the same count.
            if (page == 1 && activity instanceof MyTargetListActivity) {
                ((MyTargetListActivity) activity).updateTotalNum(baseListEntity.total_num);
            }
            setData(baseListEntity.data, baseListEntity.total_page, baseListEntity.total_num);
        }
    }

    @Override
    public void onFailed(Throwable th) {
        onLoadFailed(th);
    }

    /**
     * Delivered on the main thread because onRefresh works on the list views. After restarting the
     * list, it posts LoadingEvent(true) for other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        onRefresh();
        EventBus.getDefault().post(new LoadingEvent(true));
    }
}
