package app.picker

import picker.activityresult.ActLoader
import picker.activityresult.PickerOptions
import com.luck.picture.lib.entity.LocalMedia
import e.k.a.a.e0
import e.k.a.a.f0
import e.k.a.a.m0.a
import e.k.a.a.t0.m

/**
 * 图片/视频选择器桥接实现。
 */
class PictureSetup : ActLoader {

    private lateinit var mPictureSelectionModel: e0

    private lateinit var mPictureSelector: f0

    override fun load(options: PickerOptions) {
        mPictureSelector = f0.a(options.activity)
        // requestCode only picks the second e0 argument; any code other than modeSingle or
        // modeVideo falls back to a.w(), the same as modeSingle.
        mPictureSelectionModel = when (options.requestCode) {
            PickerOptions.modeSingle -> e0(mPictureSelector, a.w())
            PickerOptions.modeVideo -> e0(mPictureSelector, a.y())
            else -> e0(mPictureSelector, a.w())
        }
        mPictureSelectionModel.b(PickerEngine.instance())
        // Zero in these options means unset, so the call is skipped instead of passing 0.
        if (options.maxSelect != 0) mPictureSelectionModel.g(options.maxSelect)
        if (options.columnCount != 0) mPictureSelectionModel.i(options.columnCount)
        if (options.spanCount != 0) mPictureSelectionModel.h(options.spanCount)
        if (options.previewSize != 0) mPictureSelectionModel.j(options.previewSize)
        mPictureSelectionModel.f(options.isCancelable)
        mPictureSelectionModel.d(options.isAllowMulti)
        mPictureSelectionModel.e(options.isShowCamera)
        if (options.maxCount != 0) mPictureSelectionModel.k(options.maxCount)
        mPictureSelectionModel.a(ResultListener(options))
    }

    /**
     * 将选择结果转换为路径列表并回调给调用方（优先使用真实路径）
     */
    private class ResultListener(private val options: PickerOptions) : m<LocalMedia> {

        override fun a(result: List<LocalMedia>) {
            val pathList: MutableList<String> = ArrayList()
            for (item in result) {
                // realPath takes priority over path, and items with both null or empty are
                // dropped, so the list can be shorter than result or empty.
                if (!item.realPath.isNullOrEmpty()) {
                    pathList.add(item.realPath)
                } else if (!item.path.isNullOrEmpty()) {
                    pathList.add(item.path)
                }
            }
            // With no listener the result is discarded.
            options.listener?.onResult(pathList)
        }

        override fun onCancel() {
            options.listener?.onCancel()
        }
    }
}
