/*
 * Shows a list of Plate entries, where each one is drawn either as an add tile or as an image
 * thumbnail with a delete button, depending on its isSelect flag. The editable flag shows or hides
 * the add tile and the delete buttons. Taps are reported to ImageActionListener as onAdd,
 * onPreview or onDelete with the position the row was bound at. The adapter keeps the caller's
 * plates list rather than a copy of it.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.Plate;

import app.bootstrap.ImageLoader;

import java.util.List;

/**
 * 添加图片适配器
 */
public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Plate> plates;
    public Context context;
    /**
     * addViewType defaults to 0 and showViewType to 1.
     */
    public int addViewType;
    public int showViewType = 1;
    public ImageActionListener listener;
    /**
     * Defaults to false, which hides the add tile and every delete button. A change only shows on
     * rows bound after it.
     */
    public boolean editable;

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface ImageActionListener {
        void onAdd(int position);

        void onPreview(int position);

        void onDelete(int position);
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.iv_detele)
        public ImageButton iv_detele;

        public ShowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A Plate with isSelect set is drawn as the add tile and any other Plate as an image. The
        // two type ids differ, because onCreateViewHolder tests addViewType first.
        if (plates.get(position).isSelect) {
            return addViewType;
        } else {
            return showViewType;
        }
    }

    public AddImageAdapter(Context context, List<Plate> plates, ImageActionListener listener) {
        this.context = context;
        this.plates = plates;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // In read-only mode the add tile is set to GONE, not removed, so it still counts in
        // getItemCount.
        if (holder instanceof AddViewHolder) {
            if (editable) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            // The listener captures the bind-time position. After items are inserted or removed
            // without a rebind, it reports the old index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdd(position);
                }
            });
        } else {
            ImageLoader.loadRoundedImage(context, ((ShowViewHolder) holder).iv, plates.get(position).img, 80, 80, 4);
            // Both the delete button and the whole row get listeners. A tap on the button reports
            // onDelete, and a tap elsewhere on the row reports onPreview.
            if (editable) {
                ((ShowViewHolder) holder).iv_detele.setVisibility(View.VISIBLE);
            } else {
                ((ShowViewHolder) holder).iv_detele.setVisibility(View.GONE);
            }
            ((ShowViewHolder) holder).iv_detele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(position);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPreview(position);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so neither getItemViewType nor onBindViewHolder reads it.
        return plates == null ? 0 : plates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than addViewType, showViewType included, gets the image layout.
        if (viewType == addViewType) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_add_image, parent, false);
            holder = new AddViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_show_image, parent, false);
            holder = new ShowViewHolder(view);
        }
        return holder;
    }
}
