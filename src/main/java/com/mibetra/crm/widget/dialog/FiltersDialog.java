/*
 * Presents a full-width filter popup whose rows are drawn by FiltersDialogAdapter and whose
 * choices live in two working lists: plain options (selectedVisitItems1) and date options
 * (selectedVisitItems2). The adapter reports taps back through onVisitItemSelected,
 * onDateItemSelected and onDateClick. confirm() validates custom date ranges, copies the working
 * lists into the temp snapshots, builds the filter JSON and hands it to the callback. Closing
 * without confirming copies the snapshots back through reset(). The start and end date pickers are
 * rebuilt on each DateEvent from EventBus and use currentId to know which filter group they edit.
 */
package com.mibetra.crm.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.office.FiltersDialogAdapter;
import com.mibetra.crm.bean.office.filter.FilterBean;
import com.mibetra.crm.bean.office.filter.FilterTimeBean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem1Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean;
import com.mibetra.crm.bean.office.filter.FilterVisitItemBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.event.DateEvent;
import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;
import com.mibetra.crm.widget.tiempicker.TimePickerDialog;

import app.bootstrap.FilterUtils;
import app.core.common.util.ScreenUtils;
import app.util.ToastUtilsKt;
import app.util.date.DateUtils;
import app.util.date.NetworkTime;
import app.main.base.widget.picker.model.PickerType;
import app.main.base.widget.picker.listener.TimePickerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选dialog
 */
public class FiltersDialog extends PopupWindow implements View.OnClickListener, FiltersDialogAdapter.FilterActionListener, LifecycleObserver {
    public View popupView;
    public AppCompatActivity activity;
    public MaxHeightRecyclerView recyclerView;
    public FiltersDialogAdapter adapter = null;
    public TextView confirmButton;
    /**
     * Passed to the adapter and also walked by reset, resetState and countSelectItem, which read
     * and write each item's select flag and each group's isShowDate and isShowTime flags.
     */
    public List<FilterBean> filterBeans = new ArrayList<>();
    // 选中的filter
    public List<FilterVisitItem1Bean> selectedVisitItems1 = new ArrayList<>();
    /**
     * Snapshot of selectedVisitItems1 taken at the last confirm() that got past its checks;
     * reset() copies it back when the popup closes unconfirmed, and the reset button empties it.
     */
    public List<FilterVisitItem1Bean> tempSelectedVisitItems1 = new ArrayList<>();

    /**
     * Working list of date options; onDateItemSelected replaces or removes an entry instead of
     * adding one when an entry with the same getPatherPosition is already present.
     */
    public List<FilterVisitItem2Bean> selectedVisitItems2 = new ArrayList<>();
    /**
     * Snapshot of selectedVisitItems2 from the last confirm(); reset() matches rows against this
     * list directly.
     */
    public List<FilterVisitItem2Bean> tempSelectedVisitItems2 = new ArrayList<>();

    //为 true 时关闭弹窗会恢复上次确认的选择
    public boolean isReset = true;
    /**
     * Unboxed when each picker is built; when true the picker opens preset to the time it was
     * built with.
     */
    public Boolean isShowToday = true;
    /**
     * Passed to the adapter; only the values 1 and 2 make updateDatePicker tie the range of one
     * picker to the date chosen in the other.
     */
    public int filter_type = -1;                                        //filter 类型
    /**
     * Id of the filter group whose date text was tapped last; set in onDateClick and read when a
     * picker reports a date, so a picker writes into the group clicked most recently.
     */
    public String currentId;

    /**
     * Both pickers stay null until the first DateEvent and are set to null again on ON_DESTROY.
     */
    public TimePickerDialog pickerStartDateDialog;
    public TimePickerDialog pickerEndDateDialog;

    /**
     * Called without a null check in onClick, selectVisitItem and confirm, so it must be supplied.
     */
    public FiltersDialogCallback callback;

