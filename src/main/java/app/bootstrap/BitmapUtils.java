/*
 * Writes a Bitmap to a cache file as JPEG. The quality is lowered step by step until the data is
 * at most about 500 KB, and then the bitmap is recycled. saveFileAsJpeg decodes an image file
 * first and then takes the same path. recycleBitmaps frees any number of bitmaps, skipping nulls.
 */
package app.bootstrap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap 工具类:
 */
public class BitmapUtils {

    /**
     * 将图片转化成(jpg)文件
     */
    public static File saveBitmapAsJpeg(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        //压缩Bitmap到500Kb以下
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // The check uses integer division, so anything up to 512999 bytes (500 KB) passes. Quality
        // falls 100, 90, …, 0, and the loop stops at 0 even if the data is still larger.
        while (baos.toByteArray().length / 1024 > 500 && options > 0) { //循环判断是否大于500kb,大于继续压缩,更改options
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            int length = baos.toByteArray().length;
        }

        // The file is named after the current time in milliseconds. The File is returned whether
        // or not the write succeeded.
        File file = new File(FileCacheUtils.getCacheDir(), System.currentTimeMillis() + ".jpg");// 将要保存图片的路径
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The input bitmap is recycled here, so the caller must not draw or reuse it afterwards.
        recycleBitmaps(bitmap);
        return file;
    }

    public static File saveFileAsJpeg(Context context, String path) {
        // decodeFile gives null for a file it cannot decode, and in that case this method returns
        // null.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return saveBitmapAsJpeg(bitmap);
    }

    public static void recycleBitmaps(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bitmap : bitmaps) {
            // Nulls and bitmaps that are already recycled are skipped, so passing the same bitmap
            // twice is harmless.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
