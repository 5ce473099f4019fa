/*
 * Screen for creating a new target. It loads goal types and the organization list for the ORG_ID
 * passed in, then shows an indicator picker and a period picker as list headers above one amount
 * row per organization. Once both headers have a value, a text-change callback recomputes the
 * total and asks the server whether a target already exists for that indicator and period; if one
 * does, a hint dialog clears both choices and offers to open the existing target. Amount edits
 * flow from the adapter through onValueChanged into the shared targets list, and refreshSummary
 * derives targetTotal and the save button state from that list. The save click sends
 * buildTargetJson's array together with goalTypeId, periodType, startDate, endDate and orgId.
 */
package com.mibetra.crm.activity.office.target;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.click.ClickThrottle;
import app.util.listener.AfterTextChangedListener;
import app.main.base.helper.text.ItemTextWatcher;
import app.office.target.TargetDepartment;
import app.bootstrap.FilterUtils;
import app.bootstrap.RegexUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.util.date.DatePattern;
import app.util.date.DateUtils;
import app.util.date.NetworkTime;
import app.main.base.widget.picker.listener.TimeTargetListener;
import app.main.base.widget.picker.model.PickerItem;
import app.main.base.widget.picker.model.PickerType;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.target.TargetAddAdapter;
import com.mibetra.crm.bean.TargetBean;
import com.mibetra.crm.bean.TypeBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.target.TargetDepartmentBean;
import com.mibetra.crm.bean.office.target.TargetOptionBean;
import com.mibetra.crm.event.DateEvent;
import com.mibetra.crm.event.RefreshEvent;
import com.mibetra.crm.widget.TargetAddItemView;
import com.mibetra.crm.widget.dialog.HintDialog;
import com.mibetra.crm.widget.dialog.IndicatorDialog;
import com.mibetra.crm.widget.recycleview.xrecycleview.XRecyclerView;
import com.mibetra.crm.widget.tiempicker.TimeTargetDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 创建目标
 */
public class TargetAddActivity extends BaseActivity implements TargetAddAdapter.OnTargetChangeListener, IndicatorDialog.OnItemSelectedListener, TimeTargetListener, AfterTextChangedListener, TargetDepartment.DepartmentCallback {

    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    @BindView(R.id.target_sum)
    public TextView target_sum;
    @BindView(R.id.rv)
    public XRecyclerView rv;
    @BindView(R.id.save)
    public TextView save;

