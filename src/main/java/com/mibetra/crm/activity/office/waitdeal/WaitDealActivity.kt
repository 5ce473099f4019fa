package com.mibetra.crm.activity.office.waitdeal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.bootstrap.EmptyUtils
import app.bootstrap.FilterUtils
import app.bootstrap.StringUtils
import app.util.showToast
import app.util.click.ClickThrottle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.activity.office.FormActivity
import com.mibetra.crm.adapter.office.waitdeal.WaitDealAdapter
import com.mibetra.crm.bean.TopTitleBean
import com.mibetra.crm.bean.base.BaseListEntity
import com.mibetra.crm.bean.office.filter.FilterBean
import com.mibetra.crm.bean.office.filter.FilterTBean
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean
import com.mibetra.crm.bean.office.filter.SceneCondition
import com.mibetra.crm.bean.office.filter.SortCondition
import com.mibetra.crm.bean.office.follow.ClientSellerEntity
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean
import com.mibetra.crm.bean.office.waitdeal.WaitDealItemBean
import com.mibetra.crm.core.App
import com.mibetra.crm.databinding.ActivityWaitDealBinding
import com.mibetra.crm.event.office.client.ActionDealWaitEvent
import com.mibetra.crm.event.office.client.AddDealWaitEvent
import com.mibetra.crm.event.office.client.AddFollowEvent
import com.mibetra.crm.widget.EmptyLayout
import com.mibetra.crm.widget.dialog.FiltersDialog
import com.mibetra.crm.widget.dialog.SortListDialog
import com.mibetra.crm.widget.dialog.TitlePopupWindow
import crm.tempdata.TempDataCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import office.workbench.WorkbenchRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

// 待办列表。
// 这个页面同时承载普通列表与批量指派两种模式：
// 普通模式负责列表浏览和详情进入，批量模式负责勾选后跳转 AssignMemberActivity。
// 场景标题栏、排序筛选和搜索入口都在这里统一管理。
class WaitDealActivity : BaseActivity() {

    /**
     * Holds the number of the last page that loaded. A refresh resets it to 1, and load-more
     * requests page + 1. It only advances when a load-more response brings a non-empty list, so
     * with page = 2 an empty page 3 leaves it at 2 and the next load-more asks for 3 again.
     */
    private var page = 1
    private lateinit var adapter: WaitDealAdapter
    /**
     * Sent as the page size on every list request. Each page holds at most this many items.
     */
    private var pageSize = 10
    private lateinit var binding: ActivityWaitDealBinding
    private var tabsClick: Boolean = false

    // 在页面标题旁边显示的场景筛选，默认为当前用户的待办
    private lateinit var scene: SceneCondition
    /**
     * Set as the adapter's empty view in initViews. It shows the no-match message whenever the
     * list is cleared.
     */
    private lateinit var emptyLayout: EmptyLayout

    /**
     * Created on the first open and then reused. It gets the sceneConditions list as it stands at
     * that moment.
     */
    private var titlePopup: TitlePopupWindow? = null
    /**
     * Built once from filterBeans on the first open. It is kept so the selections made in the
     * dialog stay across openings.
     */
    private var filtersDialog: FiltersDialog? = null

    private val filterBeans: MutableList<FilterBean> = mutableListOf()    // 存储筛选条件数据
    /**
     * Replaced by the server's sort options in loadFilterData. The sort dialog's positions index
     * into this list.
     */
    private var sortConditions: MutableList<SortCondition> = mutableListOf()         // 存储排序条件数据
    private var sceneConditions: MutableList<TopTitleBean> = mutableListOf()      // 存储场景条件数据

    /**
     * The filter JSON from the filter dialog. An empty string means no filter. Every list request
     * passes it unchanged.
     */
    private var filterParams: String = ""
    /**
     * Stays "1" until applyFilters replaces it with the id of the first server sort condition.
     */
    private var sortId = "1"

    private var sortDialog: SortListDialog? = null

