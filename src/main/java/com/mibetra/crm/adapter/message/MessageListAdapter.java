/*
 * Shows message detail rows with title, detail and time. A tap on a row's layout passes that
 * NoticeDetailBean, together with the msgType and itemType last given to setFilter, to
 * ClientJumpHelper.handleJump. Until setFilter is called, both filter values are null.
 */
package com.mibetra.crm.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.message.NoticeDetailBean;

import crm.jump.ClientJumpHelper;

public class MessageListAdapter extends AbsAdapter<NoticeDetailBean> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    /**
     * These fields are read when a row is tapped, not when it is bound. A setFilter call after
     * binding therefore still affects taps on rows already on screen.
     */
    public String msgType = null;
    public String itemType = null;

    @Override
    public void bindItem(AbsViewHolder holder, int position, NoticeDetailBean item) {

        // A null item returns early, so the row keeps whatever text and click listener its views
        // already had.
        if (item == null) {
            return;
        }

        ((TextView) holder.getView(R.id.title)).setText(item.getTitle());
        ((TextView) holder.getView(R.id.desc)).setText(item.getDetail());
        ((TextView) holder.getView(R.id.time)).setText(item.getTime());
        // The lambda captures this row's item, so each tap opens the bean that was bound to the
        // row.
        holder.getView(R.id.layout).setOnClickListener((v)->{
            openDetail(item,v);
        });
    }

    private void openDetail(NoticeDetailBean bean,View view) {
        ClientJumpHelper.handleJump(context, bean,msgType,itemType);
    }

    public void setFilter(String msgType, String type) {
        this.msgType = msgType;
        this.itemType = type;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_message_content;
    }
}
