/*
 * Binds each TargetBean row of an editable target list, where a radio group toggles the bean's lar
 * flag and an amount field reports typed money. Both kinds of edit leave through the
 * OnTargetChangeListener given at construction. onItemChanged receives the row position after a
 * type switch, and onValueChanged receives the id read from the field's plain tag plus the new
 * text. bindItem detaches the previous listeners before it fills in values, because views are
 * reused and setting text or a checked state would otherwise fire callbacks for the wrong bean.
 */
package com.mibetra.crm.adapter.office.target;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;
import com.mibetra.crm.bean.TargetBean;

/**
 * 目标编辑 Adapter
 */
public class TargetAddAdapter extends AbsAdapter<TargetBean> {

    public OnTargetChangeListener listener;

    public TargetAddAdapter(Context context, OnTargetChangeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int itemType) {
        return 2131427487;
    }

    @Override
    public void bindItem(AbsViewHolder holder, final int position, final TargetBean bean) {
        TextView titleTextView = (TextView) holder.getView(2131231946);
        final EditText amountEditText = (EditText) holder.getView(2131231056);
        RadioGroup typeRadioGroup = (RadioGroup) holder.getView(2131231284);
        RadioButton turnoverRadioButton = (RadioButton) holder.getView(2131231574);
        RadioButton profitRadioButton = (RadioButton) holder.getView(2131231575);

        // Clearing the listener first keeps the setChecked calls below from writing into the bean
        // and calling onItemChanged while the row is only being bound.
        typeRadioGroup.setOnCheckedChangeListener(null);
        //显示目标利润类型
        if (bean.isLar()) {
            // A true lar flag checks the turnover button, and a false one checks the profit
            // button.
            turnoverRadioButton.setChecked(true);
        } else {
            profitRadioButton.setChecked(true);
        }

        titleTextView.setText(bean.getName());

        // The listener captures this bind's bean and position, so a recycled view writes to the
        // item it was last bound to.
        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case 2131231574:
                        bean.setLar(true);
                        break;
                    case 2131231575:
                        bean.setLar(false);
                        break;
                    default:
                        break;
                }
                //刷新
                listener.onItemChanged(position);
            }
        });

        // The current watcher is kept under a keyed tag so the next bind can find and remove it.
        // Without this, each rebind would stack another watcher, and setText would report the new
        // money under the previous row's id.
        Object oldWatcher = amountEditText.getTag(2131231056);
        if (oldWatcher instanceof TextWatcher) {
            amountEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        amountEditText.setText(bean.getMoney());
        // The plain tag holds the bean id, which AmountTextWatcher reads when the text changes
        // rather than capturing it at bind time.
        amountEditText.setTag(bean.getId());
        AmountTextWatcher amountWatcher = new AmountTextWatcher(holder);
        amountEditText.setTag(2131231056, amountWatcher);
        amountEditText.addTextChangedListener(amountWatcher);
    }

    public class AmountTextWatcher implements TextWatcher {

        public AbsViewHolder holder;

        public AmountTextWatcher(AbsViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                // Every change is reported as a string, including one that empties the field, and
                // the id is read from the view's plain tag at that moment.
                listener.onValueChanged(holder.getView(2131231056).getTag().toString(), s.toString());
            }
        }
    }

    public interface OnTargetChangeListener {

        void onValueChanged(String classId, String money);

        void onItemChanged(int position);
    }
}