    /**
     * activity activity
     * filterBeans 选择器数据
     * callback 回调
     * filter_type 行为条件标识
     */
    public FiltersDialog(AppCompatActivity activity, List<FilterBean> filterBeans, int filter_type, FiltersDialogCallback callback) {
        // Delegates with isShowToday fixed to true and the given filter_type.
        this(activity, filterBeans, true, callback, filter_type);
    }

    /**
     * Uses isShowToday true and filter_type -1, so the start and end ranges are never linked.
     */
    public FiltersDialog(AppCompatActivity activity, List<FilterBean> filterBeans, FiltersDialogCallback callback) {
        this(activity, filterBeans, true, callback);
    }


    /**
     * filter_type defaults to -1.
     */
    public FiltersDialog(AppCompatActivity activity, List<FilterBean> filterBeans, Boolean isShowTodayTime, FiltersDialogCallback callback) {
        this(activity, filterBeans, isShowTodayTime, callback, -1);
    }


    /**
     * Fields are assigned before initView because initAdapter reads filterBeans and filter_type.
     * Observing the activity lifecycle lets onDestroy unregister from EventBus and close the
     * popup.
     */
    public FiltersDialog(AppCompatActivity activity, List<FilterBean> filterBeans, Boolean isShowTodayTime, FiltersDialogCallback callback, int type) {
        super();
        this.activity = activity;
        this.filterBeans = filterBeans;
        this.callback = callback;
        this.isShowToday = isShowTodayTime;
        this.filter_type = type;
        activity.getLifecycle().addObserver(this);
        initView();
    }


