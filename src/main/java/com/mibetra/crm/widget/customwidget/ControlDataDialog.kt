/*
 * Shows a paged, selectable list of control data rows fetched from OfficeFormApi, with a keyword
 * search that shows its results through a second adapter. initData starts the first load, and
 * every fetch goes through loadData: first page, refresh, load more and search alike. The first
 * page of each response begins with a header entry whose column names become fixed-width labels,
 * and the later entries fill the active adapter. The mode flags, the keyword and the two page
 * counters are state shared by the listeners and loadData. A tap on a row hands it to the callback
 * and closes the dialog.
 */
package com.mibetra.crm.widget.customwidget

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.mibetra.crm.R
import com.mibetra.crm.adapter.office.ControlItemAdapter
import com.mibetra.crm.bean.base.BaseListEntity
import com.mibetra.crm.bean.office.ControlDataListItemEntity
import com.mibetra.crm.databinding.DialogControlDataBinding
import com.mibetra.crm.utils.LocationUtils

import app.office.OfficeFormApi
import app.bootstrap.StringUtils
import app.bootstrap.DisplayUtils
import app.bootstrap.EmptyUtils
import app.bootstrap.KeyboardUtils
import app.util.showToast
import app.crm.picker.ControlItemCallback

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ControlDataDialog(private val queryType: Int, activity: ComponentActivity, private val mItemControlDataSelect: ControlItemCallback) :
    BaseViewBindingDialog<DialogControlDataBinding>(activity) {

    /**
     * These stay 0.0 unless queryType is 1, when the location callback fills them before the first
     * load; they are always sent as strings.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    private var isSearchMode = false     // 是否是搜索模式
    /**
     * Set just before a search's first load and cleared in both callbacks; while it is true,
     * loadData points the list at the adapter for the current mode.
     */
    private var isSearching = false  // 是否正在搜索

    private val listAdapter = ControlItemAdapter()
    private val searchAdapter = ControlItemAdapter()
    private var keyword = ""
    /**
     * Last page loaded into each adapter. A counter advances only when a load-more response has
     * rows, and refresh sets it back to 1. Example: after list pages 1 and 2, page is 2 and the
     * next load more asks for 3.
     */
    private var page = 1
    private var searchPage = 1
    private val pageSize = 10

    override fun onBindingCreated(binding: DialogControlDataBinding) {
        listAdapter.setOnItemClickListener { adapter, view, position ->
            onListItemClick(adapter, view, position)
        }

        searchAdapter.setOnItemClickListener { adapter, view, position ->
            onSearchItemClick(adapter, view, position)
        }

        binding.imageView.setOnClickListener {
            onCloseClick(it)
        }

        binding.recyclerView.adapter = listAdapter

        // Refresh and load more act on whichever mode is active and do not swap adapters, because
        // isSearching is false outside a new search.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                if (isSearchMode) {
                    searchPage = 1
                    loadData(searchPage)
                } else {
                    page = 1
                    loadData(page)
                }
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                if (isSearchMode) {
                    loadData(searchPage + 1)
                } else {
                    loadData(page + 1)
                }
            }
        })

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Typing only stores the keyword and shows the search button. Clearing the field
            // returns to the plain list adapter at once, without a reload.
            override fun afterTextChanged(s: Editable) {
                if (!StringUtils.isEmpty(s.toString())) {
                    keyword = s.toString()
                    binding.titleView.visibility = View.VISIBLE
                } else {
                    keyword = ""
                    binding.titleView.visibility = View.GONE
                    isSearchMode = false
                    isSearching = false
                    binding.recyclerView.adapter = listAdapter
                }
            }

        })

        binding.titleView.setOnClickListener {
            onSearchClick(it)
        }

        binding.searchEditText.setOnKeyListener { v, keyCode, event ->
            return@setOnKeyListener onSearchKey(binding, v, keyCode, event)
        }

    }

    override fun initData() {
        // With queryType 1, nothing is requested until LocationUtils calls back with a location.
        if (queryType == 1) {
            LocationUtils.getLocationInfo(activity) { location ->
                latitude = location.latitude
                longitude = location.longitude
                loadData(page)
            }
        } else loadData(page)
    }

    override fun onShow() {
    }

    override fun onDismissed() {
    }

    override fun release() {
    }

    /**
     * Marks only the tapped row as selected, hands it to the callback and closes; each row is cast
     * to ControlDataListItemEntity, so any other type throws.
     */
    private fun onListItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        listAdapter.data.indices.forEach { i ->
            val item = listAdapter.data[i] as ControlDataListItemEntity
            item.select = i == position
        }
        listAdapter.notifyDataSetChanged()
        val item = listAdapter.data[position]
        mItemControlDataSelect.onItemSelected(item as ControlDataListItemEntity)
        dismiss()
    }

    private fun onSearchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        searchAdapter.data.indices.forEach { i ->
            val item = searchAdapter.data[i] as ControlDataListItemEntity
            item.select = i == position
        }
        searchAdapter.notifyDataSetChanged()
        val item = searchAdapter.data[position]
        mItemControlDataSelect.onItemSelected(item as ControlDataListItemEntity)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Needs a non-empty keyword, which here is the untrimmed text kept by the text watcher, and
     * then starts the search from page 1.
     */
    private fun onSearchClick(view: View) {
        if (StringUtils.isEmpty(keyword)) {
            showToast("请输入搜索关键字")
            return
        }
        isSearchMode = true
        searchPage = 1
        isSearching = true
        loadData(1)
    }

    /**
     * Only Enter on key release starts a search. An empty trimmed keyword shows a toast and
     * consumes the key; every other path returns false, so the event is passed on.
     */
    private fun onSearchKey(binding: DialogControlDataBinding, view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            keyword = binding.searchEditText.text.toString().trim()
            if (StringUtils.isEmpty(keyword)) {
                showToast("请输入搜索关键字")
                return true
            }
            KeyboardUtils.hideKeyboard(activity)
            searchPage = 1
            isSearchMode = true
            isSearching = true
            loadData(1, true)
        }
        return false
    }

    /**
     * The page parameter shadows the field of the same name, so the field is changed through
     * this@ControlDataDialog. The keyword is always sent, and it is empty in list mode.
     */
    private fun loadData(page: Int, isLoadMore: Boolean = false) {
        if (isSearching) {
            if (isSearchMode) {
                binding.recyclerView.adapter = searchAdapter
            } else {
                binding.recyclerView.adapter = listAdapter
            }
        }

        OfficeFormApi.loadControlDataList(
            activity, queryType, keyword, latitude.toString(), longitude.toString(), page, pageSize, isLoadMore,
            object : OfficeFormApi.ControlListCallback {
                override fun onError(throwable: Throwable) {
                    isSearching = false
                    showToast("数据加载失败${throwable.message}")
                    if (page == 1) binding.refreshLayout.finishRefresh()
                    else binding.refreshLayout.finishLoadMore()
                }

                override fun onSuccess(data: BaseListEntity<List<ControlDataListItemEntity>>) {
                    isSearching = false
                    // A first page replaces everything: the header labels are rebuilt, and the
                    // adapter content is replaced rather than appended.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                        binding.contentLayout.removeAllViews()
                        if (!EmptyUtils.isListEmpty(data.data)) {
                            // Entry 0 is a header whose columns each give one 200dp label; it is
                            // never a selectable row.
                            data.data[0].columns.forEach { string ->
                                val textView = TextView(activity)
                                val params = LinearLayout.LayoutParams(DisplayUtils.dpToPx(200f), LinearLayout.LayoutParams.WRAP_CONTENT)
                                textView.layoutParams = params
                                textView.text = string.name
                                textView.setPadding(DisplayUtils.dpToPx(16f), DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(16f), DisplayUtils.dpToPx(12f))
                                textView.textSize = 16.0f
                                textView.setTextColor(activity.resources.getColor(R.color.text_black))
                                binding.contentLayout.addView(textView)
                            }
                            if (isSearchMode) {
                                // Rows start after the header. Example: 11 entries give 1 header
                                // and 10 rows, and a single entry gives labels with an empty list.
                                searchAdapter.setList(data.data.subList(1, data.data.size))
                            } else {
                                listAdapter.setList(data.data.subList(1, data.data.size))
                            }
                        } else if (isSearchMode) {
                            // An empty first page clears the active adapter; the header labels
                            // were already removed above.
                            searchAdapter.setList(null)
                        } else {
                            listAdapter.setList(null)
                        }
                    } else {
                        binding.refreshLayout.finishLoadMore()
                        // Later pages are appended whole, with no header skipped. An empty page
                        // leaves the counter unchanged, so the next load more asks for the same
                        // page again.
                        if (!EmptyUtils.isListEmpty(data.data)) {
                            if (isSearchMode) {
                                searchAdapter.addData(data.data)
                                searchPage++
                            } else {
                                listAdapter.addData(data.data)
                                this@ControlDataDialog.page++
                            }
                        }
                    }
                }
            })
    }

}
