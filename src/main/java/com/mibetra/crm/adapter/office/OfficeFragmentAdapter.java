/*
 * Shows the office menu as a list of entries, each with a name and an icon loaded from the item's
 * icon value. Taps on a row are throttled to one per 1000 ms and then checked against network
 * availability. Without a network a toast is shown. Otherwise the tapped menu item is handed to
 * the owner through the handler as message 1. The adapter keeps no selection state; the owner
 * decides what a tapped entry opens.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.office.OfficeHomeBean;

import app.util.click.ClickThrottle;
import app.bootstrap.NetworkUtil;
import app.util.ToastUtilsKt;
import app.bootstrap.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OfficeFragmentAdapter extends RecyclerView.Adapter<OfficeFragmentAdapter.OfficeFragmentViewHolder> {

    public Context context;
    public List<OfficeHomeBean.OfficeBean> items = new ArrayList<>();
    public Handler handler;

    public OfficeFragmentAdapter(Context context, List<OfficeHomeBean.OfficeBean> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public OfficeFragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_office, parent, false);
        return new OfficeFragmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfficeFragmentViewHolder holder, final int position) {

        holder.item_office_name.setText(items.get(position).getMenu_name());
        ImageLoader.loadImage(context, holder.item_office_img, items.get(position).getMenu_icon());
        // Throttling drops repeated taps on the same row within 1000 ms, so a quick double tap
        // sends one message rather than two.
        ClickThrottle.throttleClicks(holder.item_office_layout, 1000L, (view) -> onItemClick(position, view));
    }

    private void onItemClick(int position, View v) {

        // The network check runs at tap time, not bind time, so a row drawn while offline works
        // once the connection returns, with no rebind needed.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtilsKt.showToast(context.getResources().getString(R.string.network_error2));
        } else {
            // Takes a message from the handler; obj carries the OfficeBean itself, so the receiver
            // must cast it back to read the menu entry.
            Message message = handler.obtainMessage();
            message.what = 1;
            // Uses the position captured when this row was last bound.
            message.obj = items.get(position);
            handler.sendMessage(message);
        }
    }

    public class OfficeFragmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_office_layout)
        public LinearLayout item_office_layout;
        @BindView(R.id.item_office_img)
        public ImageView item_office_img;
        @BindView(R.id.item_office_name)
        public TextView item_office_name;

        public OfficeFragmentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