    /**
     * Registers with EventBus first so onDateEvent can build the pickers, then inflates the layout
     * and wires the cancel, reset and confirm buttons to onClick. It sizes the popup to the screen
     * width and full height. The dismiss listener is what turns a close without confirm into a
     * rollback.
     */
    public final void initView() {
        EventBus.getDefault().register(this);
        popupView = LayoutInflater.from(activity).inflate(R.layout.work_base_popwindow_filter, null);
        recyclerView = popupView.findViewById(R.id.rv_filters);
        initAdapter();
        popupView.findViewById(R.id.tv_cancel_click).setOnClickListener(this);
        confirmButton = popupView.findViewById(R.id.tv_confirm_click);
        popupView.findViewById(R.id.tv_reset_click).setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        setContentView(popupView);
        setWidth(App.getApp().getResources().getDisplayMetrics().widthPixels);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(App.getApp(), R.color.transparent)));
        setAnimationStyle(R.style.taskPopWindow);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // isReset is cleared by confirm() and set again by showAsDropDown; while it is
                // set, every dismissal restores the last confirmed state.
                if (isReset) {
                    reset();
                }
            }
        });

        NetworkTime.syncTime(activity);
    }

    /**
     * Vertical list; onDateItemSelected may later swap in a manager that stacks from the end.
     */
    public final void initAdapter() {
        adapter = new FiltersDialogAdapter(filterBeans, filter_type, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rolls the working lists back to the snapshots, then recomputes every row's select flag and
     * each group's date and time row flags from them, refreshes the list and the confirm button
     * text.
     */
    public final void reset() {
        // Copying back from the snapshots discards taps made since the last confirm.
        selectedVisitItems2.clear();
        selectedVisitItems2.addAll(tempSelectedVisitItems2);
        selectedVisitItems1.clear();
        selectedVisitItems1.addAll(tempSelectedVisitItems1);
        for (int m = 0; m < filterBeans.size(); m++) {
            filterBeans.get(m).isShowDate = false;
            filterBeans.get(m).isShowTime = false;
            for (int n = 0; n < filterBeans.get(m).list.size(); n++) {
                FilterVisitItemBean timeBean = filterBeans.get(m).list.get(n);
                timeBean.setSelect(false);
                // A row is marked only when both its name and its id equal those of a saved plain
                // option.
                for (int i =0; i< selectedVisitItems1.size();i++){
                    FilterVisitItemBean filterVisitItemBean = selectedVisitItems1.get(i);
                    if (timeBean.getName().equals(filterVisitItemBean.getName()) && timeBean.getId().equals(filterVisitItemBean.getId())) {
                        timeBean.setSelect(true);
                        if(timeBean instanceof FilterVisitItem1Bean){
                            FilterVisitItem1Bean timenewBean = (FilterVisitItem1Bean) timeBean;
                            // A matched customer option also reopens the group's custom time row.
                            if(timenewBean.isCustomerBean()){
                                filterBeans.get(m).isShowTime=true;
                            }
                        }
                    }
                }

                // Date options are matched against the snapshot; a matched custom one also reopens
                // the group's date row.
                for (int j =0; j< tempSelectedVisitItems2.size();j++){
                    FilterVisitItemBean filterVisitItemBean = tempSelectedVisitItems2.get(j);
                    if (timeBean.getName().equals(filterVisitItemBean.getName()) && timeBean.getId().equals(filterVisitItemBean.getId())) {
                        timeBean.setSelect(true);
                        if(tempSelectedVisitItems2.get(j).isCustom()){
                            filterBeans.get(m).isShowDate=true;
                        }
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
        updateConfirmText();
    }


    /**
     * 重置
     */
    public final void resetState() {
        // Clears every row flag and the adapter's date state but leaves the selection lists alone;
        // the reset button clears those itself before calling this.
        for (FilterBean filterBean : filterBeans) {
            filterBean.isShowDate = false;
            filterBean.isShowTime = false;
            for (FilterVisitItemBean timeBean : filterBean.list) {
                timeBean.setSelect(false);
            }
        }
        // Adapter-side dates are cleared as well so no old range outlives a reset.
        adapter.clearDates();
        adapter.clearShowDates();
        adapter.notifyDataSetChanged();
    }

    /**
     * 跟新确定按钮上的数目
     */
    public final void updateConfirmText() {
        // Counts the working lists, not the row flags. Example: two plain and one date option give
        // total 3 and the label 确定(已选3); zero gives plain 确定.
        int total = selectedVisitItems1.size() + selectedVisitItems2.size();
        if (total > 0) {
            confirmButton.setText("确定" + "(已选" + total + ")");
        } else {
            confirmButton.setText("确定");
        }

    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id to the three buttons wired in initView.
        switch (view.getId()) {
            case R.id.tv_confirm_click:
                confirm();
                break;
            case R.id.tv_cancel_click:
                // 不保存直接关闭
                this.dismiss();
                break;
            case R.id.tv_reset_click:
                //重置
                selectedVisitItems1.clear();
                tempSelectedVisitItems1.clear();
                tempSelectedVisitItems2.clear();
                selectedVisitItems2.clear();
                resetState();
                // resetState has already cleared every flag, so the count passed on here is 0.
                callback.onReset();
                callback.onSelectedCountChanged(countSelectItem());
                updateConfirmText();
                break;

        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        // Arms the rollback for this showing.
        isReset = true;
        // On API 24 and above the height is capped to the space below the anchor unless it is
        // WRAP_CONTENT. Example: screen height 2000, anchor top at 300 and anchor height 100 give
        // max 1600; the MATCH_PARENT height set in initView is negative, so the first show sets
        // the height to 1600.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (activity instanceof Activity)//按锚点下方剩余的屏幕空间限制弹窗高度
            {
                int windowHeight = ScreenUtils.getScreenHeight(activity);
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int max = windowHeight - location[1] - anchor.getHeight();
                if (getHeight() > 0 && getHeight() < max) {
                    super.showAsDropDown(anchor, xOff, yOff, gravity);
                } else {
                    setHeight(max);
                    super.showAsDropDown(anchor, xOff, yOff, gravity);
                }
            }
        } else {
            super.showAsDropDown(anchor, xOff, yOff, gravity);
        }
    }

    /**
     * 选择下拉单项
     * 普通选项
     */
    @Override
    public void onVisitItemSelected(FilterVisitItem1Bean item, int childPosition, int pathPosition, boolean isSingle) {
        // isSelect() already holds the new state. When selected and isSingle is false, entries
        // sharing the item's id are dropped before it is appended; when deselected, entries whose
        // data and id both match are removed.
        if (item.isSelect()) {
            if (!isSingle) {
                for (int i = 0; i < selectedVisitItems1.size(); i++) {
                    if (selectedVisitItems1.get(i).getId().equals(item.getId())) {
                        selectedVisitItems1.remove(i);
                    }
                }
            }
            selectedVisitItems1.add(item);
        } else {
            Iterator<FilterVisitItem1Bean> it = selectedVisitItems1.iterator();
            while (it.hasNext()) {
                FilterVisitItem1Bean timeBean = it.next();
                if (timeBean.getData().equals(item.getData()) && timeBean.getId().equals(item.getId())) {
                    it.remove();
                }
            }
        }
        updateConfirmText();
    }


    /**
     * 选择下拉单项
     * 时间项
     */
    @Override
    public void onDateItemSelected(FilterVisitItem2Bean item, int childPosition, int pathPosition, boolean isSingle) {
        // Looks for an entry with the same getPatherPosition. If one is found, it is removed when
        // the item is now unselected and otherwise replaced by the item. A new item is added only
        // if selected.
        boolean isFlag = false;
        int index = -1;
        for (int i = 0; i < selectedVisitItems2.size(); i++) {
            if (selectedVisitItems2.get(i).getPatherPosition() == item.getPatherPosition()) {
                isFlag = true;
                index = i;
                break;
            }
        }

        if (isFlag) {
            if (!item.isSelect() && index != -1) {
                selectedVisitItems2.remove(index);
            } else {
                selectedVisitItems2.set(index, item);
            }
        } else {
            if (item.isSelect()) {
                if (item.isCustom()) {
                    // When the tapped custom option is in the last adapter row, a layout manager
                    // stacking from the end keeps the bottom of the list in view.
                    if ((childPosition) == (adapter.getItemCount() - 1)) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        layoutManager.setStackFromEnd(true);
                        recyclerView.setLayoutManager(layoutManager);
                    }

                }
                selectedVisitItems2.add(item);
            }


        }

        updateConfirmText();
    }


    @Override
    public void dismiss() {
        // Unconfirmed picker choices (the show dates) are dropped on every dismissal; confirm()
        // copies them to the committed dates before it dismisses.
        adapter.clearShowDates();
        super.dismiss();
    }

    /**
     * 删选项改变
     */
    public final void selectVisitItem(List<FilterVisitItemBean> mC, FilterVisitItem1Bean item) {
        // Syncs the first row with the same name to the item's select state, adds the item to
        // selectedVisitItems1 by name without duplicates, or removes the first entry with that
        // name.
        for (int i = 0; i < mC.size(); i++) {
            if (mC.get(i).getName().equals(item.getName())) {
                mC.get(i).setSelect(item.isSelect());
                break;
            }
        }
        if (item.isSelect()) {
            boolean flag = false;
            for (int i = 0; i < selectedVisitItems1.size(); i++) {
                if (item.getName().equals(selectedVisitItems1.get(i).getName())) {
                    flag = true;
                    break;
                }

            }
            if (!flag) selectedVisitItems1.add(item);

        } else {
            for (int i = 0; i < selectedVisitItems1.size(); i++) {
                if (item.getName().equals(selectedVisitItems1.get(i).getName())) {
                    selectedVisitItems1.remove(i);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
        callback.onSelectedCountChanged(countSelectItem());
        // Commits at once: confirm() snapshots, notifies the callback and dismisses, unless one of
        // its checks returns early.
        confirm();
    }

    /**
     * 统计选项个数
     */
    public final int countSelectItem() {
        // Counts select flags across every group, covering plain and date rows alike, rather than
        // the sizes of the lists.
        int count = 0;
        for (FilterBean parameterBean : filterBeans) {
            for (FilterVisitItemBean item : parameterBean.list) {
                if (item.isSelect())
                    count++;
            }
        }
        return count;
    }


    //时间选择结果
    public FilterTimeBean timeBeanResult;

    public FilterTimeBean getCustomTimeBean() {
        return timeBeanResult;
    }

    //日期跳转
    public final long subStartTime(long time, int n, int flag) {
        // Shifts by n months with Calendar; flag 1 goes back, flag 2 goes forward, any other flag
        // returns time unchanged. Example: 31 January plus one month gives the last day of
        // February, with the time of day kept.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(time));
        if (flag == 1) {
            c.add(Calendar.MONTH, -n);
            return c.getTime().getTime();

        } else if (flag == 2) {
            c.add(Calendar.MONTH, +n);
            return c.getTime().getTime();
        }
        return time;
    }


    /**
     * 构建现在筛选条件
     */
    public final JSONArray buildFilter() {
        // Groups plain options with FilterUtils.groupById and emits one object per group key.
        // Example: a group holding data a and b yields FILTER_VALUE "a,b" and FILTER_ARRAY
        // ["a","b"].
        JSONArray filterArray = new JSONArray();
        try {
            Map<String, List<FilterVisitItem1Bean>> filterMap = FilterUtils.groupById(selectedVisitItems1);
            Set<Map.Entry<String, List<FilterVisitItem1Bean>>> entrySet = filterMap.entrySet();
            for (Map.Entry<String, List<FilterVisitItem1Bean>> p : entrySet) {
                JSONObject filterItem = new JSONObject();
                String FILTER_KEY = p.getKey();
                List<FilterVisitItem1Bean> List = p.getValue();
                JSONArray filterKV = new JSONArray();
                StringBuffer FILTER_VALUE = new StringBuffer();
                for (int i = 0; i < List.size(); i++) {
                    // The last value is appended without a trailing comma.
                    if (i == (List.size() - 1)) {
                        FILTER_VALUE.append(List.get(i).getData());
                    } else {
                        FILTER_VALUE.append(List.get(i).getData() + ",");
                    }

                    filterKV.put(List.get(i).getData());

                }
                filterItem.put("FILTER_KEY", FILTER_KEY);

                filterItem.put("FILTER_VALUE", FILTER_VALUE.toString());
                filterItem.put("FILTER_ARRAY", filterKV);
                filterArray.put(filterItem);
            }
        } catch (JSONException e) {
            // An exception ends the loop; groups already added are still returned.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filterArray;

    }


    /**
     * Each event rebuilds both pickers around event.longtime, replacing any earlier instances.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateEvent(DateEvent event) {
        showEndTimePicker(event.longtime);
        showStartTimePicker(event.longtime);
    }


    public void showEndTimePicker(long currentTime) {
        TimePickerDialog.TimePickerDialogBuilder builder = new TimePickerDialog.TimePickerDialogBuilder();
        builder.setCyclic(false);
        builder.setTitle("请选择结束时间");
        builder.setType(PickerType.YEAR_MONTH_DAY);
        // 10 * 365 * 24 * 3600 stays within int, and the 1000L factor makes the product a long;
        // the lower bound is ten 365-day years before currentTime, and the upper bound is
        // currentTime itself.
        builder.setMinMillis(currentTime - 10 * 365 * 24 * 3600 * 1000L);
        builder.setMaxMillis(currentTime);
        builder.setListener(new TimePickerListener() {
            @Override
            public void onTimeSelected(TimePickerDialog picker, long millseconds) {
                // A stored start of 0 means none was chosen, so any end is accepted; otherwise an
                // end earlier than the start is rejected with a toast.
                if (adapter.getShowStartDateById(currentId) != 0 && (adapter.getShowStartDateById(currentId) > millseconds)) {
                    ToastUtilsKt.showToast("结束时间大于开始时间");
                } else {
                    adapter.setShowEndDateById(currentId, millseconds);
                    // Type 1 narrows the start picker to the three months before the chosen end.
                    updateDatePicker(currentTime, 1, 3);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Without a preset the builder keeps its own default selection.
        if (isShowToday) {
            builder.setSelectedMillis(currentTime);
        }
        pickerEndDateDialog = builder.build();
    }


    public void showStartTimePicker(long currentTime) {
        TimePickerDialog.TimePickerDialogBuilder builder = new TimePickerDialog.TimePickerDialogBuilder();
        builder.setCyclic(false);
        builder.setTitle("请选择开始时间");
        builder.setType(PickerType.YEAR_MONTH_DAY);
        builder.setMinMillis(currentTime - 10 * 365 * 24 * 3600 * 1000L);
        builder.setMaxMillis(currentTime);
        builder.setListener(new TimePickerListener() {
            @Override
            public void onTimeSelected(TimePickerDialog picker, long millseconds) {
                // Rejects a start later than a stored, non-zero end.
                if (adapter.getShowEndDateById(currentId) != 0 && (adapter.getShowEndDateById(currentId) < millseconds)) {
                    ToastUtilsKt.showToast("开始时间小于结束时间");
                } else {
                    adapter.setShowStartDateById(currentId, millseconds);
                    // Type 2 narrows the end picker to at most three months after the chosen
                    // start, capped at currentTime.
                    updateDatePicker(currentTime, 2, 3);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        if (isShowToday) {
            builder.setSelectedMillis(currentTime);
        }
        pickerStartDateDialog = builder.build();
    }

    /**
     * Drops the pickers, unregisters from EventBus and closes the popup if the activity is
     * destroyed while it is showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        pickerStartDateDialog = null;
        pickerEndDateDialog = null;
        EventBus.getDefault().unregister(this);
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onDateClick(int flag, boolean isStart, TextView tv) {
        // flag is the group's index in filterBeans; its id becomes currentId for the picker that
        // opens.
        currentId = filterBeans.get(flag).id;
        if (isStart) {
            if (pickerStartDateDialog != null) {
                if (!pickerStartDateDialog.isAdded()) {
                    pickerStartDateDialog.show(activity.getSupportFragmentManager(), "all");
                }
            }


        } else {
            if (pickerStartDateDialog != null) {
                if (!pickerEndDateDialog.isAdded()) {
                    pickerEndDateDialog.show(activity.getSupportFragmentManager(), "all");
                }
            }

        }

    }

    /**
     * Only for filter_type 1 or 2. Example with mouth 3: a start of 1 March gives an end limit of
     * 1 June, lowered to currentTime if that is earlier, and setRange gets start, start and that
     * limit; a chosen end of 1 June gives the start picker setRange(1 March, end, end).
     */
    public final void updateDatePicker(long currentTime, int type, int mouth) {
        long startTime = adapter.getShowStartDateById(currentId);
        long endTime = adapter.getShowEndDateById(currentId);
        if ((filter_type == 1 || filter_type == 2) && startTime != 0 && type == 2) {
            long endCurrentTime = subStartTime(startTime, mouth, 2);
            endCurrentTime = endCurrentTime > currentTime ? currentTime : endCurrentTime;
            pickerEndDateDialog.setRange(startTime, startTime, endCurrentTime);
        } else if ((filter_type == 1 || filter_type == 2) && endTime != 0 && type == 1) {
            long startCurrentTime = subStartTime(endTime, mouth, 1);
            pickerStartDateDialog.setRange(startCurrentTime, endTime, endTime);
        }


    }

    /**
     * 外部控制选择 选中
     * fliterId 条件筛选id
     */
    public void selectVisitItemInFilter(FilterVisitItem1Bean item, String fliterId) {
        // Only the first group whose id equals fliterId is updated; an unknown id changes nothing.
        for (int k = 0; k < filterBeans.size(); k++) {
            if (filterBeans.get(k).id.equals(fliterId)) {
                selectVisitItem(filterBeans.get(k).list, item);
                break;
            }
        }
    }

    /**
     * 确定
     */
    public final void confirm() {
        // Sets isReset to false first. Any failed check returns early, leaving the popup open and
        // the snapshots untouched.
        isReset = false;
        //保存
        if (selectedVisitItems2.size() > 0) {
            for (int i = 0; i < selectedVisitItems2.size(); i++) {
                if (selectedVisitItems2.get(i).isCustom()) {
                    // A custom date option needs a start, either picked now (shown) or kept from
                    // an earlier confirm (committed).
                    if ((adapter.getShowStartDateById(selectedVisitItems2.get(i).getSingleId()) == 0) && (adapter.getStartDateById(selectedVisitItems2.get(i).getSingleId()) == 0)) {
                        ToastUtilsKt.showToast("请选择开始时间");
                        return;
                    }

                    if (adapter.getShowEndDateById(selectedVisitItems2.get(i).getSingleId()) == 0 && (adapter.getEndDateById(selectedVisitItems2.get(i).getSingleId()) == 0)) {
                        ToastUtilsKt.showToast("请选择结束时间");
                        return;
                    }
                    // A newly picked date overwrites the committed one; 0 means nothing was
                    // picked.
                    if (adapter.getShowStartDateById(selectedVisitItems2.get(i).getSingleId()) > 0) {
                        adapter.setStartDateById(selectedVisitItems2.get(i).getSingleId(), adapter.getShowStartDateById(selectedVisitItems2.get(i).getSingleId()));
                    }
                    if (adapter.getShowEndDateById(selectedVisitItems2.get(i).getSingleId()) > 0) {
                        adapter.setEndDateById(selectedVisitItems2.get(i).getSingleId(), adapter.getShowEndDateById(selectedVisitItems2.get(i).getSingleId()));
                    }
                    selectedVisitItems2.get(i).data.created_at_beg = DateUtils.millisToSeconds(adapter.getStartDateById(selectedVisitItems2.get(i).getSingleId()));
                    // Adds 86399 seconds, so an end stored at midnight becomes 23:59:59 of that
                    // day; both bounds are then stored in seconds.
                    long endTime = adapter.getEndDateById(selectedVisitItems2.get(i).getSingleId()) + (86400 - 1) * 1000L;

                    selectedVisitItems2.get(i).data.created_at_end = DateUtils.millisToSeconds(endTime);

                } else {
                    // Non-custom date options drop any committed range for their id.
                    adapter.setStartDateById(selectedVisitItems2.get(i).getSingleId(), 0);
                    adapter.setEndDateById(selectedVisitItems2.get(i).getSingleId(), 0);

                }

            }

        }
        // Any selected customer option needs a custom time range from the adapter; null aborts the
        // confirm.
        for (FilterVisitItem1Bean selectItem : selectedVisitItems1) {
            if (selectItem.isCustomerBean()) {
                FilterTimeBean timeBean = adapter.readCustomTimeRange();
                if (timeBean == null) {
                    return;
                }
                this.timeBeanResult = timeBean;
            }
        }
        // The snapshots are taken only after every check has passed.
        tempSelectedVisitItems2.clear();
        tempSelectedVisitItems2.addAll(selectedVisitItems2);
        tempSelectedVisitItems1.clear();
        tempSelectedVisitItems1.addAll(selectedVisitItems1);
        callback.onSelectedCountChanged(countSelectItem());
        JSONArray filterArray = buildFilter();
        // The callback receives the grouped plain filters, the date options and the combined JSON
        // string built by FilterUtils.toFilterJson.
        callback.onFiltersConfirmed(filterArray, selectedVisitItems2, FilterUtils.toFilterJson(filterArray, selectedVisitItems2));
        updateConfirmText();
        // isReset is already false here, so this dismissal does not roll back.
        dismiss();
    }


    /**
     * 回调
     */
    public interface FiltersDialogCallback {

        /**
         * Receives the result of a successful confirm().
         */
        void onFiltersConfirmed(JSONArray filterArray, List<FilterVisitItem2Bean> selectedVisitItems2, String filterResultItems);

        void onReset();

        void onSelectedCountChanged(int selectedCount);
    }

}
