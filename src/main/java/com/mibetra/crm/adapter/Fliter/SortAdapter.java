/*
 * Shows sort conditions with one name per row and a line under every row but the last. The
 * constructor takes the data list, the index of the row highlighted at first, and a Handler.
 * Tapping a name posts a Message with what 1 and the row index in arg1 to that handler. The owner
 * moves the highlight through setSelectedPosition, which redraws every row, so both the old and
 * the new highlighted row change color.
 */
package com.mibetra.crm.adapter.Fliter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mibetra.crm.R;
import com.mibetra.crm.bean.office.filter.SortCondition;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ListDialogViewHolder> {

    public Context context;
    /**
     * The empty list is replaced by the constructor argument, so passing null makes getItemCount
     * throw.
     */
    public List<SortCondition> conditions = new ArrayList<>();
    public int selectedPosition;
    public Handler handler;

    public SortAdapter(Context context, List<SortCondition> conditions,int selectedPosition, Handler handler) {
        this.context = context;
        this.conditions = conditions;
        this.selectedPosition = selectedPosition;
        this.handler = handler;
    }

    @NonNull
    @Override
    public ListDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_dialog, parent, false);
        return new ListDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListDialogViewHolder holder, int position) {
        holder.item_list_dialog_name.setText(conditions.get(position).name);

        // Both branches are set because a recycled holder keeps the visibility from its last row.
        // With 4 conditions, only index 3 hides its line.
        if (position == conditions.size()-1){
            holder.item_list_dialog_line.setVisibility(View.GONE);
        }else {
            holder.item_list_dialog_line.setVisibility(View.VISIBLE);
        }

        holder.item_list_dialog_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.arg1 = position;
                handler.sendMessage(message);
            }
        });

        // The selected row gets button_color and every other row gets title_color. The color is
        // set on each bind so that no recycled holder keeps an old highlight.
        if (position == selectedPosition){
            holder.item_list_dialog_name.setTextColor(context.getResources().getColor(R.color.button_color));
        }else {
            holder.item_list_dialog_name.setTextColor(context.getResources().getColor(R.color.title_color));
        }
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

     /**
      * The rows are fully redrawn, so the row that was highlighted before also goes back to the
      * plain color.
      */
     public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public class ListDialogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_list_dialog_line)
        public View item_list_dialog_line;
        @BindView(R.id.item_list_dialog_name)
        public TextView item_list_dialog_name;

        public ListDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
