/*
 * Shows scene conditions as rows of the item_list_dialog layout, each with a name and a line below
 * it. Rows are bound from the public conditions list. Tapping a name posts a Message with what 1
 * and the row index in arg1 to the handler. The row whose index equals selectedPosition is drawn
 * in button_color, and every other row is drawn in title_color. No constructor sets the fields, so
 * context, conditions and handler must be assigned before the RecyclerView first asks for its item
 * count or rows.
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
import com.mibetra.crm.bean.office.filter.SceneCondition;

import app.bootstrap.FilterUtils;

import java.util.List;

public class SceneAdapter  extends RecyclerView.Adapter<SceneAdapter.ListDialogViewHolder> {

    public Context context;
    public List<SceneCondition> conditions;
    /**
     * Index of the highlighted row. Nothing in this class redraws the rows when this value is
     * changed.
     */
    public int selectedPosition;
    public Handler handler;

    @NonNull
    @Override
    public ListDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_dialog, parent, false);
        return new ListDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListDialogViewHolder holder, int position) {
        FilterUtils.setTitleWithCount(holder.item_list_dialog_name, conditions.get(position).name, 0, 20);

        // Both branches set the visibility because holders are recycled, so a holder last bound as
        // the final row would otherwise keep its line hidden elsewhere. With 3 conditions, rows 0
        // and 1 show the line and row 2 hides it.
        if (position == conditions.size() - 1) {
            holder.item_list_dialog_line.setVisibility(View.GONE);
        } else {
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

        // The color is set on every bind for the same reason, so a recycled holder never keeps the
        // highlight of an earlier row.
        if (position == selectedPosition) {
            holder.item_list_dialog_name.setTextColor(context.getResources().getColor(R.color.button_color));
        } else {
            holder.item_list_dialog_name.setTextColor(context.getResources().getColor(R.color.title_color));
        }
    }

    @Override
    public int getItemCount() {
        return conditions.size();
    }

    public class ListDialogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_list_dialog_line)
        public View item_list_dialog_line;
        @BindView(R.id.item_list_dialog_name)
        public TextView item_list_dialog_name;

        public ListDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
