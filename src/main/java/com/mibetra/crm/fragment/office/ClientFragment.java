/*
 * Lists clients near a location or matching a keyword so one can be picked. Tapping a row posts a
 * ClientSelectEvent and finishes the activity. searchNearby and searchByKeyword set page,
 * coordinates or keyword, then loadClients calls NearbyClientApi with this as the callback, and
 * onSuccess shows the result as a single page. requestData is empty, so only those two searches
 * fetch anything, and initData turns load-more off.
 */
package com.mibetra.crm.fragment.office;

import android.view.View;

import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.client.ClientAdapter;
import com.mibetra.crm.bean.office.client.ClientBean;
import com.mibetra.crm.event.office.client.ClientSelectEvent;
import com.mibetra.crm.fragment.base.BaseListFragment;

import app.office.client.api.NearbyClientApi;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ClientFragment extends BaseListFragment implements NearbyClientApi.NearbyCallback {
    /**
     * Narrowed from the double passed to searchNearby. For example, 116.397128 is stored as about
     * 116.39713.
     */
    public float longitude;
    public float latitude;

    public String keyword;

    public static ClientFragment newInstance() {
        return new ClientFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131427439;
    }

    @Override
    public void initData() {
        setEmptyView(null, "您还没有客户", "还有很多客户等着您挖掘，加油～");
        multiStateView.showContent();
        setCanLoadMore(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item at the tapped position is cast to ClientBean, so the adapter must hold only
        // ClientBean items.
        EventBus.getDefault().post(new ClientSelectEvent((ClientBean) adapter.getItems().get(position)));
        activity.finish();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onError(Throwable e) {
        handleError2(e);
    }

    @Override
    public AbsAdapter createAdapter() {
        return new ClientAdapter(activity);
    }

    @Override
    public void onSuccess(List<ClientBean> list) {
        if(list != null){
            // A null list keeps the rows already shown, and the list is passed to showListData
            // with 1 and 0.
            showListData(list, 1, 0);
        }
        mRecy.setLoadingMore(true);
    }

    public void loadClients(boolean hasProgress) {
        // The keyword and coordinates are sent together, so a keyword search uses the last
        // coordinates, and a nearby search keeps the last keyword.
        NearbyClientApi.loadNearbyClients(activity, keyword, longitude, latitude, hasProgress, this);
    }

    /**
     * 搜索附近的人
     *
     * @param longitude 经度
     * @param latitude  纬度
     */
    public void searchNearby(double longitude, double latitude) {
        page = 1;
        this.longitude = (float) longitude;
        this.latitude = (float) latitude;
        loadClients(true);
    }


    public void searchByKeyword(String newText, boolean showProgress){
        // Replaces the "no clients" text set in initData with a no-results message for keyword
        // searches.
        setEmptyView(null, "什么也没搜到", "换个关键字试试吧～");
        page = 1;
        keyword = newText;
        ((ClientAdapter)adapter).setKeyword(newText);
        loadClients(showProgress);
    }
}
