/*
 * Reads the device's images on a new thread and groups them by parent directory. loadMedia builds
 * the LocalMediaLoader on the calling thread and reads its cursor in the background. Each path is
 * added to an all-images entry and to its folder's entry, and the finished list reaches the
 * callback on that background thread.
 */
package app.shared.core.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.mibetra.crm.bean.AlbumInfo;
import com.mibetra.crm.bean.MediaDirectory;
import com.mibetra.crm.loader.LocalMediaLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取本机媒体库中的图片并按文件夹分组
 */
public class MediaLoader {

    public interface LoadCallback {
        /**
         * 在后台线程回调；第一个文件夹为全部图片，其余按所在文件夹分组
         */
        void onLoaded(List<MediaDirectory> list);
    }

    /**
     * @param type     媒体类别（LocalMediaLoader 只查询图片）
     * @param isHasGif 是否包含Gif
     */
    public static void loadMedia(Context context, int type, boolean isHasGif, LoadCallback callback) {
        // 在调用线程创建 loader（其内容观察者需要 Looper），在后台线程查询
        LocalMediaLoader loader = new LocalMediaLoader(context.getApplicationContext(), isHasGif);
        new Thread(() -> {
            MediaDirectory all = new MediaDirectory("全部图片", "");
            // LinkedHashMap keeps folders in the order in which their first image appears in the
            // cursor.
            Map<String, MediaDirectory> folders = new LinkedHashMap<>();
            Cursor cursor = loader.loadInBackground();
            // A null cursor yields a list holding only the empty all-images entry.
            if (cursor != null) {
                try {
                    // getColumnIndexOrThrow throws if the data column is missing; the finally
                    // block still closes the cursor.
                    int data = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                    while (cursor.moveToNext()) {
                        AlbumInfo info = new AlbumInfo(cursor.getString(data));
                        all.getMediaData().add(info);
                        String dir = info.toParentPath();
                        // Paths with the same parent share one entry, and the folder list and the
                        // all-images list hold the same AlbumInfo object.
                        MediaDirectory folder = folders.get(dir);
                        if (folder == null) {
                            folder = new MediaDirectory(info.toFolder(), dir);
                            folders.put(dir, folder);
                        }
                        folder.getMediaData().add(info);
                    }
                } finally {
                    cursor.close();
                }
            }
            List<MediaDirectory> list = new ArrayList<>();
            list.add(all);
            list.addAll(folders.values());
            callback.onLoaded(list);
        }).start();
    }
}
