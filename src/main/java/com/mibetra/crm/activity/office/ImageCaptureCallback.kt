/*
 * Once the permission is granted, creates an image file, stores it on the activity, and starts a
 * camera intent that writes to that file with request code 1004. If no file is created, a toast
 * shows instead.
 */
package com.mibetra.crm.activity.office

import android.content.Intent
import android.provider.MediaStore
import app.bootstrap.FileCacheUtils
import app.bootstrap.FileUriUtils
import app.bootstrap.PermissionHelper
import app.util.ToastUtils
import com.mibetra.crm.R

class ImageCaptureCallback(val activity: AddOrEditClientActivity) :
    PermissionHelper.PermissionCallback {

    override fun onGranted() {
        activity.avatarFile = FileCacheUtils.createImageFile()
        activity.avatarFile?.let {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.toUri(activity.avatarFile))
            }
            activity.startActivityForResult(intent, 1004)
        } ?: ToastUtils.showToast(activity.getString(R.string.couldn_t_take_a_picture))
    }
}
