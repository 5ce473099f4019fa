/*
 * Bridges a PickerOptions request to the PictureSelector library: load builds a
 * PictureSelectionModel for images, copies each option onto it, and starts selection with a
 * ResultListener. That listener turns the returned LocalMedia items into path strings and forwards
 * them, or a cancel, to the options' listener.
 */
package app.picker

import picker.activityresult.ActLoader
import picker.activityresult.PickerOptions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.listener.OnResultCallbackListener

/**
 * 图片/视频选择器桥接实现。
 */
class PictureSetup : ActLoader {

    private lateinit var mPictureSelectionModel: PictureSelectionModel

    private lateinit var mPictureSelector: PictureSelector

    override fun load(options: PickerOptions) {
        mPictureSelector = PictureSelector.create(options.getActivity())
        // requestCode only picks the second PictureSelectionModel argument; any code other than
        // modeSingle falls back to ofImage(), the same as modeSingle.
        mPictureSelectionModel = when (options.getRequestCode()) {
            PickerOptions.getModeSingle() -> PictureSelectionModel(mPictureSelector, PictureMimeType.ofImage())
            else -> PictureSelectionModel(mPictureSelector, PictureMimeType.ofImage())
        }
        mPictureSelectionModel.imageEngine(PickerEngine.instance())
        // Each numeric option is copied only when nonzero, so zero leaves the selector's own
        // default; the column count feeds minSelectNum and the preview size feeds
        // minimumCompressSize.
        if (options.getMaxSelect() != 0) mPictureSelectionModel.maxSelectNum(options.getMaxSelect())
        if (options.getColumnCount() != 0) mPictureSelectionModel.minSelectNum(options.getColumnCount())
        if (options.getSpanCount() != 0) mPictureSelectionModel.imageSpanCount(options.getSpanCount())
        if (options.getPreviewSize() != 0) mPictureSelectionModel.minimumCompressSize(options.getPreviewSize())
        mPictureSelectionModel.isReturnEmpty(options.isCancelable())
        mPictureSelectionModel.isWithVideoImage(options.isAllowMulti())
        mPictureSelectionModel.isCamera(options.isShowCamera())
        if (options.getMaxCount() != 0) mPictureSelectionModel.maxVideoSelectNum(options.getMaxCount())
        // Starts selection; the result arrives later on ResultListener, which keeps the options so
        // it can reach their listener.
        mPictureSelectionModel.forResult(ResultListener(options))
    }

    /**
     * 将选择结果转换为路径列表并回调给调用方（优先使用真实路径）
     */
    private class ResultListener(private val options: PickerOptions) : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: List<LocalMedia>) {
            val pathList: MutableList<String> = ArrayList()
            // Prefers realPath, falls back to path, and drops items where both are null or empty,
            // so the list can be shorter than result.
            for (item in result) {
                if (!item.realPath.isNullOrEmpty()) {
                    pathList.add(item.realPath)
                } else if (!item.path.isNullOrEmpty()) {
                    pathList.add(item.path)
                }
            }
            // With no listener set, both the paths and the cancel are discarded.
            options.getListener()?.onResult(pathList)
        }

        override fun onCancel() {
            options.getListener()?.onCancel()
        }
    }
}
