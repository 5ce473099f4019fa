/*
 * Shows a list of TypeBean names with a check mark on one chosen position, and reports taps to an
 * owner's Handler. The choice is held only in selectedPosition, not in the items, and a tap does
 * not change it. The owner receives the tapped index in a message. To move the mark it calls
 * setSelectedPosition, which redraws all rows.
 */
package com.mibetra.crm.adapter.office;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.ListDialogViewHolder> {
    public List<TypeBean> items = new ArrayList<>();
    public Context context;

    /**
     * At -1, or any value outside 0 to items.size() - 1, no row is checked.
     */
    public int selectedPosition = -1;

    public Handler handler;

    public FilterListAdapter(Context context, List<TypeBean> items, int selectedPosition, Handler handler) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.handler = handler;
    }

    @Override
    public void onBindViewHolder(@NonNull ListDialogViewHolder holder, final int position) {

        holder.item_list_dialog_name.setText(items.get(position).getName());

        // Only the last row hides its divider: with 4 items, rows 0 to 2 show it and row 3 does
        // not.
        if (position == items.size() - 1) {
            holder.item_list_dialog_line.setVisibility(View.GONE);
        } else {
            holder.item_list_dialog_line.setVisibility(View.VISIBLE);
        }

        holder.item_list_dialog_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = handler.obtainMessage();
                message.what = 1;
                // arg1 carries the position captured when this row was bound, and the value 1 in
                // what is the message kind.
                message.arg1 = position;
                handler.sendMessage(message);
            }
        });

        if (position == selectedPosition) {
            holder.choice_check.setVisibility(View.VISIBLE);
            holder.item_list_dialog_name.setTextColor(context.getResources().getColor(2131034239));
        } else {
            // INVISIBLE keeps the check mark's space, unlike GONE, so the rows keep the same
            // layout whether chosen or not.
            holder.choice_check.setVisibility(View.INVISIBLE);
            holder.item_list_dialog_name.setTextColor(context.getResources().getColor(2131034241));
        }
    }

    @NonNull
    @Override
    public ListDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131427471, parent, false);
        return new ListDialogViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ListDialogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_list_dialog_name)
        public TextView item_list_dialog_name;
        @BindView(R.id.choice_check)
        public ImageView choice_check;
        @BindView(R.id.item_list_dialog_line)
        public View item_list_dialog_line;

        public ListDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Redraws every row because both the previously checked row and the newly checked row must
     * change.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
