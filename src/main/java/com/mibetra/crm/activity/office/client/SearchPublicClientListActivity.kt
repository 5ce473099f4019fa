/*
 * Public-pool client search page built on OfficeCommonSearchActivity, using the shared
 * CommonListFragment with the list type, scene id and scene condition. The fragment is built
 * lazily once and reused by createListFragment and the back handler. loadData fetches filters
 * through the token-based call and wraps the old-style result in a NewFilterVisitBean for
 * createDialog.
 */
package com.mibetra.crm.activity.office.client

import android.content.Context
import android.content.Intent
import app.office.client.api.VisitFilterApi
import app.bootstrap.FilterUtils
import app.core.main.util.lazyNone
import com.mibetra.crm.activity.office.OfficeCommonSearchActivity
import com.mibetra.crm.bean.office.filter.SceneCondition
import com.mibetra.crm.bean.office.visit.FilterVisitBean
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean
import com.mibetra.crm.fragment.office.common.CommonListFragment

/**
 * 公海客户列表搜索页（type=6），使用 CommonListFragment
 */
class SearchPublicClientListActivity : OfficeCommonSearchActivity<CommonListFragment>() {

    /**
     * Created on first access, so clientListType and scene are read at that point.
     */
    private val fragmentLazy = lazyNone {
        CommonListFragment.newInstance(
            clientListType,
            scene?.id,
            scene?.condition
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context, scene: SceneCondition) {
            val intent = Intent(context, SearchPublicClientListActivity::class.java).apply {
                putExtra("client_list_type", 6)
                putExtra("SCENE", scene)
            }
            FilterUtils.startActivitySafely(context, intent)
        }
    }

    fun getFragment(): CommonListFragment = fragmentLazy.value

    override fun createListFragment(): CommonListFragment = getFragment()

    override fun loadData() {
        // 公海使用 loadFilterByToken 而非 loadNewFilter
        VisitFilterApi.loadVisitFilterByToken(this, object : VisitFilterApi.FilterVisitCallback {
            override fun onFilter(bean: FilterVisitBean?) {
                val newBean = NewFilterVisitBean().apply {
                    // A missing bean or filter yields an empty list, so the dialog still opens
                    // with an empty filter list.
                    filter = bean?.filter ?: arrayListOf()
                }
                createDialog(newBean)
            }

            // Only onFilter is delivered here.
            override fun onNewFilter(dataBean: NewFilterVisitBean) {}
            override fun onError(e1: Throwable?) { handleError(e1) }
        })
    }

    override fun onBackPressed() {
        // Unlike the other search pages, batch mode here is handled through resetListState; the
        // page closes on a back press outside batch mode.
        if (getFragment().isBatchMode()) {
            getFragment().resetListState()
        } else {
            super.onBackPressed()
        }
    }
}
