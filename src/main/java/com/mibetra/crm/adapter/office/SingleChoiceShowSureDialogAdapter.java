/*
 * Shows ClientLevelBean names as RecyclerView rows with one row chosen, but keeps the choice in
 * the adapter's selectedPosition instead of writing it back to the beans. The constructor seeds
 * selectedPosition from the beans' flags. Each click moves it and redraws all rows, and the owner
 * reads the final choice through getSelectedPosition.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.office.client.ClientLevelBean;

import java.util.List;

public class SingleChoiceShowSureDialogAdapter extends RecyclerView.Adapter<SingleChoiceShowSureDialogAdapter.ListDialogViewHolder> {
    public Context context;
    public List<ClientLevelBean> beans;
    /**
     * -1 means no row is chosen; it stays -1 until the first click if no bean is flagged.
     */
    public int selectedPosition = -1;

    public SingleChoiceShowSureDialogAdapter(Context context, List<ClientLevelBean> beans) {
        this.context = context;
        this.beans = beans;
        // The loop does not stop at the first match, so with beans 1 and 3 flagged,
        // selectedPosition ends as 3.
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
    }

    /**
     * Clicks never update the beans' selected flags, so this value, not the flags, reflects the
     * user's latest choice.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ListDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_dialog, parent, false);
        return new ListDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListDialogViewHolder holder, int position) {
        ClientLevelBean bean = beans.get(position);
        holder.item_multiple_choice_name.setText(bean.getName());

        //分割线
        if (position != beans.size() - 1) {
            holder.item_list_dialog_line.setVisibility(View.VISIBLE);
        } else {
            holder.item_list_dialog_line.setVisibility(View.GONE);
        }

        //选中状态
        if (selectedPosition == position) {
            holder.item_multiple_choice_check.setVisibility(View.VISIBLE);
            holder.item_multiple_choice_name.setTextColor(context.getResources().getColor(R.color.col_29BEA7));
        } else {
            holder.item_multiple_choice_check.setVisibility(View.GONE);
            holder.item_multiple_choice_name.setTextColor(context.getResources().getColor(R.color.text));
        }

        holder.item_multiple_choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged rebinds every row, which is what clears the tick on the
                // previously chosen row. The position used is the one captured at bind time.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ListDialogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_multiple_choice_layout)
        public LinearLayout item_multiple_choice_layout;
        @BindView(R.id.item_multiple_choice_name)
        public TextView item_multiple_choice_name;
        @BindView(R.id.item_multiple_choice_check)
        public ImageView item_multiple_choice_check;
        @BindView(R.id.item_list_dialog_line)
        public View item_list_dialog_line;

        public ListDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
