/*
 * Lists call records and labels each one by its formatted phone number when client_id is 0, or by
 * client name otherwise.
 */
package com.mibetra.crm.adapter.office.telephone;

import android.content.Context;

import butterknife.R;

import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.office.telephone.CallRecordBean;
import com.mibetra.crm.widget.ShowTextView;

public class CallRecordsAdapter extends AbsAdapter<CallRecordBean> {

    public CallRecordsAdapter(Context context){
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int itemType) {
        return 2131427477;
    }

    @Override
    public void bindItem(AbsViewHolder holder, int position, CallRecordBean item) {

        ShowTextView textView = (ShowTextView) holder.getView(2131231521);

        if(item.getClient_id() == 0){
            textView.setFormattedText(item.getCall_phone());
        }else {
            textView.setText(item.getClient_name());
        }

        // A call_link of 0 picks one colour resource, and any other value picks the other.
        textView.setTextColor(context.getResources().getColor(item.getCall_link() == 0?2131034177:2131034239));
        holder.findTextView(R.id.time).setText(item.getCall_time());
    }
}
