/*
 * Form item for attaching images: users add pictures by camera or gallery, each file is uploaded,
 * and the returned URLs are kept in uploadFilePaths, which getContentValue serialises as a JSON
 * array. Init reads the image limit, the photo-only flag and any prefilled JSON array of URLs from
 * the entity, pushes them into the SelectPicView, and registers a listener whose add, delete and
 * preview callbacks drive capture, removal and a full-screen gallery. uploadFiles posts loading
 * events on the EventBus around the upload, appends each returned URL as it arrives, and refreshes
 * the grid when the stream completes.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.util3.NetworkTransformers
import app.bootstrap.OssImageUploader
import app.bootstrap.PermissionHelper
import app.bootstrap.StringUtils
import app.util.showToast
import app.crm.picker.PhotoCallback
import app.crm.picker.PhotoCapture
import app.crm.picker.RuleAndMustEntity
import com.mibetra.crm.activity.FormWidgetActivity
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.adapter.SelectImageAdapter
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.bean.ImageInfo
import com.mibetra.crm.bean.ImageUpBean
import com.mibetra.crm.databinding.ViewSelectPicOrCameraBinding
import com.mibetra.crm.event.LoadingEvent
import com.mibetra.crm.widget.water.WaterMaskView
import picker.activityresult.PickResultListener
import picker.activityresult.PickerLauncher
import picker.activityresult.PickerOptions
import com.previewlibrary.GPreviewBuilder
import org.greenrobot.eventbus.EventBus
import rx.Subscriber
import org.json.JSONArray

class SelectPicOrCameraView(
    val activity: BaseActivity,
    val waterMaskView: WaterMaskView?,
    private val entity: FormResEntity.FormItemEntity,
    private var selectOrPreview: Boolean = true
) : MustInputFrameLayout(activity) {

    private val binding = ViewSelectPicOrCameraBinding.inflate(LayoutInflater.from(activity), this, true)
    /**
     * Defaults to 9; init replaces it with the entity's limit unless that limit is -1.
     */
    private var limitNum = 9
    /**
     * URLs in the order they were prefilled or uploaded; clearImages empties it.
     */
    private var uploadFilePaths = mutableListOf<String>()
    private var onlyAllowPhoto = false

    override fun getWidgetType(): Int = 13

    override fun setWidgetType(type: Int) {}

    /**
     * Prefers the title, then the placeholder, each followed by a fixed suffix; empty if both are
     * missing.
     */
    private fun getMustHint(): String {
        if (!StringUtils.isNullOrEmpty(entity.title)) {
            return entity.title + " 必填"
        } else if (!StringUtils.isNullOrEmpty(entity.placeholder)) {
            return entity.placeholder + " 必填"
        }
        return ""
    }


    /**
     * For uploaded URLs u1 and u2 the content value is the JSON text ["u1","u2"]; with none, a
     * required item fails with the hint and an optional one passes with an empty string.
     */
    override fun getContentValue(): RuleAndMustEntity {
        val ruleAndMustEntity = RuleAndMustEntity(false, "")
        if (uploadFilePaths.isEmpty()) {
            if (mustInput) {
                ruleAndMustEntity.satisfied = false
                ruleAndMustEntity.contentValue = getMustHint()
            } else {
                ruleAndMustEntity.satisfied = true
                ruleAndMustEntity.contentValue = ""
            }
            return ruleAndMustEntity
        }
        ruleAndMustEntity.satisfied = true
        ruleAndMustEntity.contentValue = JSONArray(uploadFilePaths).toString()
        return ruleAndMustEntity
    }

    fun setNeedWaterMark(isNeed: Boolean) {
    }

    /**
     * Updates the grid's flag as well, since the grid passes its own copy to the add callback.
     */
    fun setOnlyAllowPhoto(onlyAllow: Boolean) {
        onlyAllowPhoto = onlyAllow
        binding.picView.setOnlyAllowPhoto(onlyAllow)
    }

    override fun setMust(must: Boolean) {
        super.setMust(must)
        // hintText is the required marker here, while titleText shows the upload limit.
        binding.hintText.visibility = if (must) View.VISIBLE else View.INVISIBLE
    }

    init {
        binding.container.visibility = if (entity.visible == 1) View.VISIBLE else View.GONE
        binding.hintText.visibility = if (entity.required == 1) View.VISIBLE else View.INVISIBLE
        mustInput = entity.required == 1
        binding.subtitleText.text = entity.title
        binding.imageIcon.visibility =
            if (StringUtils.isNullOrEmpty(entity.desc_mte)) View.GONE else View.VISIBLE
        binding.imageIcon.setOnClickListener {
            FormWidgetActivity.start(activity, entity.desc_mte)
        }
        binding.titleText.text = entity.placeholder
        // A limit_picture_num of 5 gives a limit of 5, and -1 falls back to 9.
        limitNum =
            if (entity.limit_picture_num != -1) entity.limit_picture_num
            else 9
        binding.titleText.text = "（最多上传${limitNum}张）"
        // Only the value 1 turns on photo-only mode.
        onlyAllowPhoto = if (entity.only_allow_photo == 1) true else false
        // edit_value must be a JSON array of strings: text that is not a JSON array makes the
        // JSONArray constructor throw, and a non-string element makes the cast throw.
        if (!StringUtils.isNullOrEmpty(entity.edit_value)) {
            val jsonArray = JSONArray(entity.edit_value)
            for (index in 0 until jsonArray.length()) {
                uploadFilePaths.add(jsonArray.get(index) as String)
            }
            if (uploadFilePaths.isNotEmpty()) {
                binding.picView.setImgList(uploadFilePaths)
            }
        }
        // setImgList above already ran refreshFooter with the grid's default maximum;
        // setSelectOrPreviewImg below runs it again, so the footer ends up reflecting limitNum.
        binding.picView.setMaxCount(limitNum)
        binding.picView.setSelectOrPreviewImg(selectOrPreview)
        binding.picView.setOnlyAllowPhoto(onlyAllowPhoto)
        binding.picView.setImageCallBack(object : SelectImageAdapter.ImageActionListener {
            // byCamera receives the grid's photo-only flag and maxSelect the free slots, so
            // photo-only items go straight to the camera and others open the gallery picker.
            override fun onCheckChanged(byCamera: Boolean, maxSelect: Int) {
                // Both branches run only after the permission is granted, and the context is cast
                // to AppCompatActivity and FragmentActivity, so the view must sit in such an
                // activity.
                PermissionHelper.requestCameraStoragePermission(
                    ctx as AppCompatActivity,
                    object : PermissionHelper.PermissionCallback {
                        override fun onGranted() {
                            if (byCamera) {
                                PhotoCapture(ctx as FragmentActivity)
                                    .takePhoto(object : PhotoCallback {
                                        override fun onSuccess(result: String) {
                                            // The single captured path is wrapped in a list so it
                                            // goes through the same upload as gallery picks.
                                            val filePaths = arrayListOf(result)
                                            uploadFiles(filePaths)
                                        }

                                        override fun onFailure(errorMessage: String) {
                                            showToast(errorMessage)
                                        }
                                    })
                            } else {
                                val pickerOptions = PickerLauncher.createOptions(ctx as FragmentActivity)
                                pickerOptions.setRequestCode(PickerOptions.getModeSingle())
                                // With a limit of 9 and 4 images shown, at most 5 can be picked.
                                pickerOptions.setMaxSelect(maxSelect)
                                pickerOptions.setAllowMulti(true)

                                pickerOptions.show(object : PickResultListener {
                                    override fun onResult(imgList: List<String>) {
                                        uploadFiles(imgList)
                                    }

                                    override fun onCancel() {
                                        showToast("取消选择")
                                    }
                                })
                            }
                        }
                    })
            }

            override fun onDeleteClick(position: Int) {
                super.onDeleteClick(position)
                // The grid removes the item and re-evaluates its add footer.
                binding.picView.removeImage(position)
            }

            override fun onPreviewClick(position: Int) {
                // The preview list is built from uploadFilePaths, and the grid position is used as
                // the starting index into it.
                val temps = arrayListOf<ImageInfo>()
                for (path in uploadFilePaths) {
                    temps.add(ImageInfo(path))
                }
                val galleryBuilder = GPreviewBuilder.from(activity)
                galleryBuilder.setData(temps)
                galleryBuilder.setCurrentIndex(position)
                galleryBuilder.setDrag(true)
                galleryBuilder.setType(GPreviewBuilder.IndicatorType.Number)
                galleryBuilder.start()
            }
        })
    }

    /**
     * Resets both the stored URLs and the grid, which shows the add footer again when selection is
     * enabled.
     */
    fun clearImages() {
        uploadFilePaths.clear()
        binding.picView.setImgList(mutableListOf())
    }

    fun uploadFiles(resultList: List<String>) {
        // The loading indicator is switched off in both onCompleted and onError, so each finished
        // upload stream hides it.
        EventBus.getDefault().post(LoadingEvent(true))
        OssImageUploader.uploadImagesWithWatermark(resultList, context, waterMaskView)
            .compose(NetworkTransformers.applyNetworkCheck(context))
            .subscribe(object : Subscriber<ImageUpBean>() {
                override fun onNext(imageUpBeans: ImageUpBean) {
                    // Each emitted result adds one URL; the grid is only redrawn in onCompleted.
                    uploadFilePaths.add(imageUpBeans.img_url)
                }

                override fun onCompleted() {
                    EventBus.getDefault().post(LoadingEvent(false))
                    binding.picView.setImgList(uploadFilePaths)
                }

                // Shows a fixed failure message and leaves the grid as it was.
                override fun onError(e: Throwable) {
                    EventBus.getDefault().post(LoadingEvent(false))
                    showToast("图片上传失败")
                }
            })
    }
}
