/*
 * Builds the header of an approval detail screen in one of two layouts chosen by mode. Mode 1
 * turns each form entity in data.list into its own view inside container; mode 2 hands
 * data.list_data to an AuditDetailInfoAdapter shown in list. Any other mode changes neither area's
 * visibility. Afterwards, data.title and bottomDividerString each show on a button only when not
 * empty.
 */
package com.mibetra.crm.widget.customwidget

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.bootstrap.StringUtils
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.bean.office.audit.ApprovalDetailBean
import com.mibetra.crm.databinding.ViewAuditDetailInfoHeaderBinding
import org.json.JSONArray

/**
 * 审批流程通用详情头部视图
 */
class AuditDetailInfoHeaderView(val activity: BaseActivity, data: ApprovalDetailBean.ClientTransferBean, bottomDividerString: String, mode: Int) :
    FrameLayout(activity) {

    private val binding = ViewAuditDetailInfoHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    // 详情适配器
    private val adapter = AuditDetailInfoAdapter()

    init {
        when (mode) {
            1 -> {
                binding.container.visibility = VISIBLE
                binding.list.visibility = GONE
                data.list.forEach { entity: FormResEntity.FormItemEntity ->
                    when (entity.type) {
                        // Entity types missing from every branch, such as 9 or 12, add no view and
                        // are skipped.
                        1, 2, 3, 4, 5, 6,7,8, 11,14,15 -> {
                            binding.container.addView(
                                FormShowItemView(
                                    activity, entity
                                )
                            )
                        }
                        10 -> {// 分隔线
                            binding.container.addView(SplitLineView(activity, entity))
                        }
                        // 图片
                        13 -> {
                            // edit_value is parsed as a JSON array, and the picture view is added
                            // only when the array holds at least one element. Text that is not a
                            // JSON array makes the JSONArray constructor throw out of init.
                            if (!StringUtils.isEmpty(entity.edit_value) && JSONArray(entity.edit_value).length() > 0) binding.container.addView(
                                SelectPicOrCameraView(
                                    activity, null, entity, false
                                )
                            )
                        }
                    }
                }
            }
            2 -> {
                binding.list.visibility = VISIBLE
                binding.container.visibility = GONE
                binding.list.adapter = adapter
                adapter.setList(data.list_data)
            }
        }

        if (!StringUtils.isEmpty(data.title)) {
            binding.rightButton.visibility = VISIBLE
            binding.rightButton.text = data.title
        } else {
            binding.rightButton.visibility = GONE
        }
        // bottomDividerString becomes the left button's text, while data.title fills the right
        // one.
        if (!StringUtils.isEmpty(bottomDividerString)) {
            binding.leftButton.visibility = VISIBLE
            binding.leftButton.text = bottomDividerString
        } else {
            binding.leftButton.visibility = GONE
        }
    }

}
