/*
 * Lists strings in a dialog, colouring the row at selectedPosition differently and hiding the
 * divider under the last row. A tap does not call back directly. It sends the handler a Message
 * with what set to 1 and arg1 set to the row index, so the reaction runs when that handler
 * processes the message.
 */
package com.mibetra.crm.adapter.office;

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

import java.util.List;

/**
 * Adapter for displaying a list of items in a dialog using RecyclerView.
 */
public class ListDialogAdapter extends RecyclerView.Adapter<ListDialogAdapter.ListDialogViewHolder> {
    public Context context;
    /**
     * Receives the tap messages; it must be set before any row is tapped.
     */
    public Handler handler;
    public List<String> items;
    /**
     * Index of the highlighted row. A value outside the list, such as -1, highlights nothing.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(@NonNull ListDialogViewHolder holder, int position) {
        holder.item_list_dialog_name.setText(this.items.get(position));
        // Only the last row hides its divider; with 3 items, that is position 2.
        if (position == this.items.size() - 1) {
            holder.item_list_dialog_line.setVisibility(View.GONE);
        } else {
            holder.item_list_dialog_line.setVisibility(View.VISIBLE);
        }
        holder.item_list_dialog_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // obtainMessage returns a pooled Message already targeted at this handler.
                Message obtainMessage = handler.obtainMessage();
                obtainMessage.what = 1;
                obtainMessage.arg1 = position;
                handler.sendMessage(obtainMessage);
            }
        });
        // Both branches set a colour, so a reused row never keeps the highlight of the row it
        // showed before.
        if (position == this.selectedPosition) {
            holder.item_list_dialog_name.setTextColor(this.context.getResources().getColor(2131034188));
        } else {
            holder.item_list_dialog_name.setTextColor(this.context.getResources().getColor(2131034240));
        }
    }

    @Override
    @NonNull
    public ListDialogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ListDialogViewHolder(LayoutInflater.from(this.context).inflate(2131427471, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ListDialogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_list_dialog_line)
        public View item_list_dialog_line;

        @BindView(R.id.item_list_dialog_name)
        public TextView item_list_dialog_name;

        public ListDialogViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