    // 批量指派相关的选中，
    private var batchMode = false
    /**
     * Recomputed by scanning every adapter item's select flag after each toggle. A page-1 response
     * resets it to 0, and onAssignClicked refuses to continue while it is 0.
     */
    private var selectedCount = 0
    /**
     * These four flags start false and are overwritten by every list response. Before the first
     * response, a long press does nothing and items do not open their detail.
     */
    private var batchAssignPermitted = false
    private var addPermitted = false
    private var detailPermitted = false
    private var dataListPermitted = false

    private var sceneChanged = false


    /**
     * initViews must run before loadFilterData, because the filter callback uses the adapter,
     * binding and scene that initViews creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        binding = ActivityWaitDealBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        loadFilterData()
    }

    // 刷新待办列表时以当前场景条件与排序条件重新拉取。
    private fun loadDealList(condition: String, sortId: String, filterParams: String, pageNo: Int) {
        // Requests one page for the given scene condition, sort id and filter JSON, using
        // pageSize. The callback decides from pageNo whether to replace or append the list.
        WorkbenchRequest.loadWaitDealList(this, condition, sortId, filterParams, "", pageNo, pageSize, object : WorkbenchRequest.WaitDealListListener {
            override fun onWaitDealLoaded(data: BaseListEntity<List<WaitDealItemBean>>) {
                // Every response refreshes the permission flags, so a refresh picks up any
                // permission change.
                batchAssignPermitted = data.batch_assign_permissions
                addPermitted = data.add_permissions
                detailPermitted = data.detail_permissions
                dataListPermitted = data.data_list_permissions

                // Runs on every response, after whatever visibility applyFilters gave the add
                // button.
                binding.toolbar.tvActionTitle.visibility = if (addPermitted) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // A page-1 response replaces the whole list. It resets the selection counter and
                // label to zero and ends the pull-to-refresh animation.
                if (pageNo == 1) {
                    selectedCount = 0
                    binding.tvFilterStatusChoose.text = "已选择0项"
                    refreshSceneTitle()
                    binding.wdListRefresh.finishRefresh()
                    if (!EmptyUtils.isListEmpty(data.data)) {
                        adapter.setList(data.data)
                    } else {
                        // Passing null clears the adapter, which makes the empty layout appear.
                        adapter.setList(null)
                    }

                } else {
                    // Load-more ends its own animation. An empty page appends nothing and leaves
                    // page unchanged.
                    binding.wdListRefresh.finishLoadMore()
                    if (!EmptyUtils.isListEmpty(data.data)) {
                        page++
                        adapter.addData(data.data)
                    }
                }
                // Shows the server's total count through a formatted string resource. The label is
                // hidden when the total is 0 or below.
                if (data.total_num > 0) {
                    binding.tvFilterTimeText.visibility = View.VISIBLE
                    binding.tvFilterTimeText.text = getString(R.string.pull_dispatch_list_size, data.total_num)
                } else {
                    binding.tvFilterTimeText.visibility = View.GONE
                }
            }

            // On failure the count label is hidden. Only the animation that matches the request
            // (refresh for page 1, load-more otherwise) is finished, so the layout does not keep
            // spinning.
            override fun onError(throwable: Throwable) {
                binding.tvFilterTimeText.visibility = View.GONE
                handleError(throwable)
                if (pageNo == 1) {
                    binding.wdListRefresh.finishRefresh()
                } else {
                    binding.wdListRefresh.finishLoadMore()
                }

            }

        })

    }

    /**
     * Builds the empty view and the adapter, sets the placeholder scene, and wires the toolbar,
     * the tabs and refresh. It also wires item clicks.
     */
    private fun initViews() {
        emptyLayout = EmptyLayout(this).apply {
            this.showMessage("没有符合您筛选条件的待办")
        }


        // The adapter's callback mirrors onItemClicked. In batch mode it recounts the selected
        // items. Otherwise it opens the detail when the id is non-empty and detail permission is
        // granted.
        adapter = WaitDealAdapter(object : TempDataCallback {
            override fun onResult(dealWithId: String, clientId: String) {
                if (batchMode) {
                    selectedCount = 0
                    for (bean in adapter.data) {
                        if (bean.select) {
                            selectedCount++
                        }
                    }
                    binding.tvFilterStatusChoose.text = "已选择${selectedCount}项"
                } else {
                    if (!StringUtils.isEmpty(dealWithId) && detailPermitted) {
                        WaitDealDetailActivity.start(this@WaitDealActivity, dealWithId, clientId)
                    }
                }
            }

            override fun onClear() {
                // Same entry into batch mode as a long press. It needs batch-assign permission,
                // shows binding.viewEmpty, and disables both tabs so sort and filter can't
                // change the list mid-selection.
                if (!batchAssignPermitted) {
                    return
                }
                if (!batchMode) {
                    batchMode = true
                    binding.viewEmpty.visibility =  View.VISIBLE
                    adapter.selectMode = batchMode //是否显示多选框
                    binding.llFilterLeft.setEnabled(false)
                    binding.llFilterRight.setEnabled(false)
                }
            }
        })

        // A placeholder scene with an empty condition. Search stays blocked until applyFilters or
        // the scene popup fills in the condition.
        scene = SceneCondition("", "我的待办")
        binding.toolbar.tvTitle.text = scene.name
        binding.toolbar.tvSave.text = "未选择"

        binding.toolbar.tvActionTitle.text = "添加"
        // The click on this view goes to onSceneClicked, which opens WaitDealSearchActivity.
        binding.toolbar.tvDel.visibility = View.VISIBLE // 显示搜索按钮
        // 设置点击事件
        ClickThrottle.throttleClicksDefault(binding.toolbar.leftIv){ onBackClicked(it)}
        ClickThrottle.throttleClicksDefault(binding.toolbar.tvActionTitle) { onAddClicked(it)}
        ClickThrottle.throttleClicksDefault(binding.toolbar.tvDel) { onSceneClicked(it)}
        ClickThrottle.throttleClicksDefault(binding.toolbar.tvTitle) { onSceneArrowClicked(it)}
        ClickThrottle.throttleClicksDefault(binding.llFilterRight) { onSortTabClicked(binding, it)} // 排序
        ClickThrottle.throttleClicksDefault(binding.llFilterLeft) { onFilterTabClicked(binding, it) } // 筛选
        ClickThrottle.throttleClicksDefault(binding.tvAll){onAssignClicked(it)}

        // 设置刷新加载事件
        binding.wdListRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Pull-to-refresh starts over at page 1 with the current scene, sort and filter.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 1
                loadDealList(scene.condition, sortId, filterParams, page)
            }

