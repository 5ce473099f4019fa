/*
 * Shows paged telephone records with inline audio playback and keeps the screen on while the
 * fragment is open. requestData3 sends the page with the filter name, scene, goal filter, search
 * condition, filter array, scene condition and time filter to
 * TelephoneRequest.queryTelephoneRecords; results return in onSuccess or onError. initData reads
 * the list type and scene from newInstance's arguments and creates one AudioPlayer shared with the
 * adapter. The pause, hide and destroy callbacks pause or release that same player. Filter setters
 * update the shared query fields and reload; time and scene changes also increase changeCount,
 * which gates the total banner.
 */
package com.mibetra.crm.fragment.office.telephone;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.office.telephone.TelephoneListActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.telephone.TelephoneAdapter;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.office.filter.FilterTimeBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.telephone.TelephoneBean;
import com.mibetra.crm.fragment.base.BaseListFragment;

import office.telephone.TelephoneRequest;
import ui.callback.filter.FilterCallback;
import app.bootstrap.AudioPlayer;
import app.bootstrap.StringUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TelephoneListFragment extends BaseListFragment implements TelephoneRequest.TelephoneListListener, FilterCallback {

    @BindView(R.id.my_client_bottom)
    public RelativeLayout my_client_bottom;
    @BindView(R.id.topView)
    public TextView topView;
    /**
     * Created in initData and shared with TelephoneAdapter. onPause, onHiddenChanged and
     * requestData3 dereference it, so they rely on initData having run first.
     */
    public AudioPlayer player;
    // number of filter changes made by the user
    public int changeCount;
    /**
     * Defaults to 13 when the key is absent. List 13 reports analysis to TelephoneListActivity and
     * shows the count banner, and list 14 is the search list.
     */
    public int listType;
    public String sceneId;
    public String goalFilter;
    public String searchCondition;
    public FilterTimeBean filterTime;
    public JSONArray filterArray;
    public String filterName;
    public String sceneSearchCondition = null;
    /**
     * Counts onSuccess calls; zero marks the first response, which is when a search list's empty
     * view is swapped to the no-results text.
     */
    public int responseCount = 0;

    public static TelephoneListFragment newInstance(int listType, String sceneId, String sceneSearchCondition) {
        Bundle bundle = new Bundle();
        bundle.putInt("visit_list_type", listType);
        bundle.putString("SCENE_ID", sceneId);
        bundle.putString("SCENE_SEARCH_CONDITION", sceneSearchCondition);
        TelephoneListFragment fragment = new TelephoneListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131427439;
    }

    /**
     * Turns off load-more and picks the empty view. A search list shows content at once so its
     * prompt is visible, while other lists show loading until the first response.
     */
    public final void updateEmptyState() {
        setCanLoadMore(false);
        // list type 14 is the search list
        if (listType == 14) {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558439),
                    "请输入搜索关键字", "请输入搜索关键字");
            multiStateView.showContent();
        } else {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558437),
                    "没有符合您筛选条件的通话记录",
                    "赶快联系下您的客户吧～");
            multiStateView.showLoading();
        }
    }

    @Override
    public void onError(Throwable error) {
        // Returns early once the views are unbound.
        if (multiStateView == null) return;
        topView.setVisibility(View.GONE);
        multiStateView.showContent();
        setActivityRefreshing(false);
        handleRequestError(error);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            listType = getArguments().getInt("visit_list_type", 13);
            sceneId = getArguments().getString("SCENE_ID");
            sceneSearchCondition = getArguments().getString("SCENE_SEARCH_CONDITION");
        }
        updateEmptyState();
        Window window = activity.getWindow(); //设置flag 使屏幕一直亮着
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The adapter must hold the player before any row plays; this cast relies on createAdapter
        // returning a TelephoneAdapter.
        player = new AudioPlayer(activity);
        ((TelephoneAdapter) adapter).setPlayer(player);
    }

    @Override
    public AbsAdapter createAdapter() {
        return new TelephoneAdapter(activity);
    }

    @Override
    public void requestData() {
        requestData3();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            //释放
            player.release();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            player.pause();
        }
    }

    /**
     * When audio is playing, the adapter's play state is reset before pausing, so no row is left
     * marked as playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        //如果在播放音频，停止播放
        if (player.player != null && player.player.isPlaying()) {
            ((TelephoneAdapter) adapter).resetPreviousPlay();
            //暂停
            player.pause();
        }
    }

    @Override
    public void onSuccess(BaseListEntity<List<TelephoneBean>> listBaseEntity) {
        if (responseCount == 0 && listType == 14) {
            setEmptyView(ContextCompat.getDrawable(activity, 2131558437),
                    "什么也没搜到", "换个关键字试试吧～");
        }
        multiStateView.showContent();
        setActivityRefreshing(false);

        ((TelephoneAdapter) adapter).setShowPlayButton(listBaseEntity.play);

        showListData(listBaseEntity.data, listBaseEntity.total_page, listBaseEntity.total_num);

        // The count banner appears only on list 13 with results after at least one time or scene
        // filter change; for example, changeCount 1 and total_num 8 shows 8, while the initial
        // unfiltered load keeps it hidden.
        if (listType == 13 && listBaseEntity.total_num > 0 && changeCount > 0) {
            topView.setVisibility(View.VISIBLE);
            topView.setText(getString(2131755258, listBaseEntity.total_num));
        } else {
            topView.setVisibility(View.GONE);
        }

        // On page 1 of list 13 the host is cast to TelephoneListActivity to receive the analysis
        // fields, so this list type requires that host.
        if (page == 1 && listType == 13) {
            TelephoneListActivity activity1 = (TelephoneListActivity) activity;
            activity1.onAnalysisLoaded(listBaseEntity.keyword_analysis_show, listBaseEntity.total_analysis, listBaseEntity.top_level_num);
        }
        responseCount++;
    }

    public void requestData3() {
        // A fresh first page pauses playback and clears the adapter's playing position, because
        // the rows are about to be replaced.
        if (page == 1) {
            player.pause(); //先暂停
            ((TelephoneAdapter) adapter).setPlayingPosition(-1);
        }
        // An empty JSON object string, which onFilterApplied builds when no time range is chosen,
        // is sent as null instead.
        if (!StringUtils.isEmpty(searchCondition)) {
            if (searchCondition.equals("{}")) {
                searchCondition = null;
            }
        }
        setActivityRefreshing(true);
        TelephoneRequest.queryTelephoneRecords(activity, page, filterName, sceneId, goalFilter, searchCondition, filterArray, sceneSearchCondition, filterTime, this);
    }


    public final void refreshList() {
        multiStateView.showLoading();
        onRefresh();
    }


    @Override
    public void onFilterApplied(@NonNull String filterName, @NonNull JSONArray filterArray, @NonNull List<? extends FilterVisitItem2Bean> time, @NonNull String searchCondition, FilterTimeBean filterTime) {
        this.filterName = filterName;
        // Only the first time item's begin and end are copied into the JSON object; with an empty
        // list the string becomes {} and requestData3 turns it into null.
        JSONObject jsonObject = new JSONObject();
        try {
            if (time.size() > 0) {
                jsonObject.put("created_at_beg", time.get(0).data.created_at_beg);
                jsonObject.put("created_at_end", time.get(0).data.created_at_end);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTimeFilter(filterArray, jsonObject.toString(), filterTime);

    }

    /**
     * Clears the search condition and filter array but keeps the filter name, scene, goal and time
     * filters, and reloads through onRefresh without showing the loading state.
     */
    public void resetFilter() {
        searchCondition = null;
        filterArray = null;
        onRefresh();
    }

    /**
     * Counts as a filter change so the banner may appear afterwards, and replaces the filter
     * array, search condition and time filter together before reloading.
     */
    public void setTimeFilter(JSONArray array, String searchConditions, FilterTimeBean time) {
        changeCount++;
        this.filterArray = array;
        this.searchCondition = searchConditions;
        this.filterTime = time;
        refreshList();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    public void showError(Throwable error) {
        setEmptyView(null, error.getMessage(), error.getMessage());
        multiStateView.showContent();
    }

    /**
     * Also counts as a filter change for the banner, unlike setGoalFilter.
     */
    public void setSceneFilter(String sceneId, String sceneSearchCondition) {
        changeCount++;
        this.sceneId = sceneId;
        this.sceneSearchCondition = sceneSearchCondition;
        refreshList();
    }

    public void setGoalFilter(String goalFilter) {
        this.goalFilter = goalFilter;
        refreshList();
    }

}
