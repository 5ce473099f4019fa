/*
 * Collects a free-text reason and submits one of five client requests (block, remove, get, assign
 * or accompanied visit) through ClientApplyPresenter, chosen by the "apply_type" intent extra.
 * onCreate binds the views and calls initData, which reads the extras and sets the title and hint.
 * While the user types, afterTextChanged toggles the submit row. A click on that row goes to the
 * matching submit method, which checks the text and calls the presenter with this activity as its
 * ApplyView. The success callbacks show a message, post a RefreshEvent and close the screen.
 */
package com.mibetra.crm.activity.office;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.bean.ResultMessageBean;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.event.RefreshEvent;

import app.activity.ActivityStack;
import app.bootstrap.StringUtils;
import app.main.base.helper.text.ItemTextWatcher;
import app.util.ToastUtilsKt;
import app.util.listener.AfterTextChangedListener;
import core.app.common.presenter.office.client.ClientApplyPresenter;

import org.greenrobot.eventbus.EventBus;

public class BlockClientActivity extends BaseActivity implements AfterTextChangedListener,
        ClientApplyPresenter.ApplyView {
    /**
     * Defaults to a block request when the intent has no "apply_type". Every branch below compares
     * against these exact strings, so an unknown value leaves the title and hint unset and makes a
     * click on the submit row do nothing.
     */
    public String applyType = "apply_block";

    /**
     * Which ids are sent depends on the request: block and visit use editId, remove and get use
     * listId, and assign sends both assignId and listId.
     */
    public String editId;
    public String listId;
    public String assignId;

    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    public ImageView toolbar_back;
    @BindView(R.id.block_edit)
    public EditText block_edit;
    @BindView(R.id.block_layout)
    public LinearLayout block_layout;
    @BindView(R.id.block_btn)
    public TextView block_btn;

    public void initData() {

        // The three ids are read only when "apply_type" is present; without it they stay null and
        // the request stays a block.
        if (getIntent().hasExtra("apply_type")) {
            applyType = getIntent().getStringExtra("apply_type");
            editId = getIntent().getStringExtra("EDIT_ID");
            listId = getIntent().getStringExtra("LIST_ID");
            assignId = getIntent().getStringExtra("ASSIGN_ID");
        }

        if (applyType.equals("apply_block")) {
            toolbar_title.setText("拉黑原因");
            block_edit.setHint("请填写拉黑原因");
        } else if (applyType.equals("apply_remove")) {
            toolbar_title.setText("移出原因");
            block_edit.setHint("请填写移出原因");
        } else if (applyType.equals("apply_get")) {
            toolbar_title.setText("领取原因");
            block_edit.setHint("请填写领取原因");
        } else if (applyType.equals("apply_assign")) {
            toolbar_title.setText("指派原因");
            block_edit.setHint("请填写指派原因");
        } else if (applyType.equals("apply_visit")) {
            toolbar_title.setText("我要陪访");
            block_edit.setHint("请填写陪访总结（不少于10个字）");
        }
        // The submit row starts disabled because the field starts empty; afterTextChanged enables
        // it once non-blank text is entered.
        block_layout.setEnabled(false);
        // The watcher is given this activity as its AfterTextChangedListener, so edits reach
        // afterTextChanged below.
        block_edit.addTextChangedListener(new ItemTextWatcher(this));
    }

    /**
     * 申请拉黑
     */
    public final void submitBlock() {
        // Trimming makes input of only spaces count as empty, so it is refused here before any
        // presenter call.
        String reason = block_edit.getText().toString().trim();
        if (StringUtils.isEmpty(reason)) {
            ToastUtilsKt.showToast("请填写拉黑原因");
            return;
        }

        ClientApplyPresenter.applyBlock(this, editId, reason, this);
    }

    /**
     * 申请移出
     */
    public final void submitRemove() {
        String reason = block_edit.getText().toString().trim();
        if (StringUtils.isEmpty(reason)) {
            ToastUtilsKt.showToast("请填写转移原因");
            return;
        }

        ClientApplyPresenter.applyRemove(this, listId, reason, this);
    }

    /**
     * 客户领取
     */
    public final void submitGet() {
        String reason = block_edit.getText().toString().trim();
        if (StringUtils.isEmpty(reason)) {
            ToastUtilsKt.showToast("请填写领取原因");
            return;
        }

        ClientApplyPresenter.applyGet(this, listId, reason, this);
    }

    /**
     * 客户指派
     */
    public final void submitAssign() {
        String reason = block_edit.getText().toString().trim();
        if (StringUtils.isEmpty(reason)) {
            ToastUtilsKt.showToast("请填写指派原因");
            return;
        }

        ClientApplyPresenter.applyAssign(this, assignId, listId, reason, this);
    }

    /**
     * 申请陪访
     */
    public final void submitVisit() {
        String reason = block_edit.getText().toString().trim();
        // A visit summary needs at least ten characters after trimming. For example, "  abcde  "
        // trims to 5 characters and is refused. Each Chinese character counts as one.
        if (reason.length()<10) {
            ToastUtilsKt.showToast("陪访总结不少于10个字！");
            return;
        }

        ClientApplyPresenter.applyVisit(this, editId, reason, this);
    }

    @Override
    public void onError(Throwable t) {
        handleError(t);
    }

    /**
     * 刷新界面
     */
    public final void finishWithRefresh() {
        // Closes any open ClientInfoActivity, so finishing this screen does not return to that
        // detail screen.
        ActivityStack.getInstance().finishActivityOfClass(ClientInfoActivity.class);

        // RefreshEvent goes to the default EventBus so registered subscribers can reload; the
        // activity then finishes itself.
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    @Override
    public void onBlockSuccess(BaseEntity<ResultMessageBean> data) {
        // data.data is used without a check, so the presenter's response must carry a
        // ResultMessageBean.
        ToastUtilsKt.showToast(data.data.getMessage());
        finishWithRefresh();
    }

    @Override
    public void onRemoveSuccess(BaseEntity<ResultMessageBean> data) {
        ToastUtilsKt.showToast(data.data.getMessage());
        finishWithRefresh();
    }

    @Override
    public void onAssignSuccess(BaseEntity<ResultMessageBean> data) {
        ToastUtilsKt.showToast(data.data.getMessage());
        finishWithRefresh();

    }

    @Override
    public void onGetSuccess(BaseEntity<ResultMessageBean> data) {
        ToastUtilsKt.showToast(data.data.getMessage());
        finishWithRefresh();
    }

    @Override
    public void onAddSuccess(BaseEntity<Object> data) {
        // Unlike the other success callbacks, this one shows a fixed message and leaves
        // ClientInfoActivity open. It still posts RefreshEvent and finishes.
        ToastUtilsKt.showToast("添加成功");
        EventBus.getDefault().post(new RefreshEvent());
        finish();
    }

    /**
     * The selected and enabled states move together. Blank text after trimming deselects the row
     * and its label and disables the row; any other text selects and enables them. The submit
     * methods still check again, since a visit needs ten characters.
     */
    public void afterTextChanged(Editable s) {
        String reason = s.toString().trim();
        if (StringUtils.isEmpty(reason)) {
            block_layout.setSelected(false);
            block_btn.setSelected(false);
            block_layout.setEnabled(false);
        } else {
            block_layout.setSelected(true);
            block_btn.setSelected(true);
            block_layout.setEnabled(true);
        }
    }

    @OnClick({R.id.toolbar_back, R.id.block_layout})
    public void onClickView(View view) {
        // Clicks arrive from the ButterKnife binding, which wires only the back icon and the
        // submit row.
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.block_layout:

                // Uses the same type strings as initData; a request is sent only if applyType
                // matches one of them.
                if (applyType.equals("apply_block")) {
                    submitBlock();
                } else if (applyType.equals("apply_remove")) {
                    submitRemove();
                } else if (applyType.equals("apply_get")) {
                    submitGet();
                } else if (applyType.equals("apply_assign")) {
                    submitAssign();
                } else if (applyType.equals("apply_visit")) {
                    submitVisit();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind looks up views in it. initData must run
        // after bind because it uses the bound fields.
        setContentView(2131427363);
        ButterKnife.bind(this);
        initData();
    }
}
