/*
 * Hosts one client-list fragment and passes it a search keyword typed in the toolbar. initData
 * reads the list type and a SceneCondition from the intent, adds the fragment for that type and
 * installs an Enter-key listener. search casts the fragment to its concrete class and passes the
 * keyword to that type's filter setter. The back key and the cancel button share onBackPressed,
 * which clears the keyword while inSearch is set and otherwise finishes.
 */
package com.mibetra.crm.activity.office;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.bean.office.filter.SceneCondition;
import com.mibetra.crm.fragment.base.BaseListFragment;
import com.mibetra.crm.fragment.office.MyClientFragment;
import com.mibetra.crm.fragment.office.block.BlockRecordFragment;
import com.mibetra.crm.fragment.office.common.CommonListFragment;
import com.mibetra.crm.fragment.office.follow.FollowRecordFragment;
import com.mibetra.crm.fragment.office.target.TargetListFragment;
import com.mibetra.crm.fragment.office.telephone.TelephoneListFragment;
import com.mibetra.crm.fragment.office.visit.VisitRecordFragment;

import app.bootstrap.KeyboardUtils;
import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;

public class MyClientSearchActivity extends BaseActivity {
    @BindView(R.id.toolbar_cancel)
    public TextView toolbar_cancel;
    @BindView(R.id.toolbar_edit)
    public EditText toolbar_edit;

    /**
     * Changed only through enterSearchMode and exitSearchMode. onBackPressed reads it to choose
     * between clearing the keyword and closing the screen.
     */
    public boolean inSearch = false;
    public String keyword = "";
    /**
     * Chooses the fragment class: each of 2, 4, 6, 8, 9, 12 and 14 maps to one class in initData
     * and in search. The value 2 is also the default when the extra is missing.
     */
    public int clientListType = 2;
    public SceneCondition scene;

    /**
     * Held as the shared base type; search and onBackPressed cast it back to the class that
     * initData chose for the same clientListType.
     */
    public BaseListFragment fragment = null;

    public void enterSearchMode() {
        inSearch = true;
    }

    public void exitSearchMode() {
        inSearch = false;
    }

    public void initData() {
        clientListType = getIntent().getIntExtra("client_list_type", 2);
        scene = (SceneCondition) getIntent().getSerializableExtra("SCENE");

        // A missing scene, or one without a name, ends the screen before any fragment is created,
        // since the hint and the fragment arguments come from it.
        if (scene == null || TextUtils.isEmpty(scene.name)) {
            ToastUtilsKt.showToast("数据获取失败请稍候再试");
            finish();
            return;
        }

        // Types 4 and 6 add a word for clients to the hint, and types 8 and 9 add a word for
        // records. Block records get no scene.condition, and the visit and follow lists get null
        // and true as extra arguments.
        if (clientListType == 2) {
            toolbar_edit.setHint("搜索" + scene.name);
            fragment = MyClientFragment.newInstance(clientListType, scene.id, scene.condition);
        } else if (clientListType == 4) {
            toolbar_edit.setHint("搜索" + scene.name + "客户");
            fragment = BlockRecordFragment.newInstance(clientListType, scene.id);
        } else if (clientListType == 6) {
            toolbar_edit.setHint("搜索" + scene.name + "客户");
            fragment = CommonListFragment.newInstance(clientListType, scene.id, scene.condition);
        } else if (clientListType == 8) {
            toolbar_edit.setHint("搜索" + scene.name + "记录");
            fragment = VisitRecordFragment.newInstance(clientListType, scene.id, null, true,
                    scene.condition);
        } else if (clientListType == 9) {
            toolbar_edit.setHint("搜索" + scene.name + "记录");
            fragment = FollowRecordFragment.newInstance(clientListType, scene.id, null, true,
                    scene.condition);
        } else if (clientListType == 12) {
            toolbar_edit.setHint("搜索" + scene.name);
            fragment = TargetListFragment.newInstance(clientListType, scene.id, scene.condition);
        } else if (clientListType == 14) {
            toolbar_edit.setHint("搜索" + scene.name);
            fragment = TelephoneListFragment.newInstance(clientListType, scene.id, scene.condition);
        }

        // The fragment goes into R.id.container. Its setters are later called directly, so the
        // cast in search depends on the class chosen here.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .commit();

        // Search when the enter key is released
        toolbar_edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only when Enter is released, so one key press and release trigger a single
                // search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_UP)) {

                    keyword = toolbar_edit.getText().toString().trim();

                    // An empty keyword consumes the key event and keeps the keyboard open.
                    if (StringUtils.isEmpty(keyword)) {
                        ToastUtilsKt.showToast("请输入搜索关键字");
                        return true;
                    }

                    KeyboardUtils.hideKeyboard(MyClientSearchActivity.this);
                    search();
                }
                // After a search the event is still reported as unhandled, so the EditText's
                // default Enter handling also runs.
                return false;
            }
        });

        KeyboardUtils.showKeyboard(this, toolbar_edit);
    }

    public final void search() {
        // Each branch casts to the class that initData created for the same type; a class that
        // does not match would throw ClassCastException.
        if (fragment != null) {
            if (clientListType == 2) {
                ((MyClientFragment) fragment).setSearchKeyword(keyword);
            } else if (clientListType == 4) {
                ((BlockRecordFragment) fragment).setKeyword(keyword);
            } else if (clientListType == 6) {
                ((CommonListFragment) fragment).setKeyword(keyword);
            } else if (clientListType == 8) {
                ((VisitRecordFragment) fragment).setStatusFilter(keyword);
            } else if (clientListType == 9) {
                ((FollowRecordFragment) fragment).setKeyword(keyword);
            } else if (clientListType == 12) {
                ((TargetListFragment) fragment).setGoalFilter(keyword);
            } else if (clientListType == 14) {
                ((TelephoneListFragment) fragment).setGoalFilter(keyword);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For types 2, 4 and 6 the keyword is cleared by passing null to the setter. For other
        // types, search mode ends without changing the fragment's filter.
        if (inSearch) {
            exitSearchMode();
            if (clientListType == 2) {
                ((MyClientFragment) fragment).setSearchKeyword(null);
            } else if (clientListType == 4) {
                ((BlockRecordFragment) fragment).setKeyword(null);
            } else if (clientListType == 6) {
                ((CommonListFragment) fragment).setKeyword(null);
            }
        } else {
            finish();
        }
    }

    @OnClick(R.id.toolbar_cancel)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.toolbar_cancel:
                // The cancel button behaves exactly like the back key.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must follow setContentView, and initData needs the bound toolbar_edit.
        setContentView(R.layout.activity_my_client_search);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        // Drops the activity's reference to the fragment before the superclass tears down the
        // activity.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment);
            fragment = null;
        }

        super.onDestroy();
    }
}
