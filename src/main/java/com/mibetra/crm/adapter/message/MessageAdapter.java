/*
 * Binds each notice summary row from one NoticeBean.ListBean: the icon image, an unread badge, and
 * the name, recent time and recent text. Every row uses the same view type and the item_message
 * layout.
 */
package com.mibetra.crm.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.message.NoticeBean;
import com.mibetra.crm.widget.textview.RoundTextView;

import app.bootstrap.ImageLoader;

public class MessageAdapter extends AbsAdapter<NoticeBean.ListBean> {

    public Context context;

    public MessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, NoticeBean.ListBean item) {

        // The context stored by the constructor is the one passed to ImageLoader, which loads the
        // notice image into the icon view.
        ImageLoader.loadImage(context, (ImageView) holder.getView(R.id.icon), item.getNotice_img());

        // Badge rule: a count of 0 hides the badge, 1 to 99 shows the number, and anything above
        // 99 (for example 150) shows "99+".
        if (item.getUn_read_count() == 0) {
            holder.getView(R.id.msg_count).setVisibility(View.GONE);
        } else {
            // Visibility is set again here because the zero branch hides the badge. A reused
            // holder that last showed a zero-count row would otherwise stay hidden.
            holder.getView(R.id.msg_count).setVisibility(View.VISIBLE);
            if (item.getUn_read_count() > 99) {
                ((RoundTextView) holder.getView(R.id.msg_count)).setText("99+");
            } else {
                ((RoundTextView) holder.getView(R.id.msg_count)).setText(String.valueOf(item.getUn_read_count()));
            }
        }

        ((TextView) holder.getView(R.id.name)).setText(item.getNotice_name());
        ((TextView) holder.getView(R.id.date)).setText(item.getRecent_time());
        ((TextView) holder.getView(R.id.message)).setText(item.getRecent_data());
    }

    @Override
    public int getItemViewType(int position) {
        // All positions report view type 0, matching the single layout that getLayoutId returns.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_message;
    }
}
