/*
 * Shows the list of telephone recording configs using BaseListActivity's list handling: loadData
 * requests them through TelephoneRequest, and onConfigsLoaded passes them to showListData. The
 * right toolbar text opens AddKeywordsActivity with request code 1. When that screen returns
 * result code 1 after a submission, onRefresh reloads the list.
 */
package com.mibetra.crm.activity.office.telephone;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.activity.base.BaseListActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.office.telephone.RecordSettingAdapter;
import com.mibetra.crm.bean.office.telephone.TelephoneConfigBean;

import app.util.annotation.ActivityLayout;
import office.telephone.TelephoneRequest;

import java.util.List;

@ActivityLayout(contentView = R.layout.activity_record_setting)
public class RecordSettingActivity extends BaseListActivity implements TelephoneRequest.TelephoneConfigListener {

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;

    @Override
    public void onConfigsLoaded(List<TelephoneConfigBean> configList) {
        this.showListData(configList, 1, 0);
    }

    @Override
    public AbsAdapter createAdapter() {
        // Rows are rendered by RecordSettingAdapter, which the base list activity uses for
        // showListData.
        return new RecordSettingAdapter(this);
    }

    @Override
    public void loadData() {
        TelephoneRequest.loadTelephoneConfigs(this, this);
    }

    @Override
    public void onError(Throwable throwable) {
        this.handleError(throwable);
    }

    @Override
    public void init() {
        // The title is set here in code rather than in the layout.
        this.toolbar_title.setText("录音设置");
        this.toolbar_right.setText("添加关键词");
        this.toolbar_right.setTextColor(this.getResources().getColor(R.color.common_blue));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both codes must match: request 1 is the launch below, and result 1 is set by
        // AddKeywordsActivity only on a successful submit, so backing out leaves the list as it
        // is.
        if (requestCode == 1 && resultCode == 1) {
            this.onRefresh();
        }

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                this.finish();
                break;
            case R.id.toolbar_right:
                // Passes null as the extras argument, so AddKeywordsActivity opens without a
                // preset city and shows its city picker.
                BaseActivity.launchForResult(this, AddKeywordsActivity.class, null, 1);
        }

    }

}
