/*
 * Shows an array of image URLs in a grid. Each string is wrapped in an ImageInfo when the adapter
 * is built. For each position, getView inflates an item view, loads the URL as an 80x80 rounded
 * image, and passes taps to the listener with the whole list and the tapped position. The item
 * count follows the list size, and getItem returns no object, so callers identify items by
 * position.
 */
package ui.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.ImageInfo;

import app.bootstrap.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<ImageInfo> images = new ArrayList<ImageInfo>();
    public OnImageClickListener listener;

    public ImageGridAdapter(Context context, String[] data, OnImageClickListener listener){
        this.context = context;
        this.listener = listener;

        // A null array leaves the list empty, so getCount reports 0 and no item views are built.
        if (data!=null){
            for (int i=0;i<data.length;i++){
                images.add(new ImageInfo(data[i]));
            }
        }

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        int count = images==null?0:images.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = new ViewHolder();
        // A new item view is inflated on every call instead of reusing convertView. It gets its
        // own ImageView and click listener, and the holder is attached as its tag.
        convertView = inflater.inflate(R.layout.item_image, null);
        holder.imageView = (ImageView) convertView.findViewById(R.id.icon);

        if (images!=null)
            ImageLoader.loadRoundedImage(context, holder.imageView, images.get(position).getUrl(), 80, 80,4);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.onItemClick(images,position);
            }
        });
        convertView.setTag(holder);

        return convertView;
    }

    public interface OnImageClickListener{
        void onItemClick(List<ImageInfo> list, int position);
    }

    public class ViewHolder {
        public ImageView imageView;
    }
}
