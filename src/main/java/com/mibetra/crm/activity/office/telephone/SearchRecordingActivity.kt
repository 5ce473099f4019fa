/*
 * Opens a search screen over the telephone list. It follows the same pattern as the target search:
 * the inherited clientListType and scene feed the fragment, and loadData fetches filter data
 * through TelephoneRequest before building the dialog. Unlike the target search, it passes an
 * extra argument to createDialog and sends a different list type.
 */
package com.mibetra.crm.activity.office.telephone

import android.content.Context
import android.content.Intent

import com.mibetra.crm.activity.office.OfficeCommonSearchActivity
import com.mibetra.crm.bean.office.filter.SceneCondition
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean
import com.mibetra.crm.fragment.office.telephone.TelephoneListFragment

import app.core.main.util.lazyNone
import office.telephone.TelephoneRequest
import app.bootstrap.FilterUtils

class SearchRecordingActivity: OfficeCommonSearchActivity<TelephoneListFragment>() {

    /**
     * The fragment is built from the inherited clientListType and the scene's id and condition,
     * which are null when there is no scene.
     */
    val fragment by lazyNone {
        TelephoneListFragment.newInstance(
            clientListType,
            scene?.id,
            scene?.condition
        )
    }

    override fun loadData () {
        // The filter dialog only appears once this request succeeds; an error is shown.
        TelephoneRequest.loadVisitFilter(this, object : TelephoneRequest.FilterVisitListener {
            override fun onFilterLoaded(baseEntity: NewFilterVisitBean) {
                // Passes 2 as a second argument to createDialog, where the target search passes
                // only the loaded bean.
                createDialog(baseEntity, 2)
            }

            override fun onError(throwable: Throwable?) { handleError(throwable) }
        })
    }

    override fun createListFragment(): TelephoneListFragment = fragment

    companion object {
        @JvmStatic
        fun start(context: Context, scene: SceneCondition) {
            val intent = Intent(context, SearchRecordingActivity::class.java)
            // List type 14 goes under client_list_type. The scene object is attached under SCENE
            // for the base class to read.
            intent.putExtra("client_list_type", 14)
            intent.putExtra("SCENE", scene)
            FilterUtils.startActivitySafely(context, intent)
        }
    }
}
