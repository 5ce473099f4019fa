/*
 * Shows a paged list of notices of one type, fetching each page through NoticeApi with the base
 * class's current page number and receiving the response through this activity's own callbacks.
 * init reads the type and title from the intent extras "notice_type" and "notice_name" and sets
 * the toolbar title. For type "2" it also adds a rules link and a tip panel, and the tip's
 * dismissed state is kept in a persisted preference. Each successful page first gives the adapter
 * the result's version and message as a filter, then hands the rows and page counts to
 * showListData.
 */
package com.mibetra.crm.activity.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseListActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.message.MessageListAdapter;
import com.mibetra.crm.bean.base.BaseListEntity;
import com.mibetra.crm.bean.message.NoticeDetailBean;
import com.mibetra.crm.widget.dialog.DropRuleDialog;

import app.base.PrefKeys;
import app.util.annotation.ActivityLayout;
import app.notice.NoticeApi;

import java.util.List;

/**
 * 消息列表
 */
@ActivityLayout(contentView = R.layout.activity_base_list)
public class MessageListActivity extends BaseListActivity implements NoticeApi.NoticeListCallback {
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.tipContainer)
    public ShapeConstraintLayout tipContainer;
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    @BindView(R.id.imgClose)
    public ImageView imgClose;

    /**
     * Stays null when the intent has no "notice_type"; it is then sent to the request unchanged
     * and skips the type "2" setup.
     */
    public String noticeType;
    public String noticeName = "";

    /**
     * 查看规则
     *
     * @param view
     */
    private void showRuleDialog(View view) {
        new DropRuleDialog(MessageListActivity.this).show();
    }

    /**
     * 关闭提示
     *
     * @param view
     */
    private void dismissTip(View view) {
        // Storing true keeps the tip hidden on later visits, because init shows tipContainer only
        // while this preference is false.
        PrefKeys.INSTANCE.getDropRuleKey().setValue(true);
        tipContainer.setVisibility(View.GONE);
    }

    @Override
    public AbsAdapter createAdapter() {
        return new MessageListAdapter(this);
    }

    @Override
    public void loadData() {
        requestNotices();
    }

    public void requestNotices() {
        // This activity is the callback, so each response arrives in onSuccess or onError below.
        NoticeApi.loadNotices(this, noticeType, currentPage, this);
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void init() {
        setEmptyView(null, "暂无新消息", "");

        if (getIntent().hasExtra("notice_type")) {
            noticeType = getIntent().getStringExtra("notice_type");
        }

        if (getIntent().hasExtra("notice_name")) {
            noticeName = getIntent().getStringExtra("notice_name");
        }

        toolbar_title.setText(noticeName);

        // TextUtils.equals accepts null, so a missing type just skips this block.
        if (TextUtils.equals("2", noticeType)) {
            //丢区提醒:标题右侧显示「查看规则」
            toolbar_right.setText("查看规则");
            toolbar_right.setOnClickListener(this::showRuleDialog);
            // A false preference gives VISIBLE and true gives GONE, so a tip closed once through
            // dismissTip stays closed.
            tipContainer.setVisibility(!PrefKeys.INSTANCE.getDropRuleKey().getValue() ? View.VISIBLE : View.GONE);
            imgClose.setOnClickListener(this::dismissTip);
        }
    }

    /**
     * No ids are listed here; the binding class attaches this method only to toolbar_back.
     */
    @OnClick
    public void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(BaseListEntity<List<NoticeDetailBean>> result) {
        // createAdapter supplies a MessageListAdapter, so this check passes and the filter is set
        // before the rows are handed over.
        if (adapter instanceof MessageListAdapter) {
            ((MessageListAdapter) adapter).setFilter(result.getMin_version(), result.getJump_err_msg());
        }
        showListData(result.data, result.total_page, result.total_num);
    }
}
