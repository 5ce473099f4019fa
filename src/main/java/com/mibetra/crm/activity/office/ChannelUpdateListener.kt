/*
 * Handles confirmation in a CheckPhoneDialog for one client. onConfirm wraps the bean's list_id in
 * a one-element JSON array and asks ResultDetail for details by those ids and the bean's sea_id,
 * passing the activity twice. Cancel does nothing.
 */
package com.mibetra.crm.activity.office

import app.office.search.ResultDetail
import com.mibetra.crm.bean.office.client.ReceiveBean
import com.mibetra.crm.widget.dialog.CheckPhoneDialog
import org.json.JSONArray

class ChannelUpdateListener(val bean: ReceiveBean, val activity: AddOrEditClientActivity) :
    CheckPhoneDialog.CheckPhoneListener {

    override fun onConfirm() {
        val listIds = JSONArray()
        listIds.put(bean.list_id)
        val binding = activity.bind
        // The channel-update flag is put on the save button's tag before the request starts.
        binding.saveText.tag = bean.is_allow_update_channel_type
        ResultDetail.getResultDetailByIds(
            activity,
            listIds.toString(),
            bean.sea_id,
            true,
            activity
        )
    }

    override fun onCancel() {}
}
