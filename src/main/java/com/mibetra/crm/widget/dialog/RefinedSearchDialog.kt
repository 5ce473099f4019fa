/*
 * A dialog fragment that renders a NotVisibleDialogBean. It shows three title/content rows, an
 * optional title with a close icon, hint and confirm buttons, and a message. Each part is shown or
 * hidden by its own fields, and whole rows collapse through their Group. Both buttons dismiss the
 * dialog, then call ActionListener. show adds the fragment with a state-loss-tolerant commit, and
 * onStart sizes the window to 80% of the screen width, centred.
 */
package com.mibetra.crm.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.bootstrap.DisplayUtils
import app.util2.applyStrokeStyle
import app.util2.isValid
import com.mibetra.crm.R
import com.mibetra.crm.bean.office.NotVisibleDialogBean
import com.mibetra.crm.databinding.DialogCommonNotVisibleBinding

class RefinedSearchDialog : DialogFragment {

    /**
     * Optional; when null, the buttons still dismiss but report nothing.
     */
    private var listener: ActionListener? = null
    /**
     * Set only by the three-argument constructor. onCreateView reads it, so it must be set before
     * the view is created.
     */
    private lateinit var bean: NotVisibleDialogBean


    constructor() {
        dismiss()
    }

    constructor(mContext: Context, bean: NotVisibleDialogBean, listener: ActionListener?) : super() {
        this.listener = listener
        this.bean = bean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null instead of savedInstanceState, so the base class restores nothing from a
        // saved bundle.
        super.onCreate(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCommonNotVisibleBinding.inflate(inflater)

        // 第一个区域绑定
        bindInfoRow(
            bean.client_name_title,
            bean.client_name,
            binding.fourthTextView,
            binding.thirdTextView,
            binding.firstGroup
        )

        // 第二个区域绑定
        bindInfoRow(
            bean.belong_name_title,
            bean.belong_name,
            binding.secondTextView,
            binding.firstTextView,
            binding.secondGroup
        )

        // 第三个区域绑定
        bindInfoRow(
            bean.desc_title,
            bean.desc,
            binding.sixthTextView,
            binding.fifthTextView,
            binding.thirdGroup
        )

        // 标题设置
        if (isValid(bean.title)) {
            // The close icon is tied to the title: both appear only when bean.title passes
            // isValid.
            binding.tenthTextView.visibility = VISIBLE
            binding.tenthTextView.text = bean.title
            applyStrokeStyle(binding.tenthTextView)
            binding.iconImageView.visibility = VISIBLE
            binding.iconImageView.setOnClickListener { dismiss() }
        } else {
            binding.tenthTextView.visibility = GONE
            binding.iconImageView.visibility = GONE
        }

        // 提示按钮设置
        if (isValid(bean.hintString)) {
            binding.seventhTextView.visibility = VISIBLE
            binding.seventhTextView.text = bean.hintString
            // Dismisses before notifying, so the listener runs after dismissal has been requested.
            binding.seventhTextView.setOnClickListener {
                dismiss()
                listener?.onHint()
            }
        } else {
            binding.seventhTextView.visibility = GONE
        }

        // 确认按钮设置
        if (isValid(bean.sureString)) {
            binding.eighthTextView.visibility = VISIBLE
            binding.eighthTextView.text = bean.sureString
            binding.eighthTextView.setOnClickListener {
                dismiss()
                listener?.onSure()
            }
        } else {
            binding.eighthTextView.visibility = GONE
        }

        // 提示消息设置
        if (bean.msg != null) {
            // msg is checked only against null, not with isValid, so any non-null msg makes this
            // text visible.
            binding.ninthTextView.visibility = VISIBLE
            binding.ninthTextView.text = bean.msg
        } else {
            binding.ninthTextView.visibility = GONE
        }

        return binding.root
    }

    // 用于设置每块的标题和内容
    fun bindInfoRow(
        title: String?,
        content: String?,
        leftTextView: TextView,
        rightTextView: TextView,
        container: Group
    ) {
        // The Group shows when either value is valid, and each TextView is then shown or hidden by
        // its own value. For example, a valid title with null content shows the row with only the
        // styled title.
        if (isValid(title) || isValid(content)) {
            container.visibility = VISIBLE

            if (isValid(title)) {
                leftTextView.visibility = VISIBLE
                applyStrokeStyle(leftTextView)
                leftTextView.text = title
            } else {
                leftTextView.visibility = GONE
            }

            if (isValid(content)) {
                rightTextView.visibility = VISIBLE
                rightTextView.text = content
            } else {
                rightTextView.visibility = GONE
            }
        } else {
            container.visibility = GONE
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        // commitAllowingStateLoss doesn't throw if the FragmentManager has already saved its
        // state, but the addition can then be lost on restore.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Callbacks for the two buttons: onSure for the confirm text, onHint for the hint text.
     */
    interface ActionListener {
        fun onSure()

        fun onHint()
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        val window = dialog?.window
        // Sizing is skipped when there is no dialog or window.
        if (window != null) {
            // 获取当前屏幕的宽度
            val screenWidth = DisplayUtils.getScreenWidth()

            // 设置 Dialog 宽度为屏幕的 80%
            val layoutParams = window.attributes
            // toInt truncates: a 1080px-wide screen gives 864px, and 1081px also gives 864.
            layoutParams.width = (screenWidth * 0.8).toInt() // 80% 的屏幕宽度
            window.setBackgroundDrawableResource(R.drawable.dialog_roundnormal_background)
            // 设置动画
            window.setWindowAnimations(R.style.AnimationPreviewSpeedWindow)
            // 设置居中
            window.setGravity(Gravity.CENTER)
        }
    }

}