            // Asks for the next page without touching page. The success callback increments it
            // only when data arrives.
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                loadDealList(scene.condition, sortId, filterParams, page + 1)
            }
        })

        binding.recycleView.adapter = adapter

        adapter.setEmptyView(emptyLayout)

        // item点击事件
        adapter.setOnItemClickListener{ quickAdapter, view, position ->  onItemClicked(quickAdapter, view, position)}
        // item长按事件
        adapter.setOnItemLongClickListener{ quickAdapter, view, position ->  onItemLongClicked(quickAdapter, view, position)}

    }

    // 加载筛选数据
    private fun loadFilterData() {
        // Fetches the sort, scene and filter options. The first list load happens only inside
        // applyFilters, so a null bean or an error leaves the list unloaded until a refresh or an
        // event.
        WorkbenchRequest.loadVisitFilterOptions(this, object : WorkbenchRequest.VisitFilterListener {
            override fun onFilterLoaded(bean: NewFilterVisitBean?) {
                if (bean != null) {
                    sortConditions = bean.sort_condition
                    sceneConditions = bean.scene_condition
                    applyFilters(bean.filter, bean.add_button)
                }

            }

            override fun onError(throwable: Throwable) {
                handleError(throwable)
            }
        })
    }

    // 在进入页面时，根据服务器返回数据组装筛选条件
    fun applyFilters(mFilter: List<FilterTBean>, canAdd: Boolean) {

        // The first sort option becomes both the label and the default sortId.
        if (sortConditions.size > 0) {
            binding.tvFilterTimeChoose.text = sortConditions[0].name
            sortId = sortConditions[0].id
        }

        // When the server disallows adding, the add label is emptied and hidden.
        if (!canAdd) {
            binding.toolbar.tvActionTitle.text = ""
            binding.toolbar.tvActionTitle.visibility = View.INVISIBLE
        }

        // 初始化场景筛选
        if (!EmptyUtils.isListEmpty(sceneConditions)) {

            // The first scene becomes the default. A scene named "本人" shows as "我的待办", and any
            // other name X shows as "X的待办".
            val sceneCondition = sceneConditions[0]
            scene.name = if (sceneCondition.name == "本人") "我的待办" else sceneCondition.name + "的待办"
            scene.id = sceneCondition.id
            // The Gson round trip makes a separate copy of the bean. Clearing the copy's children
            // then leaves the original in sceneConditions, which the popup uses, untouched.
            // scene.condition becomes the copy's JSON without its children.
            val sceneJson = App.getApp().gson.toJson(sceneCondition)
            val sceneCopy = App.getApp().gson.fromJson(sceneJson, TopTitleBean::class.java)
            sceneCopy.children = mutableListOf()
            scene.condition = App.getApp().gson.toJson(sceneCopy)
            binding.toolbar.tvTitle.text = scene.name
            // The dropdown arrow is shown and the title enabled only when there is more than one
            // scene. onSceneArrowClicked also ignores taps when there is one scene or none.
            if (sceneConditions.size > 1) {
                binding.toolbar.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.icon39),
                    null
                )
                binding.toolbar.tvTitle.setEnabled(true)
            }
        }
        // The first list load runs here, after scene and sortId are set, so the request uses them.
        // filterParams is still empty at this point.
        loadDealList(scene.condition, sortId, filterParams, page)
        // 初始化筛选条件
        for (bean in mFilter) {
            // A filter group that converts to null is skipped, so it never appears in the dialog.
            val filterList = FilterUtils.convertFilters(bean.list, bean.id)
            if (filterList == null) {
                continue
            }
            // Appends to filterBeans. loadFilterData runs once from onCreate, so each group is
            // added once.
            filterBeans.add(
                FilterBean(
                    bean.id,
                    bean.key,
                    bean.multi,
                    filterList
                )
            )
        }
    }

    // 显示筛选弹窗
    private fun showFilterDialog() {
        if (filtersDialog == null) {
            val listener = object : FiltersDialog.FiltersDialogCallback {
                override fun onFiltersConfirmed(
                    array: JSONArray?,
                    list: List<FilterVisitItem2Bean>?,
                    filterJson: String?
                ) {
                    // A null filterJson is ignored, and the previous filter and list stay as they
                    // were.
                    if (filterJson != null) {
                        page = 1
                        filterParams = filterJson
                        loadDealList(scene.condition, sortId, filterParams, page)
                    }
                }

                // Reset clears the filter JSON and reloads page 1 with only the scene and sort.
                override fun onReset() {
                    page = 1
                    filterParams = ""
                    loadDealList(scene.condition, sortId, filterParams, page)
                }

                // The filter tab label shows the dialog's selected count, for example "筛选(3)", and
                // plain "筛选" when the count is 0.
                override fun onSelectedCountChanged(count: Int) {
                    if (count > 0) {
                        binding.tvFilterStatusText.text = "筛选($count)"
                    } else {
                        binding.tvFilterStatusText.text = "筛选"
                    }
                }

            }
            filtersDialog = FiltersDialog(this, filterBeans, false, listener)
        }

        filtersDialog?.showAsDropDown(binding.clFilter, 0, 0, 0)
    }

    // 显示标题场景筛选弹窗
    private fun showScenePopup() {
        if (titlePopup == null) {
            val titlePopupCallback = object : TitlePopupWindow.TitleSelectListener {
                // The popup supplies the serialized scene condition as msg, and it is stored as
                // is. The title follows the same "本人" rule as applyFilters.
                override fun onTitleSelected(msg: String, bean: TopTitleBean) {
                    scene.name = if (bean.name == "本人") "我的待办" else bean.name + "的待办"
                    sceneChanged = true
                    scene.condition = msg
                    scene.id = bean.id

                    FilterUtils.setPlainText(binding.toolbar.tvTitle, scene.name)

                    // Switching scene restarts paging at page 1 so pages from the old scene are
                    // not mixed in.
                    page = 1
                    loadDealList(scene.condition, sortId, filterParams, page)
                }

                // Dismissing and showing the popup swap the title's trailing drawable between two
                // icons.
                override fun dismiss() {
                    binding.toolbar.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.drawable.icon39),
                        null
                    )
                }

                override fun show() {
                    binding.toolbar.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.drawable.icon43),
                        null
                    )
                }
            }
            // The popup receives the toolbar height at creation and is shown anchored on the
            // toolbar.
            titlePopup = TitlePopupWindow(binding.toolbar.layout.height, this, sceneConditions, titlePopupCallback)
        }
        titlePopup?.showAt(binding.toolbar.layout)
    }

    // 刷新场景标题
    fun refreshSceneTitle() {
        binding.toolbar.tvTitle.text = scene.name
    }

    // 显示排序弹窗
    private fun showSortDialog() {
        // Only applied when the dialog is first created. Later openings keep whatever position the
        // dialog itself tracks.
        val selectedPosition = 0  // 默认选中第一个
        if (sortDialog == null) {
            sortDialog = SortListDialog(this, sortConditions, object : SortListDialog.OnSortListener{

                override fun onBeforeShow() {
                    binding.tvFilterTimeChoose.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        resources.getDrawable(R.drawable.icon44), null)
                }

                // Picking a sort updates the label and sortId, then reloads page 1 with the new
                // sortId.
                override fun onSortSelected(position: Int) {
                    // position indexes sortConditions. This is valid because the dialog was built
                    // from this same list.
                    binding.tvFilterTimeChoose.text = sortConditions[position].name
                    sortId = sortConditions[position].id
                    page = 1
                    loadDealList(scene.condition, sortId, filterParams, page)
                }
            })
            sortDialog!!.setSelectedPosition(selectedPosition)

            // onBeforeShow sets one arrow icon and dismissing restores the other, so the arrow
            // follows the dialog's state.
            sortDialog!!.setOnDismissListener {
                resetSortArrow()
            }

            // Registers the dialog with the activity lifecycle so it receives lifecycle callbacks.
            lifecycle.addObserver(sortDialog!!)  //添加生命周期观察者

        }
        sortDialog!!.showAsDropDown(binding.clFilter, 0, 0, 0)
    }

    // 设置排序条件的箭头方向（重置箭头方向）
    private fun resetSortArrow() {
        binding.tvFilterTimeChoose.setCompoundDrawablesWithIntrinsicBounds(null, null,
            resources.getDrawable(R.drawable.icon4), null)
    }

    // 工具栏添加点击事件,添加待办
    private fun onAddClicked(view: View) {
        // Opens the generic form with the "crm_deal_with" type and an empty ClientSellerEntity.
        FormActivity.Launcher.start(this, "crm_deal_with", ClientSellerEntity())
    }

    // 在工具栏中，跳转到待办搜索页面
    private fun onSceneClicked(view: View) {
        // The condition stays empty until applyFilters or a scene pick sets it. Until then the
        // search page is not opened and a wait message is shown instead.
        if (scene.condition.isNullOrEmpty()) {
            showToast("获取数据中请稍后")
        } else {
            WaitDealSearchActivity.start(this, scene.condition, sortId)
        }
    }

    // 场景标题点击事件
    private fun onSceneArrowClicked(view: View) {
        if (sceneConditions.isNullOrEmpty() || sceneConditions.size <= 1) {
            return
        }
        showScenePopup()
    }

    // 排序Item点击事件
    private fun onSortTabClicked(binding: ActivityWaitDealBinding, view: View) {
        // Highlights the sort label and un-highlights the filter label. The dialog only opens when
        // sort options exist.
        binding.tvFilterTimeChoose.isSelected = true
        binding.tvFilterStatusText.isSelected = false
        if (!EmptyUtils.isListEmpty(sortConditions)) {
            showSortDialog()
        }
    }

    // 筛选Item点击事件
    private fun onFilterTabClicked(binding: ActivityWaitDealBinding, view: View) {
        // Highlights the filter label instead. The dialog only opens when at least one filter
        // group was built.
        binding.tvFilterTimeChoose.isSelected = false
        binding.tvFilterStatusText.isSelected = true
        if (!EmptyUtils.isListEmpty(filterBeans)) {
            showFilterDialog()
        }
    }

    // 批量指派事件
    private fun onAssignClicked(view: View) {
        // Guards against assigning with nothing selected. selectedCount is kept current by every
        // toggle.
        if (selectedCount == 0) {
            showToast("请先选择需要指派的待办事项")
            return
        }
        // Collects the ids of the selected items in list order and passes them to
        // AssignMemberActivity.
        val assignIds: ArrayList<String> = ArrayList()
        for (bean in adapter.data) {
            if (bean.select) {
                assignIds.add(bean.deal_with_id)
            }
        }

        AssignMemberActivity.start(this, assignIds)
    }

    // 列表item点击事件
    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both ids are read before the branch. They are only used outside batch mode.
        val dealId = (adapter.data[position] as WaitDealItemBean).deal_with_id
        val clientId = (adapter.data[position] as WaitDealItemBean).client_id
        if (batchMode) {
            // Flips the item's flag and updates the checkbox view directly instead of rebinding.
            // It then recounts every item, so the label always matches the flags.
            this.adapter.data[position].select = !this.adapter.data[position].select
            val teamViewHolderImage = view.findViewById(R.id.imgCheck) as ImageView
            teamViewHolderImage.isSelected = this.adapter.data[position].select

            selectedCount = 0
            for (bean in this.adapter.data) {
                if (bean.select) {
                    selectedCount++
                }
            }
            binding.tvFilterStatusChoose.text = "已选择${selectedCount}项"
        } else {
            if (!StringUtils.isEmpty(dealId) && detailPermitted) {
                WaitDealDetailActivity.start(this, dealId, clientId)
            }
        }
    }

    // listItem长按事件
    private fun onItemLongClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Returns true in every case, so the long press counts as handled even without
        // batch-assign permission.
        if (!batchAssignPermitted) {
            return true
        }
        if (!batchMode) {
            batchMode = true
            // Entering batch mode shows viewEmpty, turns on the adapter's checkboxes and disables
            // both tabs. This keeps the sort and filter from changing the list during a selection.
            binding.viewEmpty.visibility =  View.VISIBLE
            this.adapter.selectMode = batchMode //是否显示多选框
            binding.llFilterLeft.setEnabled(false)
            binding.llFilterRight.setEnabled(false)

        }
        return true
    }

    // 返回事件
    override fun onBackPressed() {
        // In batch mode, back leaves batch mode and re-enables the tabs instead of closing the
        // page. A second back then finishes the activity.
        if (batchMode) {
            batchMode = false
            adapter.selectMode = false
            binding.viewEmpty.visibility = View.GONE
            binding.llFilterRight.setEnabled(true)
            binding.llFilterLeft.setEnabled(true)
        } else {
            finish()
        }

    }

    // 工具栏返回
    private fun onBackClicked(view: View) {
        // Routes the toolbar back icon through the same two-step back logic.
        onBackPressed()
    }

    // 收到待办操作事件，重新刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionDealWaitEvent(actionDealWaitEvent: ActionDealWaitEvent) {
        // Runs on the main thread, as the annotation requires, and reloads page 1 with the current
        // scene, sort and filter. The next two handlers do the same.
        page = 1
        loadDealList(scene.condition, sortId, filterParams, page)
    }

    // 收到添加待办事件，重新刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addDealWaitEvent(addDealWaitEvent: AddDealWaitEvent) {
        page = 1
        loadDealList(scene.condition, sortId, filterParams, page)
    }

    // 收到添加跟进事件，重新刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addFollowEvent(addFollowEvent: AddFollowEvent) {
        page = 1
        loadDealList(scene.condition, sortId, filterParams, page)
    }

    /**
     * Starts the page with no extras. The scene and sort come from the server once it opens.
     */
    companion object Launcher {

        @JvmStatic
        fun start(ctx: Context) {
            val intent = Intent(ctx, WaitDealActivity::class.java)
            ctx.startActivity(intent)
        }
    }

}
