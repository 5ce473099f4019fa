/*
 * FrameLayout subclass that only carries a nullable activity reference.
 */
package com.mibetra.crm.widget.customwidget

import android.widget.FrameLayout
import com.mibetra.crm.activity.base.BaseActivity

class WaitDealDetailInfoView protected constructor() : FrameLayout(null) {

    var activity : BaseActivity? = null
}