    /**
     * Built only in onDateEvent, so it stays null, and the period picker cannot open, until a
     * DateEvent has arrived.
     */
    public TimeTargetDialog timeDialog;//目标周期选择对话框
    /**
     * Sum in yuan, recomputed from scratch by refreshSummary; onSaveClick only submits when it is
     * above zero.
     */
    public double targetTotal = 0;
    public TargetAddItemView indicatorItem;  //指标类型
    public TargetAddItemView periodItem;//目标周期
    public TargetAddAdapter adapter;
    public List<TargetBean> targets = new ArrayList<>();
    /**
     * Code of the PickerType last confirmed in onTargetConfirmed; it is sent with both the
     * existence query and the save.
     */
    public int periodType;//间隔
    /**
     * startDate and endDate are the bounds of the chosen period, set in onTargetConfirmed; both
     * stay null until a period is confirmed.
     */
    public String startDate;//开始时间
    public String endDate;//结束时间
    public String orgId;
    /**
     * Id of an already existing target for the chosen indicator and period, taken from
     * onDepartmentLoaded and handed to the hint dialog.
     */
    public String goalId;
    /**
     * Id of the goal type picked in the indicator dialog; it stays null until onItemSelected runs.
     */
    public String goalTypeId;
    /**
     * Replaced wholesale by onOptionsLoaded; onItemSelected indexes it by the dialog position.
     */
    public List<TypeBean> goalTypes = new ArrayList<>();
    public List<TypeBean> orgList = new ArrayList<>();
    public HintDialog hintDialog;
    public IndicatorDialog indicatorDialog;
    // 季度名称数组
    public String[] seasonNames = {"第一季度", "第二季度", "第三季度", "第四季度"};

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427383);
        ButterKnife.bind(this);
        init();
    }

    //初始化view
    @Override
    public void init() {
        super.init();
        // May be null if the launching intent carries no ORG_ID; it is passed unchanged to the
        // options, existence and save requests.
        orgId = getIntent().getStringExtra("ORG_ID");
        toolbar_title.setText("制定新目标");
        toolbar_right.setVisibility(View.GONE);
        //获取组织选项
        TargetDepartment.getDepartmentOptions(this, orgId, this);
        // Each header item gets an ItemTextWatcher constructed with this activity, and its click
        // lambda opens the matching picker.
        indicatorItem = new TargetAddItemView(this, "指标", "指标类型", () -> {
            // 指标类型选择
            showIndicatorDialog();
        }, new ItemTextWatcher(this));
        periodItem = new TargetAddItemView(this, "周期", "目标周期", () -> {
            // 目标周期选择
            showTimeDialog();
        }, new ItemTextWatcher(this));
        // The indicator header is added before the period header, and both come before the
        // adapter's organization rows.
        rv.addHeaderView(indicatorItem);
        rv.addHeaderView(periodItem);
        adapter = new TargetAddAdapter(this, this);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        NetworkTime.syncTime(this);
        // Save is wired here rather than through @OnClick; ClickThrottle.throttleClicksDefault
        // forwards its clicks to onSaveClick.
        ClickThrottle.throttleClicksDefault(save, view -> {
            onSaveClick(view);
        });
    }

    @OnClick({R.id.toolbar_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
        }
    }

    private void showIndicatorDialog() {
        // The dialog is created once, over the goalTypes list current at that moment, and is then
        // reused; selections arrive in onItemSelected.
        if (indicatorDialog == null) {
            indicatorDialog = new IndicatorDialog(this, goalTypes, "请选择指标", this);
        }
        indicatorDialog.show();
    }

    //初始化时间dialog
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateEvent(DateEvent dateEvent) {
        // Runs on the main thread through EventBus and rebuilds timeDialog on every DateEvent,
        // using the event's time as both the earliest and the initially selected moment.
        long time = dateEvent.longtime;
        TimeTargetDialog.TimeTargetDialogBuilder builder = new TimeTargetDialog.TimeTargetDialogBuilder();
        builder.setTitle("请选择周期");
        builder.setType(PickerType.YEAR);
        //设置季度分别显示的字符串
        builder.setLabels(seasonNames);
        builder.setMinMillis(time);
        // The upper bound is five 365-day years later. 5*365*24*60*60 = 157,680,000 still fits in
        // an int, and the final *1000L widens the product to a long of 157,680,000,000 ms; leap
        // days are not counted.
        builder.setMaxMillis(time + 5 * 365 * 24 * 60 * 60 * 1000L);
        builder.setSelectedMillis(time);
        builder.setListener(this);//监听回调
        timeDialog = builder.build();
    }

    private void showTimeDialog() {
        // isAdded keeps the same dialog fragment from being shown while it is already attached; a
        // null dialog means no DateEvent has arrived yet, so the tap is ignored.
        if (timeDialog != null && !timeDialog.isAdded()) {
            timeDialog.show(getSupportFragmentManager(), "all");
        }

    }

    @Override
    public void onTargetConfirmed(TimeTargetDialog dialog, long timeInMillis, PickerItem pickerItem, int position, PickerType pickerType) {
        // periodType is updated for every picker type, including one that matches no case; in that
        // case startDate and endDate keep their earlier values.
        periodType = pickerType.getCode();
        switch (pickerType) {
            case YEAR_MONTH_DAY:
                // 到天
                startDate = DateUtils.formatMillis(timeInMillis, DatePattern.YYYY_MM_DD.getPattern());
                endDate = DateUtils.formatMillis(timeInMillis, DatePattern.YYYY_MM_DD.getPattern());
                periodItem.setValue(DateUtils.formatMillis(timeInMillis, DatePattern.YYYY_MM_DD_CN.getPattern()));
                break;
            case WEEK:
                // 到周
                startDate = DateUtils.formatMillis(pickerItem.values.get(0), DatePattern.YYYY_MM_DD.getPattern());
                endDate = DateUtils.formatMillis(pickerItem.values.get(6), DatePattern.YYYY_MM_DD.getPattern());
                periodItem.setValue(DateUtils.formatMillis(pickerItem.values.get(0), DatePattern.YYYY_MM_DD_CN.getPattern()) + "—" + DateUtils.formatMillis(pickerItem.values.get(6), DatePattern.YYYY_MM_DD_CN.getPattern()));
                break;
            case YEAR_MONTH:
                // 到月
                String[] monthRange = DateUtils.getMonthRange(timeInMillis);
                startDate = monthRange[0];
                endDate = monthRange[1];
                periodItem.setValue(DateUtils.formatMillis(timeInMillis, DatePattern.YYYY_MM_CN.getPattern()));
                break;
            case YEAR_SEASON:
                // 到季度
                String[] quarterRange = DateUtils.getQuarterRange(timeInMillis, position);
                startDate = quarterRange[0];
                endDate = quarterRange[1];
                periodItem.setValue(DateUtils.formatMillis(timeInMillis, DatePattern.YYYY_CN.getPattern()) + " " + seasonNames[position]);
                break;
            case YEAR:
                String[] yearRange = DateUtils.getYearRange(timeInMillis);
                // 到年
                startDate = yearRange[0];
                endDate = yearRange[1];
                periodItem.setValue(DateUtils.formatMillis(timeInMillis, DatePattern.YYYY_CN.getPattern()));
                break;
        }
    }

    private void onSaveClick(View v) {
        // Only targetTotal is checked here; the header selections are enforced through the enabled
        // state that refreshSummary gives the save button.
        if (targetTotal > 0) {
            TargetDepartment.updateDepartmentTarget(this, buildTargetJson().toString(), goalTypeId, periodType, startDate, endDate, orgId, this);
        } else {
            ToastUtilsKt.showToast("请填入目标金额,且总计不少于0.01元");
        }
    }


    /**
     * 组装各组织的目标金额
     */
    public final JSONArray buildTargetJson() {
        JSONArray list = new JSONArray();
        try {
            for (TargetBean item : targets) {
                JSONObject obj = new JSONObject();
                double amount = 0;
                // Empty or invalid amounts are sent as 0 rather than skipped, so the array has one
                // object per row.
                if (!StringUtils.isEmpty(item.getMoney()) && !StringUtils.isInvalid(item.getMoney())) {

                    // Rows flagged isLar are converted with StringUtils.convertUnit and 10000.0
                    // before sending.
                    if (item.isLar()) {
                        amount = StringUtils.convertUnit(Double.parseDouble(item.getMoney()), 10000.0);
                    }else {
                        amount = Double.parseDouble(item.getMoney());
                    }
                }
                obj.put("org_id", item.getId());
                obj.put("target_amount", amount);
                obj.put("org_name", item.getName());
                obj.put("goal_id", item.getGoal_id());
                list.put(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    public final void fillTargets(List<TypeBean> orgList) {
        // Clearing first keeps a repeated options load from duplicating rows; each organization
        // becomes one row built from its id and name.
        targets.clear();
        for (TypeBean item : orgList) {
            targets.add(new TargetBean(item.getId(), item.getName(), "", true));
        }
        adapter.setItems(targets);
    }

    //重新选择
    public final void showHintDialog(String id, String msg, boolean allot) {
        // Both header values are cleared before the dialog appears, so the check in
        // afterTextChanged fails until the user picks an indicator and a period again; the
        // indicator dialog's selection is reset to match.
        indicatorItem.setValue("");
        periodItem.setValue("");
        if (indicatorDialog != null) {
            indicatorDialog.clearSelection();
        }
        hintDialog = new HintDialog(this, null, msg, "查看目标", "取消");
        hintDialog.setListener(new HintDialog.HintDialogListener() {
            @Override
            public void onConfirm() {
                // allot true opens TargetAllotActivity and false opens TargetDetailActivity; both
                // receive the existing goal id as GOAL_ID.
                if (allot) {
                    Intent intent = new Intent(TargetAddActivity.this, TargetAllotActivity.class);
                    intent.putExtra("GOAL_ID", id);
                    FilterUtils.startActivitySafely(TargetAddActivity.this, intent);
                } else {
                    Intent intent = new Intent(TargetAddActivity.this, TargetDetailActivity.class);
                    intent.putExtra("GOAL_ID", id);
                    FilterUtils.startActivitySafely(TargetAddActivity.this, intent);
                }
            }

            @Override
            public void onCancel() {
                ToastUtilsKt.showToast("请重新选择周期或指标类型");
            }
        });
        hintDialog.show();
    }

    /**
     * 刷新总金额（自动判断 元/万）
     */
    public final void refreshSummary() {
        // Because the total is reset on every call, clearing a row lowers it at once.
        targetTotal = 0;
        boolean hasBigError = false;
        for (TargetBean item : targets) {
            if (!StringUtils.isEmpty(item.getMoney())) {
                // An invalid amount blocks saving but adds nothing to the total.
                if (StringUtils.isInvalid(item.getMoney())) {
                    hasBigError = true;
                } else {
                    // Example: a large-unit row of 1.5 adds 15000 and a plain row of 200 adds 200,
                    // for a total of 15200. A plain value that fails isDecimal is ignored.
                    if (item.isLar()) {
                        targetTotal += Double.parseDouble(item.getMoney()) * 10000;
                    } else if (RegexUtils.isDecimal(item.getMoney())) {
                        targetTotal += Double.parseDouble(item.getMoney());
                    }
                }
            }
        }
        // Save is enabled only when both header items have text, the total is above zero and no
        // row is invalid.
        if (!StringUtils.isEmpty(indicatorItem.getValue()) && !StringUtils.isEmpty(periodItem.getValue())) {
            if (targetTotal > 0 && !hasBigError) {
                save.setEnabled(true);
            } else {
                save.setEnabled(false);
            }
        } else {
            save.setEnabled(false);
        }

        // The total becomes a string by concatenation, so a value such as 15200.0 reaches
        // formatMoney with its trailing .0.
        target_sum.setText("总计：" + FilterUtils.formatMoney(targetTotal + "") + "元");
    }


    @Override
    public void onItemChanged(int pos) {
        refreshSummary();
    }

    @Override
    public void onValueChanged(String id, String value) {
        // Every row whose id equals the given id is updated; an empty input is stored as "0", so
        // the row is not treated as empty afterwards.
        for (TargetBean item : targets) {
            if (item.getId().equals(id)) {
                if (!StringUtils.isEmpty(value)) {
                    item.setMoney(value);
                } else {
                    item.setMoney("0");
                }
            }
        }
        refreshSummary();
    }

    @Override
    public void onSaved(BaseEntity entity) {
        ToastUtilsKt.showToast("保存成功");
        // Posts a RefreshEvent to EventBus subscribers before this screen closes.
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    @Override
    public void onOptionsLoaded(BaseEntity<TargetOptionBean> entity) {
        if (entity.data != null) {
            // Both lists are replaced and fillTargets rebuilds the amount rows; a null data leaves
            // the screen without rows.
            goalTypes = entity.data.getGoal_type();
            orgList = entity.data.getOrg_list();
            fillTargets(orgList);
        }
    }

    @Override
    public void onDepartmentLoaded(BaseEntity<TargetDepartmentBean> entity) {
        // A positive target_amount means a target already exists for this indicator and period; a
        // zero amount or a null data lets the user carry on.
        if (entity.data != null && entity.data.getTarget_amount() > 0) {
            goalId = entity.data.getGoal_id();
            // A non-empty goal_list leads to the "already set" message and the detail screen; an
            // empty or null one leads to the "already assigned" message and the allot screen.
            if (entity.data.getGoal_list() != null && entity.data.getGoal_list().size() > 0) {
                showHintDialog(goalId, "已为您制定该目标，不可重复制定！", false);
            } else {
                showHintDialog(goalId, "已为您分配该目标，不可重复制定！", true);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        handleError(error);
    }

    @Override
    public void onItemSelected(int pos) {
        // pos comes from the dialog built over goalTypes, and the same index supplies both the id
        // and the shown name.
        goalTypeId = goalTypes.get(pos).getId();
        indicatorItem.setValue(goalTypes.get(pos).getName());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 选过了指标  和  周期才进行获取
        if (!StringUtils.isEmpty(indicatorItem.getValue()) && !StringUtils.isEmpty(periodItem.getValue())) {
            refreshSummary();
            // The result arrives in onDepartmentLoaded. The query is sent on every text change
            // once both headers are filled, so each new indicator or period issues a new query.
            TargetDepartment.getDepartmentTarget(this, goalTypeId, periodType, startDate, endDate, orgId, this);
        }
    }

}
