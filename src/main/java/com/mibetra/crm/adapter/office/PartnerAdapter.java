/*
 * Feeds an expandable list of colleagues grouped under letter headers, from which one is picked to
 * receive a client by transfer or assignment. Each group is a ListBean whose key is shown in the
 * header and whose data list supplies the child rows. Rows are reused through holders kept in each
 * view's tag. A child row shows the avatar, the name with the current search text highlighted, the
 * organisation names and a status note. A click reaches the TransferListener only when
 * can_transfer and can_operate are both true; otherwise a toast explains why the colleague cannot
 * be chosen.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.office.client.PartnerDataBean;

import app.bootstrap.StringUtils;
import app.util.ToastUtilsKt;
import app.bootstrap.DisplayUtils;
import app.bootstrap.ImageLoader;

import java.util.List;

public class PartnerAdapter extends BaseExpandableListAdapter {

    //调整列表的数据
    public List<PartnerDataBean.ListBean> groups = null;
    public Context context;
    //搜索文字
    public String highlightText = "";
    //是否可转移
    public boolean transferEnabled = false;
    //转移监听事件
    public TransferListener transferListener;

    public PartnerAdapter(Context context, List<PartnerDataBean.ListBean> data, boolean transfer,
                          TransferListener transferListener) {

        this.context = context;
        this.groups = data;
        this.transferEnabled = transfer;
        this.transferListener = transferListener;
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    /**
     * 重写的方法
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        ChildViewHolder childViewHolder;
        View view = convertView;

        // A new row gets a new holder stored as its tag; a reused row gets its holder back from
        // the tag. This means the tag must always be a ChildViewHolder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_alphabet_item_child, parent, false);
            childViewHolder = new ChildViewHolder(view);
            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        final List<PartnerDataBean.ListBean.DataBean> children = groups.get(groupPosition).getData();

        // The avatar is loaded as a circle sized at 48 dp converted to pixels, with the default
        // round head image passed alongside the url.
        ImageLoader.loadCircleImage(childViewHolder.pinned_child_item_img, children.get(childPosition).getUser_img_url(), R.mipmap.default_circle_head, DisplayUtils.dpToPx(context, 48.0F));

        StringUtils.setHighlightText(childViewHolder.pinned_child_item_name, children.get(childPosition).getUser_name(), highlightText);

        // Stays empty when the colleague can both transfer and operate, so a reused row's old note
        // is cleared rather than left behind.
        String txt = "";

        // Three cases. Transfer and operate both allowed: the overlay is hidden and there is no
        // note. Transfer allowed but not operate: the overlay is shown with a blue note of the
        // remaining slots, so a count of 3 reads as "only 3 client slots left". Transfer not
        // allowed: the overlay is shown with a red "cannot transfer" or "cannot assign" note,
        // chosen by transferEnabled.
        if (children.get(childPosition).isCan_transfer()) {
            if (!children.get(childPosition).isCan_operate()) {
                childViewHolder.pinned_child_item_alpha.setVisibility(View.VISIBLE);
                txt = "<font color='#1467FF'>（仅剩" + children.get(childPosition).getLeft_client_number() + "个客户名额）</font>";
            } else {
                childViewHolder.pinned_child_item_alpha.setVisibility(View.GONE);
            }
        } else {
            childViewHolder.pinned_child_item_alpha.setVisibility(View.VISIBLE);
            if (transferEnabled) {
                txt = "<font color='#FF5059'>（无法转移）</font>";
            } else {
                txt = "<font color='#FF5059'>（无法指派）</font>";
            }
        }

        // Html.fromHtml turns the font tag into coloured text; the empty string yields empty text.
        childViewHolder.pinned_child_item_num.setText(Html.fromHtml(txt));

        childViewHolder.pinned_child_item_role.setText(children.get(childPosition).getOrg_name_list());

        // A new listener is set on every bind and replaces the one from the row's previous use.
        // The closure therefore always reads this group's children at this child position.
        childViewHolder.pinned_child_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (children.get(childPosition).isCan_transfer()) {

                    // This is the only path to the listener; it returns at once so no toast
                    // follows.
                    if (children.get(childPosition).isCan_operate()) {
                        transferListener.onTransfer(children.get(childPosition));
                        return;
                    }

                    // Transfer is allowed but operating is not: the toast repeats the remaining
                    // slot count, worded by transferEnabled.
                    if (transferEnabled) {
                        ToastUtilsKt.showToast("该同事只剩" + children.get(childPosition).getLeft_client_number() + "个客户名额，无法转移");
                    } else {
                        ToastUtilsKt.showToast("该同事只剩" + children.get(childPosition).getLeft_client_number() + "个客户名额，无法指派");
                    }
                } else {

                    // Transfer is not allowed: the toast says the colleague's client count has
                    // reached its limit.
                    if (transferEnabled) {
                        ToastUtilsKt.showToast("该销售持有客户数已达上限，无法转移");
                    } else {
                        ToastUtilsKt.showToast("该销售持有客户数已达上限，无法指派");
                    }
                }
            }
        });
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's data list must be non-null, since its size is read directly.
        return groups.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 填充组视图
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HeadViewHolder headViewHolder = null;
        View v = convertView;

        // Headers use the same reuse pattern: a holder is created for a new view and read back
        // from the tag for a reused one.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.view_alphabet_item_header, parent, false);
            headViewHolder = new HeadViewHolder(v);
            v.setTag(headViewHolder);
        } else {
            headViewHolder = (HeadViewHolder) v.getTag();
        }

        headViewHolder.pinned_head_item_letter.setText(groups.get(groupPosition).getKey());
        // Removes any click listener from the letter view, so a listener left from elsewhere does
        // not run on a reused header.
        headViewHolder.pinned_head_item_letter.setOnClickListener(null);
        return v;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable; taps are handled by the row layout's own listener set
        // in getChildView.
        return false;
    }

    /**
     * Holder for a group header; only the letter view is bound.
     */
    public class HeadViewHolder {
        @BindView(R.id.pinned_head_item_letter)
        public TextView pinned_head_item_letter;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class ChildViewHolder {
        @BindView(R.id.pinned_child_item_layout)
        public LinearLayout pinned_child_item_layout;
        @BindView(R.id.pinned_child_item_img)
        public ImageView pinned_child_item_img;
        @BindView(R.id.pinned_child_item_name)
        public TextView pinned_child_item_name;
        @BindView(R.id.pinned_child_item_num)
        public TextView pinned_child_item_num;
        @BindView(R.id.pinned_child_item_role)
        public TextView pinned_child_item_role;
        @BindView(R.id.pinned_child_item_alpha)
        public View pinned_child_item_alpha;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the colleague tapped in a child row, and only when that colleague has both
     * can_transfer and can_operate set.
     */
    public interface TransferListener {
        void onTransfer(PartnerDataBean.ListBean.DataBean data);
    }
}
