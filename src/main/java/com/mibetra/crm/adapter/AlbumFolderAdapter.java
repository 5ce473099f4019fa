/*
 * Binds one row per MediaDirectory. The cover is the first media item's uri, loaded through
 * ImageLoader. The name is followed by the item count in parentheses, so a directory named Camera
 * with 12 items shows Camera(12). Tapping a row hands its directory to the listener.
 */
package com.mibetra.crm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.MediaDirectory;

import app.bootstrap.EmptyUtils;
import app.bootstrap.ImageLoader;

import java.util.List;

/**
 * 相册文件夹列表：封面、名称和图片数
 */
public class AlbumFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnFolderSelectListener {
        void onFolderSelected(MediaDirectory mediaDirectory);
    }

    public final Context context;
    public final List<MediaDirectory> directories;
    public final OnFolderSelectListener listener;

    public AlbumFolderAdapter(Context context, List<MediaDirectory> directories, OnFolderSelectListener listener) {
        this.context = context;
        this.directories = directories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One row per directory, with no extra header cell.
        return directories.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_album_folder, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaDirectory directory = directories.get(position);
        // Empty directories skip the cover load, so get(0) is never called on an empty list.
        if (!EmptyUtils.isListEmpty(directory.getMediaData())) {
            ImageLoader.load(context, (ImageView) holder.itemView.findViewById(R.id.folder_cover), directory.getMediaData().get(0).getUri());
        }
        ((TextView) holder.itemView.findViewById(R.id.folder_name)).setText(directory.getName() + "(" + directory.getMediaData().size() + ")");
        // The lambda captures the directory from this bind, so a recycled row reports the
        // directory it shows now.
        holder.itemView.setOnClickListener(v -> listener.onFolderSelected(directory));
    }
}
