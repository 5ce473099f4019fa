/*
 * Shows ClientLevelBean names as RecyclerView rows in which one row can be chosen, and keeps the
 * choice in each bean's selected flag rather than in the adapter. onBindViewHolder ticks and
 * colours a row from that flag and draws a divider under every row but the last. It also installs
 * a click handler that clears every flag, sets the clicked bean's flag and reports the position to
 * the optional ItemSelectListener. The adapter never calls a notify method itself, so redrawing
 * after a click is left to the listener or the caller.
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

import java.util.ArrayList;
import java.util.List;

public class SingleChoiceDialogAdapter extends RecyclerView.Adapter<SingleChoiceDialogAdapter.ListDialogViewHolder> {
    public Context context;
    /**
     * The constructor always replaces this initial list with the caller's list, so clicks change
     * the caller's beans directly.
     */
    public List<ClientLevelBean> items = new ArrayList<>();
    /**
     * May be null; a click then still updates the selected flags, but nobody is told.
     */
    public ItemSelectListener listener;

    public SingleChoiceDialogAdapter(Context context, List<ClientLevelBean> items, ItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the clicked row after the flags have already been updated.
     */
    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    @NonNull
    @Override
    public ListDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_dialog, parent, false);
        return new ListDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListDialogViewHolder holder, int position) {
        ClientLevelBean item = items.get(position);
        holder.item_multiple_choice_name.setText(item.getName());

        //分割线
        if (position == items.size() - 1) {
            holder.item_list_dialog_line.setVisibility(View.GONE);
        } else {
            holder.item_list_dialog_line.setVisibility(View.VISIBLE);
        }

        //选中状态
        if (item.isSelected()) {
            item.setSelected(true);
            // The tick and the text colour are set in both branches so that a recycled holder
            // never shows the state of its previous row.
            holder.item_multiple_choice_check.setVisibility(View.VISIBLE);
            holder.item_multiple_choice_name.setTextColor(context.getResources().getColor(R.color.col_29BEA7));
        } else {
            item.setSelected(false);
            holder.item_multiple_choice_check.setVisibility(View.GONE);
            holder.item_multiple_choice_name.setTextColor(context.getResources().getColor(R.color.text));
        }

        // A new listener is made on each bind and captures this bind's position and item, so a
        // list change without a rebind makes a click report the old position.
        holder.item_multiple_choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //遍历
                for (ClientLevelBean clientLevelBean : items) {
                    if (clientLevelBean.isSelected()) {
                        clientLevelBean.setSelected(false);
                    }
                }
                item.setSelected(true);
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row view; they stay null until the
     * constructor has run.
     */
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
