/*
 * Backs a photo picker grid that shows each image in the list, plus a trailing add tile while
 * there are fewer than six. Taps on the add tile and on images go to a PhotoActionListener. Delete
 * taps are handled here by removing the entry and refreshing the whole grid. The constructor
 * stores the list it is given, so the caller and the adapter share it.
 */
package com.mibetra.crm.adapter.office.visit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.R;

import app.bootstrap.ImageLoader;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter{

    /**
     * The caller's own list, so removals in onDeleteClick also change it.
     */
    public List<String> images;

    public PhotoActionListener listener;

    public ImageAdapter(List<String> images, PhotoActionListener listener) {
        this.images = images;
        this.listener = listener;
    }

    /**
     * With 3 images the count is 4 and position 3 is the add tile. At 6 or more images, no add
     * tile is counted.
     */
    @Override
    public int getItemCount() {
        // 最多显示6张图片
        if (images.size() < 6) {
            return images.size() + 1;
        }else {
            return images.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_addpic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder)holder;
        // Reached only when getItemCount added the extra slot. Delete visibility and listeners are
        // set on both branches because holders are recycled between image tiles and the add tile.
        if (position == images.size()) {
            // 显示添加按钮
            imageViewHolder.image.setImageResource(R.drawable.add_photo);
            imageViewHolder.deleteButton.setVisibility(View.GONE);
            imageViewHolder.image.setOnClickListener(this::onAddButtonClick);
        } else {
            // 显示图片
            ImageLoader.loadRoundedImage(imageViewHolder.image.getContext(),
                    imageViewHolder.image, images.get(position), 80,80, 4);
            imageViewHolder.deleteButton.setVisibility(View.VISIBLE);
            // Captures the position at bind time, and onDeleteClick removes that index.
            imageViewHolder.deleteButton.setOnClickListener(v -> onDeleteClick(position, v));
            imageViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    private void onAddButtonClick(View v) {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    private void onDeleteClick(int position, View v) {
        // Removal lowers the count, so the add tile comes back once fewer than six images remain.
        images.remove(position);
        notifyDataSetChanged();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView deleteButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }

    public interface PhotoActionListener {
        void onAddClick();
        void onItemClick(int position);
    }
}
