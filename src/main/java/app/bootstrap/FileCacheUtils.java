package app.bootstrap;

import android.content.Context;

import com.mibetra.crm.core.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 缓存文件工具类：拍照文件、图片缓存副本、下载的安装包都放在应用的缓存目录
 */
public class FileCacheUtils {

    /**
     * The app's external cache directory, or the internal one when no external storage is
     * mounted.
     */
    public static File getCacheDir() {
        File dir = App.getApp().getExternalCacheDir();
        if (dir == null) {
            dir = App.getApp().getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getFile(String name) {
        return new File(getCacheDir(), name);
    }

    /**
     * 创建拍照用的图片文件，失败返回null
     */
    public static File createImageFile() {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date()) + ".jpg";
        File file = new File(getCacheDir(), name);
        try {
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File createPhotoFile() {
        return createImageFile();
    }

    /**
     * Copies the file at path into the cache directory, so later steps never touch the original.
     * A file already in the cache directory is returned as it is; a failed copy gives the original.
     */
    public static File toCacheFile(String path) {
        File source = new File(path);
        if (isInCacheDir(source)) {
            return source;
        }
        File target = new File(getCacheDir(), System.currentTimeMillis() + "_" + source.getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return source;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Deletes the file at path when it lies in the cache directory; files elsewhere are left alone.
     */
    public static void deleteCacheFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (isInCacheDir(file) && file.isFile()) {
            file.delete();
        }
    }

    /**
     * 压缩图片，返回缓存目录中的新jpg文件
     */
    public static File compress(String path, Context context) {
        return BitmapUtils.saveFileAsJpeg(context, path);
    }

    private static boolean isInCacheDir(File file) {
        File parent = file.getAbsoluteFile().getParentFile();
        return parent != null && parent.equals(getCacheDir().getAbsoluteFile());
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
