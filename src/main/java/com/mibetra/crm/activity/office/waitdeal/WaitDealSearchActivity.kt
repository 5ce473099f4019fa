/*
 * Searches the to-do list by keyword, combined with a scene, a sort order and a filter condition,
 * and shows the results in a paged list with pull-to-refresh and load-more. Pressing Enter with a
 * keyword, refreshing, and confirming or resetting the filter dialog all reset paging and call
 * requestList. Load-more asks for the next page. Filter options are fetched when the screen opens
 * and are turned into a FiltersDialog. The fields for keyword, filter, scene and sort are shared
 * state that every request reads. The detail permission returned by the latest list response
 * decides whether tapping an item opens its detail screen.
 */
package com.mibetra.crm.activity.office.waitdeal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import app.util.ToastUtils
import crm.tempdata.TempDataCallback
import office.workbench.WorkbenchRequest
import app.bootstrap.EmptyUtils
import app.bootstrap.FilterUtils
import app.bootstrap.KeyboardUtils
import app.bootstrap.RegexUtils
import app.bootstrap.StringUtils
import app.util.showToast
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.adapter.office.waitdeal.WaitDealAdapter
import com.mibetra.crm.bean.base.BaseListEntity
import com.mibetra.crm.bean.office.filter.FilterBean
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean
import com.mibetra.crm.bean.office.waitdeal.WaitDealItemBean
import com.mibetra.crm.databinding.ActivityWaitDealSearchBinding
import com.mibetra.crm.widget.EmptyLayout
import com.mibetra.crm.widget.dialog.FiltersDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONArray

class WaitDealSearchActivity : BaseActivity() {

