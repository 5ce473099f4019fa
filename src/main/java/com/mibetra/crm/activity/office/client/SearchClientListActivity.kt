/*
 * My-clients search page built on OfficeCommonSearchActivity. One lazily built MyClientFragment,
 * given the list type, scene id and scene condition, is both the displayed list and the target of
 * back handling. loadData uses the newer filter call and passes its bean straight to createDialog.
 * Back leaves batch mode before it closes the page.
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
import com.mibetra.crm.fragment.office.MyClientFragment

/**
 * 客户列表搜索页（type=2，我的客户）
 */
class SearchClientListActivity : OfficeCommonSearchActivity<MyClientFragment>() {

    /**
     * Built once on first access; getFragment and createListFragment return the same instance.
     */
    private val fragmentLazy = lazyNone {
        MyClientFragment.newInstance(
            clientListType,
            scene?.id,
            scene?.condition
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context, scene: SceneCondition) {
            val intent = Intent(context, SearchClientListActivity::class.java).apply {
                // Type 2 and the scene travel in the intent for the page to read back.
                putExtra("client_list_type", 2)
                putExtra("SCENE", scene)
            }
            FilterUtils.startActivitySafely(context, intent)
        }
    }

    fun getFragment(): MyClientFragment = fragmentLazy.value

    override fun createListFragment(): MyClientFragment = getFragment()

    override fun loadData() {
        // Only onNewFilter feeds applyFilter. An error is shown and leaves the page with no filter applied.
        VisitFilterApi.loadNewVisitFilter(this, object : VisitFilterApi.FilterVisitCallback {
            override fun onFilter(bean: FilterVisitBean?) {}
            override fun onNewFilter(dataBean: NewFilterVisitBean) {
                createDialog(dataBean)
            }

            override fun onError(e1: Throwable?) { handleError(e1) }
        })
    }

    override fun onBackPressed() {
        // In batch mode back only ends it; the page closes on the next back press.
        if (getFragment().isBatchMode()) {
            getFragment().exitBatchMode()
        } else {
            super.onBackPressed()
        }
    }
}
