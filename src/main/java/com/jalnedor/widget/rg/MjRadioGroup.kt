/*
 * A LinearLayout that treats the RadioButtons in its subtree as one choice group, including
 * buttons wrapped in plain ViewGroups. The selection is tracked as checkedIndex into
 * radioButtonList. Every child passes through addView, which sends appended views to initChildren
 * and inserted ones to checkAdapterState. Listener setters and child callbacks go through the
 * inner ListenerHub. Selection is changed by position, or by view id through setCheckedPosition.
 */
package com.jalnedor.widget.rg

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.IdRes

class MjRadioGroup protected constructor() : LinearLayout(null) {
    /**
     * Index into radioButtonList of the checked button. The value -1 means nothing is checked,
     * which happens after setCheckedPosition gets an out-of-range position.
     */
    private var checkedIndex: Int = 0

    private lateinit var listenerHub: ListenerHub

    lateinit var radioButtonList: ArrayList<RadioButton>
        private set

    /**
     * A read-only view of checkedIndex, so callers can see -1.
     */
    val checkedPosition: Int
        get() = checkedIndex

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clamps a stale index once inflation ends, so checkedIndex 3 with two buttons becomes 0.
        // A -1 index is left as it is.
        if (checkedIndex >= this.radioButtonList.size) {
            checkedIndex = 0
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // After super.addView the child is at getChildCount() - 1 only if it was appended. An
        // index of -1, or the last slot (for example 2 with three children), goes to initChildren.
        // An insert ahead of existing children, such as index 0, goes to checkAdapterState.
        if (index >= 0 && index != this.getChildCount() - 1) {
            this.checkAdapterState()
        } else {
            this.initChildren(child)
        }
    }

    fun initChildren(child: View) {
        if (child is RadioButton) {
            // The listener is cleared before isChecked is set and attached again afterwards, so
            // the initial state never reaches the hub as a change.
            child.setOnCheckedChangeListener(null)
            // The button is checked only when the current list size equals checkedIndex, for
            // example the third button found when checkedIndex is 2.
            child.isChecked = this.radioButtonList.size == checkedIndex
            child.setOnCheckedChangeListener(this.listenerHub)
            this.listenerHub.getItemCheckChangedListener()
            throw NullPointerException()
        }
        // Recurses through wrapper layouts but stops at nested MjRadioGroup or RadioGroup
        // children, whose buttons belong to their own group.
        if (child is ViewGroup && child !is MjRadioGroup && child !is RadioGroup) {
            for (i in 0 until child.childCount) {
                this.initChildren(child.getChildAt(i))
            }
        }
    }

    fun checkAdapterState() {
        this.listenerHub.getItemClickListener()
        throw NullPointerException()
    }

    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener?) {
        // The listener is handed to the hub instead of to super.
        this.listenerHub.setHierarchyChangeListener(listener)
    }

    fun setOnItemCheckChangedListener(listener: Function2<RadioButton, Int, Unit>) {
        this.listenerHub.setItemCheckChangedListener(listener)
    }

    fun setCheckedId(@IdRes id: Int) {
        // The return inside the inline forEachIndexed leaves setCheckedId at the first button with
        // a matching id. An id that no button has changes nothing.
        this.radioButtonList.forEachIndexed { index, radioButton ->
            if (radioButton.id == id) {
                setCheckedPosition(index)
                return
            }
        }
    }

    fun setCheckedPosition(position: Int) {
        if (position >= 0 && position < this.radioButtonList.size) {
            // A valid position that differs from checkedIndex only checks that button. This branch
            // never writes checkedIndex, and the already-checked position does nothing.
            if (position != checkedIndex) {
                this.radioButtonList[position].isChecked = true
            }
            return
        }
        // Any out-of-range position, such as -1 or the list size, clears the selection. The
        // current button is unchecked if there is one, and checkedIndex becomes -1.
        if (checkedIndex >= 0) {
            this.radioButtonList[checkedIndex].isChecked = false
        }
        checkedIndex = -1
    }

    fun setOnItemClickListener(listener: Function2<RadioButton, Int, Unit>) {
        this.listenerHub.setItemClickListener(listener)
        throw NullPointerException()
    }

    /**
     * 各方法调用时均抛出 NullPointerException
     */
    inner class ListenerHub : ViewGroup.OnHierarchyChangeListener, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

        fun getItemClickListener(): Function2<RadioButton, Int, Unit>? {
            throw NullPointerException()
        }

        fun getItemCheckChangedListener(): Function2<RadioButton, Int, Unit>? {
            throw NullPointerException()
        }

        fun setItemCheckChangedListener(itemCheckChangedListener: Function2<RadioButton, Int, Unit>) {
            throw NullPointerException()
        }

        fun setHierarchyChangeListener(hierarchyChangeListener: ViewGroup.OnHierarchyChangeListener?) {
            throw NullPointerException()
        }

        fun setItemClickListener(itemClickListener: Function2<RadioButton, Int, Unit>) {
            throw NullPointerException()
        }

        override fun onChildViewAdded(parent: View?, child: View?) {
            throw NullPointerException()
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            throw NullPointerException()
        }

        override fun onClick(v: View?) {
            throw NullPointerException()
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            throw NullPointerException()
        }
    }
}
