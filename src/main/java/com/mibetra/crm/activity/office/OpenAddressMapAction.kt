/*
 * A no-argument function object. Each call opens AddressMapActivity from the client edit activity
 * with ADDRESS_FOLLOW set to 2, launched through FilterUtils.startActivitySafely.
 */
package com.mibetra.crm.activity.office

import android.content.Intent
import app.bootstrap.FilterUtils

class OpenAddressMapAction(val activity: AddOrEditClientActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, AddressMapActivity::class.java)
        intent.putExtra("ADDRESS_FOLLOW", 2)
        FilterUtils.startActivitySafely(activity, intent)
    }
}
