/*
 * Binds visit records into timeline rows. Each row can show connector lines, an image grid that
 * opens a full-screen previewer, the summary, the seller avatar and name, a channel icon, the
 * address, an accompanying seller section and the client name. Two flags set from outside,
 * showClientName and canViewDetail, decide whether the client name appears and whether tapping it
 * reaches OnClientClickListener or only shows a toast. Before the previewer starts,
 * computeImageBounds records each visible thumbnail's on-screen rectangle into the image list.
 */
package com.mibetra.crm.adapter.office.visit;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseActivity;
import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.ImageInfo;
import com.mibetra.crm.bean.office.visit.VisitBean;
import com.mibetra.crm.widget.ExpandableTextView;
import com.mibetra.crm.widget.gridview.CustomeGridView;

import app.util3.TouchTapDetector;
import app.util.click.ClickThrottle;
import ui.image.ImageGridAdapter;
import app.bootstrap.EmptyUtils;
import app.bootstrap.FilterUtils;
import app.bootstrap.ImageLoader;
import app.util.ToastUtilsKt;
import com.previewlibrary.GPreviewBuilder;

import java.util.List;

public class VisitRecordAdapter extends AbsAdapter<VisitBean> {
    public boolean showClientName;
    public boolean canViewDetail;

    public interface OnClientClickListener {
        void onClientClick(String clientId);
    }

    public OnClientClickListener clientListener;

    public VisitRecordAdapter(Context context, OnClientClickListener clientListener) {
        super(context);
        this.clientListener = clientListener;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.adapter_visit_record;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, VisitBean item) {
        // The first row hides its upper connector. The last row hides its lower connector and
        // record_view, so the timeline starts and ends at the outer items.
        if (position == 0) {
            holder.getView(R.id.line_up).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.line_up).setVisibility(View.VISIBLE);
        }

        if (position == getItemCount() - 1) {
            holder.getView(R.id.line_down).setVisibility(View.INVISIBLE);
            holder.getView(R.id.record_view).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.line_down).setVisibility(View.VISIBLE);
            holder.getView(R.id.record_view).setVisibility(View.VISIBLE);
        }
        if(!EmptyUtils.isArrayEmpty(item.getImage_url())){
            CustomeGridView imageGrid = (CustomeGridView) holder.getView(R.id.image_list);
            // A new grid adapter is set on every bind. Its callback gets the image list and the
            // tapped index, fills in the bounds, then opens the previewer at that index.
            imageGrid.setAdapter(new ImageGridAdapter(context, item.getImage_url(), (list, position1) -> {
                computeImageBounds(list, imageGrid);

                // Requires the adapter's context to be a BaseActivity, otherwise this cast throws
                // ClassCastException.
                GPreviewBuilder viewer = GPreviewBuilder.from((BaseActivity) context);
                viewer.setData(list);
                viewer.setCurrentIndex(position1);
                viewer.setSingleFling(false);
                viewer.setType(GPreviewBuilder.IndicatorType.Dot);
                viewer.start();
            }));
            imageGrid.setVisibility(View.VISIBLE);
        }else{
            CustomeGridView imageGrid = (CustomeGridView) holder.getView(R.id.image_list);
            imageGrid.setVisibility(View.GONE);
        }
        TouchTapDetector.attachTapListener(holder.getView(R.id.image_list), clickListener, position, holder);
        ((ExpandableTextView) holder.getView(R.id.evtv_content)).setContent(true, item.getSummary());
        ImageLoader.loadImage(context, (ImageView) holder.getView(R.id.iv_head),
                item.getSeller_img_url());


        // Records by the current user get a suffix marking them as one's own.
        if (item.isIs_me()) {
            ((TextView) holder.getView(R.id.tv_seller_name)).setText(item.getSeller_name() + " (我自己)");
        } else {
            ((TextView) holder.getView(R.id.tv_seller_name)).setText(item.getSeller_name());
        }
        ((TextView) holder.getView(R.id.tv_record_time)).setText(item.getCreated_at());
        // Only channel type 1 shows the online icon, and any other value hides it.
        if(item.getChannel_type() == 1){
            holder.getView(R.id.iv_online).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.iv_online).setVisibility(View.GONE);
        }

        TextView visitAddress = (TextView) holder.getView(R.id.visit_address);
        // Null and empty addresses both hide the view rather than show blank text.
        if (item.getVisit_address() != null && !item.getVisit_address().equals("")) {
            visitAddress.setVisibility(View.VISIBLE);
            visitAddress.setText(item.getVisit_address());
        } else {
            visitAddress.setVisibility(View.GONE);
        }

        // The accompanying section appears only when a non-empty accompanying seller name exists,
        // and it shows that seller's summary.
        if (item.getAccompany_seller_name() != null && !item.getAccompany_seller_name().equals("")) {
            (holder.getView(R.id.layout_accompany_visit)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_accompany_visit_seller_name)).setText("陪访人：" + item.getAccompany_seller_name());
            ((ExpandableTextView) holder.getView(R.id.evtv_visit_accompany_content)).setContent(true, item.getAccompany_summary());
        } else {
            (holder.getView(R.id.layout_accompany_visit)).setVisibility(View.GONE);
        }

        TextView tv_clientName = (TextView) holder.getView(R.id.tv_client_name);
        TextView tv_visited = (TextView) holder.getView(R.id.tv_visited);
        if (showClientName) {
            tv_clientName.setVisibility(View.VISIBLE);
            tv_visited.setVisibility(View.VISIBLE);
            // The name is cut to 20 by the shared truncation helper, and clicks pass through
            // ClickThrottle's default throttling.
            FilterUtils.setTruncatedText(tv_clientName, item.getClient_name(), 20);
            ClickThrottle.throttleClicksDefault(tv_clientName, v -> onClientNameClick(item, v));
        } else {
            tv_visited.setText("拜访了此客户");
            tv_clientName.setVisibility(View.GONE);
        }
    }

    /**
     * Without canViewDetail the tap only shows a no-permission toast. With it, the client id goes
     * to clientListener when one is set.
     */
    private void onClientNameClick(VisitBean bean, View v) {
        if (canViewDetail) {
            if (clientListener != null) {
                clientListener.onClientClick(bean.getClient_id());
            }
        } else {
            ToastUtilsKt.showToast("您没有权限查看客户详情");
        }
    }

    /**
     * Neither setter refreshes rows, so a new value takes effect on the next bind.
     */
    public void setDetailButton(boolean canViewDetail) {
        this.canViewDetail = canViewDetail;
    }

    public void setClientShow(boolean showClientName) {
        this.showClientName = showClientName;
    }

    // 更新图片位置信息
    public final void computeImageBounds(List<ImageInfo> imageInfo, GridView imageGrid) {
        // Grid children exist only for visible items, so the child index is the image index minus
        // the first visible position. With first visible 2 and five images, images 2 to 4 read
        // children 0 to 2, while images 0 and 1 keep their earlier bounds.
        int firstVisibleItem = imageGrid.getFirstVisiblePosition();
        for (int i = firstVisibleItem; i < imageInfo.size(); i++) {
            View itemView = imageGrid.getChildAt(i - firstVisibleItem);
            Rect rect = new Rect();
            // A missing child leaves the rectangle empty, so that image gets a zero-size bound.
            if (itemView != null) {
                ((ImageView)itemView.findViewById(R.id.icon)).getGlobalVisibleRect(rect);
            }
            imageInfo.get(i).setBounds(rect);
        }
    }
}
