/*
 * List fragment showing notice summaries loaded through NoticeApi. requestData loads with an empty
 * notice argument, and onSuccess fills the list and the unread count behind the toolbar button.
 * Clicking an item takes that item's unread count off the local total, zeroes it and opens
 * MessageListActivity for that notice type. The toolbar button resets to page 1 and loads with
 * "1". Platform changes and pushed UMessage objects trigger reloads, and onResume refreshes the
 * notification hint.
 */
package com.mibetra.crm.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.message.MessageListActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.message.MessageAdapter;
import com.mibetra.crm.bean.message.NoticeBean;
import com.mibetra.crm.bean.mine.ChangePlatform;
import com.mibetra.crm.fragment.base.BaseListFragment;
import com.umeng.message.entity.UMessage;

import app.notice.NoticeApi;
import app.core.common.util.SystemUtils;
import app.util.statusbar.StatusBarUtils;
import app.bootstrap.EmptyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseListFragment implements NoticeApi.NoticeDetailCallback {

    // 成员变量
    @BindView(R.id.toolbar_right)
    public TextView toolbar_right;
    @BindView(R.id.toolbar_title)
    public TextView toolbar_title;
    @BindView(R.id.notification_hint_layout)
    public LinearLayout notification_hint_layout;
    @BindView(R.id.view_status)
    public View view_status;

    /**
     * A local copy of the server's unread total, lowered on item clicks so the button updates
     * without a reload.
     */
    public int unreadCount = 0;  //未读个数

    // 属性方法
    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SystemUtils.applyStatusBarPadding(activity, view_status);
        }
        toolbar_title.setText("提醒");
        // The button starts disabled at zero until data arrives.
        updateReadAllButton(0);
        setEmptyView(null, "暂无新消息", "");
    }

    @Override
    public void onError(Throwable e) {
        // Errors go to handleError2 in the base class.
        handleError2(e);
    }

    @Override
    public void onSuccess(NoticeBean bean) {
        // A null bean is ignored; otherwise the list and the unread total are both replaced from
        // it.
        if (bean != null) {
            unreadCount = bean.getUn_total_read_count();
            updateReadAllButton(bean.getUn_total_read_count());
            showListData(bean.getList(), 1, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_message;
    }

    @Override
    public AbsAdapter createAdapter() {
        return new MessageAdapter(activity);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Guards against an empty list or a stale position past the end.
        if (!EmptyUtils.isListEmpty(adapter.getItems()) && position < adapter.getItems().size()) {
            if (((NoticeBean.ListBean) adapter.getItems().get(position)).getUn_read_count() > 0) {
                // The count is subtracted only if it cannot go below zero. For example, a total of
                // 5 minus an item count of 3 gives 2, but a total of 2 with an item count of 3
                // stays at 2.
                if (unreadCount >= ((NoticeBean.ListBean) adapter.getItems().get(position)).getUn_read_count()) {
                    unreadCount -= ((NoticeBean.ListBean) adapter.getItems().get(position)).getUn_read_count();
                    updateReadAllButton(unreadCount);
                }
                ((NoticeBean.ListBean) adapter.getItems().get(position)).setUn_read_count(0);
                adapter.notifyDataSetChanged();
            }

            Intent intent = new Intent(activity, MessageListActivity.class);
            // The extra keys notice_type and notice_name must match what MessageListActivity
            // reads.
            intent.putExtra("notice_type", ((NoticeBean.ListBean) adapter.getItems().get(position)).getNotice_type());
            intent.putExtra("notice_name", ((NoticeBean.ListBean) adapter.getItems().get(position)).getNotice_name());
            activity.startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void requestData() {
        // The normal load passes an empty string, while the toolbar button passes "1".
        loadMessages("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePlatform(ChangePlatform changePlatform) {
        if (changePlatform.isChangePlatform) {
            // A platform change reloads through the base class's onRefresh.
            onRefresh();
        }
    }

    @OnClick({R.id.toolbar_right, R.id.back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The view with id back opens the system notification settings.
                SystemUtils.openNotificationSettings(activity);
                break;
            case R.id.toolbar_right:
                // The page is reset to 1 before loading with "1", so the result replaces the list
                // from the start.
                page = 1;
                loadMessages("1");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUMmsg(UMessage uMessage) {
        // A push only triggers a reload while the fragment is visible to the user.
        if (userVisible) {
            page = 1;
            requestData();
        }
    }


    public void loadMessages(String notice) {
        NoticeApi.loadNoticeDetail(activity, notice, this);
    }

    public void updateNotificationHint() {
        // The hint is shown while notifications are disabled. It is called from onResume, so it
        // updates after the user returns from the settings screen.
        if (!SystemUtils.isNotificationEnabled(activity)) {
            notification_hint_layout.setVisibility(View.VISIBLE);
        } else {
            notification_hint_layout.setVisibility(View.GONE);
        }
    }

    public void updateReadAllButton(int count) {
        // A positive count, such as 3, gives the label "全部已读(3)" in the R.color.text_0B8ED9 color,
        // enabled. Zero or less gives a fixed "(0)" label in the grey resource, disabled.
        if (count > 0) {
            toolbar_right.setText("全部已读(" + count + ")");
            toolbar_right.setTextColor(activity.getResources().getColor(R.color.text_0B8ED9));
            toolbar_right.setEnabled(true);
        } else {
            toolbar_right.setText("全部已读(0)");
            toolbar_right.setTextColor(activity.getResources().getColor(R.color.text_BBBBBB));
            toolbar_right.setEnabled(false);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and above, the host activity's status bar is made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtils.makeActivityStatusBarTransparent(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume because the setting can change outside the app.
        updateNotificationHint();
    }

}
