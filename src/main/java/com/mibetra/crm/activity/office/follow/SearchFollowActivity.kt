/*
 * Runs the search screen for follow-up records. It gives OfficeCommonSearchActivity a
 * FollowRecordFragment built from the inherited clientListType and scene. It also fills the base
 * class's filter dialog from the FilterVisit query.
 */
package com.mibetra.crm.activity.office.follow

import android.content.Context
import android.content.Intent
import com.mibetra.crm.activity.office.OfficeCommonSearchActivity
import com.mibetra.crm.bean.office.filter.SceneCondition
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean
import com.mibetra.crm.fragment.office.follow.FollowRecordFragment
import app.office.follow.FilterVisit
import app.bootstrap.FilterUtils
import app.core.main.util.lazyNone

class SearchFollowActivity : OfficeCommonSearchActivity<FollowRecordFragment>() {
    /**
     * Built on first access, so clientListType and scene are read when createListFragment is first
     * called, not at construction. Later calls get this same instance.
     */
    private val fragment: FollowRecordFragment by lazyNone {
        FollowRecordFragment.newInstance(clientListType, scene?.id, null, true, scene?.condition)
    }

    override fun createListFragment(): FollowRecordFragment = this.fragment

    override fun loadData() {
        FilterVisit.getFilterVisit(this, object : FilterVisit.FilterVisitCallback {
            override fun onFilterLoaded(baseEntity: NewFilterVisitBean) {
                // The fetched filter description goes straight to the base class's dialog builder.
                // Errors go to handleError instead.
                createDialog(baseEntity, 1)
            }

            override fun onError(throwable: Throwable) {
                handleError(throwable)
            }
        })
    }

    companion object Navigator {
        @JvmStatic
        fun launch(context: Context, scene: SceneCondition) {
            Intent(context, SearchFollowActivity::class.java).apply {
                putExtra("client_list_type", 9)
                putExtra("SCENE", scene)
            }.also {
                // Starts the search through FilterUtils.startActivitySafely rather than
                // context.startActivity.
                FilterUtils.startActivitySafely(context, it)
            }
        }
    }
}
