/*
 * Edits how a goal is split across organisations, starting from the TargetDetailBean passed in the
 * TARGET_DETAIL extra. loadTargets turns each goal item into an editable TargetBean shown by
 * TargetAddAdapter, dividing stored amounts by 10000 and flagging them. The adapter reports edits
 * through onValueChanged and onItemChanged, which recompute totalMoney and enable save only for a
 * positive total with no invalid row. Saving multiplies flagged amounts back by 10000 and sends
 * them with totalMoney through TargetScore. On success it closes this screen and
 * TargetDetailActivity and posts a RefreshEvent.
 */
package com.mibetra.crm.activity.office.target;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.office.target.TargetAddAdapter;
import com.mibetra.crm.bean.TargetBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.target.TargetDetailBean;
import com.mibetra.crm.bean.office.target.TargetItemBean;
import com.mibetra.crm.event.RefreshEvent;

import app.activity.ActivityStack;
import app.bootstrap.FilterUtils;
import app.bootstrap.RegexUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.office.target.TargetScore;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑目标
 */
public class TargetUpdateActivity extends BaseActivity implements TargetAddAdapter.OnTargetChangeListener,TargetScore.ScoreCallback {

    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    @BindView(R.id.target_total)
    public TextView target_total;
    @BindView(R.id.target_sell)
    public TextView target_sell;
    @BindView(R.id.target_date)
    public TextView target_date;
    @BindView(R.id.target_sum)
    public TextView target_sum;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.save)
    public TextView save;

    public TargetDetailBean detail;
    public TargetAddAdapter adapter;
    /**
     * Rows being edited, in the order of the goal list; the adapter, the total and the saved JSON
     * all read this same list.
     */
    public List<TargetBean> targets = new ArrayList<TargetBean>();
    /**
     * Sum of all valid rows in the unscaled unit, so a flagged row holding 5 adds 50000;
     * recomputed by updateTotal.
     */
    public double totalMoney = 0; //总目标


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_target_update);
        ButterKnife.bind(this);
        init();

    }

    @Override
    public void init() {
        super.init();

        detail = (TargetDetailBean) getIntent().getSerializableExtra("TARGET_DETAIL");

        // Without a detail there is nothing to edit, so the screen shows a toast and closes.
        if(detail!=null){
            toolbar_title.setText("编辑目标");
            toolbar_right.setVisibility(View.GONE);

            adapter = new TargetAddAdapter(TargetUpdateActivity.this, TargetUpdateActivity.this);
            rv.setLayoutManager(new LinearLayoutManager(TargetUpdateActivity.this, LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(adapter);

            target_total.setText(detail.getTarget_amount());
            target_sell.setText(detail.getGoal_type_name());
            target_date.setText(detail.getPeriod_text());
            loadTargets(detail.getGoal_list());
            // This runs after loadTargets, whose updateTotal may have disabled save, so the button
            // starts enabled whatever the loaded total is.
            save.setEnabled(true);
        }else{
            ToastUtilsKt.showToast("获取页面数据有误,请稍候后重试");
            finish();
        }

    }

    public final void loadTargets(List<TargetItemBean> items){

        for (TargetItemBean target : items) {
            if(!StringUtils.isEmpty(target.getTarget_amount())){
                // A stored amount of 50000 becomes 5 here, in whatever form StringUtils.divide
                // formats it. The true flag marks the row so that updateTotal and buildTargetJson
                // multiply it back by 10000.
                String targetSum=StringUtils.divide(
                        Double.parseDouble(target.getTarget_amount())
                        ,10000.0
                );
                targets.add(new TargetBean(
                        target.getOrg_id()
                        ,target.getOrg_name()
                        ,targetSum
                        ,target.getGoal_id()
                        ,true)
                );
            }else{
                // An empty amount is kept as it is; updateTotal skips it and buildTargetJson sends
                // it as 0.
                targets.add(new TargetBean(
                        target.getOrg_id()
                        ,target.getOrg_name()
                        ,target.getTarget_amount()
                        ,target.getGoal_id()
                        ,true)
                );
            }
        }
        adapter.setItems(targets);
        updateTotal();

    }

    public final JSONArray buildTargetJson(){

        JSONArray jsonArray = new JSONArray();
        try {
            for (TargetBean target : targets) {
                JSONObject obj = new JSONObject();
                double targetSum = 0;
                // Blank rows are sent with amount 0 rather than omitted, so each row produces one
                // object.
                if(StringUtils.isBlank(target.getMoney())){
                    targetSum = 0;
                }else{
                    if(target.isLar()){
                        targetSum=Double.parseDouble(target.getMoney())*10000.0;
                    }else{
                        targetSum=Double.parseDouble(target.getMoney());
                    }
                }
                obj.put("org_id", target.getId());
                obj.put("target_amount",targetSum);
                obj.put("org_name", target.getName());
                obj.put("goal_id", target.getGoal_id());
                jsonArray.put(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray;

    }


    @OnClick({R.id.toolbar_back, R.id.save})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.save:
                JSONArray jsonArray = buildTargetJson();

                // The array is empty only when there are no rows, since blank amounts still
                // produce entries.
                if (jsonArray.length() > 0) {
                    TargetScore.saveTargetScore(
                            TargetUpdateActivity.this
                            ,jsonArray.toString()
                            ,detail.getGoal_id()
                            ,totalMoney
                            ,TargetUpdateActivity.this);
                } else {
                    ToastUtilsKt.showToast("请填入目标金额");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemChanged(int type) {
        updateTotal();
    }

    @Override
    public void onValueChanged(String orgId, String money) {

        for (TargetBean target : targets) {
            // Every row whose org id matches is updated. An empty input is stored as "0", so the
            // row is no longer skipped as empty.
            if(target.getId().equals(orgId)){
                if(!StringUtils.isEmpty(money)){
                    target.setMoney(money);
                }else{
                    target.setMoney("0");
                }
            }
        }
        updateTotal();

    }

    @Override
    public void onSaved(BaseEntity<Object> entity) {

        ToastUtilsKt.showToast("保存成功");

        // TargetDetailActivity is closed as well, so going back does not return to the detail as
        // it was before saving; RefreshEvent is posted for any subscribers.
        ActivityStack.getInstance().finishActivityOfClass(TargetDetailActivity.class);
        EventBus.getDefault().post(new RefreshEvent());
        finish();

    }

    @Override
    public void onError(Throwable error) {
        handleError(error);
    }

    public final void updateTotal(){

        totalMoney = 0;
        boolean hasError = false;
        for (TargetBean target : targets) {
            if(!StringUtils.isEmpty(target.getMoney())){

                // One invalid row disables save for the whole form, even if the other rows add up
                // to a positive total.
                if(StringUtils.isInvalidAmount(target.getMoney())){
                    hasError=true;
                }else{
                    if(target.isLar()){
                        totalMoney+=Double.parseDouble(target.getMoney())*10000.0;
                    }else{
                        // Unflagged rows count only when they match RegexUtils.isDecimal; other
                        // values are ignored without marking an error.
                        if(RegexUtils.isDecimal(target.getMoney())){
                            totalMoney+=Double.parseDouble(target.getMoney());
                        }
                    }
                }
            }
        }

        // Example: a flagged row of 5 and an empty row give 50000 and enable save; rows that are
        // all empty or zero give 0 and disable it.
        if(totalMoney>0&&!hasError){
            save.setEnabled(true);
        }else{
            save.setEnabled(false);
        }

        // totalMoney+"" turns the double into text such as 50000.0 before formatMoney formats it.
        target_sum.setText("总计："+ FilterUtils.formatMoney(totalMoney+"")+"元");

    }

}