    private lateinit var bind: ActivityWaitDealSearchBinding
    private lateinit var mAdapter: WaitDealAdapter
    private lateinit var emptyView: EmptyLayout
    private var filtersDialog: FiltersDialog? = null
    /**
     * Both permission flags are overwritten by every list response, so before the first response
     * arrives canViewDetail is false and item taps do nothing.
     */
    private var canBatchAssign = false
    private var canViewDetail = false
    /**
     * This default never takes effect, because initIntentExtras replaces it with the extra or,
     * when the extra is missing, with an empty string.
     */
    private var sortCondition = "1"
    private var sceneCondition = ""
    /**
     * Holds the last page that loaded with items; load-more requests pageNum + 1 without changing
     * it.
     */
    private var pageNum = 1
    private var pageSize = 10
    private var searchKeyword = ""
    private var filterCondition = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        bind = ActivityWaitDealSearchBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initIntentExtras()
        initView()
    }

    private fun initIntentExtras() {
        sortCondition = intent.getStringExtra("sort_condition") ?: ""
        sceneCondition = intent.getStringExtra("scene_condition") ?: ""
    }

    private fun initView() {
        emptyView = EmptyLayout(this).apply {
            showMessage("没有符合您筛选条件的待办")
        }
        // The adapter's own callback applies the same id and permission check as the item click
        // listener further down.
        mAdapter = WaitDealAdapter(object : TempDataCallback {
            override fun onResult(dealWithId: String, clientId: String) {
                if (!StringUtils.isEmpty(dealWithId) && canViewDetail) {
                    WaitDealDetailActivity.start(this@WaitDealSearchActivity, dealWithId, clientId)
                }
            }

            override fun onClear() {
            }
        })
        bind.searchTextView.setOnClickListener { finish() }
        // A null dialog means the filter options have not arrived or failed to load, so a tap
        // shows a wait toast and requests them again; otherwise the dialog drops down below the
        // container.
        bind.resultTextView.setOnClickListener {
            if (filtersDialog == null) {
                ToastUtils.showToast("获取数据中,请稍后")
                loadFilters()
            } else {
                KeyboardUtils.hideKeyboard(this)
                filtersDialog?.showAsDropDown(bind.linearContainer, 0, 0, Gravity.NO_GRAVITY)
            }
        }
        bind.searchEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // The keyword is stored before it is checked, so a rejected value stays in
                // searchKeyword and is sent by later refresh and filter requests.
                searchKeyword = bind.searchEditText.text.toString().trim()
                if (!RegexUtils.isWordText(searchKeyword)) {
                    showToast("请输入搜索关键字")
                    // Returning true consumes the Enter key when the keyword is rejected; the
                    // accepted path returns false and lets the event carry on.
                    true
                } else {
                    KeyboardUtils.hideKeyboard(this)
                    // a new search starts again from the first page
                    pageNum = 1
                    requestList(sceneCondition, sortCondition, searchKeyword, pageNum)
                    false
                }
            } else {
                false
            }
        }
        // The filter button and divider are shown only while the search box holds at least one
        // character.
        bind.searchEditText.addTextChangedListener(SearchTextWatcher(bind))
        bind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                pageNum = 1
                requestList(sceneCondition, sortCondition, searchKeyword, pageNum)
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Example: with pageNum 2 this asks for page 3. pageNum becomes 3 only if that
                // page comes back with items, so an empty or failed load-more retries page 3 next
                // time.
                requestList(sceneCondition, sortCondition, searchKeyword, this@WaitDealSearchActivity.pageNum + 1)
            }
        })
        mAdapter.setEmptyView(emptyView)
        bind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener({ adapter, _, position ->
            val key1 = (adapter.data[position] as WaitDealItemBean).deal_with_id
            val key2 = (adapter.data[position] as WaitDealItemBean).client_id
            if (!StringUtils.isEmpty(key1) && canViewDetail) {
                WaitDealDetailActivity.start(this@WaitDealSearchActivity, key1, key2)
            }
        })
        KeyboardUtils.showKeyboard(this, bind.searchEditText)
        // Filter options load in the background while the keyboard is already up for typing.
        loadFilters()
    }

    private fun loadFilters() {
        WorkbenchRequest.loadVisitFilterOptions(this, object : WorkbenchRequest.VisitFilterListener {
            override fun onFilterLoaded(newFilterVisitBean: NewFilterVisitBean) {
                val filters = mutableListOf<FilterBean>()
                newFilterVisitBean.filter.forEach { filter ->
                    val items = FilterUtils.convertFilters(filter.list, filter.id)
                    // A group whose items FilterUtils.convertFilters returns as null is left out
                    // of the dialog.
                    val filterBean = if (items != null) FilterBean(filter.id, filter.key, filter.multi, items) else null
                    if (filterBean != null) {
                        filters.add(filterBean)
                    }
                }
                // Each successful load builds a new dialog and replaces the previous one, so
                // earlier selections are not carried over.
                filtersDialog = FiltersDialog(this@WaitDealSearchActivity, filters, false, WaitDealFilterCallback(this@WaitDealSearchActivity))
            }

            override fun onError(throwable: Throwable) {
                handleError(throwable)
            }
        })
    }

    // Page 1 replaces the list, later pages are appended
    private fun requestList(scene: String, sort: String, keyword: String?, page: Int) {
        // filterCondition is read from the field rather than passed in, so every request uses the
        // most recently confirmed or reset filter.
        WorkbenchRequest.loadWaitDealList(this, scene, sort, filterCondition, keyword, page, pageSize, object : WorkbenchRequest.WaitDealListListener {
            override fun onError(throwable: Throwable) {
                handleError(throwable)
                // The requested page decides which indicator to stop: page 1 came from a refresh
                // or a new search, any other page from load-more.
                if (page == 1) {
                    bind.refreshLayout.finishRefresh()
                } else {
                    bind.refreshLayout.finishLoadMore()
                }
            }

            override fun onWaitDealLoaded(data: BaseListEntity<List<WaitDealItemBean>>) {
                canBatchAssign = data.batch_assign_permissions
                canViewDetail = data.detail_permissions
                if (page == 1) {
                    bind.refreshLayout.finishRefresh()
                    if (!EmptyUtils.isListEmpty(data.data)) {
                        mAdapter.setList(data.data)
                    } else {
                        // Clearing the list lets the adapter show emptyView with its no-results
                        // message.
                        mAdapter.setList(null)
                    }
                } else {
                    bind.refreshLayout.finishLoadMore()
                    if (!EmptyUtils.isListEmpty(data.data)) {
                        // pageNum advances only after a non-empty page is appended, which keeps it
                        // equal to the last page actually shown.
                        pageNum++
                        mAdapter.addData(data.data)
                    }
                }
            }
        })
    }

    private class WaitDealFilterCallback(private val activity: WaitDealSearchActivity) : FiltersDialog.FiltersDialogCallback {
        override fun onFiltersConfirmed(data: JSONArray, visitItems: MutableList<FilterVisitItem2Bean>, params: String?) {
            // A null params value changes nothing: the filter, page and list stay as they were.
            if (params != null) {
                activity.pageNum = 1
                activity.filterCondition = params
                activity.requestList(activity.sceneCondition, activity.sortCondition, activity.searchKeyword, activity.pageNum)
            }
        }

        /**
         * A reset clears the filter string and reloads from page 1 with the current keyword, scene
         * and sort.
         */
        override fun onReset() {
            activity.pageNum = 1
            activity.filterCondition = ""
            activity.requestList(activity.sceneCondition, activity.sortCondition, activity.searchKeyword, activity.pageNum)
        }

        override fun onSelectedCountChanged(selectedCount: Int) {
            if (selectedCount > 0) {
                // For example, three selected options make the button read 筛选(3); zero restores
                // the plain label.
                activity.bind.resultTextView.text = "筛选($selectedCount)"
            } else {
                activity.bind.resultTextView.text = "筛选"
            }
        }
    }

    private class SearchTextWatcher(private val binding: ActivityWaitDealSearchBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if ((s?.length ?: 0) > 0) {
                binding.resultTextView.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
            } else {
                binding.divider.visibility = View.GONE
                binding.resultTextView.visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    companion object {
        /**
         * The extra keys must match the ones read in initIntentExtras, or both conditions arrive
         * as empty strings.
         */
        fun start(ctx: Context, sceneCondition: String, sortCondition: String) {
            val intent = Intent(ctx, WaitDealSearchActivity::class.java)
            intent.putExtra("sort_condition", sortCondition)
            intent.putExtra("scene_condition", sceneCondition)
            ctx.startActivity(intent)
        }
    }
}
