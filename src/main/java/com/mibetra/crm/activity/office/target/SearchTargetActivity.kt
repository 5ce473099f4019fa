/*
 * Opens a search screen for target records. The inherited search base supplies clientListType and
 * scene, and the list fragment is built from them. loadData asks VisitFilter for the filter data
 * and passes the result to createDialog.
 */
package com.mibetra.crm.activity.office.target

import android.content.Context
import android.content.Intent

import com.mibetra.crm.activity.office.OfficeCommonSearchActivity
import com.mibetra.crm.bean.office.filter.SceneCondition
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean
import com.mibetra.crm.fragment.office.target.TargetListFragment

import app.core.main.util.lazyNone
import app.office.target.VisitFilter
import app.bootstrap.FilterUtils

class SearchTargetActivity: OfficeCommonSearchActivity<TargetListFragment>() {

    /**
     * The fragment is built from the scene's id and condition. When scene is null, both arguments
     * go in as null.
     */
    val fragment by lazyNone {
        TargetListFragment.newInstance(
            clientListType,
            scene?.id,
            scene?.condition
        )
    }

    /**
     * If the filter request fails, no filter dialog is created and the error is shown.
     */
    override fun loadData () {
        VisitFilter.getVisitFilter(this, object : VisitFilter.VisitFilterCallback {
            override fun onFilterLoaded(dataBean: NewFilterVisitBean) {
                createDialog(dataBean)
            }

            override fun onError(throwable: Throwable?) {
                handleError(throwable)
            }
        })
    }

    /**
     * Returns the delegated property, so the base class gets the fragment built above rather than
     * a new one.
     */
    override fun createListFragment(): TargetListFragment = fragment

    companion object {
        @JvmStatic
        fun start(context: Context, scene: SceneCondition) {
            val intent = Intent(context, SearchTargetActivity::class.java)
            // Sends list type 12 under client_list_type, while the telephone search sends 14 under
            // the same key. The scene travels as the SCENE extra.
            intent.putExtra("client_list_type", 12)
            intent.putExtra("SCENE", scene)
            FilterUtils.startActivitySafely(context, intent)
        }
    }
}
