/*
 * Builds a read-only header by adding one child view per app_body item to infoLayout, chosen by
 * the item's numeric type. Listed types get a FormShowItemView, type 10 gets a SplitLineView, and
 * type 13 gets a non-editable SelectPicOrCameraView only when it has stored content. Any other
 * type adds nothing.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.databinding.ViewFollowDetailInfoBinding
import org.json.JSONArray

class FollowDetailInfoHeaderView(
    val activity: BaseActivity,
    data: FormResEntity,
) : FrameLayout(activity) {
    private val binding =
            ViewFollowDetailInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        data.app_body.forEach {
            when (it.type) {
                1, 2, 3, 4, 5, 6, 7, 8, 11, 12, 14 -> {
                    binding.infoLayout.addView(FormShowItemView(activity, it))
                }
                10 -> {
                    binding.infoLayout.addView(SplitLineView(activity, it))
                }
                13 -> {
                    // Type 13 is shown only when edit_value is non-empty and parses as a JSON
                    // array with at least one element; the JSONArray constructor throws
                    // JSONException for text that is not an array.
                    if (it.edit_value.isNullOrEmpty().not()) {
                        val jsonArray = JSONArray(it.edit_value)
                        if (jsonArray.length() > 0) {
                            binding.infoLayout.addView(SelectPicOrCameraView(activity, null, it, false))
                        }
                    }

                }
            }
        }

    }
}
