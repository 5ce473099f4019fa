/*
 * Takes a photo with the system camera into a file created when PhotoCapture is constructed.
 * takePhoto registers a result listener on ActResultHelper, then launches ACTION_IMAGE_CAPTURE
 * with that file's Uri as EXTRA_OUTPUT under request code 1004. On success, the callback receives
 * the file's absolute path.
 */
package app.crm.picker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.bootstrap.FileCacheUtils
import app.bootstrap.FileUriUtils
import com.mibetra.crm.R
import picker.activityresult.ActResultHelper
import java.io.File

class PhotoCapture(private val activity: FragmentActivity) {
    private var resultHelper = ActResultHelper(activity)
    /**
     * Created once per instance, so every takePhoto call on it targets the same file.
     */
    private var photoFile: File? = FileCacheUtils.createPhotoFile()

    fun takePhoto(callback: PhotoCallback?) {
        // Without a file there is no output target, so fail before anything is launched.
        if (photoFile == null) {
            callback?.onFailure(activity.getString(R.string.failed_take_photo))
            return
        }

        resultHelper.setResultCallback(
            object : ActResultHelper.ResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK && requestCode == 1004) {
                        photoFile?.let { callback?.onSuccess(it.absolutePath) }
                    } else if (resultCode != Activity.RESULT_CANCELED) {
                        callback?.onFailure("图片拍摄失败!")
                    }
                }
            }
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.toUri(photoFile))
        }
        resultHelper.getFragment()?.startActivityForResult(intent, 1004)
    }
}
