/*
 * Runs a search screen whose list fragment T gets every query through onFilterApplied, as the
 * typed text plus the last confirmed filter state. onCreate inflates the binding, adds the
 * fragment, wires the search box and then calls the subclass's loadData. filtersDialog stays null
 * until createDialog is called with a NewFilterVisitBean. The dialog's callbacks write visitTypes,
 * filterBeans and condition, and the enter key reuses those fields, so a keyword search keeps the
 * filters chosen before it. Until the dialog exists, tapping the filter button starts another load
 * and shows a wait toast.
 */
package com.mibetra.crm.activity.office

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import app.core.main.util.lazyNone
import ui.callback.filter.FilterCallback
import app.bootstrap.FilterUtils
import app.bootstrap.KeyboardUtils
import app.util.showToast
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.office.filter.FilterBean
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean
import com.mibetra.crm.bean.office.filter.SceneCondition
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean
import com.mibetra.crm.databinding.ActivityBaseSearchBinding
import com.mibetra.crm.fragment.base.BaseListFragment
import com.mibetra.crm.widget.dialog.FiltersDialog
import org.json.JSONArray

/**
 * 带搜索框与筛选弹窗的通用搜索页基类.
 *
 * 子类需提供:
 * - [createListFragment] 创建列表 fragment
 * - [loadData] 加载筛选数据
 */
abstract class OfficeCommonSearchActivity<T> : BaseActivity() where T : BaseListFragment<Any>, T : FilterCallback {

    val binding: ActivityBaseSearchBinding by lazyNone {
        ActivityBaseSearchBinding.inflate(layoutInflater)
    }

    /**
     * Built on first access in initViews; this same instance receives every search and filter
     * result below.
     */
    val listFragment: T by lazyNone { createListFragment() }

    val scene: SceneCondition? by lazyNone {
        intent.getSerializableExtra("SCENE") as? SceneCondition
    }

    /**
     * Falls back to 2 when the intent has no client_list_type extra.
     */
    val clientListType: Int by lazyNone {
        intent.getIntExtra("client_list_type", 2)
    }

    private var filtersDialog: FiltersDialog? = null

    /**
     * Together with condition and filterBeans, this holds the last confirmed filter state: onReset
     * empties it and the enter-key search sends it again.
     */
    private var visitTypes: JSONArray = JSONArray()

    private var condition: String = ""

    private var filterBeans: List<FilterVisitItem2Bean> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        initData()
    }

    /** 子类创建对应类型的 list fragment. */
    abstract fun createListFragment(): T

    /** 加载筛选数据. */
    abstract fun loadData()

    fun initData() {
        loadData()
    }

    /**
     * 根据筛选数据创建筛选弹窗.
     */
    fun createDialog(baseEntity: NewFilterVisitBean, defaultVisitType: Int = -1) {
        val filterList = ArrayList<FilterBean>()
        // A group whose convertFilters result is null is left out, so the dialog can hold fewer
        // groups than baseEntity.filter.
        baseEntity.filter.forEach { visitTypeBean ->
            FilterUtils.convertFilters(
                visitTypeBean.list,
                visitTypeBean.id
            )?.let {
                filterList.add(
                    FilterBean(
                        visitTypeBean.id,
                        visitTypeBean.key,
                        visitTypeBean.multi,
                        it
                    )
                )
            }
        }
        // Calling createDialog again replaces the dialog but does not clear the stored filter
        // state.
        filtersDialog = FiltersDialog(
            this,
            filterList,
            defaultVisitType,
            object : FiltersDialog.FiltersDialogCallback {
                override fun onReset() {
                    visitTypes = JSONArray()
                    filterBeans = ArrayList()
                    condition = ""
                    // Reset still searches with the current text, but with empty filters and a
                    // null time bean.
                    val data = binding.searchEdit.text?.toString()?.trim().orEmpty()
                    listFragment.onFilterApplied(data, visitTypes, filterBeans, condition, null)
                }

                override fun onFiltersConfirmed(
                    visitType: JSONArray,
                    mDateBeans: List<FilterVisitItem2Bean>,
                    condition: String,
                ) {
                    this@OfficeCommonSearchActivity.visitTypes = visitType
                    this@OfficeCommonSearchActivity.filterBeans = mDateBeans
                    this@OfficeCommonSearchActivity.condition = condition
                    // The text is read when the user confirms. Only this path passes the dialog's
                    // customTimeBean; the enter-key search passes null.
                    val data = binding.searchEdit.text?.toString()?.trim().orEmpty()
                    listFragment.onFilterApplied(
                        data,
                        visitType,
                        mDateBeans,
                        condition,
                        filtersDialog?.customTimeBean,
                    )
                }

                // For example, a count of 3 labels the button "筛选(3)"; zero or below restores the
                // plain "筛选".
                override fun onSelectedCountChanged(count: Int) {
                    if (count > 0) {
                        binding.emptyText.text = "筛选($count)"
                    } else {
                        binding.emptyText.text = "筛选"
                    }
                }
            }
        )
    }

    /**
     * Returns null while the dialog is missing. Each tap in that state starts loadData again and
     * shows the wait toast.
     */
    fun getFilterDialog(): FiltersDialog? {
        val dialog = filtersDialog
        return if (dialog == null) {
            loadData()
            showToast("获取数据中,请稍后")
            null
        } else {
            dialog
        }
    }

    fun initViews() {
        // The fragment is added without a back-stack entry.
        supportFragmentManager.beginTransaction()
            .add(binding.contentFrame.id, listFragment)
            .commit()

        binding.searchEdit.addTextChangedListener(SearchTextWatcher(binding))
        // Only ENTER on ACTION_UP searches. Empty input consumes the event with a toast; every
        // other path returns false, so the key still reaches the default handling.
        binding.searchEdit.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val data = binding.searchEdit.text?.toString()?.trim().orEmpty()
                if (data.isEmpty()) {
                    showToast("请输入搜索关键字")
                    return@setOnKeyListener true
                }
                KeyboardUtils.hideKeyboard(this)
                listFragment.onFilterApplied(data, visitTypes, filterBeans, condition, null)
            }
            false
        }
        binding.cancelText.setOnClickListener { onBackPressed() }
        binding.emptyText.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            val dialog = getFilterDialog() ?: return@setOnClickListener
            dialog.showAsDropDown(binding.searchBar, 0, 0, 0)
        }
    }

    /** 搜索框文本变化时切换筛选按钮与 viewFilter 的显隐. */
    private class SearchTextWatcher(
        private val binding: ActivityBaseSearchBinding,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
        /**
         * The filter button and divider show only while the box has text; clearing it to "" hides
         * both.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val visible = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
            binding.emptyText.visibility = visible
            binding.divider.visibility = visible
        }
    }

}
