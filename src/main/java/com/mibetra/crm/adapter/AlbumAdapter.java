/*
 * Adapter position 0 is a camera cell, and position p shows data item p−1, loaded from its uri.
 * The check mark is selected when that uri is in selectedUris. Selection is kept as uri strings,
 * seeded from selectedList and changed by addSelected and removeSelected, neither of which
 * refreshes the grid. Clicks go to the listener: onCameraClick for the first cell, and
 * onAlbumClick with the item and its view for the others.
 */
package com.mibetra.crm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.AlbumInfo;

import app.bootstrap.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片网格：第一格拍照，其后为图片。每个图片格以 -2016 标记其uri，以 -20161 标记其选中标识。
 */
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface AlbumClickListener {
        void onAlbumClick(AlbumInfo albumInfo, View view);

        void onCameraClick();
    }

    public final Context context;
    public final List<AlbumInfo> data;
    /**
     * addSelected does not check for duplicates, and removeSelected drops only the first match.
     */
    public final List<String> selectedUris = new ArrayList<>();
    public final AlbumClickListener listener;

    public AlbumAdapter(Context context, List<AlbumInfo> data, List<AlbumInfo> selectedList, AlbumClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        if (selectedList != null) {
            for (AlbumInfo info : selectedList) {
                selectedUris.add(info.getUri());
            }
        }
    }

    public List<String> getSelectedUris() {
        return selectedUris;
    }

    public void addSelected(String uri) {
        selectedUris.add(uri);
    }

    public void removeSelected(String uri) {
        selectedUris.remove(uri);
    }

    @Override
    public int getItemCount() {
        // The extra cell is the camera, so 5 pictures give 6 cells.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.album_img);
        View check = holder.itemView.findViewById(R.id.album_check);
        if (position == 0) {
            image.setImageResource(R.drawable.album_camera);
            // Holders are recycled, so each branch sets the check's visibility and the click
            // listener again.
            check.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> listener.onCameraClick());
            return;
        }
        // Shifts past the camera cell: position 3 shows data index 2.
        AlbumInfo info = data.get(position - 1);
        ImageLoader.load(context, image, info.getUri());
        check.setVisibility(View.VISIBLE);
        check.setSelected(selectedUris.contains(info.getUri()));
        holder.itemView.setTag(-2016, info.getUri());
        holder.itemView.setTag(-20161, check);
        holder.itemView.setOnClickListener(v -> listener.onAlbumClick(info, v));
    }
}
