/*
 * Screen for splitting an existing target among organizations. It reads a TargetDetailToMeBean
 * from the intent, shows its total, period type and period text, then loads the organization list
 * for the bean's org id and shows one amount row per organization. Amount edits come back through
 * onValueChanged into the targets list, and refreshSummary recomputes the total and the save
 * button state. Saving sends buildTargetJson's array with the detail's superior goal id and the
 * org id; on success the related target screens are finished and a RefreshEvent is posted.
 */
package com.mibetra.crm.activity.office.target;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.activity.ActivityStack;
import app.util.listener.AfterTextChangedListener;
import app.office.target.TargetOptions;
import app.bootstrap.FilterUtils;
import app.bootstrap.RegexUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.target.TargetAddAdapter;
import com.mibetra.crm.bean.TargetBean;
import com.mibetra.crm.bean.TypeBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.target.TargetDetailToMeBean;
import com.mibetra.crm.bean.office.target.TargetOptionBean;
import com.mibetra.crm.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 分配目标
 */
public class TargetAddAllotActivity extends BaseActivity implements TargetAddAdapter.OnTargetChangeListener, AfterTextChangedListener, TargetOptions.TargetOptionsCallback {

    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    @BindView(R.id.target_sum)
    public TextView target_sum;
    @BindView(R.id.target_total)
    public TextView target_total;
    @BindView(R.id.target_sell)
    public TextView target_sell;
    @BindView(R.id.target_date)
    public TextView target_date;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.save)
    public TextView save;

    public TargetAddAdapter adapter;
    public List<TargetBean> targets = new ArrayList<>();
    public String orgId;
    /**
     * Taken from the TARGET_DETAIL extra; init finishes the activity when the extra is missing,
     * and the later methods use it without null checks.
     */
    public TargetDetailToMeBean detail;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427385);
        ButterKnife.bind(this);
        init();
    }

    //初始化view
    @Override
    public void init() {
        super.init();
        detail = (TargetDetailToMeBean) getIntent().getSerializableExtra("TARGET_DETAIL");
        // Returning right after finish skips all view setup and the options request for a screen
        // that is closing.
        if (detail == null) {
            ToastUtilsKt.showToast("获取数据源失败,请稍候再试");
            finish();
            return;
        } else {
            orgId = detail.getOrg_id();
        }

        toolbar_title.setText("分配目标");
        toolbar_right.setVisibility(View.GONE);
        adapter = new TargetAddAdapter(this, this);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        // Results arrive in onOptionsLoaded, or in onError on failure.
        TargetOptions.getTargetOptions(this, orgId, this);
        target_total.setText(FilterUtils.formatMoney((detail.getTarget_amount())));
        target_sell.setText(detail.getPeriod_type_name());
        target_date.setText(detail.getPeriod_text());
    }

    @OnClick({R.id.toolbar_back, R.id.save})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.save:
                // buildTargetJson returns one object per row whatever the amounts hold, so the
                // toast shows only when no organization rows are loaded; a zero total is kept from
                // saving by the disabled state that refreshSummary sets.
                JSONArray array = buildTargetJson();
                if (array.length() > 0) {
                    TargetOptions.updateTarget(this, array.toString(), detail.getSuperior_goal_id(), orgId, this);
                } else {
                    ToastUtilsKt.showToast("请填入目标金额");
                }
                break;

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
                // isEmptyOrZero sends both blank and zero entries as 0. Large-unit rows are
                // multiplied by 10000 directly, so an entry of 2 is sent as 20000.
                if (!StringUtils.isEmptyOrZero(item.getMoney())) {
                    if (item.isLar()) {
                        amount = Double.parseDouble(item.getMoney()) * 10000;
                    } else {
                        amount = Double.parseDouble(item.getMoney());
                    }
                }
                obj.put("org_id", item.getId());
                obj.put("target_amount", amount);
                obj.put("org_name", item.getName());
                list.put(obj);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Appends without clearing, so each call adds another full set of rows.
     */
    public final void fillTargets(List<TypeBean> orgList) {
        for (TypeBean item : orgList) {
            targets.add(new TargetBean(item.getId(), item.getName(), "", true));
        }
        adapter.setItems(targets);
    }

    /**
     * 刷新总金额（自动判断 元/万）
     */
    public final void refreshSummary() {
        // The sum lives only in this local variable, and there is no header check: save is enabled
        // when the sum is above zero and no row is invalid.
        double sum = 0d;
        boolean hasBigError = false;
        for (TargetBean item : targets) {
            if (!StringUtils.isEmpty(item.getMoney())) {
                if (StringUtils.isInvalid(item.getMoney())) {
                    hasBigError = true;
                } else {
                    if (item.isLar()) {
                        sum += Double.parseDouble(item.getMoney()) * 10000;
                    } else if (RegexUtils.isDecimal(item.getMoney())) {
                        sum += Double.parseDouble(item.getMoney());
                    }
                }
            }
        }
        if (sum > 0 && !hasBigError) {
            save.setEnabled(true);
        } else {
            save.setEnabled(false);
        }
        target_sum.setText("总计：" + FilterUtils.formatMoney(sum + "") + "元");
    }


    @Override
    public void onItemChanged(int pos) {
        refreshSummary();
    }

    @Override
    public void onSaved(BaseEntity<Object> entity) {
        ToastUtilsKt.showToast("保存成功");
        // Finishes any TargetDetailActivity, TargetAddActivity and TargetAllotActivity tracked by
        // ActivityStack before this screen closes.
        ActivityStack.getInstance().finishActivityOfClass(TargetDetailActivity.class);
        ActivityStack.getInstance().finishActivityOfClass(TargetAddActivity.class);
        ActivityStack.getInstance().finishActivityOfClass(TargetAllotActivity.class);
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    @Override
    public void onOptionsLoaded(BaseEntity<TargetOptionBean> entity) {
        if (entity.data != null) {
            // A null data leaves the list empty, so a save attempt only shows the fill-in toast.
            fillTargets(entity.data.getOrg_list());
        }
    }

    @Override
    public void onError(Throwable error) {
        handleError(error);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onValueChanged(String id, String value) {
        // Every row whose id matches is updated; an empty input is stored as "0", which
        // buildTargetJson then sends as 0.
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

}
