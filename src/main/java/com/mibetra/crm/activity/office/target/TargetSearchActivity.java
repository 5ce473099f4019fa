/*
 * Search screen that, once its layout is bound, adds a TargetListFragment into the container and
 * sets the search field's hint; the cancel button closes the screen.
 */
package com.mibetra.crm.activity.office.target;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.fragment.office.target.TargetListFragment;

/**
 * 目标搜索页
 */
public class TargetSearchActivity extends BaseActivity  {

    @BindView(2131231564)
    public EditText toolbar_edit;
    @BindView(2131231563)
    public TextView toolbar_cancel;
    public TargetListFragment listFragment = null;



    public void initData() {
        listFragment = TargetListFragment.newInstance(12, null, "");
        getSupportFragmentManager().beginTransaction().add(R.id.container, listFragment).commit();
        toolbar_edit.setHint("请输入搜索关键字搜索销售目标");
    }



    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(com.mibetra.crm.R.layout.activity_target_search);
        ButterKnife.bind(this);
        // initData uses the bound toolbar_edit, so it has to run after ButterKnife.bind.
        initData();
    }






    @OnClick
    public void onClickView(View v) {
        switch (v.getId()) {
            // Cancel falls through into the empty default, so onBackPressed is its only effect.
            case 2131231563:
                onBackPressed();
            default:
                break;
        }

    }
}
