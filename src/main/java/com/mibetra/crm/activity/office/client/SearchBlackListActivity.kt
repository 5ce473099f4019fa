/*
 * Blacklist search page built on OfficeCommonSearchActivity. One lazily built BlockRecordFragment
 * serves both as the page's list and as the target of back handling. loadData fetches filters
 * through the older filter call and converts the result into a NewFilterVisitBean before opening
 * the dialog. Back leaves the fragment's select mode before it closes the page.
 */
package com.mibetra.crm.activity.office.client

import android.content.Context
import android.content.Intent
import app.bootstrap.FilterUtils
import app.office.client.api.VisitFilterApi
import app.core.main.util.lazyNone
import com.mibetra.crm.activity.office.OfficeCommonSearchActivity
import com.mibetra.crm.bean.office.filter.SceneCondition
import com.mibetra.crm.bean.office.visit.FilterVisitBean
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean
import com.mibetra.crm.fragment.office.block.BlockRecordFragment

/**
 * 黑名单客户列表搜索页（type=4）
 */
class SearchBlackListActivity : OfficeCommonSearchActivity<BlockRecordFragment>() {

    /**
     * Built once on first access, so clientListType and scene are read then, not at construction.
     */
    private val fragmentLazy = lazyNone {
        BlockRecordFragment.newInstance(clientListType, scene?.id)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, scene: SceneCondition) {
            val intent = Intent(context, SearchBlackListActivity::class.java).apply {
                putExtra("client_list_type", 4)
                putExtra("SCENE", scene)
            }
            FilterUtils.startActivitySafely(context, intent)
        }
    }

    fun getFragment(): BlockRecordFragment = fragmentLazy.value

    override fun createListFragment(): BlockRecordFragment = getFragment()

    override fun loadData() {
        // 黑名单使用 loadFilter 而非 loadNewFilter
        VisitFilterApi.loadVisitFilter(this, object : VisitFilterApi.FilterVisitCallback {
            override fun onFilter(bean: FilterVisitBean?) {
                val newBean = NewFilterVisitBean().apply {
                    // A null bean or null filter becomes an empty list, so createDialog always
                    // gets a list.
                    filter = bean?.filter ?: arrayListOf()
                }
                createDialog(newBean)
            }

            // This endpoint reports through onFilter only.
            override fun onNewFilter(dataBean: NewFilterVisitBean) {}
            override fun onError(e1: Throwable?) { handleError(e1) }
        })
    }

    override fun onBackPressed() {
        // The first back press ends select mode; only the next one closes the page.
        if (getFragment().isSelectMode()) {
            getFragment().exitSelectMode()
        } else {
            super.onBackPressed()
        }
    }
}
