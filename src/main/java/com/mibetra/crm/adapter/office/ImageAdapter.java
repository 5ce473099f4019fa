/*
 * Shows a list of Plate images as rounded thumbnails. A delete icon is visible only when editable
 * is true. Tapping an item reports the plate and its index to OnItemClickListener.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.Plate;

import app.bootstrap.ImageLoader;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ShowViewHolder> {
    /**
     * Used both to inflate items and to load images, so it must be set before the first bind.
     */
    public Context context;
    public boolean editable;
    public List<Plate> plates;
    public OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(Plate plate, int position);
    }

    @Override
    public void onBindViewHolder(final ShowViewHolder holder, final int position) {
        //删除按钮
        if (editable) {
            holder.iv_detele.setVisibility(View.VISIBLE);
            holder.iv_detele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so items keep the same size
            // whether editable or not.
            holder.iv_detele.setVisibility(View.INVISIBLE);
        }
        ImageLoader.loadRoundedImage(context, holder.iv, plates.get(position).img, 80, 80, 4);
        // The click uses the position captured at bind time and reads the plate from the list
        // again when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(plates.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return null == plates ? 0 : plates.size();
    }

    @Override
    public ShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131427592, parent, false);
        return new ShowViewHolder(view);
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_detele)
        public ImageView iv_detele;
        @BindView(R.id.iv)
        public ImageView iv;

        public ShowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
