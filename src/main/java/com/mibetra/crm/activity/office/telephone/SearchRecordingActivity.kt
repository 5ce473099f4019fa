package com.mibetra.crm.activity.office.telephone

import android.content.Context
import android.content.Intent

import com.mibetra.crm.activity.office.OfficeCommonSearchActivity
import com.mibetra.crm.bean.office.filter.SceneCondition
import com.mibetra.crm.bean.office.visit.NewFilterVisitBean
import com.mibetra.crm.fragment.office.telephone.TelephoneListFragment

import app.common.base.ext.lazyNone
import office.telephone.TelephoneRequest
import app.common.base.utils.ActivityUtils

class SearchRecordingActivity: OfficeCommonSearchActivity<TelephoneListFragment>() {

    /**
     * Built once on first use, so every createListFragment call returns this same fragment rather
     * than a new one.
     */
    val fragment by lazyNone {
        TelephoneListFragment.newInstance(
            clientListType,
            sceneCondition?.id,
            sceneCondition?.condition
        )
    }

    override fun loadData () {
        // The filter dialog only appears once this request succeeds; on error nothing is created
        // or shown.
        TelephoneRequest.loadVisitFilter(this, object : TelephoneRequest.FilterVisitListener {
            override fun onFilterLoaded(baseEntity: NewFilterVisitBean) {
                createFilterDialog(baseEntity, 2)
            }

            override fun onError(throwable: Throwable?) {}
        })
    }

    override fun createListFragment(): TelephoneListFragment = fragment

    companion object {
        @JvmStatic
        fun start(context: Context, scene: SceneCondition) {
            // The scene is passed as an Intent extra, so SceneCondition must be Parcelable or
            // Serializable.
            val intent = Intent(context, SearchRecordingActivity::class.java)
            intent.putExtra("client_list_type", 14)
            intent.putExtra("SCENE", scene)
            ActivityUtils.startActivity(context, intent)
        }
    }
}
