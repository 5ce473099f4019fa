/*
 * Static helpers: a null-safe check that a file exists and a broadcast asking the media scanner to
 * index one file.
 */
package app.shared.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 路径对应的文件或文件夹是否存在，空路径视为不存在
     */
    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /**
     * 通知媒体库扫描新文件，使其出现在相册中
     */
    public static void scanFile(Context context, File file) {
        // sendBroadcast returns at once, so the file may not appear in the gallery straight away.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
