/*
 * Builds a CursorLoader that queries the external MediaStore files table for image rows with a
 * size above zero, newest ID first, returning the columns listed in projection. The constructor
 * sets the URI, projection, sort order and selection before the loader starts. The caller's flag
 * only decides whether GIF rows are kept.
 */
package com.mibetra.crm.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;

public class LocalMediaLoader extends CursorLoader {

    public static final Uri filesUri = MediaStore.Files.getContentUri("external");
    private static final String sortOrder = MediaStore.Files.FileColumns._ID + " DESC";
    /**
     * Column order here fixes the column indexes of every cursor this loader returns.
     */
    public static final String[] projection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            "bucket_id",
            "bucket_display_name"};

    private static final String selection =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" +
                    " AND " + MediaStore.Files.FileColumns.SIZE + ">0";
    private static final String selection_gif =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" +
                    " AND " + MediaStore.Files.FileColumns.SIZE + ">0" +
                    " AND " + MediaStore.Files.FileColumns.MIME_TYPE + "!='image/gif'";

    /**
     * 媒体类别：图片
     */
    private static final String TYPE_IMAGE = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
    /**
     * 媒体类别：视频
     */
    private static final String TYPE_VIDEO = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
    

    /**
     * @param isHasGif 是否有Gif
     */
    public LocalMediaLoader(@NonNull Context context, boolean isHasGif) {
        super(context);
        setUri(filesUri);
        setProjection(projection);
        setSortOrder(sortOrder);
        String[] selectionArgs = null;
        // The argument 1 equals MEDIA_TYPE_IMAGE, so the single ? in either selection matches
        // images only, and video rows are never returned.
        selectionArgs = toArgs(1);

        // True keeps image/gif rows; false uses selection_gif, whose extra MIME_TYPE condition
        // drops them.
        if (isHasGif) {
            setSelection(selection);
        } else {
            setSelection(selection_gif);
        }
        setSelectionArgs(selectionArgs);
    }

    public static String[] toArgs(int mediaType) {
        return new String[]{String.valueOf(mediaType)};
    }

}
